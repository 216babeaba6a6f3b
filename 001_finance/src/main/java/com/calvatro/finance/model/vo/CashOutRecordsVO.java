/*
 * Describes one payout record for display: who was paid, the amount and fee, the channel, payout
 * type and status codes, the receiving account, the external transfer id and failure details. Four
 * getters derive text: the receipt type, payout type and status become names through DictUtils
 * dictionaries, and the inherited creation time is formatted through DateFormat. Those derived
 * fields carry the project's Transient annotation. Each derived getter prefers the computed value
 * and falls back to whatever was set only when its source field is null.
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

@ApiModel(value = "付款记录VO")
public class CashOutRecordsVO extends BaseVO {

    @ApiModelProperty(value="用户id")
    private Long userId;
    @ApiModelProperty(value="付款单号")
    private String code;
    @ApiModelProperty(value="手机号")
    private String mobile;
    /**
     * Channel code; the annotation lists 1, 2 and 3, and getReceiptTypeStr looks it up in the
     * DISTRIBUTOR_RECEIPT_CHANNEL dictionary.
     */
    @ApiModelProperty(value="付款渠道1-支付宝2-微信3-银行卡")
    private Integer receiptType;
    @ApiModelProperty(value="付款金额")
    private BigDecimal cashAmount;
    @ApiModelProperty(value = "手续费")
    private BigDecimal poundage;
    private String cardCode;
    @ApiModelProperty(value="付款单类型1-分销佣金2-导购提成 3-礼金卡")
    private Integer type;
    /**
     * Status code with values 1 to 4 per the annotation; getStatusStr names it from the
     * CASH_OUT_RECORDS_STATUS dictionary.
     */
    @ApiModelProperty(value="付款状态1-付款中2-已付款3-付款失败4-放弃付款")
    private Integer status;
    @ApiModelProperty(value="付款流水号")
    private String serialNumber;
    @ApiModelProperty(value="支付宝账号/微信open_id")
    private String accountNo;
    @ApiModelProperty(value="支付宝收款人")
    private String accountName;
    @ApiModelProperty(value="银行名称（添加接口必填）")
    private String bankName;
    /**
     * Id returned by the external payment service, per the annotation, kept so the payout can be
     * matched with that service's records.
     */
    @ApiModelProperty(value="pingXX返回id")
    private String transferId;
    @ApiModelProperty(value="企业付款订单的错误消息的描述")
    private String failureMsg;
    @ApiModelProperty(value="付款失败时间")
    private Date failureTime;
    @ApiModelProperty(value="备注")
    private String remark;
    /**
     * Marked with the project's Transient annotation, as are the fields below, setting them apart
     * from the stored fields above.
     */
    @Transient
    private String receiptTypeStr;
    @Transient
    private String typeStr;
    @Transient
    private String statusStr;
    @Transient
    private String createTimeStr;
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

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setReceiptType(Integer receiptType) {
        this.receiptType = receiptType;
    }

    public Integer getReceiptType() {
        return receiptType;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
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

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public String getFailureMsg() {
        return failureMsg;
    }

    public Date getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(Date failureTime) {
        this.failureTime = failureTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * When receiptType is set, the dictionary name wins and anything passed to setReceiptTypeStr
     * is ignored. For example, receiptType 2 gives the DISTRIBUTOR_RECEIPT_CHANNEL name for 2,
     * while a null receiptType returns the stored text, or null if none was set.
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

    /**
     * Same preference order, using the CASH_OUT_TYPE dictionary; CashOutVO uses the same key, so
     * both classes name a type code alike.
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

    /**
     * Looks the code up under CASH_OUT_RECORDS_STATUS, a different key from the CASH_OUT_STATUS
     * dictionary that CashOutVO uses for audit status.
     */
    public String getStatusStr() {
        if (this.getStatus() != null) {
            return DictUtils.getName("CASH_OUT_RECORDS_STATUS",this.getStatus());
        }
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    /**
     * Formats the inherited creation time with DateFormat.DATE_DASH_TIME_COLON; only a null
     * creation time exposes the value given to setCreateTimeStr.
     */
    public String getCreateTimeStr() {
        if (this.getCreateTime() != null) {
            return DateFormat.DATE_DASH_TIME_COLON.format(this.getCreateTime());
        }
        return createTimeStr;
    }

    /**
     * A stored value shows only while the creation time is null, because the getter otherwise
     * recomputes the text from that time.
     */
    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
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
}
