/*
 * Holds one row of summed amounts labelled with a channel, a store and a check status. It carries
 * ERP sale, refund and settlement totals; actual custom, insurance and overall totals; import and
 * freight totals; and one ERP-versus-actual difference total. It has no base class and no logic,
 * so the caller fills every total and none is computed from the others.
 */
package com.calvatro.finance.model.po.channel;

import java.math.BigDecimal;

public class ChannelSnapshotAmountSum {

    private String channelCode;

    /**
     * Only storeId and storeName identify the store here; there is no store code, unlike in the
     * bill classes.
     */
    private Long storeId;

    private String storeName;

    /**
     * 核对状态:0-待核对,1-核对一致,2-金额不符,3-订单单边
     */
    private Integer checkStatus;

    /**
     * All totals are BigDecimal and start as null, not zero, so adding them without a null check
     * throws NullPointerException.
     */
    private BigDecimal erpSaleAmountTotal;

    private BigDecimal erpRefundAmountTotal;

    private BigDecimal erpSettlementAmountTotal;

    private BigDecimal actualCustomAmountTotal;

    private BigDecimal actualInsuranceAmountTotal;

    private BigDecimal actualTotalAmountTotal;

    private BigDecimal importTotalAmountTotal;

    private BigDecimal freightTotalAmountTotal;

    private BigDecimal diffErpActualAmountTotal;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * A boxed Integer, so a row can carry null where ChannelErpBillPO would hold 0; code that
     * groups or filters by status must handle null before unboxing.
     */
    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public BigDecimal getErpSaleAmountTotal() {
        return erpSaleAmountTotal;
    }

    public void setErpSaleAmountTotal(BigDecimal erpSaleAmountTotal) {
        this.erpSaleAmountTotal = erpSaleAmountTotal;
    }

    public BigDecimal getErpRefundAmountTotal() {
        return erpRefundAmountTotal;
    }

    public void setErpRefundAmountTotal(BigDecimal erpRefundAmountTotal) {
        this.erpRefundAmountTotal = erpRefundAmountTotal;
    }

    public BigDecimal getErpSettlementAmountTotal() {
        return erpSettlementAmountTotal;
    }

    public void setErpSettlementAmountTotal(BigDecimal erpSettlementAmountTotal) {
        this.erpSettlementAmountTotal = erpSettlementAmountTotal;
    }

    public BigDecimal getActualCustomAmountTotal() {
        return actualCustomAmountTotal;
    }

    public void setActualCustomAmountTotal(BigDecimal actualCustomAmountTotal) {
        this.actualCustomAmountTotal = actualCustomAmountTotal;
    }

    public BigDecimal getActualInsuranceAmountTotal() {
        return actualInsuranceAmountTotal;
    }

    public void setActualInsuranceAmountTotal(BigDecimal actualInsuranceAmountTotal) {
        this.actualInsuranceAmountTotal = actualInsuranceAmountTotal;
    }

    public BigDecimal getActualTotalAmountTotal() {
        return actualTotalAmountTotal;
    }

    public void setActualTotalAmountTotal(BigDecimal actualTotalAmountTotal) {
        this.actualTotalAmountTotal = actualTotalAmountTotal;
    }


    /**
     * Stored as given, so it need not equal the ERP settlement total minus the actual total; a
     * caller that changes either total must update this one too.
     */
    public BigDecimal getDiffErpActualAmountTotal() {
        return diffErpActualAmountTotal;
    }

    public void setDiffErpActualAmountTotal(BigDecimal diffErpActualAmountTotal) {
        this.diffErpActualAmountTotal = diffErpActualAmountTotal;
    }

    public BigDecimal getImportTotalAmountTotal() {
        return importTotalAmountTotal;
    }

    public void setImportTotalAmountTotal(BigDecimal importTotalAmountTotal) {
        this.importTotalAmountTotal = importTotalAmountTotal;
    }

    public BigDecimal getFreightTotalAmountTotal() {
        return freightTotalAmountTotal;
    }

    public void setFreightTotalAmountTotal(BigDecimal freightTotalAmountTotal) {
        this.freightTotalAmountTotal = freightTotalAmountTotal;
    }
}
