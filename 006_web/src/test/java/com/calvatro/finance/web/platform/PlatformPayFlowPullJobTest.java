/*
 * Seeds one company rule with an Alipay account (platform type 1) and a WeChat account (platform
 * type 2). Each test runs the flow pull instruction for one account and day through XxlJobTrigger,
 * then reads the stored rows back from platform_actual_pay_flow. The expected trade numbers, order
 * numbers and amounts are those the stubbed gateway serves. rules() calls clean() before
 * inserting, and clean also runs after each test, so the fixed-id inserts never meet leftovers
 * from an earlier run.
 */
package com.calvatro.finance.web.platform;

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
 * The platform job's flow pull (platformBaseTask, instruction platformPayFlowBillPull) fetches a merchant
 * account's day bill from the payment gateway (stubs PopRemoteController, soa/pop.json), the Alipay account log
 * through its download link and the WeChat fund flow as text, and stores the rows as platform pay flows.
 */
@ProgramTest
class PlatformPayFlowPullJobTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    @AfterEach
    void clean() {
        // Flows are stored under the account's merchant number, so both merchant numbers are
        // cleared.
        jdbc.update("DELETE FROM platform_actual_pay_flow WHERE merchant_account_no IN ('K2-PMCH', '1600009350902')");
        jdbc.update("DELETE FROM platform_account_bookkeeping_rule WHERE id IN (9350901, 9350902)");
        jdbc.update("DELETE FROM company_bookkeeping_base_rule WHERE id = 9350901");
        // Removes the task_log rows the job runs write, matched by either merchant number in their
        // content.
        jdbc.update("DELETE FROM task_log WHERE content LIKE '%K2-PMCH%' OR content LIKE '%1600009350902%'");
        jdbc.update("DELETE FROM actual_file_record WHERE merchant_account_no = 'K2-PMCH'");
    }

    @BeforeEach
    void rules() {
        clean();
        // The company rule goes in first because both account rules reference it through
        // ref_company_rule_id.
        jdbc.update("INSERT INTO company_bookkeeping_base_rule (id, company_id, eas_company_code, company_name) VALUES (9350901, 2915, 'K2EAS', 'K2公司')");
        // Each pull below passes the paymentPlatformType that matches its account's row here,
        // together with the account's merchant number.
        jdbc.update("INSERT INTO platform_account_bookkeeping_rule (id, company_id, payment_platform_type, payment_platform_name, merchant_account_no,"
                + " app_id, ref_company_rule_id, account_main_name, status, erp_flag, account_period) VALUES"
                + " (9350901, 2915, 1, '支付宝', 'K2-PMCH', '2021009350901', 9350901, 'K2主体', 1, '1', 1),"
                + " (9350902, 2915, 2, '微信', '1600009350902', 'K2WXAPP', 9350901, 'K2主体', 1, '1', 1)");
    }

    @Test
    void aMerchantAccountsAlipayAndWechatFlowsOfADayAreStored() throws Exception {
        // The Alipay pull for one day.
        new XxlJobTrigger(env).run("platformBaseTask", "paymentPlatformType=1&merchantAccountNo=K2-PMCH&date=2025-03-05&instruction=platformPayFlowBillPull");
        List<Map<String, Object>> alipay = jdbc.queryForList("SELECT trade_no, merchant_order_no, income_amount, pay_amount"
                + " FROM platform_actual_pay_flow WHERE merchant_account_no = 'K2-PMCH' ORDER BY trade_no");
        // Ordering by trade_no fixes the row order, which containsExactly relies on.
        assertThat(alipay).extracting(r -> r.get("trade_no")).containsExactly("K2P-T-0001", "K2P-T-0002");
        assertThat(alipay).extracting(r -> r.get("merchant_order_no")).containsExactly("K2P-BASE-0001", "K2P-OUT-0002");
        assertThat((BigDecimal) alipay.get(0).get("income_amount")).isEqualByComparingTo("210");
        // The payment side is stored as a negative amount, -10 here.
        assertThat((BigDecimal) alipay.get(1).get("pay_amount")).isEqualByComparingTo("-10");

        // The WeChat pull for the same day, under the WeChat account's own merchant number.
        new XxlJobTrigger(env).run("platformBaseTask", "paymentPlatformType=2&merchantAccountNo=1600009350902&date=2025-03-05"
                + "&instruction=platformPayFlowBillPull");
        List<Map<String, Object>> wechat = jdbc.queryForList("SELECT trade_no, stream_no, income_amount FROM platform_actual_pay_flow"
                + " WHERE merchant_account_no = '1600009350902'");
        // The fund flow yields exactly one row, identified by its stream number.
        assertThat(wechat).extracting(r -> r.get("stream_no")).containsExactly("K2PW-S-0001");
        assertThat((BigDecimal) wechat.get(0).get("income_amount")).isEqualByComparingTo("77");
    }

    @Test
    void aDayWithoutBillStoresNothing() throws Exception {
        // A day for which the stub holds no bill; the pull stores no row for the account.
        new XxlJobTrigger(env).run("platformBaseTask", "paymentPlatformType=1&merchantAccountNo=K2-PMCH&date=2025-03-04&instruction=platformPayFlowBillPull");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM platform_actual_pay_flow WHERE merchant_account_no = 'K2-PMCH'", Integer.class)).isZero();
    }
}
