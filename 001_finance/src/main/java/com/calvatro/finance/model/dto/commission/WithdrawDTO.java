/*
 * Carries one commission withdrawal between layers, both as the record of a single withdrawal and
 * as a query filter through its date ranges, id lists and status list. It extends Pagination, so
 * the same object can also bring page settings into a listing query. The amount fields start at
 * BigDecimal.ZERO, while ids, status codes, dates and lists start as null, so an unset filter can
 * be told from a set one. Every accessor reads or writes one field directly, with no checks or
 * copies, and no field is derived from another here; keeping amounts, statuses and times
 * consistent is up to the callers.
 */
package com.calvatro.finance.model.dto.commission;

import com.calvatro.page.Pagination;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Serialization warnings are silenced for the whole class, which implements Serializable itself
 * and holds only Long, Integer, String, BigDecimal, Date and List fields.
 */
@SuppressWarnings("serial")
public class WithdrawDTO extends Pagination implements Serializable {

	/**
	 * Static and not final, and exposed through the static getter and setter near the end of the
	 * class, so a write through setSerialVersionUID changes the one value shared by every
	 * instance.
	 */
	private static long serialVersionUID = 1L;

	/**
	 * Key of a single withdrawal record; withdrawManageIdList carries several keys, so one object
	 * can target either one record or a batch.
	 */
	private Long withdrawManageId;
	/**
	 * 分销商id
	 */
	private Long distributorId;
	/**
	 * 分销商名称
	 */
	private String distributorName;

	/**
	 * 会员id
	 */
	private Long userId;

	/**
	 * 会员名称
	 */
	private String userName;

	/**
	 * 币种
	 */
	private String currencyCode;
	/**
	 * 币种
	 */
	private String currencyName;

	/**
	 * 可提现金额
	 */
	private BigDecimal withdrawCanAmount = BigDecimal.ZERO;
	/**
	 * 申请的可提现金额 : 申请时取分销商账户可提现金额, 审核时取审核金额, 会计时取此字段
	 */
	private BigDecimal withdrawApplyAmount = BigDecimal.ZERO;

	/**
	 * Fee on the withdrawal. Like the other amounts it starts at zero, so arithmetic on a freshly
	 * built object meets no null unless a setter has stored one.
	 */
	private BigDecimal withdrawFee = BigDecimal.ZERO;

	/**
	 * 审核时的捐款金额
	 */
	private BigDecimal donationAmount = BigDecimal.ZERO;

	/**
	 * Amount actually paid out. Nothing here derives it from the apply amount, fee, donation or
	 * tax, so whoever sets it has to do that arithmetic first.
	 */
	private BigDecimal withdrawActualAmount = BigDecimal.ZERO;

    /**
     * Tax withheld, starting at zero. The matching rate, withdrawTaxRate, is a Long, so its scale
     * is decided by the code that sets it and not here.
     */
    private BigDecimal withdrawTaxAmount = BigDecimal.ZERO;


	/**
	 * 提现申请状态(10:申请中 20:客服待审核 30:客服已审核(待会计审核) 39:客服驳回 40:会计已审核(待打款) 49:会计驳回 50:已打款(待回写) 59:已失败)
	 */
	private Integer withdrawStatus;

	/**
	 * 同步状态(通过付款系统)(10:待申请打款 20:已申请打款 30:已打款 40:已完成)
	 */
	private Integer transferStatus;

	/**
	 * 付款方式(10:对私 20:对公)
	 */
	private Integer payType;

	/**
	 * 付款方账号
	 */
	private String payAccount;

	/**
	 * 申请时间
	 */
	private Date applyTime;

	/**
	 * Lets Spring data binding turn a request parameter written as year-month-day text into this
	 * Date; this field and applyEndTime bound the apply-time filter.
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date applyStartTime;
	/**
	 * Text in this pattern parses to the start of that day, so a record applied for later on the
	 * same day lies after this bound.
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date applyEndTime;

	/**
	 * 客服审核时间
	 */
	private Date customerTime;
	private Date customerStartTime;
	private Date customerEndTime;

	/**
	 * 会计审核时间
	 */
	private Date financeTime;
	/**
	 * Accounting-review range; like the customer range, it has no format annotation.
	 */
	private Date financeStartTime;
	private Date financeEndTime;

	/**
	 * 打款时间
	 */
	private Date payTime;
	/**
	 * Payment-time range; like the customer and accounting ranges, it has no format annotation.
	 */
	private Date payStartTime;
	private Date payEndTime;

