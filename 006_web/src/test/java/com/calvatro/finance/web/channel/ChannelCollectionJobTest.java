/*
 * Seeds one month report, H35-MR-1, with three detail rows and checks the collection endpoints
 * built on it: list, count, sum, detail and three xlsx exports. Two detail rows are type 1, for
 * stores A and B, and one is type 2, for store A, so a type filter selects one side or the other.
 * Each export returns a task id. The export helper waits for the task, reads the file into rows of
 * cell text and deletes the task in finally. clean runs before and after every test, so the fixed
 * ids never clash.
 */
package com.calvatro.finance.web.channel;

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
import static org.hamcrest.Matchers.closeTo;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The channel collection statistics (month report with its store/business-type details) are listed
 * per type, counted, summed, shown in detail and exported.
 */
@ProgramTest
class ChannelCollectionJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // The report and its details are keyed by code and ref_code, so these two deletes cover
        // everything seed inserts.
        jdbc.update("DELETE FROM channel_month_report WHERE code = 'H35-MR-1'");
        jdbc.update("DELETE FROM channel_month_report_detail WHERE ref_code = 'H35-MR-1'");
    }

    private void seed() {
        // One report for channel 210008, with bill month March.
        jdbc.update("INSERT INTO channel_month_report (id, company_id, code, channel_code, channel_name, bill_month, end_date)"
                + " VALUES (9350301, 2915, 'H35-MR-1', '210008', '京东', '2025-03-01', '2025-03-31')");
        // Type-1 rows give 100 - 10 = 90 and 50 + 0 = 50. The type-2 row has pay -5 and total -5.
        // Every sum asserted below follows from these figures.
        jdbc.update("INSERT INTO channel_month_report_detail (id, company_id, ref_code, channel_code, channel_name, type, bill_month, business_type,"
                + " store_name, income_amount, pay_amount, total_amount) VALUES"
                + " (9350301, 2915, 'H35-MR-1', '210008', '京东', 1, '2025-03-01', '货款', 'H35店A', 100, -10, 90),"
                + " (9350302, 2915, 'H35-MR-1', '210008', '京东', 1, '2025-03-01', '货款', 'H35店B', 50, 0, 50),"
                + " (9350303, 2915, 'H35-MR-1', '210008', '京东', 2, '2025-03-01', '佣金', 'H35店A', 0, -5, -5)");
    }

    private String postJson(String path, String body) throws Exception {
        return mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post(path)
                .contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
    }

    @Test
    void theMonthReportIsListedPerTypeSummedDetailedAndExported() throws Exception {
        seed();
        // Filtering by type 1 gives one list row for the report, even though two type-1 store rows
        // exist.
        mvc.perform(post("/channel/collection/list").contentType(MediaType.APPLICATION_JSON).content("{\"refCode\":\"H35-MR-1\",\"type\":1}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].billMonth", org.hamcrest.Matchers.startsWith("2025-03-01")));
        // The count without a type still counts the single report.
        mvc.perform(post("/channel/collection/count").contentType(MediaType.APPLICATION_JSON).content("{\"refCode\":\"H35-MR-1\"}"))
                .andExpect(jsonPath("$.data", is(1)));
        // The unfiltered sum spans all three rows: total 90 + 50 - 5 = 135, income 100 + 50 + 0 =
        // 150. closeTo absorbs the amounts arriving as doubles.
        mvc.perform(post("/channel/collection/queryListSum").contentType(MediaType.APPLICATION_JSON).content("{\"refCode\":\"H35-MR-1\"}"))
                .andExpect(jsonPath("$.data.totalAmount", closeTo(135.0, 0.001)))
                .andExpect(jsonPath("$.data.incomeAmount", closeTo(150.0, 0.001)));
        // The type-1 detail lists the two store rows, with incomes 100 and 50 in either order.
        mvc.perform(post("/channel/collection/detail/list").contentType(MediaType.APPLICATION_JSON).content("{\"refCode\":\"H35-MR-1\",\"type\":1}"))
                .andExpect(jsonPath("$.data.info.billMonth", org.hamcrest.Matchers.startsWith("2025-03-01")))
                .andExpect(jsonPath("$.data.list[*].incomeAmount", org.hamcrest.Matchers.containsInAnyOrder(100.0, 50.0)));

        // Store export for type 1 only.
        String answer = postJson("/channel/collection/store/export", "{\"refCode\":\"H35-MR-1\",\"type\":1}");
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            List<List<String>> rows = ChannelTestSupport.readXlsx(ChannelTestSupport.awaitTask(jdbc, taskId));
            // the store rows of the report and their total
            assertThat(rows).anySatisfy(row -> assertThat(row).contains("合计", "150", "140"));
            // A row holding the total label with income 150 and total 140 is expected. -5 is
            // absent because the type-2 row is filtered out, and the text -10 does not contain -5.
            assertThat(rows.toString()).contains("100").contains("50").doesNotContain("-5");
        } finally {
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    /**
     * Starts an export, waits for its task and reads the file. The task is deleted in finally,
     * even if reading fails.
     */
    private List<List<String>> export(String path, String body) throws Exception {
        long taskId = ((Number) JsonPath.read(postJson(path, body), "$.data.id")).longValue();
        try {
            return ChannelTestSupport.readXlsx(ChannelTestSupport.awaitTask(jdbc, taskId));
        } finally {
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    @Test
    void theCostDetailIsCountedAndExportedAndTheReportListExported() throws Exception {
        seed();
        // On the cost side, the pay count for type 2 comes back as the string -5.000000, with six
        // decimals, not as a number.
        mvc.perform(post("/channel/collection/detail/count").contentType(MediaType.APPLICATION_JSON).content("{\"refCode\":\"H35-MR-1\",\"type\":2}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.payAmountCount", is("-5.000000")));
        // The cost export holds the type-2 business type and its -5.
        assertThat(export("/channel/collection/cost/export", "{\"refCode\":\"H35-MR-1\",\"type\":2}").toString()).contains("佣金").contains("-5");
        // The report list export, without a type, shows the month as 2025-03.
        assertThat(export("/channel/collection/list/export", "{\"refCode\":\"H35-MR-1\"}").toString()).contains("2025-03");
    }

    @Test
    void theListAndItsExportsCarryTheChannelsStoresAndSums() throws Exception {
        seed();
        // For type 1, the list row sums the store rows: income 150, pay -10 + 0 = -10, total 90 +
        // 50 = 140.
        mvc.perform(post("/channel/collection/list").contentType(MediaType.APPLICATION_JSON).content("{\"refCode\":\"H35-MR-1\",\"type\":1}"))
                .andExpect(jsonPath("$.data[0].type", is(1)))
                .andExpect(jsonPath("$.data[0].incomeAmount", closeTo(150.0, 0.001)))
                .andExpect(jsonPath("$.data[0].payAmount", closeTo(-10.0, 0.001)))
                .andExpect(jsonPath("$.data[0].totalAmount", closeTo(140.0, 0.001)));
        List<List<String>> stores = export("/channel/collection/store/export", "{\"refCode\":\"H35-MR-1\",\"type\":1}");
        // The header row must match column for column, in this exact order.
        assertThat(stores.get(0)).containsExactly("渠道", "店铺", "开始日期", "结束日期", "收入(元)", "支出(元)", "收支合计(元)");
        // Channel and store of each row are joined, so a single contains checks both stores.
        assertThat(stores).extracting(r -> r.get(0) + "/" + r.get(1)).contains("京东/H35店A", "京东/H35店B");
        List<List<String>> list = export("/channel/collection/list/export", "{\"refCode\":\"H35-MR-1\",\"type\":1}");
        assertThat(list.get(0)).contains("渠道", "收入(元)", "支出(元)", "收支合计(元)");
        // The first data row carries the channel, the month and the three type-1 sums.
        assertThat(list.get(1)).contains("京东", "2025-03", "150", "-10", "140");
    }
}
