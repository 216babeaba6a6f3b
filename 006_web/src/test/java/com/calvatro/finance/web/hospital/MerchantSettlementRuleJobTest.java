/*
 * Exercises the settlement rule endpoints and the order-cost import through MockMvc for merchant
 * 9340001, checking both the JSON answers and the rows they leave. The update endpoint creates a
 * rule when the body has no id, and changes one when the test splices the saved id into the body.
 * The import answers with a data_task id, and the test polls that task before reading the
 * statement. clean removes the merchant's rules, the seeded statement and the import's task before
 * and after each test.
 */
package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;

import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A hospital merchant's settlement rule is saved per report type and channel, listed with its payment
 * ratio (100 - fee ratio), changed, and a second rule for the same type and channel is refused; an order-cost
 * import replaces a checked statement's fee in its payable and receivable amounts.
 */
@ProgramTest
class MerchantSettlementRuleJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Running before and after each test keeps an aborted run from leaving a rule that would trip
     * the duplicate check in the next test.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM stm_merchant_rules WHERE merchant_id = 9340001");
        jdbc.update("DELETE FROM so_financial_statements WHERE id = 9430001");
        // The import's task row is found by file name, because its id is only known from the
        // response.
        jdbc.update("DELETE FROM data_task WHERE file_name = 'x43-order-cost.xlsx'");
    }

    /**
     * Asserts HTTP 200 only. Refusals such as a duplicate rule still answer 200 with code "-1" in
     * the body.
     */
    private ResultActions call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    @Test
    void aRuleIsSavedListedWithItsPaymentRatioAndChanged() throws Exception {
        // A fee ratio of 6 is the value the list is expected to turn into a payment ratio of 94.
        String rule = "{\"merchantId\":9340001,\"settlementType\":1,\"channelCode\":\"110103\",\"settlementMethod\":1,"
                + "\"settlementSource\":1,\"merchantPaymentFreeRatio\":6,\"platformServiceRatio\":2,\"platformServiceSource\":1}";
        call("/stmMerchantRules/update", rule).andExpect(jsonPath("$.code").value("0"));
        // queryForObject fails unless exactly one rule was created.
        Long id = jdbc.queryForObject("SELECT id FROM stm_merchant_rules WHERE merchant_id = 9340001", Long.class);

        // paymentRatio is 100 - 6 = 94.
        call("/stmMerchantRules/listPage", "{\"merchantId\":9340001}")
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].paymentRatio").value(94));

        // Inserting "id":<id>, right after the opening brace turns the body into an update of the
        // saved rule, with the fee ratio changed from 6 to 8.
        call("/stmMerchantRules/update", rule.replace("{", "{\"id\":" + id + ",").replace("\"merchantPaymentFreeRatio\":6", "\"merchantPaymentFreeRatio\":8"))
                .andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT merchant_payment_free_ratio FROM stm_merchant_rules WHERE id = ?", Integer.class, id))
                .isEqualTo(8);

        // Posting the first body again, without an id, is a second rule for the same type and
        // channel. It must be refused with code "-1" and the duplicate message, and the count
        // stays 1.
        call("/stmMerchantRules/update", rule).andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("该商家渠道的规则已存在"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM stm_merchant_rules WHERE merchant_id = 9340001", Integer.class)).isEqualTo(1);
    }

    @Test
    void changingARulesReportTypeUpdatesThatRule() throws Exception {
        // No ratio fields are set, because this test only changes the report type.
        String rule = "{\"merchantId\":9340001,\"settlementType\":1,\"channelCode\":\"110103\",\"settlementMethod\":1,\"settlementSource\":1}";
        call("/stmMerchantRules/update", rule).andExpect(jsonPath("$.code").value("0"));
        Long id = jdbc.queryForObject("SELECT id FROM stm_merchant_rules WHERE merchant_id = 9340001", Long.class);

        call("/stmMerchantRules/update", rule.replace("{", "{\"id\":" + id + ",").replace("\"settlementType\":1", "\"settlementType\":2"))
                .andExpect(jsonPath("$.code").value("0"));
        // The single row keeps its id and now has type 2, so the rule was changed in place and not
        // added as a second one.
        assertThat(jdbc.queryForList("SELECT CONCAT(id, ' ', settlement_type) FROM stm_merchant_rules WHERE merchant_id = 9340001",
                String.class)).containsExactly(id + " 2");
    }

    @Test
    void anImportedOrderCostReplacesTheStatementsFeeInItsAmounts() throws Exception {
        // Seeds a checked statement with fee 5, payable 80 and receivable 20. The import changes
        // these three amounts.
        jdbc.update("INSERT INTO so_financial_statements (id, company_id, is_deleted, order_code, type, check_flag, settlement_method, merchant_id,"
                + " sys_source, amount, merchant_prescription_note_free, merchant_payable_amount, merchant_receivable_amount)"
                + " VALUES (9430001, 2915, 0, 'X43-LA', 0, 1, 2, 9340001, '110103', 100, 5, 80, 20)");
        byte[] file;
        // Builds the workbook in memory, with a header row of column names and one data row for
        // the seeded order. The fee is written as the text "8".
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet("Sheet1");
            sheet.createRow(0).createCell(0).setCellValue("orderCode");
            sheet.getRow(0).createCell(1).setCellValue("merchantPrescriptionNoteFree");
            sheet.createRow(1).createCell(0).setCellValue("X43-LA");
            sheet.getRow(1).createCell(1).setCellValue("8");
            book.write(out);
            file = out.toByteArray();
        }
        // The part must be named "file". The file name matches the one clean deletes by.
        String answer = mvc.perform(multipart("/soFinancialStatements/importOrderCost").file(new MockMultipartFile("file", "x43-order-cost.xlsx",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", file))).andReturn().getResponse().getContentAsString();
        // $.data holds the id of the data_task that tracks the import.
        long task = ((Number) JsonPath.read(answer, "$.data")).longValue();
        Integer state = 1;
        // Waits while the task is at status 1, polling up to 100 times at 200 ms, about 20 seconds
        // in all. If it never leaves that status, the loop ends and the checks below fail.
        for (int i = 0; i < 100 && state == 1; i++) {
            Thread.sleep(200);
            state = jdbc.queryForObject("SELECT status FROM data_task WHERE id = ?", Integer.class, task);
        }
        // A success_count of 1 means the single data row was applied.
        assertThat(jdbc.queryForObject("SELECT success_count FROM data_task WHERE id = ?", Integer.class, task)).isEqualTo(1);
        // fee 5 becomes 8: payable 80 + 5 - 8, receivable 20 - 5 + 8
        Map<String, Object> row = jdbc.queryForMap("SELECT merchant_prescription_note_free, merchant_payable_amount, merchant_receivable_amount,"
                + " import_sign FROM so_financial_statements WHERE id = 9430001");
        assertThat((BigDecimal) row.get("merchant_prescription_note_free")).isEqualByComparingTo("8");
        assertThat((BigDecimal) row.get("merchant_payable_amount")).isEqualByComparingTo("77");
        assertThat((BigDecimal) row.get("merchant_receivable_amount")).isEqualByComparingTo("23");
        // The import also sets import_sign to 1 on the row it changed.
        assertThat(row.get("import_sign")).isEqualTo(1);
    }

    @Test
    void aRuleWithoutTypeChannelOrMerchantIsRefused() throws Exception {
        // settlementType is @NotNull on the DTO: the validation refuses the request before the controller
        mvc.perform(post("/stmMerchantRules/update").contentType(MediaType.APPLICATION_JSON)
                .content("{\"merchantId\":9340001,\"channelCode\":\"110103\"}")).andExpect(status().isBadRequest());
        // A missing channel passes request validation but is refused in the body, with code "-1"
        // and the channel message.
        call("/stmMerchantRules/update", "{\"merchantId\":9340001,\"settlementType\":1}")
                .andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.message").value("渠道不能为空"));
        // A list request without merchantId is refused the same way.
        call("/stmMerchantRules/listPage", "{}").andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.message").value("商家id不能为空"));
        // None of the three refused requests stored a rule.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM stm_merchant_rules WHERE merchant_id = 9340001", Integer.class)).isZero();
    }
}
