/*
 * Exercises the supplier withdrawal flow against a seeded payee account and reads the results
 * straight from the database with JdbcTemplate. The class-level @Sql fixture loads before each
 * test and the clean script runs after each one. So every test starts from the same balance and
 * with no payment order for PAYEE. apply posts a withdrawal and checks the returned code, and
 * balance reads the account row. Bank reports, approval and online payment all act on the order id
 * a successful apply created, so they must come after it.
 */
package com.calvatro.finance.web.payment;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Payment orders: a supplier (merchant) applies to withdraw from its payable account, a payment order is
 * recorded and the amount leaves the account; the bank channel reports the transfer and the order follows it.
 * An application beyond the balance is refused and leaves no order.
 */
@ProgramTest
@Sql("/data/payment/payment-order.sql")
@Sql(scripts = "/data/payment/payment-order-clean.sql", executionPhase = AFTER_TEST_METHOD)
class PaymentOrderJobTest {

    /**
     * The payee id is also the account_info id that balance reads.
     */
    private static final long PAYEE = 9133501L;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The amount is spliced into the JSON as raw text, so "60.5" is sent as a number, not a
     * string.
     */
    private void apply(String amount, String code) throws Exception {
        mvc.perform(post("/finPaymentOrderManage/applyPaymentForSupplier").contentType(MediaType.APPLICATION_JSON)
                .content("{\"payeeId\":" + PAYEE + ",\"payAmount\":" + amount + "}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value(code));
    }

    private long balance() {
        return jdbc.queryForObject("SELECT balance FROM account_info WHERE id = ?", Long.class, PAYEE);
    }

    @Test
    void anAppliedPaymentLeavesTheAccountAndFollowsTheBank() throws Exception {
        apply("60.5", "0");
        // queryForMap needs exactly one row. The fixture and clean scripts make this the only
        // order for the payee.
        Map<String, Object> order = jdbc.queryForMap("SELECT id, order_code, order_type, pay_status, transfer_status, pay_amount,"
                + " apply_pay_amount, fee_amount FROM cap_payment_order WHERE payee_id = ?", PAYEE);
        assertThat(order.get("pay_status")).isEqualTo(1);
        assertThat(order.get("order_type")).isEqualTo(1);
        // Amounts are stored in hundredths, so 60.5 becomes 6050, and the balance falls from 10000
        // to 3950.
        assertThat(((Number) order.get("pay_amount")).longValue()).isEqualTo(6050L);
        assertThat(((Number) order.get("apply_pay_amount")).longValue()).isEqualTo(6050L);
        assertThat(balance()).isEqualTo(3950L);
        // The account operation log entry is found by the order code as ref_no, and its outer
        // transaction type must be 1102.
        assertThat(jdbc.queryForObject("SELECT outer_trans_type FROM account_opr_log WHERE account_id = ? AND ref_no = ?", Integer.class,
                PAYEE, order.get("order_code"))).isEqualTo(1102);

        // The bank report is a JSON array, so one call can carry several orders. Here the single
        // entry with return status 6 moves pay_status to 4 and transfer_status to 6, and copies
        // erpJnlNo into pay_serial.
        mvc.perform(post("/finPaymentOrderManage/bankChangeFinPaymentStatus").contentType(MediaType.APPLICATION_JSON)
                .content("[{\"id\":" + order.get("id") + ",\"erpJnlNo\":\"G3-BANK-1\",\"returnStatus\":6}]"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> paid = jdbc.queryForMap("SELECT pay_status, transfer_status, pay_serial, pay_time FROM cap_payment_order"
                + " WHERE id = ?", order.get("id"));
        assertThat(paid.get("pay_status")).isEqualTo(4);
        assertThat(paid.get("transfer_status")).isEqualTo(6);
        assertThat(paid.get("pay_serial")).isEqualTo("G3-BANK-1");
        assertThat(paid.get("pay_time")).isNotNull();
    }

    @Test
    void refusesWithdrawalsBeyondTheBalanceAndReportsOfUnknownOrders() throws Exception {
        // 100.01 is 10001 in hundredths, one more than the 10000 balance. So the application is
        // refused, the balance is unchanged and no order row exists.
        apply("100.01", "20002");
        assertThat(balance()).isEqualTo(10000L);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_payment_order WHERE payee_id = ?", Integer.class, PAYEE)).isZero();

        // No order has id 9133599, so a report about it is refused, whether it carries status 7
        // with a message or status 3.
        mvc.perform(post("/finPaymentOrderManage/bankChangeFinPaymentStatus").contentType(MediaType.APPLICATION_JSON)
                .content("[{\"id\":9133599,\"returnStatus\":7,\"returnMsg\":\"rejected\"}]"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
        mvc.perform(post("/finPaymentOrderManage/bankChangeFinPaymentStatus").contentType(MediaType.APPLICATION_JSON)
                .content("[{\"id\":9133599,\"returnStatus\":3}]"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
    }

    @Test
    void anApprovedOrderPaidOnlineIsMarkedPaid() throws Exception {
        apply("20", "0");
        Long id = jdbc.queryForObject("SELECT id FROM cap_payment_order WHERE payee_id = ?", Long.class, PAYEE);
        // The test treats this update with editType "1" as the approval; the online payment below
        // is only expected to succeed after it.
        mvc.perform(post("/finPaymentOrderManage/updateFinPaymentOrder").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + id + ",\"editType\":\"1\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));

        mvc.perform(post("/finPaymentOrderManage/paymentOnlineByGfb").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + id + "}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        // After the online payment the order reads pay_status 4, the same as after a bank report,
        // and pay_channel 3.
        Map<String, Object> paid = jdbc.queryForMap("SELECT pay_status, pay_channel FROM cap_payment_order WHERE id = ?", id);
        assertThat(paid.get("pay_status")).isEqualTo(4);
        assertThat(paid.get("pay_channel")).isEqualTo(3);
    }

    @Test
    void anApplicationWithoutAnAmountIsRefused() throws Exception {
        // A body with the payee but no payAmount is refused with 20002 inside an HTTP 200.
        mvc.perform(post("/finPaymentOrderManage/applyPaymentForSupplier").contentType(MediaType.APPLICATION_JSON)
                .content("{\"payeeId\":" + PAYEE + "}")).andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
    }
}
