/*
 * Holds one row of a reconciliation source file. It combines payment columns, such as the zfb
 * trade and stream numbers, income, pay and service amounts, account balance and counterparty,
 * with reconciliation results, such as check status, order check status, cost type, and the
 * user-pay and platform-commission amounts with their differences. It extends BaseVO and
 * implements ISheetRow, and it carries a primitive int row alongside nullable wrapper fields.
 * Every method is a plain getter or setter with no checks or derived values, so each difference or
 * status is computed and set by the caller.
 */
package com.calvatro.finance.model.vo.bill;

import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 对账原文件
 **/
@ApiModel(value="reconciliation_fileVO")
public class ReconciliationFileVO extends BaseVO implements ISheetRow {
	    /**
	     发生业务商家id
	     */
	    @ApiModelProperty(value="发生业务商家id")
	    private Long merchantId;

	    /**
	     外部单号
	     */
	    @ApiModelProperty(value="外部单号")
	    private String outsideNo;

	    /**
	     业务类型
	     */
	    @ApiModelProperty(value="业务类型")
	    private String businessType;

	    /**
	     收款金额
	     */
	    @ApiModelProperty(value="收款金额")
	    private BigDecimal collectedAmount;

	    /**
	     数据核对状态
	     */
	    @ApiModelProperty(value="数据核对状态")
	    private String checkStatus;

	    /**
	     核对时间
	     */
	    @ApiModelProperty(value="核对时间")
	    private Date checkTime;

	    /**
	     任务id
	     */
	    @ApiModelProperty(value="对账任务id")
	    private String taskId;

	    /**
	     入账时间
	     */
	    @ApiModelProperty(value="入账时间")
	    private Date entryTime;

	    /**
	     支付宝交易号
	     */
	    @ApiModelProperty(value="支付宝交易号")
	    private String zfbTradeNo;

	    /**
	     支付宝流水号
	     */
	    @ApiModelProperty(value="支付宝流水号")
	    private String zfbStreamNo;

	    /**
	     商家订单号
	     */
	    @ApiModelProperty(value="商家订单号")
	    private String merchantOrderNo;

	    /**
	     账务类型
	     */
	    @ApiModelProperty(value="账务类型")
	    private String billingType;

	    /**
	     收入金额
	     */
	    @ApiModelProperty(value="收入金额")
	    private BigDecimal incomeAmount;

	    /**
	     支出金额
	     */
	    @ApiModelProperty(value="支出金额")
	    private BigDecimal payAmount;
	    
	    /**
	     服务费
	     */
	    @ApiModelProperty(value="服务费")
	    private BigDecimal serviceCharge;

	    /**
	     支付渠道
	     */
	    @ApiModelProperty(value="支付渠道")
	    private String payChannel;

	    /**
	     对方账户
	     */
	    @ApiModelProperty(value="对方账户")
	    private String oppositeAccount;

	    /**
	     对方账户名称
	     */
	    @ApiModelProperty(value="对方账户名称")
	    private String oppositeAccountName;

	    /**
	     备注
	     */
	    @ApiModelProperty(value="备注")
	    private String extField;

	    /**
	     备注子段1
	     */
	    @ApiModelProperty(value="备注子段1")
	    private String extField1;

	    /**
	     备注子段2
	     */
	    @ApiModelProperty(value="备注子段2")
	    private String extField2;

	    /**
	     交易金额类型
	     */
	    @ApiModelProperty(value="交易金额类型")
	    private String currency;

	    /**
	     支付宝文件名*/
	    @ApiModelProperty("支付宝文件名")
	    private String zfbFileName;

	    /**
	     最后一次审核原因
	     */
	    @ApiModelProperty(value="最后一次审核原因")
	    private String remark;



	    /**
	     * 中药产地
	     */
		@ApiModelProperty(value="中药产地")
	    private String chineseMedicinalPlaceOfOrigin;

	    /**
	     * 主要原料
	     */
		@ApiModelProperty(value="主要原料")
	    private String mainRawMaterials;

	    /**
	     * 包装单位
	     */
		@ApiModelProperty(value="包装单位")
	    private String medicalPackage;

