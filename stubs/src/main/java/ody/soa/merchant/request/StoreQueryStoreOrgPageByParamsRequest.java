// Stand-in for the vendor's merchant request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PageResponse<StoreQueryStoreOrgPageByParamsResponse> from the merchant stand-in.
package ody.soa.merchant.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.util.PageResponse;

public class StoreQueryStoreOrgPageByParamsRequest extends SoaSdkRequest<PageResponse<StoreQueryStoreOrgPageByParamsResponse>> {

    private Integer currentPage;
    private Integer itemsPerPage;
    private Long userId;
    private Long companyId;
    private List<Long> merchantIds;
    private String storeCode;
    private List<Long> storeIds;
    private String storeType;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public StoreQueryStoreOrgPageByParamsRequest setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public StoreQueryStoreOrgPageByParamsRequest setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public StoreQueryStoreOrgPageByParamsRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public StoreQueryStoreOrgPageByParamsRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public StoreQueryStoreOrgPageByParamsRequest setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
        return this;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public StoreQueryStoreOrgPageByParamsRequest setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public StoreQueryStoreOrgPageByParamsRequest setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
        return this;
    }

    public String getStoreType() {
        return storeType;
    }

    public StoreQueryStoreOrgPageByParamsRequest setStoreType(String storeType) {
        this.storeType = storeType;
        return this;
    }
}
