/*
 * Builds a two-row xlsx in memory and uploads it to the commission-detail import for channel
 * 210001 and store 9350401. It then checks the stored row, the list and count endpoints and an
 * export, all in one test. A check rule supplies the store name and order flag, and one ERP order
 * row makes only the first data row's parent order known. Import and export both run as async data
 * tasks: they are polled through ChannelTestSupport, and both are deleted in the finally block
 * whatever happens.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.web.support.ProgramTest;

import com.jayway.jsonpath.JsonPath;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Customer commission order details of a Tmall (210001) store are imported from an xlsx (only rows
 * whose parent order the ERP knows), then listed, counted and exported.
 */
@ProgramTest
class CustomerCommissionJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Runs before and after each test so the fixed ids 9350401 are free at the start, and so that
     * rows imported by a failed test are removed.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM channel_check_rule WHERE id = 9350401");
        jdbc.update("DELETE FROM erp_k_ordermt_tmall WHERE id = 9350401");
        jdbc.update("DELETE FROM customer_commission_order_detail_tmall WHERE store_id = 9350401");
    }

    /**
     * Every cell is written as a string, so amounts and timestamps reach the importer as text, and
     * row 0 carries the field names the importer maps by. The bytes are taken before
     * try-with-resources closes the workbook and the stream.
     */
    private static byte[] xlsx(String[][] cells) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            XSSFSheet sheet = book.createSheet();
            for (int r = 0; r < cells.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < cells[r].length; c++) {
                    row.createCell(c).setCellValue(cells[r][c]);
                }
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    @Test
    void detailsAreImportedListedCountedAndExported() throws Exception {
        jdbc.update("INSERT INTO channel_check_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, erp_flag, status, account_period)"
                + " VALUES (9350401, 2915, '210001', '天猫', 9350401, 'H35-T', 'H35天猫店', 'H35T', 1, 1)");
        // The ERP order H35-TB-P1 carries order flag H35T, which equals the check rule's erp_flag.
        // It is the parent order that the first data row names in outOrderCode.
        jdbc.update("INSERT INTO erp_k_ordermt_tmall (id, platform_order_number, order_flag, dates) VALUES (9350401, 'H35-TB-P1', 'H35T', '2025-03-01 00:00:00')");

        // The second data row names parent H35-TB-PX, which has no ERP order, and it leaves
        // serviceRate empty. Only the first row is expected to be stored.
        byte[] file = xlsx(new String[][]{
                {"accountExpenditureTime", "commissionCreateTime", "productName", "actualTransactionPrice", "transactionNum", "commission", "serviceRate", "serviceFee", "outOrderCode", "tbOrderCode", "nickname"},
                {"2025-03-05 10:00:00", "2025-03-04 10:00:00", "H35商品", "99.00", "1", "5.00", "0.05", "0.50", "H35-TB-P1", "H35-TB-C1", "taobaoss215"},
                {"2025-03-05 11:00:00", "2025-03-04 11:00:00", "H35商品", "10.00", "1", "1.00", "", "0.10", "H35-TB-PX", "H35-TB-C2", "taobaoss215"}});
        String answer = mvc.perform(multipart("/commissionOrderDetail/import")
                        .file(new MockMultipartFile("file", "commission.xlsx", "application/octet-stream", file))
                        .param("channelCode", "210001").param("storeId", "9350401"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        long importTask = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        // Starts at -1 so that the finally block can always call deleteTask. If the test stops
        // before the export, that delete matches no task row.
        long exportTask = -1;
        try {
            Map<String, Object> task = ChannelTestSupport.awaitTask(jdbc, importTask);
            // The row without a known parent order is reported in the task's failed_rows rather
            // than failing the whole import.
            assertThat(String.valueOf(task.get("failed_rows"))).contains("近6个月订单中不存在");
            List<Map<String, Object>> stored = jdbc.queryForList(
                    "SELECT tb_order_code, commission, service_rate, service_fee, store_name FROM customer_commission_order_detail_tmall WHERE store_id = 9350401");
            // Only the row whose parent order exists is kept, and its store_name comes from the
            // check rule, not from the file.
            assertThat(stored).hasSize(1);
            assertThat(stored.get(0)).containsEntry("tb_order_code", "H35-TB-C1").containsEntry("store_name", "H35天猫店");
            // Sign handling, from the file values: commission 5.00 is stored as -5 and service fee
            // 0.50 as -0.50, while the service rate 0.05 keeps its sign.
            assertThat((BigDecimal) stored.get(0).get("commission")).isEqualByComparingTo("-5");
            assertThat((BigDecimal) stored.get(0).get("service_rate")).isEqualByComparingTo("0.05");
            assertThat((BigDecimal) stored.get(0).get("service_fee")).isEqualByComparingTo("-0.50");

            // Filters by channel, store and parent order code with no time range, and this
            // narrower query is accepted.
            String query = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210001\",\"storeId\":9350401,\"outOrderCode\":\"H35-TB-P1\"}}";
            mvc.perform(post("/commissionOrderDetail/list").contentType(MediaType.APPLICATION_JSON).content(query))
                    .andExpect(jsonPath("$.data[0].tbOrderCode", is("H35-TB-C1")));
            mvc.perform(post("/commissionOrderDetail/count").contentType(MediaType.APPLICATION_JSON).content(query))
                    .andExpect(jsonPath("$.data", is(1)));
            // With only the channel code, the list is refused with a required-time message, unlike
            // the store-and-order query above.
            mvc.perform(post("/commissionOrderDetail/list").contentType(MediaType.APPLICATION_JSON)
                            .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210001\"}}"))
                    .andExpect(jsonPath("$.message", is(" 时间必填项不能为空！")));

            // The export filter is the same store for March 2025. The stored row must fall inside
            // this range for its child order code to appear in the file.
            String exported = mvc.perform(post("/commissionOrderDetail/export").contentType(MediaType.APPLICATION_JSON)
                            .content("{\"filters\":{\"channelCode\":\"210001\",\"storeId\":9350401,\"startTime\":\"2025-03-01 00:00:00\",\"endTime\":\"2025-03-31 00:00:00\"}}"))
                    .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
            exportTask = ((Number) JsonPath.read(exported, "$.data.id")).longValue();
            assertThat(ChannelTestSupport.readXlsx(ChannelTestSupport.awaitTask(jdbc, exportTask)).toString()).contains("H35-TB-C1");
        } finally {
            // Removes the import task, and the export task when one was started, even after a
            // failed assertion.
            ChannelTestSupport.deleteTask(jdbc, importTask);
            ChannelTestSupport.deleteTask(jdbc, exportTask);
        }
    }
}
