/*
 * Holds one detail row of sale-out bookkeeping: the bookkeeping type and business codes, the bill
 * date and month, the organisation, customer and store it belongs to, and the amounts split by
 * tax. All state sits in private fields behind plain getter and setter pairs. No method derives,
 * checks or converts a value, so whoever fills an instance must set related fields together and
 * keep them consistent. Every field has a reference type, so each one is null until set and its
 * getter returns that null unchanged.
 */
package com.calvatro.finance.model.vo.erp;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the fields declared below are read or written by these accessors; nothing inherited from
 * BaseVO is touched here.
 */
public class ErpSaleOutBookkeepingDetailVO extends BaseVO {

    /**
     * 主键id
     */
    private Long erpDtId;
    /**
     * 记账类型（1-销售结算-蓝单，2-销售结算-蓝冲单，3-销售结算-红单，4-销售结算-红冲单，5-采购结算-蓝单，6-采购结算-蓝冲单，7-采购结算-红单，8-采购结算-红冲单，9-取消关联（红字发票取消关联）'
     */
    private Integer bookkeepingType;
    /**
     * '记账业务（1-结算（结算金额为正），2-结算（结算金额为负数），3-取消关联（销售出库关联结算取消关联），4-开票（销售），5-开票（采购））
     */
    private Integer bookkeepingBusiness;
    /**
     * 单据日期
     */
    private Date billDate;
    /**
     * 业务月份
     */
    private Date billMonth;
    /**
     * 主体名称
     */
    private String orgName;
    /**
     * 客户编码
     */
    private String customCode;
    /**
     * 客户名称
     */
    private String customName;
    /**
     * 订单标识（1-前台订单，2-次月返利订单，3-不调价订单）'
     */
    private String orderFlag;
    /**
     * 店铺名称
     */
    private String storeName;
    /**
     * 店铺对应的往来客户编码
     */
    private String storeCheckCustomCode;
    /**
     * 店铺对应的往来客户名称
     */
    private String storeCheckCustomName;
    /**
     * 单据类型（字典表erpSaleOutBillType）
     */
    private Integer billType;
    /**
     * 单据类型名称
     */
    private String billTypeName;
    /**
     * 是否计算0税率（0-否，1-是）
     */
    private Integer isComputeZeroRate;
    /**
     * erp含税金额
     */
    private BigDecimal erpIncludeTaxAmount;
    /**
     * 含税金额
     */
    private BigDecimal includeTaxAmount;
    /**
     * 不含税金额
     */
    private BigDecimal notIncludeTaxAmount;
    /**
     * 税额
     */
    private BigDecimal taxAmount;
    /**
     * 税率
     */
    private BigDecimal taxRate;
    /**
     * 计税类型（Z-正常税率，0-零税率，P-减按征税，F-免抵退税，D-差额征收）
     */
    private String erpBillingType;
    /**
     * 成本金额
     */
    private BigDecimal costAmount;

    /**
     * The key is a Long rather than a long, so a row that has not been given an id returns null,
     * not 0.
     */
    public Long getErpDtId() {
        return erpDtId;
    }

    public void setErpDtId(Long erpDtId) {
        this.erpDtId = erpDtId;
    }

    /**
     * Stored as a raw Integer code with no enum or range check, so values outside the documented
     * list are accepted as they are.
     */
    public Integer getBookkeepingType() {
        return bookkeepingType;
    }

    public void setBookkeepingType(Integer bookkeepingType) {
        this.bookkeepingType = bookkeepingType;
    }

    /**
     * Here codes 1 and 2 both mean settlement, told apart by the sign of the amount, and 3 to 5
     * follow them. The statistics and voucher VOs document a different numbering, in which 1 is
     * settlement of either sign and 5 is the payable monthly check, so the same number must not be
     * copied across these classes unmapped.
     */
    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    /**
     * Date is mutable and the getter returns the stored object itself, so a caller that changes
     * the returned Date changes this row too.
     */
    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    /**
     * Nothing truncates the month to its first day; a full timestamp passed in is stored and
     * returned as given.
     */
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

    /**
     * The documented flags are digits but the field is a String, so compare against "1", not
     * Integer 1; Objects.equals("1", 1) is false.
     */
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

    /**
     * Setting the code does not update billTypeName, and setting the name does not update the
     * code; each must be set on its own.
     */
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

    /**
     * A 0/1 Integer rather than a boolean, so null is a third state that this class does not
     * resolve to either value.
     */
    public void setIsComputeZeroRate(Integer isComputeZeroRate) {
        this.isComputeZeroRate = isComputeZeroRate;
    }

    public BigDecimal getErpIncludeTaxAmount() {
        return erpIncludeTaxAmount;
    }

    /**
     * Kept apart from includeTaxAmount, and the two are never compared here, so a difference
     * between the ERP figure and the computed figure survives in the row.
     */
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

    /**
     * Not derived from the other amounts: setting includeTaxAmount to 113 leaves
     * notIncludeTaxAmount and taxAmount null until they are set to 100 and 13 separately.
     */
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

    /**
     * BigDecimal.equals also compares scale, so 0.13 and 0.130 are unequal under equals; use
     * compareTo when matching rates.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getErpBillingType() {
        return erpBillingType;
    }

    /**
     * A letter code held as a String, and one of the codes is the digit character "0", so it must
     * be compared as text.
     */
    public void setErpBillingType(String erpBillingType) {
        this.erpBillingType = erpBillingType;
    }

    public BigDecimal getCostAmount() {
        return costAmount;
    }

    /**
     * Stored independently of the sales amounts; no margin is computed from it in this class.
     */
    public void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
    }
}
