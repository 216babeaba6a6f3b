package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.BooleanEnum;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 拆分表导出excel实体类
 *
 */
@Data
@HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
@HeadFontStyle(bold = BooleanEnum.FALSE, fontHeightInPoints = 9)
public class TaxSplitRecordVO {
    /**
     * 序号
     */
    @ApiModelProperty(value = "序号")
    @ExcelProperty(
            value = {"序号"},
            index = 6
    )
    @ColumnWidth(10)
    private String seq;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型")
    @ExcelProperty(
            value = {"业务类型"},
            index = 7
    )
    @ColumnWidth(14)
    private String typeName;


    /**
     * 税率(%)
     */
    @ApiModelProperty(value = "税率(%)")
    @ExcelProperty(
            value = {"税率(%)"},
            index = 8
    )
    @ColumnWidth(7)
    private BigDecimal taxRate;

    /**
     * 含税金额
     */
    @ApiModelProperty(value = "含税金额")
    @ExcelProperty(
            value = {"含税金额"},
            index = 9
    )
    @ColumnWidth(13)
    private BigDecimal includeTaxAmount;

    /**
     * 不含税金额
     */
    @ApiModelProperty(value = "不含税金额")
    @ExcelProperty(
            value = {"不含税金额"},
            index = 10
    )
    @ColumnWidth(13)
    private BigDecimal notIncludeTaxAmount;

    /**
     * 税额
     */
    @ApiModelProperty(value = "税额")
    @ExcelProperty(
            value = {"税额"},
            index = 11
    )
    @ColumnWidth(13)
    private BigDecimal taxAmount;

}
