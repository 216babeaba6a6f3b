/*
 * Describes one withdrawal request as shown to callers: user, amount and fee, audit status, audit
 * time and auditor name, merchant, receiving channel and account, and withdrawal type. Five
 * getters derive display text: audit status, receipt channel and type become names from DictUtils
 * dictionaries, while audit time and the inherited creation time are formatted through
 * DateFormat.DATE_DASH_TIME_COLON. Each derived getter returns its computed value whenever the
 * source field is non-null and otherwise falls back to what the setter stored, so setting the text
 * alone never overrides a present source.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.util.date.DateFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel(value = "提现详情表VO")
public class CashOutVO extends BaseVO {

    @ApiModelProperty(value="用户id")
    private Long userId;

    @ApiModelProperty(value="手机号")
    private String mobile;
    @ApiModelProperty(value="提现单号")
    private String cashOutCode;
    @ApiModelProperty(value="提现金额")
    private BigDecimal cashAmount;
    @ApiModelProperty(value = "手续费")
    private BigDecimal poundage;
    private String cardCode;
    /**
     * Audit code 0, 1 or 2 per the annotation; getAuditStatusStr names it from the CASH_OUT_STATUS
     * dictionary.
     */
    @ApiModelProperty(value="审核状态0-待审核1-审核通过2-审核不通过")
    private Integer auditStatus;
    @ApiModelProperty(value="审核时间")
    private Date auditTime;
    /**
     * Merchant the withdrawal belongs to, per the annotation; no derived getter reads it.
     */
    @ApiModelProperty(value="所属商家id")
    private Long merchantId;
    /**
     * Named through the DISTRIBUTOR_RECEIPT_CHANNEL dictionary, the same one CashOutRecordsVO
     * uses, so both classes render a given code identically.
     */
    @ApiModelProperty(value="收款渠道1-支付宝2-微信")
    private Integer receiptType;
    @ApiModelProperty(value="支付宝收款账户/微信open_id")
    private String accountNo;
    @ApiModelProperty(value="支付宝收款人")
    private String accountName;
    @ApiModelProperty(value="银行卡名称")
    private String bankName;
    @ApiModelProperty(value="备注")
    private String remark;
    @ApiModelProperty(value="提现类型 1-分销佣金 2-导购提成3-礼金卡")
    private Integer type;

    @ApiModelProperty(value="提现类型名称")
    @Transient
    private String typeStr;
    /**
     * Plain stored text, not derived from any id here, so whoever builds the VO must fill it.
     */
    @ApiModelProperty(value="审核人名称")
    private String auditUsername;
    @ApiModelProperty(value="审核时间string格式")
    @Transient
    private String auditTimeStr;
    @ApiModelProperty(value="创建时间string格式")
    @Transient
    private String createTimeStr;
    @ApiModelProperty(value="审核状态名称")
    @Transient
    private String auditStatusStr;
    @ApiModelProperty(value="收款渠道名称")
    @Transient
    private String receiptTypeStr;
    /**
     * Carries the Transient annotation here, unlike CashOutRecordsVO, where the serial number is
     * an ordinary field; per the annotation it is filled in for bank card withdrawals.
     */
    @ApiModelProperty(value="银行卡提现填入的流水号")
    @Transient
    private String serialNumber;
    @Transient
    @ApiModelProperty(value="银行卡号")
    private String creditCardNo;
    @Transient
    @ApiModelProperty(value="银行卡号")
    private String creditCardUserName;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCashOutCode(String cashOutCode) {
        this.cashOutCode = cashOutCode;
    }

    public String getCashOutCode() {
        return cashOutCode;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setReceiptType(Integer receiptType) {
        this.receiptType = receiptType;
    }

    public Integer getReceiptType() {
        return receiptType;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * With an audit time present this returns its formatted text; with none it returns the stored
     * auditTimeStr, which stays null unless a caller set it.
     */
    public String getAuditTimeStr() {
        if (this.getAuditTime() != null) {
            return DateFormat.DATE_DASH_TIME_COLON.format(this.getAuditTime());
        }
        return auditTimeStr;
    }

    public void setAuditTimeStr(String auditTimeStr) {
        this.auditTimeStr = auditTimeStr;
    }

    /**
     * Relies on getCreateTime from BaseVO; a null creation time returns whatever setCreateTimeStr
     * stored.
     */
    public String getCreateTimeStr() {
        if (this.getCreateTime() != null) {
            return DateFormat.DATE_DASH_TIME_COLON.format(this.getCreateTime());
        }
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * For example, auditStatus 0 returns the CASH_OUT_STATUS name for 0: the check tests the
     * Integer for null, not for zero, so code 0 still goes to the dictionary rather than the
     * fallback.
     */
    public String getAuditStatusStr() {
        if (this.getAuditStatus() != null) {
            return DictUtils.getName("CASH_OUT_STATUS",this.getAuditStatus());
        }
        return auditStatusStr;
    }

    public void setAuditStatusStr(String auditStatusStr) {
        this.auditStatusStr = auditStatusStr;
    }

    /**
     * Same preference order as the other derived getters: the dictionary name when receiptType is
     * set, otherwise the stored receiptTypeStr.
     */
    public String getReceiptTypeStr() {
        if (this.getReceiptType() != null) {
            return DictUtils.getName("DISTRIBUTOR_RECEIPT_CHANNEL",this.getReceiptType());
        }
        return receiptTypeStr;
    }

    public void setReceiptTypeStr(String receiptTypeStr) {
        this.receiptTypeStr = receiptTypeStr;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCreditCardNo() {
        return creditCardNo;
    }

    public void setCreditCardNo(String creditCardNo) {
        this.creditCardNo = creditCardNo;
    }

    public String getCreditCardUserName() {
        return creditCardUserName;
    }

    public void setCreditCardUserName(String creditCardUserName) {
        this.creditCardUserName = creditCardUserName;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public BigDecimal getPoundage() {
        return poundage;
    }

    public void setPoundage(BigDecimal poundage) {
        this.poundage = poundage;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    /**
     * Uses the CASH_OUT_TYPE dictionary like CashOutRecordsVO.getTypeStr, so both classes name a
     * type code from one dictionary.
     */
    public String getTypeStr() {
        if (this.getType() != null) {
            return DictUtils.getName("CASH_OUT_TYPE",this.getType());
        }
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }
}
