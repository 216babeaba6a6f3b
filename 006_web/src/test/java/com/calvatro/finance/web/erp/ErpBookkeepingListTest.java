/*
 * Inserts rows with fixed ids straight into erp_sale_out_bookkeeping_statistics and
 * supplier_check_info_config, then checks that the order-flag summary page totals only its own
 * grouping and that the supplier check-info list returns the inserted config. The same cleanup
 * runs before and after each test, so leftovers from an aborted run and this run's rows are both
 * removed.
 */
package com.calvatro.finance.web.erp;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A summary page of the sale-out bookkeeping bill totals its own grouping only; the supplier
 * check-info config list shows the configured rows.
 */
@ProgramTest
class ErpBookkeepingListTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // Deletes only the fixed ids inserted by these tests.
        jdbc.update("DELETE FROM erp_sale_out_bookkeeping_statistics WHERE id IN (9556501, 9556502)");
        jdbc.update("DELETE FROM supplier_check_info_config WHERE id = 9556701");
    }

    @Test
    void theOrderFlagPageTotalsItsOwnGroupingOnly() throws Exception {
        // the month's sale-out of 226 appears once per grouping of the statistics
        jdbc.update("INSERT INTO erp_sale_out_bookkeeping_statistics (id, company_id, bookkeeping_type, bookkeeping_business, bill_month, group_type,"
                + " order_flag, erp_billing_type, tax_rate, include_tax_amount) VALUES"
                + " (9556501, 2915, 1, 95, '2019-07-01', 3, 'S65F', NULL, NULL, 226),"
                + " (9556502, 2915, 1, 95, '2019-07-01', 4, NULL, 'S65药品', 13, 226)");
        // Both rows share the business and month but carry group_type 3 and 4. The page must
        // return only the group 3 row (S65F) and a total row of 226; summing both groups would
        // give 452.
        mvc.perform(post("/erp/bookkeeping/order-flag/page").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"bookkeepingBusiness\":95,\"billMonth\":\"2019-07-01\"}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data[*].orderFlag", contains("S65F", "合计")))
                .andExpect(jsonPath("$.data[*].includeTaxAmount", contains(226.0, 226.0)));
    }

    @Test
    void theSupplierCheckInfoListShowsTheConfiguredRows() throws Exception {
        jdbc.update("INSERT INTO supplier_check_info_config (id, company_id, bookkeeping_company_id, bookkeeping_company_name, supplier_code, supplier_name,"
                + " check_customer_code, check_customer_name) VALUES (9556701, 2915, 9556701, 'S67公司', 'S67SUP', 'S67供应商', 'S67KS', 'S67客商')");
        // A page size of 100 makes room for other configured rows. The inserted row is then picked
        // out by its id so its customer name can be checked.
        mvc.perform(post("/purchase/bookkeeping/supplier/check/info/config/list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":100,\"obj\":{}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data[*].supplierCode", hasItem("S67SUP")))
                .andExpect(jsonPath("$.data[?(@.id == 9556701)].checkCustomerName", contains("S67客商")));
    }
}