	    /**
	     * 保质期
	     */
		@ApiModelProperty(value="保质期")
	    private String shelfLifeDays;

	    /**
	     * 来源id
	     */
	    @ApiModelProperty(value="来源id")
	    private Long sourceId;

	    /**
	     * 1.门店通2.智药云3.好药师
	     */
	    @ApiModelProperty(value="1.门店通2.智药云3.好药师")
	    private String source;
	    /**
	     * 订单号
	     */
	    @ApiModelProperty(value="订单号")
	    private String orderCode;
	    
	    

	/**
	 * Of the fields declared from here on, those without ApiModelProperty (operatorType through
	 * serviceChargeWx, plus rate and row) show in the API model with no description.
	 */
	@ApiModelProperty("账户余额")
	private BigDecimal accountBalance;
	/**
	 * 费用类型：1.佣金；2.理赔；3.用户付款；4.运费补贴
	 */
	@ApiModelProperty("费用类型：1.佣金；2.理赔；3.用户付款；4.运费补贴")
	private Integer costType;

	/**
	 * operatorType and operatorDesc are set independently, so changing one never updates the
	 * other.
	 */
	private Integer operatorType;

	private String operatorDesc;
	/**
	 * orderCheckStatus is an Integer code, while checkStatus is a String. They are separate
	 * fields, and neither is derived from the other.
	 */
	private Integer orderCheckStatus;
	private Integer platformType;
	private BigDecimal userPayAmount;
	/**
	 * userPayAmountDiff is never computed from userPayAmount here. A caller comparing a file
	 * amount of 100.00 with an order amount of 98.50 must work out and set the 1.50 difference
	 * itself.
	 */
	private BigDecimal userPayAmountDiff;
	private BigDecimal platformCommission;
	/**
	 * platformCommissionDiff is likewise independent of platformCommission, so setting one never
	 * adjusts the other.
	 */
	private BigDecimal platformCommissionDiff;

	/**
	 * serviceChargeWx is held apart from serviceCharge, and neither is added into the other.
	 */
	private BigDecimal serviceChargeWx;

	/**
	 * merchantAccountNo is text, so an account number keeps any leading zeros.
	 */
	@ApiModelProperty(value="商户号（应用id）")
	private String merchantAccountNo;

	/**
	 * rate is returned exactly as stored text, unlike the BigDecimal amounts, so a value such as
	 * "0.6%" keeps its form. Callers must parse it when they need a number.
	 */
	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	private String rate;
		/**
		 * row is a primitive int, so it reads 0 until setRow is called, and an unset row cannot be
		 * told apart from an explicit 0.
		 */
		private int row;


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


	public Integer getOrderCheckStatus() {
		return orderCheckStatus;
	}

	public void setOrderCheckStatus(Integer orderCheckStatus) {
		this.orderCheckStatus = orderCheckStatus;
	}

	public Integer getOperatorType() {
		return operatorType;
	}

	public void setOperatorType(Integer operatorType) {
		this.operatorType = operatorType;
	}

	public String getOperatorDesc() {
		return operatorDesc;
	}

	public void setOperatorDesc(String operatorDesc) {
		this.operatorDesc = operatorDesc;
	}

	/**
	 * merchantId is a Long here, while ReconciliationCommissionRateVO uses Integer.
	 */
	public void setMerchantId(Long merchantId){
	        this.merchantId = merchantId;
	    }

	    public Long getMerchantId(){
	        return this.merchantId;
	    }

	    public void setOutsideNo(String outsideNo){
	        this.outsideNo = outsideNo;
	    }

	    public String getOutsideNo(){
	        return this.outsideNo;
	    }

	    public void setBusinessType(String businessType){
	        this.businessType = businessType;
	    }

	    public String getBusinessType(){
	        return this.businessType;
	    }

	    /**
	     * collectedAmount, incomeAmount, payAmount and serviceCharge are independent BigDecimals.
	     * No relation between them, such as income minus pay, is checked here.
	     */
	    public void setCollectedAmount(BigDecimal collectedAmount){
	        this.collectedAmount = collectedAmount;
	    }

