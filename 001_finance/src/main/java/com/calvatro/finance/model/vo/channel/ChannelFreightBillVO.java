/*
 * Holds one freight bill line for a channel: its bill date, freight amount, outside order code and
 * check status, plus a merge key and merge id. The class only stores values, and no field is
 * derived from another.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class ChannelFreightBillVO extends BaseVO {
    /**
     * A String key, also present under the same name in ChannelFreightMergeVO, alongside the
     * numeric mergeId. Nothing here keeps the two in step.
     */
    private String mergeKey;
    private Date billDate;
    /**
     * Null until set, as with every other field here, so a reader must check before doing
     * arithmetic.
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

    public Long getKOrderMtId() {
        return kOrderMtId;
    }

    public void setKOrderMtId(Long kOrderMtId) {
        this.kOrderMtId = kOrderMtId;
    }
}
