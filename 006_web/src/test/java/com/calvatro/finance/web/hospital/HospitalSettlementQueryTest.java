/*
 * Calls two settlement endpoints and checks their answers and stored rows. A doctor's income
 * details and their count are read for a check-time range, and changing the free-gift count of a
 * product settlement recalculates it and stores its formula. Seed data is loaded before each test
 * and cleared after it.
 */
package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A doctor's income details are read for a check-time range, and changing the free gifts of a
 * product settlement recalculates it and stores its formula.
 */
@ProgramTest
@Sql({"/data/hospital/settlement-queries-clean.sql", "/data/hospital/settlement-queries.sql"})
@Sql(scripts = "/data/hospital/settlement-queries-clean.sql", executionPhase = AFTER_TEST_METHOD)
class HospitalSettlementQueryTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void incomeDetailsAreReadForACheckTimeRange() throws Exception {
        // The range covers January 2024 for doctor S4TD. The seed data must give exactly one
        // income row of 100 in it.
        String range = "{\"page\":1,\"limit\":10,\"filters\":{\"doctorCode\":\"S4TD\",\"checkTime\":[\"2024-01-01\",\"2024-01-31\"]}}";
        mvc.perform(post("/stmDoctorM/getDoctorIncomeDetails").contentType(MediaType.APPLICATION_JSON).content(range))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].amount").value(100.0));
        // The count endpoint takes the same filter and must agree with the single row returned by
        // the list.
        mvc.perform(post("/stmDoctorM/getDoctorIncomeDetailsCount").contentType(MediaType.APPLICATION_JSON).content(range))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data").value(1));
    }

    @Test
    void freeGiftsRecalculateTheSettlementAndKeepItsFormula() throws Exception {
        // This endpoint takes request parameters rather than a JSON body.
        mvc.perform(post("/merchant/product/settlement/updateFreeGiveProductNum").param("settlementCode", "S4TSC1")
                .param("freeGiveProductNum", "3")).andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT free_give_product_num FROM fin_merchant_product_settlement WHERE settlement_code = 'S4TSC1'",
                Long.class)).isEqualTo(3L);
        // Only the start of the stored formula is checked.
        assertThat(jdbc.queryForObject("SELECT formula FROM fin_merchant_product_settlement WHERE settlement_code = 'S4TSC1'", String.class))
                .startsWith("beforeTargetNum.multiply(settlementPrice)");
    }
}
