/*
 * Builds outgoing JSON requests for the bank and turns its JSON replies into platform objects.
 * createHeadRoot wraps the caller's body in a header that carries the customer id from the request
 * context's bank parameters, fixed version and locale, a timestamp and a new sequence number. send
 * passes that text to XMB_Packer.sign and returns the result. receive splits a reply into a
 * Response, parseDetail maps one transaction record to a DetailInfo, and handlePayment maps a
 * transaction status code onto a payment state.
 */
package kd.ebg.aqap.banks.lib.dc.services.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.lib.dc.LibDcMetaDataImpl;
import kd.ebg.aqap.banks.xib.dc.service.helper.XMB_Packer;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.utils.Sequence;
import kd.ebg.egf.common.utils.string.StringUtils;

public class MessageUtils {

    public static final int PAGE_SIZE = 10;

    public static String createHeadRoot(JSONObject body, String txnCode) {
        String custId = RequestContextUtils.getBankParameterValue(LibDcMetaDataImpl.USER_ID);

        JSONObject head = new JSONObject();
        head.put("custId", custId);
        head.put("version", "1.0");
        head.put("txnCode", txnCode);
        head.put("local", "zh_CN");
        // The timestamp is 14 digits of local system time with seconds and no zone.
        head.put("reqTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        // Each call draws a new sequence value, so every request built here gets its own external
        // reference.
        head.put("extRefId", Sequence.genSequence());
        head.put("body", body);
        return head.toJSONString();
    }

    public static String send(JSONObject body, String txnCode) {
        String root = createHeadRoot(body, txnCode);
        return XMB_Packer.sign(root);
    }

    public static Response receive(String s) {
        JSONObject root = JSON.parseObject(s);
        String respCode = root.getString("respCode");
        String respMsg = root.getString("respMsg");
        // fastjson returns null when the reply has no body, so the Response can hold a null body.
        JSONObject body = root.getJSONObject("body");
        return new Response(respCode, respMsg, body);
    }

    public static DetailInfo parseDetail(JSONObject acctDetail) {
        DetailInfo detailInfo = new DetailInfo();

        String tranDate = acctDetail.getString("tranDate");
        String tranTime = acctDetail.getString("tranTime");
        // The pattern needs 14 digits, so a missing time becomes midnight: an 8-digit date plus
        // "000000". A time that is not 6 digits in HHmmss form makes the parse below throw.
        if (StringUtils.isEmpty(tranTime)) {
            tranDate = tranDate + "000000";
        } else {
            tranDate += tranTime;
        }
        LocalDateTime transDateTime = LocalDateTime.parse(tranDate,
                DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        detailInfo.setTransTime(transDateTime);
        detailInfo.setTransDate(transDateTime.toLocalDate());

        detailInfo.setCurrency(acctDetail.getString("currency"));
        detailInfo.setDebitAmount(acctDetail.getBigDecimal("debitAmt"));
        detailInfo.setCreditAmount(acctDetail.getBigDecimal("creditAmt"));
        detailInfo.setBalance(acctDetail.getBigDecimal("closingBal"));
        detailInfo.setExplanation(acctDetail.getString("addtlInf"));

        detailInfo.setOppAccNo(acctDetail.getString("cbsToAcctNo"));
        detailInfo.setOppAccName(acctDetail.getString("cbsToAcctName"));
        detailInfo.setOppBankName(acctDetail.getString("cbsToAcctBranchNm"));
        detailInfo.setBankDetailNo(acctDetail.getString("bankSerialNo"));

        // The whole raw record is kept as JSON text next to the mapped fields.
        detailInfo.setJsonMap(acctDetail.toJSONString());
        return detailInfo;
    }

    public static void handlePayment(PaymentInfo paymentInfo, JSONObject data) {

        String transStatusStr = data.getString("transStatus");
        int transStatus;
        String errCode, errMsg;

        // A missing status goes to the unknown branch with error code "-1" and a localized message
        // saying the bank returned no status.
        if (StringUtils.isEmpty(transStatusStr)) {
            transStatus = -1;
            errCode = "-1";
            errMsg = ResManager.loadKDString("银行未返回交易状态信息，交易状态未知。",
                    "MessageUtils_0",
                    "ebg-aqap-banks-lib-dc",
                    new Object[0]);
        } else {
            try {
                // A status that is not a number also becomes -1 and so is treated as unknown, but
                // it keeps the bank's errCode and errMsg.
                transStatus = Integer.parseInt(transStatusStr);
            } catch (NumberFormatException ignore) {
                transStatus = -1;
            }
            errCode = data.getString("errCode");
            errMsg = data.getString("errMsg");

        }
        // With no errCode from the bank, the raw status text is used instead, e.g. status "1" with
        // no errCode gives failure code "1".
        if (StringUtils.isEmpty(errCode)) {
            errCode = transStatusStr;
        }
        // The message is set to an empty string so a null is never passed on to the payment state.
        if (StringUtils.isEmpty(errMsg)) {
            errMsg = "";
        }
        // transStatus: 0 success, 1 failure, 2 submitted, anything else unknown
        if (transStatus == 0) {
            EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.SUCCESS, "", "", "");
        } else if (transStatus == 1) {
            EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.FAIL, "", errCode, errMsg);
        } else if (transStatus == 2) {
            EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.SUBMITED, "", "", "");
        } else {
            // The raw status string is passed through here and is null when the bank sent no
            // status.
            EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.UNKNOWN, transStatusStr, errCode, errMsg);
        }
    }

}
