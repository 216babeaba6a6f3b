/*
 * Describes one row of an EasyExcel compensation sheet that is also documented for Swagger,
 * holding a row number, channel, store and compensation refund amount. Each field is pinned to a
 * fixed column index from 6 to 9, so the first six columns are left to other fields or left blank.
 */
package com.calvatro.finance.model.vo.platform;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.BooleanEnum;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Header cells get a solid fill with palette colour index 40 and a regular 9-point font, and every
 * column is width 20.
 */
@HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
@HeadFontStyle(bold = BooleanEnum.FALSE, fontHeightInPoints = 9)
@ColumnWidth(20)
public class ChannelStoreCompensationRecordVO implements Serializable {
    /**
     * The row number is kept as a String, so it is written as text.
     */
    @ApiModelProperty(value = "行号")
    @ExcelProperty(value = "行号", index = 6)
    private String seq;
    @ApiModelProperty(value = "渠道")
    @ExcelProperty(value = "渠道", index = 7)
    private String channelName;
    @ApiModelProperty(value = "店铺")
    @ExcelProperty(value = "店铺", index = 8)
    private String storeName;
    @ApiModelProperty(value = "赔偿退款金额")
    @ExcelProperty(value = "赔偿退款金额", index = 9)
    private BigDecimal compensationAmount;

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

    public BigDecimal getCompensationAmount() {
        return compensationAmount;
    }

    public void setCompensationAmount(BigDecimal compensationAmount) {
        this.compensationAmount = compensationAmount;
    }
}
