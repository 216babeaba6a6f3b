/*
 * Holds one spreadsheet row of channel reconciliation statistics for a channel, store and billing
 * period, exported through EasyExcel. Lombok @Data generates the accessors, and the Swagger
 * annotations document each field for the API. The id and curId fields stay off the sheet, while
 * each amount column uses a two-level header whose first element names a group shared by an ERP
 * and a payment-received pair.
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
 * <p>
 * ChannelCheckPoolSnapshotStatistics对象
 * </p>
 */
@Data
@ApiModel(value="ChannelCheckPoolSnapshotStatistics导出对象", description="渠道对账统计表")
public class ChannelCheckPoolSnapshotStatisticsExcelVO implements Serializable {

    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;

    /**
     * Has neither a Swagger description nor a column, so it travels only on the object.
     */
    @ExcelIgnore
    private Long curId;

    /**
     * With no explicit index, EasyExcel orders columns by declaration, so channel, store and
     * period come first.
     */
    @ApiModelProperty(value = "渠道")
    @ExcelProperty(value = "渠道")
    private String channelName;

    @ApiModelProperty(value = "店铺")
    @ExcelProperty(value = "店铺")
    private String storeName;

    /**
     * Stored as a preformatted String, so the cell shows the text as given rather than a date
     * value.
     */
    @ApiModelProperty(value = "账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;

    //期初差异余额
    @ApiModelProperty(value = "期初差异余额-erp金额")
    @ExcelProperty(value = {"期初差异余额","ERP金额"})
    private BigDecimal periodPreDiffErpAmt;
    /**
     * Both fields repeat the group header "期初差异余额", which EasyExcel merges into one cell above the
     * two sub-columns.
     */
    @ApiModelProperty(value = "期初差异余额-回款金额")
    @ExcelProperty(value = {"期初差异余额","回款金额"})
    private BigDecimal periodPreDiffActualAmt;

    //当期转入差异
    @ApiModelProperty(value = "当期转入差异-ERP金额")
    @ExcelProperty(value = {"当期转入差异","ERP金额"})
    private BigDecimal currPeriodInDiffErpAmt;
    @ApiModelProperty(value = "当期转入差异-回款金额")
    @ExcelProperty(value = {"当期转入差异","回款金额"})
    private BigDecimal currPeriodInDiffActualAmt;

    //当期回款调整
    @ApiModelProperty(value = "当期回款调整-回款导入")
    @ExcelProperty(value = {"当期回款调整","回款导入"})
    private BigDecimal currActualAdjustActualImportAmt;
    @ApiModelProperty(value = "当期回款调整-回款运费拆分")
    @ExcelProperty(value = {"当期回款调整","回款运费拆分"})
    private BigDecimal currActualAdjustActualFreightAmt;


    //差异对账一致
    @ApiModelProperty(value = "差异对账一致-ERP金额")
    @ExcelProperty(value = {"差异对账一致","ERP金额"})
    private BigDecimal diffCkAgreementErpAmt;
    @ApiModelProperty(value = "差异对账一致-回款金额")
    @ExcelProperty(value = {"差异对账一致","回款金额"})
    private BigDecimal diffCkAgreementActualAmt;

    //差异对账金额不符
    @ApiModelProperty(value = "差异对账金额不符-ERP金额")
    @ExcelProperty(value = {"差异对账金额不符","ERP金额"})
    private BigDecimal diffCkAmountDiffErpAmt;
    @ApiModelProperty(value = "差异对账金额不符-回款金额")
    @ExcelProperty(value = {"差异对账金额不符","回款金额"})
    private BigDecimal diffCkAmountDiffActualAmt;

    //差异对账单边
    @ApiModelProperty(value = "ERP单边-ERP金额")
    @ExcelProperty(value = {"ERP单边","ERP金额"})
    private BigDecimal diffCkUnilateralErpAmt;
    /**
     * Unlike the other pairs, the group headers differ here, so ERP单边 and 回款单边 each form their own
     * top-level header over one sub-column.
     */
    @ApiModelProperty(value = "回款单边-回款金额")
    @ExcelProperty(value = {"回款单边","回款金额"})
    private BigDecimal diffCkUnilateralActualAmt;

    //已处理差异
    @ApiModelProperty(value = "已处理差异-ERP金额")
    @ExcelProperty(value = {"已处理差异","ERP金额"})
    private BigDecimal processedDiffErpAmt;
    @ApiModelProperty(value = "已处理差异-回款金额")
    @ExcelProperty(value = {"已处理差异","回款金额"})
    private BigDecimal processedDiffActualAmt;

    //期末差异余额
    @ApiModelProperty(value = "期末差异余额-ERP金额")
    @ExcelProperty(value = {"期末差异余额","ERP金额"})
    private BigDecimal periodEndDiffErpAmt;
    /**
     * No arithmetic links the opening balance, the movements and this closing balance; each amount
     * is whatever its setter receives.
     */
    @ApiModelProperty(value = "期末差异余额-回款金额")
    @ExcelProperty(value = {"期末差异余额","回款金额"})
    private BigDecimal periodEndDiffActualAmt;

}
