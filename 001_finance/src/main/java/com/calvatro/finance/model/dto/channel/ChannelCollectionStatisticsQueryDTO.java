/*
 * Holds a refCode, a count, a maxId and an integer type in a serializable bean; all four start
 * null and pass through unchanged.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class ChannelCollectionStatisticsQueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String refCode;

    private Integer count;

    private Long maxId;

    /**
     * type is an Integer code with no allowed-value check, so any int or null can be stored.
     */
    private Integer type;

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
