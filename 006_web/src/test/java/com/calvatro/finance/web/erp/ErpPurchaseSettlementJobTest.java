package com.calvatro.finance.web.erp;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static com.calvatro.finance.web.support.Refusals.assertRefused;
import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.greaterThan;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * J66/J67: the ERP purchase bookkeeping configuration answers its dictionaries and refuses unknown config
 * types; the purchase settlement job (erpPurchaseSettlementTask) refuses a run without configuration and
 * writes no bill; the purchase settlement bill list answers.
 */
@ProgramTest
class ErpPurchaseSettlementJobTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private Environment env;

    @Test
    void bookkeepingConfigDictionariesAnswerAndUnknownTypesAreRefused() throws Exception {
        mvc.perform(get("/purchase/bookkeeping/business").param("type", "1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(greaterThan(0))));
        mvc.perform(get("/purchase/bookkeeping/supplier/type"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(greaterThan(0))));
        assertRefused(() -> mvc.perform(get("/purchase/bookkeeping/business").param("type", "9")), "配置类型不合法，仅支持：1-ERP采购入库记账,2-ERP采购退出记账,3-ERP采购退补价记账");
        assertRefused(() -> mvc.perform(post("/purchase/bookkeeping/range/config/list").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{}}")), "type 配置类型不能为空");
    }

    @Test
    void aPurchaseRunWithoutConfigurationWritesNoBill() throws Exception {
        new XxlJobTrigger(env).run("erpPurchaseSettlementTask", "chain=erpPurchaseAll&date=2019-05-31&businessCode=9");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM erp_purchase_settlement_bill WHERE bill_month = '2019-05-01'", Integer.class))
                .isZero();
        mvc.perform(post("/erp/purchase/settlementBill/list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"billMonthStart\":\"2019-05-01\",\"billMonthEnd\":\"2019-05-01\"}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.total").value(0));
    }
}
