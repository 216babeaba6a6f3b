/*
 * Tests the doctor commission rule endpoints through MockMvc and reads the stm_doctor_rules table
 * directly. A single insert request fans out into one row per bill kind, listing returns those
 * rows, and the same insert for the same doctor and hospital is refused. Rules for one doctor at
 * two hospitals stay separate when one of them is updated. Updates that lack bill kinds or an id
 * are refused. Every row of doctor H34D1 is deleted before and after each test.
 */
package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A doctor's commission rule for all three bill kinds is configured once (one row per kind with its
 * ratio), listed, and a second rule for the same doctor and hospital or an incomplete update is refused.
 */
@ProgramTest
class DoctorCommissionJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // The delete runs both before and after each test, so leftovers from an aborted run cannot
        // trip the duplicate check or the row counts.
        jdbc.update("DELETE FROM stm_doctor_rules WHERE doctor_code = 'H34D1'");
    }

    private ResultActions call(String path, String json) throws Exception {
        // This helper only asserts HTTP 200. The business result is read from $.code in each test,
        // where "0" means accepted and "-1" means refused.
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    @Test
    void aRuleForEveryBillKindIsStoredAndListedAndADuplicateIsRefused() throws Exception {
        // The three ratios in billBizType1 to billBizType3 each become their own row, with
        // bill_biz_type 1, 2 and 3.
        String rule = "{\"ruleName\":\"H34 rule\",\"ruleType\":2,\"doctorId\":9340001,\"doctorCode\":\"H34D1\",\"doctorName\":\"Dr H34\","
                + "\"organCode\":\"H34ORG\",\"organName\":\"H34 Hospital\",\"billBizType1\":\"0.10\",\"billBizType2\":\"0.20\",\"billBizType3\":\"0.30\"}";
        call("/stmDoctorRules/insertDoctorCommissionRuleConfigurationWithTx", rule).andExpect(jsonPath("$.code").value("0"));

        List<Map<String, Object>> rows = jdbc.queryForList("SELECT bill_biz_type, commission_ratio, place_on_file_flag FROM stm_doctor_rules"
                + " WHERE doctor_code = 'H34D1' ORDER BY bill_biz_type");
        assertThat(rows).extracting(r -> r.get("bill_biz_type")).containsExactly(1, 2, 3);
        // String.valueOf compares the stored scale as well, so a ratio stored as 0.1 would fail
        // against "0.10".
        assertThat(rows).extracting(r -> String.valueOf(r.get("commission_ratio"))).containsExactly("0.10", "0.20", "0.30");

        call("/stmDoctorRules/listPage", "{\"page\":1,\"limit\":10,\"filters\":{\"doctorCode\":\"H34D1\"}}")
                .andExpect(jsonPath("$.data", hasSize(3)));

        // The refusal must also leave the table untouched, so the row count stays at the three
        // rows of the first insert.
        call("/stmDoctorRules/insertDoctorCommissionRuleConfigurationWithTx", rule).andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("规则已存在，不能重复创建"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM stm_doctor_rules WHERE doctor_code = 'H34D1'", Integer.class)).isEqualTo(3);
    }

    @Test
    void changingTheRuleAtOneHospitalKeepsTheDoctorsRuleAtAnother() throws Exception {
        // This rule has no doctorId or organCode. Hospital and clinic are told apart only by
        // organName.
        String rule = "{\"ruleName\":\"H34 rule\",\"ruleType\":2,\"doctorCode\":\"H34D1\",\"organName\":\"H34 Hospital\","
                + "\"billBizType1\":\"0.10\",\"billBizType2\":\"0.20\",\"billBizType3\":\"0.30\"}";
        call("/stmDoctorRules/insertDoctorCommissionRuleConfigurationWithTx", rule).andExpect(jsonPath("$.code").value("0"));
        // The same doctor gets a second rule at another organName, and it is accepted because the
        // duplicate check covers doctor and hospital together.
        call("/stmDoctorRules/insertDoctorCommissionRuleConfigurationWithTx", rule.replace("H34 Hospital", "H34 Clinic"))
                .andExpect(jsonPath("$.code").value("0"));

        // the page sends the listed row back, live (placeOnFileFlag 0), with the changed ratio
        call("/stmDoctorRules/update", rule.replace("{", "{\"placeOnFileFlag\":0,").replace("0.10", "0.15"))
                .andExpect(jsonPath("$.code").value("0"));
        // Only live rows of bill kind 1 are read, ordered by name so that Clinic comes before
        // Hospital. Only the Hospital row takes the new 0.15 ratio, while the Clinic row keeps
        // 0.10.
        assertThat(jdbc.queryForList("SELECT CONCAT(organ_name, ' ', commission_ratio) FROM stm_doctor_rules WHERE doctor_code = 'H34D1'"
                + " AND place_on_file_flag = 0 AND bill_biz_type = 1 ORDER BY organ_name", String.class))
                .containsExactly("H34 Clinic 0.10", "H34 Hospital 0.15");
    }

    @Test
    void anUpdateWithoutBillKindsOrIdIsRefused() throws Exception {
        // With no listBillBizType at all, the bill kinds message is returned.
        call("/stmDoctorRules/insertOrUpdateDoctorCommissionRuleConfiguration", "{\"ruleName\":\"x\"}")
                .andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.message").value("单据业务类型不能为空"));
        // Once bill kinds are present, the missing id is reported, so the bill kinds are checked
        // before the id.
        call("/stmDoctorRules/insertOrUpdateDoctorCommissionRuleConfiguration", "{\"listBillBizType\":[1],\"ruleName\":\"x\"}")
                .andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.message").value("ID不能为空"));
    }
}
