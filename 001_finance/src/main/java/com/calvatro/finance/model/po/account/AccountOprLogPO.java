/*
 * Represents one account operation log entry: the entity and account it concerns, inner and outer
 * trade types, available and frozen balance movements with direction and post-trade totals in fen,
 * unfreeze time and status, reference and batch numbers, a unique flag, and payment, bank and
 * merchant details. It is a Serializable bean with only getters and setters. The only field that
 * starts non-null is page, a CommonPO created with each instance. Its id accessors override those
 * of FinanceBasePo and use the id declared here.
 */
package com.calvatro.finance.model.po.account;

import com.calvatro.finance.model.common.CommonPO;
import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.util.Date;

public class AccountOprLogPO extends FinanceBasePo implements Serializable {



    /**
     * Fixed at 1L so recompiling keeps the serialized form's version. Fields added later read back
     * as null from older streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Returned and set by the overriding id accessors below instead of any id held in
     * FinanceBasePo.
     */
    private Long id;
    /**
     * 对象id
     */
	private Long entityId;
    /**
     * 对象类别
     */
	private Integer entityType;
    /**
     * 对象编码
     */
    private String entityCode;
    /**
     * 对象名称
     */
    private String entityName;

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
     * 交易唯一标志
     */
    private String uniqueFlag;

    /**
     * 解冻时间
     */
    private Date unfreezeTime;
    /**
     * 解冻状态
     */
    private Integer unfreezeStatus;


    /**
     * 分页
     */
    private CommonPO page = new CommonPO();

    /**
     * 账户类型
     */
    private Integer accountType;



    /**
     * 交易源用户Id
     */
    private Long transSrcUserId;

    /**
     * 付款方式
     */
    private Integer paymentType;
    /**
     * 付款凭证
     */
    private String paymentVoucher;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 银行卡号
     */
    private String bankAccountNo;
    /**
     * 银行账户名
     */
    private String bankAccountName;
    /**
     * 商户ID
     */
    private Long merchantId;
    /**
     * 根商户ID
     */
    private Long rootMerchantId;

    /**
     * entityCode and entityName are held in this entry next to entityId and are not looked up or
     * checked against it.
     */
    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    /**
     * Payment type is an Integer code, while the voucher is free text; the two are set
     * independently.
     */
    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentVoucher() {
        return paymentVoucher;
    }

    public void setPaymentVoucher(String paymentVoucher) {
        this.paymentVoucher = paymentVoucher;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Kept as a String so leading zeros and digit runs longer than a Long can hold are stored
     * intact.
     */
    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Root merchant and merchant ids are separate values; nothing here requires them to differ or
     * to match.
     */
    public Long getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Long rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }

    /**
     * The flag is plain text; this class does nothing to make it unique across entries.
     */
    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public void setUniqueFlag(String uniqueFlag) {
        this.uniqueFlag = uniqueFlag;
    }

    public Long getTransSrcUserId() {
        return transSrcUserId;
    }

    public void setTransSrcUserId(Long transSrcUserId) {
        this.transSrcUserId = transSrcUserId;
    }
    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
     * this entry.
     */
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

    /**
     * Overrides the base accessor, so code holding a FinanceBasePo reference gets this class's id.
     */
    @Override
    public Long getId() {
        return id;
    }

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
    public Integer getBalanceDcDirect() {
        return balanceDcDirect;
    }

    public void setBalanceDcDirect(Integer balanceDcDirect) {
        this.balanceDcDirect = balanceDcDirect;
    }
    /**
     * The amount is a count in fen: a stored 99 is 0.99 yuan. Direction is kept in
     * balanceDcDirect, separate from this amount.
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

    /**
     * Returns the CommonPO built at construction, so callers can set paging on it directly without
     * a null check, unless setPage was given null.
     */
    public CommonPO getPage() {
        return page;
    }

    /**
     * Replaces the page object entirely. Passing null makes later getPage calls return null.
     */
    public void setPage(CommonPO page) {
        this.page = page;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }
}
