/*
 * Holds one account operation log row, and the filters used to query such rows, as a mutable bean
 * of plain fields with paired getters and setters. Most accessors store and return a field
 * unchanged. setTransTimeStart and setTransTimeEnd widen a date filter to whole-day bounds in the
 * JVM default time zone. getOperAmount and getEntityIdText derive their values from operAmountText
 * and entityId, and their paired setters ignore the argument, so those derived values change only
 * through the underlying fields.
 */
package com.calvatro.finance.model.vo.account;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

public class AccountOprLogManageVO {
	private Long id;
    /**
     * Lower and upper bounds of a time filter, normalized by their setters to the start and the
     * last second of the given day.
     */
    private Date transTimeStart;
    private Date transTimeEnd;
    private Long entityId;
    private Long[] entityIds;
    private Integer entityType;
    private Long accountId;
    private Integer accountType;
    private String inOutType;
    private Integer orderType;
    private String  orderTypeText;
    private Integer innerTransType;
    /**
     * List form of the inner transaction type filter, kept alongside the single innerTransType
     * value; note that the outer list below holds String while outerTransType is an Integer.
     */
    private List<Integer> innerTransTypeList;
    private Integer outerTransType;
    private Integer outTransType;
    private String outTransTypeText;
    private List<String> outerTransTypeList;
    /**
     * Each amount has a BigDecimal field and a separate text field; neither is computed from the
     * other, so setting one never updates its partner.
     */
    private BigDecimal balanceTransAmount;
	private String balanceTransAmountText;
    private BigDecimal balanceAfterAmount;
    private BigDecimal freezeTransAmount;
    private String freezeTransAmountText;
    private BigDecimal freezeAfterAmount;
    /**
     * Only stored form of the operation amount; getOperAmount parses this text on every call, and
     * there is no BigDecimal field for it.
     */
    private String operAmountText;
    private BigDecimal operAfterAmount;
    private Integer balanceType;
    private String balanceTypeText;
    private Integer operDirectType;
    private String operDirectTypeText;
    private String transTimeStr;
    private String outerTransTypeText;
	private String outerTransOrderText;
    private String transTime;
	private Date createTime;
    private String remark;
    private String orderNo;
    private String refNo;
    private String batchNo;
    private String mobile;
    private String userLoginName;
	private Long userId;
    private String entityName;
    private String systemTag;
    private Date unfreezeTime;
    private Integer unfreezeStatus;
    private String unfreezeStatusText;

    private Long companyId;
    private Integer isDeleted;

    private Integer status;

