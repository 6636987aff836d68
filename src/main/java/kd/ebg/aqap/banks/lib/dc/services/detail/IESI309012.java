/*
 * Pages through today's transaction details for one account. pack sends the account number,
 * today's date, the current page number and PAGE_SIZE under biz code IESI309012. parse turns each
 * row of acctTranDetailList into a DetailInfo through MessageUtils.parseDetail, then uses
 * totalRecord to decide whether another page follows. Both methods share the inherited
 * current-page and last-page state, so each pack must be followed by the parse of its reply.
 */
package kd.ebg.aqap.banks.lib.dc.services.detail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.lib.dc.services.utils.MessageUtils;
import kd.ebg.aqap.banks.lib.dc.services.utils.Response;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.collect.CollectionUtil;

public class IESI309012 extends AbstractDetailImpl implements IDetail {

    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(IESI309012.class);

    @Override
    public String pack(BankDetailRequest bankDetailRequest) {
        JSONObject innerBody = new JSONObject();
        innerBody.put("accountNo", bankDetailRequest.getAcnt().getAccNo());
        // The query date is always the local current date; no date from the request is used.
        innerBody.put("queryDate", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
        int pageNo = Integer.parseInt(getCurrentPage());
        // Page 0 becomes 1, both in the shared state and in the request, so parse later reads page
        // 1 back.
        if (0 == pageNo) {
            setCurrentPage(1);
            pageNo = 1;
        }
        innerBody.put("pageNo", pageNo);
        // parse uses the same PAGE_SIZE to decide whether more pages remain.
        innerBody.put("pageSize", MessageUtils.PAGE_SIZE);
        return MessageUtils.send(innerBody, getBizCode());
    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest bankDetailRequest, String responseStr) {
        // Last page is set first, so a reply with no records, or an exception thrown below, leaves
        // paging finished.
        setLastPage(true);
        Response response = MessageUtils.receive(responseStr);
        response.checkStatus();
        JSONObject data = response.getBody();
        String accountNo = data.getString("accountNo");
        String accountName = data.getString("accountName");
        // getIntValue gives 0 when totalRecord is absent, which skips row parsing and returns an
        // empty list.
        int totalRecord = data.getIntValue("totalRecord");
        List<DetailInfo> detailInfoList = new ArrayList<>(8);
        if (totalRecord > 0) {
            JSONArray acctTranDetailList = data.getJSONArray("acctTranDetailList");
            int size = CollectionUtil.isEmpty(acctTranDetailList) ? 0 : acctTranDetailList.size();
            for (int i = 0; i < size; i++) {
                // A row that fails to parse is logged and fails the query, so that no row is lost
                // from a result that reads as complete.
                try {
                    JSONObject acctDetail = acctTranDetailList.getJSONObject(i);
                    DetailInfo detailInfo = MessageUtils.parseDetail(acctDetail);
                    // The account number and name come from the reply's top level and are copied
                    // onto every row.
                    detailInfo.setAccNo(accountNo);
                    detailInfo.setAccName(accountName);
                    detailInfoList.add(detailInfo);
                } catch (Exception e) {
                    logger.info("解析第{}条明细失败。", i);
                    throw EBExceiptionUtil.serviceException(e.getMessage(), e);
                }
            }

            int pageNo = Integer.parseInt(getCurrentPage());
            // With totalRecord = 2 * PAGE_SIZE + 1, pages 1 and 2 each find records beyond them
            // and advance the page, while page 3 finds none and stays the last page.
            if (totalRecord > pageNo * MessageUtils.PAGE_SIZE) {
                setLastPage(false);
                setCurrentPage(pageNo + 1);
            }
        }
        return new EBBankDetailResponse(detailInfoList);
    }

    @Override
    public boolean isSupportPage() {
        return true;
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "IESI309012";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("账户单日明细列表查询", "IESI309012_0", "ebg-aqap-banks-lib-dc", new Object[0]);
    }

}
