// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.business.payment.utils;

import java.util.List;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

public class EBGBusinessUtils {
    public static void setPaymentState(PaymentInfo payment, PaymentState state, String statusMsg, String code, String msg) {
        payment.setPaymentState(state);
        payment.setStatusMsg(statusMsg);
        payment.setBankResponseCode(code);
        payment.setBankResponseMsg(msg);
    }

    public static void setPaymentState(List<PaymentInfo> payments, PaymentState state, String statusMsg, String code, String msg) {
        payments.forEach(payment -> setPaymentState(payment, state, statusMsg, code, msg));
    }

    /** The payment whose detail sequence id is {@code transId}, or null. */
    public static PaymentInfo selectPaymentInfo(List<PaymentInfo> payments, String transId) {
        return payments.stream().filter(p -> p.getBankDetailSeqID().equals(transId)).findFirst().orElse(null);
    }
}
