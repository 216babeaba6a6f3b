/*
 * Carries a bill month string, a channel code and a store id as one parameter object, with plain
 * accessors and no validation.
 */
package com.calvatro.finance.model.dto.channel;

public class BillDateBooleanDTO {

    /**
     * The month is kept as a String. Its format is set by the caller and is not checked here.
     */
    private String billMonthStr;

    private String channelCode;

    private Long storeId;

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
