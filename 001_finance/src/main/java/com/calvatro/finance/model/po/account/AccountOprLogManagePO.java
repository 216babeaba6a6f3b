/*
 * Carries account operation log values alongside fields used to narrow a listing: lists of outer
 * and inner trade types, a start and end transaction time, and a paging start and count. It adds
 * user identity data (user id, mobile, login name) and withdrawal figures to the per-entry fields
 * of entity, account, trade types, and available and frozen balance movements. It is a
 * Serializable bean with plain getters and setters, so every filter and value stays null until
 * set. Its id accessors override FinanceBasePo's and read and write the id declared here.
 */
package com.calvatro.finance.model.po.account;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AccountOprLogManagePO extends FinanceBasePo implements Serializable {



    /**
     * Pinned at 1L so the serialization version stays the same across recompiles; a stream from a
     * layout missing some fields still deserializes, with those fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Elements are String even though the single outerTransType is Integer, so numeric type codes
     * have to be converted to text before being added.
     */
    private List<String> outerTransTypeList;

    /**
     * Elements share the Integer type of innerTransType. A null list and an empty list stay
     * distinct here; nothing converts one into the other.
     */
    private List<Integer> innerTransTypeList;

    /**
     * Start and end are independent; no check here ensures the start is before the end.
     */
    private Date transTimeStart;

    private Date transTimeEnd;

    /**
     * Unfreeze time and status are set separately, so one can be present while the other is null.
     */
    private Date unfreezeTime;

    private Integer unfreezeStatus;

    /**
     * 分页
     */
    private Long limitClauseStart;

    /**
     * Paired with limitClauseStart. Both are Long, both default to null, and neither is bounded,
     * so zero or negative values pass through unchanged.
     */
    private Long limitClauseCount;


    /**
     * Declared in this class and served by the overriding accessors below, so it is the id seen
     * through either type.
     */
    private Long id;
    /**
     * 对象id
     */
	private Long entityId;
    /**
     * 对象名称
     */
	private String entityName;
    /**
     * 对象类别
     */
	private Integer entityType;
    /**
     * 账户id
     */
    private Long accountId;

	/**
     * 外部交易类型
     */
	private Integer outerTransType;
    /**
     * 内部交易类型
     */
	private Integer innerTransType;
    /**
     * 可用金额发生方向
     */
	private Integer balanceDcDirect;
    /**
     * 可用金额发生额（单位：分）
     */
	private Long balanceTransAmount;
    /**
     * 可用金额交易后总额（单位：分）
     */
	private Long balanceAfterAmount;
    /**
     * 冻结金额发生方向
     */
	private Integer freezeDcDirect;
    /**
     * 冻结金额发生额（单位：分）
     */
	private Long freezeTransAmount;
    /**
     * 冻结金额（单位：分）
     */
	private Long freezeAfterAmount;
    /**
     * 交易时间
     */
	private Date transTime;
    /**
     * 备注信息
     */
	private String remark;
    /**
     * 相关订单编号
     */
	private String orderNo;
    /**
     * 参考编号
     */
	private String refNo;

    /**
     * 批次号
     */
    private String batchNo;


    /**
     * 账户类型
     */
    private Integer accountType;

    /** 申请提现金额 */
    private Long withdrawApplyAmount;
    /** 手续费 */
    private Long withdrawFee;
    /** 税费 */
    private Long withdrawTaxAmount;
    /** 实际到账 */
    private Long withdrawActualAmount;
    /** 状态 */
    private Integer withdrawStatus;

    /**
     * 交易源用户Id
     */
    private Long transSrcUserId;
    /**
     * 用户手机号
     */
    private String mobile;
    /**
     * 用户登录名
     */
    private String userLoginName;

    /**
     * userId
     */
    private Long userId;

    /**
     * userId, transSrcUserId and entityId are three separate identifiers; no rule here links them.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<Integer> getInnerTransTypeList() {
        return innerTransTypeList;
    }

    public void setInnerTransTypeList(List<Integer> innerTransTypeList) {
        this.innerTransTypeList = innerTransTypeList;
    }

    public Long getTransSrcUserId() {
        return transSrcUserId;
    }

    public void setTransSrcUserId(Long transSrcUserId) {
        this.transSrcUserId = transSrcUserId;
    }

    /**
     * The withdrawal fields carry no unit comment, unlike the balance fields, and nothing here
     * enforces any sum among apply, fee, tax and actual amounts.
     */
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

    public void setWithdrawStatus(Integer withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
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

    public Date getTransTimeStart() {
        return transTimeStart;
    }

    public void setTransTimeStart(Date transTimeStart) {
        this.transTimeStart = transTimeStart;
    }

    public Date getTransTimeEnd() {
        return transTimeEnd;
    }

    public void setTransTimeEnd(Date transTimeEnd) {
        this.transTimeEnd = transTimeEnd;
    }

    public List<String> getOuterTransTypeList() {
        return outerTransTypeList;
    }

    public void setOuterTransTypeList(List<String> outerTransTypeList) {
        this.outerTransTypeList = outerTransTypeList;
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
     * Overriding means a call through a FinanceBasePo reference also reaches this method, by
     * dynamic dispatch, and returns this class's id.
     */
    @Override
    public Long getId() {
        return id;
    }

    /**
     * Writes the id declared in this class; through dynamic dispatch, this also applies when the
     * call is made through a FinanceBasePo reference.
     */
    @Override
    public void setId(Long id) {
        this.id = id;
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
    /**
     * Direction is an Integer code with no set of allowed values defined in this class.
     */
    public Integer getBalanceDcDirect() {
        return balanceDcDirect;
    }

    public void setBalanceDcDirect(Integer balanceDcDirect) {
        this.balanceDcDirect = balanceDcDirect;
    }
    /**
     * Returns the raw count in fen: a stored 1250 is 12.50 yuan. Conversion to yuan is left to the
     * caller.
     */
    public Long getBalanceTransAmount() {
        return balanceTransAmount;
    }

    public void setBalanceTransAmount(Long balanceTransAmount) {
        this.balanceTransAmount = balanceTransAmount;
    }
    public Long getBalanceAfterAmount() {
        return balanceAfterAmount;
    }

    public void setBalanceAfterAmount(Long balanceAfterAmount) {
        this.balanceAfterAmount = balanceAfterAmount;
    }
    public Integer getFreezeDcDirect() {
        return freezeDcDirect;
    }

    public void setFreezeDcDirect(Integer freezeDcDirect) {
        this.freezeDcDirect = freezeDcDirect;
    }
    public Long getFreezeTransAmount() {
        return freezeTransAmount;
    }

    public void setFreezeTransAmount(Long freezeTransAmount) {
        this.freezeTransAmount = freezeTransAmount;
    }
    public Long getFreezeAfterAmount() {
        return freezeAfterAmount;
    }

    public void setFreezeAfterAmount(Long freezeAfterAmount) {
        this.freezeAfterAmount = freezeAfterAmount;
    }
    public Date getTransTime() {
        return transTime;
    }

    public void setTransTime(Date transTime) {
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

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    /**
     * Mobile and login name are plain strings with no format check here.
     */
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
