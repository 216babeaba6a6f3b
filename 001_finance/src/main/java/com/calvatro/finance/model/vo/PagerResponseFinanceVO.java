/*
 * Extends the generic paging response with two extra totals, a count of order codes and a count of
 * return-order codes. Both stay null until set.
 */
package com.calvatro.finance.model.vo;

public class PagerResponseFinanceVO<T> extends PagerResponseVO<T> {

    private Long orderCodeCount;
    private Long returnOrderCodeCount;

    public Long getOrderCodeCount() {
        return orderCodeCount;
    }

    public void setOrderCodeCount(Long orderCodeCount) {
        this.orderCodeCount = orderCodeCount;
    }

    public Long getReturnOrderCodeCount() {
        return returnOrderCodeCount;
    }

    public void setReturnOrderCodeCount(Long returnOrderCodeCount) {
        this.returnOrderCodeCount = returnOrderCodeCount;
    }
}
