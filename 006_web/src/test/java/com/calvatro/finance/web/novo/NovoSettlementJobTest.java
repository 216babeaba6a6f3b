/*
 * Drives the settlement-bill screens through MockMvc and the exposed NovoBillService over real
 * HTTP with TestRestTemplate, then checks the results directly in the database with JdbcTemplate.
 * The class-level Sql scripts wipe and reseed bill 9360601 (code NSB936-1, channel CH936B) before
 * each test and wipe it again after, so each test starts from the same bill, which review accepts.
 * The first test is a sequence: list, review, service query, cancel, then service query again.
 * Each step reads the state the step before it left. The job-parameter test calls the chain
 * service bean directly, because its input is a plain query-style string and not an HTTP request.
 */
package com.calvatro.finance.web.novo;

import com.calvatro.finance.service.novo.NovoSettlementChainService;
import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.project.exception.VisibleException;
import com.jayway.jsonpath.JsonPath;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import static com.calvatro.finance.web.support.Refusals.assertRefused;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Novo settlement bills (the settlement job and its chain: JobExecutorTest): review writes the detail
 * file and opens the bill to the exposed NovoBillService, cancel closes it again; the review rules; the
 * job parameter rules of the settlement chains.
 */
@ProgramTest
@Sql({"/data/novo/novo-clean.sql", "/data/novo/novo-bill.sql"})
@Sql(scripts = "/data/novo/novo-clean.sql", executionPhase = AFTER_TEST_METHOD)
class NovoSettlementJobTest {

    // Request body naming the seeded bill by id, shared by the review and cancel calls.
    private static final String BILL = "{\"id\":9360601}";

    // Service request for channel CH936B's bills from the first to the last day of March 2001; the
    // seeded bill's month, 2001-03-01, falls inside this range.
    private static final String BILLS_OF_MARCH = "{\"data\":{\"channelCode\":\"CH936B\",\"startBillMonth\":\"2001-03-01\","
            + "\"endBillMonth\":\"2001-03-31\"}}";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private NovoSettlementChainService chainService;

    // Posts JSON through MockMvc, fails the test unless the status is 200, and decodes the body as
    // UTF-8 so that Chinese texts in it compare correctly.
    private String call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    // Unlike call, this goes over real HTTP to the running server and returns the whole response
    // without checking its status.
    private ResponseEntity<String> soa(String method, String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.postForEntity("/soa/NovoBillService/" + method, new HttpEntity<>(json, headers), String.class);
    }

    @Test
    void aReviewedBillGetsItsDetailFileAndIsServedToOtherSystems() throws Exception {
        // Before review the bill is listed and its detail row for order NV936-3 exists, yet the
        // service's March query returns an empty list.
        String page = call("/novo/settlementBill/list", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"settlementCode\":\"NSB936-1\"}}");
        assertThat((Integer) JsonPath.read(page, "$.total")).isEqualTo(1);
        String details = call("/novo/settlement/bills/detail/list", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"settlementCode\":\"NSB936-1\"}}");
        assertThat((String) JsonPath.read(details, "$.data[0].hysOrderCode")).isEqualTo("NV936-3");
        assertThat((List<?>) JsonPath.read(soa("querySettlementBillInfo", BILLS_OF_MARCH).getBody(), "$.data")).isEmpty();

        // An accepted review sets check_status to 2, stores admin as the reviewer, writes a CSV
        // detail file and adds one config log row.
        call("/novo/settlementBill/reviewBill", BILL);

        Map<String, Object> bill = jdbc.queryForMap("SELECT * FROM novo_settlement_bill WHERE id = 9360601");
        assertThat(bill.get("check_status")).isEqualTo(2);
        assertThat(bill.get("check_user")).isEqualTo("admin");
        String url = (String) bill.get("detail_file_url");
        assertThat(url).endsWith(".csv");
        // The stored URL may be either a file: URI or a plain path, so both forms are turned into
        // a File. The content is read as GBK, the encoding the file is expected to hold.
        File file = url.startsWith("file:") ? new File(URI.create(url)) : new File(url);
        assertThat(new String(java.nio.file.Files.readAllBytes(file.toPath()), "GBK")).contains("NV936-3");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_config_log WHERE ref_id = 9360601", Integer.class)).isEqualTo(1);

        // Once reviewed, the service answers code "0" with exactly this bill, and its detail query
        // returns the same file URL that is stored on the row.
        ResponseEntity<String> bills = soa("querySettlementBillInfo", BILLS_OF_MARCH);
        assertThat((String) JsonPath.read(bills.getBody(), "$.code")).isEqualTo("0");
        assertThat((List<String>) JsonPath.read(bills.getBody(), "$.data[*].code")).containsExactly("NSB936-1");
        assertThat((String) JsonPath.read(bills.getBody(), "$.data[0].billMonth")).isEqualTo("2001-03-01");
        ResponseEntity<String> detail = soa("querySettlementBillDetail", "{\"data\":{\"settlementCode\":\"NSB936-1\"}}");
        assertThat((String) JsonPath.read(detail.getBody(), "$.data")).isEqualTo(url);

        // Cancel puts check_status back to 0, and the service's detail query then answers with an
        // error message instead of the URL.
        call("/novo/settlementBill/cancelReviewBill", BILL);
        assertThat(jdbc.queryForObject("SELECT check_status FROM novo_settlement_bill WHERE id = 9360601", Integer.class)).isZero();
        ResponseEntity<String> closed = soa("querySettlementBillDetail", "{\"data\":{\"settlementCode\":\"NSB936-1\"}}");
        assertThat((String) JsonPath.read(closed.getBody(), "$.errorMessage")).isEqualTo("账单还未生成");
    }

