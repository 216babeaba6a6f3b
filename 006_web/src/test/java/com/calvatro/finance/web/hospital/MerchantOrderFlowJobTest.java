/*
 * Triggers the flow job for source 3 on two days and inspects the actual_pay_flow rows whose
 * stream_no starts with K2M-. The returned flows carry that prefix, and clean deletes it before
 * and after each test. The first day yields flows and is run a second time to show nothing is
 * stored twice. The second day has no bill, and the job must leave the table empty.
 */
package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The store order flow job (merchantOrderFlowTask) fetches a day's WeChat fund flow and Alipay account log
 * of one source from the payment gateway (stubs PopRemoteController, soa/pop.json) and stores them once as
 * merchant actual pay flows.
 */
@ProgramTest
class MerchantOrderFlowJobTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    @BeforeEach
    @AfterEach
    void clean() {
        // Deleting by prefix removes only the flows these tests produce.
        jdbc.update("DELETE FROM actual_pay_flow WHERE stream_no LIKE 'K2M-%'");
    }

    @Test
    void aDaysWechatAndAlipayFlowsAreStoredOnce() throws Exception {
        new XxlJobTrigger(env).run("merchantOrderFlowTask", "date=2025-03-06&day=1&source=3");
        List<Map<String, Object>> flows = jdbc.queryForList("SELECT stream_no, merchant_account_no, flow_type, platform_type, income_amount,"
                + " pay_amount FROM actual_pay_flow WHERE stream_no LIKE 'K2M-%' ORDER BY stream_no");
        // Sorting by stream_no puts the two K2M-AS rows at indexes 0 and 1 and the K2M-WS row at
        // index 2, which the amount checks rely on.
        assertThat(flows).extracting(r -> r.get("stream_no")).containsExactly("K2M-AS-0001", "K2M-AS-0002", "K2M-WS-0001");
        // The stored account number equals the source parameter, 3, as text.
        assertThat(flows).extracting(r -> r.get("merchant_account_no")).containsOnly("3");
        assertThat(flows).extracting(r -> r.get("flow_type")).containsOnly(1);
        assertThat((BigDecimal) flows.get(0).get("income_amount")).isEqualByComparingTo("88.50");
        // The second row's outgoing amount is kept as a negative pay_amount.
        assertThat((BigDecimal) flows.get(1).get("pay_amount")).isEqualByComparingTo("-8.50");
        assertThat((BigDecimal) flows.get(2).get("income_amount")).isEqualByComparingTo("66");

        // The same run again must leave the count at 3, with no duplicate flow rows.
        new XxlJobTrigger(env).run("merchantOrderFlowTask", "date=2025-03-06&day=1&source=3");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM actual_pay_flow WHERE stream_no LIKE 'K2M-%'", Integer.class)).isEqualTo(3);
    }

    @Test
    void aDayWithoutBillIsAnsweredWithTheGatewaysErrorAndStoresNothing() throws Exception {
        // run returns the job log. The gateway's error for the missing bill must appear in it.
        String log = new XxlJobTrigger(env).run("merchantOrderFlowTask", "date=2025-03-07&day=1&source=3");
        assertThat(log).contains("no Basic bill of 2025-03-07 for source 3");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM actual_pay_flow WHERE stream_no LIKE 'K2M-%'", Integer.class)).isZero();
    }
}
