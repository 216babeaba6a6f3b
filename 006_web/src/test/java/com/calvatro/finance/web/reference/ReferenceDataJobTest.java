/*
 * Calls the picker and lookup endpoints through MockMvc and checks the values they answer for the
 * keys in each request. The call helper posts JSON and the get helper issues a GET; both require
 * status 200 and return the body, which the tests read with JsonPath. One test swaps the merchants
 * of the shared signed-in identity and restores them in a finally block, so later tests see the
 * original list even when an assertion fails.
 */
package com.calvatro.finance.web.reference;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.user.client.api.IdentitySettings;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Lookups for the UI pickers: merchants, stores, suppliers, categories, brands and warehouses come from the
 * remote systems' replacements (stubs/src/main/resources/soa/*.json) for the keys asked; the enum dictionaries
 * come from the code's enums.
 */
@ProgramTest
class ReferenceDataJobTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Posts the JSON body, requires 200, and reads the body with UTF-8 as the fallback when the
     * response names no charset.
     */
    private String call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    private String get(String path) throws Exception {
        // The builder is written out in full because this helper is itself named get, so an
        // unqualified get(path) here would call the helper again.
        return mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get(path))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void aMerchantIsLookedUpByIdAndTheDefaultMerchantOfTheCompanyIsFound() throws Exception {
        // The id goes inside obj, the wrapper these endpoints read the query from.
        String merchant = call("/merchantRead/queryMerchantInfoById", "{\"obj\":{\"merchantId\":1002}}");
        assertThat((String) JsonPath.read(merchant, "$.code")).isEqualTo("0");
        assertThat((String) JsonPath.read(merchant, "$.data.merchantName")).isEqualTo("Riverside Pharmacy Co.");
        assertThat((String) JsonPath.read(merchant, "$.data.merchantCode")).isEqualTo("M1002");

        // Asking by a one-code list yields a single merchant under data, not a list, so its
        // merchantId is read directly.
        String byCode = call("/merchantRead/queryMerchantByCode", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"merchantCodes\":[\"M1003\"]}}");
        assertThat(((Number) JsonPath.read(byCode, "$.data.merchantId")).longValue()).isEqualTo(1003L);

        // An empty body is enough here: the endpoint answers the company's default merchant
        // without any input.
        String byDefault = call("/merchantRead/queryDefaultMerchant", "");
        assertThat((String) JsonPath.read(byDefault, "$.data.merchantCode")).isEqualTo("M1001");
    }

    @Test
    void aMerchantLookupWithoutAnIdIsRefused() throws Exception {
        // An empty obj reaches the endpoint without merchantId, and it answers code 20002 with a
        // message instead of failing the request.
        String refused = call("/merchantRead/queryMerchantInfoById", "{\"obj\":{}}");
        assertThat((String) JsonPath.read(refused, "$.code")).isEqualTo("20002");
        assertThat(JsonPath.<Object>read(refused, "$.message")).isNotNull();
    }

    @Test
    void storesSuppliersCategoriesBrandsAndWarehousesComeFromTheRemoteSystems() throws Exception {
        String stores = call("/merchantStore/queryStoreList", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"merchantId\":1002}}");
        List<String> storeCodes = JsonPath.read(stores, "$.data.list[*].storeCode");
        assertThat(storeCodes).containsExactly("S2003");
        // no merchant asked: the stores of the signed-in user's merchants
        String all = call("/merchantStore/queryStoreList", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{}}");
        assertThat(JsonPath.<List<String>>read(all, "$.data.list[*].storeCode")).containsExactly("S2001", "S2002", "S2003");
        String auth = call("/merchantStore/queryAuthMerchantList", "");
        // Asking for the authorized merchants with an empty body yields the same three stores as
        // the unfiltered store list above.
        assertThat(JsonPath.<List<String>>read(auth, "$.data.list[*].storeCode")).containsExactly("S2001", "S2002", "S2003");

        String suppliers = call("/supplier/querySupplierList", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"supplierCode\":\"SP3004\"}}");
        List<String> supplierNames = JsonPath.read(suppliers, "$.data.listObj[*].supplierName");
        assertThat(supplierNames).containsExactly("Lakeside Devices Ltd.");

        String categories = call("/productCategory/queryFirLevelCategoryList", "{}");
        List<String> categoryNames = JsonPath.read(categories, "$.data[*].categoryName");
        assertThat(categoryNames).containsExactlyInAnyOrder("Medicine", "Devices");
        // parentId sits at the top level of the body here, not inside obj.
        String children = call("/productCategory/getNextCategory", "{\"parentId\":11}");
        assertThat(JsonPath.<List<String>>read(children, "$.data[*].categoryName")).containsExactly("Cold remedies", "Vitamins");
        // Leaving out parentId is refused with the code FINANCE_001 rather than an empty list.
        assertThat((String) JsonPath.read(call("/productCategory/getNextCategory", "{}"), "$.code")).isEqualTo("FINANCE_001");

        String brands = call("/brand/queryMerchantBrandList", "{\"currentPage\":1,\"itemsPerPage\":10}");
        // The brand list sits under a top-level listObj with no data wrapper, and contains is
        // used, so further brands do not fail the test.
        assertThat(JsonPath.<List<Object>>read(brands, "$.listObj[*].name")).contains("Herbwell", "Sunleaf", "Medtrack");

        String warehouses = call("/warehouseRead/queryWarehouseList", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{}}");
        // The deep scan finds warehouseCode at any depth under data, so the check holds whatever
        // paging wrapper the list comes in.
        assertThat(JsonPath.<List<Object>>read(warehouses, "$.data..warehouseCode")).contains("W501", "W502");
    }

    @Test
    void theSignedInUserAndPlatformAreAnswered() throws Exception {
        String user = call("/user/loginInfo", "");
        assertThat((String) JsonPath.read(user, "$.data.username")).isEqualTo("admin");
        String platform = call("/platform/queryPlatform", "");
        // The platform comes back as a bare number in data; the test expects 1.
        assertThat(((Number) JsonPath.read(platform, "$.data")).intValue()).isEqualTo(1);
    }

    @Test
    void enumDictionariesAreServedForThePickers() throws Exception {
        String checkTypes = get("/common/retail/checkTypeList");
        assertThat(JsonPath.<Map<String, Object>>read(checkTypes, "$.data")).isNotEmpty();

        // The dictionary is chosen by form parameters naming the enum's package and class, not by
        // a JSON body, and its answer carries an all entry.
        String lines = mvc.perform(post("/common/queryDictionary").param("packageName", "b2c").param("className", "ChainEnum"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat(JsonPath.<Map<String, Object>>read(lines, "$.data")).containsKey("all");

        String b2cLines = get("/common/b2c/businessLine");
        assertThat(JsonPath.<Map<String, Object>>read(b2cLines, "$.data")).isNotEmpty();
    }

    @Test
    void aStoreListWithoutAQueryObjectListsTheUsersStores() throws Exception {
        // Omitting obj entirely behaves like an empty obj: the user's three stores are listed.
        String stores = call("/merchantStore/queryStoreList", "{\"currentPage\":1,\"itemsPerPage\":10}");
        assertThat(JsonPath.<List<String>>read(stores, "$.data.list[*].storeCode")).containsExactly("S2001", "S2002", "S2003");
    }

    @Test
    void suppliersOfMerchantsTheUserMayNotSeeAreNotListed() throws Exception {
        // The placeholder takes one merchant id, so the same body serves both the refused and the
        // allowed request below.
        String page = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"merchantIds\":[%d]}}";
        // The signed-in identity is shared by every request, so its merchant list is saved before
        // being replaced and put back in the finally block.
        IdentitySettings identity = IdentitySettings.current();
        List<AuthMerchantDTO> merchants = identity.getMerchants();
        AuthMerchantDTO merchant = new AuthMerchantDTO();
        merchant.setMerchantId(1001L);
        // Limits the user to merchant 1001 only, so a request for merchant 1003 falls outside what
        // the user may see and must list no suppliers.
        identity.setMerchants(Collections.singletonList(merchant));
        try {
            assertThat(JsonPath.<List<Object>>read(call("/supplier/querySupplierList", String.format(page, 1003)), "$.data.listObj")).isEmpty();
        } finally {
            identity.setMerchants(merchants);
        }
        // no merchant restriction: the merchant asked for
        assertThat(JsonPath.<List<String>>read(call("/supplier/querySupplierList", String.format(page, 1002)), "$.data.listObj[*].supplierName"))
                .containsExactly("Harbor Pharma South");
    }

    @Test
    void aWarehouseListWithoutAQueryObjectListsTheWarehouses() throws Exception {
        // Without an obj the warehouse list still answers, with the same codes as the request with
        // an empty obj.
        String warehouses = call("/warehouseRead/queryWarehouseList", "{\"currentPage\":1,\"itemsPerPage\":10}");
        assertThat(JsonPath.<List<Object>>read(warehouses, "$.data..warehouseCode")).contains("W501", "W502");
    }
}
