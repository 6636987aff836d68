// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.egf.common.context;

public class RequestContextUtils {
    /** The host's setting {@code key} for the bank in use; here a system property (-Duserid=...). */
    public static String getBankParameterValue(String key) {
        return System.getProperty(key);
    }
}
