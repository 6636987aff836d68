/*
 * Tests the shared message helpers: deciding whether a reply succeeded, building the outgoing
 * envelope, parsing one detail row, and mapping a transStatus to a payment state with its code and
 * message.
 */
package kd.ebg.aqap.banks.lib.dc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

import kd.ebg.aqap.banks.lib.dc.services.utils.MessageUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;

class MessageUtilsTest {

    @Test
    void responseSuccessCodes() {
        assertTrue(MessageUtils.receive("{respCode:'000000'}").isSuccess());
        // Both the six-zero and the five-zero codes count as success; a reply without respCode
        // does not.
        assertTrue(MessageUtils.receive("{respCode:'00000'}").isSuccess());
        assertFalse(MessageUtils.receive("{respMsg:'no code'}").isSuccess());
        // checkStatus returns quietly on success and throws a RuntimeException on any other code.
        MessageUtils.receive("{respCode:'000000'}").checkStatus();
        assertThrows(RuntimeException.class, () -> MessageUtils.receive("{respCode:'E001',respMsg:'denied'}").checkStatus());
    }

    @Test
    void envelopeCarriesCustomerTimeAndFreshId() {
        // custId is read from the system property userid, which stays set for the rest of the JVM.
        System.setProperty("userid", "C0001");
        JSONObject body = new JSONObject();
        body.put("accountNo", "6001");
        JSONObject first = JSON.parseObject(MessageUtils.send(body, "IESI309001"));
        JSONObject second = JSON.parseObject(MessageUtils.send(body, "IESI309001"));
        assertEquals("C0001", first.getString("custId"));
        assertEquals("IESI309001", first.getString("txnCode"));
        // Only the shape of reqTime is checked: fourteen digits.
        assertTrue(first.getString("reqTime").matches("\\d{14}"));
        // Two sends of the same body still get different extRefId values.
        assertNotEquals(first.getString("extRefId"), second.getString("extRefId"));
        assertEquals("6001", first.getJSONObject("body").getString("accountNo"));
    }

    @Test
    void parseDetailWithAndWithoutTime() {
        DetailInfo timed = MessageUtils.parseDetail(JSON.parseObject("{tranDate:'20261201',tranTime:'093015',debitAmt:'5.00'}"));
        assertEquals(LocalDateTime.of(2026, 12, 1, 9, 30, 15), timed.getTransTime());
        assertEquals(new BigDecimal("5.00"), timed.getDebitAmount());
        // An amount missing from the row stays null rather than becoming zero.
        assertNull(timed.getCreditAmount());
        DetailInfo untimed = MessageUtils.parseDetail(JSON.parseObject("{tranDate:'20261201'}"));
        // Without tranTime the transaction time falls at midnight of tranDate.
        assertEquals(LocalDateTime.of(2026, 12, 1, 0, 0), untimed.getTransTime());
    }

    @Test
    void handlePaymentMapsEachStatus() {
        // "0" gives success and "2" gives submitted, both with empty message and code.
        assertHandled("{transStatus:'0'}", PaymentState.SUCCESS, "", "", "");
        // "1" gives failure, with errCode and errMsg as the bank code and message.
        assertHandled("{transStatus:'1',errCode:'E12',errMsg:'no funds'}", PaymentState.FAIL, "", "E12", "no funds");
        assertHandled("{transStatus:'2'}", PaymentState.SUBMITED, "", "", "");
        // Any other value gives unknown, with the value as both status message and code.
        assertHandled("{transStatus:'7'}", PaymentState.UNKNOWN, "7", "7", "");
        // A missing transStatus gives unknown, a null status message, code "-1" and a fixed
        // message.
        assertHandled("{}", PaymentState.UNKNOWN, null, "-1", "银行未返回交易状态信息，交易状态未知。");
        assertHandled("{transStatus:'x'}", PaymentState.UNKNOWN, "x", "x", "");
    }

    /**
     * Each assertion carries the input text, so a failure names its case.
     */
    private static void assertHandled(String data, PaymentState state, String statusMsg, String code, String msg) {
        PaymentInfo payment = new PaymentInfo();
        MessageUtils.handlePayment(payment, JSON.parseObject(data));
        assertEquals(state, payment.getPaymentState(), data);
        assertEquals(statusMsg, payment.getStatusMsg(), data);
        assertEquals(code, payment.getBankResponseCode(), data);
        assertEquals(msg, payment.getBankResponseMsg(), data);
    }
}
