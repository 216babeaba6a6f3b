/*
 * Groups a PaymentPlatformTypeEnum value with an appId string and a merchantCode string.
 */
package com.calvatro.finance.model.dto.b2c;

import com.calvatro.finance.model.enums.b2c.PaymentPlatformTypeEnum;

import java.io.Serializable;

public class PlatformPullFlowConfigDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Java serialization writes this enum by constant name, so renaming a constant breaks reading
     * older serialized instances.
     */
    private PaymentPlatformTypeEnum paymentPlatformTypeEnum;

    private String appId;

    private String merchantCode;

    public PaymentPlatformTypeEnum getPaymentPlatformTypeEnum() {
        return paymentPlatformTypeEnum;
    }

    public void setPaymentPlatformTypeEnum(PaymentPlatformTypeEnum paymentPlatformTypeEnum) {
        this.paymentPlatformTypeEnum = paymentPlatformTypeEnum;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
}
