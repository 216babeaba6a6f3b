/*
 * Holds one row of channel check pool data for Excel handling. Each row carries the channel, store
 * and order numbers, the bill period and the earliest outbound date. It also carries the ERP sale,
 * refund and settlement amounts, the customer and insurer collection amounts with their total, and
 * the ERP-versus-collection difference. Payment details and the manual processing status and
 * remark complete the row. Amounts are BigDecimal, while dates, periods, platform and status are
 * held as preformatted strings.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

@Setter
@Getter
@ExcelIgnoreUnannotated
public class ChannelCheckPoolExcelDTO {

    /**
     * Row key, kept off any sheet but still reachable through its accessors.
     */
    @ApiModelProperty("主键")
    @ExcelIgnore
    private Long id;
    /**
     * Excluded from sheets in the same way as id.
     */
    @ExcelIgnore
    private Long curId;
    /**
     * 渠道
     */
    private String channelName;
    /**
     * 店铺
     */
    private String storeName;
    /**
     * 主订单号
     */
    private String orderCode;
    /**
     * 外部订单号
     */
    private String outOrderCode;
    /**
     * 出库单号
     */
    private String outOfStockOrderNo;

    /**
     * 订单标识
     */
    private String orderFlag;
    /**
     * 账期
     */
    private String billMonthStr;

    /**
     * 出库日期 Erp实际出库日期 最小的出库日期
     */
    private String minSaleOutDate;
    /**
     * ERP销售出库
     */
    private BigDecimal erpSaleAmount;
    /**
     * ERP销售退回
     */
    private BigDecimal erpRefundAmount;
    /**
     * ERP应结算金额
     */
    private BigDecimal erpSettlementAmount;

    /**
     * 顾客付款回款金额
     */
    private BigDecimal actualCustomAmount;

    /**
     * 保司理赔回款金额
     */
    private BigDecimal actualInsuranceAmount;

    /**
     * 回款合计金额
     */
    private BigDecimal actualTotalAmount;

    /**
     * ERP回款核对差异
     */
    private BigDecimal diffErpActualAmount;

    /**
     * 核对时间
     */
    private String checkAgreementTimeStr;

    /**
     * 接入平台
     */
    private String accessPlatformStr;

    /**
     * 支付单号
     */
    private String payOrderNo;

    /**
     * 交易渠道
     */
    private String payChannel;
    /**
     * 商户号
     */
    private String merchantAccountNo;
    /**
     * 处理状态
     */
    private String manualProcessingStatusStr;
    /**
     * 备注
     */
    private String manualProcessingRemark;
    /**
     * 原始订单号
     */
    private String originalOrderNo;

}
