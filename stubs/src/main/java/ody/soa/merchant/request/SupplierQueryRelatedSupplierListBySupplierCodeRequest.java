// Stand-in for the vendor's merchant request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with the suppliers of the same group (same parent) from the merchant stand-in.
package ody.soa.merchant.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.SupplierQueryRelatedSupplierListBySupplierCodeResponse;

public class SupplierQueryRelatedSupplierListBySupplierCodeRequest extends SoaSdkRequest<List<SupplierQueryRelatedSupplierListBySupplierCodeResponse>> {

    private String supplierCode;

    public String getSupplierCode() {
        return supplierCode;
    }

    public SupplierQueryRelatedSupplierListBySupplierCodeRequest setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }
}
