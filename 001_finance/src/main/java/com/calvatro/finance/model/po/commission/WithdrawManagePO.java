/*
 * Holds one withdrawal record as a plain mutable bean. It carries who applied and through which
 * account, the requested, fee, tax and paid-out amounts, and the receiving bank or wallet details.
 * It also holds workflow codes for withdrawal, transfer and sync status, and timestamps for
 * application, audit and payment. Beside these sit id and status lists, start/end time pairs,
 * limit values and two 0/1 selection flags. Every method is an unchecked get/set pair, so amounts,
 * status codes and their display text stay exactly as callers set them, with nothing here keeping
 * them consistent.
 */
package com.calvatro.finance.model.po.commission;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes that value and makes earlier serialized instances
 * unreadable.
 */
public class WithdrawManagePO extends FinanceBasePo implements Serializable{
    private Integer withdrawType;  //提现类型：1：第一方佣金；2：第一方激励；3：第二方佣金；4：第二方激励；5：账户余额；6：佣金账户

    private String withdrawCode;        //提现申请编码
    private Long applicantId;           //申请人id：佣金账户id
    private String applicantName;       //申请人名称
    private String applicantCode;       //商家编码，平台编码
    private Integer applicantType;      //申请人类型：22：平台商家；23：自营商家；24：招商商家
    private Long userId;                //提现人id：用户id
    private String userName;            //提现人名称：创建人name
    private Long withdrawAccountId;     //提现账户id：佣金账户id
    private Integer withdrawAccountType;//提现账户类型：32：商家佣金账户
    private String currencyCode;        //币种编码
    private String currencyName;        //币种名称
    /**
     * Independent of withdrawType: the two codes are separate fields, and setting one leaves the
     * other unchanged.
     */
    private Integer businessType;       //业务类型

    private String businessTypeText;

    private List<Long> withdrawManageIdList;    //ids
    private String bankName;            //收款银行
    private String receiverBankName;    //开户行
    private String receiverRealName;    //开户人名称
    private String receiverSubBankName;    //银行支行名称
    private String remark;              //提现备注
    /**
     * A whole-number rate stored as a Long; this class applies no scale to it and does not use it
     * to compute withdrawTaxAmount, so its scale is whatever the code that sets it uses.
     */
    private Long withdrawTaxRate;       //提现税率：扣款比例
    private String errorMsg;
    /**
     * The coded values in the comment are not enforced; any Integer, including null, is stored as
     * given, and syncTime is not stamped when this changes.
     */
    private Integer syncStatus;         //同步状态：0：待同步结果；1：待重试；2：同步成功；3：无需重试
    private Date syncTime;
    private Integer offlinePayType;
    private String paySerial;           //支付流水
    private String auditLevelName;

    /**
     * withdrawManageId and withdrawManageIdList are unrelated fields here: setting the single id
     * does not add it to the list, and the list may hold ids other than it.
     */
    private Long withdrawManageId;      //提现id
    /**
     * withdrawApplyAmount, withdrawFee, withdrawTaxAmount and withdrawActualAmount are four
     * independent fields. Per the field comments, the actual amount is what remains once fee and
     * tax are deducted, yet no setter recomputes it, so a caller changing one amount must reset
     * the others to match.
     */
    private Long withdrawApplyAmount;   //提现申请金额：不包含提现手续费和税费
    private Long withdrawFee;           //提现手续费：提现手续费=申请金额*提现手续费比例
    private Long withdrawTaxAmount;     //提现税费：应付金额*税费比例
    private Long withdrawActualAmount;  //提现实际金额：扣除税费和手续费剩余的金额，提现到银行的金额
    /**
     * withdrawStatus holds one code while withdrawStatuList below holds several; the two are
     * separate fields with no link, and withdrawStatusText is not refreshed when either changes.
     */
    private Integer withdrawStatus;     //提现状态：101：待审核；103：待打款；104：已打款；105：已驳回；106：已取消，107待银行支付，108银行支付失败
    private Integer transferStatus;     //转账状态：115：待转账；116：转账中；117：待发布；118：已发布
    private Integer auditLevel;         //审核等级：1：一级审核
    private Integer receiverAccountType;  //收款账户类型：3为微信,4为支付宝,5为对公账户
    private String receiverAccountNo;   //收款账户号
    private String receiverIdNumber;    //证件号
    /**
     * withdrawApplyTime, auditTime, payTime and payApplyTime are each set only through their own
     * setters; none is filled automatically when a status code changes.
     */
    private Date withdrawApplyTime;     //申请时间
    private Date payTime;               //打款时间
    private String payChannel;          //支付渠道
    private Date payApplyTime;          //支付时间，到账时间
    private Date payApplyNo;            //支付流水号
    private String receiverMobile;      //收款人电话
    private Date auditTime;             //审核时间
    /**
     * limitClauseStart and limitClauseCount take any Long, including null, zero or negative
     * values, without checks.
     */
    private Long limitClauseStart;
    private Long limitClauseCount;
    /**
     * applyStartTime/applyEndTime and payStartTime/payEndTime are Date pairs with no ordering
     * check, so an end before its start is kept as given; each Date is stored and returned by
     * reference.
     */
    private Date applyStartTime;
    private Date applyEndTime;
    private Date payStartTime;
    private Date payEndTime;

