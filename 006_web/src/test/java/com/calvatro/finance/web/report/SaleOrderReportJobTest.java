/*
 * Drives the sale-order endpoints through MockMvc over rows seeded by a class-level SQL script; it
 * and its clean-up script run around every test method. One test follows an order through its
 * life: list, read, start an asynchronous export and poll the task table until it leaves status 1,
 * open the file it wrote, then delete. The others read an item's order header, add an item
 * together with its header, and download report exports. The sheet helper turns those xlsx bytes
 * into rows of cell strings.
 */
package com.calvatro.finance.web.report;

import com.calvatro.finance.web.support.ProgramTest;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.Sql.ExecutionPhase;
import org.springframework.test.web.servlet.MockMvc;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The original sale orders are paged, read, exported to an xlsx by the async export and deleted; the order
 * report exports carry the orders' columns.
 */
@ProgramTest
@Sql("/data/report/fin-so.sql")
@Sql(scripts = "/data/report/fin-so-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
class SaleOrderReportJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void theOrdersArePagedReadExportedAndDeleted() throws Exception {
        // These pages page with page, limit, filters and sorts. Sorted by orderCode ascending,
        // H33-FS1 is the first of the two orders from source H33SRC.
        mvc.perform(post("/finSo/listPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"page\":1,\"limit\":10,\"filters\":{\"sysSource\":\"H33SRC\"},\"sorts\":[{\"field\":\"orderCode\",\"asc\":true}]}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.data[0].orderCode").value("H33-FS1"))
                .andExpect(jsonPath("$.data[0].orderAmount").value(88.5))
                // status and payment texts from the code table (finance.codes ORDER_STATUS, PAY_METHOD)
                .andExpect(jsonPath("$.data[0].orderStatusStr").value("已支付"))
                .andExpect(jsonPath("$.data[0].orderPaymentTypeStr").value("网上支付"));
        // The id goes as a plain request parameter.
        mvc.perform(get("/finSo/getById").param("id", "9330302"))
                .andExpect(jsonPath("$.data.orderCode").value("H33-FS2"))
                .andExpect(jsonPath("$.data.userName").value("Buyer B"));

        // The export answers at once with a task id; the file is written later.
        String answer = mvc.perform(post("/finSo/exportData").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"filters\":{\"sysSource\":\"H33SRC\"}}"))
                .andExpect(jsonPath("$.code").value("0"))
                .andReturn().getResponse().getContentAsString();
        // The greedy leading .* takes the last "id" in the body, and since . does not match line
        // breaks the body must be on one line.
        long taskId = Long.parseLong(answer.replaceAll(".*\"id\":(\\d+).*", "$1"));
        Map<String, Object> task = null;
        // Polls up to 100 times at 200 ms, about 20 seconds, while the status is 1; any other
        // status ends the wait.
        for (int i = 0; i < 100; i++) {
            task = jdbc.queryForMap("SELECT status, file_path, success_count FROM data_task WHERE id = ?", taskId);
            // Comparing from the Integer side keeps a null status from being unboxed.
            if (!Integer.valueOf(1).equals(task.get("status"))) {
                break;
            }
            Thread.sleep(200);
        }
        // A task still at status 1 after the wait fails here.
        assertThat(task.get("status")).isEqualTo(2);
        // The file is opened from the path stored on the task row.
        try (Workbook book = WorkbookFactory.create(new File((String) task.get("file_path")))) {
            Sheet sheet = book.getSheetAt(0);
            // getLastRowNum is zero-based: 2 means the title row and two orders.
            assertThat(sheet.getLastRowNum()).isEqualTo(2);
            // newest first: the first order's exported coupon amount adds its share's referral amount, 3 + 2
            List<String> titles = new ArrayList<>();
            // Maps column titles to indexes, so the checks do not depend on column order.
            sheet.getRow(0).forEach(c -> titles.add(c.toString()));
            assertThat(sheet.getRow(2).getCell(titles.indexOf("orderCode")).toString()).isEqualTo("H33-FS1");
            assertThat(new BigDecimal(sheet.getRow(2).getCell(titles.indexOf("orderPaidByCoupon")).toString())).isEqualByComparingTo("5");
        }

        // Deletes by a JSON array of ids; the count below filters on is_deleted = 0, and one of
        // the two orders remains.
        mvc.perform(post("/finSo/delete").contentType(MediaType.APPLICATION_JSON).content("[9330301]"))
                .andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_so WHERE order_code LIKE 'H33-FS%' AND is_deleted = 0", Integer.class)).isEqualTo(1);
        // no ids: refused before anything is deleted
        mvc.perform(post("/finSo/delete").contentType(MediaType.APPLICATION_JSON).content("null"))
                .andExpect(status().isBadRequest());
        // The count is unchanged at 1 after the refused call.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_so WHERE order_code LIKE 'H33-FS%' AND is_deleted = 0", Integer.class)).isEqualTo(1);
    }

    @Test
    void theOrderOfAnItemIsReadWithAllItsColumns() throws Exception {
        // Looked up by order code, not by id.
        mvc.perform(get("/finSoItem/getFinSo").param("orderCode", "H33-FS2"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.userName").value("Buyer B"))
                .andExpect(jsonPath("$.data.orderAmount").value(12.0));
    }

    @Test
    void anItemAddedWithItsOrderHeaderStoresTheHeader() throws Exception {
        // The nested finSo object carries the header fields; adding the item also writes a fin_so
        // row for H33-FS9.
        mvc.perform(post("/finSoItem/add").contentType(MediaType.APPLICATION_JSON).content("{\"orderCode\":\"H33-FS9\",\"productCname\":\"H33 item\","
                        + "\"productItemNum\":1,\"productItemAmount\":51,\"finSo\":{\"userName\":\"Buyer H6\",\"orderAmount\":51}}"))
                .andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> header = jdbc.queryForMap("SELECT user_name, order_amount FROM fin_so WHERE order_code = 'H33-FS9'");
        assertThat(header.get("user_name")).isEqualTo("Buyer H6");
        assertThat((BigDecimal) header.get("order_amount")).isEqualByComparingTo("51");
        // The item list returns the header's userName alongside the item.
        mvc.perform(post("/finSoItem/listPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"page\":1,\"limit\":10,\"filters\":{\"orderCode\":\"H33-FS9\"}}"))
                .andExpect(jsonPath("$.data[0].userName").value("Buyer H6"));
    }

    /**
     * Downloads an export with the filter URL-encoded in queryContent, expects HTTP 200 and
     * returns each row of the first sheet as strings, title row included. Row iteration skips
     * cells that do not exist, so a blank cell shifts the indexes after it.
     */
    private List<List<String>> sheet(String url, String filter) throws Exception {
        byte[] xlsx = mvc.perform(get(url).param("queryContent", URLEncoder.encode(filter, "UTF-8")))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        List<List<String>> rows = new ArrayList<>();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            book.getSheetAt(0).forEach(r -> {
                List<String> cells = new ArrayList<>();
                r.forEach(c -> cells.add(c.toString()));
                rows.add(cells);
            });
        }
        return rows;
    }

    @Test
    void theReportExportsCarryTheOrderColumnsFromTheOrders() throws Exception {
        // the order report, filtered by its order code
        List<List<String>> orders = sheet("/repSoAction/exportRepSoList", "{\"orderCode\":\"H33-FS1\"}");
        // The title row and the single matching order.
        assertThat(orders).hasSize(2);
        List<String> order = orders.get(1);
        assertThat(order.get(0)).isEqualTo("H33-FS1");
        // Columns 2 to 4 are merchant, store and order time; column 1 is not checked.
        assertThat(order.subList(2, 5)).containsExactly("Merchant H33", "Store H33", "2020-05-01 10:00:00");
        assertThat(new BigDecimal(order.get(5))).isEqualByComparingTo("88.5");
        assertThat(order.get(6)).isEqualTo("Buyer A");
        assertThat(order.subList(8, 10)).containsExactly("网上支付", "已支付");
        // Column 10 only needs to hold some value.
        assertThat(order.get(10)).isNotEmpty();

        // the order sale report of the merchant: product total, discount and the sale after it
        List<List<String>> sales = sheet("/saleReport/exportOrderSaleReport", "{\"merchantId\":933301}");
        // The title row, one more row, then the H33-FS1 line at index 2.
        assertThat(sales).hasSize(3);
        List<String> sale = sales.get(2);
        assertThat(sale.get(1)).isEqualTo("H33-FS1");
        assertThat(new BigDecimal(sale.get(3))).isEqualByComparingTo("933401");
        assertThat(sale.get(7)).isEqualTo("2020-05-01 10:00:00");
        // Product total 90 less the discount of 1.5 gives the sale of 88.5, the order amount seen
        // on the list page.
        assertThat(new BigDecimal(sale.get(9))).isEqualByComparingTo("90");
        assertThat(new BigDecimal(sale.get(10))).isEqualByComparingTo("1.5");
        assertThat(new BigDecimal(sale.get(11))).isEqualByComparingTo("88.5");
    }

    @Test
    void theSupplierSettleReportExportsTheLinesOfEveryChosenMerchant() throws Exception {
        // Two items for two merchants, inserted here rather than by the seed script.
        jdbc.update("INSERT INTO fin_so_item (id, company_id, order_code, merchant_id, code, product_item_num, product_item_amount) VALUES"
                + " (9330311, 2915, 'H33-FS1', 933301, 'H33P1', 1, 88.5), (9330312, 2915, 'H33-FS3', 933302, 'H33P2', 2, 20)");
        List<List<String>> lines = sheet("/saleReport/exportMerchantSettleReport", "{\"merchantIds\":[933301,933302]}");
        // The title plus one line per chosen merchant; containsExactlyInAnyOrder also rules out
        // any extra line.
        assertThat(lines).extracting(r -> r.get(0)).containsExactlyInAnyOrder("蓝海子单号", "H33-FS1", "H33-FS3");
        // no merchant chosen: an error status, not an empty file
        mvc.perform(get("/saleReport/exportMerchantSettleReport").param("queryContent", "{}")).andExpect(status().isBadRequest());
    }
}
