/*
 * Holds one ERP bill item line as a mutable bean whose getters and setters read and assign fields
 * directly, with no checks or derived values. billNo, billCode and channelCode repeat fields of
 * B2bErpBillPO by name and type, next to the line's own quantity, price, amount and goods fields.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table b2b_erp_bill_item; the audit columns come from BasePO.
 */
public class B2bErpBillItemPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long that is null until set; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long billNo;

    // Copied from the bill; the ERP detail page finds the items of a pool's bills by it.
    private String billCode;

    // Copied from the bill; a run looks up the channel's existing items by it.
    private String channelCode;

    private Long dtId;

    /**
     * num, taxPrice and taxAmount are stored independently, and nothing here checks that taxAmount
     * equals num times taxPrice; setting num to 3 and taxPrice to 2.50 leaves taxAmount null until
     * it is set.
     */
    private BigDecimal num;

    private BigDecimal taxPrice;

    private BigDecimal taxAmount;

    private String dtRemark;

    /**
     * A String, unlike the Long ids dtId and billNo, so goods ids compare as text: "7" and "07"
     * are different values.
     */
    private String goodsId;

    private String goodsCode;

    private String goodsName;

    private String goodsSpec;

    public Long getBillNo() {
        return billNo;
    }

    public void setBillNo(Long billNo) {
        this.billNo = billNo;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getDtId() {
        return dtId;
    }

    public void setDtId(Long dtId) {
        this.dtId = dtId;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getDtRemark() {
        return dtRemark;
    }

    public void setDtRemark(String dtRemark) {
        this.dtRemark = dtRemark;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
