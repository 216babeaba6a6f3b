/*
 * Holds one returned sales item. The record links a return id to a sales order item id and records
 * prices, quantities, amounts, buy type, brand fields, codes and a free-form extra-info string.
 * Each field is private and exposed only through a getter and setter that keep the value
 * unchanged. No price times quantity, or any other arithmetic, is done here.
 */
package com.calvatro.finance.model.po.report.so;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table fin_so_return_item; the audit columns come from BasePO.
 */
public class FinSoReturnItemPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization keeps reading older instances after compatible field
     * changes. Changing it makes those streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Long id stored as given. Nothing in this class ties it to a particular return record object.
     */
    private Long returnId;

    /**
     * Several prices sit side by side (final, sale and settle) and are not derived from one
     * another here.
     */
    private BigDecimal productPriceFinal;

    /**
     * Integer quantities are null when unset. Nothing checks that returnProductItemNum stays
     * within productItemNum.
     */
    private Integer productItemNum;

    private String pieceworkUnit;

    /**
     * Not computed from a price times productItemNum here. For example, 3 items at 2.50 do not
     * produce 7.50 in this object unless a caller sets it.
     */
    private BigDecimal productTotalAmount;

    private Integer returnProductItemNum;

    private BigDecimal amountShareActualReturn;

    private BigDecimal productPriceSale;

    /**
     * Integer code not interpreted in this class. It is null when unset.
     */
    private Integer buyType;

    private BigDecimal productPriceSettle;

    private String code;

    /**
     * Arbitrary String stored as given; its content is never parsed here.
     */
    private String extInfo;

    private String brandName;

    private Long brandId;

    private String thirdMerchantProductCode;

    /**
     * Boxed Long, so a missing link is null rather than 0.
     */
    private Long soItemId;

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public String getPieceworkUnit() {
        return pieceworkUnit;
    }

    public void setPieceworkUnit(String pieceworkUnit) {
        this.pieceworkUnit = pieceworkUnit;
    }

    public BigDecimal getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setProductTotalAmount(BigDecimal productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public Integer getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(Integer returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public BigDecimal getAmountShareActualReturn() {
        return amountShareActualReturn;
    }

    public void setAmountShareActualReturn(BigDecimal amountShareActualReturn) {
        this.amountShareActualReturn = amountShareActualReturn;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public BigDecimal getProductPriceSettle() {
        return productPriceSettle;
    }

    public void setProductPriceSettle(BigDecimal productPriceSettle) {
        this.productPriceSettle = productPriceSettle;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }
}
