/*
 * Holds one exported row per ERP-only difference record. The row has the channel, order
 * identifiers, bill period and ERP amounts, but no received-payment columns. Fields marked
 * @ExcelProperty become sheet columns, @ExcelIgnore ones are dropped, and Lombok @Data provides
 * the accessors.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 渠道核对池
 *
 */
@Data
@ApiModel(value = "ChannelCheckPool ERP单边差异 导出对象", description = "渠道核对池")
public class ChannelCheckDiffStatisticsErpUnilateralExcelDetailVO implements Serializable {
	@ApiModelProperty(value = "主键")
	@ExcelIgnore
	private Long id;

	/**
	 * Excluded from the sheet together with id.
	 */
	@ExcelIgnore
	private Long curId;
	@ApiModelProperty("渠道")
	@ExcelProperty("渠道")
	private String channelName;
	@ApiModelProperty("订单标识")
	@ExcelProperty("订单标识")
	private String orderFlag;
	@ApiModelProperty("出库订单号")
	@ExcelProperty("出库订单号")
	private String outOfStockOrderNo;
	@ApiModelProperty("订单号（原）")
	@ExcelProperty("订单号（原）")
	private String originalOrderNo;
	/**
	 * Written as a sheet column but, unlike the fields around it, absent from the API
	 * documentation.
	 */
	@ExcelProperty("外部订单号")
	private String outOrderCode;
	@ApiModelProperty("账期")
	@ExcelProperty("账期")
	private String billMonthStr;

	@ApiModelProperty("ERP销售出库")
	@ExcelProperty("ERP销售出库")
	private BigDecimal erpSaleAmount;
	/**
	 * This header leaves out the ③=①+② formula used in the amount-mismatch detail export.
	 */
	@ApiModelProperty("ERP应结算金额")
	@ExcelProperty("ERP应结算金额")
	private BigDecimal erpSettlementAmount;
	@ApiModelProperty("差异原因")
	@ExcelProperty("差异原因")
	private String diffRemark;
	@ApiModelProperty("处理状态")
	@ExcelProperty("处理状态")
	private String manualProcessingStatusStr;
	@ApiModelProperty("备注")
	@ExcelProperty("备注")
	private String manualProcessingRemark;
}
