/*
 * Pairs a judgeOrderStatus value with a count, both nullable Integers read and written through
 * plain accessors with no checks or defaults.
 */
package com.calvatro.finance.model.dto.fin;

public class DiffTypeCount {
    private Integer judgeOrderStatus;
    private Integer count;
    public Integer getJudgeOrderStatus() {
        return judgeOrderStatus;
    }
    public void setJudgeOrderStatus(Integer judgeOrderStatus) {
        this.judgeOrderStatus = judgeOrderStatus;
    }
    public Integer getCount() {
        return count;
    }
    public void setCount(Integer count) {
        this.count = count;
    }

}
