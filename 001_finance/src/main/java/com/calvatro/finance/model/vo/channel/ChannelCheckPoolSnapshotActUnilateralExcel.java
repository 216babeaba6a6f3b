/*
 * Describes one row of the actual-collection unilateral difference export, where each
 * @ExcelProperty field becomes a column under that header.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description 渠道核对池 实际回款单边差异 导出
 */
@Setter
@Getter
public class ChannelCheckPoolSnapshotActUnilateralExcel implements Serializable {

    /**
     * This class has no ignored fields, so every declared field is written as a column. Amounts
     * stay BigDecimal, while the platform and period stay preformatted strings.
     */
    @ExcelProperty("接入平台")
    private String accessPlatformStr;
    @ExcelProperty("订单号")
    private String orderCode;
    @ExcelProperty("外部订单号")
    private String outOrderCode;
    @ExcelProperty("支付流水号")
    private String payOrderNo;
    @ExcelProperty("账期")
    private String billMonthStr;
    @ExcelProperty("顾客回款")
    private BigDecimal actualCustomAmount;
    @ExcelProperty("保险理赔")
    private BigDecimal actualInsuranceAmount;
    @ExcelProperty("回款合计")
    private BigDecimal actualTotalAmount;
    @ExcelProperty("交易渠道")
    private String payChannel;
    @ExcelProperty("商户号")
    private String merchantAccountNo;
}
