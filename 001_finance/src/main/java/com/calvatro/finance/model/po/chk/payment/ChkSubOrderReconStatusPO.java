/*
 * Represents one sub-order's reconciliation state. It holds the sub-order and parent order
 * numbers, payment time and gateway, a result status, order and deducted amounts in cents, two
 * reconciliation flags and two batch numbers, distributor and entity IDs, two commission amounts,
 * and the limitClauseStart and limitClauseCount values. It extends FinanceBasePo and adds only
 * plain getters and setters, with no validation or derived values. Unlike the other reconciliation
 * POs here, it declares no serialVersionUID, so Java serialization computes one from the class
 * shape and changing its fields changes that value.
 */
package com.calvatro.finance.model.po.chk.payment;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.util.Date;

public class ChkSubOrderReconStatusPO extends FinanceBasePo implements Serializable {

    /**
     * limitClauseStart and limitClauseCount are plain Longs stored without range checks. Null,
     * zero and negative values are kept as given.
     */
    private Long limitClauseStart;

    private Long limitClauseCount;
    /**
     * 子单号
     */
    private String subOrderNo;
    /*
     * 主单号
     */
    private String supOrderNo;
    /**
     * 支付时间
     */
    private Date payTime;
    /**
     * 支付方式，1后台支付；2前台支付
     */
    private Integer paymentGateway;
    /**
     * 对账结果状态，1：交易成功；0：交易关闭；
     */
    private Integer reconcStatus;
    /**
     * 订单金额，单位为分
     */
    private Long orderAmount;
    /**
     * 实际扣款金额，单位为分
     */
    private Long payAmount;

    /**
     * 是否已经对账，1是，0：否
     */
    private Integer reconciliateStatus;

    /**
     * 对账批次号
     */
    private String reconciliateNo;

    /**
     * 经销商ID
     */
    private Long distributorId;

    /**
     * 企业ID
     */
    private Long entityId;

    /**
     * 对账批次号
     */
    private String brandReconciliateNo;

    /**
     * 企业是否已经对账，1是，0：否
     */
    private Integer entityReconciliateStatus;

    /**
     * 一级机构的佣金金额
     */
    private Long firstCommissionAmount;

    /**
     * 二级机构的佣金金额
     */
    private Long secondCommissionAmount;

    /**
     * The two commission amounts are Long cents stored independently of orderAmount and payAmount.
     * For example, with an order of 10000 and commissions of 500 and 300, nothing here checks that
     * their sum of 800 fits within the order, and nothing adjusts payAmount.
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

    public void setSecondCommissionAmount(Long secondCommissionAmount) {
        this.secondCommissionAmount = secondCommissionAmount;
    }

    /**
     * reconciliateNo and brandReconciliateNo are separate strings, and the status flags are set
     * separately from them. A flag of 1 can therefore be stored alongside a null batch number.
     */
    public String getReconciliateNo() {
        return reconciliateNo;
    }

    public void setReconciliateNo(String reconciliateNo) {
        this.reconciliateNo = reconciliateNo;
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

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public String getSupOrderNo() {
        return supOrderNo;
    }

    public void setSupOrderNo(String supOrderNo) {
        this.supOrderNo = supOrderNo;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Integer getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(Integer paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public Integer getReconcStatus() {
        return reconcStatus;
    }

    public void setReconcStatus(Integer reconcStatus) {
        this.reconcStatus = reconcStatus;
    }

    /**
     * orderAmount and payAmount are both Long cents and may differ. For example, 10000 and 9800
     * are stored as they are, and no difference field is kept.
     */
    public Long getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Long payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * reconciliateStatus and entityReconciliateStatus are Integers, so besides 1 and 0 they may be
     * null. The setters also accept any other value.
     */
    public Integer getReconciliateStatus() {
        return reconciliateStatus;
    }

    public void setReconciliateStatus(Integer reconciliateStatus) {
        this.reconciliateStatus = reconciliateStatus;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public String getBrandReconciliateNo() {
        return brandReconciliateNo;
    }

    public void setBrandReconciliateNo(String brandReconciliateNo) {
        this.brandReconciliateNo = brandReconciliateNo;
    }

    public Integer getEntityReconciliateStatus() {
        return entityReconciliateStatus;
    }

    public void setEntityReconciliateStatus(Integer entityReconciliateStatus) {
        this.entityReconciliateStatus = entityReconciliateStatus;
    }
}
