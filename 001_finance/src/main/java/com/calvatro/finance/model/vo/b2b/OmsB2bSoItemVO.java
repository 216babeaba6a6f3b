/*
 * Mutable item record extending BaseVO that holds order codes, SKU and product names, and purchase
 * and receive figures. Each accessor is a direct field read or write.
 */
package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;

public class OmsB2bSoItemVO extends BaseVO {
    /**
     * orderCode and outOrderCode are both plain strings, and nothing here ties an item to a
     * particular order object.
     */
    private String orderCode;
    private String outOrderCode;
    private String outSkuCode;
    private String outProductName;
    /**
     * Separate from outProductName, and neither name is linked to or defaulted from the other.
     */
    private String productCname;
    /**
     * Price, num and amount are stored independently, so setting price 3 and num 2 does not make
     * purchaseAmount 6. The amount keeps whatever value was set.
     */
    private BigDecimal purchasePrice;
    private BigDecimal purchaseNum;
    private BigDecimal purchaseAmount;
    /**
     * BigDecimal quantity held as set and null until set, and nothing compares it with
     * purchaseNum.
     */
    private BigDecimal receiveNum;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOutSkuCode() {
        return outSkuCode;
    }

    public void setOutSkuCode(String outSkuCode) {
        this.outSkuCode = outSkuCode;
    }

    public String getOutProductName() {
        return outProductName;
    }

    public void setOutProductName(String outProductName) {
        this.outProductName = outProductName;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public BigDecimal getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(BigDecimal purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public BigDecimal getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(BigDecimal purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public BigDecimal getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(BigDecimal receiveNum) {
        this.receiveNum = receiveNum;
    }
}
