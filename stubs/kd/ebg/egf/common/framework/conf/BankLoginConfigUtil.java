// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.egf.common.framework.conf;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

public class BankLoginConfigUtil {
    public static BankLoginConfig getMlBankLoginConfig(String key, MultiLangEnumBridge name, MultiLangEnumBridge description,
                                                       String defaultValue, boolean readOnly, boolean hidden) {
        return new BankLoginConfig(key, name, description, defaultValue, readOnly, hidden);
    }

    /** The name serves as the description too. */
    public static BankLoginConfig getMlBankLoginConfig(String key, MultiLangEnumBridge name, String defaultValue,
                                                       boolean readOnly, boolean hidden) {
        return getMlBankLoginConfig(key, name, name, defaultValue, readOnly, hidden);
    }

    public static BankLoginConfig getMlBankLoginConfig(String key, MultiLangEnumBridge name, String defaultValue) {
        return getMlBankLoginConfig(key, name, defaultValue, false, false);
    }
}
