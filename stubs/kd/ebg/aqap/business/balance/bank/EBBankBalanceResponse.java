// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.business.balance.bank;

import java.util.List;

public class EBBankBalanceResponse {
    private final List<BalanceInfo> balanceInfos;

    public EBBankBalanceResponse(List<BalanceInfo> balanceInfos) {
        this.balanceInfos = balanceInfos;
    }

    public List<BalanceInfo> getBalanceInfos() {
        return balanceInfos;
    }
}
