/*
 * Holds one grouped row from a channel check-pool query: the bill month, the manual-processing and
 * check status codes, and the summed ERP settlement and actual totals for that row. It does no
 * grouping or summing itself and simply carries what the query returns.
 */
package com.calvatro.finance.model.dto.channel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 渠道检查池 分组后 erp  实际  金额 之和
 * </p>
 */
public class ChannelCheckPoolSumAmountGroupDTO {


    /**
     * 账期
     */
    private Date billMonth;

    /**
     * 人工处理进度状态 5. 初始化 6. 处理中 7. 已结束
     *
     */
    private Integer manualProcessingStatus;


    /**
     * 对账状态 0-未对账，1-已对账，2-对账未通过 ，3 - 对账通过 ，4 - 已生成业务单据
     *
     */
    private Integer checkStatus;

    /**
     * Group total of ERP settlement amounts; for example, two rows of 100.00 and 50.50 in one
     * group give 150.50.
     */
    private BigDecimal erpSettlementAmountSum;
    /**
     * Compare it with erpSettlementAmountSum for the same row; either may be null if its summed
     * column held only nulls.
     */
    private BigDecimal actualTotalAmountSum;

    public Date getBillMonth() {
        return billMonth;
    }

    /**
     * Date is mutable and the reference is stored as given, so changing the passed object later
     * also changes this row's bill month.
     */
    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public BigDecimal getErpSettlementAmountSum() {
        return erpSettlementAmountSum;
    }

    public void setErpSettlementAmountSum(BigDecimal erpSettlementAmountSum) {
        this.erpSettlementAmountSum = erpSettlementAmountSum;
    }

    public BigDecimal getActualTotalAmountSum() {
        return actualTotalAmountSum;
    }

    public void setActualTotalAmountSum(BigDecimal actualTotalAmountSum) {
        this.actualTotalAmountSum = actualTotalAmountSum;
    }

}
