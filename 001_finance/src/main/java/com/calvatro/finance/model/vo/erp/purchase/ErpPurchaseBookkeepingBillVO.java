/*
 * Groups the row types that EasyExcel writes for a purchase bookkeeping bill: a summary of
 * bookkeeping lines, a summary by supplier, bill type and tax rate, a full detail row and two
 * narrower detail layouts. The two summary types extend SqeBase, which supplies the sequence
 * column at index 0, so their own columns start at index 1. Each of the five row types is marked
 * @ExcelIgnoreUnannotated, so only fields with @ExcelProperty reach the sheet. Ids and raw codes
 * stay on the object for the code to use. The holder class has no fields or methods of its own.
 */
package com.calvatro.finance.model.vo.erp.purchase;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.BooleanEnum;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Holder of the purchase bookkeeping bill row types; the purchase twin of ErpBookkeepingBillVO.
 */
public class ErpPurchaseBookkeepingBillVO implements Serializable {

    /**
     * Sequence column shared by the numbered sheets; subclasses start their own indexes at 1.
     */
    public static class SqeBase implements Serializable {

        /**
         * On this column only, the field's index 0 and width 10 override the width of 20 that the
         * subclasses set at class level. seq is a Long that nothing here assigns, so the code
         * filling the rows must number them 1, 2, 3 and so on, or the cells stay empty.
         */
        @ExcelProperty(value = {"序号"}, index = 0)
        @ColumnWidth(10)
        private Long seq;

        public Long getSeq() {
            return seq;
        }

        /**
         * Stores the number as given; nothing checks that it is positive or unique across rows.
         */
        public void setSeq(Long seq) {
            this.seq = seq;
        }
    }

    /**
     * One bookkeeping row of a purchase bill; the total row carries "合计" as its business type name.
     */
    @HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE, fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class ErpPurchaseBookkeepingBillSummaryVO extends SqeBase implements Serializable {

        private Long id;
        private Integer bookkeepingType;
        private String bookkeepingTypeName;
        /**
         * Codes and names are stored separately, so setting bookkeepingBusiness does not fill
         * bookkeepingBusinessName or businessTypeFinalName.
         */
        private Integer bookkeepingBusiness;
        private String bookkeepingBusinessName;
        /**
         * The first exported column of this type, at index 1 right after the inherited seq. A
         * field moved to index 0 would collide with seq.
         */
        @ExcelProperty(value = {"业务类型"}, index = 1)
        private String businessTypeFinalName;
        /**
         * Subject code and name are written as two text columns, and neither is looked up from the
         * other here.
         */
        @ExcelProperty(value = {"科目编码"}, index = 2)
        private String bookkeepingSubjectCode;
        @ExcelProperty(value = {"科目名称"}, index = 3)
        private String subjectName;
        /**
         * amount, debitAmount and creditAmount are three separate columns at indexes 4, 5 and 6.
         * None is computed from another here, and a null one leaves its cell empty.
         */
        @ExcelProperty(value = {"金额(元)"}, index = 4)
        private BigDecimal amount;
        @ExcelProperty(value = {"借方金额"}, index = 5)
        private BigDecimal debitAmount;
        @ExcelProperty(value = {"贷方金额"}, index = 6)
        private BigDecimal creditAmount;
        /**
         * The last column, at index 7; a new column placed after it takes index 8.
         */
        @ExcelProperty(value = {"核算项目"}, index = 7)
        private String checkProjectText;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Integer getBookkeepingType() {
            return bookkeepingType;
        }

        public void setBookkeepingType(Integer bookkeepingType) {
            this.bookkeepingType = bookkeepingType;
        }

        public String getBookkeepingTypeName() {
            return bookkeepingTypeName;
        }

        public void setBookkeepingTypeName(String bookkeepingTypeName) {
            this.bookkeepingTypeName = bookkeepingTypeName;
        }

        public Integer getBookkeepingBusiness() {
            return bookkeepingBusiness;
        }

        public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
            this.bookkeepingBusiness = bookkeepingBusiness;
        }

        public String getBookkeepingBusinessName() {
            return bookkeepingBusinessName;
        }

        public void setBookkeepingBusinessName(String bookkeepingBusinessName) {
            this.bookkeepingBusinessName = bookkeepingBusinessName;
        }

        public String getBusinessTypeFinalName() {
            return businessTypeFinalName;
        }

        public void setBusinessTypeFinalName(String businessTypeFinalName) {
            this.businessTypeFinalName = businessTypeFinalName;
        }

