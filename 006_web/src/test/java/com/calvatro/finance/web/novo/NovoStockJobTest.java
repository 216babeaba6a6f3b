/*
 * Exercises month-end surplus stock three ways: the stock screens through MockMvc, the
 * NovoBillService stock query over real HTTP, and the monthly job novoMonthSurplusStockTask run
 * through XxlJobTrigger. Results are read back from novo_month_surplus_stock and sys_config_log.
 * All test data belongs to store 936006. The clean method runs before and after every test and
 * deletes that store's stock, log and bill-config rows, plus any stock row dated April or May
 * 2001, the months the job is run for here. Stock rows are kept per month under the month's first
 * day, and both the add endpoint and the job's month parameter accept any day of that month. Setup
 * goes through the add and bulk-purchase config endpoints, not SQL scripts.
 */
package com.calvatro.finance.web.novo;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static com.calvatro.finance.web.support.Refusals.assertRefused;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Novo month-end surplus stock: a month's stock of a product is added by hand, changed with a logged
 * remark, listed, served through NovoBillService, and the monthly job keeps a month that already has
 * stock unless it is told to overwrite it, and otherwise takes the stock of the synced bulk-purchase
 * products from the ERP.
 */
@ProgramTest
class NovoStockJobTest {

    /**
     * Template for an add request. billDate and num are filled in by String.format, and num is
     * inserted unquoted, so values such as 5.9 or 0 can be used to test truncation and validation.
     */
    private static final String STOCK = "{\"storeId\":936006,\"storeName\":\"Novo store S\",\"channelCode\":\"CH936S\","
            + "\"channelName\":\"Novo channel S\",\"thirdMerchantProductCode\":\"TMP936\",\"billDate\":\"%s\",\"storeMpId\":936801,"
            + "\"storeMpName\":\"Product S\",\"num\":%s,\"remark\":\"counted\"}";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    /**
     * Log rows are deleted first because they are found through the stock ids that the next
     * statement removes.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM sys_config_log WHERE ref_id IN (SELECT id FROM novo_month_surplus_stock WHERE store_id = 936006)");
        jdbc.update("DELETE FROM novo_month_surplus_stock WHERE store_id = 936006 OR bill_date IN ('2001-04-01', '2001-05-01')");
        jdbc.update("DELETE FROM novo_bill_config WHERE store_id = 936006");
    }

    private String call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /**
     * Reads one column of the store's stock row. queryForObject throws unless exactly one row
     * matches, so this relies on each test adding at most one row for the store.
     */
    private Long stock(String column) {
        return jdbc.queryForObject("SELECT " + column + " FROM novo_month_surplus_stock WHERE store_id = 936006", Long.class);
    }

    @Test
    void aMonthsStockIsAddedChangedListedAndServed() throws Exception {
        // Adding 5.9 on 2001-04-15 stores num 5 and bill_date 2001-04-01, i.e. the fraction is
        // dropped and the day moves to the first of the month.
        call("/novo/settlement/stock/add", String.format(STOCK, "2001-04-15", "5.9"));
        assertThat(stock("num")).isEqualTo(5L);
        assertThat(jdbc.queryForObject("SELECT bill_date FROM novo_month_surplus_stock WHERE store_id = 936006", String.class))
                .startsWith("2001-04-01");
        Long id = stock("id");

        // After the modify with a new remark, the id has two log rows: one from the add and one
        // from the modify.
        call("/novo/settlement/stock/modify", "{\"id\":" + id + ",\"storeId\":936006,\"thirdMerchantProductCode\":\"TMP936\","
                + "\"billDate\":\"2001-04-01\",\"storeMpId\":936801,\"num\":7,\"remark\":\"recounted\"}");
        assertThat(stock("num")).isEqualTo(7L);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_config_log WHERE ref_id = ?", Integer.class, id)).isEqualTo(2);

        // The list query is given a mid-month day (the 15th) and still finds the April row for the
        // product.
        String page = call("/novo/settlement/stock/list", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"month\":\"2001-04-15\",\"storeMpId\":936801}}");
        assertThat(JsonPath.read(page, "$.data[0].num").toString()).isEqualTo("7");

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The service is queried by channel CH936S and month. The nums are compared as strings
        // because JsonPath may return any number type.
        String served = rest.postForEntity("/soa/NovoBillService/querySettlementStockInfo", new HttpEntity<>("{\"data\":{\"pageNum\":1,"
                + "\"pageSize\":10,\"channelCode\":\"CH936S\",\"month\":\"2001-04-15\"}}", headers), String.class).getBody();
        assertThat((String) JsonPath.read(served, "$.code")).isEqualTo("0");
        List<Object> nums = JsonPath.read(served, "$.data[*].num");
        assertThat(nums).extracting(Object::toString).containsExactly("7");
        assertThat((String) JsonPath.read(served, "$.data[0].thirdMerchantProductCode")).isEqualTo("TMP936");
    }

