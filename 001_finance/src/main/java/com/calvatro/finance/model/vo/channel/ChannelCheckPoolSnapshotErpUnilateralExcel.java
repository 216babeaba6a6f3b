/*
 * Row model for exporting rows that exist on the ERP side only. It carries the order identifiers,
 * billing period, outbound date and the three ERP amounts, with no payment or difference columns,
 * and EasyExcel writes it from instances the caller fills through the setters.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

@ExcelIgnoreUnannotated
public class ChannelCheckPoolSnapshotErpUnilateralExcel implements Serializable {

    /**
     * Columns follow field order, so the order flag comes before the outbound and original order
     * numbers. In the other two exports, the order codes come first.
     */
    @ExcelProperty(value = "渠道")
    private String channelName;

    /**
     * 门店
     */
    @ApiModelProperty(value = "店铺")
    @ExcelProperty(value = "店铺")
    private String storeName;

    /**
     * 订单标识
     */
    @ExcelProperty(value = "订单标识")
    private String orderFlag;


    /**
     * 出库订单号
     */
    @ExcelProperty(value = "出库订单号")
    private String outOfStockOrderNo;

    /**
     * 订单号(原)
     */
    @ExcelProperty(value = "订单号(原)")
    private String originalOrderNo;

    /**
     * 外部订单号
     */
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;

    /**
     * 账期
     */
    @ExcelProperty(value = "账期")
    private String billMonthStr;

    /**
     * 出库日期
     */
    @ExcelProperty(value = "出库日期")
    private String minSaleOutDate;

    /**
     * erp销售出库
     */
    @ExcelProperty(value = "erp销售出库")
    private BigDecimal erpSaleAmount;

    /**
     * erp销售退回
     */
    @ExcelProperty(value = "erp销售退回")
    private BigDecimal erpRefundAmount;

    /**
     * erp应结算金额
     */
    @ExcelProperty(value = "erp应结算金额")
    private BigDecimal erpSettlementAmount;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    /**
     * Holds the original order number, exported under the header 订单号(原); this row model has no
     * orderCode field.
     */
    public String getOriginalOrderNo() {
        return originalOrderNo;
    }

    public void setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
    }

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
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

    /**
     * Returns the settlement amount as stored. Its header has no formula and none is applied here,
     * so it need not equal sale plus refund unless the caller makes it so.
     */
    public BigDecimal getErpSettlementAmount() {
        return erpSettlementAmount;
    }

    public void setErpSettlementAmount(BigDecimal erpSettlementAmount) {
        this.erpSettlementAmount = erpSettlementAmount;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getMinSaleOutDate() {
        return minSaleOutDate;
    }

    public void setMinSaleOutDate(String minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }
}
