/*
 * Submits one intra-bank transfer to the bank and records whether the bank accepted it. The
 * framework calls pack to build the request from the first payment in the request, then parse to
 * turn the bank's reply into a state on that same payment object. Both methods read index 0, so
 * the list must hold at least one payment, and the batch size of 1 keeps it to exactly one. Later
 * status checks go through IESI309008, which looks the transfer up by the same bank batch sequence
 * ID that is sent here as transId.
 */
package kd.ebg.aqap.banks.lib.dc.services.payment;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.lib.dc.services.utils.MessageUtils;
import kd.ebg.aqap.banks.lib.dc.services.utils.Response;
import kd.ebg.aqap.business.payment.atomic.AbstractPayImpl;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

public class IESI309005 extends AbstractPayImpl implements IPay {

    @Override
    public int getBatchSize() {
        // One payment per request, since pack and parse read only element 0.
        return 1;
    }

    @Override
    public Class<? extends IQueryPay> defaultQueryClass() {
        // Names the single-transfer status query that is paired with this payment class.
        return IESI309008.class;
    }

    @Override
    public String pack(BankPayRequest request) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        PaymentInfo paymentInfo = paymentInfos.get(0);
        JSONObject body = new JSONObject();
        body.put("transId", paymentInfo.getBankBatchSeqID());
        body.put("accountNo", paymentInfo.getAccNo());
        body.put("debitAcctName", paymentInfo.getAccName());
        body.put("creditAcctNo", paymentInfo.getIncomeAccNo());
        body.put("creditAcctName", paymentInfo.getIncomeAccName());
        body.put("amount", paymentInfo.getAmount());
        body.put("currency", paymentInfo.getCurrency());
        body.put("paymentUsage", paymentInfo.getExplanation());
        // paymentUsage and addtlInf both carry the payment's explanation text.
        body.put("addtlInf", paymentInfo.getExplanation());
        return MessageUtils.send(body, getBizCode());
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest request, String rspStr) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        PaymentInfo paymentInfo = paymentInfos.get(0);
        Response rspMsg = MessageUtils.receive(rspStr);
        if (rspMsg.isSuccess()) {
            JSONObject data = rspMsg.getBody();
            int transStatus = data.getIntValue("transStatus");
            // Statuses 0, 1 and 2 count as submitted, and anything else, such as 3 or -1, is
            // UNKNOWN. The number is passed on as text, so 2 is recorded as "2". fastjson's
            // getIntValue yields 0 when the key is absent, which falls in the submitted range.
            if (transStatus >= 0 && transStatus < 3) {
                EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.SUBMITED, "", String.valueOf(transStatus), "");
            } else {
                EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.UNKNOWN, "", String.valueOf(transStatus), "");
            }
        } else {
            // A failed reply carries no transfer status, so the payment is set to UNKNOWN with the
            // bank's own response code and message.
            EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.UNKNOWN, "", rspMsg.getRespCode(), rspMsg.getRespMsg());
        }
        return new EBBankPayResponse(paymentInfos);
    }


    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "IESI309005";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("行内转账", "IESI309005_0", "ebg-aqap-banks-lib-dc", new Object[]{});
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }
}
