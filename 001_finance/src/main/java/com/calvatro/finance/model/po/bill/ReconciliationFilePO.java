/*
 * Holds one line of a payment-platform reconciliation bill, such as an order's incoming payment,
 * fee or refund, together with the reconciliation task it was checked under. Each field has a
 * plain getter and setter and no logic, so all values come from whatever code fills the object.
 * The ApiModelProperty labels feed Swagger's model documentation. The JsonFormat on entryTime
 * controls how Jackson writes and reads that one date. The costType, platformType and checkFlag
 * codes are plain Integers, so nothing here restricts them to the documented values.
 */
package com.calvatro.finance.model.po.bill;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field is a wrapper or reference type and no constructor here sets one. Each field
 * therefore stays null until its setter runs.
 */
public class ReconciliationFilePO extends BasePO implements IEntity {

    /**
     * Typed Integer, while ReconciliationTaskPO.merchantId is a Long. Copying a task's merchant
     * into this field needs an explicit narrowing such as intValue(), which silently wraps values
     * above Integer.MAX_VALUE.
     */
    @ApiModelProperty("商家id")
    private Integer merchantId;
    /**
     * 外部单号
     */
    @ApiModelProperty("外部单号")
    private String outsideNo;

    /**
     * 业务类型
     */
    @ApiModelProperty("业务类型")
    private String businessType;

    /**
     * 收款金额
     */
    @ApiModelProperty("收款金额")
    private BigDecimal collectedAmount;

    /**
     * 数据核对状态（未使用）
     */
    @ApiModelProperty("数据核对状态（未使用）")
    private String checkStatus;

    /**
     * 对账一致时间
     */
    @ApiModelProperty("对账一致时间")
    private Date checkTime;

    /**
     * 对账任务id
     */
    @ApiModelProperty("对账任务id")
    private Long taskId;

