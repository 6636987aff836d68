/*
 * Tests the paged detail queries: IESI309012 for today and IESI309013 for a date range. Each test
 * builds its own service, because the page state is held in the instance, and calls pack then
 * parse for each page. page() builds a successful reply with the bank's total row count and one
 * page of rows; row() builds one credit row with a date and a time.
 */
package kd.ebg.aqap.banks.lib.dc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.ebg.aqap.banks.lib.dc.services.detail.IESI309012;
import kd.ebg.aqap.banks.lib.dc.services.detail.IESI309013;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.DetailInfo;

class DetailTest {

    private final BankDetailRequest request = JSON.parseObject(
            "{acnt:{accNo:'6001'},startDate:'2026-12-01',endDate:'2026-12-02'}", BankDetailRequest.class);

    /**
     * totalRecord is the total across all pages; rows holds only this page.
     */
    private static String page(int totalRecord, String rows) {
        return "{respCode:'000000',body:{accountNo:'6001',accountName:'Acme',totalRecord:" + totalRecord
                + ",acctTranDetailList:[" + rows + "]}}";
    }

    private static String row(String serialNo) {
        return "{tranDate:'20261201',tranTime:'093000',creditAmt:'1.00',bankSerialNo:'" + serialNo + "'}";
    }

    private static JSONObject body(String message) {
        return JSON.parseObject(message).getJSONObject("body");
    }

    @Test
    void todayDetailsFetchEveryPage() {
        IESI309012 detail = new IESI309012();
        JSONObject first = body(detail.pack(request));
        assertEquals(1, first.getIntValue("pageNo"));
        // IESI309012 sends today's date as yyyyMMdd, not the request's range.
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), first.getString("queryDate"));
        String tenRows = String.join(",", Collections.nCopies(10, row("S1")));
        // Ten of twenty records arrived, so this is not yet the last page.
        assertEquals(10, detail.parse(request, page(20, tenRows)).getDetails().size());
        assertFalse(detail.isLastPage());

        // Parsing page 1 moved the state on, so the second pack asks for page 2.
        assertEquals(2, body(detail.pack(request)).getIntValue("pageNo"));
        // The tenth row of page 2 completes the twenty records; the account number and name come
        // from the page body, not the row.
        DetailInfo last = detail.parse(request, page(20, tenRows)).getDetails().get(9);
        assertTrue(detail.isLastPage());
        assertEquals("S1", last.getBankDetailNo());
        assertEquals("6001", last.getAccNo());
        assertEquals("Acme", last.getAccName());
    }

    @Test
    void historyDetailsSendTheDateRange() {
        IESI309013 detail = new IESI309013();
        JSONObject sent = body(detail.pack(request));
        assertEquals("20261201", sent.getString("startDate"));
        assertEquals("20261202", sent.getString("endDate"));
        assertEquals(1, sent.getIntValue("pageNo"));
        assertEquals("S1", detail.parse(request, page(1, row("S1"))).getDetails().get(0).getBankDetailNo());
        assertTrue(detail.isLastPage());
    }

    @Test
    void pagingFollowsTotalRecord() {
        IESI309013 detail = new IESI309013();
        // Pages 1 and 2 of 25 records are not last and page 3 is, although no page holds a row, so
        // the decision follows totalRecord and the page number.
        for (boolean last : new boolean[] {false, false, true}) {
            detail.pack(request);
            detail.parse(request, page(25, ""));
            assertEquals(last, detail.isLastPage());
        }
    }

    @Test
    void badRowFailsTheQuery() {
        // The middle row has a dashed date and no time; one bad row fails the whole page instead
        // of being skipped.
        String bad = page(3, row("S1") + ",{tranDate:'2026-12-01',bankSerialNo:'BAD'}," + row("S3"));
        assertThrows(IllegalStateException.class, () -> new IESI309012().parse(request, bad));
        assertThrows(IllegalStateException.class, () -> new IESI309013().parse(request, bad));
    }
}
