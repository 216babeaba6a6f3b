/*
 * Seeds three WeChat flow rows and checks that the paged list and the count endpoint apply the
 * same day range. Two rows fall on the chosen day, at 10:00 and 18:00, and a third falls two days
 * later, so a correct filter yields two rows. clean deletes the fixed id range before and after
 * each test.
 */
package com.calvatro.finance.web.payment;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The WeChat receipt flow list and its count keep to the chosen days (a date-only end takes the whole day),
 * and the list gives the requested page.
 */
@ProgramTest
class WxBillingDetailsQueryTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM wx_billing_details WHERE id BETWEEN 9660401 AND 9660499");
    }

    @Test
    void flowsOfTheChosenDaysArePaged() throws Exception {
        jdbc.update("INSERT INTO wx_billing_details (id, company_id, is_deleted, wx_journal_number, transaction_time) VALUES"
                + " (9660401, 2915, 0, 'S6-WX1', '2025-03-05 10:00:00'), (9660402, 2915, 0, 'S6-WX2', '2025-03-05 18:00:00'),"
                + " (9660403, 2915, 0, 'S6-WX3', '2025-03-07 10:00:00')");
        // Start and end are the same bare date, and the 18:00 row is still included, so the end
        // counts up to the close of that day.
        String range = "\"startTime\":\"2025-03-05\",\"endTime\":\"2025-03-05\"";
        // With one item per page, page 2 holds the 10:00 row, so the 18:00 row comes first in the
        // list's order.
        mvc.perform(post("/wxBillingDetails/listPageForWxBillingDetails").contentType(MediaType.APPLICATION_JSON)
                        .content("{" + range + ",\"currentPage\":2,\"itemsPerPage\":1}"))
                .andExpect(jsonPath("$.data", hasSize(1))).andExpect(jsonPath("$.data[0].wxJournalNumber").value("S6-WX1"));
        // The count sees the same two rows and leaves out the row two days later.
        mvc.perform(post("/wxBillingDetails/getCountForWxBillingDetails").contentType(MediaType.APPLICATION_JSON).content("{" + range + "}"))
                .andExpect(jsonPath("$.data").value(2));
    }
}
