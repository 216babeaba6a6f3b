// Stand-in for the vendor's product request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PageResponse<MerchantProductListMerchantProductByPageResponse> from the product stand-in.
package ody.soa.product.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.util.PageResponse;

public class MerchantProductListMerchantProductByPageRequest extends SoaSdkRequest<PageResponse<MerchantProductListMerchantProductByPageResponse>> {

    private String code;
    private Integer dataType;
    private List<Long> merchantIds;
    private List<Long> mpIds;
    private String barCode;
    private String chineseName;
    private List<String> codes;
    private Integer currentPage;
    private Integer itemsPerPage;
    private Long merchantId;
    private List<Long> storeIds;

    public String getCode() {
        return code;
    }

    public MerchantProductListMerchantProductByPageRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public Integer getDataType() {
        return dataType;
    }

    public MerchantProductListMerchantProductByPageRequest setDataType(Integer dataType) {
        this.dataType = dataType;
        return this;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public MerchantProductListMerchantProductByPageRequest setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
        return this;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public MerchantProductListMerchantProductByPageRequest setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
        return this;
    }

    public String getBarCode() {
        return barCode;
    }

    public MerchantProductListMerchantProductByPageRequest setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }

    public String getChineseName() {
        return chineseName;
    }

    public MerchantProductListMerchantProductByPageRequest setChineseName(String chineseName) {
        this.chineseName = chineseName;
        return this;
    }

    public List<String> getCodes() {
        return codes;
    }

    public MerchantProductListMerchantProductByPageRequest setCodes(List<String> codes) {
        this.codes = codes;
        return this;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public MerchantProductListMerchantProductByPageRequest setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public MerchantProductListMerchantProductByPageRequest setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public MerchantProductListMerchantProductByPageRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public MerchantProductListMerchantProductByPageRequest setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
        return this;
    }
}
