/*
 * Holds only a maxId and a count in a serializable bean; both start null and are stored and
 * returned without checks.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class ChannelMonthAccumulateDiffStaticsDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long maxId;

    private Integer count;

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
