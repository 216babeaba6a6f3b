/*
 * Describes one row of a spreadsheet export of settlement bill detail lines. EasyExcel turns each
 * annotated field into a column headed by its label and reads values through the Lombok-generated
 * getters. Dates, bill type and mark status arrive already rendered as text, so whoever fills the
 * row must format them first. With no index given, columns follow field declaration order.
 */
package com.calvatro.finance.model.vo.novo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.converters.longconverter.LongStringConverter;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * Every column is 20 characters wide, and header cells get a solid fill in palette colour 40 as
 * given.
 */
@ColumnWidth(20)
@HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
@Getter
@Setter
public class NovoSettlementBillDetailExcelVO {

    /**
     * Skipped on write, so the row can keep its key without showing it.
     */
    @ExcelIgnore
    private Long id;
    @ExcelProperty("账单月份")
    private String billMonthStr;
    @ExcelProperty("示例药店订单号")
    private String hysOrderCode;
    @ExcelProperty("出库订单号")
    private String outOfStockOrderNo;
    @ExcelProperty("外部订单号")
    private String outOrderCode;
    @ExcelProperty("店铺")
    private String storeName;

    @ExcelProperty("单据类型")
    private String billTypeStr;

    @ExcelProperty("下单时间")
    private String orderCreateTimeStr;

    @ExcelProperty("出/入库时间")
    private String saleOutTimeStr;

    /**
     * Written as text through LongStringConverter, so long IDs are not shown in scientific
     * notation or rounded past the spreadsheet's numeric precision.
     */
    @ExcelProperty(value = "店铺商品ID", converter = LongStringConverter.class)
    private Long storeMpId;

    @ExcelProperty("商品名称")
    private String storeMpName;

    @ExcelProperty("数量")
    private Integer num;

    @ExcelProperty("商品单价")
    private BigDecimal price;
    /**
     * 销售总额
     */
    @ExcelProperty("销售总额")
    private BigDecimal saleTotalAmount;

    /**
     * 商品结算金额
     */
    @ExcelProperty("商品结算金额")
    private BigDecimal productSettlementFee;

    @ExcelProperty("物流单号")
    private String waybill;

    @ExcelProperty("物流公司")
    private String logisticsCompany;

    @ExcelProperty("销往省份")
    private String province;

    /**
     * 物流费
     */
    @ExcelProperty("物流费用")
    private BigDecimal logisticsFee;

    /**
     * 包装费
     */
    @ExcelProperty("打包费")
    private BigDecimal packageFee;

    @ExcelProperty("标记")
    private String markStatusStr;

    @ExcelProperty("备注")
    private String markRemarks;


}
