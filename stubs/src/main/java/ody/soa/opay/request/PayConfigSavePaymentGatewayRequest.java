// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with Object from the opay stand-in.
package ody.soa.opay.request;

import ody.soa.SoaSdkRequest;

public class PayConfigSavePaymentGatewayRequest extends SoaSdkRequest<Object> {

    private Integer businessType;
    private String channelCode;
    private String gatewayCode;
    private String methodCode;
    private Integer terminalType;
    private String gatewayName;
    private Long id;
    private Integer status;
    private String saleChannelCode;
    private Long updateUserid;
    private String updateUsername;
    private String merchantCode;
    private Long merchantId;
    private Long storeId;
    private Long companyId;
    private Long createUserid;
    private String createUsername;
    private Long isDeleted;
    private Integer versionNo;

    public Integer getBusinessType() {
        return businessType;
    }

    public PayConfigSavePaymentGatewayRequest setBusinessType(Integer businessType) {
        this.businessType = businessType;
        return this;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public PayConfigSavePaymentGatewayRequest setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public String getGatewayCode() {
        return gatewayCode;
    }

    public PayConfigSavePaymentGatewayRequest setGatewayCode(String gatewayCode) {
        this.gatewayCode = gatewayCode;
        return this;
    }

    public String getMethodCode() {
        return methodCode;
    }

    public PayConfigSavePaymentGatewayRequest setMethodCode(String methodCode) {
        this.methodCode = methodCode;
        return this;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public PayConfigSavePaymentGatewayRequest setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
        return this;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public PayConfigSavePaymentGatewayRequest setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
        return this;
    }

    public Long getId() {
        return id;
    }

    public PayConfigSavePaymentGatewayRequest setId(Long id) {
        this.id = id;
        return this;
    }

    public Integer getStatus() {
        return status;
    }

    public PayConfigSavePaymentGatewayRequest setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public String getSaleChannelCode() {
        return saleChannelCode;
    }

    public PayConfigSavePaymentGatewayRequest setSaleChannelCode(String saleChannelCode) {
        this.saleChannelCode = saleChannelCode;
        return this;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public PayConfigSavePaymentGatewayRequest setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
        return this;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public PayConfigSavePaymentGatewayRequest setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public PayConfigSavePaymentGatewayRequest setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public PayConfigSavePaymentGatewayRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public Long getStoreId() {
        return storeId;
    }

    public PayConfigSavePaymentGatewayRequest setStoreId(Long storeId) {
        this.storeId = storeId;
        return this;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public PayConfigSavePaymentGatewayRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public PayConfigSavePaymentGatewayRequest setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
        return this;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public PayConfigSavePaymentGatewayRequest setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
        return this;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public PayConfigSavePaymentGatewayRequest setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
        return this;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public PayConfigSavePaymentGatewayRequest setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
        return this;
    }
}
