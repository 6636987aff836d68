// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.log.EBGLogger;

public abstract class PretreatmentTrace {
    /** The sub-business type of a payment. */
    public static final String PAY = "pay";

    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(PretreatmentTrace.class);

    public boolean isPay(PaymentInfo payment) {
        return PAY.equals(payment.getSubBizType());
    }

    public boolean isSameBank(PaymentInfo payment) {
        return payment.is2SameBank();
    }

    public void setImplClassName(PaymentInfo payment, String implClassName) {
        payment.setImplClassName(implClassName);
    }

    public void setPayRouteTrace(PaymentInfo payment) {
        logger.info("Payment {} is routed to {}.", payment.getBankDetailSeqID(), payment.getImplClassName());
    }
}
