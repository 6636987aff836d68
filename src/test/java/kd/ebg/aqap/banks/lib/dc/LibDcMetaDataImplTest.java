/*
 * Builds the metadata in the same order as the host and checks the version id, the registered
 * transactions, the login settings and the key that makes a detail row unique.
 */
package kd.ebg.aqap.banks.lib.dc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.ebg.aqap.banks.lib.dc.services.payment.PretreatmentImpl;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

class LibDcMetaDataImplTest {

    @Test
    void metadataRegistersEveryTransaction() throws Exception {
        LibDcMetaDataImpl meta = new LibDcMetaDataImpl();
        meta.baseConfigInit();
        meta.metaDataInit();
        assertEquals("LIB_DC", meta.getBankVersionID());

        List<String> codes = new ArrayList<>();
        for (Class<? extends IBankService> service : meta.getBizImplClasses()) {
            codes.add(service.getDeclaredConstructor().newInstance().getBizCode());
        }
        // There are ten classes but nine codes are named; the routing class PretreatmentImpl is
        // checked by class below.
        assertEquals(10, codes.size());
        assertTrue(codes.containsAll(List.of("IESI309001", "IESI309020", "IESI309012", "IESI309013", "IESI309005",
                "IESI309006", "IESI309008", "IESI309009", "IESI309011")));
        assertTrue(meta.getBizImplClasses().contains(PretreatmentImpl.class));

        assertEquals("userid", meta.getBankLoginBanksConfig().get(0).getKey());
        BankLoginConfig signProtocol = meta.getBasicConfigSupplement().get(0);
        assertEquals("signProtocol", signProtocol.getKey());
        // signProtocol is read-only and hidden, while signPort defaults to 4437 and stays editable
        // and visible.
        assertTrue(signProtocol.isReadOnly() && signProtocol.isHidden());
        BankLoginConfig signPort = meta.getBasicConfigSupplement().get(1);
        assertEquals("4437", signPort.getDefaultValue());
        assertFalse(signPort.isReadOnly() || signPort.isHidden());

        // The key order is compared through an ArrayList, so the map must keep insertion order:
        // account, date, serial.
        assertEquals(List.of("accNo", "tranDate", "bankSerialNo"), new ArrayList<>(meta.getDetailUniqueRule().keySet()));
    }
}