	    public BigDecimal getCollectedAmount(){
	        return this.collectedAmount;
	    }

	    /**
	     * checkStatus is a free-form String, so any text is accepted, and comparisons are exact
	     * and case-sensitive unless the caller normalizes them.
	     */
	    public void setCheckStatus(String checkStatus){
	        this.checkStatus = checkStatus;
	    }

	    public String getCheckStatus(){
	        return this.checkStatus;
	    }

	    /**
	     * checkTime and entryTime carry no JsonFormat, so they use the mapper's default date form,
	     * unlike the formatted times in ReconciliationAccountAdjustmentVO.
	     */
	    public void setCheckTime(Date checkTime){
	        this.checkTime = checkTime;
	    }

	    public Date getCheckTime(){
	        return this.checkTime;
	    }

	    /**
	     * The task id is text here but a Long in ReconciliationAccountAdjustmentVO, so a value
	     * like "42" must be parsed before the two are compared.
	     */
	    public void setTaskId(String taskId){
	        this.taskId = taskId;
	    }

	    public String getTaskId(){
	        return this.taskId;
	    }

	    public void setEntryTime(Date entryTime){
	        this.entryTime = entryTime;
	    }

	    public Date getEntryTime(){
	        return this.entryTime;
	    }

	    /**
	     * zfbTradeNo and zfbStreamNo are kept as text, so long numeric identifiers keep every
	     * digit and any leading zeros.
	     */
	    public void setZfbTradeNo(String zfbTradeNo){
	        this.zfbTradeNo = zfbTradeNo;
	    }

	    public String getZfbTradeNo(){
	        return this.zfbTradeNo;
	    }

	    public void setZfbStreamNo(String zfbStreamNo){
	        this.zfbStreamNo = zfbStreamNo;
	    }

	    public String getZfbStreamNo(){
	        return this.zfbStreamNo;
	    }

	    public void setMerchantOrderNo(String merchantOrderNo){
	        this.merchantOrderNo = merchantOrderNo;
	    }

	    public String getMerchantOrderNo(){
	        return this.merchantOrderNo;
	    }

	    public void setBillingType(String billingType){
	        this.billingType = billingType;
	    }

	    public String getBillingType(){
	        return this.billingType;
	    }

	    public void setIncomeAmount(BigDecimal incomeAmount){
	        this.incomeAmount = incomeAmount;
	    }

	    public BigDecimal getIncomeAmount(){
	        return this.incomeAmount;
	    }

	    public void setPayAmount(BigDecimal payAmount){
	        this.payAmount = payAmount;
	    }

	    public BigDecimal getPayAmount(){
	        return this.payAmount;
	    }

	    public void setServiceCharge(BigDecimal serviceCharge){
	        this.serviceCharge = serviceCharge;
	    }

	    public BigDecimal getServiceCharge(){
	        return this.serviceCharge;
	    }

	    public void setPayChannel(String payChannel){
	        this.payChannel = payChannel;
	    }

	    public String getPayChannel(){
	        return this.payChannel;
	    }

	    public void setOppositeAccount(String oppositeAccount){
	        this.oppositeAccount = oppositeAccount;
	    }

	    public String getOppositeAccount(){
	        return this.oppositeAccount;
	    }

	    public void setOppositeAccountName(String oppositeAccountName){
	        this.oppositeAccountName = oppositeAccountName;
	    }

	    public String getOppositeAccountName(){
	        return this.oppositeAccountName;
	    }

	    /**
	     * extField, extField1 and extField2 are set separately. Nothing here splits extField into
	     * the other two, so they may disagree.
	     */
	    public void setExtField(String extField){
	        this.extField = extField;
	    }

	    public String getExtField(){
	        return this.extField;
	    }

	    public void setExtField1(String extField1){
	        this.extField1 = extField1;
	    }

	    public String getExtField1(){
	        return this.extField1;
	    }

	    public void setExtField2(String extField2){
	        this.extField2 = extField2;
	    }

	    public String getExtField2(){
	        return this.extField2;
	    }

