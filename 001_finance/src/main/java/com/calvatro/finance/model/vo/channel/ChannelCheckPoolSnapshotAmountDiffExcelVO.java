/*
 * Describes one row of the amount-difference export of the channel check pool. The columns are the
 * channel, store, order, external order and outbound order numbers, the order flag, the bill
 * period and the earliest outbound date. These are followed by the ERP sale, refund and settlement
 * amounts, the customer, insurance and total collection amounts, and the ERP-versus-collection
 * difference. Each @ExcelProperty field becomes a column headed by its label, while
 * @ApiModelProperty appears only on the store and external order number fields.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * ChannelCheckPool 金额差异 导出对象
 * </p>
 */
@Setter
@Getter
public class ChannelCheckPoolSnapshotAmountDiffExcelVO implements Serializable {

    @ExcelIgnore
    private Long id;

    /**
     * 渠道
     */
    @ExcelProperty("渠道")
    private String channelName;

    /**
     * 店铺
     */
    @ApiModelProperty("店铺")
    @ExcelProperty("店铺")
    private String storeName;

    /**
     * 订单号
     */
    @ExcelProperty("订单号")
    private String orderCode;
    /**
     * 外部订单号
     */
    @ApiModelProperty("外部订单号")
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;

    /**
     * 出库订单号
     */
    @ExcelProperty("出库订单号")
    private String outOfStockOrderNo;

    /**
     * 订单标识
     */
    @ExcelProperty("订单标识")
    private String orderFlag;

    /**
     * 账期
     */
    @ExcelProperty("账期")
    private String billMonthStr;
    /**
     * 出库日期
     */
    @ExcelProperty("出库日期")
    private String minSaleOutDate;


    /**
     * ERP销售出库
     */
    @ExcelProperty(value = "erp销售出库")
    private BigDecimal erpSaleAmount;

    /**
     * ERP销售退回
     */
    @ExcelProperty(value = "erp销售退回")
    private BigDecimal erpRefundAmount;

    /**
     * ERP应结算金额
     */
    @ExcelProperty(value = "erp应结算金额")
    private BigDecimal erpSettlementAmount;

    /**
     * 顾客付款回款金额
     */
    @ExcelProperty(value = "顾客付款回款金额")
    private BigDecimal actualCustomAmount;

    /**
     * 保险理赔回款金额
     */
    @ExcelProperty(value = "保险理赔回款金额")
    private BigDecimal actualInsuranceAmount;

    /**
     * 回款合计金额
     */
    @ExcelProperty(value = "回款合计金额")
    private BigDecimal actualTotalAmount;

    /**
     * ERP回款核对差异
     */
    @ExcelProperty(value = "ERP回款核对差异")
    private BigDecimal diffErpActualAmount;
}
