/*
 * Holds order, goods, commission and distributor values as one serializable, mutable object that
 * extends FinanceBasePo. Every method is a plain getter or setter that reads or writes exactly one
 * field, with no validation, defaults, conversion or copying, so an instance returns whatever a
 * caller last stored. Fields are wrapper or reference types that start as null, so callers must
 * set what they later read and check before unboxing. The id and createTime accessors override
 * base-class methods and work on fields declared in this class.
 */
package com.calvatro.finance.model.po.commission;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Serializable is declared here, so Java serialization writes every non-static, non-transient
 * field of this class, including the Date objects and the list. Any field type added later must
 * also be serializable, or writing an instance fails with NotSerializableException.
 */
public class OrderInfoPO extends FinanceBasePo implements Serializable {
    /**
     * Held fixed, so an instance serialized before a field is added or removed still deserializes:
     * added fields read back as null and removed ones are skipped. Changing this value makes
     * earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Backs the overridden getCreateTime and setCreateTime further down, which touch only this
     * field.
     */
    private Date createTime;
    /**
     * The per-level amounts mix types: the pre, settle and tax values are BigDecimal while the
     * commission amounts for both levels are Long. Arithmetic or comparison across them needs an
     * explicit step such as BigDecimal.valueOf on the Long side, and a null on either side must be
     * handled first.
     */
    private BigDecimal firstPreCommissionAmount; //一级预提
    private BigDecimal firstSettleCommissionAmount; //一级结算
    private Long firstCommissionAmount; //一级实提
    private BigDecimal firstCommissionTaxAmount; //一级含税佣金
    private BigDecimal secondPreCommissionAmount; //二级预提
    private BigDecimal secondSettleCommissionAmount; //二级结算
    private Long secondCommissionAmount; //二级实提
    private BigDecimal secondCommissionTaxAmount; //二级含税佣金
    /**
     * Status, type and level codes here are Integer, so an unset one is null. Comparing it with ==
     * against an int literal unboxes it and throws NullPointerException, while a null check first,
     * or equals on a boxed value, avoids that.
     */
    private Integer commissionType; //分佣订单类型
    /**
     * Backs the overridden getId and setId, which read and write only this field.
     */
    private Long id;
    private Integer orderType;        //订单类型
    private String aftersaleCode;      //售后单code
    private String orderCode;          //原单code
    private Integer orderStatus;      //当前状态
    private Integer reconciliateStatus;    //对账状态
    private Integer capOprStatus;    //返佣对账单资金操作状态
    /**
     * An Integer, while the reconciliateDateStart and reconciliateDateEnd bounds further down are
     * Long, so comparing this value with them widens it to long; nothing here checks that it lies
     * between them.
     */
    private Integer reconciliateDate;    //对账日期
    private Long orderAmount;  //订单金额
    /**
     * A Long rather than a Date like the other times in this class, so code combining it with them
     * has to convert explicitly.
     */
    private Long orderCreateTime; //下单时间
    private String reconciliateNo;
    private Long commissionAmount;  //佣金金额
    private BigDecimal commissionTaxAmount;  //含税佣金
    private Long entityId;             //分销商id
    private Integer entityType;        //分销商类型  1-合作商，2-推文体，3-推客
    private String supOrderCode;
    private Date orderCompleteTime; //订单完成时间,用于返回
    private Date payTime; //支付时间,用于返回
    private Date orderCancelTime;// 取消时间
    private Date settleExpireTime; //结算过期时间
    /**
     * Each Start and End pair is separate from the single time it sits beside, such as payTime,
     * orderCompleteTime, settleExpireTime and createTime. Setting a range never changes the single
     * value or the reverse, and no check keeps Start at or before End, so an inverted or half-set
     * range is stored as given.
     */
    private Date payTimeStart;
    private Date payTimeEnd;// 支付结束时间
    private Date orderCompleteTimeStart;
    private Date orderCompleteTimeEnd;// 完成结束时间
    private Date settleExpireTimeStart;
    private Date settleExpireTimeEnd;// 结算过期结束时间
    private Integer rewardCommissionStatus; //返佣状态
    private Long rewardCommissionId; //返佣单id
    private Date createTimeStart;
    private Date createTimeEnd;
    private Long goodsItemId;
    private String goodsCode;
    private Integer goodsNo;
    private String goodsName;
    private Integer goodsType;
    private Long goodsSalePrice;
    private Long goodsCommissionAmount;
    private Integer commissionLevel; // 分销商层级：0-无，1-一级分销商，2-二级分销商，3-三级分销商
    private Long idEnd;
    /**
     * Both paging values are Long with no range check, so null, negative or very large numbers are
     * kept unchanged for whatever code reads them.
     */
    private Long limitClauseStart;
    private Long limitClauseCount;
    private Long reconciliateDateStart;  // 对账日期范围
    private Long reconciliateDateEnd;    // 对账日期范围
    private String outCode;//自动任务结算标志
    //推荐人
    private Long firstAmount;
    /**
     * Each of the three tiers pairs a Long amount with a BigDecimal tax amount, a name and an id.
     * The tiers share no fields and nothing here derives one from another, so filling one tier
     * leaves the others null.
     */
    private BigDecimal firstTaxAmount;
    private String firstDistributorName;
    private Long firstDistributorId;
    //推客父级
    private Long secondAmount;
    private BigDecimal secondTaxAmount;
    private String secondDistributorName;
    private Long secondDistributorId;
    //推客祖父级
    private Long thirdAmount;
    private BigDecimal thirdTaxAmount;
    private String thirdDistributorName;
    private Long thirdDistributorId;

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object; a fresh instance returns null, not an empty list.
     */
    public List<OrderCommissionPO> getOrderCommissionPOs() {
        return orderCommissionPOs;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setOrderCommissionPOs(List<OrderCommissionPO> orderCommissionPOs) {
        this.orderCommissionPOs = orderCommissionPOs;
    }

    /**
     * Declared after its accessors; the explicit null is the same as the default, and serializing
     * this field needs a serializable list whose elements are serializable too.
     */
    private List<OrderCommissionPO> orderCommissionPOs=null;

    /**
     * Date getters like this one hand back the stored Date object, so calling setTime on the
     * result changes this instance's field as well.
     */
    public Date getSettleExpireTimeStart() {
        return settleExpireTimeStart;
    }

    public void setSettleExpireTimeStart(Date settleExpireTimeStart) {
        this.settleExpireTimeStart = settleExpireTimeStart;
    }

    public Date getSettleExpireTimeEnd() {
        return settleExpireTimeEnd;
    }

    public void setSettleExpireTimeEnd(Date settleExpireTimeEnd) {
        this.settleExpireTimeEnd = settleExpireTimeEnd;
    }

    public Date getSettleExpireTime() {
        return settleExpireTime;
    }

    /**
     * Date setters keep the caller's Date reference; mutating that Date later alters this field
     * without another setter call.
     */
    public void setSettleExpireTime(Date settleExpireTime) {
        this.settleExpireTime = settleExpireTime;
    }

    public Integer getCapOprStatus() {
        return capOprStatus;
    }

    public void setCapOprStatus(Integer capOprStatus) {
        this.capOprStatus = capOprStatus;
    }

    public Date getOrderCompleteTime() {
        return orderCompleteTime;
    }

    public void setOrderCompleteTime(Date orderCompleteTime) {
        this.orderCompleteTime = orderCompleteTime;
    }

    public Date getOrderCancelTime() {
        return orderCancelTime;
    }

    public void setOrderCancelTime(Date orderCancelTime) {
        this.orderCancelTime = orderCancelTime;
    }

    public Date getOrderCompleteTimeStart() {
        return orderCompleteTimeStart;
    }

    public void setOrderCompleteTimeStart(Date orderCompleteTimeStart) {
        this.orderCompleteTimeStart = orderCompleteTimeStart;
    }

    public Date getOrderCompleteTimeEnd() {
        return orderCompleteTimeEnd;
    }

    public void setOrderCompleteTimeEnd(Date orderCompleteTimeEnd) {
        this.orderCompleteTimeEnd = orderCompleteTimeEnd;
    }

    public Long getIdEnd() {
        return idEnd;
    }

    public void setIdEnd(Long idEnd) {
        this.idEnd = idEnd;
    }

    public Long getGoodsItemId() {
        return goodsItemId;
    }

    public void setGoodsItemId(Long goodsItemId) {
        this.goodsItemId = goodsItemId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    /**
     * BigDecimal is immutable, so unlike the Date fields, a caller holding the returned value
     * cannot change this object through it.
     */
    public BigDecimal getFirstTaxAmount() {
        return firstTaxAmount;
    }

    public void setFirstTaxAmount(BigDecimal firstTaxAmount) {
        this.firstTaxAmount = firstTaxAmount;
    }

    public BigDecimal getSecondTaxAmount() {
        return secondTaxAmount;
    }

    public void setSecondTaxAmount(BigDecimal secondTaxAmount) {
        this.secondTaxAmount = secondTaxAmount;
    }

    public BigDecimal getThirdTaxAmount() {
        return thirdTaxAmount;
    }

    public void setThirdTaxAmount(BigDecimal thirdTaxAmount) {
        this.thirdTaxAmount = thirdTaxAmount;
    }

    public Integer getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(Integer goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Long getGoodsSalePrice() {
        return goodsSalePrice;
    }

    public void setGoodsSalePrice(Long goodsSalePrice) {
        this.goodsSalePrice = goodsSalePrice;
    }

    public Long getGoodsCommissionAmount() {
        return goodsCommissionAmount;
    }

    public void setGoodsCommissionAmount(Long goodsCommissionAmount) {
        this.goodsCommissionAmount = goodsCommissionAmount;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getPayTimeStart() {
        return payTimeStart;
    }

    public void setPayTimeStart(Date payTimeStart) {
        this.payTimeStart = payTimeStart;
    }

    public Date getPayTimeEnd() {
        return payTimeEnd;
    }

    public void setPayTimeEnd(Date payTimeEnd) {
        this.payTimeEnd = payTimeEnd;
    }

    public Integer getRewardCommissionStatus() {
        return rewardCommissionStatus;
    }

    public void setRewardCommissionStatus(Integer rewardCommissionStatus) {
        this.rewardCommissionStatus = rewardCommissionStatus;
    }

    public Long getRewardCommissionId() {
        return rewardCommissionId;
    }

    public void setRewardCommissionId(Long rewardCommissionId) {
        this.rewardCommissionId = rewardCommissionId;
    }

    public Long getFirstDistributorId() {
        return firstDistributorId;
    }

    public void setFirstDistributorId(Long firstDistributorId) {
        this.firstDistributorId = firstDistributorId;
    }

    public Long getSecondDistributorId() {
        return secondDistributorId;
    }

    public void setSecondDistributorId(Long secondDistributorId) {
        this.secondDistributorId = secondDistributorId;
    }

    public Long getThirdDistributorId() {
        return thirdDistributorId;
    }

    public void setThirdDistributorId(Long thirdDistributorId) {
        this.thirdDistributorId = thirdDistributorId;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getSupOrderCode() {
        return supOrderCode;
    }

    public void setSupOrderCode(String supOrderCode) {
        this.supOrderCode = supOrderCode;
    }

    /**
     * Returns the Long as stored; assigning an unset value to a primitive long unboxes null and
     * throws NullPointerException.
     */
    public Long getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Long getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Long orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getReconciliateNo() {
        return reconciliateNo;
    }

    public void setReconciliateNo(String reconciliateNo) {
        this.reconciliateNo = reconciliateNo;
    }

    public Long getReconciliateDateStart() {
        return reconciliateDateStart;
    }

    public void setReconciliateDateStart(Long reconciliateDateStart) {
        this.reconciliateDateStart = reconciliateDateStart;
    }

    public Long getReconciliateDateEnd() {
        return reconciliateDateEnd;
    }

    public void setReconciliateDateEnd(Long reconciliateDateEnd) {
        this.reconciliateDateEnd = reconciliateDateEnd;
    }

    public String getOutCode() {
        return outCode;
    }

    public void setOutCode(String outCode) {
        this.outCode = outCode;
    }

    public String getFirstDistributorName() {
        return firstDistributorName;
    }

    public void setFirstDistributorName(String firstDistributorName) {
        this.firstDistributorName = firstDistributorName;
    }

    public String getSecondDistributorName() {
        return secondDistributorName;
    }

    public void setSecondDistributorName(String secondDistributorName) {
        this.secondDistributorName = secondDistributorName;
    }

    public Long getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(Long firstAmount) {
        this.firstAmount = firstAmount;
    }

    public Long getSecondAmount() {
        return secondAmount;
    }

    public void setSecondAmount(Long secondAmount) {
        this.secondAmount = secondAmount;
    }

    public Long getThirdAmount() {
        return thirdAmount;
    }

    public void setThirdAmount(Long thirdAmount) {
        this.thirdAmount = thirdAmount;
    }

    public String getThirdDistributorName() {
        return thirdDistributorName;
    }

    public void setThirdDistributorName(String thirdDistributorName) {
        this.thirdDistributorName = thirdDistributorName;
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

    /**
     * With this override, base-class code calling getId on an OrderInfoPO goes through dynamic
     * dispatch and so receives this class's id field.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getAftersaleCode() {
        return aftersaleCode;
    }

    public void setAftersaleCode(String aftersaleCode) {
        this.aftersaleCode = aftersaleCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getReconciliateStatus() {
        return reconciliateStatus;
    }

    public void setReconciliateStatus(Integer reconciliateStatus) {
        this.reconciliateStatus = reconciliateStatus;
    }

    public Integer getReconciliateDate() {
        return reconciliateDate;
    }

    public void setReconciliateDate(Integer reconciliateDate) {
        this.reconciliateDate = reconciliateDate;
    }

    /**
     * A single Long separate from the per-level and per-tier amounts; nothing in this class sums
     * or copies them into it, so each must be set on its own.
     */
    public Long getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(Long commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Integer getCommissionLevel() {
        return commissionLevel;
    }

    public void setCommissionLevel(Integer commissionLevel) {
        this.commissionLevel = commissionLevel;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public BigDecimal getCommissionTaxAmount() {
        return commissionTaxAmount;
    }

    public void setCommissionTaxAmount(BigDecimal commissionTaxAmount) {
        this.commissionTaxAmount = commissionTaxAmount;
    }

    public Integer getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(Integer commissionType) {
        this.commissionType = commissionType;
    }

    /**
     * As with getId, base-class calls to getCreateTime on an instance dispatch here and return
     * this class's createTime field.
     */
    @Override
    public Date getCreateTime() {
        return createTime;
    }

    @Override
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

    public BigDecimal getSecondCommissionTaxAmount() {
        return secondCommissionTaxAmount;
    }

    public void setSecondCommissionTaxAmount(BigDecimal secondCommissionTaxAmount) {
        this.secondCommissionTaxAmount = secondCommissionTaxAmount;
    }

    /**
     * Long counterpart to the BigDecimal first-level pre, settle and tax getters above; no code
     * here keeps these four values consistent with each other.
     */
    public Long getFirstCommissionAmount() {
        return firstCommissionAmount;
    }

    public void setFirstCommissionAmount(Long firstCommissionAmount) {
        this.firstCommissionAmount = firstCommissionAmount;
    }

    public Long getSecondCommissionAmount() {
        return secondCommissionAmount;
    }

    /**
     * Stores the second-level Long independently of the BigDecimal second-level fields; setting
     * one never updates the others.
     */
    public void setSecondCommissionAmount(Long secondCommissionAmount) {
        this.secondCommissionAmount = secondCommissionAmount;
    }
}
