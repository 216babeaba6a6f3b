/*
 * Drives the back-office payment configuration endpoints end to end through MockMvc and judges
 * each answer by its JSON "code" field, not by the HTTP status. Every request goes through call,
 * which also requires HTTP 200, and body, which returns the answer text so ids can be read with
 * JsonPath. Each lifecycle test saves a record, looks it up by its code to learn the generated id,
 * and feeds that id into the later update, query and delete calls. Those later steps therefore
 * depend on the save and the lookup running first. Every refusal shown comes back as code "20002"
 * inside a 200 answer.
 */
package com.calvatro.finance.web.payment;

import com.calvatro.finance.web.support.ProgramTest;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Payment methods and payment gateways are configured in the payment system through the back office
 * (save, list, update, delete; gateway settings), and duplicates or incomplete requests are refused.
 */
@ProgramTest
class PaymentConfigJobTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Accepted and refused requests alike must come back as HTTP 200, so a test tells success from
     * refusal only by the "code" value it checks on the returned actions.
     */
    private ResultActions call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    private String body(String path, String json) throws Exception {
        return call(path, json).andReturn().getResponse().getContentAsString();
    }

    @Test
    void aPaymentMethodIsSavedListedUpdatedAndDeleted() throws Exception {
        String method = "{\"methodCode\":\"h34pay\",\"methodName\":\"H34 pay\",\"businessType\":1,\"status\":1,"
                + "\"saleChannelCode\":\"934001\",\"merchantId\":9340001}";
        call("/paymentMethod/savePaymentMethod", method).andExpect(jsonPath("$.code").value("0"));

        String page = body("/paymentMethod/queryPaymentMethodPage", "{\"methodCode\":\"h34pay\"}");
        // Ids are read as Number because JsonPath may return Integer or Long depending on the size
        // of the value; longValue then makes them uniform.
        List<Number> ids = JsonPath.read(page, "$.data.listObj[*].id");
        // Exactly one hit shows the save stored a single row for this code, and it makes
        // ids.get(0) the row just saved.
        assertThat(ids).hasSize(1);
        long id = ids.get(0).longValue();

        call("/paymentMethod/updatePaymentMethod", "{\"id\":" + id + ",\"methodCode\":\"h34pay\",\"methodName\":\"H34 pay 2\","
                + "\"businessType\":1,\"status\":0,\"saleChannelCode\":\"934001\",\"merchantId\":9340001}")
                .andExpect(jsonPath("$.code").value("0"));
        // This query is by id, not by code, so it shows the update changed that same row: the new
        // name and the status 0 sent above must come back.
        call("/paymentMethod/queryPaymentMethodPage", "{\"id\":" + id + "}")
                .andExpect(jsonPath("$.data.listObj[0].methodName").value("H34 pay 2"))
                .andExpect(jsonPath("$.data.listObj[0].status").value(0));

        call("/paymentMethod/deletedPaymentMethod", "{\"id\":" + id + "}").andExpect(jsonPath("$.code").value("0"));
        call("/paymentMethod/queryPaymentMethodPage", "{\"id\":" + id + "}").andExpect(jsonPath("$.data.listObj", hasSize(0)));
    }

    @Test
    void aGatewayIsSavedWithItsSettingsAndADuplicateIsRefused() throws Exception {
        String gateway = "{\"gatewayCode\":\"h34gw\",\"gatewayName\":\"H34 gateway\",\"methodCode\":\"alipay\","
                + "\"channelCode\":\"934001\",\"status\":1,\"businessType\":1,\"terminalType\":1,\"saleChannelCode\":\"934001\"}";
        call("/paymentGateway/savePaymentGateway", gateway).andExpect(jsonPath("$.code").value("0"));
        // The identical body is refused with 20002 on the second save, so a gateway code cannot be
        // stored twice.
        call("/paymentGateway/savePaymentGateway", gateway).andExpect(jsonPath("$.code").value("20002"));

        String page = body("/paymentGateway/queryPaymentGatewayListPage", "{\"gatewayCode\":\"h34gw\"}");
        List<Number> ids = JsonPath.read(page, "$.data.listObj[*].id");
        assertThat(ids).hasSize(1);
        long id = ids.get(0).longValue();

        // The setting is tied to the gateway by the id just looked up, and the list call below
        // finds it under that id sent as "id".
        call("/paymentGateway/savePaymentGatewayConfig", "{\"gatewayId\":" + id + ",\"paramKey\":\"appId\",\"paramType\":1}")
                .andExpect(jsonPath("$.code").value("0"));
        call("/paymentGateway/queryGatewayRelateConfigList", "{\"id\":" + id + "}")
                .andExpect(jsonPath("$.data[0].paramKey").value("appId"));

        // replace("{", ...) inserts the id as the first field. This works only because the gateway
        // body holds a single opening brace. The second replace changes only the name.
        call("/paymentGateway/updatePaymentGateway", gateway.replace("{", "{\"id\":" + id + ",").replace("H34 gateway", "H34 gw"))
                .andExpect(jsonPath("$.code").value("0"));
        call("/paymentGateway/queryPaymentGatewayListPage", "{\"id\":" + id + "}")
                .andExpect(jsonPath("$.data.listObj[0].gatewayName").value("H34 gw"));
        // The gateway delete is sent the full gateway body plus its id, while the method delete
        // above is sent the id alone.
        call("/paymentGateway/deletePaymentGateway", gateway.replace("{", "{\"id\":" + id + ","))
                .andExpect(jsonPath("$.code").value("0"));
        call("/paymentGateway/queryPaymentGatewayListPage", "{\"id\":" + id + "}").andExpect(jsonPath("$.data.listObj", hasSize(0)));
    }

    @Test
    void aDeleteWithoutIdIsRefusedAndAddsNoCopy() throws Exception {
        // This method body carries no merchantId, unlike the one in the first test, and its save
        // is still expected to succeed.
        String method = "{\"methodCode\":\"h35pay\",\"methodName\":\"H35 pay\",\"businessType\":1,\"status\":1,\"saleChannelCode\":\"935001\"}";
        String gateway = "{\"gatewayCode\":\"h35gw\",\"gatewayName\":\"H35 gateway\",\"methodCode\":\"alipay\","
                + "\"channelCode\":\"935001\",\"status\":1,\"businessType\":1,\"terminalType\":1,\"saleChannelCode\":\"935001\"}";
        call("/paymentMethod/savePaymentMethod", method).andExpect(jsonPath("$.code").value("0"));
        call("/paymentGateway/savePaymentGateway", gateway).andExpect(jsonPath("$.code").value("0"));

        // The bodies used for saving hold no id, so both deletes are refused. The list checks that
        // follow must still find exactly one row per code, so the refused delete removed nothing
        // and the save made no copy.
        call("/paymentMethod/deletedPaymentMethod", method).andExpect(jsonPath("$.code").value("20002"));
        call("/paymentGateway/deletePaymentGateway", gateway).andExpect(jsonPath("$.code").value("20002"));
        call("/paymentMethod/queryPaymentMethodPage", "{\"methodCode\":\"h35pay\"}").andExpect(jsonPath("$.data.listObj", hasSize(1)));
        call("/paymentGateway/queryPaymentGatewayListPage", "{\"gatewayCode\":\"h35gw\"}").andExpect(jsonPath("$.data.listObj", hasSize(1)));
    }

    @Test
    void incompleteOrUnknownConfigurationIsRefused() throws Exception {
        // Each request here lacks fields that the successful saves sent, or names an id no row
        // has. Each is refused with 20002 rather than an HTTP error.
        call("/paymentMethod/savePaymentMethod", "{\"methodCode\":\"h34x\"}").andExpect(jsonPath("$.code").value("20002"));
        call("/paymentMethod/updatePaymentMethod", "{\"id\":9349999,\"methodCode\":\"h34x\",\"methodName\":\"x\","
                + "\"businessType\":1,\"status\":1,\"saleChannelCode\":\"934001\"}").andExpect(jsonPath("$.code").value("20002"));
        call("/paymentGateway/savePaymentGateway", "{\"gatewayCode\":\"h34x\"}").andExpect(jsonPath("$.code").value("20002"));
        // The relate-config list needs the gateway id, so an empty body is refused.
        call("/paymentGateway/queryGatewayRelateConfigList", "{}").andExpect(jsonPath("$.code").value("20002"));
        // A setting with a gateway id but no paramKey or paramType is refused.
        call("/paymentGateway/savePaymentGatewayConfig", "{\"gatewayId\":1}").andExpect(jsonPath("$.code").value("20002"));
    }
}