	/**
	 * 打款渠道(10:线上 20:线下)
	 */
	private Integer onlineOrOff;

	/**
	 * 客服审核备注
	 */
	private String customerRemark;

	/**
	 * 会计审核备注
	 */
	private String financeRemark;

	/**
	 * Company scope of the record; a plain Long with no default.
	 */
	private Long companyId;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 修改时间
	 */
	private Date updateTime;

	/**
	 * Batch keys. The setter keeps the caller's list by reference, so later changes to that list
	 * show through the getter.
	 */
	private List<Long> withdrawManageIdList;

	/**
	 * String ids kept apart from the Long ids above; nothing here keeps the two lists in step.
	 */
	private List<String> withdrawIdList;

	/**
	 * Creation-time bounds held as raw Strings, unlike the Date-typed ranges above, so no parsing
	 * or format check happens in this class.
	 */
	private String createTimeStart;
	private String createTimeEnd;

	/**
	 * Several withdrawStatus codes for filtering more than one state at once; for example, 30 and
	 * 40 together select records waiting for accounting review or for payment.
	 */
	private List<Integer> withdrawStatuList;

	/**
	 * Sync status code with no listed range; transferStatus documents the payment-system codes,
	 * and nothing here ties the two fields together.
	 */
	private Integer syncStatus;

	/**
	 * 备注
	 */
	private String remark;


	/**
	 * 申请
	 */
	private Integer withdrawType;


	/**
	 * Readable withdrawal code; WithdrawOutDTO carries it back together with withdrawManageId.
	 */
	private String withdrawCode;


	/**
	 * Id, name and code of the applicant; applicantType below says how the application was
	 * created.
	 */
	private Long applicantId;

	private String applicantName;

	private String applicantCode;


	/**
	 * 申请人类型(10:自动添加 20:分销平台)
	 */
	private Integer applicantType;

	/**
	 * 提现记录id
	 */
	private Long withdrawAccountId;


	/**
	 *  10:跨境e卡 11:跨境e卡-提现 12:跨境e卡-提现手续费 13:跨境e卡-捐款 20:CBT 30:CBB 40:TIKT
	 */
	private String businessTypeText;

	/**
	 *   10:跨境e卡 11:跨境e卡-提现 12:跨境e卡-提现手续费 13:跨境e卡-捐款 20:CBT 30:CBB 40:TIKT
	 */
	private Integer businessType;


	/**
	 * Account type code with no default and no listed values.
	 */
	private Integer withdrawAccountType;


	/**
	 * 银行名称
	 */
	private String receiverBankName;

	/**
	 * 银行分行
	 */
	private String receiverSubBankName;

	/**
	 * 实名姓名
	 */
	private String receiverRealName;

	/**
	 * 当前税率
	 */
	private Long withdrawTaxRate;

	/**
	 * Error text, kept beside returnMsg. The class fills neither, so which one holds a message
	 * depends on the code that sets it.
	 */
	private String errorMsg;

	/**
	 * Time of the sync with the payment system; null until set.
	 */
	private Date syncTime;

	/**
	 * Payment serial; offlinePaySerial holds a separate serial for offline payment.
	 */
	private String paySerial;

	/**
	 * Receiver account type and number; they are stored apart from payAccount, which holds the
	 * paying side's account.
	 */
	private Integer receiverAccountType;

	private String receiverAccountNo;

	/**
	 * 创建时间
	 */
	private Date withdrawApplyTime;

	/**
	 * 打款渠道
	 */
	private String payChannel;

	private Date payApplyTime;

	private Date payApplyNo;

	/**
	 * Receiver contact and identity details, stored as plain Strings with no format checks.
	 */
	private String receiverMobile;

	private String receiverIdNumber;

	/**
	 * Audit time, separate from customerTime and financeTime; no code here fills it from either.
	 */
	private Date auditTime;

	/**
	 * Limit start and count held as Long with no default; both stay null until set, and nothing
	 * here checks that they are non-negative.
	 */
	private Long limitClauseStart;
	private Long limitClauseCount;


	/**
	 * Integer flags with no default; the class gives no meaning to null, zero or any other value.
	 */
	private Integer isSelectPay;
	private Integer isSelectWithdraw;


    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * Version string declared after its accessors, which Java allows; the class never compares or
     * checks it.
     */
    private String versionNo;


    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    private String ut;


	public String getReceiverSubBankName() {
		return receiverSubBankName;
	}

