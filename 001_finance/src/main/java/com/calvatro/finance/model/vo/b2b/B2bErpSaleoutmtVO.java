/*
 * Mutable data holder extending BaseVO that carries one bill record's codes, numbers, dates, a tax
 * amount, and business and client identifiers through plain getters and setters. No method
 * validates, converts or derives anything. Each setter stores its argument as given, null
 * included, and each getter returns the stored reference.
 */
package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class B2bErpSaleoutmtVO extends BaseVO {
    private String billcode;
    /**
     * Boxed Long, so an unset bill number reads as null, and unboxing it into a long throws
     * NullPointerException.
     */
    private Long billno;
    private String ruleid;
    /**
     * The getter and setter hand over the same Date instance, so a caller that mutates a Date it
     * passed in or received also changes this object's value.
     */
    private Date dates;
    private String orderFlag;
    /**
     * The three kk fields are independent strings, and nothing here links them or checks them
     * against billcode.
     */
    private String kkJdbillcode;
    private String kkJdthdjbh;
    private String kkJdckdjbh;
    private String orderNumber;
    /**
     * Stored as set, with no scale or rounding applied. BigDecimal equals compares scale too, so
     * 1.0 and 1.00 are unequal under equals but compare as zero under compareTo.
     */
    private BigDecimal taxamount;
    private String mtRemark;
    private String businessId;
    private String businesscode;
    private String businessname;
    private String clientid;
    /**
     * The same shared-reference rule as for dates applies to this Date.
     */
    private Date updateTimeDb;

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
    }

    public Long getBillno() {
        return billno;
    }

    public void setBillno(Long billno) {
        this.billno = billno;
    }

    public String getRuleid() {
        return ruleid;
    }

    public void setRuleid(String ruleid) {
        this.ruleid = ruleid;
    }

    public Date getDates() {
        return dates;
    }

    public void setDates(Date dates) {
        this.dates = dates;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getKkJdbillcode() {
        return kkJdbillcode;
    }

    public void setKkJdbillcode(String kkJdbillcode) {
        this.kkJdbillcode = kkJdbillcode;
    }

    public String getKkJdthdjbh() {
        return kkJdthdjbh;
    }

    public void setKkJdthdjbh(String kkJdthdjbh) {
        this.kkJdthdjbh = kkJdthdjbh;
    }

    public String getKkJdckdjbh() {
        return kkJdckdjbh;
    }

    public void setKkJdckdjbh(String kkJdckdjbh) {
        this.kkJdckdjbh = kkJdckdjbh;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public BigDecimal getTaxamount() {
        return taxamount;
    }

    public void setTaxamount(BigDecimal taxamount) {
        this.taxamount = taxamount;
    }

    public String getMtRemark() {
        return mtRemark;
    }

    public void setMtRemark(String mtRemark) {
        this.mtRemark = mtRemark;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinesscode() {
        return businesscode;
    }

    public void setBusinesscode(String businesscode) {
        this.businesscode = businesscode;
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }
}
