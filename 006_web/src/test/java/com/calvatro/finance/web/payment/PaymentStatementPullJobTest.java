/*
 * Runs the bill collection job through XxlJobTrigger with a query-string style parameter, then
 * reads reconciliation_file to see what was stored. Each run handles one date, a day count and one
 * source, and the source number ends up as every stored row's merchant_account_no. clean deletes
 * only the 'K2A-' and 'K2W-' rows the stubs produce, before and after each test.
 */
package com.calvatro.finance.web.payment;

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
 * The payment-statement collection job (chkMayiFileTask) fetches a day's bills of one source from the
 * payment gateway (stubs PopRemoteController, soa/pop.json): the Alipay account log (a zipped file behind a
 * link) and the WeChat fund flow (bill text) are stored as reconciliation file rows of that source.
 */
@ProgramTest
class PaymentStatementPullJobTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    @BeforeEach
    @AfterEach
    void clean() {
        // Both prefixes are cleared because the first test writes rows for two sources.
        jdbc.update("DELETE FROM reconciliation_file WHERE zfb_trade_no LIKE 'K2A-%' OR zfb_trade_no LIKE 'K2W-%'");
    }

    @Test
    void aDaysAlipayAndWechatBillsOfASourceAreStored() throws Exception {
        // source=4 loads the account-log bill, whose two rows are stored with the 'K2A-' prefix.
        new XxlJobTrigger(env).run("chkMayiFileTask", "date=2025-03-05&day=1&source=4");
        List<Map<String, Object>> alipay = jdbc.queryForList("SELECT zfb_trade_no, merchant_account_no, income_amount, pay_amount, billing_type"
                + " FROM reconciliation_file WHERE zfb_trade_no LIKE 'K2A-%' ORDER BY zfb_trade_no");
        assertThat(alipay).extracting(r -> r.get("zfb_trade_no")).containsExactly("K2A-T-0001", "K2A-T-0002");
        assertThat(alipay).extracting(r -> r.get("merchant_account_no")).containsOnly("4");
        assertThat(alipay).extracting(r -> r.get("billing_type")).containsExactly("在线支付", "服务费");
        // Income and payment sit in separate columns, and a payment is stored as a negative value:
        // the first row's income is 120 and the second row's payment is -1.20.
        assertThat((BigDecimal) alipay.get(0).get("income_amount")).isEqualByComparingTo("120");
        assertThat((BigDecimal) alipay.get(1).get("pay_amount")).isEqualByComparingTo("-1.20");

        // A second run for the same day with source=8 stores the fund-flow rows, which also carry
        // an outside number.
        new XxlJobTrigger(env).run("chkMayiFileTask", "date=2025-03-05&day=1&source=8");
        List<Map<String, Object>> wechat = jdbc.queryForList("SELECT zfb_trade_no, merchant_account_no, outside_no, income_amount, pay_amount"
                + " FROM reconciliation_file WHERE zfb_trade_no LIKE 'K2W-%' ORDER BY zfb_trade_no");
        assertThat(wechat).extracting(r -> r.get("zfb_trade_no")).containsExactly("K2W-S-0001", "K2W-S-0002");
        assertThat(wechat).extracting(r -> r.get("outside_no")).containsExactly("K2W-OUT-0001", "K2W-OUT-0002");
        assertThat(wechat).extracting(r -> r.get("merchant_account_no")).containsOnly("8");
        assertThat((BigDecimal) wechat.get(0).get("income_amount")).isEqualByComparingTo("50");
        assertThat((BigDecimal) wechat.get(1).get("pay_amount")).isEqualByComparingTo("-20");
    }

    @Test
    void aDayWithoutBillStoresNothing() throws Exception {
        // run returns the job's log text. Here that text names the missing bill and its source,
        // and the count of 'K2W-' rows stays zero.
        String log = new XxlJobTrigger(env).run("chkMayiFileTask", "date=2025-03-04&day=1&source=8");
        assertThat(log).contains("no Basic bill of 2025-03-04 for source 8");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM reconciliation_file WHERE zfb_trade_no LIKE 'K2W-%'", Integer.class)).isZero();
    }
}
