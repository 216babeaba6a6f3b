/*
 * Holds one commission order row: distributor amounts, names and ids for three levels, goods
 * details, order and aftersale codes, and filter fields such as date ranges and paging bounds.
 * Most accessors just store and return a field. Several getters compute their value from other
 * fields: text amounts become Double through NumberUtils.createDouble, distributor ids become
 * strings, and orderType chooses between orderCode and aftersaleCode. The setters for the pay-time
 * and reconciliation date bounds move the given instant to the start or end of its day. The
 * setters paired with computed getters have empty bodies.
 */
package com.calvatro.finance.model.vo.commission;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Serializable with a fixed id. Unset fields stay null, and the computed getters return null for
 * them rather than failing; only non-numeric amount text throws.
 */
public class StmCommissionOrderVO implements Serializable {
	
	private Date createTime;
	/**
	 * The first- and second-level commission figures are BigDecimal and are returned exactly as
	 * stored, with no rounding or scale applied here.
	 */
	private BigDecimal firstPreCommissionAmount;
	private BigDecimal firstSettleCommissionAmount;
	private BigDecimal firstCommissionAmount;
	private BigDecimal firstCommissionTaxAmount;
	private BigDecimal secondPreCommissionAmount;
	private BigDecimal secondSettleCommissionAmount;
	private BigDecimal secondCommissionAmount;
	private BigDecimal secondCommissionTaxAmount;
	/**
	 * The capitalized field name is kept, but its accessors are getCommissionType and
	 * setCommissionType, so bean introspection reports the property as commissionType.
	 */
	private Integer CommissionType;
	// 开始条数
	private Long limitClauseStart;
	// 结束条数
	private Long limitClauseCount;
	private String createTimeStr;
	/**
	 * Bounds for a reconciliation-date filter; their setters move the given instant to the first
	 * or last second of its calendar day.
	 */
	private java.util.Date reconciliateDateStart;
	private java.util.Date reconciliateDateEnd;
	
	private java.lang.String outCode;
	/**
	 * The per-level amounts are held as text; the matching ...AmountDouble getters parse them
	 * again on every read, and nothing is cached.
	 */
	private java.lang.String firstAmount;
	
	//一级不含税金额
	private BigDecimal firstTaxAmount;
	
	private java.lang.String firstDistributorName;
	private Long firstDistributorId;
	private java.lang.String secondAmount;
	
	//二级不含税金额
	private BigDecimal secondTaxAmount;
	private java.lang.String secondDistributorName;
	private Long secondDistributorId;
	private java.lang.String thirdAmount;
	
	//三级不含税金额
	private BigDecimal thirdTaxAmount;
	private java.lang.String thirdDistributorName;
	private Long thirdDistributorId;
	private java.lang.String orderTypeText;
	private java.lang.Long companyId;
	private java.lang.Integer isDeleted;
	/**
	 * orderAmount and orderCreateTime are Long values stored as given; no unit conversion happens
	 * in this class.
	 */
	private java.lang.Long orderAmount;
	private java.lang.Long orderCreateTime;
	
	
    private java.lang.String reconciliateNo;
    private java.util.Date payTime;
    /**
     * The same day-snapping applies to payTimeStart and payTimeEnd through their setters.
     */
    private java.util.Date payTimeStart;
    private java.util.Date payTimeEnd;
    private java.lang.Integer rewardCommissionStatus;
    private java.lang.String rewardCommissionStatusText;
    private java.lang.Long rewardCommissionId;
    /**
     * Unlike the pay-time and reconciliation bounds, createTimeStart and createTimeEnd are stored
     * exactly as passed.
     */
    private java.util.Date createTimeStart;
    private java.util.Date createTimeEnd;
    private String exportCol1;
    private java.lang.Long goodsItemId;
    private java.lang.String goodsCode;
    private java.lang.Integer goodsNo;
    private java.lang.String goodsName;
    private java.lang.Integer goodsType;
    /**
     * Kept as text, but getGoodsSalePriceText returns it parsed to Double, so the getter and
     * setter of this name use different types.
     */
    private java.lang.String goodsSalePriceText;
    private java.lang.String beginDate;
	private java.lang.String endDate;
	private java.lang.String goodsCommissionAmountText;
	
