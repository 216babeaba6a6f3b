/*
 * Holds one trade order between two merchants: an in side and an out side, each with a merchant, a
 * root merchant and a unit, plus the order's amounts, payment times and status, a linked
 * receivable bill, a contract code and audit fields. It implements Serializable, and every field
 * type (Long, Integer, String, BigDecimal, Date) is serializable, so an instance can be written
 * whole. Each field is private behind a plain getter and setter that store and return values as
 * given, with no checks or derived values; toString prints only part of the fields.
 */
package com.calvatro.finance.model.dto.stm.partner;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PartnerMerchantOrderInfoDTO implements Serializable {

	/**
	 * Fixed id for Java serialization; changing it makes data written with the old value fail to
	 * read back with an InvalidClassException, while keeping it lets fields be added compatibly.
	 */
	private static final long serialVersionUID = 6077338262793029665L;

	private Long id;

	private String orderCode;

	/**
	 * The in-side group (merchant id, code, name, type, root merchant and, further down, unit code
	 * and name) describes one party; the out-side group mirrors it field for field.
	 */
	private Long inMerchantId;

	private String inMerchantCode;

	private String inMerchantName;

	private Integer inMerchantType;

	/**
	 * The root merchant is stored apart from the merchant itself; the class does not fill one from
	 * the other, so the caller sets both.
	 */
	private Long inRootMerchantId;

	private String inRootMerchantName;

	private String inRootMerchantCode;

	private Long outMerchantId;

	private String outMerchantCode;

	private String outMerchantName;

	private Integer outMerchantType;

	private Long outRootMerchantId;

	private String outRootMerchantCode;

	private String outRootMerchantName;

	/**
	 * orderType and saleType are separate Integer codes and are not checked against each other
	 * here.
	 */
	private Integer orderType;

	private String requisitionCode;

	/**
	 * requisitionId and requisitionCode are stored independently; setting one leaves the other
	 * unchanged.
	 */
	private Long requisitionId;
	/**
	 * 交易订单金额
	 */
	private BigDecimal tradeAmount;
	/**
	 * 税费费用
	 */
	private BigDecimal tradeTaxAmount;
	/**
	 * 订单生成时间
	 */
	private Date tradeTime;

	/**
	 * 建议付款时间
	 */
	private Date advicePayTime;

	/**
	 * 实际付款时间
	 */
	private Date actualPayTime;

	/**
	 * 取消付款时间
	 */
	private Date cancelPayTime;
	/**
	 * 0不需要支付1线上付,2线下付款
	 */
	private Integer payType;
	/**
	 * 支付状态0-付款待审核1-部分付款待审核2-部分付款3-付款审核通过4-付款审核驳回5-付款取消
	 */
	private Integer payStatus;
	/**
	 * 第三方支付订单号
	 */
	private String paymentOrderCode;
	/**
	 * 删除标志位
	 */
	private Integer isDeleted;
	/**
	 * 交易类型 0:销售 1：采购
	 */
	private Integer saleType;

	/**
	 * The unit code and name for each side sit apart from the other merchant fields but belong to
	 * the same in and out groups, and toString prints the four together.
	 */
	private String inMerchantUnitCode;

	private String inMerchantUnitName;

	private String outMerchantUnitCode;

	private String outMerchantUnitName;

	/**
	 * companyId and the audit fields below are plain values; nothing in this class stamps them, so
	 * the caller fills creator, updater and times.
	 */
	private Long companyId;

	private Long createUserid;

	/**
	 * versionNo is only stored; no method here reads it for any check or increments it.
	 */
	private Integer versionNo;

	private String createUsername;

	private String createUserip;

	/**
	 * createTime is a Date, but updateTime below is a String, so the two cannot be compared
	 * without parsing updateTime in whatever format the caller used.
	 */
	private Date createTime;

	private Long updateUserid;

	private String updateUsername;

	private String updateUserip;

	private String updateTime;

	/**
	 * serverIp is a plain String stored as given, with no format check.
	 */
	private String serverIp;
	/**
	 * 已付款金额 
	 */
	private BigDecimal paidAmount;
	/**
	 * 待付款金额 
	 */
	private BigDecimal waitPayAmount;
	
    /**
     * 优惠券减免金额
     */
    private BigDecimal couponAmount;
    /**
     * 关联应收单号
     */
    private String refArBillCode;
    /**
     * 应收状态
     */
    private Integer refArBillStatus;
	/**
	 * 商务合同号
	 */
	private String saleContractCode;

	public String getSaleContractCode() {
		return saleContractCode;
	}

	public void setSaleContractCode(String saleContractCode) {
		this.saleContractCode = saleContractCode;
	}

	public String getServerIp() {
		return serverIp;
	}

	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}

	/**
	 * paidAmount, waitPayAmount and tradeAmount are independent: setting tradeAmount to 100 and
	 * paidAmount to 30 leaves waitPayAmount as it was rather than making it 70, so callers keep
	 * them consistent.
	 */
	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public BigDecimal getWaitPayAmount() {
		return waitPayAmount;
	}

	public void setWaitPayAmount(BigDecimal waitPayAmount) {
		this.waitPayAmount = waitPayAmount;
	}

	/**
	 * couponAmount is not subtracted from tradeAmount here; any net figure must be worked out by
	 * the caller.
	 */
	public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

	/**
	 * When id is null, toString prints id=null, since Java string concatenation renders a null
	 * reference as the text null; the same holds for every field it prints.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Long getInMerchantId() {
		return inMerchantId;
	}

	public void setInMerchantId(Long inMerchantId) {
		this.inMerchantId = inMerchantId;
	}

	public String getInMerchantCode() {
		return inMerchantCode;
	}

	public void setInMerchantCode(String inMerchantCode) {
		this.inMerchantCode = inMerchantCode;
	}

	public String getInMerchantName() {
		return inMerchantName;
	}

	public void setInMerchantName(String inMerchantName) {
		this.inMerchantName = inMerchantName;
	}

	public Integer getInMerchantType() {
		return inMerchantType;
	}

	public void setInMerchantType(Integer inMerchantType) {
		this.inMerchantType = inMerchantType;
	}

	public Long getInRootMerchantId() {
		return inRootMerchantId;
	}

	public void setInRootMerchantId(Long inRootMerchantId) {
		this.inRootMerchantId = inRootMerchantId;
	}

	public String getInRootMerchantName() {
		return inRootMerchantName;
	}

	public void setInRootMerchantName(String inRootMerchantName) {
		this.inRootMerchantName = inRootMerchantName;
	}

	public String getInRootMerchantCode() {
		return inRootMerchantCode;
	}

	public void setInRootMerchantCode(String inRootMerchantCode) {
		this.inRootMerchantCode = inRootMerchantCode;
	}

	public Long getOutMerchantId() {
		return outMerchantId;
	}

	public void setOutMerchantId(Long outMerchantId) {
		this.outMerchantId = outMerchantId;
	}

	public String getOutMerchantCode() {
		return outMerchantCode;
	}

	public void setOutMerchantCode(String outMerchantCode) {
		this.outMerchantCode = outMerchantCode;
	}

	public String getOutMerchantName() {
		return outMerchantName;
	}

	public void setOutMerchantName(String outMerchantName) {
		this.outMerchantName = outMerchantName;
	}

	public Integer getOutMerchantType() {
		return outMerchantType;
	}

	public void setOutMerchantType(Integer outMerchantType) {
		this.outMerchantType = outMerchantType;
	}

	public Long getOutRootMerchantId() {
		return outRootMerchantId;
	}

	public void setOutRootMerchantId(Long outRootMerchantId) {
		this.outRootMerchantId = outRootMerchantId;
	}

	public String getOutRootMerchantCode() {
		return outRootMerchantCode;
	}

	public void setOutRootMerchantCode(String outRootMerchantCode) {
		this.outRootMerchantCode = outRootMerchantCode;
	}

	public String getOutRootMerchantName() {
		return outRootMerchantName;
	}

	public void setOutRootMerchantName(String outRootMerchantName) {
		this.outRootMerchantName = outRootMerchantName;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public String getRequisitionCode() {
		return requisitionCode;
	}

	public void setRequisitionCode(String requisitionCode) {
		this.requisitionCode = requisitionCode;
	}

	public Long getRequisitionId() {
		return requisitionId;
	}

	public void setRequisitionId(Long requisitionId) {
		this.requisitionId = requisitionId;
	}

	public BigDecimal getTradeTaxAmount() {
		return tradeTaxAmount;
	}

	public void setTradeTaxAmount(BigDecimal tradeTaxAmount) {
		this.tradeTaxAmount = tradeTaxAmount;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this object's
	 * tradeTime too.
	 */
	public Date getTradeTime() {
		return tradeTime;
	}

	/**
	 * Stores the given Date object itself, not a copy, so later changes to that Date by the caller
	 * also change tradeTime; the same holds for the other Date setters.
	 */
	public void setTradeTime(Date tradeTime) {
		this.tradeTime = tradeTime;
	}

	public Date getAdvicePayTime() {
		return advicePayTime;
	}

	public void setAdvicePayTime(Date advicePayTime) {
		this.advicePayTime = advicePayTime;
	}

	public Date getActualPayTime() {
		return actualPayTime;
	}

	public void setActualPayTime(Date actualPayTime) {
		this.actualPayTime = actualPayTime;
	}

	public Date getCancelPayTime() {
		return cancelPayTime;
	}

	public void setCancelPayTime(Date cancelPayTime) {
		this.cancelPayTime = cancelPayTime;
	}

	public Integer getPayType() {
		return payType;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	/**
	 * payStatus is a raw Integer; the setter accepts any value, including codes outside the range
	 * listed on the field, and null.
	 */
	public Integer getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}

	public String getPaymentOrderCode() {
		return paymentOrderCode;
	}

	public void setPaymentOrderCode(String paymentOrderCode) {
		this.paymentOrderCode = paymentOrderCode;
	}

	/**
	 * isDeleted is returned as stored; objects flagged as deleted are still fully readable through
	 * this class.
	 */
	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	public Integer getSaleType() {
		return saleType;
	}

	public void setSaleType(Integer saleType) {
		this.saleType = saleType;
	}

	public String getInMerchantUnitCode() {
		return inMerchantUnitCode;
	}

	public void setInMerchantUnitCode(String inMerchantUnitCode) {
		this.inMerchantUnitCode = inMerchantUnitCode;
	}

	public String getInMerchantUnitName() {
		return inMerchantUnitName;
	}

	public void setInMerchantUnitName(String inMerchantUnitName) {
		this.inMerchantUnitName = inMerchantUnitName;
	}

	public String getOutMerchantUnitCode() {
		return outMerchantUnitCode;
	}

	public void setOutMerchantUnitCode(String outMerchantUnitCode) {
		this.outMerchantUnitCode = outMerchantUnitCode;
	}

	public String getOutMerchantUnitName() {
		return outMerchantUnitName;
	}

	public void setOutMerchantUnitName(String outMerchantUnitName) {
		this.outMerchantUnitName = outMerchantUnitName;
	}

	/**
	 * tradeAmount is a BigDecimal kept with the scale the caller gives, so 10.0 and 10.00 are
	 * stored as given and equals between them returns false.
	 */
	public BigDecimal getTradeAmount() {
		return tradeAmount;
	}

	public void setTradeAmount(BigDecimal tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public Long getCreateUserid() {
		return createUserid;
	}

	public void setCreateUserid(Long createUserid) {
		this.createUserid = createUserid;
	}

	public String getCreateUsername() {
		return createUsername;
	}

	public void setCreateUsername(String createUsername) {
		this.createUsername = createUsername;
	}

	public String getCreateUserip() {
		return createUserip;
	}

	public void setCreateUserip(String createUserip) {
		this.createUserip = createUserip;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Long getUpdateUserid() {
		return updateUserid;
	}

	public void setUpdateUserid(Long updateUserid) {
		this.updateUserid = updateUserid;
	}

	public String getUpdateUsername() {
		return updateUsername;
	}

	public void setUpdateUsername(String updateUsername) {
		this.updateUsername = updateUsername;
	}

	public String getUpdateUserip() {
		return updateUserip;
	}

	public void setUpdateUserip(String updateUserip) {
		this.updateUserip = updateUserip;
	}

	/**
	 * Returns updateTime as the String it was set with; no parsing or formatting happens here.
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}

    /**
     * refArBillCode and refArBillStatus are set separately; clearing the code does not reset the
     * status.
     */
    public String getRefArBillCode() {
        return refArBillCode;
    }

    public void setRefArBillCode(String refArBillCode) {
        this.refArBillCode = refArBillCode;
    }

    public Integer getRefArBillStatus() {
        return refArBillStatus;
    }

    public void setRefArBillStatus(Integer refArBillStatus) {
        this.refArBillStatus = refArBillStatus;
    }

    /**
     * Builds the text by plain concatenation of the in side, out side, requisition, tax amount,
     * the four payment times, pay fields, delete flag, sale type and units. Fields such as
     * orderCode, outMerchantType, tradeAmount, paidAmount, waitPayAmount, couponAmount, companyId,
     * the receivable and contract codes, versionNo and the audit fields are not included, so log
     * lines from it will not show them. Dates print through Date.toString in the JVM's default
     * time zone.
     */
    @Override
	public String toString() {
		return "PartnerMerchantOrderInfoDTO [id=" + id + ", inMerchantId=" + inMerchantId + ", inMerchantCode="
				+ inMerchantCode + ", inMerchantName=" + inMerchantName + ", inMerchantType=" + inMerchantType
				+ ", inRootMerchantId=" + inRootMerchantId + ", inRootMerchantName=" + inRootMerchantName
				+ ", inRootMerchantCode=" + inRootMerchantCode + ", outMerchantId=" + outMerchantId
				+ ", outMerchantCode=" + outMerchantCode + ", outMerchantName=" + outMerchantName
				+ ", outRootMerchantId=" + outRootMerchantId + ", outRootMerchantCode=" + outRootMerchantCode
				+ ", outRootMerchantName=" + outRootMerchantName + ", orderType=" + orderType + ", requisitionCode="
				+ requisitionCode + ", requisitionId=" + requisitionId + ", tradeTaxAmount=" + tradeTaxAmount
				+ ", tradeTime=" + tradeTime + ", advicePayTime=" + advicePayTime + ", actualPayTime=" + actualPayTime
				+ ", cancelPayTime=" + cancelPayTime + ", payType=" + payType + ", payStatus=" + payStatus
				+ ", paymentOrderCode=" + paymentOrderCode + ", isDeleted=" + isDeleted + ", saleType=" + saleType
				+ ", inMerchantUnitCode=" + inMerchantUnitCode + ", inMerchantUnitName=" + inMerchantUnitName
				+ ", outMerchantUnitCode=" + outMerchantUnitCode + ", outMerchantUnitName=" + outMerchantUnitName + "]";
	}
}
