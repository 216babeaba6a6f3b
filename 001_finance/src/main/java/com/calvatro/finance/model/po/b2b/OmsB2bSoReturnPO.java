/*
 * Holds the header of a B2B pick-up order return as a plain mutable bean. It carries return,
 * pick-up and order codes, source system, store, status and sync state, timestamps, audit details,
 * return address and contact, and applied and actual totals. Each setter stores its argument
 * unchecked and each getter returns the field itself, so Date objects are shared with callers.
 * Totals are stored, not summed from item lines, so header and items agree only if callers set
 * both. It declares no id and relies on BasePO for identity.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * b2b提货订单退货单
 */
public class OmsB2bSoReturnPO extends BasePO {

	/** 中台退货单号 **/
	private String returnCode;
	/** 外部退货单号 **/
	private String outReturnCode;
	/** 中台提货单号 **/
	private String asnCode;
	/** 外部提货单号 **/
	private String outAsnCode;
	/** 中台提货订单号 **/
	private String orderCode;
	/** 外部提货订单号 **/
	private String outOrderCode;
	/** 外部来源系统 **/
	private String sysSource;
	/** 提货门店ID **/
	private Long storeId;
	/** 状态 **/
	private Integer returnStatus;
	/** 同步标识 1：成功 2：不成功 3：无需同步 **/
	private Integer syncFlag;
	/** 同步时间 **/
	private Date syncTime;
	/** 申请时间 **/
	private Date applyTime;
	/** 审批意见 **/
	private String auditReason;
	/** 审批人ID **/
	private Long auditUserId;
	/** 审批人姓名 **/
	private String auditUserName;
	/** 审批时间 **/
	private Date auditTime;
	/** 退货城市 **/
	private String goodReturnCity;
	/** 退货仓库 **/
	private String goodReturnWarehouse;
	/** 退货地址 **/
	private String goodReturnAddress;
	/** 退货联系人 **/
	private String goodReturnName;
	/** 退货联系人手机**/
	private String goodReturnMobile;
	/**	预约退货时间 **/
	private Date reservationTime;
	/** 申请退货金额 **/
	private BigDecimal applyReturnAmount;
	/** 实际退货金额 **/
	private BigDecimal actualReturnAmount;
	/** 退货来源：0：京东返款;1：猫超;2:其他 **/
	private Integer returnOrderSource;
	//退货标识，0：停用积分;1：补充柜组
	private Integer returnFlag;
	//商品品类数量
	private Integer categoryNum;

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getOutReturnCode() {
		return outReturnCode;
	}

	public void setOutReturnCode(String outReturnCode) {
		this.outReturnCode = outReturnCode;
	}

	public String getAsnCode() {
		return asnCode;
	}

	public void setAsnCode(String asnCode) {
		this.asnCode = asnCode;
	}

	public String getOutAsnCode() {
		return outAsnCode;
	}

	public void setOutAsnCode(String outAsnCode) {
		this.outAsnCode = outAsnCode;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOutOrderCode() {
		return outOrderCode;
	}

	public void setOutOrderCode(String outOrderCode) {
		this.outOrderCode = outOrderCode;
	}

	public String getSysSource() {
		return sysSource;
	}

	public void setSysSource(String sysSource) {
		this.sysSource = sysSource;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	/**
	 * Boxed Integer with no list of allowed values here, so any value or null is kept as given.
	 */
	public Integer getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(Integer returnStatus) {
		this.returnStatus = returnStatus;
	}

	/**
	 * The setter accepts any Integer, including null or values outside those listed on the field.
	 * Changing this flag does not update syncTime; the two are set separately.
	 */
	public Integer getSyncFlag() {
		return syncFlag;
	}

	public void setSyncFlag(Integer syncFlag) {
		this.syncFlag = syncFlag;
	}

	/**
	 * Returns the stored Date instance, not a copy, so calling setTime on the result changes this
	 * header as well. The same holds for applyTime, auditTime and reservationTime.
	 */
	public Date getSyncTime() {
		return syncTime;
	}

	public void setSyncTime(Date syncTime) {
		this.syncTime = syncTime;
	}

	public Date getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(Date applyTime) {
		this.applyTime = applyTime;
	}

	public String getAuditReason() {
		return auditReason;
	}

	public void setAuditReason(String auditReason) {
		this.auditReason = auditReason;
	}

	/**
	 * Audit fields are independent: setting the user id does not fill the user name or the audit
	 * time, so a partly audited header is possible if only some setters are called.
	 */
	public Long getAuditUserId() {
		return auditUserId;
	}

	public void setAuditUserId(Long auditUserId) {
		this.auditUserId = auditUserId;
	}

	public String getAuditUserName() {
		return auditUserName;
	}

	public void setAuditUserName(String auditUserName) {
		this.auditUserName = auditUserName;
	}

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}

	public String getGoodReturnCity() {
		return goodReturnCity;
	}

	public void setGoodReturnCity(String goodReturnCity) {
		this.goodReturnCity = goodReturnCity;
	}

	public String getGoodReturnWarehouse() {
		return goodReturnWarehouse;
	}

	public void setGoodReturnWarehouse(String goodReturnWarehouse) {
		this.goodReturnWarehouse = goodReturnWarehouse;
	}

	public String getGoodReturnAddress() {
		return goodReturnAddress;
	}

	public void setGoodReturnAddress(String goodReturnAddress) {
		this.goodReturnAddress = goodReturnAddress;
	}

	public String getGoodReturnName() {
		return goodReturnName;
	}

	public void setGoodReturnName(String goodReturnName) {
		this.goodReturnName = goodReturnName;
	}

	public String getGoodReturnMobile() {
		return goodReturnMobile;
	}

	public void setGoodReturnMobile(String goodReturnMobile) {
		this.goodReturnMobile = goodReturnMobile;
	}

	public Date getReservationTime() {
		return reservationTime;
	}

	public void setReservationTime(Date reservationTime) {
		this.reservationTime = reservationTime;
	}

	/**
	 * The header total is not computed from item lines. With two lines of 37.50 and 12.00, it
	 * reads 49.50 only if the caller sums and stores it, and later changes to the lines leave it
	 * as it was.
	 */
	public BigDecimal getApplyReturnAmount() {
		return applyReturnAmount;
	}

	public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
		this.applyReturnAmount = applyReturnAmount;
	}

	public BigDecimal getActualReturnAmount() {
		return actualReturnAmount;
	}

	public void setActualReturnAmount(BigDecimal actualReturnAmount) {
		this.actualReturnAmount = actualReturnAmount;
	}

	/**
	 * Boxed Integer. The setter accepts any value, including null, and unboxing a null into an int
	 * comparison throws NullPointerException.
	 */
	public Integer getReturnOrderSource() {
		return returnOrderSource;
	}

	public void setReturnOrderSource(Integer returnOrderSource) {
		this.returnOrderSource = returnOrderSource;
	}

	/**
	 * Accepts any Integer or null, with no check against the values listed on the field.
	 */
	public Integer getReturnFlag() {
		return returnFlag;
	}

	public void setReturnFlag(Integer returnFlag) {
		this.returnFlag = returnFlag;
	}

	/**
	 * Stored count, not derived from item rows. Null means it was never set, and nothing here
	 * compares it with the number of lines.
	 */
	public Integer getCategoryNum() {
		return categoryNum;
	}

	public void setCategoryNum(Integer categoryNum) {
		this.categoryNum = categoryNum;
	}
}
