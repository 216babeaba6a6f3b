/*
 * Holds one line of a customer sales reconciliation record as a plain mutable bean on top of
 * BasePO. It carries product and catalogue descriptors, sale amounts and unit prices in both the
 * sale currency and the base currency, contract references, settlement quantity, currency and
 * amount, and the invoiced quantity. Every method is a getter that returns a field unchanged or a
 * setter that replaces it, so no value is validated, rounded or derived here. Fields start as
 * null. The monetary and quantity fields are BigDecimal, so each keeps whatever scale the caller
 * set.
 */
package com.calvatro.finance.model.po.chk.customer;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * (ChkCustomerSoItem)实体类
 */
public class ChkCustomerSoItemPO extends BasePO {
    /**
     * 主表ID
     */
    private Long chkCustomerSoId;
    /**
     * 销售单主键ID
     */
    private Long soItemId;
    /**
     * 要退货的ID
     */
    private Long soReturnItemId;
    /**
     * 商家ID
     */
    private Long merchantId;
    /**
     * 商品SPUID
     */
    private Long mpId;
    /**
     * 商品编码
     */
    private String mpCode;
    /**
     * 商品名称
     */
    private String mpName;
    /**
     * 商品规格
     */
    private String mpSpec;
    /**
     * 商品单位
     */
    private String mpMeasureUnit;
    /**
     * 商品第三方编码
     */
    private String thirdMpCode;
    /**
     * 品牌ID
     */
    private Long brandId;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 自定义品类ID
     */
    private Long categoryId;
    /**
     * 自定义品类编码
     */
    private String categoryCode;
    /**
     * 自定义品类名称
     */
    private String categoryName;
    /**
     * 销售总含税金额
     */
    private BigDecimal saleWithTaxAmount;
    /**
     * 销售总不含税金额
     */
    private BigDecimal saleWithoutTaxAmount;
    /**
     * 销售总税额
     */
    private BigDecimal saleTaxAmount;
    /**
     * 销售税率
     */
    private BigDecimal saleTaxRate;
    /**
     * 销售价含税单价
     */
    private BigDecimal saleWithTaxPrice;
    /**
     * 销售价不含税单价
     */
    private BigDecimal saleWithoutTaxPrice;
    /**
     * 销售总金额含税（本位币）
     */
    private BigDecimal saleWithTaxBcAmount;
    /**
     * 销售总金额不含税（本位币）
     */
    private BigDecimal saleWithoutTaxBcAmount;
    /**
     * 销售总税额（本位币）
     */
    private BigDecimal saleTaxBcAmount;
    /**
     * 销售含税单价（本位币）
     */
    private BigDecimal saleWithTaxBcPrice;
    /**
     * 销售不含税单价（本位币）
     */
    private BigDecimal saleWithoutTaxBcPrice;
    /**
     * 合同编码
     */
    private String contractCode;
    /**
     * 合同商品ID
     */
    private Long contractProductId;
    /**
     * 结算数量
     */
    private BigDecimal settleNum;
    /**
     * 销售币种
     */
    private String saleCurrencyCode;
    /**
     * 结算币种
     */
    private String settleCurrencyCode;
    /**
     * 结汇汇率
     */
    private BigDecimal settleCurrencyRate;
    /**
     * 结算金额（结算币种）
     */
    private BigDecimal settleItemAmount;
    /**
     * 备注
     */
    private String remark;
    /**
     * 数据版本号
     */
    private Integer versionNo;
    /**
     已开票数量
     */
    private BigDecimal invoiceNum;

    /**
     * The header ID is only stored. Nothing here checks that such a header exists.
     */
    public Long getChkCustomerSoId() {
        return chkCustomerSoId;
    }

