// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.egf.common.exception;

public class EBExceiptionUtil {
    public static RuntimeException serviceException(String message) {
        return new IllegalStateException(message);
    }

    public static RuntimeException serviceException(String message, Throwable cause) {
        return new IllegalStateException(message, cause);
    }
}
