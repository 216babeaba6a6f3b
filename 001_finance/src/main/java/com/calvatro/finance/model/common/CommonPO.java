/*
 * Holds the start index and record count used to page query results; both are nullable Longs with
 * plain accessors and no checks, so null, zero or negative values pass through unchanged.
 */
package com.calvatro.finance.model.common;

import java.io.Serializable;

public class CommonPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 分页起始记录下标
     */
    private Long limitClauseStart;
    /**
     * 分页记录数量
     */
    private Long limitClauseCount;

    public Long getLimitClauseStart() {
        return limitClauseStart;
    }

    public void setLimitClauseStart(Long limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
    }

    public Long getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Long limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }
}
