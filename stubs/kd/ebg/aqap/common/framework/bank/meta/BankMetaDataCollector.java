// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.common.framework.bank.meta;

import java.util.List;
import java.util.Map;

import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

public interface BankMetaDataCollector {
    void baseConfigInit();

    void metaDataInit();

    List<BankLoginConfig> getBankLoginBanksConfig();

    List<BankLoginConfig> getBasicConfigSupplement();

    List<Class<? extends IBankService>> getBizImplClasses();

    Map<String, String> getDetailUniqueRule();

    BankPropertyConfig getPropertyConfig();
}
