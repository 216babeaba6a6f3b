package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table check_pool_agreement; the audit columns come from BasePO.
 */
public class CheckPoolAgreementPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date checkBillDate;

    private Date checkBillMonth;

    private String actualPayBills;

    private String platformOrderNumber;

    private String outOfStockOrderNo;

    private Date outOfStockTime;

    private Date billMonth;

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

    public String getActualPayBills() {
        return actualPayBills;
    }

    public void setActualPayBills(String actualPayBills) {
        this.actualPayBills = actualPayBills;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public Date getOutOfStockTime() {
        return outOfStockTime;
    }

    public void setOutOfStockTime(Date outOfStockTime) {
        this.outOfStockTime = outOfStockTime;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }
}
