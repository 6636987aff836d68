/*
 * Chooses which payment class handles a payment by storing that class's name on the payment, and
 * rejects payments that are not pay business. appendData makes the choice first and then records
 * the pay route trace on the same payment.
 */
package kd.ebg.aqap.banks.lib.dc.services.payment;

import kd.ebg.aqap.banks.lib.dc.services.payment.batch.IESI309009;
import kd.ebg.aqap.business.payment.atomic.BusiImplInfo;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.atomic.PretreatmentTrace;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public class PretreatmentImpl extends PretreatmentTrace implements IPretreat {

    @Override
    public void appendData(PaymentInfo paymentInfo) {
        // This is called for its side effect of setting the implementation class name, and the
        // returned BusiImplInfo is discarded.
        getBusiImplInfo(paymentInfo);
        this.setPayRouteTrace(paymentInfo);
    }

    /**
     * 根据笔数和是否同行选择付款实现类
     */
    @Override
    public BusiImplInfo getBusiImplInfo(PaymentInfo payment) {

        BusiImplInfo busiImplInfo = new BusiImplInfo();
        if (isPay(payment)) {
            // Count is checked before bank, so a three-payment same-bank batch still goes to
            // IESI309009. Only single payments are split between IESI309005 (same bank) and
            // IESI309006 (other bank).
            if (payment.getTotalCount() > 1) {
                setImplClassName(payment, IESI309009.class.getName());
            } else if (isSameBank(payment)) {
                setImplClassName(payment, IESI309005.class.getName());
            } else {
                setImplClassName(payment, IESI309006.class.getName());
            }
            // The returned BusiImplInfo is always a new, unfilled object, and the choice travels
            // on the payment itself.
            return busiImplInfo;
        }
        // 如果非付款业务，直接抛异常。
        throw EBExceiptionUtil.serviceException(ShowTipUtil.getSubBizTypeCheckMsg(payment.getSubBizType()));
    }

    @Override
    public EBBankPayResponse doBiz(BankPayRequest request) {
        return null;
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return null;
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }


}
