/*
 * Groups a pay-date window, a set of merchant ids and an Integer flag into one serializable
 * parameter object. Each field is read and written independently, with no defaults.
 */
package com.calvatro.finance.model.dto.stm.store;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class StmStorePaymentDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No member checks that payDateStart is before payDateEnd, and either end may be null.
     */
    private Date payDateStart;

    private Date payDateEnd;

    /**
     * The getter returns the same list object the setter received, not a copy. Changes a caller
     * makes to that list show through this object, and null and an empty list stay distinct.
     */
    private List<Long> merchantIds;

    private Integer isDetailTab;

    public Date getPayDateStart() {
        return payDateStart;
    }

    public void setPayDateStart(Date payDateStart) {
        this.payDateStart = payDateStart;
    }

    public Date getPayDateEnd() {
        return payDateEnd;
    }

    public void setPayDateEnd(Date payDateEnd) {
        this.payDateEnd = payDateEnd;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Integer getIsDetailTab() {
        return isDetailTab;
    }

    public void setIsDetailTab(Integer isDetailTab) {
        this.isDetailTab = isDetailTab;
    }
}
