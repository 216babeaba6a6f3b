/*
 * Holds one freight bill row as a plain bean, with mergeKey and mergeId beside the amount, date
 * and status, and each accessor passes its field through unchanged.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table channel_freight_bill; the audit columns come from BasePO.
 */
public class ChannelFreightBillPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mergeKey;

    private Date billDate;

    /**
     * BigDecimal keeps the amount in exact decimal form; it is null until set, so code summing
     * freight amounts has to handle null.
     */
    private BigDecimal freightAmount;

    private String outOrderCode;

    private Long mergeId;

    private Integer checkStatus;

    private Long kOrderMtId;

    public String getMergeKey() {
        return mergeKey;
    }

    public void setMergeKey(String mergeKey) {
        this.mergeKey = mergeKey;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Long getMergeId() {
        return mergeId;
    }

    public void setMergeId(Long mergeId) {
        this.mergeId = mergeId;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * The accessor pair keeps the lowercase k, as getkOrderMtId and setkOrderMtId, so bean
     * introspection derives the property name kOrderMtId and it matches the field. Renamed to
     * getKOrderMtId, the derived name would become KOrderMtId, because Introspector leaves a name
     * unchanged when its first two letters are both capitals.
     */
    public Long getkOrderMtId() {
        return kOrderMtId;
    }

    public void setkOrderMtId(Long kOrderMtId) {
        this.kOrderMtId = kOrderMtId;
    }
}
