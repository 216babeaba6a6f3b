/*
 * Holds one merged bookkeeping line. It has a mergeKey, the flow ids as text, a business type code
 * and text, income, pay and total amounts, a bill month and bill date, channel, store and
 * payment-type fields, and a remark. It extends BaseVO and only stores what it is given; it does
 * no merging or summing itself.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class ChannelBookkeepingOrderMergeVO extends BaseVO {
    /**
     * payFlowIds and importFlowIds are single Strings, not lists. This class defines no format for
     * them, so code that reads them must follow whatever format the writer chose.
     */
    private String payFlowIds;
    private String outOrderCode;
    /**
     * mergeKey is set directly; this class does not build it from the other fields.
     */
    private String mergeKey;
    private Integer businessTypeEnum;
    private String businessType;
    /**
     * incomeAmount, payAmount and totalAmount are three stored values, and totalAmount is not
     * recomputed when the other two change.
     */
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    private BigDecimal totalAmount;
    /**
     * billMonth and billDate are both full Date values, and nothing here cuts billMonth back to
     * the start of a month. Any month-only meaning depends on the caller setting it that way.
     */
    private Date billMonth;
    private Date billDate;
    private String channelCode;
    private String channelName;
    /**
     * Store and channel identity are repeated here as plain values, not as a reference to another
     * object.
     */
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * channelPaymentType and channelPaymentTypeName are a code and its label. Like the other
     * code-and-text pairs in these classes, they are set independently.
     */
    private Integer channelPaymentType;
    private String channelPaymentTypeName;
    private String remark;
    private String importFlowIds;

    public String getPayFlowIds() {
        return payFlowIds;
    }

    public void setPayFlowIds(String payFlowIds) {
        this.payFlowIds = payFlowIds;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getMergeKey() {
        return mergeKey;
    }

    public void setMergeKey(String mergeKey) {
        this.mergeKey = mergeKey;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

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

    public Integer getChannelPaymentType() {
        return channelPaymentType;
    }

    public void setChannelPaymentType(Integer channelPaymentType) {
        this.channelPaymentType = channelPaymentType;
    }

    public String getChannelPaymentTypeName() {
        return channelPaymentTypeName;
    }

    public void setChannelPaymentTypeName(String channelPaymentTypeName) {
        this.channelPaymentTypeName = channelPaymentTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImportFlowIds() {
        return importFlowIds;
    }

    public void setImportFlowIds(String importFlowIds) {
        this.importFlowIds = importFlowIds;
    }
}
