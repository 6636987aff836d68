/*
 * Queries one account's current balance. pack puts the account number into a JSON body and wraps
 * it with MessageUtils.send under biz code IESI309001. parse unwraps the reply with
 * MessageUtils.receive, checks its status and maps two balance fields into a single BalanceInfo.
 */
package kd.ebg.aqap.banks.lib.dc.services.balance;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;

import java.time.LocalDateTime;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.lib.dc.services.utils.MessageUtils;
import kd.ebg.aqap.banks.lib.dc.services.utils.Response;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;

/**
 * 代码：IESI309001    交易名称: 账户余额查询
 */
public class IESI309001 extends AbstractBalanceImpl implements IBalance {
    @Override
    public String pack(BankBalanceRequest bankBalanceRequest) {
        JSONObject innerBody = new JSONObject();
        // Only the first account of the request is queried, and parse attaches its result to that
        // same first account.
        innerBody.put("accountNo", bankBalanceRequest.getBankAcntList().get(0).getAccNo());
        return MessageUtils.send(innerBody, getBizCode());
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String responseStr) {
        BalanceInfo balanceInfo = new BalanceInfo();
        Response response = MessageUtils.receive(responseStr);
        response.checkStatus();
        JSONObject data = response.getBody();
        // onlineActualBal becomes the available balance and acctBal the current balance, both
        // passed on as strings.
        String availableBalance = data.getString("onlineActualBal");
        String currentBalance = data.getString("acctBal");
        setBankAcnt(balanceInfo, bankBalanceRequest.getBankAcntList().get(0));
        setAvailableBalance(balanceInfo, availableBalance);
        // The balance time is the local clock at parse time, not a time from the reply, and the
        // currency comes from the request rather than from the bank.
        setBalanceDateTime(balanceInfo, LocalDateTime.now());
        setBankCurrency(balanceInfo, bankBalanceRequest.getBankCurrency());
        setCurrentBalance(balanceInfo, currentBalance);
        return new EBBankBalanceResponse(Lists.newArrayList(balanceInfo));
    }


    @Override
    public String getDeveloper() {
        return  "";
    }

    @Override
    public String getBizCode() {
        return "IESI309001";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("账户余额查询", "IESI309001_0", "ebg-aqap-banks-lib-dc", new Object[0]);
    }
}
