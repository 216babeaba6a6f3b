// Stand-in for the vendor's merchant request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PageResponse<SupplierQuerySupplierListWithTotalResponse> from the merchant stand-in.
package ody.soa.merchant.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.SupplierQuerySupplierListWithTotalResponse;
import ody.soa.util.PageResponse;

public class SupplierQuerySupplierListWithTotalRequest extends SoaSdkRequest<PageResponse<SupplierQuerySupplierListWithTotalResponse>> {

    private List<Long> merchantIds;
    private Integer currentPage;
    private Integer itemsPerPage;
    private String supplierCode;

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public SupplierQuerySupplierListWithTotalRequest setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
        return this;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public SupplierQuerySupplierListWithTotalRequest setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public SupplierQuerySupplierListWithTotalRequest setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        return this;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public SupplierQuerySupplierListWithTotalRequest setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }
}
