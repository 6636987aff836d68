/*
 * Tests how payments are routed to a transaction, what each transfer sends, and how submit and
 * status replies set payment states. payment() builds a PaymentInfo with shared fields (batch B1,
 * payer 6001, CNY) plus the case's own fields. States are read back from those same objects, since
 * parse writes into them.
 */
package kd.ebg.aqap.banks.lib.dc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.ebg.aqap.banks.lib.dc.services.payment.IESI309005;
import kd.ebg.aqap.banks.lib.dc.services.payment.IESI309006;
import kd.ebg.aqap.banks.lib.dc.services.payment.IESI309008;
import kd.ebg.aqap.banks.lib.dc.services.payment.PretreatmentImpl;
import kd.ebg.aqap.banks.lib.dc.services.payment.batch.IESI309009;
import kd.ebg.aqap.banks.lib.dc.services.payment.batch.IESI309011;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

class PaymentTest {

    private static PaymentInfo payment(String fields) {
        // The case fields follow the shared ones after a comma, so fields must be empty or start
        // with a key.
        return JSON.parseObject("{subBizType:'pay',bankBatchSeqID:'B1',accNo:'6001',accName:'Acme',currency:'CNY',"
                + fields + "}", PaymentInfo.class);
    }

    private static BankPayRequest request(PaymentInfo... payments) {
        BankPayRequest request = new BankPayRequest();
        // List.of gives an unmodifiable list, so pack and parse must not add or remove payments.
        request.setPaymentInfos(List.of(payments));
        return request;
    }

    private static JSONObject body(String message) {
        return JSON.parseObject(message).getJSONObject("body");
    }

    private static void assertState(PaymentState state, String code, String msg, PaymentInfo payment) {
        assertEquals(state, payment.getPaymentState());
        assertEquals(code, payment.getBankResponseCode());
        assertEquals(msg, payment.getBankResponseMsg());
    }

    @Test
    void routingByCountThenBank() {
        PretreatmentImpl pretreat = new PretreatmentImpl();
        PaymentInfo batch = payment("totalCount:2,sameBank:true");
        PaymentInfo same = payment("totalCount:1,sameBank:true");
        PaymentInfo cross = payment("totalCount:1");
        for (PaymentInfo payment : List.of(batch, same, cross)) {
            pretreat.appendData(payment);
        }
        // A count of 2 at the same bank routes to the batch class, 1 at the same bank to
        // IESI309005, and 1 with sameBank unset to IESI309006.
        assertEquals(IESI309009.class.getName(), batch.getImplClassName());
        assertEquals(IESI309005.class.getName(), same.getImplClassName());
        assertEquals(IESI309006.class.getName(), cross.getImplClassName());

        PaymentInfo salary = payment("totalCount:1");
        salary.setSubBizType("salary");
        // Any subBizType other than pay, here salary, is rejected.
        assertThrows(RuntimeException.class, () -> pretreat.appendData(salary));
    }

    @Test
    void sameBankTransferIsSubmitted() {
        PaymentInfo payment = payment("incomeAccNo:'6009',incomeAccName:'Bob',amount:150.00,explanation:'rent'");
        IESI309005 pay = new IESI309005();
        JSONObject sent = body(pay.pack(request(payment)));
        // With no bankDetailSeqID set, transId is the batch id B1.
        assertEquals("B1", sent.getString("transId"));
        assertEquals("6009", sent.getString("creditAcctNo"));
        assertEquals(new BigDecimal("150.00"), sent.getBigDecimal("amount"));
        pay.parse(request(payment), "{respCode:'000000',body:{transStatus:'2'}}");
        // On submit, transStatus 2 gives SUBMITED, with the status itself as the bank code.
        assertState(PaymentState.SUBMITED, "2", "", payment);
        assertEquals(IESI309008.class, pay.defaultQueryClass());
    }

    @Test
    void crossBankTransferSendsThePayeeBank() {
        PaymentInfo payment = payment("incomeAccNo:'9001',incomeCnaps:'102100099996',incomeBankName:'Other',amount:8.00");
        IESI309006 pay = new IESI309006();
        JSONObject sent = body(pay.pack(request(payment)));
        assertEquals("102100099996", sent.getString("receiveBankNo"));
        assertEquals("Other", sent.getString("receiveBankName"));
        pay.parse(request(payment), "{respCode:'000000',body:{transStatus:'3'}}");
        // On submit, transStatus 3 gives UNKNOWN with code "3".
        assertState(PaymentState.UNKNOWN, "3", "", payment);
    }

