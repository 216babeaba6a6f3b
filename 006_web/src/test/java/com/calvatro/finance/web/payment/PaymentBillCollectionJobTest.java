/*
 * Runs three payment-bill jobs through XxlJobTrigger and checks the rows they write. The remote
 * sides are in-process replacements that keep their data as fastjson objects in memory. The tests
 * reach that data by reflection: the "data" field of the PopRemoteController bean, and the "root"
 * of the static PaymentRemote.DATA. Every record a test adds and every row the jobs write carries
 * an X1W-, X1O- or X1P- code, which is how the clean method finds and removes only this class's
 * data, both in the tables and in the remote arrays. The WeChat detail test adds nothing and
 * depends on detail data the replacement already holds.
 */
package com.calvatro.finance.web.payment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;
import com.calvatro.soa.remote.PopRemoteController;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import ody.soa.remote.PaymentRemote;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The daily payment-bill pulls: the WeChat detail job (chkWXFileTask) stores each day's WeChat fund flow of the
 * configured merchant as billing details, walking back from the given day; the extension-channel job
 * (chkOtherFileTask) stores yesterday's Alipay and WeChat bills of every configured source as reconciliation file
 * rows; the payment job (chkPaymentOrderTask) pulls the last days' pay records and gateway bills from the payment
 * system and checks them against each other. The last two always work on yesterday, so their remote data of
 * yesterday is added to the replacements' data for the test (and taken out after it).
 */
@ProgramTest
class PaymentBillCollectionJobTest {

    /**
     * All remote records below are stamped with this date in their bill and time fields, so the
     * jobs find them as yesterday's data.
     */
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    @Autowired
    private PopRemoteController pop;

    /**
     * Runs both before and after each test, so leftovers from an aborted run are also removed. The
     * remote arrays are pruned in place with removeIf, because the replacements keep reading the
     * same array objects.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM wx_billing_details WHERE wx_journal_number LIKE 'X1W-%'");
        jdbc.update("DELETE FROM reconciliation_file WHERE zfb_trade_no LIKE 'X1O-%'");
        jdbc.update("DELETE FROM chk_payment_order WHERE trans_no LIKE 'X1P-%'");
        jdbc.update("DELETE FROM chk_payment_order_bill WHERE transaction_no LIKE 'X1P-%'");
        jdbc.update("DELETE FROM chk_payment_order_result WHERE transaction_no LIKE 'X1P-%'");
        // Pop bills are matched on their whole JSON text because the X1O- codes sit inside the
        // nested rows, not at the top level.
        remoteRecords(ReflectionTestUtils.getField(pop, "data"), "bills").removeIf(b -> ((JSONObject) b).toJSONString().contains("X1O-"));
        remoteRecords(paymentData(), "payInfos").removeIf(p -> ((JSONObject) p).getString("no").startsWith("X1P-"));
        remoteRecords(paymentData(), "accountBills").removeIf(b -> ((JSONObject) b).getString("tradeNo").startsWith("X1P-"));
    }

    /** The records of one kind a replacement holds in memory (its data root). */
    private static JSONArray remoteRecords(Object root, String kind) {
        return ((JSONObject) root).getJSONArray(kind);
    }

    /**
     * DATA is static, so getField is given the class; its "root" is the JSONObject that
     * remoteRecords reads the payInfos and accountBills arrays from.
     */
    private static Object paymentData() {
        return ReflectionTestUtils.getField(ReflectionTestUtils.getField(PaymentRemote.class, "DATA"), "root");
    }

