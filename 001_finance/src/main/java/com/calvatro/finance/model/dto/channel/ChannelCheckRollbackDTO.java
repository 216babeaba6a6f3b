/*
 * Holds a target bill month as a Date, a channel code, a single storeId and a storeIds list in a
 * serializable bean with no logic; every instance field starts null.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ChannelCheckRollbackDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Date targetBillMonth;

    private String channelCode;

    /**
     * storeId and storeIds are separate fields; this class neither fills one from the other nor
     * checks which one is set.
     */
    private Long storeId;

    private List<Long> storeIds;

    public Date getTargetBillMonth() {
        return targetBillMonth;
    }

    public void setTargetBillMonth(Date targetBillMonth) {
        this.targetBillMonth = targetBillMonth;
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

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }
}
