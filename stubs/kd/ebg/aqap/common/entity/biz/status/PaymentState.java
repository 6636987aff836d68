// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.common.entity.biz.status;

public enum PaymentState {
    SUCCESS, FAIL, SUBMITED, UNKNOWN
}
