// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.common.framework.properties;

import java.util.ArrayList;
import java.util.List;

public abstract class BankPropertyConfig {
    public abstract List<PropertyConfigItem> getAllPropertyConfigItems();

    /**
     * The bank's additional property items. Each flag would add one of the host's common items,
     * which are not rebuilt, so the list holds no item.
     */
    public List<PropertyConfigItem> getBankAddtionalPropertyConfigItems(boolean first, boolean second, boolean third) {
        return new ArrayList<>();
    }
}
