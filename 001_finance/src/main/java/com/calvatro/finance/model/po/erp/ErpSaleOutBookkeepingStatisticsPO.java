/*
 * Carries nineteen column values of one record in private fields with plain getters and setters,
 * extending BasePO and implementing only Serializable. No method here sums or groups anything.
 * includeTaxAmount, notIncludeTaxAmount and taxAmount hold whatever totals a caller sets, and
 * nothing checks that the first equals the other two added. Many fields match those of
 * ErpSaleOutBookkeepingDetailPO and ErpSaleOutBookkeepingPO by name and type, but no code here
 * copies values between the classes.
 */
package com.calvatro.finance.model.po.erp;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table erp_sale_out_bookkeeping_statistics; the audit columns come from BasePO.
 */
public class ErpSaleOutBookkeepingStatisticsPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L; changing it makes Java serialization reject streams written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Shares its name and String type with ErpSaleOutBookkeepingPO.settlementCode; no code here
     * relates rows through it.
     */
    private String settlementCode;

    private Integer bookkeepingType;

    private Integer bookkeepingBusiness;

    /**
     * A full Date with no truncation to a month start, so two values in the same month compare
     * unequal unless their times match too.
     */
    private Date billMonth;

    private Integer dataType;

    /**
     * groupType and groupTypeName are stored separately; the name is not derived from the number.
     */
    private Integer groupType;

    private String groupTypeName;

    private String orgName;

    private String customCode;

    private String customName;

    private String orderFlag;

    /**
     * Independent of customCode and customName; a row may carry either pair, both or neither.
     */
    private String storeCheckCustomCode;

    private String storeCheckCustomName;

    private String storeName;

    private String erpBillingType;

    /**
     * Scale is kept as set: 0.06 and 0.060 differ under equals, but compareTo gives 0.
     */
    private BigDecimal taxRate;

    /**
     * BigDecimal cannot overflow, but it has no default either: an unset total is null, and
     * calling add on it throws NullPointerException.
     */
    private BigDecimal includeTaxAmount;

    private BigDecimal notIncludeTaxAmount;

    /**
     * Not recomputed when either of the other two amounts changes.
     */
    private BigDecimal taxAmount;

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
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

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public void setGroupTypeName(String groupTypeName) {
        this.groupTypeName = groupTypeName;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getErpBillingType() {
        return erpBillingType;
    }

    public void setErpBillingType(String erpBillingType) {
        this.erpBillingType = erpBillingType;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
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
}
