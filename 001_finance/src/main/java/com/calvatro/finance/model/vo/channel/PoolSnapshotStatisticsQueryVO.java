/*
 * Carries the filters of a pool snapshot statistics query: a channel code, a store id and a
 * bill-month range. It does not extend BaseVO and implements Serializable directly.
 */
package com.calvatro.finance.model.vo.channel;

import java.io.Serializable;

public class PoolSnapshotStatisticsQueryVO implements Serializable {

    private String channelCode;

    private Long storeId;

    /**
     * Both bounds are Strings, so their format and whether they are inclusive are decided by the
     * code that reads them. Nothing here checks that start comes before end.
     */
    private String billMonthStart;

    private String billMonthEnd;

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

    public String getBillMonthStart() {
        return billMonthStart;
    }

    public void setBillMonthStart(String billMonthStart) {
        this.billMonthStart = billMonthStart;
    }

    public String getBillMonthEnd() {
        return billMonthEnd;
    }

    public void setBillMonthEnd(String billMonthEnd) {
        this.billMonthEnd = billMonthEnd;
    }
}
