/*
 * Describes how one B2B sale-order item links to a product: internal and external order numbers,
 * internal and B2B product ids, names and codes, the purchase price, and a relationship marker.
 * The accessors only store and return values, with no type or range checks.
 */
package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class OmsB2bSoItemRelationVO extends BaseVO {

    /**
     * 主键ID
     */
    private Long id;
    /**
     * 内部订单号
     */
    private String orderCode;
    /**
     * 对外订单号
     */
    private String outOrderCode;
    /**
     * 商品ID
     */
    private Long mpId;
    /**
     * B2B商品ID
     */
    private Long storeMpId;
    /**
     * 商品名称
     */
    private String productCname;
    /**
     * 商家外部编码
     */
    private String code;
    /**
     * 货号（商品条形码）
     */
    private String outSkuCode;
    /**
     * 商品外部名称
     */
    private String outProductName;
    /**
     * 标准产品码跟条形码一致
     */
    private String upcCode;
    /**
     * 最近采购价，B2B订单下放的采购单价
     */
    private BigDecimal purchasePrice;
    /**
     * 0：取消关联 1：关联 默认为null
     */
    private Object relationship;

    /**
     * Returns Object, so callers must check the runtime type before treating it as a number.
     */
    public Object getRelationship() {
        return relationship;
    }

    /**
     * Accepts any object. If one caller stores Integer 1 and another compares with Long 1L, equals
     * returns false, so the stored type matters.
     */
    public void setRelationship(Object relationship) {
        this.relationship = relationship;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    /**
     * mpId and storeMpId are separate ids for the same item, and setting one does not fill the
     * other.
     */
    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * outSkuCode and upcCode are kept as separate strings, and nothing here enforces that they
     * match.
     */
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

    public String getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    /**
     * Stored exactly as passed, with no scale or rounding applied, so 12.5 and 12.50 stay distinct
     * under equals.
     */
    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }
}
