/*
 * Carries one channel bill line between the service layer and API callers. It links an outbound
 * order detail (curId) and its master record (erpMtId) to channel, store, amounts and
 * reconciliation status. It extends BaseVO, so any fields declared there travel with it. Its
 * ExcelProperty columns match ChannelErpBillExcelVO by name, so a copy between them lines up field
 * for field. The one exception is billDate, which is a Date here and a String there.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 渠道账单实体类
 */
@Getter
@Setter
@ApiModel(value="ChannelErpBill对象", description="渠道账单表")
public class ChannelErpBillVO extends BaseVO implements Serializable {

    /**
     * Fixed value keeps the serialized form stable when the field list changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Key of the outbound detail row. Together with erpMtId, it ties this line to one detail under
     * one master record.
     */
    @ApiModelProperty(value = "出库单详情表主键")
    private Long curId;

    @ApiModelProperty(value = "订单标识")
    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    @ApiModelProperty(value = "单据类型")
    @ExcelProperty(value = "单据类型")
    private String billType;

    @ApiModelProperty(value = "销售渠道")
    private String channelCode;

    @ApiModelProperty(value = "销售渠道名称")
    private String channelName;

    /**
     * Store identity is held three ways, as id, code and display name. Each is set on its own, so
     * nothing here keeps them consistent.
     */
    private Long storeId;

    private String storeCode;

    private String storeName;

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

    /**
     * Quantity is text rather than a number, so sums or comparisons need it parsed first.
     */
    @ApiModelProperty(value = "商品售出数量")
    @ExcelProperty(value = "商品售出数量")
    private String soldNum;

    @ApiModelProperty(value = "销售出库金额/销售退回金额")
    @ExcelProperty(value = "销售出库金额/销售退回金额")
    private BigDecimal billAmount;

    @ApiModelProperty(value = "出库单主表主键")
    private Long erpMtId;

    @ApiModelProperty(value = "成本金额")
    private BigDecimal costAmount;

    /**
     * A Date here, so it must be formatted before it fits the String billDate of the export
     * object.
     */
    @ApiModelProperty(value = "账期")
    private Date billDate;

    /**
     * Primitive int, so an unset status reads 0, which means pending check.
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
