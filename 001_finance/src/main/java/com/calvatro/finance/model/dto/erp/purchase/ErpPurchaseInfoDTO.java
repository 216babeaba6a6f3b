/*
 * Holds one purchase record: supplier and bill identifiers, organisation name, goods id, code,
 * name and spec, the kkTbjtype, kkNewcwfl and kkShlv strings, and taxAmount and costAmount
 * figures. All fields are nullable and set independently, and the class performs no calculation.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import java.io.Serializable;
import java.math.BigDecimal;

public class ErpPurchaseInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * goodsId is a String while id is a Long; they are separate values and neither fills the
     * other.
     */
    private String goodsId;

    private String orgName;

    private String supplierNo;

    private String supplierName;

    private String billCode;

    private String kkTbjtype;

    /**
     * kkNewcwfl and kkShlv have the same names and String types as in ErpSaleOutInfoDTO, so a copy
     * by property name carries them between the two; kkTbjtype exists only here.
     */
    private String kkNewcwfl;

    private BigDecimal taxAmount;

    /**
     * Differs in name from ErpSaleOutInfoDTO's costAmt, so code reading both types needs each
     * getter by its own name.
     */
    private BigDecimal costAmount;

    private String goodsCode;

    private String goodsName;

    private String goodsSpec;

    /**
     * Text; turning it into a BigDecimal needs a parse that throws NumberFormatException on
     * non-numeric input, and null must be checked first.
     */
    private String kkShlv;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getKkTbjtype() {
        return kkTbjtype;
    }

    public void setKkTbjtype(String kkTbjtype) {
        this.kkTbjtype = kkTbjtype;
    }

    public String getKkNewcwfl() {
        return kkNewcwfl;
    }

    public void setKkNewcwfl(String kkNewcwfl) {
        this.kkNewcwfl = kkNewcwfl;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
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

    public String getKkShlv() {
        return kkShlv;
    }

    public void setKkShlv(String kkShlv) {
        this.kkShlv = kkShlv;
    }
}
