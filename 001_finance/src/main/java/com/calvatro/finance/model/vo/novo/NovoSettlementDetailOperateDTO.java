/*
 * Holds the values for one operation on a settlement detail record: its id and code, a mark status
 * with remarks, three fee amounts and a bill month. The three fee fields start at zero, and each
 * fee setter rounds the value it receives to two decimal places, so a fee getter returns either
 * zero or a cent-scaled amount. Jackson writes and reads the bill month as a yyyy-MM-dd date in
 * GMT+8.
 */
package com.calvatro.finance.model.vo.novo;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

@ExcelIgnoreUnannotated
public class NovoSettlementDetailOperateDTO {
    private Long settlementDetailId;
    private String settlementCode;
    private Integer markStatus;
    private String markRemarks;
    /**
     * Because of the zero defaults, a fee that no setter touches reads back as 0, not null.
     */
    private BigDecimal logisticsFee = BigDecimal.ZERO;
    private BigDecimal packageFee = BigDecimal.ZERO;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billMonth;
    private BigDecimal productSettlementFee = BigDecimal.ZERO;

    public Long getSettlementDetailId() {
        return settlementDetailId;
    }

    public void setSettlementDetailId(Long settlementDetailId) {
        this.settlementDetailId = settlementDetailId;
    }

    public Integer getMarkStatus() {
        return markStatus;
    }

    public void setMarkStatus(Integer markStatus) {
        this.markStatus = markStatus;
    }

    public String getMarkRemarks() {
        return markRemarks;
    }

    public void setMarkRemarks(String markRemarks) {
        this.markRemarks = markRemarks;
    }

    public BigDecimal getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(BigDecimal logisticsFee) {
        // Rounds HALF_UP to two places, so 12.345 is stored as 12.35 and 12.344 as 12.34; a null
        // argument throws NullPointerException instead of keeping the zero default.
        this.logisticsFee = logisticsFee.setScale(2, RoundingMode.HALF_UP);
    }

    public BigDecimal getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(BigDecimal packageFee) {
        this.packageFee = packageFee.setScale(2,RoundingMode.HALF_UP);
    }

    public BigDecimal getProductSettlementFee() {
        return productSettlementFee;
    }

    public void setProductSettlementFee(BigDecimal productSettlementFee) {
        this.productSettlementFee = productSettlementFee.setScale(2, RoundingMode.HALF_UP);
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }
}
