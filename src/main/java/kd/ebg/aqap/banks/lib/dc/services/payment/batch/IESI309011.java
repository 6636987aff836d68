/*
 * Asks the bank for the per-transfer results of a batch sent by IESI309009 and updates each
 * payment that matches. pack sends only the batch number, taken from the first payment's bank
 * batch sequence ID, which is the same value IESI309009 put in batchNo. parse walks the returned
 * transStatusList and hands each entry to MessageUtils.handlePayment for the payment it matches.
 */
package kd.ebg.aqap.banks.lib.dc.services.payment.batch;

import com.alibaba.fastjson.JSONArray;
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
import kd.ebg.egf.common.utils.collect.CollectionUtil;

/**
 * 交易状态查询(批量)
 */
public class IESI309011 extends AbstractQueryPayImpl implements IQueryPay {

    @Override
    public int getBatchSize() {
        // Up to 50 payments per query, the same as the batch size of IESI309009.
        return 50;
    }

    @Override
    public String pack(BankPayRequest request) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        PaymentInfo paymentInfo = paymentInfos.get(0);
        JSONObject body = new JSONObject();
        body.put("batchNo", paymentInfo.getBankBatchSeqID());   //批次号
        return MessageUtils.send(body, getBizCode());
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest request, String rspStr) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        Response rspMsg = MessageUtils.receive(rspStr);
        if (rspMsg.isSuccess()) {
            JSONObject data = rspMsg.getBody();
            JSONArray transStatusList = data.getJSONArray("transStatusList");   //交易状态的list
            // When the reply's status list is empty, the size is 0 and the whole list is passed as
            // UNKNOWN, with a note that the bank returned no status list.
            int size = CollectionUtil.isEmpty(transStatusList) ? 0 : transStatusList.size();
            if (size == 0) {
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, ResManager.loadKDString("银行未返回交易状态列表。", "IESI309011_0", "ebg-aqap-banks-lib-dc", new Object[]{}) , "", "");
            } else {
                for (int i = 0; i < size; i++) {
                    JSONObject transStatus = transStatusList.getJSONObject(i);
                    String transId = transStatus.getString("transId");
                    // Each entry's transId is looked up among the request's payments, and
                    // IESI309009 filled transId from each payment's detail sequence ID. An entry
                    // with no match is skipped, and payments that no entry mentions are not
                    // changed here.
                    PaymentInfo curPayInfo = EBGBusinessUtils.selectPaymentInfo(paymentInfos, transId);
                    if (curPayInfo != null) {
                        MessageUtils.handlePayment(curPayInfo, transStatus);
                    }
                }
            }
        } else {
            // A failed reply leaves every result open, so the whole list is passed as UNKNOWN with
            // the bank's response code and message.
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
        return "IESI309011";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("交易状态查询（批量）", "IESI309011_1", "ebg-aqap-banks-lib-dc", new Object[]{});
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }

}
