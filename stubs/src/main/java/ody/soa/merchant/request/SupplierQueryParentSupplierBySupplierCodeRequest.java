// Stand-in for the vendor's merchant request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with the parent of the supplier with this code from the merchant stand-in.
package ody.soa.merchant.request;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.SupplierQueryParentSupplierBySupplierCodeResponse;

public class SupplierQueryParentSupplierBySupplierCodeRequest extends SoaSdkRequest<SupplierQueryParentSupplierBySupplierCodeResponse> {

    private String supplierCode;

    public String getSupplierCode() {
        return supplierCode;
    }

    public SupplierQueryParentSupplierBySupplierCodeRequest setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }
}
