/*
 * Holds one row of channel reconciliation difference statistics: a channel and store, a billing
 * month, a difference code with its count and remark, and the ERP-side and received-payment
 * amounts being compared. It has plain fields with getters and setters and computes nothing. The
 * amount relations given in the field comments hold only if the code that fills the object sets
 * them that way.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BaseVO, so any fields that base type declares travel with each row alongside the ones
 * declared here.
 */
public class ChannelCheckDiffStatisticsVO extends BaseVO {

    /** 渠道 */
    private String channelCode;
    /**
     * Name shown beside channelCode; the two are set independently, so nothing here keeps them
     * matching.
     */
    private String channelName;

    /** 店铺 */
    private Long storeId;
    /**
     * Store code and name sit next to the numeric storeId, and each setter stores its value
     * without checking the others.
     */
    private String storeCode;
    private String storeName;

    /** 月份 */
    private Date billMonth;

    /** 处理状态 */
    private Integer checkStatus;

    /** 差异类型编码 */
    private String diffCode;

    /** 备注 */
    private String diffRemark;

    /** 数目 */
    private Integer diffNumber;

    /** ERP销售出库① */
    private BigDecimal erpSaleAmount;
    /** ERP销售退回② */
    private BigDecimal erpRefundAmount;
    /** ERP应结算金额③ */
    private BigDecimal erpSettlementAmount;

    /** 顾客付款回款④ */
    private BigDecimal actualCustomAmount;
    /** 保险理赔回款⑤ */
    private BigDecimal actualInsuranceAmount;
    /** 回款合计⑥=④+⑤ */
    private BigDecimal actualTotalAmount;

    /** ERP回款核对差异⑦=③-⑥ */
    private BigDecimal diffErpActualAmount;

    /** 备注 */
    private String remark;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    /**
     * Status is held as an Integer code here, while the export rows in this package carry status
     * as ready-made text.
     */
    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getDiffCode() {
        return diffCode;
    }

    public void setDiffCode(String diffCode) {
        this.diffCode = diffCode;
    }

    public String getDiffRemark() {
        return diffRemark;
    }

    public void setDiffRemark(String diffRemark) {
        this.diffRemark = diffRemark;
    }

    /**
     * Count is kept as an Integer, so it is null when unset rather than defaulting to zero.
     */
    public Integer getDiffNumber() {
        return diffNumber;
    }

    public void setDiffNumber(Integer diffNumber) {
        this.diffNumber = diffNumber;
    }

    public BigDecimal getErpSaleAmount() {
        return erpSaleAmount;
    }

    public void setErpSaleAmount(BigDecimal erpSaleAmount) {
        this.erpSaleAmount = erpSaleAmount;
    }

    public BigDecimal getErpRefundAmount() {
        return erpRefundAmount;
    }

    public void setErpRefundAmount(BigDecimal erpRefundAmount) {
        this.erpRefundAmount = erpRefundAmount;
    }

    public BigDecimal getErpSettlementAmount() {
        return erpSettlementAmount;
    }

    public void setErpSettlementAmount(BigDecimal erpSettlementAmount) {
        this.erpSettlementAmount = erpSettlementAmount;
    }

    public BigDecimal getActualCustomAmount() {
        return actualCustomAmount;
    }

    public void setActualCustomAmount(BigDecimal actualCustomAmount) {
        this.actualCustomAmount = actualCustomAmount;
    }

    public BigDecimal getActualInsuranceAmount() {
        return actualInsuranceAmount;
    }

    public void setActualInsuranceAmount(BigDecimal actualInsuranceAmount) {
        this.actualInsuranceAmount = actualInsuranceAmount;
    }

    /**
     * The setter does not add the customer and insurance amounts: with customer 70 and insurance
     * 10, this reads 80 only if the caller stored 80.
     */
    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    /**
     * Stores the difference as given. The field comment puts it as settlement minus total
     * received, so settlement 80 minus received 80 gives 0, but no code here derives or checks it.
     */
    public BigDecimal getDiffErpActualAmount() {
        return diffErpActualAmount;
    }

    public void setDiffErpActualAmount(BigDecimal diffErpActualAmount) {
        this.diffErpActualAmount = diffErpActualAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
