// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with Object from the opay stand-in.
package ody.soa.opay.request;

import ody.soa.SoaSdkRequest;

public class PayConfigSavePaymentMethodRequest extends SoaSdkRequest<Object> {

    private Long id;
    private Integer businessType;
    private String methodCode;
    private String methodName;
    private String saleChannelCode;
    private Integer status;
    private Long updateUserid;
    private String updateUsername;
    private Long merchantId;
    private Long companyId;
    private Long createUserid;
    private String createUsername;
    private Long isDeleted;
    private Integer level;
    private Integer versionNo;

    public Long getId() {
        return id;
    }

    public PayConfigSavePaymentMethodRequest setId(Long id) {
        this.id = id;
        return this;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public PayConfigSavePaymentMethodRequest setBusinessType(Integer businessType) {
        this.businessType = businessType;
        return this;
    }

    public String getMethodCode() {
        return methodCode;
    }

    public PayConfigSavePaymentMethodRequest setMethodCode(String methodCode) {
        this.methodCode = methodCode;
        return this;
    }

    public String getMethodName() {
        return methodName;
    }

    public PayConfigSavePaymentMethodRequest setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public String getSaleChannelCode() {
        return saleChannelCode;
    }

    public PayConfigSavePaymentMethodRequest setSaleChannelCode(String saleChannelCode) {
        this.saleChannelCode = saleChannelCode;
        return this;
    }

    public Integer getStatus() {
        return status;
    }

    public PayConfigSavePaymentMethodRequest setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public PayConfigSavePaymentMethodRequest setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
        return this;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public PayConfigSavePaymentMethodRequest setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public PayConfigSavePaymentMethodRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public PayConfigSavePaymentMethodRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public PayConfigSavePaymentMethodRequest setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
        return this;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public PayConfigSavePaymentMethodRequest setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
        return this;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public PayConfigSavePaymentMethodRequest setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
        return this;
    }

    public Integer getLevel() {
        return level;
    }

    public PayConfigSavePaymentMethodRequest setLevel(Integer level) {
        this.level = level;
        return this;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public PayConfigSavePaymentMethodRequest setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
        return this;
    }
}
