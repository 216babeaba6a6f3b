/*
 * Holds one exported spreadsheet row per order whose ERP settlement and received payment amounts
 * differ. EasyExcel writes each @ExcelProperty field as a column under its header, Swagger
 * documents the same fields for the API, and Lombok @Data supplies the accessors both rely on. The
 * class only carries values: the header formulas describe how the amounts relate, but keeping them
 * consistent is up to whoever sets the fields.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@ApiModel(value = "ChannelCheckPool 金额不符 导出对象", description = "渠道核对池")
public class ChannelCheckDiffStatisticsAmountDiffExcelDetailVO implements Serializable {
	@ApiModelProperty(value = "主键")
	@ExcelIgnore
	private Long id;

	/**
	 * Kept out of the sheet like id, and it carries no header or API description.
	 */
	@ExcelIgnore
	private Long curId;

	@ApiModelProperty("渠道")
	@ExcelProperty("渠道")
	private String channelName;
	@ApiModelProperty("订单号")
	@ExcelProperty("订单号")
	private String orderCode;
	@ApiModelProperty("出库订单号")
	@ExcelProperty("出库订单号")
	private String outOfStockOrderNo;
	@ApiModelProperty("订单标识")
	@ExcelProperty("订单标识")
	private String orderFlag;
	@ApiModelProperty("账期")
	@ExcelProperty("账期")
	private String billMonthStr;

	@ApiModelProperty("ERP销售出库①")
	@ExcelProperty("ERP销售出库①")
	private BigDecimal erpSaleAmount;
	@ApiModelProperty("ERP销售退回②")
	@ExcelProperty("ERP销售退回②")
	private BigDecimal erpRefundAmount;
	/**
	 * Per the header, ① 100 and ② -20 give ③ 80; nothing in this class enforces that sum.
	 */
	@ApiModelProperty("ERP应结算金额③=①+②")
	@ExcelProperty("ERP应结算金额③=①+②")
	private BigDecimal erpSettlementAmount;

	@ApiModelProperty("顾客付款回款④")
	@ExcelProperty("顾客付款回款④")
	private BigDecimal actualCustomAmount;
	@ApiModelProperty("保险理赔回款⑤")
	@ExcelProperty("保险理赔回款⑤")
	private BigDecimal actualInsuranceAmount;
	@ApiModelProperty("回款合计⑥=④+⑤")
	@ExcelProperty("回款合计⑥=④+⑤")
	private BigDecimal actualTotalAmount;

	@ApiModelProperty("erp回款核对差异")
	@ExcelProperty("ERP回款核对差额⑦=③-⑥")
	private BigDecimal diffErpActualAmount;  // ERP回款核对 差额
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
