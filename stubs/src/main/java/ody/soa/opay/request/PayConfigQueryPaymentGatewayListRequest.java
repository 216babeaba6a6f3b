// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PageResponse<PayConfigQueryPaymentGatewayListResponse> from the opay stand-in.
package ody.soa.opay.request;

import ody.soa.SoaSdkRequest;
import ody.soa.opay.response.PayConfigQueryPaymentGatewayListResponse;
import ody.soa.util.PageResponse;

public class PayConfigQueryPaymentGatewayListRequest extends SoaSdkRequest<PageResponse<PayConfigQueryPaymentGatewayListResponse>> {

    private Long companyId;
    private Long id;
    private Integer businessType;
    private String channelCode;
    private String gatewayCode;
    private Long merchantId;
    private String methodCode;
    private String saleChannelCode;
    private Long storeId;
    private Integer terminalType;

    public Long getCompanyId() {
        return companyId;
    }

    public PayConfigQueryPaymentGatewayListRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public Long getId() {
        return id;
    }

    public PayConfigQueryPaymentGatewayListRequest setId(Long id) {
        this.id = id;
        return this;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public PayConfigQueryPaymentGatewayListRequest setBusinessType(Integer businessType) {
        this.businessType = businessType;
        return this;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public PayConfigQueryPaymentGatewayListRequest setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public String getGatewayCode() {
        return gatewayCode;
    }

    public PayConfigQueryPaymentGatewayListRequest setGatewayCode(String gatewayCode) {
        this.gatewayCode = gatewayCode;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public PayConfigQueryPaymentGatewayListRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public String getMethodCode() {
        return methodCode;
    }

    public PayConfigQueryPaymentGatewayListRequest setMethodCode(String methodCode) {
        this.methodCode = methodCode;
        return this;
    }

    public String getSaleChannelCode() {
        return saleChannelCode;
    }

    public PayConfigQueryPaymentGatewayListRequest setSaleChannelCode(String saleChannelCode) {
        this.saleChannelCode = saleChannelCode;
        return this;
    }

    public Long getStoreId() {
        return storeId;
    }

    public PayConfigQueryPaymentGatewayListRequest setStoreId(Long storeId) {
        this.storeId = storeId;
        return this;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public PayConfigQueryPaymentGatewayListRequest setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
        return this;
    }
}
