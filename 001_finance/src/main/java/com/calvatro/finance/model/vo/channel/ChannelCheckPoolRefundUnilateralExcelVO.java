/*
 * Describes one exported row of the unilateral collection-difference sheet in the channel check
 * pool. Each field annotated with @ExcelProperty becomes a column headed by its label, and
 * @ApiModelProperty gives the same labels to Swagger. The columns cover the access platform,
 * order, external order and payment serial numbers, the bill period, the customer, insurer and
 * total collection amounts, the trade channel, the merchant number and the manual processing
 * status and remark. No index is set on any column, so placement follows EasyExcel's default field
 * ordering.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * ChannelCheckPool 回款单边差异 导出对象
 * </p>
 */
@Setter
@Getter
@ApiModel(value = "ChannelCheckPool 回款单边差异 导出对象", description = "渠道核对池")
public class ChannelCheckPoolRefundUnilateralExcelVO implements Serializable {

    @ApiModelProperty("主键")
    @ExcelIgnore
    private Long id;
    /**
     * Excluded from the sheet like id, and carries no Swagger label.
     */
    @ExcelIgnore
    private Long curId;

    /**
     * 接入平台
     */
    @ApiModelProperty("接入平台")
    @ExcelProperty(value = "接入平台")
    private String accessPlatformStr;

    /**
     * 订单号
     */
    @ApiModelProperty("订单号")
    @ExcelProperty(value = "订单号")
    private String orderCode;
    /**
     * 外部订单号
     */
    @ApiModelProperty("外部订单号")
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;
    /**
     * 支付流水号
     */
    @ApiModelProperty("支付流水号")
    @ExcelProperty(value = "支付流水号")
    private String payOrderNo;

    /**
     * 账期
     */
    @ApiModelProperty("账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;

    /**
     * 顾客回款
     */
    @ApiModelProperty("顾客回款")
    @ExcelProperty(value = "顾客回款")
    private BigDecimal actualCustomAmount;

    /**
     * 保司回款
     */
    @ApiModelProperty("保司回款")
    @ExcelProperty(value = "保司回款")
    private BigDecimal actualInsuranceAmount;

    /**
     * 回款合计
     */
    @ApiModelProperty("回款合计")
    @ExcelProperty(value = "回款合计")
    private BigDecimal actualTotalAmount;
    /**
     * 交易渠道
     */
    @ApiModelProperty("交易渠道")
    @ExcelProperty(value = "交易渠道")
    private String payChannel;
    /**
     * 商户号
     */
    @ApiModelProperty("商户号")
    @ExcelProperty(value = "商户号")
    private String merchantAccountNo;
    /**
     * 处理状态
     */
    @ApiModelProperty("处理状态")
    @ExcelProperty(value = "处理状态")
    private String manualProcessingStatusStr;
    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @ExcelProperty(value = "备注")
    private String manualProcessingRemark;
}