    @Test
    void reviewNeedsAGeneratedBillThatIsNotReviewedAndCancelNeedsAReviewedOne() throws Exception {
        // On the fresh seed the bill is not reviewed, so cancel is refused; review of the unknown
        // id 9360699 is refused as well.
        assertRefused(() -> call("/novo/settlementBill/cancelReviewBill", BILL), "该账单已取消复核");
        assertRefused(() -> call("/novo/settlementBill/reviewBill", "{\"id\":9360699}"), "账单不存在");
        // With generate_status 3, review is refused as not yet generated. With generate_status 2
        // and check_status 1, it is refused as already in or past review.
        jdbc.update("UPDATE novo_settlement_bill SET generate_status = 3 WHERE id = 9360601");
        assertRefused(() -> call("/novo/settlementBill/reviewBill", BILL), "账单尚未生成成功，请稍后再试");
        jdbc.update("UPDATE novo_settlement_bill SET generate_status = 2, check_status = 1 WHERE id = 9360601");
        assertRefused(() -> call("/novo/settlementBill/reviewBill", BILL), "该账单复核中或已复核");
        // None of the refused calls wrote a config log row for the bill.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_config_log WHERE ref_id = 9360601", Integer.class)).isZero();
    }

    @Test
    void theJobParameterNamesKnownChainsOneDayOrARangeInOneMonthAndConfiguredStores() {
        // An empty parameter and an unknown chain name are refused first. A startDate without an
        // endDate is refused with a message starting with the parameter-error text.
        assertThatThrownBy(() -> chainService.generate("")).isInstanceOf(VisibleException.class).hasMessage("params或待执行链不能为空");
        assertThatThrownBy(() -> chainService.generate("chain=nope")).hasMessage("指定的待执行链不存在");
        assertThatThrownBy(() -> chainService.generate("chain=novoSettlement&startDate=2001-01-30"))
                .isInstanceOf(VisibleException.class).hasMessageStartingWith("参数错误");
        // A range must stay within one month (Jan 30 to Feb 2 fails) and end after its start (Jan
        // 30 to Jan 2 fails). A single day goes in "date", and a storeId with no matching bill
        // config is refused.
        assertThatThrownBy(() -> chainService.generate("chain=novoSettlement&startDate=2001-01-30&endDate=2001-02-02"))
                .hasMessageContaining("在同一个月份");
        assertThatThrownBy(() -> chainService.generate("chain=novoSettlement&startDate=2001-01-30&endDate=2001-01-02"))
                .hasMessageContaining("必须大于开始日期");
        assertThatThrownBy(() -> chainService.generate("chain=novoSettlement&date=2001-01-31&storeId=936099"))
                .hasMessage("没有符合条件的诺和生成结算单的店铺配置");
    }
}