        public String getBookkeepingSubjectCode() {
            return bookkeepingSubjectCode;
        }

        public void setBookkeepingSubjectCode(String bookkeepingSubjectCode) {
            this.bookkeepingSubjectCode = bookkeepingSubjectCode;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        /**
         * No rounding or scale change happens here, so the value passed in is the value written.
         */
        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public BigDecimal getDebitAmount() {
            return debitAmount;
        }

        public void setDebitAmount(BigDecimal debitAmount) {
            this.debitAmount = debitAmount;
        }

        public BigDecimal getCreditAmount() {
            return creditAmount;
        }

        public void setCreditAmount(BigDecimal creditAmount) {
            this.creditAmount = creditAmount;
        }

        public String getCheckProjectText() {
            return checkProjectText;
        }

        public void setCheckProjectText(String checkProjectText) {
            this.checkProjectText = checkProjectText;
        }
    }

    /**
     * Amounts grouped by supplier, bill type and tax rate; the total row carries "合计" as its supplier number.
     */
    @HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE, fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class BillingTypeTaxRateSummaryVO extends SqeBase implements Serializable {

        /**
         * Columns run from index 1 to 8 after the inherited seq. Like the other row types, this
         * one repeats the header fill, the 9-point non-bold font and the width of 20 at class
         * level, so a style change made on one type leaves the others as they are.
         */
        @ExcelProperty(value = {"供应商编号"}, index = 1)
        private String supplierNo;
        /**
         * Supplier number and name are separate text columns, and nothing here looks one up from
         * the other.
         */
        @ExcelProperty(value = {"供应商名称"}, index = 2)
        private String supplierName;
        /**
         * The only bill type field on this row; unlike Detail, no raw billType code is kept next
         * to it.
         */
        @ExcelProperty(value = {"单据类型"}, index = 3)
        private String billTypeName;
        /**
         * Written as text under its own header, and nothing here maps or checks its value.
         */
        @ExcelProperty(value = {"新财务分类"}, index = 4)
        private String erpBillingType;
        /**
         * Written as a number, unlike the text taxRateStr of the detail layouts. No scale is set
         * here, so the cell carries whatever the BigDecimal holds, such as 0.13 or 0.1300.
         */
        @ExcelProperty(value = {"税率"}, index = 5)
        private BigDecimal taxRate;
        /**
         * The three amounts at indexes 6, 7 and 8 are independent fields. Nothing here checks that
         * includeTaxAmount equals notIncludeTaxAmount plus taxAmount, as in 113 = 100 + 13.
         */
        @ExcelProperty(value = {"含税金额(元)"}, index = 6)
        private BigDecimal includeTaxAmount;
        @ExcelProperty(value = {"不含税金额(元)"}, index = 7)
        private BigDecimal notIncludeTaxAmount;
        @ExcelProperty(value = {"税额(元)"}, index = 8)
        private BigDecimal taxAmount;

        public String getSupplierNo() {
            return supplierNo;
        }

        public void setSupplierNo(String supplierNo) {
            this.supplierNo = supplierNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getBillTypeName() {
            return billTypeName;
        }

        public void setBillTypeName(String billTypeName) {
            this.billTypeName = billTypeName;
        }

        public String getErpBillingType() {
            return erpBillingType;
        }

        public void setErpBillingType(String erpBillingType) {
            this.erpBillingType = erpBillingType;
        }

        public BigDecimal getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(BigDecimal taxRate) {
            this.taxRate = taxRate;
        }

        public BigDecimal getIncludeTaxAmount() {
            return includeTaxAmount;
        }

        public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
            this.includeTaxAmount = includeTaxAmount;
        }

        public BigDecimal getNotIncludeTaxAmount() {
            return notIncludeTaxAmount;
        }

        public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
            this.notIncludeTaxAmount = notIncludeTaxAmount;
        }

