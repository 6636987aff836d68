/*
 * Holds the code, message and body of one parsed bank reply. checkStatus throws a service
 * exception built from the code and message unless isSuccess accepts the code.
 */
package kd.ebg.aqap.banks.lib.dc.services.utils;

import com.alibaba.fastjson.JSONObject;

import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public class Response {

    private String respCode;
    private String respMsg;
    private JSONObject body;

    public Response(String respCode, String respMsg, JSONObject body) {
        this.respCode = respCode;
        this.respMsg = respMsg;
        this.body = body;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public JSONObject getBody() {
        return body;
    }

    public void checkStatus() {
        if (!isSuccess()) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getResponseErrorTips(this.respCode, this.respMsg));
        }
    }

    public boolean isSuccess() {
        // Both a six-zero and a five-zero code count as success. A null code fails, so checkStatus
        // throws.
        return "000000".equalsIgnoreCase(respCode) || "00000".equalsIgnoreCase(respCode);
    }

}
