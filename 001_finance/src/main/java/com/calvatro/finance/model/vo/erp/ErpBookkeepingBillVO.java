/*
 * Defines the row layouts for Excel sheets built with EasyExcel, with one nested static class per
 * sheet layout and one instance per row. Only fields marked @ExcelProperty become columns, because
 * every styled class carries @ExcelIgnoreUnannotated. The other fields stay on the object but are
 * never written. SqeBase adds a sequence-number column at index 0, so the layouts that extend it
 * number their own columns from 1. No method here converts, formats or computes anything: callers
 * must fill every exported field, including the display strings, themselves.
 */
package com.calvatro.finance.model.vo.erp;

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
 * Holds no state of its own and only groups the nested row classes, which are referenced as
 * ErpBookkeepingBillVO.SomeName.
 */
public class ErpBookkeepingBillVO implements Serializable {

    /**
     * Shared base for the summary layouts that open with a running sequence-number column. A
     * subclass row gets this inherited column at index 0, ahead of its own indexed columns.
     * Nothing here assigns the number, so it holds whatever the caller sets, or null.
     */
    public static class SqeBase {
        /**
         * Index 0 pins this column first, and every subclass starts its own indexes at 1 to keep
         * that slot free.
         */
        @ExcelProperty(value = {"序号"},index = 0)
        @ColumnWidth(10)
        private Long seq;

        public Long getSeq() {
            return seq;
        }

        public void setSeq(Long seq) {
            this.seq = seq;
        }
    }


