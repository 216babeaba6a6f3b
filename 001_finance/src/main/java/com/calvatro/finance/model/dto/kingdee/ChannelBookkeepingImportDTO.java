/*
 * Carries one bookkeeping line of a channel settlement import: its store and business type, how
 * tax and amounts are split, the amount with its debit or credit side, the accounting projects,
 * and the target subject code. ChannelSettlementImportDTO holds a list of these under one
 * settlement bill. The class only stores values, and every field starts null. No field is derived
 * from another, so whoever sets related fields such as amount, bookkeepingDirection, debitAmount
 * and creditAmount must keep them consistent.
 */
package com.calvatro.finance.model.dto.kingdee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 渠道结算单导入传递dto
 */
public class ChannelBookkeepingImportDTO implements Serializable {

    /**
     * Serialization checks this value per class, so it only has to stay stable for this class. The
     * same number on ChannelSettlementImportDTO does not link the two.
     */
    private static final long serialVersionUID = -4172908565278433663L;

    /**
     * 渠道结算单号
     */
    private String settlementBillCode;

    /**
     * 账期
     */
    private Date billMonth;

    /**
     * 店铺id
     */
    private Long storeId;

    /**
     * 店铺编号
     */
    private String storeCode;

    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 业务类型分组类型枚举 转枚举值
     */
    private Integer businessTypeGroupEnum;

    /**
     * 业务类型分组名称
     */
    private String businessTypeGroup;

    /**
     * 业务类型枚举值
     */
    private Integer businessTypeEnum;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 新账单 会计分类编码
     */
    private String erpNewBillingType;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * 税拆分方式
     * 调整单合计金额即含税拆不含税,取调整单的taxSplitGroup枚举值,枚举(1/2/3/4/5),默认3
     */
    private Integer taxSplitGroup;

    /**
     * 结算单拆分方式
     * 10：含税扣点拆不含税类型
     * 11：含税按价分摊拆不含税类型
     * 12：不含税扣点类型
     * 13：不含税按价分摊类型
     * 14：净额类型
     */
    private Integer amountType;

    /**
     * 业务类型分组枚举拼接业务类型枚举值
     */
    private String businessTypeFinalName;

    /**
     * 本位币总金额
     * 借贷方金额都为空时，以本位币总金额为正数 转借方科目，负数 转贷方科目
     */
    private BigDecimal amount;

    /**
     * amount>0 1,
     * amount<0 2,
     */
    private Integer bookkeepingDirection;

    /**
     * 借方金额
     */
    private BigDecimal debitAmount;

    /**
     * 贷方金额
     */
    private BigDecimal creditAmount;


    /**
     * 核算项目json字段
     */
    private String checkProjectJson;

    /**
     * 核算项目名称
     */
    private String checkProjectText;

    /**
     * 主项目code
     */
    private String mainProjectCode;

    /**
     * 钱类型
     */
    private Integer cashType;

    /**
     * 金蝶会计科目编码
     */
    private String bookkeepingSubjectCode;

    /**
     * 摘要
     */
    private String voucherAbstract;


    /**
     * The direction is not computed from amount here. Worked case from the field comments: amount
     * -120.00 with debitAmount and creditAmount both null goes to the credit subject with
     * direction 2. Amount 80.00 goes to the debit side with direction 1.
     */
    public Integer getBookkeepingDirection() {
        return bookkeepingDirection;
    }

    public void setBookkeepingDirection(Integer bookkeepingDirection) {
        this.bookkeepingDirection = bookkeepingDirection;
    }

    public String getSettlementBillCode() {
        return settlementBillCode;
    }

    public void setSettlementBillCode(String settlementBillCode) {
        this.settlementBillCode = settlementBillCode;
    }

    /**
     * The month is a mutable java.util.Date whose reference is stored and returned directly, so
     * changing the object through one holder changes it for every holder.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Numeric code of the business type group. businessTypeFinalName is meant to join this code
     * with businessTypeEnum, but nothing here builds or checks that joined text.
     */
    public Integer getBusinessTypeGroupEnum() {
        return businessTypeGroupEnum;
    }

    public void setBusinessTypeGroupEnum(Integer businessTypeGroupEnum) {
        this.businessTypeGroupEnum = businessTypeGroupEnum;
    }

    public String getBusinessTypeGroup() {
        return businessTypeGroup;
    }

    public void setBusinessTypeGroup(String businessTypeGroup) {
        this.businessTypeGroup = businessTypeGroup;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getErpNewBillingType() {
        return erpNewBillingType;
    }

    public void setErpNewBillingType(String erpNewBillingType) {
        this.erpNewBillingType = erpNewBillingType;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * The rate is stored as given. This class does not fix whether it is a fraction such as 0.13
     * or a percentage such as 13.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * The field has no initializer, so an unset value is null rather than the default 3 named in
     * its comment. Callers that depend on 3 must supply it.
     */
    public Integer getTaxSplitGroup() {
        return taxSplitGroup;
    }

    public void setTaxSplitGroup(Integer taxSplitGroup) {
        this.taxSplitGroup = taxSplitGroup;
    }

    /**
     * Expected to be one of the codes 10 to 14 listed on the field, but the class accepts any
     * Integer or null.
     */
    public Integer getAmountType() {
        return amountType;
    }

    public void setAmountType(Integer amountType) {
        this.amountType = amountType;
    }

    public String getBusinessTypeFinalName() {
        return businessTypeFinalName;
    }

    public void setBusinessTypeFinalName(String businessTypeFinalName) {
        this.businessTypeFinalName = businessTypeFinalName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Debit and credit amounts may both be null. In that case amount and its sign decide the side.
     */
    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(BigDecimal debitAmount) {
        this.debitAmount = debitAmount;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * The JSON text is kept unparsed. checkProjectText holds a readable name beside it, and the
     * two are not kept in step here.
     */
    public String getCheckProjectJson() {
        return checkProjectJson;
    }

    public void setCheckProjectJson(String checkProjectJson) {
        this.checkProjectJson = checkProjectJson;
    }

    public String getCheckProjectText() {
        return checkProjectText;
    }

    public void setCheckProjectText(String checkProjectText) {
        this.checkProjectText = checkProjectText;
    }

    public String getMainProjectCode() {
        return mainProjectCode;
    }

    public void setMainProjectCode(String mainProjectCode) {
        this.mainProjectCode = mainProjectCode;
    }

    public Integer getCashType() {
        return cashType;
    }

    public void setCashType(Integer cashType) {
        this.cashType = cashType;
    }

    /**
     * The accounting subject code this line posts to, passed through as text.
     */
    public String getBookkeepingSubjectCode() {
        return bookkeepingSubjectCode;
    }

    public void setBookkeepingSubjectCode(String bookkeepingSubjectCode) {
        this.bookkeepingSubjectCode = bookkeepingSubjectCode;
    }

    public String getVoucherAbstract() {
        return voucherAbstract;
    }

    public void setVoucherAbstract(String voucherAbstract) {
        this.voucherAbstract = voucherAbstract;
    }
}
