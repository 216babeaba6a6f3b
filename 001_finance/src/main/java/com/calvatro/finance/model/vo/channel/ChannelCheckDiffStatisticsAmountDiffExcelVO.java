/*
 * Describes one summary row of the amount-mismatch export, grouped by difference reason with a
 * count and the same amount columns as the per-order detail sheet. Because of
 * @ExcelIgnoreUnannotated, only fields carrying @ExcelProperty become columns.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * 渠道核对差异统计 - 导出/导入使用对象
 * </p>
 *
 */
@Data
@ExcelIgnoreUnannotated
public class ChannelCheckDiffStatisticsAmountDiffExcelVO implements Serializable {

	@ExcelIgnore
	private Long id;

	/**
	 * diffCode and diffRemark head each group, and diffNumber fills the 数量 (count) column beside
	 * them.
	 */
	@ExcelProperty(value = "差异原因编码")
	private String diffCode;
	@ExcelProperty(value = "差异原因")
	private String diffRemark;
	@ExcelProperty(value = "数量")
	private Integer diffNumber;

	@ExcelProperty("ERP销售出库①")
	private BigDecimal erpSaleAmount;
	@ExcelProperty("ERP销售退回②")
	private BigDecimal erpRefundAmount;
	@ExcelProperty("ERP应结算金额③=①+②")
	private BigDecimal erpSettlementAmount;

	@ExcelProperty("顾客付款回款④")
	private BigDecimal actualCustomAmount;
	@ExcelProperty("保险理赔回款⑤")
	private BigDecimal actualInsuranceAmount;
	@ExcelProperty("回款合计⑥=④+⑤")
	private BigDecimal actualTotalAmount;

	/**
	 * Per the header, ③ 80 against ⑥ 70 gives ⑦ 10.
	 */
	@ExcelProperty("ERP回款核对差额⑦=③-⑥")
	private BigDecimal diffErpActualAmount;  // ERP回款核对 差额
}