	    /**
	     * currency is stored exactly as given, with no validation against any list of codes.
	     */
	    public void setCurrency(String currency){
	        this.currency = currency;
	    }

	    public String getCurrency(){
	        return this.currency;
	    }

			/**
			 * zfbFileName is whatever the caller sets and is not derived from any other field of
			 * the row.
			 */
			public void setZfbFileName(String zfbFileName){
				this.zfbFileName = zfbFileName;
			}

			public String getZfbFileName(){
					return this.zfbFileName;
			}

	    /**
	     * The setter replaces any earlier remark rather than appending to it, and remark is
	     * unrelated to extField.
	     */
	    public void setRemark(String remark){
	        this.remark = remark;
	    }

	    public String getRemark(){
	        return this.remark;
	    }

			public void setChineseMedicinalPlaceOfOrigin(String chineseMedicinalPlaceOfOrigin) {
				this.chineseMedicinalPlaceOfOrigin = chineseMedicinalPlaceOfOrigin;
			}

			public String getChineseMedicinalPlaceOfOrigin() {
				return this.chineseMedicinalPlaceOfOrigin;
			}

			public void setMainRawMaterials(String mainRawMaterials) {
				this.mainRawMaterials = mainRawMaterials;
			}

			public String getMainRawMaterials() {
				return this.mainRawMaterials;
			}

			public void setMedicalPackage(String medicalPackage) {
				this.medicalPackage = medicalPackage;
			}

			public String getMedicalPackage() {
				return this.medicalPackage;
			}

			/**
			 * shelfLifeDays is a String, so no number of days is parsed or checked here.
			 */
			public void setShelfLifeDays(String shelfLifeDays) {
				this.shelfLifeDays = shelfLifeDays;
			}

			public String getShelfLifeDays() {
				return this.shelfLifeDays;
			}

	    /**
	     * sourceId and source are independent, so setting source to one of its documented codes
	     * does not set sourceId.
	     */
	    public void setSourceId(Long sourceId){
	        this.sourceId = sourceId;
	    }

	    public Long getSourceId(){
	        return this.sourceId;
	    }

	    public void setSource(String source){
	        this.source = source;
	    }

	    public String getSource(){
	        return this.source;
	    }

	    public void setOrderCode(String orderCode){
	        this.orderCode = orderCode;
	    }

	    public String getOrderCode(){
	        return this.orderCode;
	    }

	public void setAccountBalance(BigDecimal accountBalance) {
		this.accountBalance = accountBalance;
	}

	public BigDecimal getAccountBalance() {
		return accountBalance;
	}

	/**
	 * costType is not checked, so a value outside the documented 1 to 4 is stored unchanged.
	 */
	public void setCostType(Integer costType) {
		this.costType = costType;
	}

	public Integer getCostType() {
		return costType;
	}

	public Integer getPlatformType() {
		return platformType;
	}

	public void setPlatformType(Integer platformType) {
		this.platformType = platformType;
	}

	public BigDecimal getUserPayAmount() {
		return userPayAmount;
	}

	public void setUserPayAmount(BigDecimal userPayAmount) {
		this.userPayAmount = userPayAmount;
	}

	public BigDecimal getUserPayAmountDiff() {
		return userPayAmountDiff;
	}

	public void setUserPayAmountDiff(BigDecimal userPayAmountDiff) {
		this.userPayAmountDiff = userPayAmountDiff;
	}

	public BigDecimal getPlatformCommission() {
		return platformCommission;
	}

	public void setPlatformCommission(BigDecimal platformCommission) {
		this.platformCommission = platformCommission;
	}

	public BigDecimal getPlatformCommissionDiff() {
		return platformCommissionDiff;
	}

	public void setPlatformCommissionDiff(BigDecimal platformCommissionDiff) {
		this.platformCommissionDiff = platformCommissionDiff;
	}

	/**
	 * setRow overwrites the row value with no bounds check, so negative values are accepted.
	 */
	public void setRow(int row) {
		this.row = row;
	}

	public int getRow() {
		return row;
	}
}