    /**
     * The field is spelled withdrawStatuList, and its getter and setter keep that spelling, so
     * bean-based mapping sees a property named withdrawStatuList.
     */
    private List<Integer> withdrawStatuList;

    private String voucherNo;    //凭证号

    /**
     * Unlike the Date range fields above, this pair is String-typed, so no date parsing or format
     * check happens here and the text is kept exactly as supplied.
     */
    private String createTimeStart;
    private String createTimeEnd;

    /**
     * Integer rather than boolean, so besides the 0 and 1 in the comment it can also be null or
     * any other number, none of which is rejected.
     */
    private Integer isSelectPay; //查询条件：是否选择支付列表   0不包含；1包含
    private Integer isSelectWithdraw; //查询条件：是否选择提现列表  0不包含；1包含

    /**
     * withdrawStatusText, receiverAccountTypeText and businessTypeText are plain Strings with
     * their own setters; none is derived from its code field, so each must be set whenever its
     * code changes.
     */
    private String withdrawStatusText;                                          //提现状态文本
    private String receiverAccountTypeText;

    public Integer getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(Integer withdrawType) {
        this.withdrawType = withdrawType;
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

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change this
     * object's withdrawManageIdList.
     */
    public List<Long> getWithdrawManageIdList() {
        return withdrawManageIdList;
    }

    public void setWithdrawManageIdList(List<Long> withdrawManageIdList) {
        this.withdrawManageIdList = withdrawManageIdList;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Integer getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    public Date getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Date syncTime) {
        this.syncTime = syncTime;
    }

    public Integer getOfflinePayType() {
        return offlinePayType;
    }

    public void setOfflinePayType(Integer offlinePayType) {
        this.offlinePayType = offlinePayType;
    }

    public String getPaySerial() {
        return paySerial;
    }

    public void setPaySerial(String paySerial) {
        this.paySerial = paySerial;
    }

    public String getAuditLevelName() {
        return auditLevelName;
    }

    public void setAuditLevelName(String auditLevelName) {
        this.auditLevelName = auditLevelName;
    }

    public Long getWithdrawManageId() {
        return withdrawManageId;
    }

    public void setWithdrawManageId(Long withdrawManageId) {
        this.withdrawManageId = withdrawManageId;
    }

    public Long getWithdrawApplyAmount() {
        return withdrawApplyAmount;
    }

    public void setWithdrawApplyAmount(Long withdrawApplyAmount) {
        this.withdrawApplyAmount = withdrawApplyAmount;
    }

    public Long getWithdrawFee() {
        return withdrawFee;
    }

    public void setWithdrawFee(Long withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public Long getWithdrawTaxAmount() {
        return withdrawTaxAmount;
    }

    public void setWithdrawTaxAmount(Long withdrawTaxAmount) {
        this.withdrawTaxAmount = withdrawTaxAmount;
    }

    public Long getWithdrawActualAmount() {
        return withdrawActualAmount;
    }

    public void setWithdrawActualAmount(Long withdrawActualAmount) {
        this.withdrawActualAmount = withdrawActualAmount;
    }

    public Integer getWithdrawStatus() {
        return withdrawStatus;
    }

    /**
     * Setting a new status code leaves withdrawStatusText, transferStatus and auditTime as they
     * were; callers moving a withdrawal through its states update those fields themselves.
     */
    public void setWithdrawStatus(Integer withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public Integer getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(Integer transferStatus) {
        this.transferStatus = transferStatus;
    }

    public Integer getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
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

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public String getWithdrawCode() {
        return withdrawCode;
    }

    public void setWithdrawCode(String withdrawCode) {
        this.withdrawCode = withdrawCode;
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

    public Date getApplyStartTime() {
        return applyStartTime;
    }

    public void setApplyStartTime(Date applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public Date getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(Date applyEndTime) {
        this.applyEndTime = applyEndTime;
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

    /**
     * Returns the live list, so the caller and this object share it; an empty list and null are
     * both possible and kept distinct.
     */
    public List<Integer> getWithdrawStatuList() {
        return withdrawStatuList;
    }

    public void setWithdrawStatuList(List<Integer> withdrawStatuList) {
        this.withdrawStatuList = withdrawStatuList;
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

    public String getReceiverSubBankName() {
        return receiverSubBankName;
    }

    public void setReceiverSubBankName(String receiverSubBankName) {
        this.receiverSubBankName = receiverSubBankName;
    }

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
     * The getter is named getIsSelectPay over an Integer field, so JavaBeans introspection reports
     * properties named isSelectPay and isSelectWithdraw, with the is prefix kept inside the
     * property name.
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

    public String getWithdrawStatusText() {
        return withdrawStatusText;
    }

    public void setWithdrawStatusText(String withdrawStatusText) {
        this.withdrawStatusText = withdrawStatusText;
    }

    public String getReceiverAccountTypeText() {
        return receiverAccountTypeText;
    }

    public void setReceiverAccountTypeText(String receiverAccountTypeText) {
        this.receiverAccountTypeText = receiverAccountTypeText;
    }

    public String getBusinessTypeText() {
        return businessTypeText;
    }

    public void setBusinessTypeText(String businessTypeText) {
        this.businessTypeText = businessTypeText;
    }
}
