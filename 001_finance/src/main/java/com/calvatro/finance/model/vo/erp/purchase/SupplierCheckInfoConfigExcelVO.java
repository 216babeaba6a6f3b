/*
 * Describes one row of a supplier check settings spreadsheet for the EasyExcel library, whose
 * class-level and field annotations decide which fields become columns, their header text and
 * their width. Apart from the ignored id, every value is a plain String, so any date or number
 * formatting, such as for createTime, has to be done before the setter is called.
 */
package com.calvatro.finance.model.vo.erp.purchase;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

/**
 * Applies a width of 8 to every column of the sheet, since no field sets its own ColumnWidth.
 */
@ColumnWidth(8)
public class SupplierCheckInfoConfigExcelVO {

    /**
     * ExcelIgnore keeps id out of the sheet, so a write produces eight columns and a read leaves
     * id null.
     */
    @ExcelIgnore
    private Long id;

    @ExcelProperty("供应商编码")
    private String supplierCode;

    @ExcelProperty("供应商名称")
    private String supplierName;

    @ExcelProperty("所属公司")
    private String bookkeepingCompanyName;

    @ExcelProperty("核算客户编码")
    private String checkCustomerCode;

    @ExcelProperty("核算客户名称")
    private String checkCustomerName;

    @ExcelProperty("核算公司编码")
    private String checkCompanyCode;

    @ExcelProperty("核算公司名称")
    private String checkCompanyName;

    /**
     * Held as a String, so the cell holds exactly the text set here, with no date conversion by
     * the library.
     */
    @ExcelProperty("创建时间")
    private String createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getBookkeepingCompanyName() {
        return bookkeepingCompanyName;
    }

    public void setBookkeepingCompanyName(String bookkeepingCompanyName) {
        this.bookkeepingCompanyName = bookkeepingCompanyName;
    }

    public String getCheckCustomerCode() {
        return checkCustomerCode;
    }

    public void setCheckCustomerCode(String checkCustomerCode) {
        this.checkCustomerCode = checkCustomerCode;
    }

    public String getCheckCustomerName() {
        return checkCustomerName;
    }

    public void setCheckCustomerName(String checkCustomerName) {
        this.checkCustomerName = checkCustomerName;
    }

    public String getCheckCompanyCode() {
        return checkCompanyCode;
    }

    public void setCheckCompanyCode(String checkCompanyCode) {
        this.checkCompanyCode = checkCompanyCode;
    }

    public String getCheckCompanyName() {
        return checkCompanyName;
    }

    public void setCheckCompanyName(String checkCompanyName) {
        this.checkCompanyName = checkCompanyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
