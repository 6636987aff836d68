// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.egf.common.utils;

import java.util.UUID;

public class Sequence {
    /** A new unique id on each call. */
    public static String genSequence() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
