/*
 * Runs the payment statement pull and the manual check-finishing endpoints, then reads the local
 * check tables directly to see what was stored. The pull fetches pay records and gateway bills for
 * a date range into chk_payment_order and chk_payment_order_bill. It writes one check result per
 * trade number into chk_payment_order_result, and the list endpoints read rows back. The finishing
 * tests insert their own order, bill and result rows instead and call finishCheck with chosen ids.
 * clean runs before and after every test and deletes by the three trade numbers and order codes,
 * so neither pulled nor inserted rows carry over between tests.
 */
package com.calvatro.finance.web.payment;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The pay records and gateway bills of the payment system (stubs soa/payment.json, 2024-01-01..03) are
 * pulled for a date range into the local receipt tables, matched into payment check results, and listed; results
 * chosen by id are finished by hand, with their orders and bills.
 */
@ProgramTest
class PaymentStatementJobTest {

    /**
     * A ready-made SQL IN list of the three trade numbers the pull returns; it is concatenated
     * into every query and delete below.
     */
    private static final String TRADE_NOS = "('ALI2024010100001','WX2024010200002','ALI2024010300003')";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // Deleting by trade number rather than by id also removes rows the pull created, whose ids
        // the test never learns.
        jdbc.update("DELETE FROM chk_payment_order WHERE payment_trade_no IN " + TRADE_NOS);
        jdbc.update("DELETE FROM chk_payment_order_bill WHERE transaction_no IN " + TRADE_NOS);
        // Results are deleted by either key, so a result row without a trade number is still
        // caught by its order code.
        jdbc.update("DELETE FROM chk_payment_order_result WHERE transaction_no IN " + TRADE_NOS
                + " OR order_code IN ('SO240101000001','SO240102000002','SO240103000003')");
    }

    @Test
    void payRecordsAndBillsOfADateRangeArePulledAndChecked() throws Exception {
        // The pull is a GET with startDate, endDate and payOrder as query parameters, and it
        // answers code "0" when done.
        mvc.perform(get("/orderReceiptCheckManage/paySatementInfo")
                        .param("startDate", "2024-01-01").param("endDate", "2024-01-03").param("payOrder", "1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("0"));

        List<Map<String, Object>> orders = jdbc.queryForList("SELECT order_code, pay_amount, payment_order_code FROM chk_payment_order"
                + " WHERE payment_trade_no IN " + TRADE_NOS + " ORDER BY order_code");
        // Sorted by order_code, the three pulled orders come back one per trade number, and the
        // first carries a pay amount of 18900.
        assertThat(orders).extracting(r -> r.get("order_code"))
                .containsExactly("SO240101000001", "SO240102000002", "SO240103000003");
        assertThat(((Number) orders.get(0).get("pay_amount")).longValue()).isEqualTo(18900L);

        List<Map<String, Object>> bills = jdbc.queryForList("SELECT transaction_no, payment_gateway FROM chk_payment_order_bill"
                + " WHERE transaction_no IN " + TRADE_NOS + " ORDER BY transaction_no");
        // Bills are sorted by transaction_no as text, so both ALI numbers sort before the WX one,
        // and the gateway values follow that order as 1, 1, 9.
        assertThat(bills).extracting(r -> r.get("transaction_no"))
                .containsExactly("ALI2024010100001", "ALI2024010300003", "WX2024010200002");
        assertThat(bills).extracting(r -> r.get("payment_gateway")).containsExactly(1, 1, 9);

        // a second pull of the same days stores nothing twice
        mvc.perform(get("/orderReceiptCheckManage/paySatementInfo").param("startDate", "2024-01-01").param("endDate", "2024-01-03")
                .param("payOrder", "1")).andExpect(jsonPath("$.code").value("0"));
        // Pulling the same range again still leaves three rows, so an existing trade number is not
        // inserted a second time.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM chk_payment_order WHERE payment_trade_no IN " + TRADE_NOS, Integer.class))
                .isEqualTo(3);

        // One check result per trade number shows that each pulled record was matched into a
        // result.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM chk_payment_order_result WHERE transaction_no IN " + TRADE_NOS,
                Integer.class)).isEqualTo(3);
        // The receipt list is paged through currentPage and itemsPerPage, with the filter nested
        // under "obj".
        mvc.perform(post("/orderReceiptCheckManage/queryCashReceiptList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"orderCode\":\"SO240101000001\"}}"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.listObj[0].orderCode").value("SO240101000001"));
    }

    @Test
    void finishingACheckSetsTheChosenRowsByTheirIds() throws Exception {
        // an order of 100 and its gateway bill of 90 checked as differing (2), and another such result
        jdbc.update("INSERT INTO chk_payment_order (id, company_id, is_deleted, payment_trade_no, pay_amount, reconc_status)"
                + " VALUES (9390001, 2915, 0, 'ALI2024010100001', 100, 2)");
        jdbc.update("INSERT INTO chk_payment_order_bill (id, company_id, is_deleted, transaction_no, transaction_type, payment_gateway, pay_amount,"
                + " reconc_status) VALUES (9390001, 2915, 0, 'ALI2024010100001', 1, 1, 90, 2)");
        // Both results start at check status 2. Only the first id is sent to finishCheck, so the
        // second row is the control that must keep status 2.
        jdbc.update("INSERT INTO chk_payment_order_result (id, company_id, is_deleted, transaction_no, transaction_type, should_amount, actual_amount,"
                + " actual_payment_gateway, payment_check_status) VALUES (9390001, 2915, 0, 'ALI2024010100001', 1, 100, 90, 1, 2),"
                + " (9390002, 2915, 0, 'WX2024010200002', 1, 50, 40, 9, 2)");
        // finishCheck takes the ids to finish, the transaction type and a remark.
        mvc.perform(post("/paymentCheckResult/finishCheck").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"ids\":[9390001],\"transactionType\":1,\"remark\":\"checked by hand\"}"))
                .andExpect(jsonPath("$.code").value("0"));
        // The finished row reaches status 4, keeps the remark sent, and records "admin" as the
        // checking user.
        assertThat(jdbc.queryForMap("SELECT payment_check_status, payment_check_username, remark FROM chk_payment_order_result WHERE id = 9390001"))
                .containsEntry("payment_check_status", 4).containsEntry("payment_check_username", "admin").containsEntry("remark", "checked by hand");
        assertThat(jdbc.queryForObject("SELECT payment_check_status FROM chk_payment_order_result WHERE id = 9390002", Integer.class)).isEqualTo(2);
        // the finished status reaches the order and the bill of its trade number
        assertThat(jdbc.queryForObject("SELECT reconc_status FROM chk_payment_order WHERE id = 9390001", Integer.class)).isEqualTo(4);
        // The order and the bill are read by their own ids, so the check is on the very rows
        // inserted above, each of which started at reconc_status 2.
        assertThat(jdbc.queryForObject("SELECT reconc_status FROM chk_payment_order_bill WHERE id = 9390001", Integer.class)).isEqualTo(4);
    }

    @Test
    void finishingARefundCheckFinishesItsBillToo() throws Exception {
        jdbc.update("INSERT INTO chk_payment_order_bill (id, company_id, is_deleted, transaction_no, pay_resq_no, transaction_type, payment_gateway,"
                + " pay_amount, reconc_status) VALUES (9390003, 2915, 0, 'WX2024010200002', 'RQ9390003', 2, 9, 40, 2)");
        // For a refund, transaction type 2, the result carries request number RQ9390003 and a
        // refund detail code. Its bill was inserted with the same trade and request numbers and
        // starts at reconc_status 2.
        jdbc.update("INSERT INTO chk_payment_order_result (id, company_id, is_deleted, transaction_no, pay_resq_no, refund_detail_code, transaction_type,"
                + " should_amount, actual_amount, actual_payment_gateway, payment_check_status) VALUES (9390003, 2915, 0, 'WX2024010200002',"
                + " 'RQ9390003', '9390003', 2, 50, 40, 9, 2)");
        mvc.perform(post("/paymentCheckResult/finishCheck").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"ids\":[9390003],\"transactionType\":2,\"remark\":\"refund checked\"}"))
                .andExpect(jsonPath("$.code").value("0"));
        // Only the bill is checked, because no order row is inserted for the refund.
        assertThat(jdbc.queryForObject("SELECT reconc_status FROM chk_payment_order_bill WHERE id = 9390003", Integer.class)).isEqualTo(4);
    }

    @Test
    void aPullWithoutStartDateOrAResultPageWithoutSizeIsRefused() throws Exception {
        // With no parameters at all, the pull is refused with 20002 inside HTTP 200.
        mvc.perform(get("/orderReceiptCheckManage/paySatementInfo")).andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("20002"));
        // For the result page with a zero page size, and for an empty finishCheck, any code other
        // than "0" is accepted, not one particular refusal code.
        mvc.perform(post("/paymentCheckResult/queryPaymentCheckResultPage").contentType(MediaType.APPLICATION_JSON)
                .content("{\"itemsPerPage\":0}")).andExpect(status().isOk()).andExpect(jsonPath("$.code").value(org.hamcrest.Matchers.not("0")));
        mvc.perform(post("/paymentCheckResult/finishCheck").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value(org.hamcrest.Matchers.not("0")));
    }

    @Test
    void aResultExportWithoutTransactionTypeAnswersAnError() throws Exception {
        // Unlike the other refusals, this export answers HTTP 500 when the query, passed as a JSON
        // string in the queryContent parameter, holds no transaction type.
        mvc.perform(get("/paymentCheckResult/exportCheckResult").param("queryContent", "{}"))
                .andExpect(status().isInternalServerError());
    }
}
