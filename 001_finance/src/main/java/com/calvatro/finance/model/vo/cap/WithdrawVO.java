/*
 * Carries one withdrawal record's details together with the filters used to query withdrawals,
 * mostly as plain get/set pairs over private fields. Money amounts are kept as strings, and only
 * the donation amount gets a numeric view, through getDonationAmountDouble. A few getters build
 * their result from other fields instead of returning a stored one: bank info, distributor info
 * and the manage-id text. The setters for the apply start, apply end and pay end dates move the
 * given date to a day boundary when it is stored, so a getter can return a different instant than
 * the one passed in.
 */
package com.calvatro.finance.model.vo.cap;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Fields are declared in scattered groups between the accessors; Java lets a method use a field
 * declared further down, so where a field sits does not affect its accessor.
 */
public class WithdrawVO {
    /**
     * Two separate id lists, one of Long manage ids and one of String withdraw ids; setting one
     * leaves the other unchanged, and nothing here keeps them in step.
     */
    private List<Long> withdrawManageIdList;
    private List<String> withdrawIdList;
    /**
     * Amounts are stored as text with no parsing or checks here, so any string, including null or
     * non-numeric text, is accepted as it is.
     */
    private String withdrawCanAmount;
    private String donationAmount;
    /**
     * The display texts for status and pay type are stored on their own; nothing in this class
     * fills them from withdrawStatus or payType.
     */
    private String withdrawStatusText;
    private Integer payType;
    private String payTypeText;
    private String payAccount;
    private Date applyTime;
    /**
     * applyTimeStr and payTimeStr are independent strings; setting applyTime or payTime does not
     * update them.
     */
    private String applyTimeStr;
    private String payTimeStr;
    private String offlinePaySerial;
    private String customerRemark;
    private String financeRemark;
    private Long companyId;
    private Date createTime;
    private Date updateTime;
    private Integer isAudit;
    private String auditType;
    /*
    操作日志类型
     */
    private String auditLogType;

    private String bankName;

    private String subBankName;


    private String bankPersonName;
    /**
     * setBankInfo writes this field, but getBankInfo builds its result from bankName and
     * bankPersonName and never reads it.
     */
    private String bankInfo;
    private String erpJnlNo;
    private String returnMsg;
    /*
    提现人证件号码
     */
    private String receiverIdNumber;
    private String openId;

    private String systemTag;

    /**
     * 是不打钱 （0：否，1：是）
     */
    private Integer isSelectPay;

    /**
     * 是不提现成功（0：否，1：是）
     */
    private Integer isSelectWithdraw;

    public String getWithdrawCode() {
        return withdrawCode;
    }

    public void setWithdrawCode(String withdrawCode) {
        this.withdrawCode = withdrawCode;
    }

    /**
     * Declared after its accessors, which Java allows for instance fields used inside methods.
     */
    private String withdrawCode;

    private String applicantName;
    private String applicantCode;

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

    private Integer applicantType;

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

    /**
     * Account id and account type are separate values; no check here ties a type to an id.
     */
    private Long withdrawAccountId;
    private Integer withdrawAccountType;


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

    public String getReceiverSubBankName() {
        return receiverSubBankName;
    }

    public void setReceiverSubBankName(String receiverSubBankName) {
        this.receiverSubBankName = receiverSubBankName;
    }

    private String receiverBankName;
    private String receiverRealName;
    private String receiverSubBankName;

    public Long getWithdrawTaxRate() {
        return withdrawTaxRate;
    }

    public void setWithdrawTaxRate(Long withdrawTaxRate) {
        this.withdrawTaxRate = withdrawTaxRate;
    }

    private Long withdrawTaxRate;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    private String errorMsg;

     public Integer getSyncStatus() {
         return syncStatus;
     }

     public void setSyncStatus(Integer syncStatus) {
         this.syncStatus = syncStatus;
     }

     /**
      * Sync status and sync time are set independently; setting one does not stamp or clear the
      * other.
      */
     private Integer syncStatus;

