// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.common.model;

public class BankAcnt {
    private String accNo;

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }
}