    @Test
    void stockIsAddedOnceForAPastMonthWithAPositiveNumberAndChangedOnlyToANewOne() throws Exception {
        // After one April add, the following are all refused: a second add on another April day, a
        // far-future month, a num of 0, a modify to the unchanged num 5, and a list query with no
        // month.
        call("/novo/settlement/stock/add", String.format(STOCK, "2001-04-15", "5"));
        assertRefused(() -> call("/novo/settlement/stock/add", String.format(STOCK, "2001-04-20", "3")), "该商品 ID 库存在该月份已存在，请勿重复添加");
        assertRefused(() -> call("/novo/settlement/stock/add", String.format(STOCK, "2099-01-10", "3")), "月份只能选择小于当月");
        assertRefused(() -> call("/novo/settlement/stock/add", String.format(STOCK, "2001-03-10", "0")), "新增保存必须是正整数");
        assertRefused(() -> call("/novo/settlement/stock/modify", "{\"id\":" + stock("id") + ",\"storeId\":936006,"
                + "\"thirdMerchantProductCode\":\"TMP936\",\"billDate\":\"2001-04-01\",\"storeMpId\":936801,\"num\":5,\"remark\":\"same\"}"), "新库存数量不能和原库存数量相同");
        assertRefused(() -> call("/novo/settlement/stock/list", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{}}"), "查询日期不能为空");
        // Only the first add left a row, so none of the refused calls changed the store's stock.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM novo_month_surplus_stock WHERE store_id = 936006", Integer.class)).isEqualTo(1);
    }

    @Test
    void theMonthlyJobKeepsAStoredMonthAndEmptiesItOnlyWhenToldToOverwrite() throws Exception {
        call("/novo/settlement/stock/add", String.format(STOCK, "2001-04-15", "5"));
        // The trigger runs a named job with a parameter string and returns the job's log text.
        XxlJobTrigger trigger = new XxlJobTrigger(env);

        // Without isOverWrite, the job leaves April's stored num at 5, and its log shows the end
        // line and no error line.
        String kept = trigger.run("novoMonthSurplusStockTask", "month=2001-04-20");
        assertThat(kept).contains("novoMonthSurplusStockTask end").doesNotContain("novoMonthSurplusStockTask error");
        assertThat(stock("num")).isEqualTo(5L);

        // With isOverWrite=true for CH936S, no active row (is_deleted = 0) remains for the store.
        // The check counts only active rows, so the old row may remain with a deleted mark.
        trigger.run("novoMonthSurplusStockTask", "month=2001-04-20&isOverWrite=true&channelCode=CH936S");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM novo_month_surplus_stock WHERE store_id = 936006 AND is_deleted = 0", Integer.class)).isZero();
    }

    @Test
    void anOverwriteForOneChannelKeepsTheMonthsStockOfOtherChannels() throws Exception {
        // This row is moved to channel CH936T and product 936809, so the overwrite limited to
        // CH936S must leave it active.
        call("/novo/settlement/stock/add", String.format(STOCK, "2001-04-15", "5").replace("CH936S", "CH936T").replace("936801", "936809"));
        new XxlJobTrigger(env).run("novoMonthSurplusStockTask", "month=2001-04-20&isOverWrite=true&channelCode=CH936S");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM novo_month_surplus_stock WHERE channel_code = 'CH936T' AND is_deleted = 0", Integer.class)).isEqualTo(1);
    }

    @Test
    void theMonthlyJobStoresTheErpStockOfEachSyncedBulkPurchaseProduct() throws Exception {
        // Bulk-purchase goods template. The product id, name letter, ERP product code and
        // isSyncStock are filled in, and the three products below differ only in those fields.
        String goods = "{\"channelCode\":\"CH936S\",\"channelName\":\"Novo channel S\",\"storeId\":936006,\"storeName\":\"Novo store S\","
                + "\"storeMpId\":%s,\"storeMpName\":\"Product %s\",\"thirdMerchantProductCode\":\"%s\",\"isBulkPurchase\":1,\"isSyncStock\":%s}";
        // Products 936802 and 936803 have isSyncStock 1, while 936804 has 2.
        call("/novo/config/bulk/purchase/goods/add", String.format(goods, 936802, "E", "ERP10002", 1));
        call("/novo/config/bulk/purchase/goods/add", String.format(goods, 936803, "U", "ERP19999", 1));
        call("/novo/config/bulk/purchase/goods/add", String.format(goods, 936804, "N", "ERP10001", 2));

        // The job for May yields a single row, for 936802/ERP10002 with num 35. Neither ERP19999
        // nor the non-synced ERP10001 gets a row.
        new XxlJobTrigger(env).run("novoMonthSurplusStockTask", "month=2001-05-20&channelCode=CH936S");

        List<Map<String, Object>> rows = jdbc.queryForList("SELECT id, store_mp_id, third_merchant_product_code, num, bill_date "
                + "FROM novo_month_surplus_stock WHERE store_id = 936006");
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("store_mp_id")).isEqualTo(936802L);
        assertThat(rows.get(0).get("third_merchant_product_code")).isEqualTo("ERP10002");
        assertThat(rows.get(0).get("num")).isEqualTo(35L);
        assertThat(rows.get(0).get("bill_date").toString()).startsWith("2001-05-01");
        // A job-written row also gets exactly one config log row, as a hand-added one does.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_config_log WHERE ref_id = ?", Integer.class, rows.get(0).get("id"))).isEqualTo(1);
    }
}