    @Test
    void transTypeByAmountAndBank() {
        // Cross-bank: 1,000,000.00 sends transType "1", and one cent more sends "2".
        assertEquals("1", body(new IESI309006().pack(request(payment("amount:1000000.00")))).getString("transType"));
        assertEquals("2", body(new IESI309006().pack(request(payment("amount:1000000.01")))).getString("transType"));
        JSONArray transList = body(new IESI309009().pack(request(payment("bankDetailSeqID:'D1',sameBank:true,amount:2000000"))))
                .getJSONArray("transList");
        // A same-bank batch row of 2,000,000 sends "0".
        assertEquals("0", transList.getJSONObject(0).getString("transType"));
    }

    @Test
    void batchTransferSendsEachPaymentAndATotalRoundedDown() {
        PaymentInfo first = payment("bankDetailSeqID:'D1',amount:10.005");
        PaymentInfo second = payment("bankDetailSeqID:'D2',amount:20.003");
        IESI309009 pay = new IESI309009();
        JSONObject sent = body(pay.pack(request(first, second)));
        assertEquals("B1", sent.getString("batchNo"));
        assertEquals("D2", sent.getJSONArray("transList").getJSONObject(1).getString("transId"));
        assertEquals(2, sent.getIntValue("totalNumber"));
        // 10.005 + 20.003 = 30.008, sent as 30.00: rounded down to two places, not up to 30.01.
        assertEquals(new BigDecimal("30.00"), sent.getBigDecimal("totalAmount"));
        pay.parse(request(first, second), "{respCode:'000000',body:{transStatus:'0'}}");
        // After a batch submit, transStatus 0 leaves every payment SUBMITED, not SUCCESS.
        assertState(PaymentState.SUBMITED, "0", "", first);
        assertState(PaymentState.SUBMITED, "0", "", second);
        assertEquals(IESI309011.class, pay.defaultQueryClass());
    }

    @Test
    void failedSubmissionLeavesPaymentsUnknown() {
        PaymentInfo payment = payment("bankDetailSeqID:'D1',amount:1");
        // A failed reply does not throw here; each payment becomes UNKNOWN, carrying the bank's
        // code and message.
        new IESI309009().parse(request(payment), "{respCode:'E009',respMsg:'busy'}");
        assertState(PaymentState.UNKNOWN, "E009", "busy", payment);
    }

    @Test
    void singleStatusQuery() {
        PaymentInfo payment = payment("amount:1");
        IESI309008 query = new IESI309008();
        assertEquals("B1", body(query.pack(request(payment))).getString("transId"));
        // A status query mapping "1" sets FAIL with errCode and errMsg.
        query.parse(request(payment), "{respCode:'000000',body:{transStatus:'1',errCode:'E12',errMsg:'no funds'}}");
        assertState(PaymentState.FAIL, "E12", "no funds", payment);
    }

    @Test
    void batchStatusQueryMatchesEntriesByTransId() {
        PaymentInfo first = payment("bankDetailSeqID:'D1'");
        PaymentInfo second = payment("bankDetailSeqID:'D2'");
        PaymentInfo absent = payment("bankDetailSeqID:'D3'");
        IESI309011 query = new IESI309011();
        assertEquals("B1", body(query.pack(request(first, second, absent))).getString("batchNo"));
        // Entries match payments by transId in any order; D9 matches none and is ignored.
        query.parse(request(first, second, absent), "{respCode:'000000',body:{transStatusList:["
                + "{transId:'D2',transStatus:'0'},{transId:'D9',transStatus:'0'},{transId:'D1',transStatus:'2'}]}}");
        assertEquals(PaymentState.SUBMITED, first.getPaymentState());
        assertEquals(PaymentState.SUCCESS, second.getPaymentState());
        // D3 has no entry, so its state stays unset.
        assertNull(absent.getPaymentState());
    }

    @Test
    void emptyStatusListLeavesTheBatchUnknown() {
        PaymentInfo first = payment("bankDetailSeqID:'D1'");
        PaymentInfo second = payment("bankDetailSeqID:'D2'");
        // An empty status list marks every payment UNKNOWN with a fixed status message.
        new IESI309011().parse(request(first, second), "{respCode:'000000',body:{transStatusList:[]}}");
        assertEquals(PaymentState.UNKNOWN, first.getPaymentState());
        assertEquals(PaymentState.UNKNOWN, second.getPaymentState());
        assertEquals("银行未返回交易状态列表。", second.getStatusMsg());
    }
}
