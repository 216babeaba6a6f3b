/*
 * Carries a cash-out request and its audit through an API: amount, fee, payout channel, audit
 * status and remark, the requesting user, a single record id and a list of ids. It extends
 * Pagination, so it also carries that class's state. Every accessor stores and returns values as
 * given, with no validation or conversion.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.page.Pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

@ApiModel
public class CashOutDTO extends Pagination {

    @ApiModelProperty(value="提现金额", example="500.50")
    private BigDecimal cashAmount;
    
    /**
     * These audit codes start at 0, unlike the status codes in CashOutRecordsDTO, which start at
     * 1.
     */
    @ApiModelProperty(value="审核状态0-待审核1-审核通过2-审核不通过", example="1")
    private Integer auditStatus;
    
    @ApiModelProperty(value="用户id")
    private Long userId;
    
    /**
     * The fee is kept as a separate BigDecimal, and nothing here derives it from cashAmount or
     * checks it against that amount.
     */
    @ApiModelProperty(value="手续费")
    private BigDecimal poundage;
    
    /**
     * The description ties this card number to type 3, but the class does not enforce that
     * pairing.
     */
    @ApiModelProperty(value="回收礼金卡卡号")
    private String cardCode;
    
    @ApiModelProperty(value="提现类型 1-分销佣金 2-导购提成 3-礼金卡回收")
    private Integer type;
    
    @ApiModelProperty(value="收款渠道 1-支付宝 2-微信 3-银行卡", example="1")
    private Integer receiptType;

    @ApiModelProperty(value="审核备注")
    private String remark;
    
    @ApiModelProperty(value="提现记录id")
    private Long id;
    
    /**
     * The description ties this to bank-card payouts, receiptType 3, but nothing here checks it.
     */
    @ApiModelProperty(value="银行卡提现填入的流水号")
    private String serialNumber;

    @ApiModelProperty(value="提现单号")
    private String cashOutCode;
    
    @ApiModelProperty(value="审核人名称")
    private String auditUsername;
    
    /**
     * id and ids are independent fields, and nothing here keeps them consistent.
     */
    @ApiModelProperty(value="id集合")
    private List<Long> ids;

	public BigDecimal getCashAmount() {
		return cashAmount;
	}

	public void setCashAmount(BigDecimal cashAmount) {
		this.cashAmount = cashAmount;
	}

	public Integer getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(Integer auditStatus) {
		this.auditStatus = auditStatus;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List<Long> getIds() {
		return ids;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show
	 * through getIds().
	 */
	public void setIds(List<Long> ids) {
		this.ids = ids;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public Integer getReceiptType() {
		return receiptType;
	}

	public void setReceiptType(Integer receiptType) {
		this.receiptType = receiptType;
	}

	public String getCashOutCode() {
		return cashOutCode;
	}

	public void setCashOutCode(String cashOutCode) {
		this.cashOutCode = cashOutCode;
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

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
