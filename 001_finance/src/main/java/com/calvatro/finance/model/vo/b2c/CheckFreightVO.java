/*
 * Mutable holder for one freight amount with its merge id, erpKOrdermtId, bill month, platform,
 * store and order references; the accessors store and return values unchanged.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class CheckFreightVO extends BaseVO {
    /**
     * BigDecimal keeps scale, so 12.5 and 12.50 are stored as given and are unequal under equals.
     */
    private BigDecimal freightAmount;
    /**
     * Both ids are boxed Longs that read null until set; unboxing either one while it is null
     * throws NullPointerException.
     */
    private Long mergeId;
    private Long erpKOrdermtId;
    /**
     * Holds a full Date instant; the class does not normalize it to a month.
     */
    private Date billMonth;
    private String platformCode;
    private Long storeId;
    /**
     * orderCode and outOrderCode are separate references, and neither is filled from the other.
     */
    private String orderCode;
    private String outOrderCode;

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public Long getMergeId() {
        return mergeId;
    }

    public void setMergeId(Long mergeId) {
        this.mergeId = mergeId;
    }

    public Long getErpKOrdermtId() {
        return erpKOrdermtId;
    }

    public void setErpKOrdermtId(Long erpKOrdermtId) {
        this.erpKOrdermtId = erpKOrdermtId;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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
}
