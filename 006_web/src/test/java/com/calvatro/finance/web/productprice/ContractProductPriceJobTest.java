/*
 * Drives the contract price adjustment endpoints through MockMvc and checks both the JSON replies
 * and the rows in the database through JdbcTemplate. A shared helper starts an order to get a
 * server-issued code and saves it with one detail line. One test builds on that order to submit it
 * and read it back, and another to check that approval is refused before submission. A third test
 * creates a contract with a priced product and asks the exposed price service for it. Orders made
 * through the helper are removed after each test by their captured code, while the contract test
 * removes its own rows in a finally block.
 */
package com.calvatro.finance.web.productprice;

import com.calvatro.finance.web.support.ProgramTest;
import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Price adjustments: an adjustment order is started, saved with its product lines, submitted and read back;
 * an order without lines and an approval that skips submission are refused; the exposed price service answers the
 * sale price a contract gives a product.
 */
@ProgramTest
class ContractProductPriceJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Code of the order created by newOrder in the current test. JUnit's per-method instance
     * starts it null, so clean skips its deletes in any test that never creates an order.
     */
    private String adjustCode;

    @AfterEach
    void clean() {
        if (adjustCode != null) {
            // Lines are deleted first, then the header: the same child-then-parent order the
            // contract test uses.
            jdbc.update("DELETE FROM contract_price_adjust_detail WHERE adjust_code = ?", adjustCode);
            jdbc.update("DELETE FROM contract_price_adjust WHERE adjust_code = ?", adjustCode);
        }
    }

    /**
     * Posts a JSON body, requires HTTP 200 and returns the body decoded as UTF-8. Business
     * refusals still arrive inside that 200 reply as a code field, so callers check $.code
     * themselves.
     */
    private String call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /**
     * Saves the order with status 0 and a single line (tax rate 0.13, 20.00 net, 22.60 gross). The
     * code is stored in adjustCode before the prefix assertion, so cleanup still finds the order
     * if that assertion fails.
     */
    private String newOrder() throws Exception {
        String init = call("/contractPriceAdjustAction/initContractPriceAdjustForCreate", "{}");
        adjustCode = JsonPath.read(init, "$.data.adjustCode");
        assertThat(adjustCode).startsWith("TJ");
        String saved = call("/contractPriceAdjustAction/saveContractPriceAdjust", "{\"adjustCode\":\"" + adjustCode + "\",\"status\":0,"
                + "\"details\":[{\"adjustCode\":\"" + adjustCode + "\",\"contractId\":9300001,\"mpId\":3001,\"saleTaxRate\":0.13,"
                + "\"saleWithoutTaxUnitAmt\":20.00,\"saleWithTaxUnitAmt\":22.60}]}");
        // The save must answer code "0"; "-1" is the refusal code seen in the other test.
        assertThat((String) JsonPath.read(saved, "$.code")).isEqualTo("0");
        return adjustCode;
    }

    @Test
    void anAdjustmentOrderIsSavedWithItsLinesSubmittedAndReadBack() throws Exception {
        String code = newOrder();
        // The header keeps the status 0 it was sent and is recorded as created by admin; the line
        // keeps mp 3001 and gets supplier_code "none" although the request named no supplier.
        Map<String, Object> header = jdbc.queryForMap("SELECT * FROM contract_price_adjust WHERE adjust_code = ?", code);
        assertThat(((Number) header.get("status")).intValue()).isZero();
        assertThat(header.get("create_username")).isEqualTo("admin");
        Map<String, Object> line = jdbc.queryForMap("SELECT * FROM contract_price_adjust_detail WHERE adjust_code = ?", code);
        assertThat(((Number) line.get("mp_id")).longValue()).isEqualTo(3001L);
        assertThat(line.get("supplier_code")).isEqualTo("none");

        // Moving the status to 1 (submission) is then visible through the read endpoint as
        // $.data.status 1.
        call("/contractPriceAdjustAction/changeContractPriceAdjustStatus", "{\"adjustCode\":\"" + code + "\",\"status\":1}");
        String read = call("/contractPriceAdjustAction/queryContractPriceAdjustByCode", "{\"adjustCode\":\"" + code + "\"}");
        assertThat(((Number) JsonPath.read(read, "$.data.status")).intValue()).isEqualTo(1);

        String lines = call("/contractPriceAdjustAction/queryContractPriceAdjustDetailList", "{\"adjustCode\":\"" + code + "\"}");
        // startsWith accepts the gross price whether it comes back as 22.6 or 22.60.
        assertThat(JsonPath.read(lines, "$.data[0].saleWithTaxUnitAmt").toString()).startsWith("22.6");
    }

    @Test
    void anOrderWithoutLinesOrAnApprovalBeforeSubmissionIsRefused() throws Exception {
        // A save with neither details nor status is refused with -1 and writes no header row. This
        // code never reaches adjustCode, so clean has nothing to remove for it.
        String noLines = call("/contractPriceAdjustAction/saveContractPriceAdjust", "{\"adjustCode\":\"TJH30NOLINES\"}");
        assertThat((String) JsonPath.read(noLines, "$.code")).isEqualTo("-1");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM contract_price_adjust WHERE adjust_code = 'TJH30NOLINES'", Integer.class)).isZero();

        String code = newOrder();
        // Jumping from 0 straight to 2 without the submission step is refused with -1.
        String approve = call("/contractPriceAdjustAction/changeContractPriceAdjustStatus", "{\"adjustCode\":\"" + code + "\",\"status\":2}");
        assertThat((String) JsonPath.read(approve, "$.code")).isEqualTo("-1");
        // The stored status must still be 0, so the refused change wrote nothing.
        assertThat(((Number) jdbc.queryForObject("SELECT status FROM contract_price_adjust WHERE adjust_code = ?", Integer.class, code)).intValue())
                .isZero();
    }

    @Test
    void theContractPriceServiceAnswersTheContractsSalePriceForAProduct() throws Exception {
        // The contract is created first, then its id is looked up by the contract code in the
        // reply, because the product rows and the cleanup are keyed on the id.
        String contract = call("/contractInfo/addContractInfo", "{\"merchantId\":1001,\"merchantCode\":\"M1001\","
                + "\"merchantName\":\"Northgate Retail Co.\",\"customerId\":9310001,\"customerName\":\"L1 customer\",\"contractType\":1}");
        Long contractId = jdbc.queryForObject("SELECT id FROM contract WHERE contract_code = ?", Long.class,
                (String) JsonPath.read(contract, "$.data.contractCode"));
        try {
            // Adds one product to the contract with sale prices of 10.00 net and 11.30 gross at
            // rate 0.13.
            call("/contractGoods/add", "{\"contractId\":" + contractId + ",\"list\":[{\"contractId\":" + contractId + ",\"mpId\":9310021,"
                    + "\"mpCode\":\"L1-P1\",\"mpName\":\"L1 product\",\"saleTaxRate\":0.13,\"saleWithTaxUnitAmt\":11.30,\"saleWithoutTaxUnitAmt\":10.00}]}");
            // The price service is asked by merchant and customer, not by contract id, and answers
            // per requested mpId with the contract's gross price (11.3 for mp 9310021).
            String price = call("/soa/ContractService/queryContractPrice", "{\"data\":{\"merchantId\":1001,\"customerId\":9310001,"
                    + "\"contractProducts\":[{\"mpId\":9310021}]}}");
            assertThat((String) JsonPath.read(price, "$.code")).isEqualTo("0");
            assertThat(((Number) JsonPath.read(price, "$.data[0].mpId")).longValue()).isEqualTo(9310021L);
            assertThat(JsonPath.read(price, "$.data[0].saleWithTaxUnitAmt").toString()).startsWith("11.3");

            // Leaving out merchantId gives a reply whose message says merchantId is empty.
            assertThat(call("/soa/ContractService/queryContractPrice", "{\"data\":{\"customerId\":9310001,"
                    + "\"contractProducts\":[{\"mpId\":9310021}]}}")).contains("merchantId为空");
        } finally {
            // Runs even when an assertion fails, deleting prices, then products, then the
            // contract.
            jdbc.update("DELETE FROM contract_product_price WHERE contract_id = ?", contractId);
            jdbc.update("DELETE FROM contract_product WHERE contract_id = ?", contractId);
            jdbc.update("DELETE FROM contract WHERE id = ?", contractId);
        }
    }
}
