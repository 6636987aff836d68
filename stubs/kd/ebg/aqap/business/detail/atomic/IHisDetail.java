// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.business.detail.atomic;

/** A detail query over a past date range. */
public interface IHisDetail extends IDetail {
}
