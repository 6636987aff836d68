// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.framework.bank.api.IBankService;

public interface IPay extends IBankService {
    int getBatchSize();

    /** The query that later learns the outcome of what this class submitted. */
    Class<? extends IQueryPay> defaultQueryClass();

    String pack(BankPayRequest request);

    EBBankPayResponse parse(BankPayRequest request, String response);

    boolean match(PaymentInfo paymentInfo);
}
