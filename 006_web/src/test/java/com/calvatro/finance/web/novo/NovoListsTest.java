/*
 * Exercises three separate endpoints through MockMvc and checks their effect either in the JSON
 * response or directly in the tables. Each test uses its own store and row ids. clean runs before
 * and after each test and removes only those ids.
 */
package com.calvatro.finance.web.novo;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The Novo config store list shows the stores' order flag rows; the month-end stock's change log
 * lists the additions of a stock row; modifying an ERP sale-out row changes that row only.
 */
@ProgramTest
class NovoListsTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM novo_base_config WHERE store_id = 9556901");
        // Log rows are found through the stock row's id, so they must be deleted before the stock
        // row; in the other order the subquery would match nothing and the logs would stay.
        jdbc.update("DELETE FROM sys_config_log WHERE ref_id IN (SELECT id FROM novo_month_surplus_stock WHERE store_id = 9557001)");
        jdbc.update("DELETE FROM novo_month_surplus_stock WHERE store_id = 9557001");
        // The sale-out rows have fixed ids, so their log rows are removed by those ids directly.
        jdbc.update("DELETE FROM sys_config_log WHERE ref_id IN (9551201, 9551202)");
        jdbc.update("DELETE FROM erp_saleoutmt_novo WHERE id IN (9551201, 9551202)");
    }

    @Test
    void theStoreListShowsTheStoresOrderFlags() throws Exception {
        mvc.perform(post("/novo/config/erp/order/flag/add").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"channelCode\":\"CH969\",\"channelName\":\"S69渠道\",\"storeId\":9556901,\"storeName\":\"S69店\","
                                + "\"storeCode\":\"S969\",\"orderFlag\":\"S69F\"}"))
                .andExpect(status().isOk());
        // The list is filtered by the store code sent on add. Hamcrest contains matches the whole
        // array, so exactly one row must be listed.
        mvc.perform(post("/novo/config/store/list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"storeCode\":\"S969\"}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data[*].storeName", contains("S69店")))
                .andExpect(jsonPath("$.data[*].channelCode", contains("CH969")))
                .andExpect(jsonPath("$.data[*].channelName", contains("S69渠道")))
                .andExpect(jsonPath("$.data[*].orderFlag", contains("S69F")));
    }

    @Test
    void theStockChangeLogListsTheAddition() throws Exception {
        mvc.perform(post("/novo/settlement/stock/add").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"storeId\":9557001,\"storeName\":\"S70店\",\"channelCode\":\"CH970\",\"channelName\":\"S70渠道\","
                                + "\"thirdMerchantProductCode\":\"S70TMP\",\"billDate\":\"2001-04-15\",\"storeMpId\":9557001,"
                                + "\"storeMpName\":\"S70商品\",\"num\":5,\"remark\":\"counted\"}"))
                .andExpect(status().isOk());
        // queryForObject fails unless exactly one stock row exists for the store, so the add
        // created exactly one.
        Long id = jdbc.queryForObject("SELECT id FROM novo_month_surplus_stock WHERE store_id = 9557001", Long.class);
        // This list uses page, limit and filters, unlike the currentPage, itemsPerPage and obj of
        // the store list.
        mvc.perform(post("/novo/settlement/stock/log/list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"page\":1,\"limit\":10,\"filters\":{\"refId\":" + id + "}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data[*].content", contains("新增库存数量")))
                .andExpect(jsonPath("$.data[*].remark", contains("counted")));
    }

    @Test
    void modifyingASaleOutRowChangesThatRowOnly() throws Exception {
        // Two rows that share an order flag and a month, so a change leaking to the second row
        // would show.
        jdbc.update("INSERT INTO erp_saleoutmt_novo (id, order_flag, order_code, dates, fh_dates, sale_out_month) VALUES"
                + " (9551201, 'H5N', 'H5-N-1', '2001-04-10', '2001-04-10', '2001-04-01'),"
                + " (9551202, 'H5N', 'H5-N-2', '2001-04-11', '2001-04-11', '2001-04-01')");
        mvc.perform(post("/novo/erp/saleout/modify").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":9551201,\"saleOutMonth\":\"2001-05-01\",\"remark\":\"moved\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code", is("0")));
        // CONCAT packs id, month and remark into one string per row; IFNULL turns a null mt_remark
        // into '-', which shows that the second row kept no remark and its original month.
        assertThat(jdbc.queryForList("SELECT CONCAT(id, ' ', DATE(sale_out_month), ' ', IFNULL(mt_remark, '-')) FROM erp_saleoutmt_novo"
                + " WHERE id IN (9551201, 9551202) ORDER BY id", String.class))
                .containsExactly("9551201 2001-05-01 moved", "9551202 2001-04-01 -");
    }
}
