/*
 * Describes one row of the bill summary export. For each store and period it lists product
 * settlement, logistics, packing, storage and technical service fees with their total, then when
 * the bill was made or remade and its review state. Like the detail row, every date and status
 * comes in as preformatted text, and Lombok supplies the getters EasyExcel reads.
 */
package com.calvatro.finance.model.vo.novo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * Same column width and header fill as the detail export.
 */
@ColumnWidth(20)
@HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
@Getter
@Setter
public class NovoSettlementBillExcelVO {
    @ExcelIgnore
    private Long id;
    @ExcelProperty("账期")
    private String billMonthStr;
    @ExcelProperty("店铺")
    private String storeName;

    /**
     * 商品结算金额
     */
    @ExcelProperty("商品结算金额（元）")
    private BigDecimal productSettlementFee;

    /**
     * 物流费
     */
    @ExcelProperty("物流费（元）")
    private BigDecimal logisticsFee;

    /**
     * 包装费
     */
    @ExcelProperty("打包费（元）")
    private BigDecimal packageFee;

    /**
     * Unlike the three fees above, the detail row has no matching column for this fee or the next
     * one.
     */
    @ExcelProperty("仓储费用")
    private BigDecimal storageFee;

    @ExcelProperty("技术服务费")
    private BigDecimal technicalServiceFee;

    /**
     * 合计
     */
    @ExcelProperty("合计")
    private BigDecimal totalFee;

    /**
     * 生成时间
     */
    @ExcelProperty("生成时间")
    private String createTimeStr;

    @ExcelProperty("重新生成时间")
    private String againCreateTimeStr;

    @ExcelProperty("状态")
    private String checkStatusStr;

    /**
     * 复核人
     */
    @ExcelProperty("复核人")
    private String checkUser;

    /**
     * 复核时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ExcelProperty("复核时间")
    private String checkTimeStr;

}
