/*
 * Holds one order item line: identifiers (b2bSoItemRelationId, id, orderCode, outOrderCode and
 * outSkuCode), two product names, five BigDecimal quantities and amounts, and create and update
 * times. It is a passive bean whose values are written and read through setters and getters with
 * no derivation or validation, so every numeric field may be null until a caller sets it.
 */
package com.calvatro.finance.model.dto.b2b;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OmsB2bSoItemDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A separate Long next to id, so an item can carry both its own id and this relation id.
     * Either may be null.
     */
    private Long b2bSoItemRelationId;

    private String orderCode;

    private Long id;

    private String outOrderCode;

    private String outSkuCode;

    /**
     * outProductName and productCname are two distinct name fields, and neither is filled from the
     * other.
     */
    private String outProductName;

    private String productCname;

    /**
     * purchaseAmount is not derived from purchasePrice and purchaseNum here: a price of 4.00 and a
     * number of 5 do not force an amount of 20.00.
     */
    private BigDecimal purchasePrice;

    private BigDecimal purchaseNum;

    private BigDecimal purchaseAmount;

    /**
     * receiveNum and relationPurchaseNum are independent of purchaseNum. The class places no bound
     * on any of them, so zero or negative values are stored as given.
     */
    private BigDecimal receiveNum;

    private Date createTime;

    private Date updateTime;

    private BigDecimal relationPurchaseNum;

    public Long getB2bSoItemRelationId() {
        return b2bSoItemRelationId;
    }

    public void setB2bSoItemRelationId(Long b2bSoItemRelationId) {
        this.b2bSoItemRelationId = b2bSoItemRelationId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public BigDecimal getRelationPurchaseNum() {
        return relationPurchaseNum;
    }

    public void setRelationPurchaseNum(BigDecimal relationPurchaseNum) {
        this.relationPurchaseNum = relationPurchaseNum;
    }
}
