// Stand-in for the vendor's merchant request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PageResponse<MerchantGetMerchantPageResponse> from the merchant stand-in.
package ody.soa.merchant.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.MerchantGetMerchantPageResponse;
import ody.soa.util.PageResponse;

public class MerchantGetMerchantPageRequest extends SoaSdkRequest<PageResponse<MerchantGetMerchantPageResponse>> {

    private Integer itemsPerPage;
    private Integer currentPage;
    private Long companyId;
    private List<String> merchantCodes;
    private List<Long> merchantIds;
    private Long userId;

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public MerchantGetMerchantPageRequest setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        return this;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public MerchantGetMerchantPageRequest setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public MerchantGetMerchantPageRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public List<String> getMerchantCodes() {
        return merchantCodes;
    }

    public MerchantGetMerchantPageRequest setMerchantCodes(List<String> merchantCodes) {
        this.merchantCodes = merchantCodes;
        return this;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public MerchantGetMerchantPageRequest setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public MerchantGetMerchantPageRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }
}
