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

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * J05 contract management: a contract is created for a merchant, listed and deleted while still new; a template
 * is uploaded with its file and found by name; requests without their keys get the code's failure answer.
 */
@ProgramTest
class ContractJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM contract WHERE customer_name = 'H30 customer'");
        jdbc.update("DELETE FROM contract_template WHERE template_name LIKE 'H30 %'");
    }

    private String call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void aContractIsCreatedListedAndDeletedWhileNew() throws Exception {
        String added = call("/contractInfo/addContractInfo", "{\"merchantId\":1001,\"merchantCode\":\"M1001\","
                + "\"merchantName\":\"Northgate Retail Co.\",\"customerName\":\"H30 customer\",\"contractType\":1}");
        assertThat((String) JsonPath.read(added, "$.code")).isEqualTo("0");
        String contractCode = JsonPath.read(added, "$.data.contractCode");
        assertThat(contractCode).startsWith("HT");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM contract WHERE contract_code = ?", contractCode);
        assertThat(((Number) row.get("merchant_id")).longValue()).isEqualTo(1001L);
        assertThat(row.get("currency_code")).isEqualTo("CNY");
        assertThat(((Number) row.get("contract_status")).intValue()).isZero();
        long id = ((Number) row.get("id")).longValue();

        String page = call("/contractInfo/queryContractInfoList", "{\"currentPage\":1,\"itemsPerPage\":10,\"contractCode\":\"" + contractCode + "\"}");
        List<String> codes = JsonPath.read(page, "$.data.listObj[*].contractCode");
        assertThat(codes).containsExactly(contractCode);

        String deleted = call("/contractInfo/deleteContractInfo", "{\"id\":" + id + "}");
        assertThat((String) JsonPath.read(deleted, "$.code")).isEqualTo("0");
        assertThat(((Number) jdbc.queryForObject("SELECT is_deleted FROM contract WHERE id = ?", Long.class, id)).intValue()).isEqualTo(1);
    }

    @Test
    void contractRequestsWithoutTheirKeysAreRefused() throws Exception {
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
        String added = mvc.perform(multipart("/contractTemplate/addContractTemlpate").file(file)
                        .param("contractType", "1").param("templateName", "H30 supply template"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat((String) JsonPath.read(added, "$.code")).isEqualTo("0");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM contract_template WHERE template_name = 'H30 supply template'");
        assertThat(row.get("template_attachment_name")).isEqualTo("h30-template.docx");
        assertThat((String) row.get("template_attachment")).isNotBlank();

        String exists = call("/contractTemplate/queryContractTemplateByName", "{\"templateName\":\"H30 supply template\"}");
        assertThat((Boolean) JsonPath.read(exists, "$.data")).isTrue();

        String again = mvc.perform(multipart("/contractTemplate/addContractTemlpate").file(file)
                        .param("contractType", "1").param("templateName", "H30 supply template"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat((String) JsonPath.read(again, "$.code")).isNotEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM contract_template WHERE template_name = 'H30 supply template'", Integer.class))
                .isEqualTo(1);
    }
}
