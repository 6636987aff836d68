// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.business.payment.atomic;

/** What a pretreatment returns about the chosen class; the choice itself is stored on the payment. */
public class BusiImplInfo {
}
