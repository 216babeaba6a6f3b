/*
 * Describes one returned line of a sale order: the return and original item it links, its return
 * and refund states, quantities, several price and amount figures, and brand and product codes.
 * Each field has a direct getter and setter with no checks between fields, so a return count above
 * the item count, or an actual amount above the applied amount, is stored as given. Counts are
 * Integer and money is BigDecimal, so values arriving from Long or BigDecimal sources must be
 * converted before they are set.
 */
package com.calvatro.finance.model.po.stm.so;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table stm_so_return_item; the audit columns come from BasePO.
 */
public class StmSoReturnItemPO extends BasePO implements Serializable {

    /**
     * Kept at 1 so serialized return rows remain readable after compatible changes to the field
     * list.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The two ids link this row to a return and to a sold item; nothing here checks that either
     * exists.
     */
    private Long returnId;

    private Long soItemId;

    /**
     * Both item counts are Integer, so unboxing a null into an int, for example in returnNum <=
     * itemNum, throws NullPointerException.
     */
    private Integer returnProductItemNum;

    private Integer returnStatus;

    /**
     * Return and refund statuses are separate codes, updated independently by their setters.
     */
    private Integer refundStatus;

    private String orderCode;

    private Long userId;

    private Integer productItemNum;

    private Long merchantId;

    /**
     * The soReturn-prefixed apply and actual amounts are separate fields from the unprefixed pair
     * at 422 and 424; setting one pair never touches the other.
     */
    private BigDecimal soReturnActualReturnAmount;

    private BigDecimal soReturnApplyReturnAmount;

    private String sysSource;

    private BigDecimal applyReturnAmount;

    private BigDecimal actualReturnAmount;

    /**
     * Final, sale and settle prices are three independent BigDecimals; nothing here derives the
     * total amount from a price and a count.
     */
    private BigDecimal productPriceFinal;

    private String pieceworkUnit;

    private BigDecimal productTotalAmount;

    private BigDecimal amountShareActualReturn;

    private BigDecimal productPriceSale;

    /**
     * Integer code with no mapping in this class; it stays null until set.
     */
    private Integer buyType;

    private BigDecimal productPriceSettle;

    private String code;

    /**
     * Stored as plain text and never parsed here, so any structure inside it is up to its readers.
     */
    private String extInfo;

    private String brandName;

    /**
     * Brand id and name are set separately and can disagree; nothing here keeps them in step.
     */
    private Long brandId;

    private String thirdMerchantProductCode;

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Integer getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(Integer returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public BigDecimal getSoReturnActualReturnAmount() {
        return soReturnActualReturnAmount;
    }

    public void setSoReturnActualReturnAmount(BigDecimal soReturnActualReturnAmount) {
        this.soReturnActualReturnAmount = soReturnActualReturnAmount;
    }

    public BigDecimal getSoReturnApplyReturnAmount() {
        return soReturnApplyReturnAmount;
    }

    public void setSoReturnApplyReturnAmount(BigDecimal soReturnApplyReturnAmount) {
        this.soReturnApplyReturnAmount = soReturnApplyReturnAmount;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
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
}
