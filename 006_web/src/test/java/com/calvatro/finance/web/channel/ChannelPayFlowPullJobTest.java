package com.calvatro.finance.web.channel;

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
 * J50: the channel job's flow pull (channelBaseTask, instruction pullChannelPayFlowBill) fetches a store's Alipay
 * account log of a day from the payment gateway (stubs PopRemoteController, soa/pop.json) for the store's app id,
 * stores the rows once as the channel's actual pay flows; the wallet pull
 * (instruction pullWalletFlow) reads a Kuaishou store's wallet records page by page.
 */
@ProgramTest
class ChannelPayFlowPullJobTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM channel_check_rule WHERE id IN (9350801, 9350811)");
        jdbc.update("DELETE FROM channel_check_rule_detail WHERE rule_id IN (9350801, 9350811)");
        jdbc.update("DELETE FROM channel_actual_flow_import_kuaishou WHERE store_id = 9350811");
        jdbc.update("DELETE FROM channel_actual_pay_flow_jd WHERE store_id = 9350801");
        jdbc.update("DELETE FROM channel_actual_pay_bill_jd WHERE store_id = 9350801");
        jdbc.update("DELETE FROM actual_file_record WHERE store_id = 9350801");
    }

    @BeforeEach
    void rule() {
        clean();
        jdbc.update("INSERT INTO channel_check_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, erp_flag, status,"
                + " account_period) VALUES (9350801, 2915, '210008', '京东', 9350801, 'K2-STORE', 'K2京东店', '1', 1, 1)");
        jdbc.update("INSERT INTO channel_check_rule_detail (id, company_id, rule_id, status, business_type, finance_type, collection_of_payment_type,"
                + " app_id, merchant_no) VALUES (9350801, 2915, 9350801, 1, '1', '1', 1, '2021009350801', 'K2-CMCH')");
    }

    @Test
    void aStoresAlipayFlowsOfADayAreStoredOnce() throws Exception {
        new XxlJobTrigger(env).run("channelBaseTask", "channelCode=210008&storeId=9350801&date=2025-03-05&instruction=pullChannelPayFlowBill");
        List<Map<String, Object>> flows = jdbc.queryForList("SELECT trade_no, merchant_account_no, store_name, income_amount"
                + " FROM channel_actual_pay_flow_jd WHERE store_id = 9350801 ORDER BY trade_no");
        assertThat(flows).extracting(r -> r.get("trade_no")).containsExactly("K2C-T-0001", "K2C-T-0002");
        assertThat(flows).extracting(r -> r.get("merchant_account_no")).containsOnly("2021009350801");
        assertThat(flows).extracting(r -> r.get("store_name")).containsOnly("K2京东店");
        assertThat((BigDecimal) flows.get(1).get("income_amount")).isEqualByComparingTo("42");
        // a second pull of the day stores nothing twice
        new XxlJobTrigger(env).run("channelBaseTask", "channelCode=210008&storeId=9350801&date=2025-03-05&instruction=pullChannelPayFlowBill");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_actual_pay_flow_jd WHERE store_id = 9350801", Integer.class)).isEqualTo(2);
    }

    @Test
    void aDayWithoutBillStoresNothing() throws Exception {
        new XxlJobTrigger(env).run("channelBaseTask", "channelCode=210008&storeId=9350801&date=2025-03-04&instruction=pullChannelPayFlowBill");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_actual_pay_flow_jd WHERE store_id = 9350801", Integer.class)).isZero();
    }

    @Test
    void aKuaishouStoresWalletRecordsOfADayAreReadPageByPageAndStored() throws Exception {
        jdbc.update("INSERT INTO channel_check_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, erp_flag, status,"
                + " account_period) VALUES (9350811, 2915, '1001690003', '快手B2C', 9350811, 'K2-KS', 'K2快手店', '1', 1, 1)");
        jdbc.update("INSERT INTO channel_check_rule_detail (id, company_id, rule_id, status, business_type, finance_type, collection_of_payment_type,"
                + " merchant_no) VALUES (9350811, 2915, 9350811, 1, '1', '1', 7, 'K2-KSMCH')");
        new XxlJobTrigger(env).run("channelBaseTask", "channelCode=1001690003&storeId=9350811&date=2025-03-05&instruction=pullWalletFlow");
        List<Map<String, Object>> wallet = jdbc.queryForList("SELECT stream_no, out_order_code, merchant_account_no, income_amount, pay_amount,"
                + " business_type FROM channel_actual_flow_import_kuaishou WHERE store_id = 9350811 ORDER BY stream_no");
        assertThat(wallet).extracting(r -> r.get("stream_no")).containsExactly("K2K-B-0001", "K2K-B-0002", "K2K-B-0003");
        assertThat(wallet).extracting(r -> r.get("merchant_account_no")).containsOnly("K2-KSMCH");
        assertThat((BigDecimal) wallet.get(0).get("income_amount")).isEqualByComparingTo("12.50");
        assertThat((BigDecimal) wallet.get(1).get("pay_amount")).isEqualByComparingTo("-3.00");
    }
}
