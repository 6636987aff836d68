// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.business.balance.atomic;

import java.time.LocalDate;

/** A balance query over past dates; {@code limitDate()} is the earliest date it serves, null for none. */
public interface IHisBalance extends IBalance {
    LocalDate limitDate();
}
