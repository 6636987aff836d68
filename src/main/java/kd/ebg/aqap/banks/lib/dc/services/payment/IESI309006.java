/*
 * Submits one interbank transfer, adding the receiving bank's CNAPS number and name and a transfer
 * type chosen by amount. The flow matches the intra-bank class: pack builds the body from the
 * first payment, and parse maps the reply onto that payment. Both methods need a non-empty list,
 * and the batch size of 1 keeps it to one payment. Follow-up status goes through IESI309008, keyed
 * on the bank batch sequence ID that is sent as transId.
 */
package kd.ebg.aqap.banks.lib.dc.services.payment;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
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

public class IESI309006 extends AbstractPayImpl implements IPay {

    @Override
    public int getBatchSize() {
        // One payment per request, since only element 0 is packed and parsed.
        return 1;
    }

    @Override
    public Class<? extends IQueryPay> defaultQueryClass() {
        // Status checks for this transfer use the single-transfer query class.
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
        // The receiving bank is identified by its CNAPS number, with its name sent alongside.
        body.put("receiveBankNo", paymentInfo.getIncomeCnaps());
        body.put("receiveBankName", paymentInfo.getIncomeBankName());
        body.put("amount", paymentInfo.getAmount());
        body.put("currency", paymentInfo.getCurrency());
        body.put("paymentUsage", paymentInfo.getExplanation());
        body.put("addtlInf", paymentInfo.getExplanation());
        // 金额超过1000000时transType传2，否则传1
        String transType = "1";
        // compareTo ignores scale, so 1000000.00 equals the limit and stays "1", while 1000000.01
        // gives "2". The amount must be non-null at this point.
        if (paymentInfo.getAmount().compareTo(new BigDecimal(1000000)) > 0) {
            transType = "2";
        }
        body.put("transType", transType);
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
            // Statuses 0 to 2 mean submitted, and any other value, such as 3 or a negative number,
            // is UNKNOWN. The number is stored as its text, so 1 becomes "1". A missing
            // transStatus reads as 0.
            if (transStatus >= 0 && transStatus < 3) {
                EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.SUBMITED, "", String.valueOf(transStatus), "");
            } else {
                EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.UNKNOWN, "", String.valueOf(transStatus), "");
            }
        } else {
            // Without a successful reply there is no status to read, so the payment is set to
            // UNKNOWN along with the bank's response code and message.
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
        return "IESI309006";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("跨行转账", "IESI309006_0", "ebg-aqap-banks-lib-dc", new Object[]{});
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }
}