    public Date getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Date syncTime) {
        this.syncTime = syncTime;
    }

    private Date syncTime;

    public Integer getOfflinePayType() {
        return offlinePayType;
    }

    public void setOfflinePayType(Integer offlinePayType) {
        this.offlinePayType = offlinePayType;
    }

    private Integer offlinePayType;

    public String getPaySerial() {
        return paySerial;
    }

    public void setPaySerial(String paySerial) {
        this.paySerial = paySerial;
    }

    private String paySerial;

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

    public  Long getLimitClauseStart(){
        return limitClauseStart;
    }

    public void setLimitClauseStart(Long limitClauseStart){
        this.limitClauseStart = limitClauseStart;
    }

    public  Long getLimitClauseCount(){
        return limitClauseCount;
    }

    public void setLimitClauseCount(Long limitClauseCount){
        this.limitClauseCount = limitClauseCount;
    }


    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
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

    /**
     * Plain storage for receiver, payment and audit details; none of these setters transforms its
     * value.
     */
    private String receiverAccountNo;
    private Date withdrawApplyTime;
    private Date payTime;
    private String payChannel;
    private Date payApplyTime;
    private Date payApplyNo;
    private String receiverMobile;
    private Date auditTime;
    private String voucherNo;
    /**
     * Held as Long and stored exactly as given; nothing in this class reads them or checks their
     * range.
     */
    private Long limitClauseStart;
    private Long limitClauseCount;

    /**
     * Kept as raw strings and never trimmed to a day boundary, unlike the Date-typed apply and pay
     * range setters below.
     */
    private String createTimeStart;
    private String createTimeEnd;

    /**
     * A list of status codes kept apart from the single withdrawStatus field; each is set on its
     * own.
     */
    private List<Integer> withdrawStatusList;


    public List<Integer> getWithdrawStatusList() {
        return withdrawStatusList;
    }

    public void setWithdrawStatusList(List<Integer> withdrawStatusList) {
        this.withdrawStatusList = withdrawStatusList;
    }

    private Integer receiverAccountType;

    public String getSystemTag() {
        return systemTag;
    }

    public void setSystemTag(String systemTag) {
        this.systemTag = systemTag;
    }

    public Long getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
    }

    public Integer getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(Integer withdrawType) {
        this.withdrawType = withdrawType;
    }

    public Integer getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(Integer transferStatus) {
        this.transferStatus = transferStatus;
    }

    private Integer withdrawType;
    private Integer transferStatus;
    private Long applicantId;
    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankPersonName() {
        return bankPersonName;
    }

    public void setBankPersonName(String bankPersonName) {
        this.bankPersonName = bankPersonName;
    }

    public String getAuditLogType() {
        return auditLogType;
    }

    public void setAuditLogType(String auditLogType) {
        this.auditLogType = auditLogType;
    }

    public String getOfflinePaySerial() {
        return offlinePaySerial;
    }

    public void setOfflinePaySerial(String offlinePaySerial) {
        this.offlinePaySerial = offlinePaySerial;
    }

    public String getAuditLevelName() {
        return auditLevelName;
    }

    public void setAuditLevelName(String auditLevelName) {
        this.auditLevelName = auditLevelName;
    }

    public Integer getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
    }

    public Integer getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(Integer isAudit) {
        this.isAudit = isAudit;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }



    private String auditLevelName;
    private Long withdrawManageId;

    private String withdrawApplyAmount;
    private String withdrawFee;
    private String withdrawTaxAmount;
    private String withdrawActualAmount;
    private Integer withdrawStatus;
    private Integer auditLevel;

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }

    public String getWithdrawStatusText() {
        return withdrawStatusText;
    }

    public void setWithdrawStatusText(String withdrawStatusText) {
        this.withdrawStatusText = withdrawStatusText;
    }

    public String getPayTypeText() {
        return payTypeText;
    }

    public void setPayTypeText(String payTypeText) {
        this.payTypeText = payTypeText;
    }
    /**
     * Date-range filters. The apply start and end and the pay end are changed to day boundaries in
     * their setters, while the pay start is stored exactly as given.
     */
    private Date applyStartTime;
    private Date applyEndTime;
    private Date payStartTime;
    private Date payEndTime;

    public Date getApplyStartTime() {
        return applyStartTime;
    }

    /**
     * Stores the given date moved back to 00:00:00.000 on the same day, so 14:30:05.250 is stored
     * as 00:00:00.000.
     */
    public void setApplyStartTime(Date applyStartTime) {
        // Assigned before the Calendar work so the field still holds the raw value if the
        // truncation below throws.
        this.applyStartTime = applyStartTime;
        try {
            // Calendar.getInstance uses the default time zone, so the start of the day is midnight
            // in that zone, not in UTC.
            Calendar c = Calendar.getInstance();
            // With a null argument this call throws NullPointerException, which the catch logs,
            // leaving the field null from the assignment above.
            c.setTime(applyStartTime);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            // The millisecond is cleared here as well, so the stored start is an exact whole-day
            // boundary.
            c.set(Calendar.MILLISECOND, 0);
            this.applyStartTime = c.getTime();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
        }
    }

    public Date getApplyEndTime() {
        return applyEndTime;
    }

    /**
     * Stores the last second of the given day. The time is moved to 00:00:00, one day is added and
     * one second is subtracted, so 14:30:05 becomes 23:59:59 on the same day. Callers should pass
     * the chosen day, not the day after.
     */
    public void setApplyEndTime(Date applyEndTime) {
        // Raw value first, so a null or failing date leaves it unchanged in the field.
        this.applyEndTime = applyEndTime;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(applyEndTime);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            // The millisecond is not cleared before the arithmetic, so it carries into the result:
            // 14:30:05.250 becomes 23:59:59.250.
            c.set(Calendar.SECOND, 0);
            // Calendar.add rolls over month and year, so adding a day on the last day of a year
            // gives the first day of the next.
            c.add(Calendar.DAY_OF_YEAR, 1);
            // Stepping back one second from the next midnight gives 23:59:59 of the given day, an
            // upper bound that includes the whole day.
            c.add(Calendar.SECOND, -1);
            this.applyEndTime = c.getTime();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
        }
    }

    public Date getPayStartTime() {
        return payStartTime;
    }

    /**
     * No truncation here, so a pay start with a time part excludes records earlier on that day.
     */
    public void setPayStartTime(Date payStartTime) {
        this.payStartTime = payStartTime;
    }

    public Date getPayEndTime() {
        return payEndTime;
    }

    /**
     * Moves the time to 23:59:59 of the given day with the same steps as setApplyEndTime,
     * including keeping the input's millisecond.
     */
    public void setPayEndTime(Date payEndTime) {
        // 结束时间加1天减一秒
        this.payEndTime = payEndTime;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(payEndTime);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.add(Calendar.DAY_OF_YEAR, 1);
            c.add(Calendar.SECOND, -1);
            this.payEndTime = c.getTime();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
        }
    }

    /**
     * Returns the manage id as decimal text, or null when it is unset; 42L gives "42".
     */
    public String getWithdrawManageIdText() {
        return withdrawManageId != null ? String.valueOf(withdrawManageId) : null;
    }

    /**
     * The body is empty, so the text form always comes from withdrawManageId and any value passed
     * here is dropped.
     */
    public void setWithdrawManageIdText(String withdrawManageIdText) {

    }

    public Long getWithdrawManageId() {
        return this.withdrawManageId;
    }

    public void setWithdrawManageId(Long value) {
        this.withdrawManageId = value;
    }

    /**
     * Builds a label from applicantId and applicantName with fixed runs of spaces between them. It
     * uses the numeric applicantId, not applicantCode. A null part appears as the text "null"
     * through string concatenation, and the result is never null.
     */
    public String getDistributorInfo(){
        return "编码："+applicantId+"       "+"名称："+applicantName;
    }

    /**
     * Empty body; the distributor label always comes from applicantId and applicantName.
     */
    public void setDistributorInfo(String distributorInfo){

    }

    /**
     * Built at call time from bankName and bankPersonName with a fixed gap between them, so it
     * reflects those two fields even after setBankInfo. A null name appears as "null".
     */
    public String getBankInfo() {
        return bankName+"      "+bankPersonName;
    }


    /**
     * userId is stored apart from applicantId and applicantIdStr; none of these three updates
     * another.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Stored as given; nothing here links it to userName.
     */
    private Long userId;

    public String getWithdrawCanAmount() {
        return this.withdrawCanAmount;
    }

    public void setWithdrawCanAmount(String value) {
        this.withdrawCanAmount = value;
    }

    /**
     * These take no argument and have empty bodies, so calling them changes no state.
     */
    public void setWithdrawApplyAmountDouble(){}

    public void setWithdrawFeeDouble(){}

    public void setWithdrawActualAmountDouble(){}

    public Integer getWithdrawStatus() {
        return this.withdrawStatus;
    }

    public void setWithdrawStatus(Integer value) {
        this.withdrawStatus = value;
    }

    public Integer getPayType() {
        return this.payType;
    }

    public void setPayType(Integer value) {
        this.payType = value;
    }

    public String getPayAccount() {
        return this.payAccount;
    }

    public void setPayAccount(String value) {
        this.payAccount = value;
    }

    public Date getApplyTime() {
        return this.applyTime;
    }

    public void setApplyTime(Date value) {
        this.applyTime = value;
    }



    public Date getPayTime() {
        return this.payTime;
    }

    public void setPayTime(Date value) {
        this.payTime = value;
    }

    public String getCustomerRemark() {
        return this.customerRemark;
    }

    public void setCustomerRemark(String value) {
        this.customerRemark = value;
    }

    public String getFinanceRemark() {
        return this.financeRemark;
    }

    public void setFinanceRemark(String value) {
        this.financeRemark = value;
    }

    public Long getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(Long value) {
        this.companyId = value;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date value) {
        this.createTime = value;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Date value) {
        this.updateTime = value;
    }

    public List<String> getWithdrawIdList() {
        return withdrawIdList;
    }

    public void setWithdrawIdList(List<String> withdrawIdList) {
        this.withdrawIdList = withdrawIdList;
    }

    public List<Long> getWithdrawManageIdList() {
        return withdrawManageIdList;
    }

    public void setWithdrawManageIdList(List<Long> withdrawManageIdList) {
        this.withdrawManageIdList = withdrawManageIdList;
    }

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    /**
     * Parses donationAmount on each call. A null amount returns null, while text that is not a
     * number, including an empty string, makes Double.valueOf throw NumberFormatException. Nothing
     * is cached, so later changes to donationAmount show up on the next call.
     */
    public Double getDonationAmountDouble(){
        return NumberUtils.createDouble(donationAmount);
    }

    /**
     * No argument and an empty body; the Double view is always derived from donationAmount.
     */
    public void setDonationAmountDouble()  {
    }

    public String getDonationAmount() {
        return donationAmount;
    }

    public void setDonationAmount(String donationAmount) {
        this.donationAmount = donationAmount;
    }

    /**
     * The argument is ignored; the field is set from the current bankName and bankPersonName, so
     * set those two first if this value is wanted.
     */
    public void setBankInfo(String bankInfo) {
        this.bankInfo= bankName+"      "+bankPersonName;
    }

    public String getErpJnlNo() {
        return erpJnlNo;
    }

    public void setErpJnlNo(String erpJnlNo) {
        this.erpJnlNo = erpJnlNo;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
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

    private String userName;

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

    /**
     * Currency code and name are independent strings; no lookup here derives one from the other.
     */
    private String currencyCode;
    private String currencyName;

    public String getWithdrawApplyAmount() {
        return withdrawApplyAmount;
    }

    public void setWithdrawApplyAmount(String withdrawApplyAmount) {
        this.withdrawApplyAmount = withdrawApplyAmount;
    }

    public String getWithdrawFee() {
        return withdrawFee;
    }

    public void setWithdrawFee(String withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public String getWithdrawTaxAmount() {
        return withdrawTaxAmount;
    }

    public void setWithdrawTaxAmount(String withdrawTaxAmount) {
        this.withdrawTaxAmount = withdrawTaxAmount;
    }

    public String getWithdrawActualAmount() {
        return withdrawActualAmount;
    }

    public void setWithdrawActualAmount(String withdrawActualAmount) {
        this.withdrawActualAmount = withdrawActualAmount;
    }

    /**
     * A general remark kept apart from customerRemark and financeRemark.
     */
    private String remark;

    public String getReceiverIdNumber() {
        return receiverIdNumber;
    }

    public void setReceiverIdNumber(String receiverIdNumber) {
        this.receiverIdNumber = receiverIdNumber;
    }


    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * A string form of the applicant id held on its own; it is not derived from or kept in step
     * with applicantId.
     */
    public String getApplicantIdStr() {
        return applicantIdStr;
    }

    public void setApplicantIdStr(String applicantIdStr) {
        this.applicantIdStr = applicantIdStr;
    }

    /**
     * 业务类型
     */
    private Integer businessType;

    private String applicantIdStr;

    /**
     * Integer flags that may be null as well as 0 or 1; no check here limits the values.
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
     * Returns the field spelled with a leading capital letter; the accessors expose it under the
     * property name receiverAccountTypeText.
     */
    public String getReceiverAccountTypeText() {
        return ReceiverAccountTypeText;
    }

    public void setReceiverAccountTypeText(String receiverAccountTypeText) {
        ReceiverAccountTypeText = receiverAccountTypeText;
    }

    public String getBusinessTypeText() {
        return businessTypeText;
    }

    public void setBusinessTypeText(String businessTypeText) {
        this.businessTypeText = businessTypeText;
    }

    /**
     * The field name starts with an uppercase letter, while its accessors use
     * receiverAccountTypeText, so code that names the field directly must use this exact spelling.
     */
    private String ReceiverAccountTypeText;

    /**
     * Display text for businessType, set on its own; nothing here derives it from the numeric
     * code.
     */
    private String businessTypeText;

}
