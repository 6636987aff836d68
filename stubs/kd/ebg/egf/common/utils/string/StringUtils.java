// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.egf.common.utils.string;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
