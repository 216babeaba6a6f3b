/*
 * Carries a count, a maxId and an update-time range in a serializable bean with plain getters and
 * setters; every instance field starts null and nothing is validated.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class ChannelAccumulateDiffStaticsQueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer count;

    private Long maxId;

    /**
     * The range bounds are plain strings; nothing here parses them or checks that the start
     * precedes the end, so their format is whatever the reader expects.
     */
    private String updateTimeStart;

    private String updateTimeEnd;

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

    public String getUpdateTimeStart() {
        return updateTimeStart;
    }

    public void setUpdateTimeStart(String updateTimeStart) {
        this.updateTimeStart = updateTimeStart;
    }

    public String getUpdateTimeEnd() {
        return updateTimeEnd;
    }

    public void setUpdateTimeEnd(String updateTimeEnd) {
        this.updateTimeEnd = updateTimeEnd;
    }
}