	private java.lang.Long entityId;
	private java.lang.Integer commissionLevel;


	private java.lang.Long id;
	private java.lang.Integer orderType;
	private java.lang.String aftersaleCode;
	private java.lang.String orderCode;
	private java.lang.Integer orderStatus;
	private java.lang.Integer reconciliateStatus;
	/**
	 * reconciliateDate is an Integer and separate from the Date bounds reconciliateDateStart and
	 * reconciliateDateEnd; the setters of those bounds do not touch it.
	 */
	private java.lang.Integer reconciliateDate;
	
	public java.math.BigDecimal getFirstTaxAmount() {
		return firstTaxAmount;
	}
	public void setFirstTaxAmount(java.math.BigDecimal firstTaxAmount) {
		this.firstTaxAmount = firstTaxAmount;
	}
	public java.math.BigDecimal getSecondTaxAmount() {
		return secondTaxAmount;
	}
	public void setSecondTaxAmount(java.math.BigDecimal secondTaxAmount) {
		this.secondTaxAmount = secondTaxAmount;
	}
	public java.math.BigDecimal getThirdTaxAmount() {
		return thirdTaxAmount;
	}
	public void setThirdTaxAmount(java.math.BigDecimal thirdTaxAmount) {
		this.thirdTaxAmount = thirdTaxAmount;
	}
	public java.lang.String getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(java.lang.String beginDate) {
		this.beginDate = beginDate;
	}
	public java.lang.String getEndDate() {
		return endDate;
	}
	public void setEndDate(java.lang.String endDate) {
		this.endDate = endDate;
	}
	/**
	 * Parses the stored text on each call: null gives null, "12.5" gives 12.5, and text that is
	 * not a number throws NumberFormatException to the caller.
	 */
	public Double getGoodsSalePriceText() {
    	return NumberUtils.createDouble(goodsSalePriceText);
    }
    /**
     * Reads goodsCommissionAmountText, since no goodsCommissionAmount field exists; the parsing
     * rules are the same as in getGoodsSalePriceText.
     */
    public Double getGoodsCommissionAmount() {
    	return NumberUtils.createDouble(goodsCommissionAmountText);
    }
	/**
	 * Chooses a code from orderType at read time: 1 returns orderCode, any other non-null value
	 * such as 2 returns aftersaleCode, and a null orderType returns null.
	 */
	public java.lang.String getOrderCodeAndaftersaleCode() {
		if(orderType != null){
			 if(1==orderType){
				return this.orderCode;
			 }else{
				return this.aftersaleCode;
			}
		}
		return null;
	}
	/**
	 * Empty body: the argument is discarded, and the getter still derives its result from
	 * orderType, orderCode and aftersaleCode.
	 */
	public void setOrderCodeAndaftersaleCode(java.lang.String orderCodeAndaftersaleCode) {
	}
	public java.lang.String getRewardCommissionStatusText() {
		return rewardCommissionStatusText;
	}
	public void setRewardCommissionStatusText(java.lang.String rewardCommissionStatusText) {
		this.rewardCommissionStatusText = rewardCommissionStatusText;
	}
	public java.lang.String getGoodsCommissionAmountText() {
		return goodsCommissionAmountText;
	}
	public void setGoodsCommissionAmountText(java.lang.String goodsCommissionAmountText) {
		this.goodsCommissionAmountText = goodsCommissionAmountText;
	}
	public void setGoodsSalePriceText(java.lang.String goodsSalePriceText) {
		this.goodsSalePriceText = goodsSalePriceText;
	}
	public java.lang.Long getGoodsItemId() {
		return goodsItemId;
	}
	public void setGoodsItemId(java.lang.Long goodsItemId) {
		this.goodsItemId = goodsItemId;
	}
	public java.lang.String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(java.lang.String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public java.lang.Integer getGoodsNo() {
		return goodsNo;
	}
	public void setGoodsNo(java.lang.Integer goodsNo) {
		this.goodsNo = goodsNo;
	}
	public java.lang.String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(java.lang.String goodsName) {
		this.goodsName = goodsName;
	}
	public java.lang.Integer getGoodsType() {
		return goodsType;
	}
	public void setGoodsType(java.lang.Integer goodsType) {
		this.goodsType = goodsType;
	}
	public java.lang.Long getEntityId() {
		return entityId;
	}
	public void setEntityId(java.lang.Long entityId) {
		this.entityId = entityId;
	}
	public java.lang.Integer getCommissionLevel() {
		return commissionLevel;
	}
	public void setCommissionLevel(java.lang.Integer commissionLevel) {
		this.commissionLevel = commissionLevel;
	}
	public java.util.Date getPayTime() {
		return payTime;
	}
	public void setPayTime(java.util.Date payTime) {
		this.payTime = payTime;
	}
	public java.util.Date getPayTimeStart() {
		return payTimeStart;
	}
	/**
	 * Stores the raw value first, then replaces it with midnight of the same day, so 14:30:15
	 * becomes 00:00:00. If the Calendar steps throw, as Calendar.setTime does on a null date, the
	 * exception is passed to OdyExceptionFactory.log and the raw value stays in the field.
	 */
	public void setPayTimeStart(java.util.Date payTimeStart) {
		this.payTimeStart = payTimeStart;
		
		try {
			// Calendar.getInstance uses the JVM default time zone and locale, so the day a bound
			// snaps to depends on that setting.
			java.util.Calendar c  = java.util.Calendar.getInstance();
			c.setTime(payTimeStart);
			c.set(java.util.Calendar.HOUR_OF_DAY,0);
			c.set(java.util.Calendar.MINUTE,0);
			c.set(java.util.Calendar.SECOND,0);
			this.payTimeStart = c.getTime();
		}catch (Exception e){
			OdyExceptionFactory.log(e);
		}
	}
	public java.util.Date getPayTimeEnd() {
		return payTimeEnd;
	}
	/**
	 * Moves the bound to the last second of the given day so that it covers the whole day: 14:30
	 * is set to 00:00:00, moved forward one day, then back one second to 23:59:59 of the original
	 * day. Null input is handled as in setPayTimeStart.
	 */
	public void setPayTimeEnd(java.util.Date payTimeEnd) {
		this.payTimeEnd = payTimeEnd;
		
		try {
			java.util.Calendar c  = java.util.Calendar.getInstance();
			c.setTime(payTimeEnd);
			c.set(java.util.Calendar.HOUR_OF_DAY,0);
			c.set(java.util.Calendar.MINUTE,0);
			c.set(java.util.Calendar.SECOND,0);
			// Calendar.add carries into larger fields, so on the last day of a year the step rolls
			// into the next year, and subtracting one second returns to 23:59:59 of the original
			// day.
			c.add(java.util.Calendar.DAY_OF_YEAR,1);
            c.add(java.util.Calendar.SECOND, -1);
			this.payTimeEnd = c.getTime();
		}catch (Exception e){
			OdyExceptionFactory.log(e);
		}
	}
	public java.lang.Integer getRewardCommissionStatus() {
		return rewardCommissionStatus;
	}
	public void setRewardCommissionStatus(java.lang.Integer rewardCommissionStatus) {
		this.rewardCommissionStatus = rewardCommissionStatus;
	}
	public java.lang.Long getRewardCommissionId() {
		return rewardCommissionId;
	}
	public void setRewardCommissionId(java.lang.Long rewardCommissionId) {
		this.rewardCommissionId = rewardCommissionId;
	}
	public java.util.Date getCreateTimeStart() {
		return createTimeStart;
	}
	public void setCreateTimeStart(java.util.Date createTimeStart) {
		this.createTimeStart = createTimeStart;
	}
	public java.util.Date getCreateTimeEnd() {
		return createTimeEnd;
	}
	public void setCreateTimeEnd(java.util.Date createTimeEnd) {
		this.createTimeEnd = createTimeEnd;
	}
	/**
	 * Returns the id as decimal text, so 1024 gives "1024", or null when no id is set; the Long
	 * field is the only stored form.
	 */
	public java.lang.String getFirstDistributorIdText() {
		return this.firstDistributorId != null ? String.valueOf(this.firstDistributorId) : null;
	}
	/**
	 * Empty body: the text form cannot be written, so set firstDistributorId instead.
	 */
	public void setFirstDistributorIdText(java.lang.String firstDistributorIdText) {
		 
	}
	public java.lang.Long getFirstDistributorId() {
		return firstDistributorId;
	}
	public void setFirstDistributorId(java.lang.Long firstDistributorId) {
		this.firstDistributorId = firstDistributorId;
	}
	public java.lang.String getSecondDistributorIdText() {
		return this.secondDistributorId!=null? String.valueOf(this.secondDistributorId) : null;
	}
	/**
	 * Like the first-level pair, the second- and third-level Text setters discard their argument,
	 * and their getters read the Long ids.
	 */
	public void setSecondDistributorIdText(java.lang.String secondDistributorIdText) {
		 
	}
	public java.lang.Long getSecondDistributorId() {
		return secondDistributorId;
	}
	public void setSecondDistributorId(java.lang.Long secondDistributorId) {
		this.secondDistributorId = secondDistributorId;
	}
	public java.lang.String getThirdDistributorIdText() {
		return this.thirdDistributorId!=null? String.valueOf(this.thirdDistributorId) : null;
	}
	public void setThirdDistributorIdText(java.lang.String thirdDistributorIdText) {
		 
	}
	public java.lang.Long getThirdDistributorId() {
		return thirdDistributorId;
	}
	public void setThirdDistributorId(java.lang.Long thirdDistributorId) {
		this.thirdDistributorId = thirdDistributorId;
	}
	public java.lang.Long getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(java.lang.Long orderAmount) {
		this.orderAmount = orderAmount;
	}
	public java.lang.Long getOrderCreateTime() {
		return orderCreateTime;
	}
	public void setOrderCreateTime(java.lang.Long orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}
	public java.lang.String getReconciliateNo() {
		return reconciliateNo;
	}
	public void setReconciliateNo(java.lang.String reconciliateNo) {
		this.reconciliateNo = reconciliateNo;
	}
	public java.lang.String getOrderTypeText() {
		return orderTypeText;
	}
	public void setOrderTypeText(java.lang.String orderTypeText) {
		this.orderTypeText = orderTypeText;
	}
	public java.util.Date getReconciliateDateStart() {
		return reconciliateDateStart;
	}
	/**
	 * Same start-of-day normalization and null handling as setPayTimeStart.
	 */
	public void setReconciliateDateStart(java.util.Date reconciliateDateStart) {
		this.reconciliateDateStart = reconciliateDateStart;
		
		try {
			java.util.Calendar c  = java.util.Calendar.getInstance();
			c.setTime(reconciliateDateStart);
			c.set(java.util.Calendar.HOUR_OF_DAY,0);
			c.set(java.util.Calendar.MINUTE,0);
			c.set(java.util.Calendar.SECOND,0);
			this.reconciliateDateStart = c.getTime();
		}catch (Exception e){
			OdyExceptionFactory.log(e);
		}
	}
	public java.util.Date getReconciliateDateEnd() {
		return reconciliateDateEnd;
	}
	/**
	 * Same end-of-day normalization as setPayTimeEnd, giving 23:59:59 of the day passed in.
	 */
	public void setReconciliateDateEnd(java.util.Date reconciliateDateEnd) {
		this.reconciliateDateEnd = reconciliateDateEnd;
		
		try {
			java.util.Calendar c  = java.util.Calendar.getInstance();
			c.setTime(reconciliateDateEnd);
			c.set(java.util.Calendar.HOUR_OF_DAY,0);
			c.set(java.util.Calendar.MINUTE,0);
			c.set(java.util.Calendar.SECOND,0);
			c.add(java.util.Calendar.DAY_OF_YEAR,1);
            c.add(java.util.Calendar.SECOND, -1);
			this.reconciliateDateEnd = c.getTime();
		}catch (Exception e){
			OdyExceptionFactory.log(e);
		}
	}
	
	 
	public java.lang.String getOutCode() {
		return this.outCode;
	}
	public void setOutCode(java.lang.String outCode) {
		this.outCode = outCode;
	}

	/**
	 * Parses firstAmount on each call: null text gives null, and non-numeric text throws
	 * NumberFormatException.
	 */
	public Double getFirstAmountDouble() {
	    return NumberUtils.createDouble(firstAmount);
    }
	
	/**
	 * Empty body; the Double form is always computed from firstAmount, so set that string instead.
	 */
	public void setFirstAmountDouble(Double firstAmountDouble) {
	}
	
	public java.lang.String getFirstAmount() {
		return this.firstAmount;
	}
	public void setFirstAmount(java.lang.String firstAmount) {
		this.firstAmount = firstAmount;
	}
	public java.lang.String getFirstDistributorName() {
		return this.firstDistributorName;
	}
	public void setFirstDistributorName(java.lang.String firstDistributorName) {
		this.firstDistributorName = firstDistributorName;
	}
	/**
	 * Empty body for the same reason; the value comes from secondAmount.
	 */
	public void setSecondAmountDouble(Double secondAmountDouble) {
	}
	
	public Double getSecondAmountDouble() { 
		return NumberUtils.createDouble(secondAmount);
	}
	public java.lang.String getSecondAmount() {
		return this.secondAmount;
	}
	public void setSecondAmount(java.lang.String secondAmount) {
		this.secondAmount = secondAmount;
	}
	public java.lang.String getSecondDistributorName() {
		return this.secondDistributorName;
	}
	public void setSecondDistributorName(java.lang.String secondDistributorName) {
		this.secondDistributorName = secondDistributorName;
	}
	/**
	 * Third-level version of getFirstAmountDouble, with the same parsing rules on thirdAmount.
	 */
	public Double getThirdAmountDouble() {
		 return NumberUtils.createDouble(thirdAmount);
	 }
	/**
	 * Empty body; thirdAmount is the field actually stored.
	 */
	public void setThirdAmountDouble(Double thirdAmountDouble) {
	}
	 
	public java.lang.String getThirdAmount() {
		return this.thirdAmount;
	}
	public void setThirdAmount(java.lang.String thirdAmount) {
		this.thirdAmount = thirdAmount;
	}
	public java.lang.String getThirdDistributorName() {
		return this.thirdDistributorName;
	}
	public void setThirdDistributorName(java.lang.String thirdDistributorName) {
		this.thirdDistributorName = thirdDistributorName;
	}
	public java.lang.Long getCompanyId() {
		return companyId;
	}
	public void setCompanyId(java.lang.Long companyId) {
		this.companyId = companyId;
	}
	public java.lang.Integer getIsDeleted() {
		return isDeleted;
	}
	public void setIsDeleted(java.lang.Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	/**
	 * A fixed serialVersionUID keeps the class identity stable for Java serialization when members
	 * are added or changed, as long as the field types stay compatible.
	 */
	private static final long serialVersionUID = 1L;




	
	public java.lang.Long getId() {
		return this.id;
	}
	public void setId(java.lang.Long id) {
		this.id = id;
	}
	public java.lang.Integer getOrderType() {
		return this.orderType;
	}
	public void setOrderType(java.lang.Integer orderType) {
		this.orderType = orderType;
	}
	public java.lang.String getAftersaleCode() {
		return this.aftersaleCode;
	}
	public void setAftersaleCode(java.lang.String aftersaleCode) {
		this.aftersaleCode = aftersaleCode;
	}
	public java.lang.String getOrderCode() {
		return this.orderCode;
	}
	public void setOrderCode(java.lang.String orderCode) {
		this.orderCode = orderCode;
	}
	public java.lang.Integer getOrderStatus() {
		return this.orderStatus;
	}
	public void setOrderStatus(java.lang.Integer orderStatus) {
		this.orderStatus = orderStatus;
	}
	public java.lang.Integer getReconciliateStatus() {
		return this.reconciliateStatus;
	}
	public void setReconciliateStatus(java.lang.Integer reconciliateStatus) {
		this.reconciliateStatus = reconciliateStatus;
	}
	public java.lang.Integer getReconciliateDate() {
		return this.reconciliateDate;
	}
	public void setReconciliateDate(java.lang.Integer reconciliateDate) {
		this.reconciliateDate = reconciliateDate;
	}
	public java.lang.String getExportCol1() {
		return exportCol1;
	}
	public void setExportCol1(java.lang.String exportCol1) {
		this.exportCol1 = exportCol1;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public BigDecimal getFirstPreCommissionAmount() {
		return firstPreCommissionAmount;
	}
	public void setFirstPreCommissionAmount(BigDecimal firstPreCommissionAmount) {
		this.firstPreCommissionAmount = firstPreCommissionAmount;
	}
	public BigDecimal getFirstSettleCommissionAmount() {
		return firstSettleCommissionAmount;
	}
	public void setFirstSettleCommissionAmount(BigDecimal firstSettleCommissionAmount) {
		this.firstSettleCommissionAmount = firstSettleCommissionAmount;
	}
	public BigDecimal getFirstCommissionAmount() {
		return firstCommissionAmount;
	}
	public void setFirstCommissionAmount(BigDecimal firstCommissionAmount) {
		this.firstCommissionAmount = firstCommissionAmount;
	}
	public BigDecimal getFirstCommissionTaxAmount() {
		return firstCommissionTaxAmount;
	}
	public void setFirstCommissionTaxAmount(BigDecimal firstCommissionTaxAmount) {
		this.firstCommissionTaxAmount = firstCommissionTaxAmount;
	}
	public BigDecimal getSecondPreCommissionAmount() {
		return secondPreCommissionAmount;
	}
	public void setSecondPreCommissionAmount(BigDecimal secondPreCommissionAmount) {
		this.secondPreCommissionAmount = secondPreCommissionAmount;
	}
	public BigDecimal getSecondSettleCommissionAmount() {
		return secondSettleCommissionAmount;
	}
	public void setSecondSettleCommissionAmount(BigDecimal secondSettleCommissionAmount) {
		this.secondSettleCommissionAmount = secondSettleCommissionAmount;
	}
	public BigDecimal getSecondCommissionAmount() {
		return secondCommissionAmount;
	}
	public void setSecondCommissionAmount(BigDecimal secondCommissionAmount) {
		this.secondCommissionAmount = secondCommissionAmount;
	}
	public BigDecimal getSecondCommissionTaxAmount() {
		return secondCommissionTaxAmount;
	}
	public void setSecondCommissionTaxAmount(
			BigDecimal secondCommissionTaxAmount) {
		this.secondCommissionTaxAmount = secondCommissionTaxAmount;
	}
	public Integer getCommissionType() {
		return CommissionType;
	}
	public void setCommissionType(Integer commissionType) {
		// Writes the capitalized CommissionType field; no separate lowercase field exists.
		CommissionType = commissionType;
	}
	public Long getLimitClauseStart() {
		return limitClauseStart;
	}
	/**
	 * The paging values described at their fields are stored without checks, so null or negative
	 * numbers reach whatever reads them.
	 */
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
	 * createTimeStr is independent text: setting createTime does not update it, and setting it
	 * does not update createTime.
	 */
	public String getCreateTimeStr() {
		return createTimeStr;
	}
	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}
	
}
