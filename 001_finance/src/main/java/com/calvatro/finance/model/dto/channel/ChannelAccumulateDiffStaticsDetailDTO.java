/*
 * Holds five values (ut, an id, a channel code, a store id and a date) in a serializable bean.
 * Every instance field starts null, and each getter returns exactly what its setter last stored,
 * with no checks or defaults.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.util.Date;

public class ChannelAccumulateDiffStaticsDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ut;

    private Long id;

    private String channelCode;

    private Long storeId;

    /**
     * java.util.Date is mutable and the getter hands back the same instance, so a caller that
     * changes the returned date changes this object too.
     */
    private Date currentDate;

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }
}
