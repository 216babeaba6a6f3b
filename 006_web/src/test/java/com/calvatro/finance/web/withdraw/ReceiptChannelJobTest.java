/*
 * Exercises two sets of receipt-channel endpoints through MockMvc. The /api ones act for the
 * signed-in user, whose rows the test finds under user_id 1; the others are back-office calls that
 * name the user in the body. Results are checked both in the JSON responses and by reading
 * distributor_receipt_channel with JdbcTemplate, including its is_deleted flag. clean runs around
 * every test and removes only the rows these tests create, leaving user 1's other cards in place.
 */
package com.calvatro.finance.web.withdraw;

import com.alibaba.fastjson.JSON;
import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Withdrawals: the back office records the receipt channel (bank card) a user withdraws to, reads it back,
 * finds it by user and removes it; a channel without its user is refused. The signed-in user's own cards: a
 * deleted one is neither listed nor counted.
 */
@ProgramTest
class ReceiptChannelJobTest {

    /**
     * A user id used only by these tests, so clean can delete all of its rows.
     */
    private static final long USER = 9131301L;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Running both before and after means leftovers from a failed run cannot change the counts of
     * the next one.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM distributor_receipt_channel WHERE user_id = ?", USER);
        // Only user 1's cards whose numbers start with 62220231 are removed, the prefix every
        // addCard number carries.
        jdbc.update("DELETE FROM distributor_receipt_channel WHERE user_id = 1 AND account_no LIKE '62220231%'");
    }

    /**
     * The body carries no user id, so the card goes to the signed-in user. The number is
     * "622202310000000" + n; for n = 1 to 9 this gives 16 digits, e.g. n = 1 gives
     * 6222023100000001.
     */
    private ResultActions addCard(int n) throws Exception {
        return mvc.perform(post("/api/distributorReceiptChannel/addReceiptChannel").contentType(MediaType.APPLICATION_JSON)
                .content("{\"type\":3,\"accountNo\":\"622202310000000" + n + "\",\"accountName\":\"Wang Wu\",\"bankName\":\"ICBC\","
                        + "\"bankMobile\":\"13800000000\"}")).andExpect(status().isOk());
    }

    @Test
    void aCardTheUserDeletedIsNeitherListedNorCounted() throws Exception {
        for (int n = 1; n <= 3; n++) {
            addCard(n).andExpect(jsonPath("$.code").value("0"));
        }
        // The id is looked up by card number because the add responses are not read here.
        Long id = jdbc.queryForObject("SELECT id FROM distributor_receipt_channel WHERE account_no = '6222023100000001'", Long.class);
        mvc.perform(post("/api/distributorReceiptChannel/delChannel").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + id + "}"))
                .andExpect(jsonPath("$.code").value("0"));
        // The list masks numbers to four stars plus the last eight digits. For example,
        // 6222023100000002 becomes ****00000002; the deleted card 1 is absent.
        mvc.perform(post("/api/distributorReceiptChannel/getReceiptChannel"))
                .andExpect(jsonPath("$.data[*].accountNo", containsInAnyOrder("****00000002", "****00000003")));
        // the deleted card no longer counts towards the three a user may keep
        addCard(4).andExpect(jsonPath("$.code").value("0"));
        // Deletion only flags the row: card 1 stays with is_deleted = 1. Ordering by account_no
        // gives containsExactly a fixed order.
        assertThat(jdbc.queryForList("SELECT CONCAT(account_no, '=', is_deleted) FROM distributor_receipt_channel WHERE user_id = 1"
                + " AND account_no LIKE '62220231%' ORDER BY account_no", String.class))
                .containsExactly("6222023100000001=1", "6222023100000002=0", "6222023100000003=0", "6222023100000004=0");
    }

    @Test
    void aReceiptChannelIsAddedReadListedAndDeleted() throws Exception {
        // The back-office add returns the new row's id in data, which the later calls use.
        String added = mvc.perform(post("/distributorReceiptChannel/add").contentType(MediaType.APPLICATION_JSON)
                .content("{\"userId\":" + USER + ",\"type\":1,\"isDefault\":1,\"accountNo\":\"6222000011113333\","
                        + "\"accountName\":\"Li Si\",\"bankName\":\"ICBC\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                .andReturn().getResponse().getContentAsString();
        Long id = JSON.parseObject(added).getLong("data");

        Map<String, Object> row = jdbc.queryForMap("SELECT user_id, type, account_no, bank_name, company_id FROM distributor_receipt_channel"
                + " WHERE id = ?", id);
        assertThat(row.get("account_no")).isEqualTo("6222000011113333");
        assertThat(row.get("bank_name")).isEqualTo("ICBC");
        // company_id is not in the body, yet the row holds 2915, so the server fills it in.
        assertThat(row.get("company_id")).isEqualTo(2915L);

        mvc.perform(get("/distributorReceiptChannel/get/" + id))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.accountName").value("Li Si"));
        // The userId filter narrows the page to USER's rows; a total of 1 shows that only the
        // added channel matched.
        mvc.perform(post("/distributorReceiptChannel/listPage").contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":1,\"limit\":10,\"filters\":{\"userId\":" + USER + "}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[0].accountNo").value("6222000011113333"));

        // delete takes a JSON array of ids. The check below counts only rows with is_deleted = 0,
        // so it holds whether the row is flagged or removed.
        mvc.perform(post("/distributorReceiptChannel/delete").contentType(MediaType.APPLICATION_JSON).content("[" + id + "]"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM distributor_receipt_channel WHERE user_id = ? AND is_deleted = 0",
                Integer.class, USER)).isZero();
    }

    @Test
    void aChannelWithoutUserIsRefused() throws Exception {
        // Without userId the add is rejected with HTTP 400, and the count below shows nothing was
        // stored.
        mvc.perform(post("/distributorReceiptChannel/add").contentType(MediaType.APPLICATION_JSON)
                .content("{\"type\":1,\"accountNo\":\"6222000011114444\"}"))
                .andExpect(status().isBadRequest());
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM distributor_receipt_channel WHERE account_no = '6222000011114444'",
                Integer.class)).isZero();
    }
}
