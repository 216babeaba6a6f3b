/*
 * Describes how one B2B sale-return item links to a product: internal and external return and
 * order numbers, internal and B2B product ids, names and codes, the return unit price, and a
 * relationship marker. The accessors only store and return values, so every field can be null
 * until it is set.
 */
package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class OmsB2bSoReturnItemRelationVO extends BaseVO {

    /**主键id*/
    private Long id;
    /**退货单号*/
    private String returnCode;
    /**B2B退货单号*/
    private String outReturnCode;
    /**销售单号*/
    private String orderCode;
    /**B2B销售单号*/
    private String outOrderCode;
    /**商品id*/
    private Long mpId;
    /**B2B商品ID*/
    private Long storeMpId;
    /**商品名称*/
    private String productCname;
    /**商家外部编码*/
    private String code;
    /**货号（商品条形码）*/
    private String outSkuCode;
    /**商品外部名称*/
    private String outProductName;
    /**标准产品码*/
    private String upcCode;
    /**销售退货单中的退货单价*/
    private BigDecimal returnPrice;
    /** 0：取消关联 1：关联 默认为null */
    private Object relationship;

    /**
     * Returned as a plain Object; a caller expecting a number must check and cast it, and null
     * stays possible.
     */
    public Object getRelationship() {
        return relationship;
    }

    /**
     * Takes any object without checking its type. For a yes-or-no test, an Integer 1 and a String
     * "1" stored here are not equal.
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

    /**
     * The internal and external return numbers are set independently, like the internal and
     * external order numbers below.
     */
    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * The order number is held next to the return number, but nothing here checks that the return
     * belongs to that order.
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Long getMpId() {
        return mpId;
    }

    /**
     * mpId and storeMpId are independent; each must be set on its own.
     */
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

    /**
     * Not checked against outSkuCode or code.
     */
    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public BigDecimal getReturnPrice() {
        return returnPrice;
    }

    /**
     * Stored without rounding or scale changes, so compare prices with compareTo rather than
     * equals.
     */
    public void setReturnPrice(BigDecimal returnPrice) {
        this.returnPrice = returnPrice;
    }
}
