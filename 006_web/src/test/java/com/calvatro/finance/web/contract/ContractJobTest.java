/*
 * Drives the contract endpoints through MockMvc, as JSON posts or multipart uploads, and checks
 * both the JSON answer and the rows written, reading them back with JdbcTemplate. Most tests start
 * from newContract, which creates a contract for 'G1 customer' over the API and finds its database
 * id from the returned contract code. Later calls in a test rely on rows that earlier calls wrote,
 * so the order of steps matters. Refusals still answer HTTP 200, so tests judge the outcome by
 * $.code or $.message. After each test, rows are removed by customer name and template name
 * prefix, with child tables cleared before their contracts.
 */
package com.calvatro.finance.web.contract;

import com.calvatro.finance.web.support.ProgramTest;
import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Contract management: a contract is created for a merchant, listed and deleted while still new; a template
 * is uploaded with its file and found by name; a contract's stores, contacts, fee terms and goods are added, listed,
 * changed and removed; requests without their keys get the code's failure answer.
 */
@ProgramTest
class ContractJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Child rows are found through a subquery on the contract's customer name, so they must be
     * deleted before the contract rows. If the contracts went first, the subqueries would match
     * nothing and the stores, contacts, fees and goods would stay behind. 'H30 customer' contracts
     * get no child rows in these tests, so only their contract row is removed. Templates are
     * matched by the 'H30 ' name prefix.
     */
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM contract WHERE customer_name = 'H30 customer'");
        jdbc.update("DELETE FROM contract_template WHERE template_name LIKE 'H30 %'");
        jdbc.update("DELETE FROM contract_store WHERE contract_id IN (SELECT id FROM contract WHERE customer_name = 'G1 customer')");
        jdbc.update("DELETE FROM contract_contact WHERE contract_id IN (SELECT id FROM contract WHERE customer_name = 'G1 customer')");
        jdbc.update("DELETE FROM contract_fee WHERE contract_id IN (SELECT id FROM contract WHERE customer_name = 'G1 customer')");
        jdbc.update("DELETE FROM contract_product_price WHERE contract_id IN (SELECT id FROM contract WHERE customer_name = 'G1 customer')");
        jdbc.update("DELETE FROM contract_product WHERE contract_id IN (SELECT id FROM contract WHERE customer_name = 'G1 customer')");
        jdbc.update("DELETE FROM contract WHERE customer_name = 'G1 customer'");
    }

    /** A new contract of merchant 1001 for customer 9100001, made through the program; its id. */
    private long newContract() throws Exception {
        // customerName 'G1 customer' ties every contract made here to the subquery clean-up in
        // clean(); customerId 9100001 is fixed.
        String added = call("/contractInfo/addContractInfo", "{\"merchantId\":1001,\"merchantCode\":\"M1001\","
                + "\"merchantName\":\"Northgate Retail Co.\",\"customerId\":9100001,\"customerName\":\"G1 customer\",\"contractType\":1}");
        // The contract code is the only key in the answer, so the id is read back from the
        // contract table by that code. The String cast fixes the type that JsonPath.read would
        // otherwise infer for the query argument.
        return jdbc.queryForObject("SELECT id FROM contract WHERE contract_code = ?", Long.class, (String) JsonPath.read(added, "$.data.contractCode"));
    }

    /**
     * Every call must answer HTTP 200 even when the program refuses it, since refusals are carried
     * in the body's code. The body is decoded as UTF-8 so that Chinese message texts compare
     * intact.
     */
    private String call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void aContractIsCreatedListedAndDeletedWhileNew() throws Exception {
        // No customerId is sent here, and the name 'H30 customer' keeps this contract apart from
        // the G1 rows that the other tests create.
        String added = call("/contractInfo/addContractInfo", "{\"merchantId\":1001,\"merchantCode\":\"M1001\","
                + "\"merchantName\":\"Northgate Retail Co.\",\"customerName\":\"H30 customer\",\"contractType\":1}");
        assertThat((String) JsonPath.read(added, "$.code")).isEqualTo("0");
        String contractCode = JsonPath.read(added, "$.data.contractCode");
        // The program assigns the code itself, so only its HT prefix is checked.
        assertThat(contractCode).startsWith("HT");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM contract WHERE contract_code = ?", contractCode);
        assertThat(((Number) row.get("merchant_id")).longValue()).isEqualTo(1001L);
        // CNY and status 0 are filled in by the program, because the request sends neither.
        assertThat(row.get("currency_code")).isEqualTo("CNY");
        assertThat(((Number) row.get("contract_status")).intValue()).isZero();
        long id = ((Number) row.get("id")).longValue();

        String page = call("/contractInfo/queryContractInfoList", "{\"currentPage\":1,\"itemsPerPage\":10,\"contractCode\":\"" + contractCode + "\"}");
        List<String> codes = JsonPath.read(page, "$.data.listObj[*].contractCode");
        assertThat(codes).containsExactly(contractCode);

        // Deletion is soft: the row stays and is_deleted becomes 1. The test deletes the contract
        // while it is still at status 0.
        String deleted = call("/contractInfo/deleteContractInfo", "{\"id\":" + id + "}");
        assertThat((String) JsonPath.read(deleted, "$.code")).isEqualTo("0");
        assertThat(((Number) jdbc.queryForObject("SELECT is_deleted FROM contract WHERE id = ?", Long.class, id)).intValue()).isEqualTo(1);
    }

    @Test
    void contractRequestsWithoutTheirKeysAreRefused() throws Exception {
        // Both empty bodies lack an id and answer code -1. The audit of id 1 only has to fail; no
        // particular code is expected.
        String update = call("/contractInfo/updateContractInfo", "{}");
        assertThat((String) JsonPath.read(update, "$.code")).isEqualTo("-1");
        String delete = call("/contractInfo/deleteContractInfo", "{}");
        assertThat((String) JsonPath.read(delete, "$.code")).isEqualTo("-1");
        String audit = call("/contractInfo/auditContractInfo", "{\"id\":1}");
        assertThat((String) JsonPath.read(audit, "$.code")).isNotEqualTo("0");
    }

    @Test
    void aTemplateIsUploadedWithItsFileAndFoundByName() throws Exception {
        MockMultipartFile file = new MockMultipartFile("file", "h30-template.docx", "application/octet-stream", "template body".getBytes("UTF-8"));
        // The file goes in the 'file' part, and the contract type and template name go as form
        // parameters rather than JSON.
        String added = mvc.perform(multipart("/contractTemplate/addContractTemlpate").file(file)
                        .param("contractType", "1").param("templateName", "H30 supply template"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat((String) JsonPath.read(added, "$.code")).isEqualTo("0");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM contract_template WHERE template_name = 'H30 supply template'");
        assertThat(row.get("template_attachment_name")).isEqualTo("h30-template.docx");
        // The stored attachment reference is produced by the program, so only its presence is
        // checked.
        assertThat((String) row.get("template_attachment")).isNotBlank();

        String exists = call("/contractTemplate/queryContractTemplateByName", "{\"templateName\":\"H30 supply template\"}");
        // data is a boolean that is true once a template of that name exists.
        assertThat((Boolean) JsonPath.read(exists, "$.data")).isTrue();

        // The same file and name are sent again. The duplicate name is refused, and the count of
        // rows with that name stays at 1.
        String again = mvc.perform(multipart("/contractTemplate/addContractTemlpate").file(file)
                        .param("contractType", "1").param("templateName", "H30 supply template"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat((String) JsonPath.read(again, "$.code")).isNotEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM contract_template WHERE template_name = 'H30 supply template'", Integer.class))
                .isEqualTo(1);
    }

    @Test
    void storesAreAddedListedRenamedAndRemoved() throws Exception {
        long contractId = newContract();
        // contractId is sent both at the top level and in each list item;
        // storesAreAddedFromTheirListAlone covers the case with it only in the items.
        String added = call("/contractStore/add", "{\"contractId\":" + contractId + ",\"list\":["
                + "{\"contractId\":" + contractId + ",\"storeId\":9100011,\"storeCode\":\"G1-S1\",\"storeName\":\"G1 store one\"},"
                + "{\"contractId\":" + contractId + ",\"storeId\":9100012,\"storeCode\":\"G1-S2\",\"storeName\":\"G1 store two\"}]}");
        // The message text carries the counts of added and failed stores, two and zero here.
        assertThat((String) JsonPath.read(added, "$.message")).isEqualTo("添加成功2个，失败0个");
        // Ordering by store_code makes rows[0] the G1-S1 store (store id 9100011), which the later
        // steps rename and delete.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM contract_store WHERE contract_id = ? ORDER BY store_code", contractId);
        assertThat(rows).extracting(r -> r.get("store_code")).containsExactly("G1-S1", "G1-S2");
        assertThat(((Number) rows.get(0).get("store_id")).longValue()).isEqualTo(9100011L);

        String list = call("/contractStore/queryList", "{\"contractId\":" + contractId + ",\"currentPage\":1,\"itemsPerPage\":10}");
        List<String> names = JsonPath.read(list, "$.data.listObj[*].storeName");
        assertThat(names).containsExactlyInAnyOrder("G1 store one", "G1 store two");

        long id = ((Number) rows.get(0).get("id")).longValue();
        // The modify request carries only the row id and the new name inside a list; the other
        // store fields are not resent.
        call("/contractStore/modifySupplierStoreById", "{\"contractId\":" + contractId + ",\"list\":[{\"id\":" + id + ",\"storeName\":\"G1 store renamed\"}]}");
        assertThat(jdbc.queryForObject("SELECT store_name FROM contract_store WHERE id = ?", String.class, id)).isEqualTo("G1 store renamed");

        // A store is removed by its id and contract id, and it is only flagged is_deleted = 1.
        String deleted = call("/contractStore/delete", "{\"id\":" + id + ",\"contractId\":" + contractId + "}");
        assertThat((String) JsonPath.read(deleted, "$.code")).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM contract_store WHERE id = ?", Integer.class, id)).isEqualTo(1);
    }

    @Test
    void aContactIsAddedFoundAndRemoved() throws Exception {
        long contractId = newContract();
        // A contact is added with nothing but its contract id. Exactly one contact row then exists
        // for the contract, so queryForObject can read its id.
        String added = call("/contractContact/addContact", "{\"contractId\":" + contractId + "}");
        assertThat((String) JsonPath.read(added, "$.code")).isEqualTo("0");
        long id = jdbc.queryForObject("SELECT id FROM contract_contact WHERE contract_id = ?", Long.class, contractId);

        String list = call("/contractContact/queryList", "{\"contractId\":" + contractId + "}");
        assertThat(((Number) JsonPath.read(list, "$.data[0].id")).longValue()).isEqualTo(id);
        // The single-contact answer carries contractId, which links it back to the contract made
        // above.
        String one = call("/contractContact/queryById", "{\"id\":" + id + "}");
        assertThat(((Number) JsonPath.read(one, "$.data.contractId")).longValue()).isEqualTo(contractId);

        call("/contractContact/deleteContact", "{\"id\":" + id + ",\"contractId\":" + contractId + "}");
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM contract_contact WHERE id = ?", Integer.class, id)).isEqualTo(1);
    }

    @Test
    void aFeeTermIsAddedListedGivenItsRulesAndRemoved() throws Exception {
        long contractId = newContract();
        // The row gets company_id 2915 even though the request names no company; feeAmount 500 is
        // stored as sent.
        String added = call("/contractFeeAction/add", "{\"contractId\":" + contractId + ",\"feeTypeCode\":\"G1F1\","
                + "\"feeTypeName\":\"G1 listing fee\",\"feeAmount\":500,\"countType\":1,\"countPeriod\":1,\"auditType\":1}");
        assertThat((String) JsonPath.read(added, "$.code")).isEqualTo("0");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM contract_fee WHERE contract_id = ?", contractId);
        assertThat(row.get("fee_type_name")).isEqualTo("G1 listing fee");
        assertThat(((Number) row.get("fee_amount")).longValue()).isEqualTo(500L);
        assertThat(((Number) row.get("company_id")).longValue()).isEqualTo(2915L);
        long id = ((Number) row.get("id")).longValue();

        // A second add with the same fee type code on the same contract is refused, so the later
        // queryList returns G1F1 only once.
        String again = call("/contractFeeAction/add", "{\"contractId\":" + contractId + ",\"feeTypeCode\":\"G1F1\",\"feeTypeName\":\"G1 listing fee\"}");
        assertThat((String) JsonPath.read(again, "$.code")).isNotEqualTo("0");

        String list = call("/contractFeeAction/queryList", "{\"contractId\":" + contractId + "}");
        List<String> codes = JsonPath.read(list, "$.data[*].feeTypeCode");
        assertThat(codes).containsExactly("G1F1");

        // The rule list is kept as text in fee_calculate_rule_detail, so the check is only that
        // the rate 0.05 appears in it.
        call("/contractFeeAction/updateFeeTerm", "{\"id\":" + id + ",\"contractId\":" + contractId + ",\"feeCalculateRuleList\":[{\"rate\":0.05}]}");
        assertThat(jdbc.queryForObject("SELECT fee_calculate_rule_detail FROM contract_fee WHERE id = ?", String.class, id)).contains("0.05");

        // Deletion takes a list of ids; here one id soft-deletes one row.
        call("/contractFeeAction/delete", "{\"contractId\":" + contractId + ",\"ids\":[" + id + "]}");
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM contract_fee WHERE id = ?", Integer.class, id)).isEqualTo(1);
    }

    @Test
    void goodsAreAddedWithTheContractsMerchantAndPriceListedAndRemoved() throws Exception {
        long contractId = newContract();
        // One goods line writes two rows: contract_product for the item and contract_product_price
        // for its prices. The pair 10.00 net and 11.30 gross at tax rate 0.13 is stored as sent.
        String added = call("/contractGoods/add", "{\"contractId\":" + contractId + ",\"list\":[{\"contractId\":" + contractId + ","
                + "\"mpId\":9100021,\"mpCode\":\"G1-P1\",\"mpName\":\"G1 product\",\"saleTaxRate\":0.13,"
                + "\"saleWithTaxUnitAmt\":11.30,\"saleWithoutTaxUnitAmt\":10.00}]}");
        assertThat((String) JsonPath.read(added, "$.message")).startsWith("成功：1个");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM contract_product WHERE contract_id = ?", contractId);
        assertThat(((Number) row.get("mp_id")).longValue()).isEqualTo(9100021L);
        Map<String, Object> price = jdbc.queryForMap("SELECT * FROM contract_product_price WHERE contract_id = ?", contractId);
        // merchant_id 1001 and CNY come from the contract, because the goods request carries
        // neither.
        assertThat(((Number) price.get("merchant_id")).longValue()).isEqualTo(1001L);
        assertThat(price.get("currency_code")).isEqualTo("CNY");
        assertThat((BigDecimal) price.get("sale_with_tax_unit_amt")).isEqualByComparingTo("11.30");

        String page = call("/contractGoods/queryPage", "{\"contractId\":" + contractId + ",\"currentPage\":1,\"itemsPerPage\":10}");
        assertThat(((Number) JsonPath.read(page, "$.data.total")).intValue()).isEqualTo(1);

        // Re-adding mp code G1-P1 to the same contract is reported per item in the message, which
        // names the code, and no second contract_product row is written.
        String same = call("/contractGoods/add", "{\"contractId\":" + contractId + ",\"list\":[{\"contractId\":" + contractId + ","
                + "\"mpId\":9100021,\"mpCode\":\"G1-P1\",\"mpName\":\"G1 product\",\"saleTaxRate\":0.13,"
                + "\"saleWithTaxUnitAmt\":11.30,\"saleWithoutTaxUnitAmt\":10.00}]}");
        assertThat((String) JsonPath.read(same, "$.message")).contains("G1-P1", "已存在");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM contract_product WHERE contract_id = ?", Integer.class, contractId)).isEqualTo(1);

        long id = ((Number) row.get("id")).longValue();
        // Goods are removed through a list of ids and are flagged is_deleted = 1.
        call("/contractGoods/delete", "{\"contractId\":" + contractId + ",\"list\":[{\"id\":" + id + "}]}");
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM contract_product WHERE id = ?", Integer.class, id)).isEqualTo(1);
    }

    @Test
    void anApprovedContractWithGoodsIsRenewedWithItsGoodsAndShowsItsCategoryBrandDiscounts() throws Exception {
        // The steps run in order: set dates, add goods, attach a file, confirm, audit, then renew.
        // The audit with type 1 is expected to move the contract to status 2.
        long contractId = newContract();
        String code = jdbc.queryForObject("SELECT contract_code FROM contract WHERE id = ?", String.class, contractId);
        // One day in milliseconds is 24 x 3600 x 1000 = 86,400,000. The contract is set to run
        // from ten days ago to 100 days ahead, given as epoch milliseconds.
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        try {
            call("/contractInfo/updateContractInfo", "{\"id\":" + contractId + ",\"contractCode\":\"" + code + "\",\"effectiveTime\":"
                    + (now - 10 * day) + ",\"expireTime\":" + (now + 100 * day) + ",\"contractCategoryDTOS\":[]}");
            call("/contractGoods/add", "{\"contractId\":" + contractId + ",\"list\":[{\"contractId\":" + contractId + ","
                    + "\"mpId\":9100023,\"mpCode\":\"G1-P3\",\"mpName\":\"G1 renewed product\",\"saleTaxRate\":0.13,"
                    + "\"saleWithTaxUnitAmt\":11.30,\"saleWithoutTaxUnitAmt\":10.00}]}");
            // The attachment is uploaded with no content type, and the contract id and code go as
            // form parameters.
            mvc.perform(multipart("/contractAttachAction/add").file(new MockMultipartFile("file", "g1-original.pdf", null, "original".getBytes("UTF-8")))
                    .param("contractId", String.valueOf(contractId)).param("contractCode", code)).andExpect(status().isOk());
            call("/contractInfo/confirmContractInfo", "{\"id\":" + contractId + "}");
            call("/contractInfo/auditContractInfo", "{\"id\":" + contractId + ",\"type\":1}");
            assertThat(jdbc.queryForObject("SELECT contract_status FROM contract WHERE id = ?", Integer.class, contractId)).isEqualTo(2);

            // A discount rate of 0.9 is set for category 111 and brand 401. The list query wraps
            // its criteria in filters.
            call("/contractCategoryBrandRelation/add", "{\"contractId\":" + contractId + ",\"contractCode\":\"" + code + "\","
                    + "\"discountRate\":0.9,\"categoryList\":[111],\"brandList\":[401]}");
            String relations = call("/contractCategoryBrandRelation/list", "{\"filters\":{\"contractId\":" + contractId + "}}");
            assertThat(((Number) JsonPath.read(relations, "$.data[0].brandId")).longValue()).isEqualTo(401L);
            // The rate is compared by its text prefix, so both 0.9 and 0.90 pass.
            assertThat(JsonPath.read(relations, "$.data[0].discountRate").toString()).startsWith("0.9");

            // Renewal takes dates as yyyy-MM-dd text. It starts 101 days ahead, the day after the
            // current term ends at 100 days, and ends 400 days ahead.
            java.text.SimpleDateFormat ymd = new java.text.SimpleDateFormat("yyyy-MM-dd");
            String renewed = call("/contractInfo/renewContractInfo", "{\"id\":" + contractId + ",\"effectiveTime\":\""
                    + ymd.format(new java.util.Date(now + 101 * day)) + "\",\"expireTime\":\"" + ymd.format(new java.util.Date(now + 400 * day)) + "\"}");
            assertThat((String) JsonPath.read(renewed, "$.code")).isEqualTo("0");
            // The renewal is a new contract whose id comes back in data.id. Its undeleted goods
            // hold mp 9100023, carried over from the original.
            long renewalId = ((Number) JsonPath.read(renewed, "$.data.id")).longValue();
            assertThat(jdbc.queryForObject("SELECT mp_id FROM contract_product WHERE contract_id = ? AND is_deleted = 0", Long.class, renewalId))
                    .isEqualTo(9100023L);
        } finally {
            // clean() does not cover attachments or category-brand relations, so they are removed
            // here even when an assertion fails. They must go before clean() deletes the G1
            // contract rows that their subquery relies on.
            jdbc.update("DELETE FROM contract_attach WHERE contract_id IN (SELECT id FROM contract WHERE customer_name = 'G1 customer')");
            jdbc.update("DELETE FROM contract_category_brand_relation WHERE contract_id IN (SELECT id FROM contract WHERE customer_name = 'G1 customer')");
        }
    }

    @Test
    void anApprovedChangeLeavesItsContractRunning() throws Exception {
        long contractId = newContract();
        // The contract is put straight into the running state (status 2, not paused, valid, inside
        // its date range) instead of going through confirm and audit.
        jdbc.update("UPDATE contract SET contract_status = 2, is_pause = 0, is_valid = 1, effective_time = NOW() - INTERVAL 10 DAY,"
                + " expire_time = NOW() + INTERVAL 100 DAY WHERE id = ?", contractId);
        // exchangeContractInfo answers with the id of a separate change record.
        String change = call("/contractInfo/exchangeContractInfo", "{\"id\":" + contractId + "}");
        long changeId = ((Number) JsonPath.read(change, "$.data.id")).longValue();
        // The change record is set to status 1 directly before it is audited with type 1. The
        // assertion then checks that the original contract is still at status 2, unpaused and
        // valid.
        jdbc.update("UPDATE contract SET contract_status = 1 WHERE id = ?", changeId);
        assertThat((String) JsonPath.read(call("/contractInfo/auditExchangeContractInfo", "{\"id\":" + changeId + ",\"type\":1}"), "$.code"))
                .isEqualTo("0");
        assertThat(jdbc.queryForMap("SELECT contract_status, is_pause, is_valid FROM contract WHERE id = ?", contractId))
                .containsEntry("contract_status", 2).containsEntry("is_pause", 0).containsEntry("is_valid", 1);
    }

    @Test
    void goodsAreImportedFromAnUploadedSheet() throws Exception {
        long contractId = newContract();
        // The cells hold 20 net and 22.6 gross at tax rate 0.13 (20 x 1.13 = 22.6).
        String imported = upload(contractId, new Object[] {9100022L, "G1-P2", "G1 imported", 0.13, 20, 22.6});
        assertThat((String) JsonPath.read(imported, "$.message")).startsWith("成功：1个");
        Map<String, Object> price = jdbc.queryForMap("SELECT * FROM contract_product_price WHERE contract_id = ?", contractId);
        assertThat(((Number) price.get("mp_id")).longValue()).isEqualTo(9100022L);
        assertThat((BigDecimal) price.get("sale_without_tax_unit_amt")).isEqualByComparingTo("20");

        // a sheet with only its head row imports nothing and is refused
        assertThat((String) JsonPath.read(upload(contractId), "$.code")).isNotEqualTo("0");
        // The refused head-only upload leaves the count at the one row imported above.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM contract_product WHERE contract_id = ?", Integer.class, contractId)).isEqualTo(1);
    }

    /**
     * Builds an in-memory XLSX with a head row of six column titles and one row per array, then
     * uploads it as goods.xlsx with the contract id as a form parameter. Called with no rows, it
     * yields a sheet holding only the head row.
     */
    private String upload(long contractId, Object[]... rows) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook()) {
            org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet();
            // Column order is goods id, code, name, sales tax rate, net unit price and gross unit
            // price; the data arrays follow the same order.
            String[] head = {"商品ID", "商品编码", "商品名称", "销售税率", "不含税单价", "含税单价"};
            org.apache.poi.ss.usermodel.Row headRow = sheet.createRow(0);
            for (int c = 0; c < head.length; c++) {
                headRow.createCell(c).setCellValue(head[c]);
            }
            for (int r = 0; r < rows.length; r++) {
                // Data starts at sheet row 1 because row 0 is the head.
                org.apache.poi.ss.usermodel.Row row = sheet.createRow(r + 1);
                for (int c = 0; c < rows[r].length; c++) {
                    // Every cell is written as text through String.valueOf, so 9100022L becomes
                    // "9100022" and 0.13 becomes "0.13"; the import has to parse the text.
                    row.createCell(c).setCellValue(String.valueOf(rows[r][c]));
                }
            }
            // The workbook is written before the try block closes it, so out holds the complete
            // file.
            book.write(out);
        }
        return mvc.perform(multipart("/contractGoods/uploadFile").file(new MockMultipartFile("file", "goods.xlsx", null, out.toByteArray()))
                .param("contractId", String.valueOf(contractId)))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void aContactIsChangedByItsIdAlone() throws Exception {
        long contractId = newContract();
        call("/contractContact/addContact", "{\"contractId\":" + contractId + "}");
        long id = jdbc.queryForObject("SELECT id FROM contract_contact WHERE contract_id = ?", Long.class, contractId);
        // The modify request carries only the contact's id and still answers code 0.
        assertThat((String) JsonPath.read(call("/contractContact/modifyContact", "{\"id\":" + id + "}"), "$.code")).isEqualTo("0");
    }

    @Test
    void aFeeTermIsRemovedByItsIdAlone() throws Exception {
        // A fee row with the fixed id 9104502 is inserted directly on a fresh contract. The delete
        // request then gives only its ids, with no contractId.
        jdbc.update("INSERT INTO contract_fee (id, company_id, contract_id, fee_type_code) VALUES (9104502, 2915, ?, 'G1F2')", newContract());
        assertThat((String) JsonPath.read(call("/contractFeeAction/delete", "{\"ids\":[9104502]}"), "$.code")).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM contract_fee WHERE id = 9104502", Integer.class)).isEqualTo(1);
    }

    @Test
    void goodsAreChangedByTheirIdAlone() throws Exception {
        // The goods row is inserted directly. The update sends only its id and settleType 2, which
        // ends up in settle_type.
        jdbc.update("INSERT INTO contract_product (id, company_id, contract_id, mp_id) VALUES (9104501, 2915, ?, 9100024)", newContract());
        assertThat((String) JsonPath.read(call("/contractGoods/update", "{\"id\":9104501,\"settleType\":2}"), "$.code")).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT settle_type FROM contract_product WHERE id = 9104501", Integer.class)).isEqualTo(2);
    }

    @Test
    void storesAreAddedFromTheirListAlone() throws Exception {
        long contractId = newContract();
        // Here contractId appears only inside the list item, and the store still lands on that
        // contract.
        String added = call("/contractStore/add", "{\"list\":[{\"contractId\":" + contractId + ",\"storeId\":9100013,\"storeCode\":\"G1-S3\"}]}");
        assertThat((String) JsonPath.read(added, "$.message")).isEqualTo("添加成功1个，失败0个");
        assertThat(jdbc.queryForObject("SELECT store_code FROM contract_store WHERE contract_id = ?", String.class, contractId)).isEqualTo("G1-S3");
    }
}
