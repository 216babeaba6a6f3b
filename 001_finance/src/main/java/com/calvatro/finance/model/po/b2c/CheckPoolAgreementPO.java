package com.calvatro.finance.model.po.b2c;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table check_pool_agreement: the pool rows that agree are moved here, so it has the columns
 * of check_pool (and the audit columns of BasePO) and the check bill date and month.
 */
public class CheckPoolAgreementPO extends CheckPoolPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date checkBillDate;

    private Date checkBillMonth;

    public Date getCheckBillDate() {
        return checkBillDate;
    }

    public void setCheckBillDate(Date checkBillDate) {
        this.checkBillDate = checkBillDate;
    }

    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
    }
}
