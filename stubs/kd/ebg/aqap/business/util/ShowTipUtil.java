// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.business.util;

public class ShowTipUtil {
    public static String getResponseErrorTips(String code, String msg) {
        return String.format("Bank response failed: code %s, message %s", code, msg);
    }

    public static String getSubBizTypeCheckMsg(String subBizType) {
        return String.format("Sub-business type %s is not supported.", subBizType);
    }
}
