/*
 * Describes one row of a store statistics block: a sequence, a channel name, a store name and a
 * net transaction amount. Each column has a fixed index starting at 6, so EasyExcel puts no data
 * from this class into columns 0 through 5. The tax split row uses the same indexes 6 to 8 for
 * sequence, channel and store. There is no class-level width, so each field sets its own.
 */
package com.calvatro.finance.model.vo.platform;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.BooleanEnum;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
@HeadFontStyle(bold = BooleanEnum.FALSE,fontHeightInPoints = 9)
public class PlatformStoreStaticsRecordVO {
    @ApiModelProperty("序号")
    @ExcelProperty(value = "序号",index = 6)
    @ColumnWidth(10)
    private String seq;
    @ApiModelProperty("渠道名称")
    @ExcelProperty(value = "渠道",index = 7)
    @ColumnWidth(14)
    private String channelName;
    @ApiModelProperty("店铺名称")
    @ExcelProperty(value = "店铺",index = 8)
    @ColumnWidth(20)
    private String storeName;
    @ApiModelProperty("交易净额（元）")
    @ExcelProperty(value = "交易净额（元）",index = 9)
    @ColumnWidth(14)
    private BigDecimal totalAmount;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
}
