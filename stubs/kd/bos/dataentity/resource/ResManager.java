// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.bos.dataentity.resource;

public class ResManager {
    /** Returns the text; the host's translations by resource id are not rebuilt. */
    public static String loadKDString(String text, String resourceId, String project, Object... args) {
        return text;
    }
}
