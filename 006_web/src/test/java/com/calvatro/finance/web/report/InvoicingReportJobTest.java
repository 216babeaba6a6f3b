package com.calvatro.finance.web.report;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * J32, J34: the invoicing and distributor report pages refuse a request without its paging or with a bad
 * period in their own words, and the manual rebuild triggers check their dates first.
 */
@ProgramTest
class InvoicingReportJobTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void theProductInvoicingPageNeedsItsPaging() throws Exception {
        mvc.perform(post("/mpInvoicingRep/queryInvoicingTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"obj\":{}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("查询参数缺失"));
    }

    @Test
    void theSupplierDailyRebuildRefusesMoreThanFortyDays() throws Exception {
        mvc.perform(get("/jobHelp/supplierRepJob").param("startExecuteDate", "2020-01-01").param("endExecuteDate", "2020-03-01"))
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("非法参数"));
        mvc.perform(get("/jobHelp/supplierRepJob").param("startExecuteDate", "2020/01/01").param("endExecuteDate", "2020/01/02"))
                .andExpect(jsonPath("$.code").value("20002"));
    }

    @Test
    void theDistributorMonthReportChecksItsMonth() throws Exception {
        mvc.perform(post("/distributorPayReport/excuteDistributorJob").param("month", "2020-13-01"))
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("日期输入格式不正确！！"));
        mvc.perform(post("/distributorPayReport/queryDistributorPayMonthTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"reportDate\":0}}"))
                .andExpect(jsonPath("$.code").value("0"));
        mvc.perform(post("/distributorPayReport/queryDistributorPayMonthTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"obj\":{}}"))
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("系统异常"));
    }
}
