/*
 * Holds one line of a B2B ERP sales outbound bill: bill number and line number, enterprise id,
 * goods id, quantity, tax-inclusive price and amount, cost and remark. Each accessor stores or
 * returns its field as given, with no checks. getId and setId override BasePO to use the id
 * declared here.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * ERP销售出库单（B2b）
 */
public class B2bErpSaleoutdtPO extends BasePO {

    private Long id;

    /** 销售单号 */
    private Long billno;
    /** 行号 */
    private Long billsn;
    /** 企业号 */
    private String entid;
    private Long billsort;
    /** 货品ID */
    private String goodsid;
    /** 数量 */
    private BigDecimal num;
    /** 含税单价 */
    private BigDecimal taxprice;
    /** 含税金额 */
    private BigDecimal taxamount;
    /** 成本 */
    private BigDecimal costamt;
    /** 备注 */
    private String remark;
    private String kkYwtxfl;
    private String dtRemark;
    private String goodscode;
    private String goodsname;
    private String goodsspec;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * billno and billsn are Long objects, so compare them with equals: == compares references, and
     * an unset value is null.
     */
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

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getTaxprice() {
        return taxprice;
    }

    public void setTaxprice(BigDecimal taxprice) {
        this.taxprice = taxprice;
    }

    /**
     * Not computed from num and taxprice: a line with num 3 and taxprice 2.50 keeps whatever
     * taxamount was set, or null, rather than 7.50.
     */
    public BigDecimal getTaxamount() {
        return taxamount;
    }

    public void setTaxamount(BigDecimal taxamount) {
        this.taxamount = taxamount;
    }

    public BigDecimal getCostamt() {
        return costamt;
    }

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
