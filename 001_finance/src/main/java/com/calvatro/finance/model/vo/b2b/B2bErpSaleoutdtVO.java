/*
 * Carries one detail line of an ERP bill: its identifiers, goods id, quantity, tax-inclusive price
 * and total, reference cost and a remark. The accessors store and return values unchanged, so the
 * amounts are only as consistent as the caller makes them.
 */
package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class B2bErpSaleoutdtVO extends BaseVO {

    /**
     * Row identifier kept apart from billno and billsn, which identify the bill the line belongs
     * to.
     */
    private Long id;
    /**单据号*/
    private Long billno;
    /**单据id*/
    private Long billsn;
    /**ERP配送单号*/
    private String entid;
    /**主表id*/
    private Long billsort;
    /**商品ID*/
    private String goodsid;
    /**数量*/
    private BigDecimal num;
    /**含税价格*/
    private BigDecimal taxprice;
    /**含税总额*/
    private BigDecimal taxamount;
    /**参考成本*/
    private BigDecimal costamt;
    /**备注*/
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBillno() {
        return billno;
    }

    public void setBillno(Long billno) {
        this.billno = billno;
    }

    public Long getBillsn() {
        return billsn;
    }

    public void setBillsn(Long billsn) {
        this.billsn = billsn;
    }

    /**
     * A String while the other bill references are Long, so a value with letters or leading zeros
     * is kept exactly.
     */
    public String getEntid() {
        return entid;
    }

    public void setEntid(String entid) {
        this.entid = entid;
    }

    public Long getBillsort() {
        return billsort;
    }

    public void setBillsort(Long billsort) {
        this.billsort = billsort;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public BigDecimal getNum() {
        return num;
    }

    /**
     * Setting the quantity does not recompute taxamount. For example, num 3 with taxprice 2.50
     * leaves taxamount at whatever was set, not 7.50.
     */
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

    /**
     * Stored as given, with no check against num times taxprice.
     */
    public void setTaxamount(BigDecimal taxamount) {
        this.taxamount = taxamount;
    }

    public BigDecimal getCostamt() {
        return costamt;
    }

    /**
     * The reference cost is a separate figure; nothing here relates it to taxamount.
     */
    public void setCostamt(BigDecimal costamt) {
        this.costamt = costamt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
