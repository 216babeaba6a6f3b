/*
 * Input for adding a purchase bookkeeping range config. It names the bookkeeping type, company,
 * business and supplier type the config covers, and the payment item each of the three amounts
 * (without tax, tax, with tax) belongs to. Every field except refundPriceType carries @NotNull or
 * @NotEmpty. Bean Validation checks only that values are present, not their ranges.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * erp采购记账业务范围配置信息
 */
public class PurchaseBookkeepingRangeConfigAddDTO {

    /**
     * Only presence is checked, so a code outside 1 to 3 still passes validation.
     */
    @ApiModelProperty(value = "配置类型：1-ERP采购入库记账,2-ERP采购退出记账,3-ERP采购退补价记账",required = true)
    @NotNull(message = "不能为空")
    private Integer type;

    /**
     * Checked for presence only; nothing here matches it against bookkeepingCompanyName.
     */
    @ApiModelProperty(value = "记账公司id",required = true)
    @NotNull(message = "不能为空")
    private Long bookkeepingCompanyId;

    @ApiModelProperty(value = "公司名称",required = true)
    @NotEmpty(message = "不能为空")
    private String bookkeepingCompanyName;

    @ApiModelProperty(value = "EAS公司编码",required = true)
    @NotEmpty(message = "不能为空")
    private String easCompanyCode;

    /**
     * Required, but its allowed codes are not listed here, so no range is checked.
     */
    @ApiModelProperty(value = "记账业务",required = true)
    @NotNull(message = "不能为空")
    private Integer bookkeepingBusiness;

    /**
     * Values outside 1 to 4 pass validation, because only null is rejected.
     */
    @ApiModelProperty(value = "供应商类型：1-内采供应商,2-外采供应商,3-合资供应商,4-其他",required = true)
    @NotNull(message = "不能为空")
    private Integer supplierType;

    /**
     * The three payment item fields are all required integer codes and independent of each other:
     * nothing checks that they differ or fit together.
     */
    @ApiModelProperty(value = "不含税金额所属款项",required = true)
    @NotNull(message = "不能为空")
    private Integer notIncludeTaxAmountPaymentType;

    @ApiModelProperty(value = "税额所属款项",required = true)
    @NotNull(message = "不能为空")
    private Integer taxAmountPaymentType;

    @ApiModelProperty(value = "含税金额所属款项",required = true)
    @NotNull(message = "不能为空")
    private Integer includeTaxAmountPaymentType;

    /**
     * Optional and not tied to type, so a type 3 request passes validation without it and a type 1
     * request passes with it.
     */
    @ApiModelProperty(value = "退补价类型：1-退补价1，2-退补价2")
    private Integer refundPriceType;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getBookkeepingCompanyId() {
        return bookkeepingCompanyId;
    }

    public void setBookkeepingCompanyId(Long bookkeepingCompanyId) {
        this.bookkeepingCompanyId = bookkeepingCompanyId;
    }

    public String getBookkeepingCompanyName() {
        return bookkeepingCompanyName;
    }

    public void setBookkeepingCompanyName(String bookkeepingCompanyName) {
        this.bookkeepingCompanyName = bookkeepingCompanyName;
    }

    public String getEasCompanyCode() {
        return easCompanyCode;
    }

    public void setEasCompanyCode(String easCompanyCode) {
        this.easCompanyCode = easCompanyCode;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public Integer getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(Integer supplierType) {
        this.supplierType = supplierType;
    }

    public Integer getNotIncludeTaxAmountPaymentType() {
        return notIncludeTaxAmountPaymentType;
    }

    public void setNotIncludeTaxAmountPaymentType(Integer notIncludeTaxAmountPaymentType) {
        this.notIncludeTaxAmountPaymentType = notIncludeTaxAmountPaymentType;
    }

    public Integer getTaxAmountPaymentType() {
        return taxAmountPaymentType;
    }

    public void setTaxAmountPaymentType(Integer taxAmountPaymentType) {
        this.taxAmountPaymentType = taxAmountPaymentType;
    }

    public Integer getIncludeTaxAmountPaymentType() {
        return includeTaxAmountPaymentType;
    }

    public void setIncludeTaxAmountPaymentType(Integer includeTaxAmountPaymentType) {
        this.includeTaxAmountPaymentType = includeTaxAmountPaymentType;
    }

    public Integer getRefundPriceType() {
        return refundPriceType;
    }

    public void setRefundPriceType(Integer refundPriceType) {
        this.refundPriceType = refundPriceType;
    }
}
