package com.calvatro.finance.web.channel;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.Together;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.BEFORE_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Reviewing a JD store settlement bill writes its bookkeeping lines as one voucher to the accounting
 * system (the SOAP client against the replacement served by the program): a balanced voucher is taken and the
 * bill is reviewed with its voucher number; an unbalanced or incomplete one is refused and the bill records
 * the system's answer as review failed. Bills of one channel and month reviewed together, or
 * after another bill of that month, get different numbers.
 */
@ProgramTest
@Sql(scripts = {ChannelSettlementVoucherJobTest.CLEAN, "classpath:data/channel/settlement-voucher.sql"}, executionPhase = BEFORE_TEST_METHOD)
@Sql(scripts = ChannelSettlementVoucherJobTest.CLEAN, executionPhase = AFTER_TEST_METHOD)
class ChannelSettlementVoucherJobTest {

    static final String CLEAN = "classpath:data/channel/settlement-voucher-clean.sql";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /** Reviews the bill through its endpoint and waits (at most ~20 s) for the async voucher write to log its end. */
    private Map<String, Object> review(long id) throws Exception {
        mvc.perform(post("/channel/settlementBill/reviewBill").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":" + id + ",\"channelCode\":\"210008\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data", is(true)));
        for (int i = 0; i < 100 && jdbc.queryForObject("SELECT COUNT(*) FROM sys_config_log WHERE ref_id = ? AND status = 1",
                Integer.class, id) > 0; i++) {
            Thread.sleep(200);
        }
        return jdbc.queryForMap("SELECT b.check_status, b.voucher_no, b.error_msg, l.status log_status, l.error_msg log_error"
                + " FROM channel_settlement_bill_jd b JOIN sys_config_log l ON l.ref_id = b.id WHERE b.id = ?", id);
    }

    @Test
    void aBalancedVoucherIsTakenAndTheBillIsReviewedWithItsNumber() throws Exception {
        Map<String, Object> bill = review(9551001L);

        // reviewed (2), the first voucher number of the channel's July 2024 (kingdee.voucherNo 0500 + 1), log success (2)
        assertThat(bill.get("check_status")).as(String.valueOf(bill.get("error_msg"))).isEqualTo(2);
        assertThat(bill.get("voucher_no")).isEqualTo("0501");
        assertThat(bill.get("error_msg")).isNull();
        assertThat(bill.get("log_status")).isEqualTo(2);
    }

    @Test
    void billsOfOneMonthReviewedTogetherGetDifferentVoucherNumbers() throws Exception {
        // a bill of the same month reviewed earlier, today, holds the month's first number
        jdbc.update("INSERT INTO channel_settlement_bill_jd (id, company_id, code, channel_code, store_id, bill_month, generate_status, check_status, voucher_no,"
                + " check_time) VALUES (9551006, 2915, 'K55-SB-6', '210008', 9551002, '2024-10-01', 2, 2, '0501', NOW())");
        Together.answers(mvc, post("/channel/settlementBill/reviewBill").contentType(MediaType.APPLICATION_JSON).content("{\"id\":9551004,\"channelCode\":\"210008\"}"),
                post("/channel/settlementBill/reviewBill").contentType(MediaType.APPLICATION_JSON).content("{\"id\":9551005,\"channelCode\":\"210008\"}"));
        String reviewed = "SELECT COUNT(*) FROM channel_settlement_bill_jd WHERE id IN (9551004, 9551005) AND check_status = 2";
        for (int i = 0; i < 100 && jdbc.queryForObject(reviewed, Integer.class) < 2; i++) {
            Thread.sleep(200);
        }
        assertThat(jdbc.queryForList("SELECT voucher_no FROM channel_settlement_bill_jd WHERE id IN (9551004, 9551005, 9551006)", String.class))
                .hasSize(3).doesNotContainNull().doesNotHaveDuplicates();
    }

    @Test
    void anUnbalancedOrIncompleteVoucherIsRefusedAndTheBillFailsWithTheAnswer() throws Exception {
        // debit 100 against credit 80: refused for the whole voucher, from its first row
        Map<String, Object> unbalanced = review(9551002L);
        assertThat(unbalanced.get("check_status")).isEqualTo(3);
        assertThat(unbalanced.get("voucher_no")).isNull();
        assertThat(unbalanced.get("error_msg")).isEqualTo("数据起始行1, 组织K55EAS, 期间202408, 原凭证号0501: 借贷不平衡：借方合计100.000000，贷方合计80.000000");
        assertThat(unbalanced.get("log_status")).isEqualTo(3);
        assertThat(unbalanced.get("log_error")).isEqualTo(unbalanced.get("error_msg"));

        // the credit line has no subject: refused at its row and column
        Map<String, Object> incomplete = review(9551003L);
        assertThat(incomplete.get("check_status")).isEqualTo(3);
        assertThat(incomplete.get("error_msg")).isEqualTo("数据行2, 数据列accountNumber: 不能为空");
        assertThat(incomplete.get("log_status")).isEqualTo(3);
    }
}
