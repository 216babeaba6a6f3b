/*
 * Holds one line of goods data: the Long billno and id, the kkYwtxfl string, three BigDecimal
 * figures (num, taxprice and taxamount), a remark, and four goods descriptors stored as strings.
 * It only carries values and computes or checks nothing.
 */
package com.calvatro.finance.model.dto.b2b;

import java.io.Serializable;
import java.math.BigDecimal;

public class ErpSaleoutdtDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * billno and id are Longs while goodsid is a String, so these identifiers cannot be compared
     * or joined without a conversion.
     */
    private Long billno;

    private Long id;

    private String kkYwtxfl;

    /**
     * BigDecimal equals counts scale, so 1.0 and 1.00 are unequal under equals even though
     * compareTo reports 0 for them.
     */
    private BigDecimal num;

    private BigDecimal taxprice;

    /**
     * This value is stored as set and never derived here. With num 3 and taxprice 2.50, the class
     * keeps whatever taxamount the caller gives, not necessarily 7.50.
     */
    private BigDecimal taxamount;

    private String dtRemark;

    private String goodsid;

    private String goodscode;

    private String goodsname;

    private String goodsspec;

    public Long getBillno() {
        return billno;
    }

    public void setBillno(Long billno) {
        this.billno = billno;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKkYwtxfl() {
        return kkYwtxfl;
    }

    public void setKkYwtxfl(String kkYwtxfl) {
        this.kkYwtxfl = kkYwtxfl;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getTaxprice() {
        return taxprice;
    }

    public void setTaxprice(BigDecimal taxprice) {
        this.taxprice = taxprice;
    }

    public BigDecimal getTaxamount() {
        return taxamount;
    }

    public void setTaxamount(BigDecimal taxamount) {
        this.taxamount = taxamount;
    }

    public String getDtRemark() {
        return dtRemark;
    }

    public void setDtRemark(String dtRemark) {
        this.dtRemark = dtRemark;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodscode() {
        return goodscode;
    }

    public void setGoodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsspec() {
        return goodsspec;
    }

    public void setGoodsspec(String goodsspec) {
        this.goodsspec = goodsspec;
    }
}
