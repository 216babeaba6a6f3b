/*
 * Pairs a list of ids with one pay amount over BaseVO, as plain get/set properties.
 */
package com.calvatro.finance.model.vo.stm.store;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.List;

public class StmStoreReceiptSubjectVO extends BaseVO {

    /**
     * Setter and getter pass the same list reference through, so a change made through one holder
     * is seen by every other.
     */
    private List<Long> idList;
    private BigDecimal payAmount;

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }
}
