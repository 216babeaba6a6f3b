/*
 * Carries five values: a start and end date, a storeId, a minId and a platformCode.
 */
package com.calvatro.finance.model.dto.b2c;

import java.io.Serializable;
import java.util.Date;

public class ErpOrderWaybillDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * startDate and endDate are two separate Date objects, and their order is not checked here.
     */
    private Date startDate;

    private Date endDate;

    private Long storeId;

    /**
     * A Long that stays null until set. This class neither compares it with nor derives it from
     * any other field.
     */
    private Long minId;

    private String platformCode;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getMinId() {
        return minId;
    }

    public void setMinId(Long minId) {
        this.minId = minId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }
}
