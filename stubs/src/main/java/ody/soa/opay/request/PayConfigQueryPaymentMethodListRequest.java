// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PageResponse<PayConfigQueryPaymentMethodListResponse> from the opay stand-in.
package ody.soa.opay.request;

import ody.soa.SoaSdkRequest;
import ody.soa.opay.response.PayConfigQueryPaymentMethodListResponse;
import ody.soa.util.PageResponse;

public class PayConfigQueryPaymentMethodListRequest extends SoaSdkRequest<PageResponse<PayConfigQueryPaymentMethodListResponse>> {

    private Long companyId;
    private Long id;
    private Integer businessType;
    private Long merchantId;
    private String methodCode;
    private String methodName;
    private String saleChannelCode;

    public Long getCompanyId() {
        return companyId;
    }

    public PayConfigQueryPaymentMethodListRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public Long getId() {
        return id;
    }

    public PayConfigQueryPaymentMethodListRequest setId(Long id) {
        this.id = id;
        return this;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public PayConfigQueryPaymentMethodListRequest setBusinessType(Integer businessType) {
        this.businessType = businessType;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public PayConfigQueryPaymentMethodListRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public String getMethodCode() {
        return methodCode;
    }

    public PayConfigQueryPaymentMethodListRequest setMethodCode(String methodCode) {
        this.methodCode = methodCode;
        return this;
    }

    public String getMethodName() {
        return methodName;
    }

    public PayConfigQueryPaymentMethodListRequest setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public String getSaleChannelCode() {
        return saleChannelCode;
    }

    public PayConfigQueryPaymentMethodListRequest setSaleChannelCode(String saleChannelCode) {
        this.saleChannelCode = saleChannelCode;
        return this;
    }
}