    /**
     * Paging values, stored as given with no defaults or range checks, so both may be null.
     */
    private Integer currentPage;
    private Integer itemsPerPage;

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}

	public Integer getItemsPerPage() {
		return itemsPerPage;
	}

	public void setItemsPerPage(Integer itemsPerPage) {
		this.itemsPerPage = itemsPerPage;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getOperDirectTypeText() {
		return operDirectTypeText;
	}

	public void setOperDirectTypeText(String operDirectTypeText) {
		this.operDirectTypeText = operDirectTypeText;
	}

	public Integer getOperDirectType() {
		return operDirectType;
	}
	public void setOperDirectType(Integer operDirectType) {
		this.operDirectType = operDirectType;
	}
	public String getBalanceTypeText() {
		return balanceTypeText;
	}
	public void setBalanceTypeText(String balanceTypeText) {
		this.balanceTypeText = balanceTypeText;
	}
	public Integer getBalanceType() {
		return balanceType;
	}
	public void setBalanceType(Integer balanceType) {
		this.balanceType = balanceType;
	}
	public List<Integer> getInnerTransTypeList() {
		return innerTransTypeList;
	}
	public void setInnerTransTypeList(List<Integer> innerTransTypeList) {
		this.innerTransTypeList = innerTransTypeList;
	}
	public BigDecimal getOperAfterAmount() {
		return operAfterAmount;
	}

	public void setOperAfterAmount(BigDecimal operAfterAmount) {
		this.operAfterAmount = operAfterAmount;
	}

	public String getBalanceTransAmountText() {
		return balanceTransAmountText;
	}

	public void setBalanceTransAmountText(String balanceTransAmountText) {
		this.balanceTransAmountText = balanceTransAmountText;
	}

	public String getFreezeTransAmountText() {
		return freezeTransAmountText;
	}

	public void setFreezeTransAmountText(String freezeTransAmountText) {
		this.freezeTransAmountText = freezeTransAmountText;
	}

	public String getUnfreezeStatusText() {
		return unfreezeStatusText;
	}

	public void setUnfreezeStatusText(String unfreezeStatusText) {
		this.unfreezeStatusText = unfreezeStatusText;
	}

	public String getOuterTransOrderText() {
		return outerTransOrderText;
	}

	public void setOuterTransOrderText(String outerTransOrderText) {
		this.outerTransOrderText = outerTransOrderText;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public Date getUnfreezeTime() {
		return unfreezeTime;
	}
	public void setUnfreezeTime(Date unfreezeTime) {
		this.unfreezeTime = unfreezeTime;
	}
	public Integer getUnfreezeStatus() {
		return unfreezeStatus;
	}
	public void setUnfreezeStatus(Integer unfreezeStatus) {
		this.unfreezeStatus = unfreezeStatus;
	}
	public String getSystemTag() {
		return systemTag;
	}
	public void setSystemTag(String systemTag) {
		this.systemTag = systemTag;
	}
	public String getOuterTransTypeText() {
		return outerTransTypeText;
	}
	public void setOuterTransTypeText(String outerTransTypeText) {
		this.outerTransTypeText = outerTransTypeText;
	}
	public String getTransTimeStr() {
		return transTimeStr;
	}
	public void setTransTimeStr(String transTimeStr) {
		this.transTimeStr = transTimeStr;
	}
	/**
	 * Parses operAmountText with commons-lang NumberUtils.createDouble: null text gives null,
	 * "12.50" gives 12.5, and text that is not a number, including an empty string, throws
	 * NumberFormatException.
	 */
	public Double getOperAmount() {
		return NumberUtils.createDouble(this.operAmountText);
	}
	/**
	 * The argument is ignored, so getOperAmount keeps reflecting operAmountText; change the amount
	 * through setOperAmountText.
	 */
	public void setOperAmount(Double operAmount) {
		
	}
	public String getOperAmountText() {
		return operAmountText;
	}
	public void setOperAmountText(String operAmountText) {
		this.operAmountText = operAmountText;
	}
	public Date getTransTimeStart() {
		return transTimeStart;
	}
	/**
	 * 设置开始时间，并将时分秒清0（当天起始时刻）
	 * @param transTimeStart
	 */
	public void setTransTimeStart(Date transTimeStart) {
		// The raw argument is stored first, so if the Calendar step below throws, for example a
		// NullPointerException when the argument is null, the field keeps the argument unchanged
		// instead of a normalized value.
		this.transTimeStart = transTimeStart;
		try {
			// Calendar.getInstance uses the JVM default time zone, so "start of day" means local
			// midnight there; 14:35:12.250 becomes 00:00:00.000 on the same day.
			Calendar c = Calendar.getInstance();
			c.setTime(transTimeStart);
			// 将小时至0
			c.set(Calendar.HOUR_OF_DAY, 0);
			// 将分钟至0
			c.set(Calendar.MINUTE, 0);
			// 将秒至0
			c.set(Calendar.SECOND, 0);
			// Clearing milliseconds too makes the bound exactly midnight, so an inclusive
			// comparison also matches a record stamped 00:00:00.000.
			c.set(Calendar.MILLISECOND, 0);
			this.transTimeStart = c.getTime();
		} catch (Exception e) {
			// Failures are logged and printed, then the method returns normally, so callers never
			// see an exception from this setter.
			OdyExceptionFactory.log(e);
			e.printStackTrace();
		}
	}
	public Date getTransTimeEnd() {
		return transTimeEnd;
	}
	/**
	 * Sets the upper bound to the last second of the given day by clearing the time to midnight,
	 * adding one day and subtracting one second. Milliseconds are not cleared, so 14:35:12.250
	 * becomes 23:59:59.250 on the same day. The raw value is stored first and kept if the Calendar
	 * step throws; the error is logged and the method returns normally.
	 */
	public void setTransTimeEnd(Date transTimeEnd) {
		this.transTimeEnd = transTimeEnd;
		try {
			Calendar c = Calendar.getInstance();
			// Calendar.add carries the day over month and year boundaries, so the last day of a
			// year goes to the first day of the next year and back one second, which stays on the
			// original day.
			c.setTime(transTimeEnd);
			// 将小时至0
			c.set(Calendar.HOUR_OF_DAY, 0);
			// 将分钟至0
			c.set(Calendar.MINUTE, 0);
			// 将秒至0
			c.set(Calendar.SECOND, 0);
			// 加1天
			c.add(Calendar.DAY_OF_YEAR, 1);
			// 减1秒
			c.add(Calendar.SECOND, -1);
			this.transTimeEnd = c.getTime();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			e.printStackTrace();
		}
	}
	public List<String> getOuterTransTypeList() {
		return outerTransTypeList;
	}
	public void setOuterTransTypeList(List<String> outerTransTypeList) {
		this.outerTransTypeList = outerTransTypeList;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * Returns entityId as a decimal string, for example 10086 becomes "10086", and null when
	 * entityId is null.
	 */
	public String getEntityIdText() {
		return entityId != null ?  String.valueOf(entityId) : null;
	}

	/**
	 * The argument is ignored; the text form is always derived from entityId, which is set only
	 * through setEntityId.
	 */
	public void setEntityIdText(String entityIdText) {

	}

	public Long getEntityId() {
		return entityId;
	}
	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}
	public Integer getEntityType() {
		return entityType;
	}
	public Long getAccountId() {
		return accountId;
	}
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
	public void setEntityType(Integer entityType) {
		this.entityType = entityType;
	}
	public Integer getOuterTransType() {
		return outerTransType;
	}
	public void setOuterTransType(Integer outerTransType) {
		this.outerTransType = outerTransType;
	}
	public Integer getInnerTransType() {
		return innerTransType;
	}
	public void setInnerTransType(Integer innerTransType) {
		this.innerTransType = innerTransType;
	}
	public BigDecimal getBalanceTransAmount() {
		return balanceTransAmount;
	}
	public void setBalanceTransAmount(BigDecimal balanceTransAmount) {
		this.balanceTransAmount = balanceTransAmount;
	}
	public BigDecimal getBalanceAfterAmount() {
		return balanceAfterAmount;
	}
	public void setBalanceAfterAmount(BigDecimal balanceAfterAmount) {
		this.balanceAfterAmount = balanceAfterAmount;
	}
	public String getTransTime() {
		return transTime;
	}
	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public Long getCompanyId() {
		return companyId;
	}
	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}
	public Integer getIsDeleted() {
		return isDeleted;
	}
	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}
	public Integer getAccountType() {
		return accountType;
	}
	public void setAccountType(Integer accountType) {
		this.accountType = accountType;
	}
	public Long[] getEntityIds() {
		return entityIds;
	}
	public void setEntityIds(Long[] entityIds) {
		this.entityIds = entityIds;
	}
	public BigDecimal getFreezeTransAmount() {
		return freezeTransAmount;
	}
	public void setFreezeTransAmount(BigDecimal freezeTransAmount) {
		this.freezeTransAmount = freezeTransAmount;
	}
	public BigDecimal getFreezeAfterAmount() {
		return freezeAfterAmount;
	}
	public void setFreezeAfterAmount(BigDecimal freezeAfterAmount) {
		this.freezeAfterAmount = freezeAfterAmount;
	}
	public String getInOutType() {
		return inOutType;
	}
	public void setInOutType(String inOutType) {
		this.inOutType = inOutType;
	}
	public Integer getOrderType() {
		return orderType;
	}
	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}
	public Integer getOutTransType() {
		return outTransType;
	}
	public void setOutTransType(Integer outTransType) {
		this.outTransType = outTransType;
	}
	public String getOutTransTypeText() {
		return outTransTypeText;
	}
	public void setOutTransTypeText(String outTransTypeText) {
		this.outTransTypeText = outTransTypeText;
	}
	public String getOrderTypeText() {
		return orderTypeText;
	}
	public void setOrderTypeText(String orderTypeText) {
		this.orderTypeText = orderTypeText;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getUserLoginName() {
		return userLoginName;
	}

	public void setUserLoginName(String userLoginName) {
		this.userLoginName = userLoginName;
	}

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

}
