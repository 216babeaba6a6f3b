/*
 * Carries channel difference statistics as plain Lombok fields. @ExcelIgnoreUnannotated is set
 * while no field has @ExcelProperty, so EasyExcel would map no columns from this class.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@ExcelIgnoreUnannotated
public class ChannelCheckDiffStatisticsDTO {

	private Long id;
	private String channelCode;
	private String channelName;
	private Date billMonth;

	/**
	 * The bill-month bounds are held as strings, separate from the Date-typed billMonth above.
	 */
	private String billMonthStart;
	private String billMonthEnd;

	private Integer checkStatus;

	private String diffCode;
	private String diffRemark;
	private Integer diffNumber;

	private BigDecimal erpSaleAmount;
	private BigDecimal erpRefundAmount;
	private BigDecimal erpSettlementAmount;

	private BigDecimal actualCustomAmount;
	private BigDecimal actualInsuranceAmount;
	private BigDecimal actualTotalAmount;

	private BigDecimal diffErpActualAmount;  // ERP回款核对 差额

	private String remark;   // 备注

}
