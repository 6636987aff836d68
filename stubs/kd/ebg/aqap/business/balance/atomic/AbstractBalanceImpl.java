// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.business.balance.atomic;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.common.model.BankAcnt;

public abstract class AbstractBalanceImpl {
    public void setBankAcnt(BalanceInfo info, BankAcnt acnt) {
        info.setBankAcnt(acnt);
    }

    /** Sets the account of {@code acntList} whose number is {@code accNo}, or null when none is. */
    public void setBankAcnt(BalanceInfo info, List<BankAcnt> acntList, String accNo) {
        info.setBankAcnt(acntList.stream().filter(a -> a.getAccNo().equals(accNo)).findFirst().orElse(null));
    }

    public void setAvailableBalance(BalanceInfo info, String balance) {
        info.setAvailableBalance(new BigDecimal(balance));
    }

    public void setCurrentBalance(BalanceInfo info, String balance) {
        info.setCurrentBalance(new BigDecimal(balance));
    }

    public void setBalanceDateTime(BalanceInfo info, LocalDateTime dateTime) {
        info.setBalanceDateTime(dateTime);
    }

    public void setBalanceDate(BalanceInfo info, String date, DateTimeFormatter formatter) {
        info.setBalanceDate(LocalDate.parse(date, formatter));
    }

    public void setBankCurrency(BalanceInfo info, String currency) {
        info.setCurrency(currency);
    }
}
