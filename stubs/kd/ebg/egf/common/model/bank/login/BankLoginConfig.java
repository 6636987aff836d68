// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.egf.common.model.bank.login;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public class BankLoginConfig {
    private final String key;
    private final MultiLangEnumBridge name;
    private final MultiLangEnumBridge description;
    private final String defaultValue;
    private boolean readOnly;
    private boolean hidden;

    public BankLoginConfig(String key, MultiLangEnumBridge name, MultiLangEnumBridge description,
                           String defaultValue, boolean readOnly, boolean hidden) {
        this.key = key;
        this.name = name;
        this.description = description;
        this.defaultValue = defaultValue;
        this.readOnly = readOnly;
        this.hidden = hidden;
    }

    public BankLoginConfig set2ReadOnly() {
        this.readOnly = true;
        return this;
    }

    public BankLoginConfig setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public String getKey() {
        return key;
    }

    public MultiLangEnumBridge getName() {
        return name;
    }

    public MultiLangEnumBridge getDescription() {
        return description;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isHidden() {
        return hidden;
    }
}
