/*
 * Drives the claim order endpoints (back office, /api and /open-api) through MockMvc and checks
 * the cap_claim_order rows they write through JdbcTemplate. Most tests build a request with the
 * claim helper, submit it, then read the generated id or claim code back from the table to use in
 * later audit, update or query calls. Each step therefore depends on the row the step before it
 * made. Refusals come back as HTTP 200 with code 20002, and the open API endpoints take their JSON
 * in a data form parameter rather than in the body. Cleanup runs before and after every test and
 * deletes rows by their H31-CLM- order prefix.
 */
package com.calvatro.finance.web.claim;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.util.Map;

import static com.calvatro.finance.web.support.Xlsx.column;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Claim orders: a merchant submits a claim against a warehouse for an order, it waits for audit, is found in
 * the claim list, an auditor passes it, and an audited claim cannot be audited again; the claim form reads the
 * exchange rate from the claim's currency to the currency it is paid in.
 */
@ProgramTest
class ClaimJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Running before as well as after means a test that failed midway leaves nothing for the next
     * one. The zero count in the refusal test depends on this.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM cap_claim_order WHERE claim_so_order LIKE 'H31-CLM-%'");
    }

    /**
     * Builds a complete merchant claim (claimant type 2) against a warehouse (compensator type 3)
     * in CNY at rate 1. Tests change it by replacing exact fragments such as "\"claimantType\":2,"
     * and "\"claimType\":1", so reformatting this string would silently break those replaces.
     */
    private static String claim(String order) {
        return "{\"claimantId\":9131201,\"claimantName\":\"h31 merchant\",\"claimantType\":2,\"claimType\":1,"
                + "\"compensatorId\":9131202,\"compensatorName\":\"h31 warehouse\",\"compensatorType\":3,"
                + "\"applyClaimAmount\":88.5,\"applyCurrencyCode\":\"CNY\",\"acutalCurrencyCode\":\"CNY\",\"inExchangeRate\":1,"
                + "\"claimSoOrder\":\"" + order + "\",\"claimReason\":\"damaged\"}";
    }

    @Test
    void aSubmittedClaimIsListedAndAuditedOnce() throws Exception {
        mvc.perform(post("/claim/submitClaimInfo").contentType(MediaType.APPLICATION_JSON).content(claim("H31-CLM-1")))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.status").value(1));

        Map<String, Object> row = jdbc.queryForMap("SELECT id, claim_code, status, pay_status, sys_code, company_id FROM cap_claim_order"
                + " WHERE claim_so_order = 'H31-CLM-1'");
        // The claim code of a back office submission is its generated id written as text.
        assertThat(row.get("claim_code")).isEqualTo(String.valueOf(row.get("id")));
        assertThat(row.get("status")).isEqualTo(1);
        // Back office submissions get sys_code "1", while store claims from the open API get "2".
        assertThat(row.get("sys_code")).isEqualTo("1");
        // The column maps to Long, so the expected value must be 2915L; an int 2915 would not be
        // equal.
        assertThat(row.get("company_id")).isEqualTo(2915L);
        assertThat(row.get("pay_status")).isEqualTo(1);
        // The id is kept as an Object and concatenated straight into the JSON bodies below.
        Object id = row.get("id");

        // a new claim waits for payment, so the list that shows its pay status finds it
        mvc.perform(post("/claim/queryMerchantPayClaimList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"claimSoOrder\":\"H31-CLM-1\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].payStatusText").value("待付款"));

        // Unlike the merchant pay list, this list nests its filter under obj beside the paging
        // fields.
        mvc.perform(post("/claim/queryClaimList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"claimSoOrder\":\"H31-CLM-1\"}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].compensatorName").value("h31 warehouse"));

        // Status 2 passes the claim. The same body is sent twice so the second call shows a claim
        // can be audited only once.
        String audit = "{\"id\":" + id + ",\"status\":2,\"auditRemark\":\"checked\"}";
        mvc.perform(post("/claim/updateClaimStatus").contentType(MediaType.APPLICATION_JSON).content(audit))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> audited = jdbc.queryForMap("SELECT status, audit_remark, audit_username FROM cap_claim_order WHERE id = ?", id);
        assertThat(audited.get("status")).isEqualTo(2);
        assertThat(audited.get("audit_remark")).isEqualTo("checked");
        assertThat(audited.get("audit_username")).isEqualTo("admin");

        mvc.perform(post("/claim/getClaimOrderInfo").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + id + "}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.claimSoOrder").value("H31-CLM-1"));

        // only a claim waiting for audit can be audited
        mvc.perform(post("/claim/updateClaimStatus").contentType(MediaType.APPLICATION_JSON).content(audit))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
        // The refused second audit must not have changed the stored status.
        assertThat(jdbc.queryForObject("SELECT status FROM cap_claim_order WHERE id = ?", Integer.class, id)).isEqualTo(2);
    }

    @Test
    void theOpenApiCreatesAStoreClaimOnceAndAuditsAWaitingMerchantClaim() throws Exception {
        // A store claim supplies its own claim code, which is what makes the repeat below a
        // duplicate.
        String store = "{\"claimOrderList\":[{\"claimCode\":\"H31-CLMC-1\",\"storeId\":9131203,\"storeCode\":\"S31\",\"storeName\":\"h31 store\","
                + "\"applyClaimAmount\":12.5,\"applyCurrencyCode\":\"CNY\",\"orderCode\":\"H31-CLM-OA1\",\"orderItem\":\"1\","
                + "\"packageCode\":\"P31\",\"claimReason\":\"lost\"}]}";
        // Open API calls take their payload as a form parameter named data.
        mvc.perform(post("/open-api/claim/createStoreClaimOrder").param("data", store))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> row = jdbc.queryForMap("SELECT sys_code, status, pay_status, claim_type, acutal_claim_amount, acutal_currency_code"
                + " FROM cap_claim_order WHERE claim_code = 'H31-CLMC-1'");
        assertThat(row.get("sys_code")).isEqualTo("2");
        // paid in its apply amount and currency
        assertThat((BigDecimal) row.get("acutal_claim_amount")).isEqualByComparingTo("12.5");
        assertThat(row.get("acutal_currency_code")).isEqualTo("CNY");
        assertThat(row.get("status")).isEqualTo(1);
        assertThat(row.get("pay_status")).isEqualTo(1);
        // Store claims get claim type 3, distinct from types 1 and 2 that the merchant helper
        // sends.
        assertThat(row.get("claim_type")).isEqualTo(3);
        // the same claim code again is refused
        mvc.perform(post("/open-api/claim/createStoreClaimOrder").param("data", store))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
        // The count confirms the refused repeat inserted no second row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_claim_order WHERE claim_code = 'H31-CLMC-1'", Integer.class)).isEqualTo(1);
        // a page past the last still counts the store's claims
        mvc.perform(post("/open-api/claim/queryStoreClaimOrderList").param("data", "{\"storeId\":9131203,\"currentPage\":2}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.total").value(1));

        // a merchant claim waiting for audit is audited by its claim code; once audited it is no longer open to it
        mvc.perform(post("/claim/submitClaimInfo").contentType(MediaType.APPLICATION_JSON).content(claim("H31-CLM-OA2")))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        // The claim code is generated on submission, so it is read back before it can be audited.
        String code = jdbc.queryForObject("SELECT claim_code FROM cap_claim_order WHERE claim_so_order = 'H31-CLM-OA2'", String.class);
        String audit = "{\"claimOrderList\":[{\"claimCode\":\"" + code + "\",\"auditResult\":2,\"auditRemark\":\"seen\",\"auditUsername\":\"wms\"}]}";
        mvc.perform(post("/open-api/claim/auditMerchantClaimOrder").param("data", audit))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> audited = jdbc.queryForMap("SELECT status, audit_remark, audit_username FROM cap_claim_order WHERE claim_code = ?", code);
        assertThat(audited.get("status")).isEqualTo(2);
        assertThat(audited.get("audit_remark")).isEqualTo("seen");
        assertThat(audited.get("audit_username")).isEqualTo("wms");
        // Sending auditResult 3 to a claim already passed is refused, and its status stays 2.
        mvc.perform(post("/open-api/claim/auditMerchantClaimOrder").param("data", audit.replace("\"auditResult\":2", "\"auditResult\":3")))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
        assertThat(jdbc.queryForObject("SELECT status FROM cap_claim_order WHERE claim_code = ?", Integer.class, code)).isEqualTo(2);
    }

    @Test
    void anOpenApiAuditBatchWithAClaimNotWaitingAuditsNone() throws Exception {
        mvc.perform(post("/claim/submitClaimInfo").contentType(MediaType.APPLICATION_JSON).content(claim("H31-CLM-5")))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        String code = jdbc.queryForObject("SELECT claim_code FROM cap_claim_order WHERE claim_so_order = 'H31-CLM-5'", String.class);
        // The batch pairs a waiting claim with an unknown code. Because the waiting claim is still
        // 1 afterwards, one bad entry stops the whole batch.
        String audit = "{\"claimOrderList\":[{\"claimCode\":\"" + code + "\",\"auditResult\":2},{\"claimCode\":\"H31-CLM-X\",\"auditResult\":2}]}";
        mvc.perform(post("/open-api/claim/auditMerchantClaimOrder").param("data", audit))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
        assertThat(jdbc.queryForObject("SELECT status FROM cap_claim_order WHERE claim_code = ?", Integer.class, code)).isEqualTo(1);
    }

    @Test
    void anUpdatedClaimKeepsItsApplyTime() throws Exception {
        mvc.perform(post("/claim/submitClaimInfo").contentType(MediaType.APPLICATION_JSON).content(claim("H31-CLM-4")))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        // The apply time is set to a known past value; otherwise it would be close to now and a
        // reset by the update could go unnoticed.
        jdbc.update("UPDATE cap_claim_order SET apply_time = '2024-01-02 03:04:05' WHERE claim_so_order = 'H31-CLM-4'");
        Object id = jdbc.queryForObject("SELECT id FROM cap_claim_order WHERE claim_so_order = 'H31-CLM-4'", Long.class);
        // The update sends only the id and a new reason, leaving the other fields out.
        mvc.perform(post("/api/claim/updateClaimOrder").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + id + ",\"claimReason\":\"dented\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> row = jdbc.queryForMap("SELECT claim_reason, apply_time FROM cap_claim_order WHERE id = ?", id);
        assertThat(row.get("claim_reason")).isEqualTo("dented");
        // startsWith allows for a fractional part in the string form, for example a trailing .0 on
        // a timestamp.
        assertThat(row.get("apply_time").toString()).startsWith("2024-01-02 03:04:05");
    }

    @Test
    void refusesIncompleteClaimsAndUnknownIds() throws Exception {
        // Only a claimant id and an order are sent, which the controller refuses.
        mvc.perform(post("/claim/submitClaimInfo").contentType(MediaType.APPLICATION_JSON)
                .content("{\"claimantId\":9131201,\"claimSoOrder\":\"H31-CLM-2\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
        // the controller's own checks pass, the claimant type is still missing
        mvc.perform(post("/claim/submitClaimInfo").contentType(MediaType.APPLICATION_JSON)
                .content(claim("H31-CLM-3").replace("\"claimantType\":2,", "")))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
        // The zero count shows neither refused submission wrote a row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_claim_order WHERE claim_so_order LIKE 'H31-CLM-%'", Integer.class))
                .isZero();

        // The id matches no row, so the audit is refused.
        mvc.perform(post("/claim/updateClaimStatus").contentType(MediaType.APPLICATION_JSON).content("{\"id\":9131299,\"status\":2}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
    }

    @Test
    void theClaimFormReadsTheExchangeRateOfItsCurrencies() throws Exception {
        // Removes any rate row a previous run left, so the insert below cannot hit a duplicate
        // key.
        jdbc.update("DELETE FROM currency_exchange_rate WHERE id = 9133190");
        // The pair G3C to CNY has in rate 0.5 and out rate 2. The reply's exchangeRate of 2.0
        // shows it comes from out_exchange_rate, and inExchangeRate of 0.5 shows it comes from
        // in_exchange_rate.
        jdbc.update("INSERT INTO currency_exchange_rate (id, company_id, is_deleted, in_exchange_rate, out_exchange_rate, source_currency_code,"
                + " target_currency_code, valide_date, is_history) VALUES (9133190, 2915, 0, 0.5, 2, 'G3C', 'CNY', '2023-01-01', 0)");
        try {
            mvc.perform(post("/claim/getCurrencyExchangeRate").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"applyCurrencyCode\":\"G3C\",\"acutalCurrencyCode\":\"CNY\"}"))
                    .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                    .andExpect(jsonPath("$.data.exchangeRate").value(2.0))
                    .andExpect(jsonPath("$.data.inExchangeRate").value(0.5));
            // When both currencies are CNY the rate comes back as 1.
            mvc.perform(post("/claim/getCurrencyExchangeRate").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"applyCurrencyCode\":\"CNY\",\"acutalCurrencyCode\":\"CNY\"}"))
                    .andExpect(status().isOk()).andExpect(jsonPath("$.data.exchangeRate").value(1));
            // no rate for the pair, or a currency missing: the code's own refusal
            mvc.perform(post("/claim/getCurrencyExchangeRate").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"applyCurrencyCode\":\"G3Z\",\"acutalCurrencyCode\":\"CNY\"}"))
                    .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
            // A request with no actual currency is refused like a pair with no rate.
            mvc.perform(post("/claim/getCurrencyExchangeRate").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"applyCurrencyCode\":\"G3C\"}"))
                    .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
        } finally {
            // Runs even when an assertion fails, so the rate row never outlives the test.
            jdbc.update("DELETE FROM currency_exchange_rate WHERE id = 9133190");
        }
    }

    @Test
    void theMerchantPayClaimListPagesWithTheFieldsItIsSent() throws Exception {
        // the page sends its paging fields beside the filters of the claim
        mvc.perform(post("/claim/queryMerchantPayClaimList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"claimSoOrder\":\"H31-CLM-404\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void theMerchantPayExportKeepsToDistributorClaimsAndTheDistributorListToItsOwn() throws Exception {
        // Two claims share one order, one with claim type 1 and one with type 2, and only the type
        // 1 code is fetched for the export check.
        mvc.perform(post("/claim/submitClaimInfo").contentType(MediaType.APPLICATION_JSON).content(claim("H31-CLM-5")))
                .andExpect(jsonPath("$.code").value("0"));
        mvc.perform(post("/claim/submitClaimInfo").contentType(MediaType.APPLICATION_JSON)
                .content(claim("H31-CLM-5").replace("\"claimType\":1", "\"claimType\":2"))).andExpect(jsonPath("$.code").value("0"));
        String code = jdbc.queryForObject("SELECT claim_code FROM cap_claim_order WHERE claim_so_order = 'H31-CLM-5' AND claim_type = 1",
                String.class);
        // The export is a GET with its filter as a JSON string in queryContent.
        byte[] xlsx = mvc.perform(get("/claim/exportMerchantPayClaimList").param("queryContent", "{\"claimSoOrder\":\"H31-CLM-5\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        // containsExactly on the 索赔单号 column shows the export holds the type 1 claim and leaves
        // out the type 2 claim on the same order.
        assertThat(column(xlsx, "索赔单号")).containsExactly(code);
        // both claims are claimant 9131201's, not the signed-in user's
        mvc.perform(post("/claim/queryDistibutorClaimList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"claimSoOrder\":\"H31-CLM-5\"}}"))
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data.total").value(0));
    }
}