        public BigDecimal getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(BigDecimal taxAmount) {
            this.taxAmount = taxAmount;
        }
    }

    /**
     * One detail line of the attached detail export.
     */
    @HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE, fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class Detail implements Serializable {

        private Long id;
        /**
         * Nothing here formats billDate into billDateStr, so both must be set for the object and
         * the sheet to agree.
         */
        private Date billDate;
        /**
         * The date reaches the sheet only as this pre-formatted text.
         */
        @ExcelProperty(value = {"日期"}, index = 0)
        private String billDateStr;
        /**
         * Supplier number, supplier name and bill type sit at indexes 1 to 3, the same positions
         * as in the supplier summary, where seq rather than the date fills index 0.
         */
        @ExcelProperty(value = {"供应商编号"}, index = 1)
        private String supplierNo;
        @ExcelProperty(value = {"供应商名称"}, index = 2)
        private String supplierName;
        /**
         * The raw Integer code is kept but not written; the sheet shows billTypeName, which is set
         * separately.
         */
        private Integer billType;
        @ExcelProperty(value = {"单据类型"}, index = 3)
        private String billTypeName;
        /**
         * The BigDecimal rate is kept but not written. The sheet shows taxRateStr instead, so a
         * rate of 0.13 appears only as whatever text the caller put there.
         */
        private BigDecimal taxRate;
        @ExcelProperty(value = {"税率"}, index = 4)
        private String taxRateStr;
        /**
         * Amounts at indexes 5 to 7 are written as numbers, unlike the date and rate columns,
         * which are text.
         */
        @ExcelProperty(value = {"含税金额(元)"}, index = 5)
        private BigDecimal includeTaxAmount;
        @ExcelProperty(value = {"不含税金额(元)"}, index = 6)
        private BigDecimal notIncludeTaxAmount;
        @ExcelProperty(value = {"税额(元)"}, index = 7)
        private BigDecimal taxAmount;
        /**
         * A raw Integer code, kept but not written. The sheet shows refundPriceTypeStr at index 8,
         * which nothing here derives from this code.
         */
        private Integer refundPriceType;
        /**
         * The nine exported columns here match ErpPurchaseDetailRefundExcelVO field for field and
         * index for index. The first eight match ErpPurchaseDetailInOutExcelVO.
         */
        @ExcelProperty(value = {"退货价格类型"}, index = 8)
        private String refundPriceTypeStr;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Date getBillDate() {
            return billDate;
        }

        public void setBillDate(Date billDate) {
            this.billDate = billDate;
        }

        public String getBillDateStr() {
            return billDateStr;
        }

        public void setBillDateStr(String billDateStr) {
            this.billDateStr = billDateStr;
        }

        public String getSupplierNo() {
            return supplierNo;
        }

        public void setSupplierNo(String supplierNo) {
            this.supplierNo = supplierNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public Integer getBillType() {
            return billType;
        }

        public void setBillType(Integer billType) {
            this.billType = billType;
        }

        public String getBillTypeName() {
            return billTypeName;
        }

        public void setBillTypeName(String billTypeName) {
            this.billTypeName = billTypeName;
        }

        public BigDecimal getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(BigDecimal taxRate) {
            this.taxRate = taxRate;
        }

        public String getTaxRateStr() {
            return taxRateStr;
        }

        public void setTaxRateStr(String taxRateStr) {
            this.taxRateStr = taxRateStr;
        }

        public BigDecimal getIncludeTaxAmount() {
            return includeTaxAmount;
        }

        public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
            this.includeTaxAmount = includeTaxAmount;
        }

        public BigDecimal getNotIncludeTaxAmount() {
            return notIncludeTaxAmount;
        }

        public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
            this.notIncludeTaxAmount = notIncludeTaxAmount;
        }

        public BigDecimal getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(BigDecimal taxAmount) {
            this.taxAmount = taxAmount;
        }

        public Integer getRefundPriceType() {
            return refundPriceType;
        }

        public void setRefundPriceType(Integer refundPriceType) {
            this.refundPriceType = refundPriceType;
        }

        public String getRefundPriceTypeStr() {
            return refundPriceTypeStr;
        }

        /**
         * Setting this does not change refundPriceType, and setRefundPriceType likewise leaves
         * this text alone.
         */
        public void setRefundPriceTypeStr(String refundPriceTypeStr) {
            this.refundPriceTypeStr = refundPriceTypeStr;
        }
    }

    /**
     * Column layout of the detail export for the in and out business types.
     */
    @HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE, fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class ErpPurchaseDetailInOutExcelVO implements Serializable {

        /**
         * Holds only display values, with no id and no raw codes. It has the same columns 0 to 7
         * as Detail, without the refund price type.
         */
        @ExcelProperty(value = {"日期"}, index = 0)
        private String billDateStr;
        @ExcelProperty(value = {"供应商编号"}, index = 1)
        private String supplierNo;
        @ExcelProperty(value = {"供应商名称"}, index = 2)
        private String supplierName;
        @ExcelProperty(value = {"单据类型"}, index = 3)
        private String billTypeName;
        /**
         * Text, so the rate shows exactly as the caller formatted it.
         */
        @ExcelProperty(value = {"税率"}, index = 4)
        private String taxRateStr;
        /**
         * Amounts are BigDecimal and written as numbers, and none is computed from another here.
         */
        @ExcelProperty(value = {"含税金额(元)"}, index = 5)
        private BigDecimal includeTaxAmount;
        @ExcelProperty(value = {"不含税金额(元)"}, index = 6)
        private BigDecimal notIncludeTaxAmount;
        @ExcelProperty(value = {"税额(元)"}, index = 7)
        private BigDecimal taxAmount;

        public String getBillDateStr() {
            return billDateStr;
        }

        public void setBillDateStr(String billDateStr) {
            this.billDateStr = billDateStr;
        }

        public String getSupplierNo() {
            return supplierNo;
        }

        public void setSupplierNo(String supplierNo) {
            this.supplierNo = supplierNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getBillTypeName() {
            return billTypeName;
        }

        public void setBillTypeName(String billTypeName) {
            this.billTypeName = billTypeName;
        }

        public String getTaxRateStr() {
            return taxRateStr;
        }

        public void setTaxRateStr(String taxRateStr) {
            this.taxRateStr = taxRateStr;
        }

        public BigDecimal getIncludeTaxAmount() {
            return includeTaxAmount;
        }

        public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
            this.includeTaxAmount = includeTaxAmount;
        }

        public BigDecimal getNotIncludeTaxAmount() {
            return notIncludeTaxAmount;
        }

        public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
            this.notIncludeTaxAmount = notIncludeTaxAmount;
        }

        public BigDecimal getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(BigDecimal taxAmount) {
            this.taxAmount = taxAmount;
        }
    }

    /**
     * Column layout of the detail export for the refund business types.
     */
    @HeadStyle(fillForegroundColor = 40, fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE, fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class ErpPurchaseDetailRefundExcelVO implements Serializable {

        /**
         * The same nine columns as Detail's exported fields, with matching names. This layout
         * differs from the in and out one only by the refund price type at index 8.
         */
        @ExcelProperty(value = {"日期"}, index = 0)
        private String billDateStr;
        @ExcelProperty(value = {"供应商编号"}, index = 1)
        private String supplierNo;
        @ExcelProperty(value = {"供应商名称"}, index = 2)
        private String supplierName;
        @ExcelProperty(value = {"单据类型"}, index = 3)
        private String billTypeName;
        @ExcelProperty(value = {"税率"}, index = 4)
        private String taxRateStr;
        /**
         * Amount columns 5 to 7 are BigDecimal and written as numbers, as in Detail.
         */
        @ExcelProperty(value = {"含税金额(元)"}, index = 5)
        private BigDecimal includeTaxAmount;
        @ExcelProperty(value = {"不含税金额(元)"}, index = 6)
        private BigDecimal notIncludeTaxAmount;
        @ExcelProperty(value = {"税额(元)"}, index = 7)
        private BigDecimal taxAmount;
        /**
         * Column 8 holds the refund price type as text only, and no raw code is kept on this type.
         */
        @ExcelProperty(value = {"退货价格类型"}, index = 8)
        private String refundPriceTypeStr;

        public String getBillDateStr() {
            return billDateStr;
        }

        public void setBillDateStr(String billDateStr) {
            this.billDateStr = billDateStr;
        }

        public String getSupplierNo() {
            return supplierNo;
        }

        public void setSupplierNo(String supplierNo) {
            this.supplierNo = supplierNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getBillTypeName() {
            return billTypeName;
        }

        public void setBillTypeName(String billTypeName) {
            this.billTypeName = billTypeName;
        }

        public String getTaxRateStr() {
            return taxRateStr;
        }

        public void setTaxRateStr(String taxRateStr) {
            this.taxRateStr = taxRateStr;
        }

        public BigDecimal getIncludeTaxAmount() {
            return includeTaxAmount;
        }

        public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
            this.includeTaxAmount = includeTaxAmount;
        }

        public BigDecimal getNotIncludeTaxAmount() {
            return notIncludeTaxAmount;
        }

        public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
            this.notIncludeTaxAmount = notIncludeTaxAmount;
        }

        public BigDecimal getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(BigDecimal taxAmount) {
            this.taxAmount = taxAmount;
        }

        public String getRefundPriceTypeStr() {
            return refundPriceTypeStr;
        }

        public void setRefundPriceTypeStr(String refundPriceTypeStr) {
            this.refundPriceTypeStr = refundPriceTypeStr;
        }
    }
}
