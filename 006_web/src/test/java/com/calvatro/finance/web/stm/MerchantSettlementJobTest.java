/*
 * Drives the merchant settlement endpoints through MockMvc and checks their effects directly in
 * the database with JdbcTemplate, so each test pairs a JSON answer with the rows it should have
 * written. The class-level scripts seed the merchant account data before each test method and
 * clean it after. By Spring's default, a method's own @Sql scripts take the place of the
 * class-level ones for that method. The call helper posts a JSON body and returns the result for
 * chained checks, and saleOrder reads one sale order's settle status and code. Refusals come back
 * as answers whose code field is not "0".
 */
package com.calvatro.finance.web.stm;

import com.calvatro.finance.web.support.ProgramTest;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.Sql.ExecutionPhase;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A merchant's receiving account is saved (named from the merchant system) and read back; one account
 * per merchant; the manual settlement trigger runs the merchant sale settlement; a sale statement is confirmed
 * once by the merchant and once by the platform (which pays it) and is listed with its new state; the settlement
 * puts a merchant's completed orders on a new statement (summing their settle amounts), an after-sale order only once its
 * order is settled, and marks cancelled orders as needing no settlement; paying a statement marks its orders paid back.
 */
@ProgramTest
@Sql("/data/stm/merchant-account.sql")
@Sql(scripts = "/data/stm/merchant-account-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
class MerchantSettlementJobTest {

    /**
     * Sends requests to the controllers in-process; the outcome of a call is read from the body's
     * code field rather than from the HTTP status.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Reads tables directly to check what an endpoint stored, and inserts rows that the scripts do
     * not hold.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts body as JSON to path and returns the result unchecked, so each caller chains only the
     * answer fields it cares about.
     */
    private ResultActions call(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void aReceivingAccountIsSavedOncePerMerchantAndReadBack() throws Exception {
        // The request carries no merchant code or name, yet the stored row gets both, so the save
        // fills them from the merchant record of id 1002.
        call("/stmMerchantAccountController/saveMerchantAccount", "{\"merchantId\":1002,\"merchantType\":2,\"receiverAccountType\":9,"
                + "\"receiverAccountNo\":\"6222000011112222\",\"receiverBankName\":\"H33 Bank\",\"receiverEnterpriseName\":\"Riverside Ltd\"}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM stm_merchant_account WHERE merchant_id = 1002");
        assertThat(row.get("merchant_code")).isEqualTo("M1002");
        assertThat(row.get("merchant_name")).isEqualTo("Riverside Pharmacy Co.");

        // Reading back by merchantId returns the account just saved, matched on the account number
        // and the bank.
        call("/stmMerchantAccountController/selectMerchantAccount", "{\"merchantId\":1002}")
                .andExpect(jsonPath("$.data.receiverAccountNo").value("6222000011112222"))
                .andExpect(jsonPath("$.data.receiverBankName").value("H33 Bank"));

        // A second save for the same merchant without an id counts as a new account and is refused
        // with 20002; the count check below proves that nothing was written.
        call("/stmMerchantAccountController/saveMerchantAccount", "{\"merchantId\":1002,\"merchantType\":2,\"receiverAccountType\":1,"
                + "\"receiverAccountNo\":\"second\"}")
                .andExpect(jsonPath("$.code").value("20002"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM stm_merchant_account WHERE merchant_id = 1002", Integer.class)).isEqualTo(1);

        // With the stored row's id, the save becomes an update of that row: the account number is
        // replaced in place and the merchant still has one row.
        call("/stmMerchantAccountController/saveMerchantAccount", "{\"id\":" + row.get("id") + ",\"merchantId\":1002,\"receiverAccountType\":1,"
                + "\"receiverAccountNo\":\"6222999900001111\"}")
                .andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT receiver_account_no FROM stm_merchant_account WHERE merchant_id = 1002", String.class))
                .isEqualTo("6222999900001111");
    }

    @Test
    void aMissingFieldOrAnUnknownMerchantIsAnsweredWithTheReason() throws Exception {
        // a company account (type 9) needs the bank and the company name
        call("/stmMerchantAccountController/saveMerchantAccount", "{\"merchantId\":1002,\"merchantType\":2,\"receiverAccountType\":9,"
                + "\"receiverAccountNo\":\"1\"}")
                .andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("查询参数缺失"));
        // Merchant 9360001 has no merchant record, so the save is refused before any row is
        // written, as the count below checks.
        call("/stmMerchantAccountController/saveMerchantAccount", "{\"merchantId\":9360001,\"merchantType\":2,\"receiverAccountType\":1,"
                + "\"receiverAccountNo\":\"1\"}")
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("没有查询到商家信息"));
        // An empty body lacks the merchantId: the message matches the one above, but the code is
        // 20002, not -1.
        call("/stmMerchantAccountController/selectMerchantAccount", "{}")
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("查询参数缺失"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM stm_merchant_account WHERE merchant_id = 9360001", Integer.class)).isZero();

        // The manual trigger takes no body and answers code 0, with the completion message in
        // data.
        mvc.perform(post("/jobHelp/excuteStmMerchantSoTask"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data").value("商家订单对账完成"));
    }

    @Test
    @Sql("/data/stm/merchant-so-statement.sql")
    @Sql(scripts = "/data/stm/merchant-so-statement-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void aSaleStatementIsConfirmedOnceOnEachSideAndListed() throws Exception {
        // The first merchant confirmation of seeded statement 9360101 succeeds; repeating it is
        // refused with 20002, so that side confirms only once.
        call("/stmSaleOrder/confirmStatementOrderForMerchant", "{\"id\":9360101}")
                .andExpect(jsonPath("$.code").value("0"));
        call("/stmSaleOrder/confirmStatementOrderForMerchant", "{\"id\":9360101}")
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("系统异常"));
        // The platform confirmation is the one that pays: after it, both confirm statuses read 2,
        // pay_status reads 3 and the pay time is set.
        call("/stmSaleOrder/confirmStatementOrderForBack", "{\"id\":9360101}")
                .andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM stm_merchant_so_statement WHERE id = 9360101");
        assertThat(row.get("merchant_confirm_status")).isEqualTo(2);
        assertThat(row.get("platform_confirm_status")).isEqualTo(2);
        assertThat(row.get("pay_status")).isEqualTo(3);
        assertThat(row.get("actual_pay_time")).isNotNull();
        // paying the statement marks its orders paid back on the day
        Map<String, Object> order = jdbc.queryForMap("SELECT settle_status, settle_date FROM stm_sale_order WHERE id = 9360151");
        assertThat(order.get("settle_status")).isEqualTo(2);
        assertThat(order.get("settle_date")).isNotNull();

        // The list filters on merchantId inside obj and pages 10 per page; the one statement of
        // merchant 9360101 comes back with the pay status just written.
        call("/stmSaleOrder/queryStatementOrderList", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"merchantId\":9360101}}")
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].settleCode").value("H41-ST-1"))
                .andExpect(jsonPath("$.data.listObj[0].payStatus").value(3));
    }

    /**
     * Reads a sale order's settle_status and settle_code, the two columns that the settlement job
     * changes.
     */
    private Map<String, Object> saleOrder(long id) {
        return jdbc.queryForMap("SELECT settle_status, settle_code FROM stm_sale_order WHERE id = ?", id);
    }

    @Test
    @Sql("/data/stm/merchant-sale-order.sql")
    @Sql(scripts = "/data/stm/merchant-sale-order-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theSettlementPutsCompletedOrdersOnAStatementAndAfterSalesOnceTheirOrderIsSettled() throws Exception {
        // First run of the job over the sale orders of merchant 1002 seeded for this test.
        mvc.perform(post("/jobHelp/excuteStmMerchantSoTask")).andExpect(jsonPath("$.data").value("商家订单对账完成"));

        // queryForMap demands exactly one row, so this also checks that the first run made a
        // single statement for the merchant.
        Map<String, Object> statement = jdbc.queryForMap("SELECT * FROM stm_merchant_so_statement WHERE merchant_id = 1002");
        assertThat(statement.get("merchant_code")).isEqualTo("M1002");
        assertThat(statement.get("merchant_name")).isEqualTo("Riverside Pharmacy Co.");
        assertThat(statement.get("merchant_confirm_status")).isEqualTo(1);
        // Completed order 9360201 is settled (2) and stamped with the new statement's settle code,
        // which ties the order to that statement.
        assertThat(saleOrder(9360201L).get("settle_status")).isEqualTo(2);
        assertThat(saleOrder(9360201L).get("settle_code")).isEqualTo(statement.get("settle_code"));
        // the after-sale order waited for its order; the order not completed is not settled
        assertThat(saleOrder(9360202L).get("settle_status")).isEqualTo(1);
        assertThat(saleOrder(9360203L).get("settle_status")).isEqualTo(1);
        // the statement sums its orders; a cancelled order needs no settlement
        assertThat((BigDecimal) statement.get("settle_order_amount")).isEqualByComparingTo("100");
        assertThat((BigDecimal) statement.get("settle_return_order_amount")).isEqualByComparingTo("0");
        assertThat((BigDecimal) statement.get("settle_amount")).isEqualByComparingTo("100");
        // Cancelled order 9360204 takes status 3 in the same run.
        assertThat(saleOrder(9360204L).get("settle_status")).isEqualTo(3);

        // Second run: the order behind 9360202 is now settled, so the after-sale order is taken;
        // 9360203, still not completed, stays at 1.
        mvc.perform(post("/jobHelp/excuteStmMerchantSoTask")).andExpect(jsonPath("$.data").value("商家订单对账完成"));
        assertThat(saleOrder(9360202L).get("settle_status")).isEqualTo(2);
        assertThat(saleOrder(9360203L).get("settle_status")).isEqualTo(1);
        // The second run creates a second statement rather than adding to the first one.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM stm_merchant_so_statement WHERE merchant_id = 1002", Integer.class)).isEqualTo(2);
        // The after-sale order's settle code leads to its statement; its return of 30 yields a
        // settle amount of −30, the returned sum counted against the merchant.
        Map<String, Object> afterSale = jdbc.queryForMap("SELECT * FROM stm_merchant_so_statement WHERE settle_code = ?", saleOrder(9360202L).get("settle_code"));
        assertThat((BigDecimal) afterSale.get("settle_return_order_amount")).isEqualByComparingTo("30");
        assertThat((BigDecimal) afterSale.get("settle_amount")).isEqualByComparingTo("-30");
    }

    @Test
    @Sql("/data/stm/merchant-so-statement.sql")
    @Sql(scripts = "/data/stm/merchant-so-statement-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theStatementDetailExportShowsEachStatementsOwnOrdersOnItsSheet() throws Exception {
        // Adds a second statement for the same merchant as the seeded one, and an order settled
        // onto it, so the export holds two statements with one order each.
        jdbc.update("INSERT INTO stm_merchant_so_statement (id, company_id, is_deleted, settle_code, merchant_id, merchant_name) VALUES (9360102, 2915, 0, 'H41-ST-2', 9360101, 'H41 Merchant')");
        jdbc.update("INSERT INTO stm_sale_order (id, company_id, is_deleted, merchant_id, order_code, order_type, settle_status, settle_code) VALUES (9360152, 2915, 0, 9360101, 'H41-SO8', 1, 2, 'H41-ST-2')");
        // queryContent {} sets no filter, so the export covers both statements.
        byte[] xlsx = mvc.perform(get("/stmSaleOrder/exportStatementOrderDetail").param("queryContent", "{}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        Map<String, String> sheets = new HashMap<>();
        // Flattens each sheet to its cell texts joined by '|' and keys the result by sheet name.
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            book.forEach(sheet -> {
                StringBuilder text = new StringBuilder();
                sheet.forEach(r -> r.forEach(c -> text.append(c).append('|')));
                // The greedy pattern drops everything up to the last '(', so a name such as
                // 'Detail(H41-ST-1)' is keyed as '(H41-ST-1)'; the checks below rely on the code
                // sitting in parentheses at the end of each sheet name.
                sheets.put(sheet.getSheetName().replaceAll(".*\\(", "("), text.toString());
            });
        }
        // Each sheet holds only its own statement's orders: H41-SO9 on the first and H41-SO8,
        // inserted above, on the second, with neither appearing on the other.
        assertThat(sheets.get("(H41-ST-1)")).contains("H41-SO9").doesNotContain("H41-SO8");
        assertThat(sheets.get("(H41-ST-2)")).contains("H41-SO8").doesNotContain("H41-SO9");
    }
}
