/*
 * Sends up to 50 transfers to the bank as one batch and reads back a single batch-level status.
 * pack takes the batch number and debit account from the first payment and builds one transList
 * entry per payment, each with its own detail sequence ID as transId, its own transfer type and
 * its own amount. It then adds the count and the summed total. parse passes the whole list along
 * with the one transStatus in the reply. Per-entry results are fetched later through IESI309011,
 * which asks by batch number.
 */
package kd.ebg.aqap.banks.lib.dc.services.payment.batch;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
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

public class IESI309009 extends AbstractPayImpl implements IPay {

    @Override
    public int getBatchSize() {
        // Up to 50 payments are sent per batch request.
        return 50;
    }

    @Override
    public Class<? extends IQueryPay> defaultQueryClass() {
        // Results for each entry come from the batch status query, not from the single-transfer
        // one.
        return IESI309011.class;
    }

    @Override
    public String pack(BankPayRequest request) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        PaymentInfo info = paymentInfos.get(0);
        JSONObject body = new JSONObject();
        // Batch-level fields come from element 0 only, so the list must be non-empty, and the
        // batch IDs and debit accounts of the other payments are not read.
        body.put("batchNo", info.getBankBatchSeqID());      //批次号
        body.put("debitAcctNo", info.getAccNo());           //付方账号
        body.put("debitAcctName", info.getAccName());       //付方户名
        JSONArray transList = new JSONArray();
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (PaymentInfo paymentInfo : paymentInfos) {
            JSONObject tx = new JSONObject();
            // Entries are keyed by the detail sequence ID, which IESI309011 later uses to match
            // returned statuses back to payments.
            tx.put("transId", paymentInfo.getBankDetailSeqID());    //交易流水号
            tx.put("creditAcctNo", paymentInfo.getIncomeAccNo());   //收方账号
            tx.put("creditAcctName", paymentInfo.getIncomeAccName());   //收方户名
            tx.put("receiveBankNo", paymentInfo.getIncomeCnaps());  //收方银行
            tx.put("amount", paymentInfo.getAmount());  //转账金额
            tx.put("currency", paymentInfo.getCurrency());
            tx.put("paymentUsage", paymentInfo.getExplanation());   //转账用途
            tx.put("addtlInf", paymentInfo.getExplanation());   //附言
            String transType;
            // Same-bank items get "0" whatever the amount, while other items use the 1,000,000
            // limit. For example, an interbank 2,000,000 gives "2", a same-bank 2,000,000 gives
            // "0", and an interbank payment of exactly 1,000,000 gives "1".
            if (paymentInfo.is2SameBank()) {
                transType = "0";
            } else {
                if (paymentInfo.getAmount().compareTo(new BigDecimal(1000000)) > 0) {
                    transType = "2";
                } else {
                    transType = "1";
                }
            }
            tx.put("transType", transType);
            totalAmount = totalAmount.add(paymentInfo.getAmount());
            transList.add(tx);
        }
        body.put("transList", transList);
        body.put("totalNumber", paymentInfos.size());
        // FLOOR truncates past two decimals, so a sum of 15.005 is sent as 15.00 while 120.75
        // stays 120.75.
        body.put("totalAmount", totalAmount.setScale(2, RoundingMode.FLOOR));
        return MessageUtils.send(body, getBizCode());
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest request, String rspStr) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        Response rspMsg = MessageUtils.receive(rspStr);
        if (rspMsg.isSuccess()) {
            JSONObject data = rspMsg.getBody();
            int transStatus = data.getIntValue("transStatus");
            // One status covers the whole batch: 0 to 2 passes the list as submitted and anything
            // else as UNKNOWN. A missing transStatus reads as 0.
            if (transStatus >= 0 && transStatus < 3) {
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.SUBMITED, "", String.valueOf(transStatus), "");
            } else {
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, "", String.valueOf(transStatus), "");
            }
        } else {
            // On a failed reply, the whole list is passed as UNKNOWN with the bank's response code
            // and message.
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, "", rspMsg.getRespCode(), rspMsg.getRespMsg());
        }
        return new EBBankPayResponse(paymentInfos);
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "IESI309009";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("批量转账", "IESI309009_0", "ebg-aqap-banks-lib-dc", new Object[]{});
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }
}
