// Stand-in for the vendor's AuthMerchantDTO: a merchant the signed-in user may see.
package com.calvatro.user.client.model.dto;

public class AuthMerchantDTO {

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
