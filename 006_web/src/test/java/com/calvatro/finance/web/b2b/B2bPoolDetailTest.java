/*
 * A single integration test inserts one B2B ERP bill under pool code S64-POOL and two goods lines,
 * of which only one belongs to that bill. It then asks the erpDetail endpoint for the pool and
 * expects exactly that line. clean() deletes the fixed-id rows before and after the test, so a
 * failed run cannot block the inserts next time.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The ERP detail of a B2B pool row lists the goods lines of the pool's ERP bills.
 */
@ProgramTest
class B2bPoolDetailTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM b2b_erp_bill WHERE id = 9556401");
        // Both item ids are listed, including the unrelated line, so that no goods line with these
        // ids survives a run.
        jdbc.update("DELETE FROM b2b_erp_bill_item WHERE id IN (9556401, 9556402)");
    }

    @Test
    void theErpDetailListsTheGoodsLinesOfThePoolsBills() throws Exception {
        jdbc.update("INSERT INTO b2b_erp_bill (id, company_id, bill_no, bill_code, bill_type, channel_code, pool_code, platform_purchase_code)"
                + " VALUES (9556401, 2915, 9556401, 'S64-BILL', 1, '110002', 'S64-POOL', 'S64-PO')");
        // The second line has bill_no 9556499 and bill_code S64-OTHER, which match no bill in the
        // pool, so it must be left out. A total of 1 shows the endpoint goes from the pool code to
        // the pool's bills and from them to their goods lines.
        jdbc.update("INSERT INTO b2b_erp_bill_item (id, company_id, bill_no, bill_code, channel_code, goods_code, goods_name, num) VALUES"
                + " (9556401, 2915, 9556401, 'S64-BILL', '110002', 'S64G1', 'S64商品1', 2),"
                + " (9556402, 2915, 9556499, 'S64-OTHER', '110002', 'S64G2', 'S64商品2', 1)");
        mvc.perform(post("/b2bCheckPool/erpDetail").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"110002\",\"poolCode\":\"S64-POOL\",\"billType\":1}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.total", is(1)))
                .andExpect(jsonPath("$.data[*].goodsCode", contains("S64G1")));
    }
}
