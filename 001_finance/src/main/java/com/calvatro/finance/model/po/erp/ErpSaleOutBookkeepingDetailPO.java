/*
 * Carries twenty-two column values of one detail record in private fields with plain getters and
 * setters. Beside extending BasePO it implements only Serializable, not ILogicDeleted as the dhag
 * records do. The four tax fields (includeTaxAmount, notIncludeTaxAmount, taxAmount and taxRate)
 * are stored independently. Nothing here keeps includeTaxAmount equal to notIncludeTaxAmount plus
 * taxAmount, or ties taxRate to them. erpIncludeTaxAmount sits beside includeTaxAmount as a second
 * stored amount, and no code relates the two.
 */
package com.calvatro.finance.model.po.erp;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table erp_sale_out_bookkeeping_detail; the audit columns come from BasePO.
 */
public class ErpSaleOutBookkeepingDetailPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L; changing it makes Java serialization reject streams written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A Long wrapper, so it is null when unset; no uniqueness is enforced here.
     */
    private Long erpDtId;

    private Integer bookkeepingType;

    private Integer bookkeepingBusiness;

    private Date billDate;

    /**
     * Stored as a full Date; nothing here aligns it with billDate or cuts it to the first of a
     * month.
     */
    private Date billMonth;

    private String orgName;

    private String customCode;

    private String customName;

    private String orderFlag;

    private String storeName;

    /**
     * Kept apart from customCode and customName; the setters copy no value between the two pairs.
     */
    private String storeCheckCustomCode;

    private String storeCheckCustomName;

    /**
     * billType and billTypeName are set separately; no code keeps the name in step with the
     * number.
     */
    private Integer billType;

    private String billTypeName;

    /**
     * An Integer rather than a boolean, so it can hold null or any number; no values are checked
     * here.
     */
    private Integer isComputeZeroRate;

    private BigDecimal erpIncludeTaxAmount;

    private BigDecimal includeTaxAmount;

    private BigDecimal notIncludeTaxAmount;

    private BigDecimal taxAmount;

    /**
     * Scale is kept as set, so rates of 0.13 and 0.130 are unequal by equals yet equal by
     * compareTo. Nothing here checks whether the value is a fraction or a percentage.
     */
    private BigDecimal taxRate;

    private String erpBillingType;

    /**
     * Independent of the tax amounts; no margin or total is computed from it in this class.
     */
    private BigDecimal costAmount;

    public Long getErpDtId() {
        return erpDtId;
    }

    public void setErpDtId(Long erpDtId) {
        this.erpDtId = erpDtId;
    }

    public Integer getBookkeepingType() {
        return bookkeepingType;
    }

    public void setBookkeepingType(Integer bookkeepingType) {
        this.bookkeepingType = bookkeepingType;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public Date getBillDate() {
        return billDate;
    }

    /**
     * Stores the caller's Date instance itself, so later changes to that object show up here too.
     */
    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreCheckCustomCode() {
        return storeCheckCustomCode;
    }

    public void setStoreCheckCustomCode(String storeCheckCustomCode) {
        this.storeCheckCustomCode = storeCheckCustomCode;
    }

    public String getStoreCheckCustomName() {
        return storeCheckCustomName;
    }

    public void setStoreCheckCustomName(String storeCheckCustomName) {
        this.storeCheckCustomName = storeCheckCustomName;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public Integer getIsComputeZeroRate() {
        return isComputeZeroRate;
    }

    public void setIsComputeZeroRate(Integer isComputeZeroRate) {
        this.isComputeZeroRate = isComputeZeroRate;
    }

    public BigDecimal getErpIncludeTaxAmount() {
        return erpIncludeTaxAmount;
    }

    public void setErpIncludeTaxAmount(BigDecimal erpIncludeTaxAmount) {
        this.erpIncludeTaxAmount = erpIncludeTaxAmount;
    }

    public BigDecimal getIncludeTaxAmount() {
        return includeTaxAmount;
    }

    public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
        this.includeTaxAmount = includeTaxAmount;
    }

    public BigDecimal getNotIncludeTaxAmount() {
        return notIncludeTaxAmount;
    }

    public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getErpBillingType() {
        return erpBillingType;
    }

    public void setErpBillingType(String erpBillingType) {
        this.erpBillingType = erpBillingType;
    }

    public BigDecimal getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
    }
}
