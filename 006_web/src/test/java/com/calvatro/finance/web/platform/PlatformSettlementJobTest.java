/*
 * Exercises the platform settlement bill and receipt-flow endpoints over seeded rows, and drives
 * platformBaseTask through XxlJobTrigger for flow pulls and settlement runs. Fixture rows use the
 * merchant numbers H35-PMCH, H35-PMCH-n and H5-PMCH and the company rule ids 9350701 and 9550801.
 * clean deletes by those markers before and after each test. Where the result reaches the database
 * only after the call returns (concurrent reviews, againCreate), the test polls up to 100 times at
 * 100 ms, about ten seconds, before asserting. Unlike the rule test's helper, postJson here
 * asserts nothing, so each call states its own expected status.
 */
package com.calvatro.finance.web.platform;

import com.calvatro.finance.web.channel.ChannelTestSupport;
import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.Together;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.ResultActions;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Platform settlement bills (list, count, detail, review), platform receipt flows (list, count) and
 * the platform job (platformBaseTask) run through the executor: a run for a configured merchant account is
 * logged and finished, a run for an unconfigured one never starts; the month-end run bills pulled flows that have
 * no order code to merge by. Bills of one month reviewed together, or
 * after another bill of that month, get vouchers of different numbers.
 */
@ProgramTest
class PlatformSettlementJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    @BeforeEach
    @AfterEach
    void clean() {
        // The LIKE pattern covers the four concurrently reviewed accounts and the H35-PMCH-0 bill
        // inserted beside them.
        jdbc.update("DELETE FROM platform_settlement_bill WHERE merchant_account_no IN ('H35-PMCH', 'H5-PMCH') OR merchant_account_no LIKE 'H35-PMCH-%'");
        jdbc.update("DELETE FROM platform_actual_pay_flow WHERE merchant_account_no IN ('H35-PMCH', 'H5-PMCH')");
        jdbc.update("DELETE FROM platform_bookkeeping WHERE merchant_account_no IN ('H35-PMCH', 'H5-PMCH') OR merchant_account_no LIKE 'H35-PMCH-%'");
        jdbc.update("DELETE FROM platform_bookkeeping_business_statics WHERE merchant_account_no = 'H5-PMCH'");
        jdbc.update("DELETE FROM actual_file_record WHERE merchant_account_no = 'H5-PMCH'");
        // Removes the business channel rows that the payment-type edit in the month-end test
        // creates for rule 9550801.
        jdbc.update("DELETE FROM channel_bookkeeping_rule_business_channel WHERE rule_id = 9550801");
        jdbc.update("DELETE FROM platform_account_bookkeeping_rule WHERE merchant_account_no IN ('H35-PMCH', 'H35-PMCH-X', 'H5-PMCH') OR merchant_account_no LIKE 'H35-PMCH-%'");
        jdbc.update("DELETE FROM company_bookkeeping_base_rule WHERE id IN (9350701, 9550801)");
        jdbc.update("DELETE FROM task_log WHERE content LIKE '%H35-PMCH%' OR content LIKE '%H5-PMCH%'");
        // Removes config log rows referring to the bill ids the tests review: 9350701 and 9350702,
        // and 9350711 through 9350714.
        jdbc.update("DELETE FROM sys_config_log WHERE ref_id IN (9350701, 9350702) OR ref_id BETWEEN 9350711 AND 9350714");
    }

    /**
     * Returns the raw result without checking the status, so both success and refusal cases can
     * use it.
     */
    private ResultActions postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void billsAreListedDetailedAndReviewedAndFlowsListed() throws Exception {
        // Two bills. H35-PSB-1 is generated (generate_status 2), with income 200 and pay -50
        // giving a total of 150. H35-PSB-2 is still at generate_status 1.
        jdbc.update("INSERT INTO platform_settlement_bill (id, company_id, code, merchant_account_no, payment_platform_type, payment_platform_name,"
                + " bill_month, generate_status, check_status, income_amount, pay_amount, total_amount) VALUES"
                + " (9350701, 2915, 'H35-PSB-1', 'H35-PMCH', 1, '支付宝', '2025-03-01', 2, 0, 200, -50, 150),"
                + " (9350702, 2915, 'H35-PSB-2', 'H35-PMCH', 1, '支付宝', '2025-04-01', 1, 0, 0, 0, 0)");
        // The list is unfiltered and may hold other bills, so only membership is checked.
        postJson("/platform/settlementBill/list", "{}").andExpect(status().isOk())
                .andExpect(jsonPath("$.data[*].id", hasItem(9350701)));
        String detail = postJson("/platform/settlementBill/queryDetail", "{\"code\":\"H35-PSB-1\"}")
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertThat(detail).contains("H35-PMCH");

        // Review records the reviewing user, asserted as admin, and moves check_status off 0.
        postJson("/platform/settlementBill/reviewBill", "{\"id\":9350701}").andExpect(status().isOk());
        assertThat(jdbc.queryForMap("SELECT check_status, check_user FROM platform_settlement_bill WHERE id = 9350701"))
                .containsEntry("check_user", "admin");
        assertThat(jdbc.queryForObject("SELECT check_status FROM platform_settlement_bill WHERE id = 9350701", Integer.class)).isNotZero();

        // The bill still at generate_status 1 is refused both for detail and for review. An id
        // with no bill is refused with the missing-bill message.
        ChannelTestSupport.refused(mvc, post("/platform/settlementBill/queryDetail").contentType(MediaType.APPLICATION_JSON).content("{\"code\":\"H35-PSB-2\"}"),
                "详情未生成");
        ChannelTestSupport.refused(mvc, post("/platform/settlementBill/reviewBill").contentType(MediaType.APPLICATION_JSON).content("{\"id\":9350702}"),
                "账单尚未生成成功,稍后再试");
        ChannelTestSupport.refused(mvc, post("/platform/settlementBill/reviewBill").contentType(MediaType.APPLICATION_JSON).content("{\"id\":9350799}"),
                "账单不存在");

        // One flow inside the queried window, carrying an out order code the list must return.
        jdbc.update("INSERT INTO platform_actual_pay_flow (id, company_id, merchant_account_no, platform_type, order_code, out_order_code, income_amount,"
                + " pay_amount, entry_time, business_type_enum, billing_type_enum, stream_no) VALUES"
                + " (9350701, 2915, 'H35-PMCH', 1, 'H35-PO-1', 'H35-PF-1', 66.6, 0, '2025-03-05 08:00:00', 1, 1, 'H35-PS-1')");
        // Flow queries page through currentPage and itemsPerPage, and filter by merchant and a
        // start and end time inside obj.
        String query = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"merchantAccountNo\":\"H35-PMCH\",\"startTime\":\"2025-03-01\",\"endTime\":\"2025-03-10\"}}";
        postJson("/platformActualPayFlow/queryList", query)
                .andExpect(jsonPath("$.data[0].outOrderCode", is("H35-PF-1")));
        // The count endpoint returns a plain number in data: 1 for the single flow.
        postJson("/platformActualPayFlow/queryAliPayBillDetailCount", query).andExpect(jsonPath("$.data", is(1)));
        // Without start and end times the list answers with a message in the body; the status is
        // not checked. The expected text starts with a space.
        postJson("/platformActualPayFlow/queryList", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"merchantAccountNo\":\"H35-PMCH\"}}")
                .andExpect(jsonPath("$.message", is(" 时间必填项不能为空！")));
    }

    @Test
    void billsOfOneMonthReviewedTogetherGetDifferentVoucherNumbers() throws Exception {
        // The company rule carries a voucher type here, unlike the other fixtures, because
        // reviewing these bills produces vouchers.
        jdbc.update("INSERT INTO company_bookkeeping_base_rule (id, company_id, eas_company_code, voucher_type, company_name) VALUES (9350701, 2915, 'H35EAS', '记', 'H35公司')");
        RequestBuilder[] reviews = new RequestBuilder[4];
        for (int i = 1; i <= reviews.length; i++) {
            jdbc.update("INSERT INTO platform_account_bookkeeping_rule (id, company_id, payment_platform_type, payment_platform_name, merchant_account_no,"
                    + " app_id, ref_company_rule_id, account_main_name, status, erp_flag, account_period) VALUES (?, 2915, 1, '支付宝', ?, ?, 9350701, 'H35主体', 1, '1', 1)",
                    9350710 + i, "H35-PMCH-" + i, "H35APP" + i);
            jdbc.update("INSERT INTO platform_settlement_bill (id, company_id, code, merchant_account_no, payment_platform_type, payment_platform_name, account_main,"
                    + " bill_month, generate_status, check_status) VALUES (?, 2915, ?, ?, 1, '支付宝', 9350701, '2025-06-01', 2, 0)", 9350710 + i, "H35-PSB-1" + i, "H35-PMCH-" + i);
            jdbc.update("INSERT INTO platform_bookkeeping (id, company_id, settlement_bill_code, merchant_account_no, bill_month, amount, bookkeeping_subject_code,"
                    + " bookkeeping_direction, debit_amount, credit_amount, cash_type, voucher_abstract) VALUES"
                    + " (?, 2915, ?, ?, '2025-06-01', 10, '1002.01', 1, 10, NULL, 1, 'H35 回款'), (?, 2915, ?, ?, '2025-06-01', 10, '6001', 2, NULL, 10, NULL, 'H35 货款')",
                    9350720 + i, "H35-PSB-1" + i, "H35-PMCH-" + i, 9350730 + i, "H35-PSB-1" + i, "H35-PMCH-" + i);
            // The review requests are only built here; they are sent together further down, after
            // the earlier-reviewed bill exists.
            reviews[i - 1] = post("/platform/settlementBill/reviewBill").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + (9350710 + i) + "}");
        }

        // a bill of the same month reviewed earlier, today, holds the month's first number
        jdbc.update("INSERT INTO platform_settlement_bill (id, company_id, code, merchant_account_no, bill_month, generate_status, check_status, voucher_no,"
                + " check_time) VALUES (9350715, 2915, 'H35-PSB-15', 'H35-PMCH-0', '2025-06-01', 2, 2, '0501', NOW())");

        // Hands all four review requests to Together.answers at once.
        Together.answers(mvc, reviews);
        // The count includes the bill reviewed beforehand. The wait therefore continues while the
        // count is at most four and ends once all five are reviewed.
        String reviewed = "SELECT COUNT(*) FROM platform_settlement_bill WHERE merchant_account_no LIKE 'H35-PMCH-%' AND check_status = 2";
        for (int i = 0; i < 100 && jdbc.queryForObject(reviewed, Integer.class) <= reviews.length; i++) {
            Thread.sleep(100);
        }
        // Expects five voucher numbers: the four new ones plus '0501'. None is null and none
        // repeats, so two concurrent reviews drawing the same next number would fail here.
        assertThat(jdbc.queryForList("SELECT voucher_no FROM platform_settlement_bill WHERE merchant_account_no LIKE 'H35-PMCH-%'", String.class))
                .hasSize(reviews.length + 1).doesNotContainNull().doesNotHaveDuplicates();
    }

    @Test
    void theBillListKeepsToTheAskedAccountMonthAndStatus() throws Exception {
        // Three bills of one account: 9350702 differs only in month, and 9350703 only in check
        // status.
        jdbc.update("INSERT INTO platform_settlement_bill (id, company_id, code, merchant_account_no, bill_month, generate_status, check_status) VALUES"
                + " (9350701, 2915, 'H35-PSB-1', 'H35-PMCH', '2025-03-01', 2, 0), (9350702, 2915, 'H35-PSB-2', 'H35-PMCH', '2025-04-01', 2, 0),"
                + " (9350703, 2915, 'H35-PSB-3', 'H35-PMCH', '2025-03-01', 2, 1)");
        // Hamcrest contains matches the whole list, so only 9350701 may fit the account, month and
        // status 0.
        postJson("/platform/settlementBill/list", "{\"merchantAccountNo\":\"H35-PMCH\",\"billMonth\":\"2025-03\",\"checkStatus\":0}")
                .andExpect(jsonPath("$.data[*].id", contains(9350701)));
        // Without a status filter both bills of the month count: 9350701 and 9350703, giving 2.
        postJson("/platform/settlementBill/count", "{\"merchantAccountNo\":\"H35-PMCH\",\"billMonth\":\"2025-03\"}")
                .andExpect(jsonPath("$.data", is(2)));
    }

    @Test
    void theJobRunsForAConfiguredMerchantAccountOnly() throws Exception {
        jdbc.update("INSERT INTO company_bookkeeping_base_rule (id, company_id, eas_company_code, company_name) VALUES (9350701, 2915, 'H35EAS', 'H35公司')");
        jdbc.update("INSERT INTO platform_account_bookkeeping_rule (id, company_id, payment_platform_type, payment_platform_name, merchant_account_no, app_id,"
                + " ref_company_rule_id, account_main_name, status, erp_flag, account_period) VALUES"
                + " (9350701, 2915, 1, '支付宝', 'H35-PMCH', 'H35APP', 9350701, 'H35主体', 1, '1', 1)");

        new XxlJobTrigger(env).run("platformBaseTask",
                "paymentPlatformType=1&merchantAccountNo=H35-PMCH&date=2025-03-05&instruction=platformSettlement");
        // The trailing ampersand in the pattern keeps the later H35-PMCH-X run's logs from
        // matching.
        List<Map<String, Object>> logs = jdbc.queryForList("SELECT status, end_time FROM task_log WHERE content LIKE '%merchantAccountNo=H35-PMCH&%'");
        assertThat(logs).isNotEmpty();
        assertThat(logs).allSatisfy(log -> {
            // Every logged run ends with status 2 and an end time set.
            assertThat(log.get("status")).isEqualTo(2);
            assertThat(log.get("end_time")).isNotNull();
        });

        // An account with no rule, and no instruction parameter; no task_log row may mention it.
        new XxlJobTrigger(env).run("platformBaseTask",
                "paymentPlatformType=1&merchantAccountNo=H35-PMCH-X&date=2025-03-05");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM task_log WHERE content LIKE '%H35-PMCH-X%'", Integer.class)).isZero();
    }

    @Test
    void aRegenerationThatFailsKeepsTheBookkeepingOfTheBill() throws Exception {
        jdbc.update("INSERT INTO company_bookkeeping_base_rule (id, company_id, eas_company_code, company_name) VALUES (9350701, 2915, 'H35EAS', 'H35公司')");
        // An initial balance of 0 and a generated bill with one bookkeeping line of 10, but no
        // business-channel config for the account.
        jdbc.update("INSERT INTO platform_account_bookkeeping_rule (id, company_id, payment_platform_type, payment_platform_name, merchant_account_no, app_id,"
                + " ref_company_rule_id, account_main_name, status, erp_flag, account_period, init_balance) VALUES"
                + " (9350701, 2915, 1, '支付宝', 'H35-PMCH', 'H35APP', 9350701, 'H35主体', 1, '1', 1, 0)");
        jdbc.update("INSERT INTO platform_settlement_bill (id, company_id, code, merchant_account_no, payment_platform_type, payment_platform_name, account_main,"
                + " bill_month, generate_status, check_status) VALUES (9350701, 2915, 'H35-PSB-1', 'H35-PMCH', 1, '支付宝', 9350701, '2025-03-01', 2, 0)");
        jdbc.update("INSERT INTO platform_bookkeeping (id, company_id, settlement_bill_code, merchant_account_no, amount) VALUES (9350701, 2915, 'H35-PSB-1', 'H35-PMCH', 10)");

        // the account has no business-channel config, so the regeneration on the service's own thread fails
        postJson("/platform/settlementBill/againCreate", "{\"id\":9350701,\"merchantAccountNo\":\"H35-PMCH\"}").andExpect(status().isOk());
        // Polls until generate_status reaches 3, the state the assertions below expect after the
        // regeneration fails.
        for (int i = 0; i < 100 && jdbc.queryForObject("SELECT generate_status FROM platform_settlement_bill WHERE id = 9350701", Integer.class) != 3; i++) {
            Thread.sleep(100);
        }
        assertThat(jdbc.queryForObject("SELECT generate_status FROM platform_settlement_bill WHERE id = 9350701", Integer.class)).isEqualTo(3);
        // The bill's single earlier bookkeeping line is still there after the failed regeneration.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM platform_bookkeeping WHERE settlement_bill_code = 'H35-PSB-1'", Integer.class)).isEqualTo(1);
    }

    @Test
    void theMonthEndRunBillsPulledFlowsThatHaveNoOrderCode() throws Exception {
        // The company rule goes in first because the account rule references it.
        jdbc.update("INSERT INTO company_bookkeeping_base_rule (id, company_id, eas_company_code, company_name) VALUES (9550801, 2915, 'H5EAS', 'H5公司')");
        jdbc.update("INSERT INTO platform_account_bookkeeping_rule (id, company_id, payment_platform_type, payment_platform_name, merchant_account_no, app_id,"
                + " ref_company_rule_id, account_main_name, status, erp_flag, account_period) VALUES"
                + " (9550801, 2915, 1, '支付宝', 'H5-PMCH', '2021009350801', 9550801, 'H5主体', 1, '1', 1)");
        // payment type 1 (the one merged by order) takes the flows of business type 3
        postJson("/channelAccountingRuleConfig/rule/channel/payment/edit", "{\"ruleId\":9550801,\"ruleType\":2,\"channelPaymentType\":1,"
                + "\"channelPaymentTypeName\":\"货款回款及含税运费收入\",\"businessTypeList\":[{\"businessTypeEnum\":3,\"businessType\":\"交易\"}]}")
                .andExpect(status().isOk());
        // the Alipay account log of 2025-03-05 (soa/pop.json): 35 and 42, no order code
        new XxlJobTrigger(env).run("platformBaseTask",
                "paymentPlatformType=1&merchantAccountNo=H5-PMCH&date=2025-03-05&instruction=platformPayFlowBillPull");
        // Both pulled flows are stored without an order code, which is the case this test bills.
        assertThat(jdbc.queryForList("SELECT order_code FROM platform_actual_pay_flow WHERE merchant_account_no = 'H5-PMCH'", String.class))
                .hasSize(2).containsOnlyNulls();

        // A month-end settlement run with the bare history flag, given without a value.
        new XxlJobTrigger(env).run("platformBaseTask",
                "paymentPlatformType=1&merchantAccountNo=H5-PMCH&date=2025-03-31&instruction=platformSettlement&history");
        Map<String, Object> bill = jdbc.queryForMap("SELECT generate_status, total_amount FROM platform_settlement_bill"
                + " WHERE merchant_account_no = 'H5-PMCH' AND bill_month = '2025-03-01'");
        // The bill ends generated (status 2), with a total of 35 + 42 = 77 from the two pulled
        // flows.
        assertThat(bill.get("generate_status")).isEqualTo(2);
        assertThat((BigDecimal) bill.get("total_amount")).isEqualByComparingTo("77");

        // the account has no initial balance: regenerating the bill builds it anew all the same
        String billOfMarch = "SELECT generate_status FROM platform_settlement_bill WHERE merchant_account_no = 'H5-PMCH' AND bill_month = '2025-03-01'";
        Long id = jdbc.queryForObject("SELECT id FROM platform_settlement_bill WHERE merchant_account_no = 'H5-PMCH' AND bill_month = '2025-03-01'", Long.class);
        // Regeneration of the generated bill; this account's rule sets no initial balance.
        postJson("/platform/settlementBill/againCreate", "{\"id\":" + id + ",\"merchantAccountNo\":\"H5-PMCH\"}").andExpect(status().isOk());
        // Polls while the bill is still at generate_status 1.
        for (int i = 0; i < 100 && jdbc.queryForObject(billOfMarch, Integer.class) == 1; i++) {
            Thread.sleep(100);
        }
        assertThat(jdbc.queryForObject(billOfMarch, Integer.class)).isEqualTo(2);
        // The regenerated bill is back at status 2 and has bookkeeping lines again.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM platform_bookkeeping WHERE merchant_account_no = 'H5-PMCH'", Integer.class)).isPositive();
    }
}
