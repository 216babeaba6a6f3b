/*
 * A plain mutable bean naming one merchant and the channel it belongs to: two channel fields and
 * three merchant fields, each with a getter and setter and no checks.
 */
package com.calvatro.finance.process.task.merchant;

/**
 * The merchant (and its channel) a merchant base-data task runs for.
 */
public class MerchantInfoDTO {

    private String channelCode;

    private String channelName;

    /**
     * This is the only non-string field; as a boxed Long it stays null when unset.
     */
    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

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

    /**
     * All five fields are written out, the strings in single quotes and the id bare; null fields
     * print as the word null rather than failing.
     */
    @Override
    public String toString() {
        return "MerchantInfoDTO{channelCode='" + channelCode + "', channelName='" + channelName + "', merchantId=" + merchantId
                + ", merchantCode='" + merchantCode + "', merchantName='" + merchantName + "'}";
    }
}
