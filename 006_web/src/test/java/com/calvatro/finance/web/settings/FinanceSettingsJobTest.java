/*
 * Exercises the finance settings controllers for fee types, settlement periods and credit-check
 * rules through MockMvc. Each JSON answer is read with JsonPath and each stored row with
 * JdbcTemplate. The call helper requires HTTP 200 and returns the body as UTF-8 text, so outcomes
 * are read from the body's code field: "0" on success and "20002" for duplicates and missing
 * inputs. Test rows are found by the H30F fee type prefix, the rule name G1 period and the rule
 * code COAR001_9100001, and clean deletes them after each test. The settlement period test also
 * swaps the current identity's merchants and restores them in finally.
 */
package com.calvatro.finance.web.settings;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.user.client.api.IdentitySettings;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Basic finance settings: fee types are saved, read back, shown in the tree and deleted; duplicates and
 * incomplete settlement-period requests get the code's own failure answer; a settlement period is saved and listed;
 * a credit-check rule is saved, read back and rewritten.
 */
@ProgramTest
class FinanceSettingsJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Runs after each test only. Fee types are deleted outright here because the remove endpoint
     * only sets is_deleted, which would leave rows that clash with the next test's codes.
     */
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM com_fee_type WHERE fee_type_code LIKE 'H30F%'");
        jdbc.update("DELETE FROM com_settle_period_rule WHERE rule_name = 'G1 period'");
        jdbc.update("DELETE FROM rule_detail WHERE rule_code = 'COAR001_9100001'");
        jdbc.update("DELETE FROM rule WHERE rule_code = 'COAR001_9100001'");
    }

    /**
     * Decoding as UTF-8 keeps the Chinese failure messages comparable in the credit-check tests.
     */
    private String call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void aFeeTypeIsSavedReadShownInTheTreeAndRemoved() throws Exception {
        // A fee type saved without superfeeTypeCode is stored at level 1 with parent code "0" and
        // is_preset 0.
        String saved = call("/feeType/saveFeeType", "{\"feeTypeCode\":\"H30F1\",\"feeTypeName\":\"H30 service fee\",\"transactionType\":1}");
        assertThat((String) JsonPath.read(saved, "$.code")).isEqualTo("0");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM com_fee_type WHERE fee_type_code = 'H30F1'");
        assertThat(row.get("fee_type_level")).isEqualTo(1);
        assertThat(row.get("superfee_type_code")).isEqualTo("0");
        assertThat(row.get("is_preset")).isEqualTo(0);
        Long id = (Long) row.get("id");

        // Reading the fee type back by its database id returns the saved name.
        String one = call("/feeType/selectFeeType", "{\"id\":" + id + "}");
        assertThat((String) JsonPath.read(one, "$.data.feeTypeName")).isEqualTo("H30 service fee");

        String tree = call("/feeType/selectFeeTypeTree", "{}");
        // Tree node names join code and name with a dot, such as H30F1.H30 service fee, under the
        // first root's children.
        List<String> names = JsonPath.read(tree, "$.data[0].children[*].name");
        assertThat(names).contains("H30F1.H30 service fee");

        call("/feeType/removeFeeType", "{\"id\":" + id + ",\"feeTypeCode\":\"H30F1\"}");
        // Removal is soft: the row stays with is_deleted 1.
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM com_fee_type WHERE id = ?", Integer.class, id)).isEqualTo(1);
    }

    @Test
    void aSecondLevelFeeTypeIsSavedUnderItsParentPagedAndRemovedBeforeItsParent() throws Exception {
        call("/feeType/saveFeeType", "{\"feeTypeCode\":\"H30F5\",\"feeTypeName\":\"H30 parent fee\",\"transactionType\":1}");
        // Naming H30F5 as superfeeTypeCode puts the child at level 2 under that parent, and it
        // keeps its own transaction type 2.
        call("/feeType/saveFeeType", "{\"feeTypeCode\":\"H30F6\",\"feeTypeName\":\"H30 child fee\",\"transactionType\":2,"
                + "\"superfeeTypeCode\":\"H30F5\"}");
        Map<String, Object> child = jdbc.queryForMap("SELECT * FROM com_fee_type WHERE fee_type_code = 'H30F6'");
        assertThat(child.get("fee_type_level")).isEqualTo(2);
        assertThat(child.get("superfee_type_code")).isEqualTo("H30F5");
        assertThat(child.get("transaction_type")).isEqualTo(2);

        // The fee type page takes currentPage and itemPerPage and filters by code, so only the
        // child matches.
        String page = call("/feeType/selectFeeTypePage", "{\"currentPage\":1,\"itemPerPage\":10,\"feeTypeCode\":\"H30F6\"}");
        assertThat((Integer) JsonPath.read(page, "$.data.total")).isEqualTo(1);
        assertThat((String) JsonPath.read(page, "$.data.listObj[0].feeTypeName")).isEqualTo("H30 child fee");

        long parentId = jdbc.queryForObject("SELECT id FROM com_fee_type WHERE fee_type_code = 'H30F5'", Long.class);
        // The child is removed first, so the parent no longer has a live child when its own
        // removal is asked.
        call("/feeType/removeFeeType", "{\"id\":" + child.get("id") + ",\"feeTypeCode\":\"H30F6\"}");
        String removed = call("/feeType/removeFeeType", "{\"id\":" + parentId + ",\"feeTypeCode\":\"H30F5\"}");
        // With its child gone, removing the parent succeeds with code 0.
        assertThat((String) JsonPath.read(removed, "$.code")).isEqualTo("0");
        // After the soft delete, the JSON list no longer shows the parent's code.
        assertThat(call("/feeType/selectFeeTypeJsons", "{}")).doesNotContain("H30F5");
    }

    @Test
    void aDuplicateFeeTypeCodeOrNameIsRefused() throws Exception {
        // The first save sends no transactionType and is still stored.
        call("/feeType/saveFeeType", "{\"feeTypeCode\":\"H30F2\",\"feeTypeName\":\"H30 storage fee\"}");
        String sameCode = call("/feeType/saveFeeType", "{\"feeTypeCode\":\"H30F2\",\"feeTypeName\":\"H30 other fee\"}");
        // The same code with another name is refused with 20002.
        assertThat((String) JsonPath.read(sameCode, "$.code")).isEqualTo("20002");
        String sameName = call("/feeType/saveFeeType", "{\"feeTypeCode\":\"H30F3\",\"feeTypeName\":\"H30 storage fee\"}");
        // Another code with the same name is refused as well.
        assertThat((String) JsonPath.read(sameName, "$.code")).isEqualTo("20002");
        // Only H30F2 exists, so neither refused save wrote a row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM com_fee_type WHERE fee_type_code LIKE 'H30F%'", Integer.class)).isEqualTo(1);
    }

    @Test
    void anEditTakingAnotherFeeTypesCodeIsRefusedWhileKeepingItsOwnIsNot() throws Exception {
        call("/feeType/saveFeeType", "{\"feeTypeCode\":\"H30F2\",\"feeTypeName\":\"H30 storage fee\"}");
        call("/feeType/saveFeeType", "{\"feeTypeCode\":\"H30F3\",\"feeTypeName\":\"H30 other fee\"}");
        long id = jdbc.queryForObject("SELECT id FROM com_fee_type WHERE fee_type_code = 'H30F3'", Long.class);
        // Editing H30F3 to take H30F2's code is refused with 20002.
        String taken = call("/feeType/updateFeeType", "{\"id\":" + id + ",\"feeTypeCode\":\"H30F2\",\"feeTypeName\":\"H30 other fee\",\"feeTypeLevel\":1}");
        assertThat((String) JsonPath.read(taken, "$.code")).isEqualTo("20002");
        // Keeping its own code while changing the name is accepted, so the duplicate check does
        // not count the row being edited.
        String own = call("/feeType/updateFeeType", "{\"id\":" + id + ",\"feeTypeCode\":\"H30F3\",\"feeTypeName\":\"H30 handling fee\",\"feeTypeLevel\":1}");
        assertThat((String) JsonPath.read(own, "$.code")).isEqualTo("0");
        // Both codes are unchanged after the refused and the accepted edit.
        assertThat(jdbc.queryForList("SELECT fee_type_code FROM com_fee_type WHERE fee_type_code LIKE 'H30F%' ORDER BY fee_type_code", String.class))
                .containsExactly("H30F2", "H30F3");
    }

    @Test
    void settlementPeriodRequestsWithoutTheirInputsAreAnsweredAsMissing() throws Exception {
        // A period type without expireDay and preliminaryDate is refused as missing input.
        String calc = call("/settlePeriod/calculationDateByPeriod", "{\"settlePeriodType\":1}");
        assertThat((String) JsonPath.read(calc, "$.code")).isEqualTo("20002");
        // An empty filter object is refused as well.
        String page = call("/settlePeriod/queryComSettlePeriodList", "{\"obj\":{}}");
        assertThat((String) JsonPath.read(page, "$.code")).isEqualTo("20002");
        // An empty request for period info is refused as well.
        String info = call("/settlePeriod/queryComSettlePeriodInfo", "{}");
        assertThat((String) JsonPath.read(info, "$.code")).isEqualTo("20002");
    }

    @Test
    void aSettlementDateIsCountedByThePeriodType() throws Exception {
        // monthly: the 6th of the next month with 5 days; weekly: the Monday after the week of a Wednesday
        String monthly = call("/settlePeriod/calculationDateByPeriod", "{\"settlePeriodType\":2,\"expireDay\":5,\"preliminaryDate\":\"2026-01-20\"}");
        // Monthly from 20 January: the 1st of the next month plus 5 days gives 2026-02-06.
        // startsWith allows a time part after the date.
        assertThat((String) JsonPath.read(monthly, "$.data")).startsWith("2026-02-06");
        String weekly = call("/settlePeriod/calculationDateByPeriod", "{\"settlePeriodType\":1,\"expireDay\":0,\"preliminaryDate\":\"2026-01-21\"}");
        // 21 January 2026 is a Wednesday; the Monday after its week is 26 January, and expireDay 0
        // adds no days.
        assertThat((String) JsonPath.read(weekly, "$.data")).startsWith("2026-01-26");
    }

    @Test
    void aSettlementPeriodIsSavedAndListed() throws Exception {
        // One day back in epoch milliseconds, so the rule is already in effect when it is saved.
        long yesterday = System.currentTimeMillis() - 24L * 3600 * 1000;
        String saved = call("/settlePeriod/insertComSettlePeriodRule", "{\"ruleName\":\"G1 period\",\"merchantId\":9100001,"
                + "\"businessType\":1,\"settlePeriodType\":1,\"cycleDay\":30,\"expireDay\":5,\"ruleEffectiveTime\":" + yesterday + "}");
        assertThat((String) JsonPath.read(saved, "$.code")).isEqualTo("0");
        // The answer's data is the new rule's id.
        long id = ((Number) JsonPath.read(saved, "$.data")).longValue();
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM com_settle_period_rule WHERE id = ?", id);
        // The rule code is the id written as text.
        assertThat(row.get("rule_code")).isEqualTo(String.valueOf(id));
        assertThat(((Number) row.get("settle_type")).intValue()).isEqualTo(1);
        // company_id 2915 is filled in although the request sends no company.
        assertThat(((Number) row.get("company_id")).longValue()).isEqualTo(2915L);
        // The effective time is stored at midnight, whatever the time of day of the millisecond
        // value.
        assertThat(row.get("rule_effective_time").toString()).contains(" 00:00:00");

        // This list pages with currentPage and itemsPerPage, unlike the fee type page's
        // itemPerPage.
        String page = call("/settlePeriod/queryComSettlePeriodList", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"ruleName\":\"G1 period\"}}");
        assertThat((Integer) JsonPath.read(page, "$.data.total")).isEqualTo(1);
        assertThat(((Number) JsonPath.read(page, "$.data.listObj[0].id")).longValue()).isEqualTo(id);
        assertThat((Integer) JsonPath.read(page, "$.data.listObj[0].cycleDay")).isEqualTo(30);

        String again = call("/settlePeriod/insertComSettlePeriodRule", "{\"ruleName\":\"G1 period\",\"merchantId\":9100001,"
                + "\"businessType\":1,\"settlePeriodType\":1,\"cycleDay\":30,\"expireDay\":5,\"ruleEffectiveTime\":" + yesterday + "}");
        // Saving the same rule again is refused with 20002, and the count below stays at 1.
        assertThat((String) JsonPath.read(again, "$.code")).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM com_settle_period_rule WHERE rule_name = 'G1 period'", Integer.class)).isEqualTo(1);

        // the settlement page pages by limit/offset; an edit keeps the rule listed
        call("/settlePeriod/updateComSettlePeriodRule", "{\"id\":" + id + ",\"ruleName\":\"G1 period\",\"merchantId\":9100001,"
                + "\"businessType\":1,\"settlePeriodType\":1,\"cycleDay\":20,\"expireDay\":5,\"ruleEffectiveTime\":" + yesterday + "}");
        // The select list pages by limit and offset instead of by page numbers.
        String selected = call("/settlePeriod/selectComSettlePeriodList", "{\"ruleName\":\"G1 period\",\"limit\":10,\"offset\":0}");
        assertThat((String) JsonPath.read(selected, "$.code")).isEqualTo("0");
        // The edit's cycleDay of 20 replaces the saved 30 while the rule stays listed.
        assertThat((Integer) JsonPath.read(selected, "$.data.listObj[0].cycleDay")).isEqualTo(20);

        // a user of another merchant does not see it
        IdentitySettings identity = IdentitySettings.current();
        // Keeps the identity's merchant list so finally can put it back.
        List<AuthMerchantDTO> merchants = identity.getMerchants();
        AuthMerchantDTO merchant = new AuthMerchantDTO();
        merchant.setMerchantId(9100002L);
        // The current user now belongs only to merchant 9100002, not to the rule's 9100001.
        identity.setMerchants(Collections.singletonList(merchant));
        try {
            selected = call("/settlePeriod/selectComSettlePeriodList", "{\"ruleName\":\"G1 period\",\"limit\":10,\"offset\":0}");
            assertThat((Integer) JsonPath.read(selected, "$.data.total")).isEqualTo(0);
        } finally {
            // Restoring in finally keeps later tests from running as the other merchant even when
            // the assertion fails.
            identity.setMerchants(merchants);
        }
    }

    @Test
    void aCreditCheckRuleIsSavedReadAndRewritten() throws Exception {
        // Before any save, the query answers code 0 with null data rather than a failure.
        String none = call("/creditCheckController/queryRuleInfo", "{\"merchantId\":9100001}");
        assertThat((String) JsonPath.read(none, "$.code")).isEqualTo("0");
        assertThat((Object) JsonPath.read(none, "$.data")).isNull();

        String saved = call("/creditCheckController/saveRuleInfo", "{\"merchantId\":9100001,\"acceptable\":\"1\"}");
        assertThat((String) JsonPath.read(saved, "$.code")).isEqualTo("0");
        // The rule code joins the type code COAR001 and the merchant id 9100001.
        assertThat(jdbc.queryForObject("SELECT rule_type_code FROM rule WHERE rule_code = 'COAR001_9100001'", String.class)).isEqualTo("COAR001");
        // e_value holds the choice as a quoted JSON string, "1".
        assertThat(jdbc.queryForObject("SELECT e_value FROM rule_detail WHERE rule_code = 'COAR001_9100001' AND e_key = 'acceptable'",
                String.class)).contains("\"1\"");
        assertThat((String) JsonPath.read(call("/creditCheckController/queryRuleInfo", "{\"merchantId\":9100001}"), "$.data.acceptable"))
                .isEqualTo("1");

        call("/creditCheckController/saveRuleInfo", "{\"merchantId\":9100001,\"acceptable\":\"0\"}");
        // Saving again for the same merchant rewrites the rule instead of adding a second one.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM rule WHERE rule_code = 'COAR001_9100001'", Integer.class)).isEqualTo(1);
        assertThat((String) JsonPath.read(call("/creditCheckController/queryRuleInfo", "{\"merchantId\":9100001}"), "$.data.acceptable"))
                .isEqualTo("0");
    }

    @Test
    void creditCheckRequestsWithoutMerchantOrChoiceAreRefused() throws Exception {
        String noMerchant = call("/creditCheckController/queryRuleInfo", "{}");
        // A missing merchant id is refused with 20002 and the message checked next.
        assertThat((String) JsonPath.read(noMerchant, "$.code")).isEqualTo("20002");
        assertThat((String) JsonPath.read(noMerchant, "$.message")).isEqualTo("商家ID不能为空");
        String noChoice = call("/creditCheckController/saveRuleInfo", "{\"merchantId\":9100001}");
        // A missing acceptable choice is refused with its own message.
        assertThat((String) JsonPath.read(noChoice, "$.message")).isEqualTo("是否接受不能为空");
        // The refused save wrote no rule detail.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM rule_detail WHERE rule_code = 'COAR001_9100001'", Integer.class)).isZero();
    }
}
