/*
 * Carries one aggregated sale-out bookkeeping statistics row: settlement number, bookkeeping type
 * and business codes, the business month, whether the row is an opening balance or an amount that
 * arose in the period, and the grouping level with its display name. It also carries the party,
 * store, tax class and amounts split by tax. As in the detail VO, fields are only stored and
 * returned through getter and setter pairs; no total is computed and no code is validated. Each
 * field is null until set.
 */
package com.calvatro.finance.model.vo.erp;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Unlike the detail VO it has no numeric id and no ERP amount or cost amount; the settlement
 * number is the only document reference on a row.
 */
public class ErpSaleOutBookkeepingStatisticsVO extends BaseVO {
    /**
     * 结算单号
     */
    private String settlementCode;
    /**
     * 记账类型（1-销售结算-蓝单，2-销售结算-蓝冲单，3-销售结算-红单，4-销售结算-红冲单，5-采购结算-蓝单，6-采购结算-蓝冲单，7-采购结算-红单，8-采购结算-红冲单，9-取消关联（红字发票取消关联）'
     */
    private Integer bookkeepingType;
    /**
     * 记账业务（1-结算，2-取消关联（销售出库关联结算取消关联），3-开票（销售），4-开票（采购），5-应付月核
     */
    private Integer bookkeepingBusiness;
    /**
     * 业务月份
     */
    private Date billMonth;
    /**
     * 数据类型（1-期初，2-发生）
     */
    private Integer dataType;
    /**
     * 组类型（1-主体，2-渠道，3-直营客户）
     */
    private Integer groupType;
    /**
     * 组类型名称
     */
    private String groupTypeName;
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
     * 计税类型（Z-正常税率，0-零税率，P-减按征税，F-免抵退税，D-差额征收）
     */
    private String erpBillingType;
    /**
     * 税率
     */
    private BigDecimal taxRate;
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
     * 备注
     */
    private String remark;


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

    /**
     * Uses the numbering documented on this field, in which 1 covers settlement whatever its sign;
     * the detail VO documents a different numbering for the same name.
     */
    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    /**
     * The Date object passed in is kept by reference, so changing it afterwards changes this row's
     * month.
     */
    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getDataType() {
        return dataType;
    }

    /**
     * Opening balances and amounts arising in the period share this one type, so a sum over a list
     * mixes both unless the caller filters on this field first.
     */
    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Integer getGroupType() {
        return groupType;
    }

    /**
     * Stored without any link to groupTypeName; changing the code leaves the old name in place.
     */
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

    /**
     * A String even though the documented flags are digits, so comparisons must use text such as
     * "2".
     */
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

    public String getErpBillingType() {
        return erpBillingType;
    }

    /**
     * Text code where "0" is a character, not a number.
     */
    public void setErpBillingType(String erpBillingType) {
        this.erpBillingType = erpBillingType;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * Compare rates with compareTo, because BigDecimal.equals treats 0.06 and 0.060 as different.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getIncludeTaxAmount() {
        return includeTaxAmount;
    }

    public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
        // Stored with its sign as given, and nothing checks it against notIncludeTaxAmount plus
        // taxAmount.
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
        // Not recomputed from includeTaxAmount and taxRate; a caller setting 106 and 0.06 still
        // gets null here until it sets 6.
        this.taxAmount = taxAmount;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Free text with no length or format check in this class.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
