/*
 * Defines a spreadsheet row for the full channel check pool snapshot export. It pairs the ERP
 * outbound, refund and settlement amounts with the customer and insurance payment amounts, their
 * total, the ERP-versus-payment difference and the time the check matched. Lombok generates every
 * getter and setter, and ExcelIgnoreUnannotated limits the columns to fields carrying
 * ExcelProperty.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * channel_check_pool_snapshot
 * </p>
 */
@Getter
@Setter
@ExcelIgnoreUnannotated
public class ChannelCheckPoolSnapshotExcelVO implements Serializable {

	/**
	 * Excluded twice over: it has no ExcelProperty and is also marked ExcelIgnore, so the key
	 * never becomes a column.
	 */
	@ExcelIgnore
    private Long id;

    @ExcelProperty("渠道")
    private String channelName;

    /**
     * 店铺
     */
    @ApiModelProperty(value = "店铺")
    @ExcelProperty("店铺")
    private String storeName;
    
    @ExcelProperty("订单号")
    private String orderCode;
    
    /**
     * 外部订单号
     */
    @ApiModelProperty(value = "外部订单号")
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;
    
    @ExcelProperty("出库订单号")
    private String outOfStockOrderNo;
    
    @ExcelProperty("订单标识")
    private String orderFlag;

    /**
     * 账期
     */
    @ExcelProperty(value = "账期")
    private String billMonthStr;
    
    @ExcelProperty("出库日期")
    private String minSaleOutDate;
    
    /**
     * These headers use lowercase erp, unlike the ERP-only export, so matching column titles in
     * the two files differ in case.
     */
    @ExcelProperty("erp销售出库")
    private BigDecimal erpSaleAmount;
    
    @ExcelProperty("erp销售退回")
    private BigDecimal erpRefundAmount;
    
    @ExcelProperty("erp应结算金额")
    private BigDecimal erpSettlementAmount;
    
    @ExcelProperty("顾客付款回款金额")
    private BigDecimal actualCustomAmount;

    @ExcelProperty("保险理赔回款金额")
    private BigDecimal actualInsuranceAmount;
    
    @ExcelProperty("回款合计金额")
    private BigDecimal actualTotalAmount;
    
    @ExcelProperty("ERP回款核对差异")
    private BigDecimal diffErpActualAmount;
    

    /**
     * 核对一致时间
     */
    @ExcelProperty(value = "核对一致时间")
    private String checkAgreementTimeStr;

}
