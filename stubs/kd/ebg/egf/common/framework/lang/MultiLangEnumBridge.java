// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.egf.common.framework.lang;

public class MultiLangEnumBridge {
    private final String text;

    public MultiLangEnumBridge(String text, String resourceId, String project) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
