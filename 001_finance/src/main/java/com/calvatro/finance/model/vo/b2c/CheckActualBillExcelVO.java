/*
 * Holds one row of a spreadsheet of payments received, keyed by external order code, for reading
 * or writing through EasyExcel. EasyExcel builds the header row from the @ExcelProperty labels and
 * lays out the columns in field declaration order. Every exported value is a String, so the time
 * and amount must already be formatted text when set, and the sheet shows them as text cells
 * rather than numbers.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

public class CheckActualBillExcelVO  implements Serializable {

    @ExcelIgnore
    private Long id;

    /**
     * 外部订单号
     */
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;

    /**
     * 店铺名称
     */
    @ExcelProperty(value = "店铺名称")
    private String storeName;

    /**
     * 订单标识
     */
    @ExcelProperty(value = "订单标识")
    private String erpFlag;

    /**
     * 发生时间(string)
     */
    @ExcelProperty(value = "发生时间")
    private String entryTimeStr;

    /**
     * 回款金额
     */
    @ExcelProperty(value = "回款金额")
    private String actualAmountStr;

    public CheckActualBillExcelVO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getErpFlag() {
        return erpFlag;
    }

    public void setErpFlag(String erpFlag) {
        this.erpFlag = erpFlag;
    }

    public String getEntryTimeStr() {
        return entryTimeStr;
    }

    public void setEntryTimeStr(String entryTimeStr) {
        this.entryTimeStr = entryTimeStr;
    }

    public String getActualAmountStr() {
        return actualAmountStr;
    }

    public void setActualAmountStr(String actualAmountStr) {
        this.actualAmountStr = actualAmountStr;
    }
}
