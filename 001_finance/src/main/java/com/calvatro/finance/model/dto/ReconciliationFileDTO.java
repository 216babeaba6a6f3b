/*
 * Holds one row of an imported reconciliation statement file: merchant and order identifiers,
 * payment-platform trade and serial numbers, income, payout, fee and balance amounts, and check
 * results. All state sits in private fields exposed through plain getters and setters, with no
 * validation or conversion. The id and row members required by the implemented interfaces store
 * nothing: their setters discard the argument, and their getters return null and 0. So neither the
 * entity id nor the row position is kept on this object.
 */
package com.calvatro.finance.model.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 对账文件表文件导入类
 */
public class ReconciliationFileDTO implements IEntity ,IBaseId<Long>,ISheetRow {

  /**
	 * 商家id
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

	/*
	对账时间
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
    @JsonFormat (pattern = "yyyy-MM-dd HH:mm:ss")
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
	 * 支出金额（数字）
	 */
	@ApiModelProperty("支出金额")
    private BigDecimal payAmount;
	/**
	 * 手续费
	 */
	@ApiModelProperty("业务类型")
    private BigDecimal serviceCharge;
	/**
	 * 支付渠道
	 */
	@ApiModelProperty("业务类型")
    private String payChannel;
	
	/**
	 * 对方账户（支付宝文件）
	 */
	@ApiModelProperty("对方账户")
    private String oppositeAccount;
	
	/**
	 * 对方账户名称（支付宝文件）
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
	 * 费用类型：1.用户付款实收;2.保险理赔实收;3.运费实收;4.平台佣金实付;5.用户付款实收-微信退款;9.其他
	 */
	@ApiModelProperty("费用类型：1.用户付款实收;2.保险理赔实收;3.运费实收;4.平台佣金实付;5.用户付款实收-微信退款;9.其他")
	private Integer costType;

	/**
	 * 对账的平台类型：1-支付宝 2-微信
	 */
	@ApiModelProperty("对账的平台类型：1-支付宝 2-微信")
	private Integer platformType;
	/**
	 * 业务凭证号
	 */
	@ApiModelProperty("业务凭证号")
	private String businessJournalNumber;

	/**
	 * 账单对应的商户号
	 */
	@ApiModelProperty("账单对应的商户号")
	private String merchantAccountNo;

	/**
	 * The annotation marks this as the fee for platformType 2; it is separate from serviceCharge,
	 * so both can be filled from one row.
	 */
	@ApiModelProperty("手续费(微信)")
	private BigDecimal serviceChargeWx;

	/**
	 * A string, not a BigDecimal, so no arithmetic or scale is applied here. Per its annotation it
	 * is the fee divided by the order amount: a 0.60 fee on a 100.00 order gives 0.006, if the
	 * producer formats it that way.
	 */
	@ApiModelProperty("手续费率（手续费/订单费用）")
	private String rate;

	/**
	 * 对账一致标识 0不一致 1一致
	 */
	@ApiModelProperty("对账一致标识 0不一致 1一致")
	private Integer checkFlag;
	/**
	 * Leaves every field null; Jackson and other reflective creators need this no-argument
	 * constructor to build instances.
	 */
	public ReconciliationFileDTO() {
	}

	/**
	 * Ignores the argument, so an id assigned through IBaseId is lost.
	 */
	@Override
	public void setId(Long id) {

	}

	/**
	 * Always null, so code that keys entities by getId cannot tell instances of this class apart.
	 */
	@Override
	public Long getId() {
		return null;
	}


	/**
	 * Discards the row number handed in through ISheetRow.
	 */
	public void setRow(int row) {

	}

	/**
	 * Always 0, so every instance reports row 0 whatever line it came from.
	 */
	public int getRow() {
		return 0;
	}

	public String getExtField2() {
		return extField2;
	}

	public void setExtField2(String extField2) {
		this.extField2 = extField2;
	}

	/**
	 * Boxed Integer: null means no merchant was set, which is distinct from 0.
	 */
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
	 * Amounts are BigDecimal and keep the scale they were parsed with. BigDecimal.equals treats
	 * 1.0 and 1.00 as different, so compare amounts with compareTo.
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



	/**
	 * Returns the stored Date instance itself, so mutating it changes this object; the same holds
	 * for entryTime.
	 */
	public Date getCheckTime() {
		return checkTime;
	}



	public void setCheckTime(Date checkTime) {
		this.checkTime = checkTime;
	}

	/**
	 * Boxed Long, null until a task id is assigned.
	 */
	public Long getTaskId() { return taskId; }

	public void setTaskId(Long taskId) { this.taskId = taskId; }



	public Date getEntryTime() {
		return entryTime;
	}



	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}



	/**
	 * Trade and serial numbers are strings, so leading zeros and long digit runs survive
	 * unchanged.
	 */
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
	 * Income and payout are stored as separate fields rather than as one signed amount. Nothing
	 * here derives one from the other or from collectedAmount.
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



	/**
	 * Stored as free text; no currency-code check is made.
	 */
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



	/**
	 * Boxed and never incremented here; whichever layer uses it supplies the value.
	 */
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
	 * A balance taken as given; it is not recomputed from incomeAmount and payAmount.
	 */
	public BigDecimal getAccountBalance() { return accountBalance; }

	public void setAccountBalance(BigDecimal accountBalance) { this.accountBalance = accountBalance; }

	public String getOrderCode() { return orderCode; }

	public void setOrderCode(String orderCode) { this.orderCode = orderCode;

	}

	/**
	 * Uses the numeric codes listed on the field, 1 to 5 and 9; nothing here rejects other values
	 * such as 6.
	 */
	public Integer getCostType() {
		return costType;
	}

	public void setCostType(Integer costType) {
		this.costType = costType;
	}

	/**
	 * Per the field's description, 1 and 2 name the two statement platforms; no other value is
	 * checked for.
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

	public String getMerchantAccountNo() {
		return merchantAccountNo;
	}

	public void setMerchantAccountNo(String merchantAccountNo) {
		this.merchantAccountNo = merchantAccountNo;
	}

	public BigDecimal getServiceChargeWx() {
		return serviceChargeWx;
	}

	public void setServiceChargeWx(BigDecimal serviceChargeWx) {
		this.serviceChargeWx = serviceChargeWx;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

    /**
     * 0 marks a mismatched row and 1 a matched one; null means no result has been set.
     */
    public Integer getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }
}