    public void setChkCustomerSoId(Long chkCustomerSoId) {
        this.chkCustomerSoId = chkCustomerSoId;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    /**
     * soItemId and soReturnItemId are independent fields. Both may be set or both may be null, and
     * no code here chooses between them, so the reading code must decide which one identifies the
     * source line.
     */
    public Long getSoReturnItemId() {
        return soReturnItemId;
    }

    public void setSoReturnItemId(Long soReturnItemId) {
        this.soReturnItemId = soReturnItemId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    /**
     * Product code, name, spec and unit are separate strings held next to mpId. Changing one does
     * not update the others, so each must be set on its own.
     */
    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpSpec() {
        return mpSpec;
    }

    public void setMpSpec(String mpSpec) {
        this.mpSpec = mpSpec;
    }

    public String getMpMeasureUnit() {
        return mpMeasureUnit;
    }

    public void setMpMeasureUnit(String mpMeasureUnit) {
        this.mpMeasureUnit = mpMeasureUnit;
    }

    public String getThirdMpCode() {
        return thirdMpCode;
    }

    public void setThirdMpCode(String thirdMpCode) {
        this.thirdMpCode = thirdMpCode;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * The with-tax, without-tax and tax totals are set independently. Nothing enforces
     * saleWithTaxAmount = saleWithoutTaxAmount + saleTaxAmount, so setting 113.00 and 100.00
     * leaves saleTaxAmount null until 13.00 is also set.
     */
    public BigDecimal getSaleWithTaxAmount() {
        return saleWithTaxAmount;
    }

    public void setSaleWithTaxAmount(BigDecimal saleWithTaxAmount) {
        this.saleWithTaxAmount = saleWithTaxAmount;
    }

    public BigDecimal getSaleWithoutTaxAmount() {
        return saleWithoutTaxAmount;
    }

    public void setSaleWithoutTaxAmount(BigDecimal saleWithoutTaxAmount) {
        this.saleWithoutTaxAmount = saleWithoutTaxAmount;
    }

    public BigDecimal getSaleTaxAmount() {
        return saleTaxAmount;
    }

    public void setSaleTaxAmount(BigDecimal saleTaxAmount) {
        this.saleTaxAmount = saleTaxAmount;
    }

    /**
     * saleTaxRate is stored as given, with no check on whether it is a fraction such as 0.13 or a
     * percentage such as 13. Code that reads it must use the same convention as the code that
     * wrote it.
     */
    public BigDecimal getSaleTaxRate() {
        return saleTaxRate;
    }

    public void setSaleTaxRate(BigDecimal saleTaxRate) {
        this.saleTaxRate = saleTaxRate;
    }

    /**
     * Unit prices are not derived from the totals and settleNum. For example, 10 units totalling
     * 113.00 only give a with-tax price of 11.30 if a caller sets that value.
     */
    public BigDecimal getSaleWithTaxPrice() {
        return saleWithTaxPrice;
    }

    public void setSaleWithTaxPrice(BigDecimal saleWithTaxPrice) {
        this.saleWithTaxPrice = saleWithTaxPrice;
    }

    public BigDecimal getSaleWithoutTaxPrice() {
        return saleWithoutTaxPrice;
    }

    public void setSaleWithoutTaxPrice(BigDecimal saleWithoutTaxPrice) {
        this.saleWithoutTaxPrice = saleWithoutTaxPrice;
    }

    /**
     * The base-currency fields mirror the sale-currency amounts and prices but are not converted
     * from them here. Each must be filled in separately.
     */
    public BigDecimal getSaleWithTaxBcAmount() {
        return saleWithTaxBcAmount;
    }

    public void setSaleWithTaxBcAmount(BigDecimal saleWithTaxBcAmount) {
        this.saleWithTaxBcAmount = saleWithTaxBcAmount;
    }

    public BigDecimal getSaleWithoutTaxBcAmount() {
        return saleWithoutTaxBcAmount;
    }

    public void setSaleWithoutTaxBcAmount(BigDecimal saleWithoutTaxBcAmount) {
        this.saleWithoutTaxBcAmount = saleWithoutTaxBcAmount;
    }

    public BigDecimal getSaleTaxBcAmount() {
        return saleTaxBcAmount;
    }

    public void setSaleTaxBcAmount(BigDecimal saleTaxBcAmount) {
        this.saleTaxBcAmount = saleTaxBcAmount;
    }

    public BigDecimal getSaleWithTaxBcPrice() {
        return saleWithTaxBcPrice;
    }

    public void setSaleWithTaxBcPrice(BigDecimal saleWithTaxBcPrice) {
        this.saleWithTaxBcPrice = saleWithTaxBcPrice;
    }

    public BigDecimal getSaleWithoutTaxBcPrice() {
        return saleWithoutTaxBcPrice;
    }

    public void setSaleWithoutTaxBcPrice(BigDecimal saleWithoutTaxBcPrice) {
        this.saleWithoutTaxBcPrice = saleWithoutTaxBcPrice;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public Long getContractProductId() {
        return contractProductId;
    }

    public void setContractProductId(Long contractProductId) {
        this.contractProductId = contractProductId;
    }

    /**
     * settleNum is a BigDecimal, so fractional quantities such as 2.5 can be stored. Compare
     * quantities with compareTo rather than equals, because BigDecimal equals treats 2.5 and 2.50
     * as different.
     */
    public BigDecimal getSettleNum() {
        return settleNum;
    }

    public void setSettleNum(BigDecimal settleNum) {
        this.settleNum = settleNum;
    }

    public String getSaleCurrencyCode() {
        return saleCurrencyCode;
    }

    public void setSaleCurrencyCode(String saleCurrencyCode) {
        this.saleCurrencyCode = saleCurrencyCode;
    }

    public String getSettleCurrencyCode() {
        return settleCurrencyCode;
    }

    public void setSettleCurrencyCode(String settleCurrencyCode) {
        this.settleCurrencyCode = settleCurrencyCode;
    }

    /**
     * settleCurrencyRate and the two currency codes are not used to compute settleItemAmount. The
     * settlement amount is whatever the caller stores, even when both currency codes are equal.
     */
    public BigDecimal getSettleCurrencyRate() {
        return settleCurrencyRate;
    }

    public void setSettleCurrencyRate(BigDecimal settleCurrencyRate) {
        this.settleCurrencyRate = settleCurrencyRate;
    }

    public BigDecimal getSettleItemAmount() {
        return settleItemAmount;
    }

    public void setSettleItemAmount(BigDecimal settleItemAmount) {
        this.settleItemAmount = settleItemAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * versionNo is an Integer, so it is null until set rather than 0. Any code that increments it
     * must handle null first.
     */
    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * invoiceNum has no bound against settleNum here. An invoiced quantity above the settled
     * quantity, or a negative one, is stored without complaint.
     */
    public BigDecimal getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(BigDecimal invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

}
