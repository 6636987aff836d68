// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.framework.bank.api.IBankService;

/** Chooses, before a payment is sent, which class of the bank handles it. */
public interface IPretreat extends IBankService {
    void appendData(PaymentInfo paymentInfo);

    BusiImplInfo getBusiImplInfo(PaymentInfo paymentInfo);

    EBBankPayResponse doBiz(BankPayRequest request);

    boolean match(PaymentInfo paymentInfo);
}