    @Test
    void wechatDetailsOfTheDaysBackFromTheDateAreStored() throws Exception {
        // The day parameter makes the job walk back from the date. The log shows the start day had
        // no bill, so the stored X1W rows come from the other days covered.
        String log = new XxlJobTrigger(env).run("chkWXFileTask", "date=2025-03-11&day=2");
        assertThat(log).contains("今日无账单"); // 2025-03-11 has no bill
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT wx_journal_number, business_name, data_type, order_amount, service_charge,"
                + " rate, outward_order_code, order_code, merchant_number FROM wx_billing_details WHERE wx_journal_number LIKE 'X1W-%'"
                + " ORDER BY wx_journal_number");
        assertThat(rows).extracting(r -> r.get("wx_journal_number")).containsExactly("X1W-S-0001", "X1W-S-0002");
        // The two rows have data_type 1 and 2 and both have merchant number "2". For the first
        // row, a fee of 0.30 on an amount of 50 fits the rate stored as text: 50 × 0.006 = 0.30.
        assertThat(rows).extracting(r -> r.get("data_type")).containsExactly(1, 2);
        assertThat(rows).extracting(r -> r.get("merchant_number")).containsOnly("2");
        assertThat((BigDecimal) rows.get(0).get("order_amount")).isEqualByComparingTo("50");
        assertThat((BigDecimal) rows.get(0).get("service_charge")).isEqualByComparingTo("0.30");
        assertThat(rows.get(0).get("rate")).isEqualTo("0.600%");
        assertThat(rows.get(0).get("order_code")).isEqualTo("SO240101000001"); // found by its outward code
        // The second row gets no order_code, so no order is found for it.
        assertThat(rows.get(1).get("order_code")).isNull();
    }

    @Test
    void yesterdaysAlipayAndWechatBillsOfTheSourcesAreStored() throws Exception {
        JSONArray bills = remoteRecords(ReflectionTestUtils.getField(pop, "data"), "bills");
        // One Alipay bill for source 5 and one WeChat bill for source 9, each dated yesterday with
        // a single row.
        bills.add(JSON.parseObject("{\"platform\":\"ALIPAY\",\"source\":\"5\",\"billType\":\"signcustomer\",\"billDate\":\"" + YESTERDAY
                + "\",\"rows\":[{\"tradeNo\":\"X1O-T-0001\",\"streamNo\":\"X1O-S-0001\",\"merchantOrderNo\":\"X1O-OUT-0001\",\"time\":\""
                + YESTERDAY + " 09:00:00\",\"income\":\"30.00\",\"pay\":\"0.00\",\"balance\":\"130.00\",\"type\":\"在线支付\"}]}"));
        bills.add(JSON.parseObject("{\"platform\":\"WXPAY\",\"source\":\"9\",\"billType\":\"Basic\",\"billDate\":\"" + YESTERDAY
                + "\",\"rows\":[{\"time\":\"" + YESTERDAY + " 10:00:00\",\"tradeNo\":\"X1O-WT-0001\",\"streamNo\":\"X1O-WS-0001\","
                + "\"name\":\"交易\",\"type\":\"交易\",\"direction\":\"收入\",\"amount\":\"40.00\",\"balance\":\"140.00\",\"remark\":\"无\","
                + "\"voucherNo\":\"X1O-WOUT-0001\"}]}"));

        new XxlJobTrigger(env).run("chkOtherFileTask", "");
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT zfb_trade_no, merchant_account_no, income_amount FROM reconciliation_file"
                + " WHERE zfb_trade_no LIKE 'X1O-%' ORDER BY zfb_trade_no");
        // Each source becomes the row's merchant_account_no. zfb_trade_no holds the Alipay tradeNo
        // but the WeChat streamNo (X1O-WS-0001), not the WeChat tradeNo.
        assertThat(rows).extracting(r -> r.get("zfb_trade_no")).containsExactly("X1O-T-0001", "X1O-WS-0001");
        assertThat(rows).extracting(r -> r.get("merchant_account_no")).containsExactly("5", "9");
        assertThat((BigDecimal) rows.get(0).get("income_amount")).isEqualByComparingTo("30");
        assertThat((BigDecimal) rows.get(1).get("income_amount")).isEqualByComparingTo("40");
    }

    @Test
    void payRecordsAndGatewayBillsArePulledAndChecked() throws Exception {
        // Two pay records and three gateway bills. T-1 agrees at 10.00, T-2 differs (20.00 paid
        // against 19.00 billed), and T-3 has a bill but no pay record.
        JSONArray payInfos = remoteRecords(paymentData(), "payInfos");
        JSONArray accountBills = remoteRecords(paymentData(), "accountBills");
        payInfos.add(payInfo("X1P-T-1", "10.00"));
        payInfos.add(payInfo("X1P-T-2", "20.00"));
        accountBills.add(accountBill("X1P-T-1", 1, "10.00"));
        accountBills.add(accountBill("X1P-T-2", 2, "19.00"));
        accountBills.add(accountBill("X1P-T-3", 1, "5.00"));

        new XxlJobTrigger(env).run("chkPaymentOrderTask", "");
        List<Map<String, Object>> orders = jdbc.queryForList("SELECT trans_no, order_code, pay_amount, payment_gateway, reconc_status"
                + " FROM chk_payment_order WHERE trans_no LIKE 'X1P-%' ORDER BY trans_no");
        assertThat(orders).extracting(r -> r.get("trans_no")).containsExactly("X1P-T-1", "X1P-T-2");
        // Pay amounts are stored in cents: 10.00 becomes 1000 and 20.00 becomes 2000. Only the two
        // pay records get chk_payment_order rows, with reconc_status 1 for the match and 2 for the
        // amount mismatch.
        assertThat(orders).extracting(r -> ((Number) r.get("pay_amount")).longValue()).containsExactly(1000L, 2000L);
        assertThat(orders).extracting(r -> r.get("reconc_status")).containsExactly(1, 2);
        List<Map<String, Object>> bills = jdbc.queryForList("SELECT transaction_no, payment_gateway, reconc_status"
                + " FROM chk_payment_order_bill WHERE transaction_no LIKE 'X1P-%' ORDER BY transaction_no");
        assertThat(bills).extracting(r -> r.get("payment_gateway")).containsExactly(1, 9, 1); // WeChat bills kept as gateway 9
        // Bills and results both carry 1, 2 and 3 in trade-number order. Only the results hold a
        // fail reason, and the matching T-1 has none.
        assertThat(bills).extracting(r -> r.get("reconc_status")).containsExactly(1, 2, 3);
        List<Map<String, Object>> results = jdbc.queryForList("SELECT transaction_no, payment_check_status, fail_reason"
                + " FROM chk_payment_order_result WHERE transaction_no LIKE 'X1P-%' ORDER BY transaction_no");
        assertThat(results).extracting(r -> r.get("payment_check_status")).containsExactly(1, 2, 3);
        assertThat(results).extracting(r -> r.get("fail_reason")).containsExactly(null, "金额不一致", "有实收无应收");
    }

    /**
     * Builds a pay record whose order codes derive from its number (SO-no and PO-no), on gateway 1
     * and merchant 1001, created and paid yesterday.
     */
    private static JSONObject payInfo(String no, String money) {
        return JSON.parseObject("{\"companyId\":2915,\"no\":\"" + no + "\",\"orderCode\":\"SO-" + no + "\",\"orderCodeInner\":\"PO-" + no
                + "\",\"paymentGateway\":1,\"merchantId\":1001,\"money\":" + money + ",\"createTime\":\"" + YESTERDAY
                + " 10:00:00\",\"rechargeTime\":\"" + YESTERDAY + " 10:00:05\"}");
    }

    /**
     * Builds a gateway bill whose merchantOutOrderNo, PO-tradeNo, equals the orderCodeInner of the
     * pay record with the same number, so such a pair shares both that code and the trade number.
     */
    private static JSONObject accountBill(String tradeNo, int gateway, String amount) {
        return JSON.parseObject("{\"companyId\":2915,\"gateway\":" + gateway + ",\"tradeNo\":\"" + tradeNo + "\",\"transactionType\":1,"
                + "\"merchantId\":1001,\"merchantOutOrderNo\":\"PO-" + tradeNo + "\",\"amount\":" + amount + ",\"billDate\":\"" + YESTERDAY
                + " 00:00:00\",\"transDate\":\"" + YESTERDAY + " 10:00:05\",\"createTime\":\"" + YESTERDAY + " 12:00:00\"}");
    }
}
