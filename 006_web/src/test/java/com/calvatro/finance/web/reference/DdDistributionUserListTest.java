/*
 * Calls /merchant/dd/listPage through MockMvc for each user type and checks the page it returns.
 * An SQL script loads the fixture rows before each test, and they are deleted by id afterwards.
 * One test calls a second endpoint to check that paging set up for a request that ran no query
 * does not carry over. Another moves a parent id beyond the int range.
 */
package com.calvatro.finance.web.reference;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Ground-promotion users: /merchant/dd/listPage pages the areas/regions below a parent user, the teams of an
 * area user and the members of a team, each by its user type; the head office type answers an empty page.
 */
@ProgramTest
@Sql("classpath:data/reference/DdDistributionUserListTest.sql")
class DdDistributionUserListTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Deletes exactly the ids the script inserts, plus the cost accounting config row that one
     * test adds.
     */
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM dd_distribution_admin_user WHERE id IN (9101001, 9101002, 9101003, 9101004)");
        jdbc.update("DELETE FROM dd_distribution_team WHERE id IN (9101101, 9101102)");
        jdbc.update("DELETE FROM dd_distribution_user WHERE id IN (9101201, 9101202)");
        jdbc.update("DELETE FROM fin_merchant_cost_accounting_config WHERE id = 9101301");
    }

    /**
     * Builds the request from type, parent, page and limit, and asserts HTTP 200 and code 0, so
     * callers only check the page contents.
     */
    private ResultActions list(int userType, long parentUserId, int page, int limit) throws Exception {
        return mvc.perform(post("/merchant/dd/listPage").contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":" + page + ",\"limit\":" + limit + ",\"filters\":{\"userType\":" + userType
                        + ",\"parentUserId\":" + parentUserId + "}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
    }

    @Test
    void pagesTheAreaUsersOfTheTypeBelowAParent() throws Exception {
        // Type 2 below parent 9101000 has three users. With a limit of 2, totalPages is 2 and page
        // 2 holds only the third user, 9101003.
        list(2, 9101000L, 2, 2).andExpect(jsonPath("$.total").value(3)).andExpect(jsonPath("$.totalPages").value(2))
                .andExpect(jsonPath("$.data[*].id", contains(9101003)))
                .andExpect(jsonPath("$.data[0].distributionAreaType").value(2));
        list(3, 9101000L, 1, 10).andExpect(jsonPath("$.data[*].id", contains(9101004)));
    }

    @Test
    void listsTheLiveTeamsOfAnAreaUserAndTheMembersOfATeam() throws Exception {
        // Type 4 lists the teams of area user 9101004, and only team 9101101 is returned. Type 5
        // lists that team's two members in id order, each carrying the team id.
        list(4, 9101004L, 1, 10).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[*].id", contains(9101101)));
        list(5, 9101101L, 1, 10).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.data[*].id", contains(9101201, 9101202)))
                .andExpect(jsonPath("$.data[0].teamId").value(9101101));
    }

    @Test
    void theHeadOfficeTypeAnswersAnEmptyPageWhosePagingEndsWithTheRequest() throws Exception {
        list(1, 9101000L, 1, 10).andExpect(jsonPath("$.total").value(0)).andExpect(jsonPath("$.data", hasSize(0)));
        // the page started for it, used by no query, is not applied to the next request's query (a get with LIMIT 1)
        jdbc.update("INSERT INTO fin_merchant_cost_accounting_config (id, company_id, merchant_id, cost_accounting_method) VALUES (9101301, 2915, 9101999, 2)");
        mvc.perform(post("/finMerchantCostAccountingConfig/getInfo").contentType(MediaType.APPLICATION_JSON).content("{\"merchantId\":9101999}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.id").value(9101301));
    }

    @Test
    void pagesTheAreaUsersBelowAParentIdBeyondTheIntRange() throws Exception {
        // 9101000000 exceeds Integer.MAX_VALUE (2147483647), so the parent id must travel as a
        // long for user 9101001 to be found.
        jdbc.update("UPDATE dd_distribution_admin_user SET pid = 9101000000 WHERE id = 9101001");
        list(2, 9101000000L, 1, 10).andExpect(jsonPath("$.data[*].id", contains(9101001)));
    }
}