	public void setReceiverSubBankName(String receiverSubBankName) {
		this.receiverSubBankName = receiverSubBankName;
	}


	public Long getDistributorId() {
		return distributorId;
	}

	public Integer getTransferStatus() {
		return transferStatus;
	}

	public void setTransferStatus(Integer transferStatus) {
		this.transferStatus = transferStatus;
	}

	/**
	 * Voucher number held as text with no format check.
	 */
	private String voucherNo;

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public String getReturnMsg() {
		return returnMsg;
	}

	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}

	/**
	 * Message text returned to the caller, stored as set with no formatting.
	 */
	private String returnMsg;

	public String getSubBankName() {
		return subBankName;
	}

	public void setSubBankName(String subBankName) {
		this.subBankName = subBankName;
	}

	/**
	 * These bank fields, without the receiver prefix, are separate from receiverBankName,
	 * receiverSubBankName and receiverRealName; setting one group leaves the other unchanged.
	 */
	private String subBankName;


	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	private String bankName;


	public String getBankPersonName() {
		return bankPersonName;
	}

	public void setBankPersonName(String bankPersonName) {
		this.bankPersonName = bankPersonName;
	}


	private String bankPersonName;


	public Integer getOfflinePayType() {
		return offlinePayType;
	}

	public void setOfflinePayType(Integer offlinePayType) {
		this.offlinePayType = offlinePayType;
	}

	public String getOfflinePaySerial() {
		return offlinePaySerial;
	}

	public void setOfflinePaySerial(String offlinePaySerial) {
		this.offlinePaySerial = offlinePaySerial;
	}

	/**
	 * Offline payment type and serial, used alongside onlineOrOff; nothing here requires them to
	 * be set when the channel is offline.
	 */
	private Integer offlinePayType;
	private String offlinePaySerial;

	public String getAuditLevelName() {
		return auditLevelName;
	}

	public void setAuditLevelName(String auditLevelName) {
		this.auditLevelName = auditLevelName;
	}

	/**
	 * Display name stored beside auditLevel; the two are never derived from each other in this
	 * class.
	 */
	private String auditLevelName;


	public Date getApplyStartTime() {
		return applyStartTime;
	}

	public void setApplyStartTime(Date applyStartTime) {
		this.applyStartTime = applyStartTime;
	}

	public Date getApplyEndTime() {
		return applyEndTime;
	}

	public Integer getAuditLevel() {
		return auditLevel;
	}

	public void setAuditLevel(Integer auditLevel) {
		this.auditLevel = auditLevel;
	}

	private Integer auditLevel;

	/**
	 * isAudit and auditType are Strings, not Boolean or Integer, so callers compare them by string
	 * equality.
	 */
	private String isAudit;

	public String getIsAudit() {
		return isAudit;
	}

	public void setIsAudit(String isAudit) {
		this.isAudit = isAudit;
	}

	public String getAuditType() {
		return auditType;
	}

	public void setAuditType(String auditType) {
		this.auditType = auditType;
	}

	private String auditType;

	/**
	 * Setter for the upper apply bound; it sits away from its getter, and field order has no
	 * effect on behavior.
	 */
	public void setApplyEndTime(Date applyEndTime) {
		this.applyEndTime = applyEndTime;
	}

	public Date getCustomerStartTime() {
		return customerStartTime;
	}

	public void setCustomerStartTime(Date customerStartTime) {
		this.customerStartTime = customerStartTime;
	}

	public Date getCustomerEndTime() {
		return customerEndTime;
	}

	public void setCustomerEndTime(Date customerEndTime) {
		this.customerEndTime = customerEndTime;
	}

	public Date getFinanceStartTime() {
		return financeStartTime;
	}

	public void setFinanceStartTime(Date financeStartTime) {
		this.financeStartTime = financeStartTime;
	}

	public Date getFinanceEndTime() {
		return financeEndTime;
	}

	public void setFinanceEndTime(Date financeEndTime) {
		this.financeEndTime = financeEndTime;
	}

	public Date getPayStartTime() {
		return payStartTime;
	}

	public void setPayStartTime(Date payStartTime) {
		this.payStartTime = payStartTime;
	}

	public Date getPayEndTime() {
		return payEndTime;
	}

	public void setPayEndTime(Date payEndTime) {
		this.payEndTime = payEndTime;
	}

	public Long getWithdrawManageId() {
        return withdrawManageId;
    }

    public void setWithdrawManageId(Long withdrawManageId) {
        this.withdrawManageId = withdrawManageId;
    }

    public void setDistributorId(Long distributorId) {
		this.distributorId = distributorId;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public BigDecimal getWithdrawCanAmount() {
		return withdrawCanAmount;
	}

	public void setWithdrawCanAmount(BigDecimal withdrawCanAmount) {
		this.withdrawCanAmount = withdrawCanAmount;
	}

	public BigDecimal getWithdrawApplyAmount() {
		return withdrawApplyAmount;
	}

	public void setWithdrawApplyAmount(BigDecimal withdrawApplyAmount) {
		this.withdrawApplyAmount = withdrawApplyAmount;
	}

	public BigDecimal getWithdrawFee() {
		return withdrawFee;
	}

	public void setWithdrawFee(BigDecimal withdrawFee) {
		this.withdrawFee = withdrawFee;
	}

	public BigDecimal getWithdrawActualAmount() {
		return withdrawActualAmount;
	}

	public void setWithdrawActualAmount(BigDecimal withdrawActualAmount) {
		this.withdrawActualAmount = withdrawActualAmount;
	}

	public Integer getWithdrawStatus() {
		return withdrawStatus;
	}

	public void setWithdrawStatus(Integer withdrawStatus) {
		this.withdrawStatus = withdrawStatus;
	}

	public Integer getPayType() {
		return payType;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public String getPayAccount() {
		return payAccount;
	}

	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}

	public Date getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(Date applyTime) {
		this.applyTime = applyTime;
	}

	public Date getCustomerTime() {
		return customerTime;
	}

	public void setCustomerTime(Date customerTime) {
		this.customerTime = customerTime;
	}

	public Date getFinanceTime() {
		return financeTime;
	}

	public void setFinanceTime(Date financeTime) {
		this.financeTime = financeTime;
	}

	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public Integer getOnlineOrOff() {
		return onlineOrOff;
	}

	public void setOnlineOrOff(Integer onlineOrOff) {
		this.onlineOrOff = onlineOrOff;
	}

	public String getCustomerRemark() {
		return customerRemark;
	}

	public void setCustomerRemark(String customerRemark) {
		this.customerRemark = customerRemark;
	}

	public String getFinanceRemark() {
		return financeRemark;
	}

	public void setFinanceRemark(String financeRemark) {
		this.financeRemark = financeRemark;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public List<Long> getWithdrawManageIdList() {
		return withdrawManageIdList;
	}

	public void setWithdrawManageIdList(List<Long> withdrawManageIdList) {
		this.withdrawManageIdList = withdrawManageIdList;
	}

	public List<String> getWithdrawIdList() {
		return withdrawIdList;
	}

	public void setWithdrawIdList(List<String> withdrawIdList) {
		this.withdrawIdList = withdrawIdList;
	}

	public BigDecimal getDonationAmount() {
		return donationAmount;
	}

	public void setDonationAmount(BigDecimal donationAmount) {
		this.donationAmount = donationAmount;
	}

	public String getCreateTimeStart() {
		return createTimeStart;
	}

	public void setCreateTimeStart(String createTimeStart) {
		this.createTimeStart = createTimeStart;
	}

	public String getCreateTimeEnd() {
		return createTimeEnd;
	}

	public void setCreateTimeEnd(String createTimeEnd) {
		this.createTimeEnd = createTimeEnd;
	}

	public List<Integer> getWithdrawStatuList() {
		return withdrawStatuList;
	}

	public void setWithdrawStatuList(List<Integer> withdrawStatuList) {
		this.withdrawStatuList = withdrawStatuList;
	}

	public Integer getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(Integer syncStatus) {
		this.syncStatus = syncStatus;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public Integer getWithdrawType() {
		return withdrawType;
	}

	public void setWithdrawType(Integer withdrawType) {
		this.withdrawType = withdrawType;
	}

	public String getWithdrawCode() {
		return withdrawCode;
	}

	public void setWithdrawCode(String withdrawCode) {
		this.withdrawCode = withdrawCode;
	}

	public Long getApplicantId() {
		return applicantId;
	}

	public void setApplicantId(Long applicantId) {
		this.applicantId = applicantId;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public String getApplicantCode() {
		return applicantCode;
	}

	public void setApplicantCode(String applicantCode) {
		this.applicantCode = applicantCode;
	}

	public Integer getApplicantType() {
		return applicantType;
	}

	public void setApplicantType(Integer applicantType) {
		this.applicantType = applicantType;
	}

	public Long getWithdrawAccountId() {
		return withdrawAccountId;
	}

	public void setWithdrawAccountId(Long withdrawAccountId) {
		this.withdrawAccountId = withdrawAccountId;
	}

	public Integer getWithdrawAccountType() {
		return withdrawAccountType;
	}

	public void setWithdrawAccountType(Integer withdrawAccountType) {
		this.withdrawAccountType = withdrawAccountType;
	}

	public String getReceiverBankName() {
		return receiverBankName;
	}

	public void setReceiverBankName(String receiverBankName) {
		this.receiverBankName = receiverBankName;
	}

	public String getReceiverRealName() {
		return receiverRealName;
	}

	public void setReceiverRealName(String receiverRealName) {
		this.receiverRealName = receiverRealName;
	}

	public Long getWithdrawTaxRate() {
		return withdrawTaxRate;
	}

	public void setWithdrawTaxRate(Long withdrawTaxRate) {
		this.withdrawTaxRate = withdrawTaxRate;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public Date getSyncTime() {
		return syncTime;
	}

	public void setSyncTime(Date syncTime) {
		this.syncTime = syncTime;
	}

	public String getPaySerial() {
		return paySerial;
	}

	public void setPaySerial(String paySerial) {
		this.paySerial = paySerial;
	}

	public BigDecimal getWithdrawTaxAmount() {
		return withdrawTaxAmount;
	}

	public void setWithdrawTaxAmount(BigDecimal withdrawTaxAmount) {
		this.withdrawTaxAmount = withdrawTaxAmount;
	}

	public Integer getReceiverAccountType() {
		return receiverAccountType;
	}

	public void setReceiverAccountType(Integer receiverAccountType) {
		this.receiverAccountType = receiverAccountType;
	}

	public String getReceiverAccountNo() {
		return receiverAccountNo;
	}

	public void setReceiverAccountNo(String receiverAccountNo) {
		this.receiverAccountNo = receiverAccountNo;
	}

	public Date getWithdrawApplyTime() {
		return withdrawApplyTime;
	}

	public void setWithdrawApplyTime(Date withdrawApplyTime) {
		this.withdrawApplyTime = withdrawApplyTime;
	}

	public String getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

	public Date getPayApplyTime() {
		return payApplyTime;
	}

	public void setPayApplyTime(Date payApplyTime) {
		this.payApplyTime = payApplyTime;
	}

	public Date getPayApplyNo() {
		return payApplyNo;
	}

	public void setPayApplyNo(Date payApplyNo) {
		this.payApplyNo = payApplyNo;
	}

	public String getReceiverMobile() {
		return receiverMobile;
	}

	public void setReceiverMobile(String receiverMobile) {
		this.receiverMobile = receiverMobile;
	}

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}

	public Long getLimitClauseStart() {
		return limitClauseStart;
	}

	public void setLimitClauseStart(Long limitClauseStart) {
		this.limitClauseStart = limitClauseStart;
	}

	public Long getLimitClauseCount() {
		return limitClauseCount;
	}

	public void setLimitClauseCount(Long limitClauseCount) {
		this.limitClauseCount = limitClauseCount;
	}

	/**
	 * Static accessors over the shared serialVersionUID; calling the setter changes one class-wide
	 * value for all instances.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public static void setSerialVersionUID(long serialVersionUID) {
		WithdrawDTO.serialVersionUID = serialVersionUID;
	}

	public String getReceiverIdNumber() {
		return receiverIdNumber;
	}

	public void setReceiverIdNumber(String receiverIdNumber) {
		this.receiverIdNumber = receiverIdNumber;
	}

	/**
	 * Numeric business type; businessTypeText holds a text form of the same coded values, and the
	 * class does not sync the two.
	 */
	public Integer getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Integer businessType) {
		this.businessType = businessType;
	}

	/**
	 * Accessors for the selection flags; each one returns whatever was stored, including null.
	 */
	public Integer getIsSelectPay() {
		return isSelectPay;
	}

	public void setIsSelectPay(Integer isSelectPay) {
		this.isSelectPay = isSelectPay;
	}

	public Integer getIsSelectWithdraw() {
		return isSelectWithdraw;
	}

	public void setIsSelectWithdraw(Integer isSelectWithdraw) {
		this.isSelectWithdraw = isSelectWithdraw;
	}

	/**
	 * Text form of businessType; both setters must be called to keep the two in agreement.
	 */
	public String getBusinessTypeText() {
		return businessTypeText;
	}

	public void setBusinessTypeText(String businessTypeText) {
		this.businessTypeText = businessTypeText;
	}
}
