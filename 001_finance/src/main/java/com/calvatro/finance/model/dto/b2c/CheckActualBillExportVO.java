/*
 * Holds one row of an EasyExcel export of actual bills: an id, the outside order code, store name,
 * erpFlag text, entry time and bill amount, each behind a plain getter and setter.
 */
package com.calvatro.finance.model.dto.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;
import java.util.Date;

public class CheckActualBillExportVO {

    private Long id;

    private String outOrderCode;

    private String storeName;

    private String erpFlag;

    /**
     * entryTime is a java.util.Date with no format annotation, so how it appears in a sheet is
     * left to EasyExcel's default date handling.
     */
    private Date entryTime;

    @ExcelIgnore
    @ExcelProperty(value = "回款金额")
    private BigDecimal billAmount;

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

    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }
}
