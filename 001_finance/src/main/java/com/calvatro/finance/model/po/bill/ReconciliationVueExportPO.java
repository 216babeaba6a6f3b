/*
 * Carries one reconciliation report row keyed by order code: order times, channel name, and five
 * groups of amounts. Each group pairs an expected total with the amount actually received or paid
 * and the difference between them. The class computes nothing, and none of its setters checks a
 * difference against its two inputs. Each difference field therefore holds exactly what the caller
 * stored, and it stays consistent only if that caller derives it from the same two values.
 */
package com.calvatro.finance.model.po.bill;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Unlike the other two classes, this one extends nothing, implements nothing and carries no
 * annotations.
 */
public class ReconciliationVueExportPO {

	/**
	 * 订单号
	 */
	private String orderCode;

	/**
	 * 第三方订单号
	 */
	private String outOrderNo;

	/**
	 * 订单创建时间
	 */
	private Date orderCreateDate;

	/**
	 * 订单完成时间
	 */
	private Date orderCompleteDate;

	/**
	 * 渠道名称
	 */
	private String channelName;

	/**
	 * 应收账款
	 */
	private BigDecimal accountReceivable;

	/**
	 * 实际打款总额
	 */
	private BigDecimal actualPayment;

	/**
	 * 应收账款与实际打款总额差异项（应收账款-实际打款总额）
	 */
	private BigDecimal gatheringDifferences;

	/**
	 * 用户付款总额
	 */
	private BigDecimal userPayAmount;

	/**
	 * 用户付款实收（费用类型：1）
	 */
	private BigDecimal userPayPrice;

	/**
	 * 用户付款差异项（用户付款总额-用户付款实收）
	 */
	private BigDecimal userGatheringDifferences;

	/**
	 * 理赔总额
	 */
	private BigDecimal claimsAmount;

	/**
	 * 平台理赔实收
	 */
	private BigDecimal platformClaimsAmount;

	/**
	 * 理赔差异项（理赔总额-平台理赔实收）
	 */
	private BigDecimal claimsGatheringDifferences;

	/**
	 * 平台运费优惠总额
	 */
	private BigDecimal platformFreightDiscountAmount;

	/**
	 * 平台运费实收
	 */
	private BigDecimal platformFreight;

	/**
	 * 平台运费差异项(平台运费优惠总额-平台运费实收)
	 */
	private BigDecimal platformGatheringDifferences;

	/**
	 * 平台佣金总额
	 */
	private BigDecimal platformCommission;

	/**
	 * 平台佣金实付
	 */
	private BigDecimal platformCommissionAmount;

	/**
	 * 佣金差异项（平台佣金总额-平台佣金实付）
	 */
	private BigDecimal commissionGatheringDifferences;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOutOrderNo() {
		return outOrderNo;
	}

	public void setOutOrderNo(String outOrderNo) {
		this.outOrderNo = outOrderNo;
	}

	/**
	 * Both Date setters store the caller's reference without a copy. No JsonFormat applies to
	 * them, so Jackson uses the mapper's default Date form.
	 */
	public Date getOrderCreateDate() {
		return orderCreateDate;
	}

	public void setOrderCreateDate(Date orderCreateDate) {
		this.orderCreateDate = orderCreateDate;
	}

	public Date getOrderCompleteDate() {
		return orderCompleteDate;
	}

