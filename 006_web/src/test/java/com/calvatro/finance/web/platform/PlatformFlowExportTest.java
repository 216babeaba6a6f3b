/*
 * Checks the platform receipt flow export end to end. One flow is inserted, the export endpoint is
 * called with a merchant filter, and the task id in the response is passed to
 * ChannelTestSupport.awaitTask, whose result is read as a spreadsheet by readXlsx. The sheet's
 * header and data row are then checked against the inserted flow. The task is deleted in a finally
 * block, so it is removed whether the assertions pass or fail.
 */
package com.calvatro.finance.web.platform;

import com.calvatro.finance.web.channel.ChannelTestSupport;
import com.calvatro.finance.web.support.ProgramTest;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The platform receipt flow export writes the flows of the merchant account as a receipt flow sheet.
 */
@ProgramTest
class PlatformFlowExportTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // Only the one fixed-id flow is removed here; the export task is deleted by the test
        // itself.
        jdbc.update("DELETE FROM platform_actual_pay_flow WHERE id = 9555701");
    }

    @Test
    void theFlowsAreExportedWithTheirColumns() throws Exception {
        jdbc.update("INSERT INTO platform_actual_pay_flow (id, company_id, merchant_account_no, platform_type, order_code, out_order_code, income_amount,"
                + " pay_amount, entry_time, business_type_enum, billing_type_enum, stream_no) VALUES"
                + " (9555701, 2915, 'S57-PMCH', 1, 'S57-PO-1', 'S57-PF-1', 66.6, 0, '2025-03-05 08:00:00', 1, 1, 'S57-PS-1')");
        String answer = mvc.perform(post("/platformActualPayFlow/export").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"filters\":{\"merchantAccountNo\":\"S57-PMCH\"}}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // The id is read through Number because JsonPath can hand back an Integer or a Long
        // depending on the value's size.
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            List<List<String>> rows = ChannelTestSupport.readXlsx(ChannelTestSupport.awaitTask(jdbc, taskId));
            // Two rows: the header and the single inserted flow, since no other flow carries
            // merchant S57-PMCH.
            assertThat(rows).hasSize(2);
            // The header starts with the platform and merchant number columns, includes the stream
            // number and income columns, and leaves out the internal id column.
            assertThat(rows.get(0)).startsWith("支付平台", "商户号").contains("支付流水号", "收入").doesNotContain("id");
            // Platform type 1 is written as its platform name, followed by the merchant number;
            // the out order code and stream number appear among the row's cells.
            assertThat(rows.get(1)).startsWith("支付宝", "S57-PMCH").contains("S57-PF-1", "S57-PS-1");
        } finally {
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }
}
