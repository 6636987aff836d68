/*
 * Checks the current-balance transaction IESI309001 and the history-balance transaction
 * IESI309020. Each case builds a request from lenient fastjson text (single quotes, unquoted
 * keys), checks the body that pack produces, then feeds a reply to parse and checks the
 * BalanceInfo rows.
 */
package kd.ebg.aqap.banks.lib.dc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.ebg.aqap.banks.lib.dc.services.balance.IESI309001;
import kd.ebg.aqap.banks.lib.dc.services.balance.IESI309020;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;

class BalanceTest {

    @Test
    void balanceOfTheFirstAccount() {
        BankBalanceRequest request = JSON.parseObject("{bankAcntList:[{accNo:'6001'}],bankCurrency:'CNY'}", BankBalanceRequest.class);
        IESI309001 balance = new IESI309001();
        assertEquals("6001", JSON.parseObject(balance.pack(request)).getJSONObject("body").getString("accountNo"));
        // onlineActualBal becomes the available balance (1200.50), and acctBal becomes the current
        // balance (1300.75).
        BalanceInfo info = balance.parse(request, "{respCode:'000000',body:{onlineActualBal:'1200.50',acctBal:'1300.75'}}")
                .getBalanceInfos().get(0);
        assertEquals("6001", info.getBankAcnt().getAccNo());
        assertEquals(new BigDecimal("1200.50"), info.getAvailableBalance());
        assertEquals(new BigDecimal("1300.75"), info.getCurrentBalance());
        // The reply has no currency, so CNY comes from the request's bankCurrency.
        assertEquals("CNY", info.getCurrency());
    }

    @Test
    void historyBalanceRowsMatchAccountsByNumber() {
        BankBalanceRequest request = JSON.parseObject(
                "{bankAcntList:[{accNo:'6001'},{accNo:'6002'}],startDate:'2026-12-01',endDate:'2026-12-02'}", BankBalanceRequest.class);
        IESI309020 balance = new IESI309020();
        JSONObject sent = JSON.parseObject(balance.pack(request)).getJSONObject("body");
        // Dates go out as yyyyMMdd: 2026-12-01 becomes "20261201".
        assertEquals("20261201", sent.getString("startDate"));
        assertEquals("20261202", sent.getString("endDate"));
        // The rows come in reply order, not request order, and each finds its account by
        // accountNo.
        List<BalanceInfo> infos = balance.parse(request, "{respCode:'000000',body:{balanceInfoList:["
                + "{accountNo:'6002',balDate:'20261201',currency:'CNY',acctBal:'10.00'},"
                + "{accountNo:'6001',balDate:'20261202',currency:'USD',acctBal:'20.00'}]}}").getBalanceInfos();
        assertEquals("6002", infos.get(0).getBankAcnt().getAccNo());
        assertEquals(LocalDate.of(2026, 12, 1), infos.get(0).getBalanceDate());
        assertEquals("6001", infos.get(1).getBankAcnt().getAccNo());
        // Here the currency is taken from the row (USD), not from the request.
        assertEquals("USD", infos.get(1).getCurrency());
        assertEquals(new BigDecimal("20.00"), infos.get(1).getCurrentBalance());
    }
}
