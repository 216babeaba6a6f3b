/*
 * Posts Meituan bill pushes to the FinanceService endpoint and checks what lands in
 * fin_third_origin_bill_item. The push helper embeds the bill as an escaped JSON string in the
 * billJson field, so the endpoint receives JSON text inside JSON. Every test uses out_order_code
 * values starting with H34MT, which clean removes before and after each test.
 */
package com.calvatro.finance.web.retail;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Meituan pushes its settled bills through the exposed FinanceService; a finished order (status 8) is
 * stored once as a third-party origin bill to be transferred, bills of other states are dropped, and the back
 * office lists the stored bill.
 */
@ProgramTest
class RetailThirdBillJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM fin_third_origin_bill_item WHERE out_order_code LIKE 'H34MT%'");
    }

    private ResultActions push(String orderId, int state) throws Exception {
        // The escaped quotes turn the bill into a string value. For H34MT1 and state 8 the body is
        // {"data":{"billJson":"{\"order_id\":\"H34MT1\",\"status\":8,\"settleAmount\":12.50}"}}.
        String bill = "{\\\"order_id\\\":\\\"" + orderId + "\\\",\\\"status\\\":" + state + ",\\\"settleAmount\\\":12.50}";
        return mvc.perform(post("/soa/FinanceService/meituanPushData").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"billJson\":\"" + bill + "\"}}")).andExpect(status().isOk());
    }

    @Test
    void aFinishedMeituanBillIsStoredOnceAndListed() throws Exception {
        // The same finished bill is pushed twice and both answers have flag true. queryForMap
        // below throws if two rows exist, so it also proves the bill was stored once.
        push("H34MT1", 8).andExpect(jsonPath("$.flag").value(true));
        push("H34MT1", 8).andExpect(jsonPath("$.flag").value(true));

        Map<String, Object> row = jdbc.queryForMap("SELECT channel_code, third_unique_code, settlement_amount, order_type"
                + " FROM fin_third_origin_bill_item WHERE out_order_code = 'H34MT1'");
        // The stored unique code joins channel, order id and status with underscores: 210003,
        // H34MT1 and 8 give 210003_H34MT1_8.
        assertThat(row.get("channel_code")).isEqualTo("210003");
        assertThat(row.get("third_unique_code")).isEqualTo("210003_H34MT1_8");
        assertThat((BigDecimal) row.get("settlement_amount")).isEqualByComparingTo("12.50");

        // The back-office list filtered by outOrderCode returns the stored row with the same
        // unique code.
        mvc.perform(post("/finThirdOriginBillItem/listPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"page\":1,\"limit\":10,\"filters\":{\"outOrderCode\":\"H34MT1\"}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data[0].thirdUniqueCode").value("210003_H34MT1_8"));
    }

    @Test
    void aBillThatCouldNotBeStoredIsStoredWhenPushedAgain() throws Exception {
        // the database refuses the first store, Meituan gets the error and pushes the bill again at once
        jdbc.execute("CREATE TRIGGER h34mt_refused BEFORE INSERT ON fin_third_origin_bill_item FOR EACH ROW SIGNAL SQLSTATE '45000'");
        // While the trigger exists, every insert into the table fails with SQLSTATE 45000, so the
        // push answers flag false. Dropping it in finally keeps the trigger from outliving the
        // test even when the assertion fails.
        try {
            push("H34MT3", 8).andExpect(jsonPath("$.flag").value(false));
        } finally {
            jdbc.execute("DROP TRIGGER h34mt_refused");
        }
        // With the trigger gone, the same bill is stored, and the count of exactly 1 shows the
        // refused attempt left no row behind that blocks or duplicates it.
        push("H34MT3", 8).andExpect(jsonPath("$.flag").value(true));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_third_origin_bill_item WHERE out_order_code = 'H34MT3'", Integer.class)).isEqualTo(1);
    }

    @Test
    void aBillNotYetFinishedIsAcknowledgedButNotStored() throws Exception {
        // A bill of status 3 is acknowledged with flag true but not stored. A request whose data
        // object is empty is acknowledged the same way.
        push("H34MT2", 3).andExpect(jsonPath("$.flag").value(true));
        mvc.perform(post("/soa/FinanceService/meituanPushData").contentType(MediaType.APPLICATION_JSON).content("{\"data\":{}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.flag").value(true));
        // Counting by the H34MT prefix covers both pushes at once.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_third_origin_bill_item WHERE out_order_code LIKE 'H34MT%'",
                Integer.class)).isZero();
    }
}
