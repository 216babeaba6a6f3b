/*
 * Describes one row of the transfer list export: EasyExcel turns each field marked ExcelProperty
 * into a column headed by its text, while id and curId carry ExcelIgnore and never reach the
 * sheet. No column index is set, so columns follow the field order in the class. Status, type and
 * time values are held as ready-made strings, so whoever fills a row must turn codes and dates
 * into text first.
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
 * @Description : transfer 转账下载 实体
 */
@ApiModel(value = "transfer 转账下载 导出", description = "转账列表")
@Data
public class TransferExcelVO implements Serializable {

    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;

    @ExcelIgnore
    private Long curId;

    @ApiModelProperty(value = "渠道")
    @ExcelProperty(value = "渠道")
    private String channelName;

    @ApiModelProperty(value = "商家名称")
    @ExcelProperty(value = "商家名称")
    private String merchantName;

    @ApiModelProperty(value = "店铺名称")
    @ExcelProperty(value = "店铺名称")
    private String storeName;

    @ApiModelProperty(value = "业务类型")
    @ExcelProperty(value = "业务类型")
    private String businessTypeStr;


    @ApiModelProperty(value = "业务单号")
    @ExcelProperty(value = "业务单号")
    private String businessNo;


    /**
     * Unlike the string fields around it, amount stays a BigDecimal, so EasyExcel writes it as a
     * numeric cell.
     */
    @ApiModelProperty(value = "金额")
    @ExcelProperty(value = "金额")
    private BigDecimal amount;

    /**
     * The header spells out codes 1 for private and 2 for corporate, but the field is a String, so
     * the filler decides whether it holds the code or a label.
     */
    @ApiModelProperty(value = "收款方账号类型")
    @ExcelProperty(value = "收款方账号类型:1-对私,2-对公")
    private String collectionAccountTypeStr;

    /**
     * The header names only code 1, Alipay.
     */
    @ApiModelProperty(value = "收款账户类型")
    @ExcelProperty(value = "收款账户类型:1-支付宝")
    private String collectionTypeStr;

    @ApiModelProperty(value = "收款人(账户名称)")
    @ExcelProperty(value = "收款人(账户名称)")
    private String collectionPayee;

    @ApiModelProperty(value = "收款账号")
    @ExcelProperty(value = "收款账号")
    private String collectionAccount;

    @ApiModelProperty(value = "收款机构名称")
    @ExcelProperty(value = "收款机构名称")
    private String collectionOrgName;

    @ApiModelProperty(value = "业务描述")
    @ExcelProperty(value = "业务描述")
    private String businessDescription;

    @ApiModelProperty(value = "申请时间")
    @ExcelProperty(value = "申请时间")
    private String createTime;


    @ApiModelProperty(value = "状态")
    @ExcelProperty(value = "状态")
    private String statusStr;

    @ApiModelProperty(value = "审核人")
    @ExcelProperty(value = "审核人")
    private String auditUsername;

    @ApiModelProperty(value = "审核时间")
    @ExcelProperty(value = "审核时间")
    private String auditTime;

    @ApiModelProperty(value = "审核备注")
    @ExcelProperty(value = "审核备注")
    private String auditRemarks;

    @ApiModelProperty(value = "转账时间")
    @ExcelProperty(value = "转账时间")
    private String transferTime;

    @ApiModelProperty(value = "转账流水号")
    @ExcelProperty(value = "转账流水号")
    private String transferNo;

}
