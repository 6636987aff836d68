// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.business.payment.atomic;

/** The host's base of payment submissions; the host's own sending around pack and parse is not rebuilt. */
public abstract class AbstractPayImpl {
}
