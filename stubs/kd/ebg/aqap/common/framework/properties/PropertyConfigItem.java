// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.common.framework.properties;

/** One business property of a bank; the host's property model is not rebuilt. */
public class PropertyConfigItem {
}
