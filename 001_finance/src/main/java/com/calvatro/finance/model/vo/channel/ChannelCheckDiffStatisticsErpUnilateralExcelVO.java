/*
 * Describes one summary row of the ERP-only export, grouped by difference reason with a count and
 * ERP amounts. @ExcelIgnoreUnannotated keeps only @ExcelProperty fields as columns.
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
public class ChannelCheckDiffStatisticsErpUnilateralExcelVO implements Serializable {

	@ExcelIgnore
	private Long id;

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
	/**
	 * The header keeps the ③=①+② formula, so ① 100 and ② -20 read as ③ 80.
	 */
	@ExcelProperty("ERP应结算金额③=①+②")
	private BigDecimal erpSettlementAmount;

}
