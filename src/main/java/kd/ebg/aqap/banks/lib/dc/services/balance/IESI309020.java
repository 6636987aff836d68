/*
 * Queries an account's daily balances over a date range. pack sends the first account's number
 * plus the start and end dates, each in yyyyMMdd form via BASIC_ISO_DATE, through
 * MessageUtils.send under biz code IESI309020. parse unwraps the reply and checks its status. It
 * then builds one BalanceInfo per entry of balanceInfoList, reading the account, date, currency
 * and balance from that entry.
 */
package kd.ebg.aqap.banks.lib.dc.services.balance;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.lib.dc.services.utils.MessageUtils;
import kd.ebg.aqap.banks.lib.dc.services.utils.Response;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.utils.collect.CollectionUtil;

public class IESI309020 extends AbstractBalanceImpl implements IHisBalance {
    @Override
    public String pack(BankBalanceRequest bankBalanceRequest) {
        JSONObject innerBody = new JSONObject();
        innerBody.put("accountNo", bankBalanceRequest.getBankAcntList().get(0).getAccNo());
        innerBody.put("startDate", bankBalanceRequest.getStartDate().format(DateTimeFormatter.BASIC_ISO_DATE));
        innerBody.put("endDate", bankBalanceRequest.getEndDate().format(DateTimeFormatter.BASIC_ISO_DATE));
        return MessageUtils.send(innerBody, getBizCode());
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String responseStr) {
        Response response = MessageUtils.receive(responseStr);
        response.checkStatus();
        JSONObject data = response.getBody();
        JSONArray balanceInfoList = data.getJSONArray("balanceInfoList");
        // A missing or empty balanceInfoList gives size 0, so the loop is skipped and an empty
        // response is returned rather than a failure.
        int size = CollectionUtil.isEmpty(balanceInfoList) ? 0 : balanceInfoList.size();
        List<BalanceInfo> balanceInfos = new ArrayList<>(8);
        for (int i = 0; i < size; i++) {
            JSONObject bankBalance = balanceInfoList.getJSONObject(i);
            BalanceInfo balanceInfo = new BalanceInfo();
            String currentBalance = bankBalance.getString("acctBal");
            String accountNo = bankBalance.getString("accountNo");
            String balDate = bankBalance.getString("balDate");
            String currency = bankBalance.getString("currency");

            // The account is chosen by the entry's accountNo from the request's account list,
            // unlike IESI309001, which always takes the first account.
            setBankAcnt(balanceInfo, bankBalanceRequest.getBankAcntList(), accountNo);
            // balDate is read in the same yyyyMMdd format used for the request dates.
            setBalanceDate(balanceInfo, balDate, DateTimeFormatter.BASIC_ISO_DATE);
            // Currency comes from each entry, so rows may carry different currencies.
            setBankCurrency(balanceInfo, currency);
            setCurrentBalance(balanceInfo, currentBalance);

            balanceInfos.add(balanceInfo);
        }
        return new EBBankBalanceResponse(balanceInfos);
    }

    @Override
    public String getDeveloper() {
        return  "";
    }

    @Override
    public String getBizCode() {
        return "IESI309020";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("账户历史余额查询", "IESI309020_0", "ebg-aqap-banks-lib-dc", new Object[0]);
    }

    @Override
    public LocalDate limitDate() {
        return null;
    }
}