	public void setOrderCompleteDate(Date orderCompleteDate) {
		this.orderCompleteDate = orderCompleteDate;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public BigDecimal getAccountReceivable() {
		return accountReceivable;
	}

	public void setAccountReceivable(BigDecimal accountReceivable) {
		this.accountReceivable = accountReceivable;
	}

	public BigDecimal getActualPayment() {
		return actualPayment;
	}

	public void setActualPayment(BigDecimal actualPayment) {
		this.actualPayment = actualPayment;
	}

	/**
	 * Expected to be accountReceivable minus actualPayment. For example, 100.00 receivable against
	 * 98.50 paid gives 1.50. An overpayment of 101.00 would give -1.00, so the sign shows the
	 * direction of the gap.
	 */
	public BigDecimal getGatheringDifferences() {
		return gatheringDifferences;
	}

	public void setGatheringDifferences(BigDecimal gatheringDifferences) {
		this.gatheringDifferences = gatheringDifferences;
	}

	public BigDecimal getUserPayAmount() {
		return userPayAmount;
	}

	public void setUserPayAmount(BigDecimal userPayAmount) {
		this.userPayAmount = userPayAmount;
	}

	/**
	 * Documented as the amount for costType 1 in ReconciliationFilePO, the user-payment code.
	 */
	public BigDecimal getUserPayPrice() {
		return userPayPrice;
	}

	public void setUserPayPrice(BigDecimal userPayPrice) {
		this.userPayPrice = userPayPrice;
	}

	/**
	 * Expected to be userPayAmount minus userPayPrice. A total of 50.00 with 49.70 received gives
	 * 0.30, and null inputs must be treated as zero before subtracting.
	 */
	public BigDecimal getUserGatheringDifferences() {
		return userGatheringDifferences;
	}

	public void setUserGatheringDifferences(BigDecimal userGatheringDifferences) {
		this.userGatheringDifferences = userGatheringDifferences;
	}

	public BigDecimal getClaimsAmount() {
		return claimsAmount;
	}

	public void setClaimsAmount(BigDecimal claimsAmount) {
		this.claimsAmount = claimsAmount;
	}

	public BigDecimal getPlatformClaimsAmount() {
		return platformClaimsAmount;
	}

	public void setPlatformClaimsAmount(BigDecimal platformClaimsAmount) {
		this.platformClaimsAmount = platformClaimsAmount;
	}

	/**
	 * Expected to be claimsAmount minus platformClaimsAmount. A 20.00 claim fully received gives
	 * 0.00, so compare it with compareTo rather than equals, because 0 and 0.00 differ in scale.
	 */
	public BigDecimal getClaimsGatheringDifferences() {
		return claimsGatheringDifferences;
	}

	public void setClaimsGatheringDifferences(BigDecimal claimsGatheringDifferences) {
		this.claimsGatheringDifferences = claimsGatheringDifferences;
	}

	public BigDecimal getPlatformFreightDiscountAmount() {
		return platformFreightDiscountAmount;
	}

	public void setPlatformFreightDiscountAmount(BigDecimal platformFreightDiscountAmount) {
		this.platformFreightDiscountAmount = platformFreightDiscountAmount;
	}

	public BigDecimal getPlatformFreight() {
		return platformFreight;
	}

	public void setPlatformFreight(BigDecimal platformFreight) {
		this.platformFreight = platformFreight;
	}

	/**
	 * Expected to be platformFreightDiscountAmount minus platformFreight. A 6.00 discount with
	 * 5.00 received gives 1.00.
	 */
	public BigDecimal getPlatformGatheringDifferences() {
		return platformGatheringDifferences;
	}

	public void setPlatformGatheringDifferences(BigDecimal platformGatheringDifferences) {
		this.platformGatheringDifferences = platformGatheringDifferences;
	}

	public BigDecimal getPlatformCommission() {
		return platformCommission;
	}

	public void setPlatformCommission(BigDecimal platformCommission) {
		this.platformCommission = platformCommission;
	}

	public BigDecimal getPlatformCommissionAmount() {
		return platformCommissionAmount;
	}

	public void setPlatformCommissionAmount(BigDecimal platformCommissionAmount) {
		this.platformCommissionAmount = platformCommissionAmount;
	}

	/**
	 * Expected to be platformCommission minus platformCommissionAmount. A 3.00 commission total
	 * with 3.20 actually paid gives -0.20.
	 */
	public BigDecimal getCommissionGatheringDifferences() {
		return commissionGatheringDifferences;
	}

	public void setCommissionGatheringDifferences(BigDecimal commissionGatheringDifferences) {
		this.commissionGatheringDifferences = commissionGatheringDifferences;
	}
}
