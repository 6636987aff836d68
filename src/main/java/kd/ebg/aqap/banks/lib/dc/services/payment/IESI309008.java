/*
 * Queries the bank for the state of one transfer submitted by IESI309005 or IESI309006. pack sends
 * only transId, taken from the first payment's bank batch sequence ID, which is the same value
 * those classes put in transId. parse then updates that same payment. On success, reading the body
 * is left entirely to MessageUtils.handlePayment, which IESI309011 also uses for each batch entry.
 */
package kd.ebg.aqap.banks.lib.dc.services.payment;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.lib.dc.services.utils.MessageUtils;
import kd.ebg.aqap.banks.lib.dc.services.utils.Response;
import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

/**
 * 转账状态查询(单笔)
 */
public class IESI309008 extends AbstractQueryPayImpl implements IQueryPay {

    @Override
    public int getBatchSize() {
        // One payment per query, because pack and parse read only element 0.
        return 1;
    }

    @Override
    public String pack(BankPayRequest request) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        PaymentInfo paymentInfo = paymentInfos.get(0);
        JSONObject body = new JSONObject();
        body.put("transId", paymentInfo.getBankBatchSeqID());
        return MessageUtils.send(body, getBizCode());
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest request, String rspStr) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        PaymentInfo paymentInfo = paymentInfos.get(0);
        Response rspMsg = MessageUtils.receive(rspStr);
        if (rspMsg.isSuccess()) {
            JSONObject data = rspMsg.getBody();
            // The whole reply body is passed on, so the set of fields it reads is decided by
            // handlePayment.
            MessageUtils.handlePayment(paymentInfo, data);
        } else {
            // A failed reply gives no transfer status, so the payment is set to UNKNOWN with the
            // bank's response code and message.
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
        return "IESI309008";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("转账状态查询", "IESI309008_0", "ebg-aqap-banks-lib-dc", new Object[]{});
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }

}
