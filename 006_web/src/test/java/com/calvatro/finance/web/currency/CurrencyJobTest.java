/*
 * Exercises currency types and exchange rates in three ways: the admin endpoints and the app API
 * under /api through MockMvc, and the SOA services under /soa/{service}/{method} over HTTP through
 * TestRestTemplate. The class-level @Sql loads currency.sql before each test. clean() drops every
 * type whose code starts with H3, whether it came from the data file or was added by a test, and
 * rates with ids 9300001 to 9300099. SOA bodies wrap their arguments in data next to a companyId,
 * while the admin and app calls post the arguments directly.
 */
package com.calvatro.finance.web.currency;

import com.calvatro.finance.web.support.ProgramTest;
import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Currencies and exchange rates: the admin keeps currency types of the signed-in company, the app API and
 * the exposed SOA services answer from the stored types and rates (company 9300 holds the rates of the data file).
 */
@ProgramTest
@Sql("/data/currency/currency.sql")
class CurrencyJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM currency_type WHERE currency_code LIKE 'H3%'");
        // Rates are removed by an id range rather than by currency code.
        jdbc.update("DELETE FROM currency_exchange_rate WHERE id BETWEEN 9300001 AND 9300099");
    }

    /**
     * Posts JSON through MockMvc, requires HTTP 200 and decodes the body as UTF-8, so Chinese
     * messages compare intact.
     */
    private String call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void adminSavesListsDisablesAndDeletesACurrencyType() throws Exception {
        String saved = call("/currencyType/saveCurrencyType", "{\"currencyName\":\"H3 dollar\",\"currencyCode\":\"H3D\","
                + "\"symbol\":\"h3$\",\"currencyStatus\":1,\"isBaseCurrency\":0,\"isSystem\":0}");
        assertThat((String) JsonPath.read(saved, "$.code")).isEqualTo("0");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM currency_type WHERE currency_code = 'H3D'");
        // The request names no company, yet the row is stamped with company 2915.
        assertThat(row.get("company_id")).isEqualTo(2915L);
        assertThat(row.get("currency_name")).isEqualTo("H3 dollar");
        Long id = (Long) row.get("id");

        String page = call("/currencyType/queryCurrencyTypeList", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"currencyCode\":\"H3D\"}}");
        assertThat((Integer) JsonPath.read(page, "$.data.total")).isEqualTo(1);
        // Status 1 is answered with its enabled label text.
        assertThat((String) JsonPath.read(page, "$.data.listObj[0].currencyStatusText")).isEqualTo("启用");

        // Disabling sets currency_status to 0 and records the acting user, admin in this setup, in
        // disable_username.
        call("/currencyType/updateStatus", "{\"id\":" + id + ",\"currencyStatus\":0}");
        row = jdbc.queryForMap("SELECT * FROM currency_type WHERE id = ?", id);
        assertThat(row.get("currency_status")).isEqualTo(0);
        assertThat(row.get("disable_username")).isEqualTo("admin");

        call("/currencyType/delete", "{\"id\":" + id + "}");
        // Deletion writes the row's own id into is_deleted instead of 1, so the check compares
        // against id. The paged list then counts zero for H3D.
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM currency_type WHERE id = ?", Long.class, id)).isEqualTo(id);
        page = call("/currencyType/queryCurrencyTypeList", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"currencyCode\":\"H3D\"}}");
        assertThat((Integer) JsonPath.read(page, "$.data.total")).isZero();
    }

    @Test
    void aSecondCurrencyWithTheSameCodeIsRefusedAndTheBaseCurrencyCannotBeDeleted() throws Exception {
        call("/currencyType/saveCurrencyType", "{\"currencyName\":\"H3 mark\",\"currencyCode\":\"H3M\",\"symbol\":\"h3m\",\"currencyStatus\":1}");
        String again = call("/currencyType/saveCurrencyType", "{\"currencyName\":\"H3 other\",\"currencyCode\":\"H3M\",\"symbol\":\"h3o\"}");
        // The second save reuses code H3M and is refused with 20002, so only one H3M row remains.
        assertThat((String) JsonPath.read(again, "$.code")).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM currency_type WHERE currency_code = 'H3M'", Integer.class)).isEqualTo(1);

        // Deleting id 9300001 with isBaseCurrency 1 is refused with the same code 20002, and the
        // row stays at is_deleted 0.
        String refused = call("/currencyType/delete", "{\"id\":9300001,\"isBaseCurrency\":1}");
        assertThat((String) JsonPath.read(refused, "$.code")).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM currency_type WHERE id = 9300001", Long.class)).isZero();
    }

    @Test
    void aDuplicateCodeOrSymbolIsAnsweredWithItsOwnText() throws Exception {
        call("/currencyType/saveCurrencyType", "{\"currencyName\":\"H3 krone\",\"currencyCode\":\"H3K\",\"symbol\":\"h3k\",\"currencyStatus\":1}");
        String code = call("/currencyType/saveCurrencyType", "{\"currencyName\":\"H3 krone 2\",\"currencyCode\":\"H3K\",\"symbol\":\"h3q\"}");
        assertThat((String) JsonPath.read(code, "$.message")).isEqualTo("币种编码已存在");
        // Symbol h3k is reused under the new code H3Q, so only the symbol clashes and its own
        // message is answered.
        String symbol = call("/currencyType/saveCurrencyType", "{\"currencyName\":\"H3 krone 3\",\"currencyCode\":\"H3Q\",\"symbol\":\"h3k\"}");
        assertThat((String) JsonPath.read(symbol, "$.message")).isEqualTo("币种符号已存在");
    }

    @Test
    void theSoaServicesAnswerTheStoredCurrenciesAndTheLatestRate() {
        // Company 9300's stored types come back as exactly H3A then H3B.
        ResponseEntity<String> types = soa("CurrencyTypeService", "queryCurrencyTypeList", "{\"companyId\":9300,\"data\":{}}");
        assertThat(types.getStatusCodeValue()).isEqualTo(200);
        List<String> codes = JsonPath.read(types.getBody(), "$.data[*].currencyCode");
        assertThat(codes).containsExactly("H3A", "H3B");

        // companyId appears both in the envelope and inside data. The rate valid on 2024-03-15 is
        // 7.2.
        ResponseEntity<String> rate = soa("CurrencyService", "queryExchangeRateAndTargetAmount",
                "{\"companyId\":9300,\"data\":{\"companyId\":9300,\"sourceCurrencyCode\":\"H3A\",\"targetCurrencyCode\":\"H3B\",\"valideDate\":\"2024-03-15\"}}");
        assertThat((String) JsonPath.read(rate.getBody(), "$.code")).isEqualTo("0");
        assertThat(JsonPath.read(rate.getBody(), "$.data.exchangeRate").toString()).isEqualTo("7.2");
        assertThat((String) JsonPath.read(rate.getBody(), "$.data.targetCurrencyCode")).isEqualTo("H3B");

        // the rate list: the base currency against itself first, then the rates from the base currency
        ResponseEntity<String> rates = soa("CurrencyService", "queryExchangeRateList", "{\"companyId\":9300,\"data\":{}}");
        List<String> sources = JsonPath.read(rates.getBody(), "$.data[*].sourceCurrencyCode");
        List<String> targets = JsonPath.read(rates.getBody(), "$.data[*].targetCurrencyCode");
        assertThat(sources).isNotEmpty().containsOnly("H3A");
        assertThat(targets.get(0)).isEqualTo("H3A");
        assertThat(targets).contains("H3B");
        // each stored rate carries both currencies' names and its (out) rate
        List<String> names = JsonPath.read(rates.getBody(), "$.data[?(@.targetCurrencyCode == 'H3B')].targetCurrencyName");
        // The filter expressions select the H3B rows. Both 7.2 and 7.0 appear, so the list holds
        // more than one stored rate for the pair.
        List<Object> values = JsonPath.read(rates.getBody(), "$.data[?(@.targetCurrencyCode == 'H3B')].exchangeRate");
        assertThat(names).isNotEmpty().containsOnly("H3 foreign");
        assertThat(values).extracting(Object::toString).contains("7.2", "7.0");
    }

    @Test
    void theAppApiAnswersTheBaseCurrencyOfTheSignedInCompany() throws Exception {
        // A base currency for company 2915 is inserted as H3Z only when none exists, and the H3
        // prefix rule removes it later. The answer is then checked against all stored base codes,
        // which allows either an existing base or more than one.
        if (jdbc.queryForObject("SELECT COUNT(*) FROM currency_type WHERE company_id = 2915 AND is_base_currency = 1 AND is_deleted = 0",
                Integer.class) == 0) {
            jdbc.update("INSERT INTO currency_type (id, company_id, is_deleted, currency_code, symbol, currency_name, currency_status, is_system,"
                    + " is_base_currency) VALUES (9300050, 2915, 0, 'H3Z', 'h3z', 'H3 home', 1, 1, 1)");
        }
        List<String> stored = jdbc.queryForList("SELECT currency_code FROM currency_type WHERE company_id = 2915 AND is_base_currency = 1"
                + " AND is_deleted = 0", String.class);
        String base = call("/api/currencyType/queryBaseCurrency", "{}");
        assertThat((String) JsonPath.read(base, "$.code")).isEqualTo("0");
        assertThat(stored).contains((String) JsonPath.read(base, "$.data.currencyCode"));
    }

    @Test
    void theAppApiFindsTheBaseCurrencyRateOrAnswersWhenThereIsNone() throws Exception {
        // Only the target currency and date are sent, and the base currency serves as the source.
        // On 2024-01-20 the rate in force is 7.0, while 2024-03-15 gave 7.2 above.
        String found = call("/api/exchangeRate/queryExchangeRate", "{\"companyId\":9300,\"targetCurrencyCode\":\"H3B\",\"valideDate\":\"2024-01-20\"}");
        assertThat((String) JsonPath.read(found, "$.code")).isEqualTo("0");
        assertThat(JsonPath.read(found, "$.data.exchangeRate").toString()).isEqualTo("7.0");

        // A date earlier than any stored rate answers EXCHANGE_RATE_ERROR_004.
        String tooEarly = call("/api/exchangeRate/queryExchangeRate", "{\"companyId\":9300,\"targetCurrencyCode\":\"H3B\",\"valideDate\":\"2023-01-01\"}");
        assertThat((String) JsonPath.read(tooEarly, "$.code")).isEqualTo("EXCHANGE_RATE_ERROR_004");

        // Company 9301, which has no base currency, answers EXCHANGE_RATE_ERROR_002 with no date
        // sent.
        String noBase = call("/api/exchangeRate/queryExchangeRate", "{\"companyId\":9301,\"targetCurrencyCode\":\"H3B\"}");
        assertThat((String) JsonPath.read(noBase, "$.code")).isEqualTo("EXCHANGE_RATE_ERROR_002");
    }

    /**
     * SOA calls go over real HTTP to /soa/{service}/{method} with a JSON content type. The full
     * response is returned without a status check, so callers assert what they need.
     */
    private ResponseEntity<String> soa(String service, String method, String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.postForEntity("/soa/" + service + "/" + method, new HttpEntity<>(json, headers), String.class);
    }
}
