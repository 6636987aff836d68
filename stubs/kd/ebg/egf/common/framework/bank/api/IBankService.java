// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.egf.common.framework.bank.api;

public interface IBankService {
    String getDeveloper();

    String getBizCode();

    String getBizDesc();
}
