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

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * J13 withdrawals: the back office records the receipt channel (bank card) a user withdraws to, reads it back,
 * finds it by user and removes it; a channel without its user is refused.
 */
@ProgramTest
class ReceiptChannelJobTest {

    private static final long USER = 9131301L;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM distributor_receipt_channel WHERE user_id = ?", USER);
    }

    @Test
    void aReceiptChannelIsAddedReadListedAndDeleted() throws Exception {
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
        assertThat(row.get("company_id")).isEqualTo(2915L);

        mvc.perform(get("/distributorReceiptChannel/get/" + id))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.accountName").value("Li Si"));
        mvc.perform(post("/distributorReceiptChannel/listPage").contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":1,\"limit\":10,\"filters\":{\"userId\":" + USER + "}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[0].accountNo").value("6222000011113333"));

        mvc.perform(post("/distributorReceiptChannel/delete").contentType(MediaType.APPLICATION_JSON).content("[" + id + "]"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM distributor_receipt_channel WHERE user_id = ? AND is_deleted = 0",
                Integer.class, USER)).isZero();
    }

    @Test
    void aChannelWithoutUserIsRefused() throws Exception {
        mvc.perform(post("/distributorReceiptChannel/add").contentType(MediaType.APPLICATION_JSON)
                .content("{\"type\":1,\"accountNo\":\"6222000011114444\"}"))
                .andExpect(status().isBadRequest());
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM distributor_receipt_channel WHERE account_no = '6222000011114444'",
                Integer.class)).isZero();
    }
}
