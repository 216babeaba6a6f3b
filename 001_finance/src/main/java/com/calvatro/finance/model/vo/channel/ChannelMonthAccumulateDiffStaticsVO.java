/*
 * Holds the same monthly accumulated-difference statistics as typed values for JSON responses:
 * channel and store identity, the billing period as a Date, and each ERP/collection amount pair as
 * BigDecimal. Its amount fields match by name the Str-suffixed String fields of
 * ChannelMonthAccumulateDiffStaticsExcelVO. That class lacks the channel code, store id and store
 * code held here. Everything is plain get/set state with no validation or defaults, so unset
 * amounts stay null and must be handled before any arithmetic.
 */
package com.calvatro.finance.model.vo.channel;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Inherits from BaseVO, so any fields declared there also belong to each instance and appear in
 * its serialized form.
 */
public class ChannelMonthAccumulateDiffStaticsVO extends BaseVO {

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    /**
     * Jackson writes and reads this Date with the given pattern in GMT+8, regardless of the
     * server's default zone. For example, the instant 16:00:00 UTC is rendered as 00:00:00 of the
     * following day. The time part is emitted for every non-null value even though the field marks
     * a month.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date billMonth;

    /**
     * BigDecimal keeps amounts as exact decimals. When checking for zero, compare with compareTo
     * rather than equals, because equals treats 0 and 0.00 as different values.
     */
    private BigDecimal currPeriodMonthEndErpAmt;

    private BigDecimal currPeriodMonthEndActualAmt;

    private BigDecimal relateOtherPeriodErpAmt;

    private BigDecimal relateOtherPeriodActualAmt;

    private BigDecimal residueAmountDiffErpAmt;

    private BigDecimal residueAmountDiffActualAmt;

    /**
     * These are single-value amounts for the one-sided residues. In the Excel row they have no
     * paired group header.
     */
    private BigDecimal residueAmountUnilateralErpAmt;

    private BigDecimal residueAmountUnilateralActualAmt;

    /**
     * These are the residue totals. The class does not derive them from the other amounts, so any
     * relation between them holds only if the code that sets them keeps it.
     */
    private BigDecimal residueDiffErpAmt;

    private BigDecimal residueDiffActualAmt;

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

    public BigDecimal getCurrPeriodMonthEndErpAmt() {
        return currPeriodMonthEndErpAmt;
    }

    public void setCurrPeriodMonthEndErpAmt(BigDecimal currPeriodMonthEndErpAmt) {
        this.currPeriodMonthEndErpAmt = currPeriodMonthEndErpAmt;
    }

    public BigDecimal getCurrPeriodMonthEndActualAmt() {
        return currPeriodMonthEndActualAmt;
    }

    public void setCurrPeriodMonthEndActualAmt(BigDecimal currPeriodMonthEndActualAmt) {
        this.currPeriodMonthEndActualAmt = currPeriodMonthEndActualAmt;
    }

    public BigDecimal getRelateOtherPeriodErpAmt() {
        return relateOtherPeriodErpAmt;
    }

    public void setRelateOtherPeriodErpAmt(BigDecimal relateOtherPeriodErpAmt) {
        this.relateOtherPeriodErpAmt = relateOtherPeriodErpAmt;
    }

    public BigDecimal getRelateOtherPeriodActualAmt() {
        return relateOtherPeriodActualAmt;
    }

    public void setRelateOtherPeriodActualAmt(BigDecimal relateOtherPeriodActualAmt) {
        this.relateOtherPeriodActualAmt = relateOtherPeriodActualAmt;
    }

    public BigDecimal getResidueAmountDiffErpAmt() {
        return residueAmountDiffErpAmt;
    }

    public void setResidueAmountDiffErpAmt(BigDecimal residueAmountDiffErpAmt) {
        this.residueAmountDiffErpAmt = residueAmountDiffErpAmt;
    }

    public BigDecimal getResidueAmountDiffActualAmt() {
        return residueAmountDiffActualAmt;
    }

    public void setResidueAmountDiffActualAmt(BigDecimal residueAmountDiffActualAmt) {
        this.residueAmountDiffActualAmt = residueAmountDiffActualAmt;
    }

    public BigDecimal getResidueAmountUnilateralErpAmt() {
        return residueAmountUnilateralErpAmt;
    }

    public void setResidueAmountUnilateralErpAmt(BigDecimal residueAmountUnilateralErpAmt) {
        this.residueAmountUnilateralErpAmt = residueAmountUnilateralErpAmt;
    }

    public BigDecimal getResidueAmountUnilateralActualAmt() {
        return residueAmountUnilateralActualAmt;
    }

    public void setResidueAmountUnilateralActualAmt(BigDecimal residueAmountUnilateralActualAmt) {
        this.residueAmountUnilateralActualAmt = residueAmountUnilateralActualAmt;
    }

    public BigDecimal getResidueDiffErpAmt() {
        return residueDiffErpAmt;
    }

    public void setResidueDiffErpAmt(BigDecimal residueDiffErpAmt) {
        this.residueDiffErpAmt = residueDiffErpAmt;
    }

    public BigDecimal getResidueDiffActualAmt() {
        return residueDiffActualAmt;
    }

    public void setResidueDiffActualAmt(BigDecimal residueDiffActualAmt) {
        this.residueDiffActualAmt = residueDiffActualAmt;
    }
}
