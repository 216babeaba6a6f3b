/*
 * Carries one ERP record as plain fields: id, bill code and number, rule id, a date as text, order
 * flag, three kk-prefixed codes, order number, tax amount, remark and business id, code and name.
 * It is Serializable and holds values only, with no parsing or checks.
 */
package com.calvatro.finance.model.dto.b2b;

import java.io.Serializable;
import java.math.BigDecimal;

public class ErpSaleoutmtDTO implements Serializable {
    /**
     * A fixed serialVersionUID lets Java deserialization accept streams written by earlier builds
     * of this class, as long as the value stays 1L and the field changes are compatible.
     */
    private static final long serialVersionUID = 1L;
    private Long id;

    private String billcode;
    /**
     * billno is numeric while billcode is text; the two are kept as separate fields.
     */
    private Long billno;
    private String ruleid;
    /**
     * Held as a String and never parsed here, so sorting or comparing it works on the text, not on
     * the date.
     */
    private String dates;
    private String orderFlag;
    private String kkJdbillcode;
    private String kkJdthdjbh;
    private String kkJdckdjbh;
    private String orderNumber;
    /**
     * BigDecimal keeps the amount exact, without the rounding errors of double.
     */
    private BigDecimal taxamount;

    private String mtRemark;

    private String businessId;

    public String getBillcode() {
        return billcode;
    }

    /**
     * Declared between getBillcode and setBillcode, but their position in the class body does not
     * change them; they are ordinary instance fields like the rest.
     */
    private String businesscode;
    private String businessname;


    public void setBillcode(String billcode) {
        this.billcode = billcode;
    }

    public String getRuleid() {
        return ruleid;
    }

    public void setRuleid(String ruleid) {
        this.ruleid = ruleid;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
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

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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

    public Long getBillno() {
        return billno;
    }

    public void setBillno(Long billno) {
        this.billno = billno;
    }

    public BigDecimal getTaxamount() {
        return taxamount;
    }

    public void setTaxamount(BigDecimal taxamount) {
        this.taxamount = taxamount;
    }

    /**
     * id is a Long wrapper, so an unset record returns null rather than zero.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
