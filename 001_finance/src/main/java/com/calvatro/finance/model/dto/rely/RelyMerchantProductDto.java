/*
 * Holds the attributes of one merchant product as plain fields, each with one getter and one
 * setter and no logic between them: identifiers, category, unit, price, price without tax, tax,
 * standard, stock, brand, barcode and two merchant ids. No value is derived from another, so
 * mpPrice, mpPricewithoutTax and mpTax agree only if whoever fills them makes them agree. For
 * example, setting mpPrice to 11.30 leaves the other two unchanged.
 */
package com.calvatro.finance.model.dto.rely;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.math.BigDecimal;

@Deprecated
public class RelyMerchantProductDto extends FinanceBasePo {
    private Long mpId;

    private String mpCode;

    private String mpName;

    private Long categoryId;

    private String categoryNodeName;

    private String mpUnit;

    /**
     * BigDecimal keeps the price exact in decimal, so sums of prices avoid binary floating-point
     * rounding. The field stays null until a setter assigns it.
     */
    private BigDecimal mpPrice;

    private BigDecimal mpPricewithoutTax;

    private BigDecimal mpTax;

    private String mpStandard;

    /**
     * Stock is held as a BigDecimal rather than a whole number, so fractional quantities can be
     * stored without loss.
     */
    private BigDecimal mpStock;

    private String brandName;

    private String barcode;

    private Long barcodeId;

    /**
     * merchantId and rootMerchantId are separate fields, and nothing here links or checks them
     * against each other; either may be null.
     */
    private Long merchantId;

    private Long rootMerchantId;


    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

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

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryNodeName() {
        return categoryNodeName;
    }

    public void setCategoryNodeName(String categoryNodeName) {
        this.categoryNodeName = categoryNodeName;
    }

    public String getMpUnit() {
        return mpUnit;
    }

    public void setMpUnit(String mpUnit) {
        this.mpUnit = mpUnit;
    }

    public BigDecimal getMpPrice() {
        return mpPrice;
    }

    public void setMpPrice(BigDecimal mpPrice) {
        this.mpPrice = mpPrice;
    }

    public BigDecimal getMpPricewithoutTax() {
        return mpPricewithoutTax;
    }

    public void setMpPricewithoutTax(BigDecimal mpPricewithoutTax) {
        this.mpPricewithoutTax = mpPricewithoutTax;
    }

    public BigDecimal getMpTax() {
        return mpTax;
    }

    public void setMpTax(BigDecimal mpTax) {
        this.mpTax = mpTax;
    }

    public String getMpStandard() {
        return mpStandard;
    }

    public void setMpStandard(String mpStandard) {
        this.mpStandard = mpStandard;
    }

    public BigDecimal getMpStock() {
        return mpStock;
    }

    public void setMpStock(BigDecimal mpStock) {
        this.mpStock = mpStock;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public Long getBarcodeId() {
        return barcodeId;
    }

    public void setBarcodeId(Long barcodeId) {
        this.barcodeId = barcodeId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Long rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }
}
