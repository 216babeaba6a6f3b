/*
 * Checks the store sale day report endpoints against two reports of merchant 935001, which the
 * class scripts seed before each test and clean after it. The list helper wraps a filter object
 * into the first page of ten, so each test states only its filter and then reads total and
 * listObj. Audit and payment tests post straight to their endpoints and then read audit_status or
 * the receipt detail rows through JdbcTemplate.
 */
package com.calvatro.finance.web.stm;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.Sql.ExecutionPhase;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.text.SimpleDateFormat;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The store sales day reports of a merchant are listed by day and audit status, the stored cents shown as
 * amounts with two places; a request the page cannot serve gets the controller's own failure answer.
 */
@ProgramTest
@Sql("/data/stm/store-sale-day.sql")
@Sql(scripts = "/data/stm/store-sale-day-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
class StoreSaleDayReportJobTest {

    @Autowired
    private MockMvc mvc;

    /**
     * obj is pasted in as raw JSON, so it must be a complete object literal; the filter is the
     * only part that varies between calls.
     */
    private ResultActions list(String obj) throws Exception {
        return mvc.perform(post("/saleDayReport/querySaleDayReportList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":" + obj + "}"));
    }

    @Test
    void theDayReportsOfAMerchantAreListedByDayAndStatus() throws Exception {
        // Without date or status filters, both seeded reports of the merchant are counted.
        list("{\"merchantId\":935001,\"showReportResult\":false}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(2));

        // Midnight of the day in the JVM's default time zone, as epoch milliseconds, the form the
        // date filters take.
        long day = new SimpleDateFormat("yyyy-MM-dd").parse("2020-06-01").getTime();
        // Start and end on the same midnight select report 9350001 only; its stored cents come
        // back as 100.46 and 11.11.
        list("{\"merchantId\":935001,\"showReportResult\":false,\"transDateStart\":" + day + ",\"transDateEnd\":" + day + "}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].id").value(9350001))
                .andExpect(jsonPath("$.data.listObj[0].productTotalAmount").value(100.46))
                .andExpect(jsonPath("$.data.listObj[0].taxTotalAmount").value(11.11));
        // Audit status 2 narrows the list to report 9350002.
        list("{\"merchantId\":935001,\"auditStatus\":2,\"showReportResult\":false}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].id").value(9350002));
    }

    @Test
    void aStartDateTakenFromAClockStillCoversItsWholeDay() throws Exception {
        long day = new SimpleDateFormat("yyyy-MM-dd").parse("2020-06-01").getTime();
        // 45,296,789 ms is 12:34:56.789, so the start falls after the end, yet report 9350001 is
        // still found: the start is taken back to its day's midnight before matching.
        list("{\"merchantId\":935001,\"showReportResult\":false,\"transDateStart\":" + (day + 45_296_789L) + ",\"transDateEnd\":" + day + "}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].id").value(9350001));
    }

    @Test
    void aRequestWithoutItsQueryObjectIsAnsweredAsASystemError() throws Exception {
        // With obj missing, the answer is still HTTP 200 but carries 20002 and the system-error
        // message.
        mvc.perform(post("/saleDayReport/querySaleDayReportList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("系统异常"));
    }

    /**
     * Used by the audit and payment tests to check what the endpoints stored.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void aBalancedDayWithoutExcessOrGiveUpSubjectsCanBeApproved() throws Exception {
        // auditType is sent as a string; approving report 9350002 stores audit status 3.
        mvc.perform(post("/saleDayReport/updateTransSaleDayReport").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":9350002,\"auditType\":\"3\"}"))
                .andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT audit_status FROM stm_store_sale_settlement WHERE id = 9350002", Integer.class)).isEqualTo(3);
    }

    @Test
    void recalculatingTheDaysPaymentsGathersItsPosPaysPerPayType() throws Exception {
        // Rebuilds the receipt details of report 9350001 from its POS payments.
        mvc.perform(post("/saleDayReport/reCalculatePayment").contentType(MediaType.APPLICATION_JSON).content("{\"settlementDayReportId\":9350001}"))
                .andExpect(jsonPath("$.code").value("0"));
        // One row per pay type, ordered by pay_type_id, each carrying the report's merchant id;
        // pay_pos_amount is compared as stored, not in the two-place form that the list shows.
        assertThat(jdbc.queryForList("SELECT CONCAT(pay_type_code, ':', pay_pos_amount, ':', merchant_id) FROM stm_store_receipt_detail"
                + " WHERE settlement_day_report_id = 9350001 ORDER BY pay_type_id", String.class)).containsExactly("CASH:10000:935001", "CARD:5050:935001");
    }

    @Test
    void aDayWithoutAnExcessiveAmountCanBeSentBack() throws Exception {
        // Clears the excessive amount first, which is the case this test covers, before sending
        // the report back.
        jdbc.update("UPDATE stm_store_sale_settlement SET excessive_amount = NULL WHERE id = 9350001");
        // auditType -1 sends report 9350001 back, and -1 is stored as its audit status.
        mvc.perform(post("/saleDayReport/updateTransSaleDayReport").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":9350001,\"auditType\":\"-1\"}"))
                .andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT audit_status FROM stm_store_sale_settlement WHERE id = 9350001", Integer.class)).isEqualTo(-1);
    }

    @Test
    void aStatusSentForAListOfReportsIsStoredOnEachOfThem() throws Exception {
        // Both ids in idList take the status; containsExactly on two equal values does not depend
        // on row order.
        mvc.perform(post("/saleDayReport/updateStorePaymentStatus").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"idList\":[9350001,9350002],\"auditType\":\"-1\"}"))
                .andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForList("SELECT audit_status FROM stm_store_sale_settlement WHERE id IN (9350001, 9350002)", Integer.class))
                .containsExactly(-1, -1);
    }
}