    /**
     * 入账时间
     */
    @ApiModelProperty("入账时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date entryTime;

    /**
     * 支付宝交易号
     */
    @ApiModelProperty("支付宝交易号")
    private String zfbTradeNo;

    /**
     * 支付宝流水号
     */
    @ApiModelProperty("支付宝流水号")
    private String zfbStreamNo;

    /**
     * 商家订单号
     */
    @ApiModelProperty("商家订单号")
    private String merchantOrderNo;

    /**
     * 账务类型
     */
    @ApiModelProperty("账务类型")
    private String billingType;

    /**
     * 收入金额
     */
    @ApiModelProperty("收入金额")
    private BigDecimal incomeAmount;

    /**
     * 支出金额
     */
    @ApiModelProperty("支出金额")
    private BigDecimal payAmount;

    @ApiModelProperty("业务类型")
    private BigDecimal serviceCharge;

    @ApiModelProperty("业务类型")
    private String payChannel;

    /**
     * 对方账户
     */
    @ApiModelProperty("对方账户")
    private String oppositeAccount;

    /**
     * 对方账户名称
     */
    @ApiModelProperty("对方账户名称")
    private String oppositeAccountName;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String extField;

    /**
     * 备注子段1
     */
    @ApiModelProperty("备注子段1")
    private String extField1;

    /**
     * 备注子段2
     */
    @ApiModelProperty("备注子段2")
    private String extField2;

    /**
     * 交易金额类型
     */
    @ApiModelProperty("交易金额类型")
    private String currency;

    /**
     * 支付宝文件名
     */
    @ApiModelProperty("支付宝文件名")
    private String zfbFileName;

    /**
     * 版本号
     */
    @ApiModelProperty("版本号")
    private Integer versionNo;

    /**
     * 最后一次审核原因（未使用）
     */
    @ApiModelProperty("最后一次审核原因（未使用）")
    private String remark;

    /**
     * 中药产地（未使用）
     */
    @ApiModelProperty("中药产地（未使用）")
    private String chineseMedicinalPlaceOfOrigin;

    /**
     * 主要原料（未使用）
     */
    @ApiModelProperty("主要原料（未使用）")
    private String mainRawMaterials;

    /**
     * 包装单位（未使用）
     */
    @ApiModelProperty("包装单位（未使用）")
    private String medicalPackage;

    /**
     * 保质期(未使用)
     */
    @ApiModelProperty("保质期(未使用)")
    private String shelfLifeDays;

    /**
     * 来源id(未使用)
     */
    @ApiModelProperty("来源id(未使用) ")
    private Integer sourceId;

    /**
     * 来源（未使用）
     */
    @ApiModelProperty("来源（未使用）")
    private String source;

    /**
     * 账户余额
     */
    @ApiModelProperty("账户余额")
    private BigDecimal accountBalance;

    /**
     * 订单号
     */
    @ApiModelProperty("订单号")
    private String orderCode;

    /**
     *  费用类型：
     * 1.用户付款实收; 2.保险理赔实收; 3.运费实收; 4.平台佣金实付; 5.用户付款实收-微信退款; 9.其他
     */
    @ApiModelProperty("费用类型：1.用户付款实收;2.保险理赔实收;3.运费实收;4.平台佣金实付;5.用户付款实收-微信退款;9.其他")
    private Integer costType;

    /**
     *  对账的平台类型：
     * 1-支付宝 2-微信
     */
    @ApiModelProperty("对账的平台类型：1-支付宝 2-微信")
    private Integer platformType;

    /**
     *  业务凭证号
     */
    @ApiModelProperty("业务凭证号")
    private String businessJournalNumber;

    /**
     *  账单对应的商户号
     */
    @ApiModelProperty("账单对应的商户号")
    private String merchantAccountNo;

    /**
     *  手续费(微信)
     */
    @ApiModelProperty("手续费(微信)")
    private BigDecimal serviceChargeWx;

    /**
     *  手续费率（手续费/订单费用）
     */
    @ApiModelProperty("手续费率（手续费/订单费用）")
    private String rate;

    /**
     * 对账一致标识 0不一致 1一致
     */
    @ApiModelProperty("对账一致标识 0不一致 1一致")
    private Integer checkFlag;

    /**
     * serviceChargeWx and serviceCharge are separate fields. Nothing in this class adds one to the
     * other or chooses between them, so a row's fee sits in whichever field the caller set.
     */
    public BigDecimal getServiceChargeWx() {
        return serviceChargeWx;
    }

    public void setServiceChargeWx(BigDecimal serviceChargeWx) {
        this.serviceChargeWx = serviceChargeWx;
    }

    /**
     * The ratio is kept as text. For example, a fee of 0.60 on an order of 100.00 gives 0.006, and
     * that String must be parsed back into a BigDecimal before it can be used in any arithmetic.
     */
    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    /**
     * Returns the wrapper, which is null when unset. A comparison like getPlatformType() == 1
     * unboxes it and throws NullPointerException, while
     * Integer.valueOf(1).equals(getPlatformType()) does not.
     */
    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public String getBusinessJournalNumber() {
        return businessJournalNumber;
    }

    public void setBusinessJournalNumber(String businessJournalNumber) {
        this.businessJournalNumber = businessJournalNumber;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public String getOutsideNo() {
        return outsideNo;
    }

    public void setOutsideNo(String outsideNo) {
        this.outsideNo = outsideNo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Compare amounts with compareTo rather than equals. BigDecimal.equals also compares scale, so
     * 10.0 and 10.00 count as different under equals but return 0 from compareTo.
     */
    public BigDecimal getCollectedAmount() {
        return collectedAmount;
    }

    public void setCollectedAmount(BigDecimal collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    /**
     * Stores the caller's Date reference without copying it, so later changes to that Date object
     * show through here. This field has no JsonFormat, so Jackson writes it in the mapper's
     * default Date form rather than the entryTime pattern.
     */
    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Jackson writes this date as "yyyy-MM-dd HH:mm:ss" and expects that pattern when reading it.
     * The annotation gives no timezone, so Jackson uses the mapper's zone, UTC unless configured
     * otherwise. An 08:00 entry made in UTC+8 would then print as 00:00.
     */
    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public String getZfbTradeNo() {
        return zfbTradeNo;
    }

    public void setZfbTradeNo(String zfbTradeNo) {
        this.zfbTradeNo = zfbTradeNo;
    }

    public String getZfbStreamNo() {
        return zfbStreamNo;
    }

    public void setZfbStreamNo(String zfbStreamNo) {
        this.zfbStreamNo = zfbStreamNo;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    /**
     * incomeAmount and payAmount are independent and either may be null. An expression such as
     * getIncomeAmount().subtract(getPayAmount()) throws NullPointerException on a null operand, so
     * default missing values to BigDecimal.ZERO first.
     */
    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(BigDecimal serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getOppositeAccount() {
        return oppositeAccount;
    }

    public void setOppositeAccount(String oppositeAccount) {
        this.oppositeAccount = oppositeAccount;
    }

    public String getOppositeAccountName() {
        return oppositeAccountName;
    }

    public void setOppositeAccountName(String oppositeAccountName) {
        this.oppositeAccountName = oppositeAccountName;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    public String getExtField1() {
        return extField1;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExtField2() {
        return extField2;
    }

    public void setExtField2(String extField2) {
        this.extField2 = extField2;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getZfbFileName() {
        return zfbFileName;
    }

    public void setZfbFileName(String zfbFileName) {
        this.zfbFileName = zfbFileName;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChineseMedicinalPlaceOfOrigin() {
        return chineseMedicinalPlaceOfOrigin;
    }

    public void setChineseMedicinalPlaceOfOrigin(String chineseMedicinalPlaceOfOrigin) {
        this.chineseMedicinalPlaceOfOrigin = chineseMedicinalPlaceOfOrigin;
    }

    public String getMainRawMaterials() {
        return mainRawMaterials;
    }

    public void setMainRawMaterials(String mainRawMaterials) {
        this.mainRawMaterials = mainRawMaterials;
    }

    public String getMedicalPackage() {
        return medicalPackage;
    }

    public void setMedicalPackage(String medicalPackage) {
        this.medicalPackage = medicalPackage;
    }

    public String getShelfLifeDays() {
        return shelfLifeDays;
    }

    public void setShelfLifeDays(String shelfLifeDays) {
        this.shelfLifeDays = shelfLifeDays;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The balance is taken from the bill as given. No code here recomputes it from incomeAmount
     * and payAmount.
     */
    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Documented codes are 1 to 5 and 9, and any other Integer, or null, passes through unchecked.
     * ReconciliationVueExportPO documents its userPayPrice as the code-1 amount.
     */
    public Integer getCostType() {
        return costType;
    }

    public void setCostType(Integer costType) {
        this.costType = costType;
    }

    /**
     * Returns null when unset, so test it with Integer.valueOf(1).equals(getCheckFlag()). Unboxing
     * it with == 1 on a null value throws NullPointerException.
     */
    public Integer getCheckFlag() {
        return checkFlag;
    }

    /**
     * Accepts any Integer, not just 0 or 1, and leaves checkTime untouched. A caller marking a row
     * consistent has to set checkTime separately.
     */
    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }
}
