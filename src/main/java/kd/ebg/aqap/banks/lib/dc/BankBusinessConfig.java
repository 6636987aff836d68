/*
 * Supplies this bank's property configuration items by returning the inherited additional-item
 * list, built with all three flags passed as false.
 */
package kd.ebg.aqap.banks.lib.dc;

import java.util.List;

import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;

public class BankBusinessConfig extends BankPropertyConfig {
    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        return getBankAddtionalPropertyConfigItems(false, false, false);
    }
}
