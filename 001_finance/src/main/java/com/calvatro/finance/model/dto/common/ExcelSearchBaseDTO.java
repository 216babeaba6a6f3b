/*
 * Holds a count, a highest id, and channel and platform codes in a serializable bean, with no
 * logic beyond getters and setters.
 */
package com.calvatro.finance.model.dto.common;

import java.io.Serializable;

public class ExcelSearchBaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer count;

    /**
     * A Long, so ids beyond the int range fit; it is null until set, not zero.
     */
    private Long maxId;

    private String channelCode;

    private String platformCode;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }
}