    @HeadStyle(fillForegroundColor=40 ,fillPatternType =FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE,fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class ErpBookkeepingBillSummaryVO implements Serializable {

        private Long id;
        private Long seq;
        private Integer bookkeepingType;
        private String bookkeepingTypeName;
        private Integer bookkeepingBusiness;
        private String bookkeepingBusinessName;
        /**
         * The exported business-type label is this single string. Nothing here derives it from
         * bookkeepingTypeName or bookkeepingBusinessName, so the caller must set it directly.
         */
        @ExcelProperty("业务类型")
        private String businessTypeFinalName;
        @ExcelProperty("科目编码")
        private String bookkeepingSubjectCode;
        @ExcelProperty("科目名称")
        private String subjectName;
        /**
         * amount, debitAmount and creditAmount are independent fields. No code here ties amount to
         * the debit or credit value, and each is written exactly as the caller set it.
         */
        @ExcelProperty("金额(元)")
        private BigDecimal amount;
        @ExcelProperty("借方金额")
        private BigDecimal debitAmount;
        @ExcelProperty("贷方金额")
        private BigDecimal creditAmount;
        /**
         * Widened to 100, overriding the class-level width of 20 for this text column only.
         */
        @ColumnWidth(100)
        @ExcelProperty("核算项目")
        private String checkProjectText;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getSeq() {
            return seq;
        }

        public void setSeq(Long seq) {
            this.seq = seq;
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
     * A customer-level sales summary with the seq column at 0, then customer name and
     * tax-inclusive sales at 1 and 2. customCode is not exported, so two customers that share a
     * name produce rows that look identical in the sheet.
     */
    @HeadStyle(fillForegroundColor=40 ,fillPatternType =FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE,fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class CustomerSummaryVO extends ErpBookkeepingBillVO.SqeBase implements Serializable{
        private String customCode;
        @ExcelProperty(value = {"客户名称"},index = 1)
        private String customName;
        /**
         * Width 30 overrides the class default of 20, for this amount column only.
         */
        @ExcelProperty(value = {"含税销售额(元)"},index = 2)
        @ColumnWidth(30)
        private BigDecimal includeTaxAmount;


        public String getCustomCode() {
            return customCode;
        }

        public void setCustomCode(String customCode) {
            this.customCode = customCode;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public BigDecimal getIncludeTaxAmount() {
            return includeTaxAmount;
        }

        public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
            this.includeTaxAmount = includeTaxAmount;
        }
    }


    /**
     * Columns 1 to 6 follow the seq column: customer name, billing type, tax rate, tax-inclusive
     * amount, tax-exclusive amount and tax amount. The three amounts are separate fields, and
     * nothing here checks that the inclusive amount equals the exclusive amount plus tax, so they
     * are written as given.
     */
    @HeadStyle(fillForegroundColor=40 ,fillPatternType =FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE,fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class CustomerBillingTypeTaxRateSummaryVO extends ErpBookkeepingBillVO.SqeBase implements Serializable{
        /**
         * As in CustomerSummaryVO, the code is kept on the row but not written.
         */
        private String customCode;
        @ExcelProperty(value = {"客户名称"},index = 1)
        private String customName;
        @ExcelProperty(value = {"新财务分类"},index = 2)
        private String erpBillingType;
        /**
         * The rate is a raw BigDecimal with no format annotation. A caller storing 13 shows 13,
         * while one storing 0.13 shows 0.13.
         */
        @ExcelProperty(value = {"税率"},index = 3)
        private BigDecimal taxRate;
        @ExcelProperty(value = {"含税销售额(元)"},index = 4)
        @ColumnWidth(30)
        private BigDecimal includeTaxAmount;
        @ExcelProperty(value = {"不含税销售额(元)"},index = 5)
        @ColumnWidth(30)
        private BigDecimal notIncludeTaxAmount;
        @ExcelProperty(value = {"税额(元)"},index = 6)
        private BigDecimal taxAmount;

        public String getCustomCode() {
            return customCode;
        }

        public void setCustomCode(String customCode) {
            this.customCode = customCode;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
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
     * Has two data columns after the seq column: the order-flag string at 1 and its tax-inclusive
     * total at 2.
     */
    @HeadStyle(fillForegroundColor=40 ,fillPatternType =FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE,fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class OrderFlagSummaryVO extends ErpBookkeepingBillVO.SqeBase implements Serializable{


        @ExcelProperty(value = {"店铺标识"},index = 1)
        private String orderFlag;

        /**
         * Width 30 widens the amount column beyond the class default of 20.
         */
        @ExcelProperty(value = {"含税销售额(元)"},index = 2)
        @ColumnWidth(30)
        private BigDecimal includeTaxAmount;



        public String getOrderFlag() {
            return orderFlag;
        }

        public void setOrderFlag(String orderFlag) {
            this.orderFlag = orderFlag;
        }

        public BigDecimal getIncludeTaxAmount() {
            return includeTaxAmount;
        }

        public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
            this.includeTaxAmount = includeTaxAmount;
        }
    }


    /**
     * Has the same columns as CustomerBillingTypeTaxRateSummaryVO without the customer name, so
     * every index moves down by one. Billing type sits at 1 instead of 2, and tax amount at 5
     * instead of 6.
     */
    @HeadStyle(fillForegroundColor=40 ,fillPatternType =FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE,fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class BillingTypeTaxRateSummaryVO extends ErpBookkeepingBillVO.SqeBase implements Serializable{

        @ExcelProperty(value = {"新财务分类"},index = 1)
        private String erpBillingType;
        @ExcelProperty(value = {"税率"},index = 2)
        private BigDecimal taxRate;
        @ExcelProperty(value = {"含税销售额(元)"},index = 3)
        @ColumnWidth(30)
        private BigDecimal includeTaxAmount;
        @ExcelProperty(value = {"不含税销售额(元)"},index = 4)
        @ColumnWidth(30)
        private BigDecimal notIncludeTaxAmount;
        @ExcelProperty(value = {"税额(元)"},index = 5)
        private BigDecimal taxAmount;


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
     * The cost-side counterpart of BillingTypeTaxRateSummaryVO. Its headers name cost amounts, and
     * it writes only four data columns after seq, at indexes 1 to 4.
     */
    @HeadStyle(fillForegroundColor=40 ,fillPatternType =FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE,fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class BillingTypeTaxRateTOCostSummaryVO extends ErpBookkeepingBillVO.SqeBase implements Serializable{

        @ExcelProperty(value = {"新财务分类"},index = 1)
        private String erpBillingType;
        /**
         * The header carries a percent sign, but the field is a plain BigDecimal like the other
         * rates. Whether the cell reads 13 or 0.13 depends solely on what the caller stores.
         */
        @ExcelProperty(value = {"税率%"},index = 2)
        private BigDecimal taxRate;
        @ExcelProperty(value = {"含税成本金额(元)"},index = 3)
        @ColumnWidth(30)
        private BigDecimal includeTaxAmount;
        @ExcelProperty(value = {"不含税成本金额(元)"},index = 4)
        @ColumnWidth(30)
        private BigDecimal notIncludeTaxAmount;


        private BigDecimal taxAmount;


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
     * Unlike CustomerSummaryVO, both the code and the name are exported here, at indexes 1 and 2,
     * each 30 wide. Rows whose names are equal therefore stay distinguishable by code.
     */
    @HeadStyle(fillForegroundColor=40 ,fillPatternType =FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE,fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class CheckCustomCodeSummaryVO extends ErpBookkeepingBillVO.SqeBase implements Serializable{


        /**
         * The getter and setter names match the store-prefixed field names, not the shorter header
         * text.
         */
        @ExcelProperty(value = {"核算客户编码"},index = 1)
        @ColumnWidth(30)
        private String storeCheckCustomCode;

        @ExcelProperty(value = {"核算客户名称"},index = 2)
        @ColumnWidth(30)
        private String storeCheckCustomName;

        @ExcelProperty(value = {"含税销售额(元)"},index = 3)
        @ColumnWidth(30)
        private BigDecimal includeTaxAmount;

        public String getStoreCheckCustomCode() {
            return storeCheckCustomCode;
        }

        public void setStoreCheckCustomCode(String storeCheckCustomCode) {
            this.storeCheckCustomCode = storeCheckCustomCode;
        }

        public String getStoreCheckCustomName() {
            return storeCheckCustomName;
        }

        public void setStoreCheckCustomName(String storeCheckCustomName) {
            this.storeCheckCustomName = storeCheckCustomName;
        }

        public BigDecimal getIncludeTaxAmount() {
            return includeTaxAmount;
        }

        public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
            this.includeTaxAmount = includeTaxAmount;
        }
    }

    /**
     * Writes the tax-inclusive sales total for each organisation name, after the seq column.
     */
    @HeadStyle(fillForegroundColor=40 ,fillPatternType =FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE,fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class OrgNameSummaryVO extends ErpBookkeepingBillVO.SqeBase implements Serializable{


        @ExcelProperty(value = {"机构名称"},index = 1)
        private String orgName;

        @ExcelProperty(value = {"含税销售额(元)"},index = 2)
        @ColumnWidth(30)
        private BigDecimal includeTaxAmount;



        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public BigDecimal getIncludeTaxAmount() {
            return includeTaxAmount;
        }

        public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
            this.includeTaxAmount = includeTaxAmount;
        }
    }



    /**
     * Holds line-level rows rather than totals. It does not extend SqeBase, so there is no
     * sequence column and its own columns run from index 0 to 9. Three values come in pairs where
     * only the string half is exported: billDate with billDateStr, billType with billTypeName, and
     * taxRate with taxRateStr.
     */
    @HeadStyle(fillForegroundColor=40 ,fillPatternType =FillPatternTypeEnum.SOLID_FOREGROUND)
    @HeadFontStyle(bold = BooleanEnum.FALSE,fontHeightInPoints = 9)
    @ColumnWidth(20)
    @ExcelIgnoreUnannotated
    public static class Detail  implements Serializable{
        private Long id;
        /**
         * billDate is not written. The date column at index 0 comes only from billDateStr, so a
         * row that has billDate set but billDateStr null shows no date.
         */
        private Date billDate;
        @ExcelProperty(value = {"日期"},index = 0)
        private String billDateStr;
        @ExcelProperty(value = {"客户编号"},index = 1)
        private String customCode;
        @ExcelProperty(value = {"客户名称"},index = 2)
        private String customName;
        @ExcelProperty(value = {"店铺标识"},index = 3)
        private String orderFlag;
        /**
         * Only billTypeName, at index 4, reaches the sheet, and nothing here maps this code to
         * that name.
         */
        private Integer billType;
        @ExcelProperty(value = {"单据类型"},index = 4)
        private String billTypeName;
        /**
         * The only amount widened to 30. The cost column at index 8 keeps the class width of 20.
         */
        @ExcelProperty(value = {"含税金额(元)"},index = 5)
        @ColumnWidth(30)
        private BigDecimal erpIncludeTaxAmount;

        /**
         * The sheet's rate column at index 6 reads taxRateStr, not this number, so the caller must
         * format the rate into that string.
         */
        private BigDecimal taxRate;

        @ExcelProperty(value = {"商品税率"},index = 6)
        private String taxRateStr;
        @ExcelProperty(value = {"新财务分类"},index = 7)
        private String erpBillingType;
        /**
         * costAmount has no link to erpIncludeTaxAmount in this class. Both are written side by
         * side exactly as set.
         */
        @ExcelProperty(value = {"成本金额"},index = 8)
        private BigDecimal costAmount;
        @ExcelProperty(value = {"机构名称"},index = 9)
        private String orgName;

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

        /**
         * Sets the value actually written to the date column. setBillDate does not update it, so
         * the two can disagree.
         */
        public void setBillDateStr(String billDateStr) {
            this.billDateStr = billDateStr;
        }

        public String getCustomCode() {
            return customCode;
        }

        public void setCustomCode(String customCode) {
            this.customCode = customCode;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public String getOrderFlag() {
            return orderFlag;
        }

        public void setOrderFlag(String orderFlag) {
            this.orderFlag = orderFlag;
        }

        public Integer getBillType() {
            return billType;
        }

        /**
         * Changes only the unexported code. The visible bill-type column still reads billTypeName.
         */
        public void setBillType(Integer billType) {
            this.billType = billType;
        }

        public String getBillTypeName() {
            return billTypeName;
        }

        public void setBillTypeName(String billTypeName) {
            this.billTypeName = billTypeName;
        }

        public BigDecimal getErpIncludeTaxAmount() {
            return erpIncludeTaxAmount;
        }

        public void setErpIncludeTaxAmount(BigDecimal erpIncludeTaxAmount) {
            this.erpIncludeTaxAmount = erpIncludeTaxAmount;
        }

        public BigDecimal getTaxRate() {
            return taxRate;
        }

        /**
         * Changes only the numeric rate. The exported taxRateStr keeps its previous value until it
         * is set separately.
         */
        public void setTaxRate(BigDecimal taxRate) {
            this.taxRate = taxRate;
        }

        public String getTaxRateStr() {
            return taxRateStr;
        }

        /**
         * Whatever string is set here is written to the sheet unchanged, for example "13%" or
         * "0.13".
         */
        public void setTaxRateStr(String taxRateStr) {
            this.taxRateStr = taxRateStr;
        }

        public String getErpBillingType() {
            return erpBillingType;
        }

        public void setErpBillingType(String erpBillingType) {
            this.erpBillingType = erpBillingType;
        }

        public BigDecimal getCostAmount() {
            return costAmount;
        }

        public void setCostAmount(BigDecimal costAmount) {
            this.costAmount = costAmount;
        }

        public String getOrgName() {
            return orgName;
        }

        /**
         * orgName is the last exported column, at index 9. A new column needs an index that is
         * still free, such as 10.
         */
        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }



}
