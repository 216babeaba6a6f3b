/*
 * Holds one channel bill row for spreadsheet export. EasyExcel writes each field carrying
 * ExcelProperty under the Chinese header given there, and Lombok generates the getters and setters
 * it reads through. The fields mirror ChannelErpBillVO except billDate, which is a String here and
 * a Date there, so copying between the two needs the date formatted by hand. The remaining fields
 * carry ids, cost and the check result and have no header name set.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 渠道账单实体类Excel导出
 */
@Getter
@Setter
@ApiModel(value="ChannelErpBill对象", description="渠道账单表")
public class ChannelErpBillExcelVO implements Serializable {

    /**
     * Fixed value keeps the serialized form stable when the field list changes.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    private Long curId;

    @ApiModelProperty(value = "订单标识")
    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    @ApiModelProperty(value = "单据类型")
    @ExcelProperty(value = "单据类型")
    private String billType;

    @ApiModelProperty(value = "中台订单号")
    @ExcelProperty(value = "中台订单号")
    private String orderCode;

    @ApiModelProperty(value = "销售单位")
    @ExcelProperty(value = "销售单位")
    private String soldOrgName;

    @ApiModelProperty(value = "商品编码")
    @ExcelProperty(value = "商品编码")
    private String soldGoodCode;

    @ApiModelProperty(value = "商品名称")
    @ExcelProperty(value = "商品名称")
    private String soldGoodName;

    @ApiModelProperty(value = "出库订单号")
    @ExcelProperty(value = "出库订单号")
    private String outOfStockOrderNo;

    @ApiModelProperty(value = "原始订单号")
    @ExcelProperty(value = "原始订单号")
    private String originalOrderNo;

    @ApiModelProperty(value = "商品售出数量")
    @ExcelProperty(value = "商品售出数量")
    private String soldNum;

    @ApiModelProperty(value = "销售出库金额/销售退回金额")
    @ExcelProperty(value = "销售出库金额/销售退回金额")
    private BigDecimal billAmount;

    @ApiModelProperty(value = "主键")
    private Long erpMtId;

    @ApiModelProperty(value = "成本金额")
    private BigDecimal costAmount;

    /**
     * Kept as text, unlike the Date in ChannelErpBillVO, so it holds the period exactly as the
     * caller formatted it.
     */
    @ApiModelProperty(value = "账期")
    private String billDate;

    /**
     * Primitive int, so a row built without setting it reads 0, the pending-check code in the
     * description; 1 to 3 mark agreement, amount mismatch and a one-sided order.
     */
    @ApiModelProperty(value = "核对状态:0-待核对,1-核对一致,2-金额不符,3-订单单边")
    private int checkStatus;

    @ApiModelProperty(value = "核对时间")
    private Date checkTime;

    @ApiModelProperty(value = "核对一致时间")
    private Date checkAgreementTime;

    @ApiModelProperty(value = "备注")
    private String remark;

}
