/*
 * A serializable data holder for one line of a B2B sales-order return. It ties local and
 * third-party return, shipment (ASN) and purchase-order codes to one product, and it carries the
 * requested and actual return quantities and amounts as BigDecimal values. The class has no logic
 * of its own. Every accessor reads or writes its field directly, with no validation, defaults or
 * derived values, so every field stays null until its setter is called.
 */
package com.calvatro.finance.model.dto.b2b;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable, and every field type here (Long, String, BigDecimal, Date) is itself
 * serializable, so a whole instance can be written out with Java serialization.
 */
public class OmsB2bSoReturnItemDTO implements Serializable {
    /**
     * 明细ID
     */
    private Long id;

    /**
     * 退货单号
     */
    private String returnCode;

    /**
     * 第三方退货单号
     */
    private String outReturnCode;

    /**
     * 发货单单号
     */
    private String asnCode;

    /**
     * 第三方发货单号
     */
    private String outAsnCode;
    /**
     * 采购单号
     */
    private String orderCode;

    /**
     * 第三方采购单号
     */
    private String outOrderCode;

    /**
     * 退货单明细id
     */
    private Long b2bSoReturnItemRelationId;

    /**
     * 商品id
     */
    private Long mpId;

    /**
     * 商家商品id
     */
    private Long storeMpId;

    /**
     * 关联退货数量
     */
    private BigDecimal relationReturnNum;

    /**
     * 商品名称
     */
    private String productCname;

    /**
     * 本地商品编码（skuCode）
     */
    private String code;

    /**
     * 第三方商品编码(商品编码)
     */
    private String thirdMerchantProductCode;

    /**
     * 第三方sku商品编码(货号)
     */
    private String outSkuCode;

    /**
     * 第三方商品名称（货品名称）
     */
    private String outProductName;

    /**
     * 申请数量
     */
    private BigDecimal applyReturnNum;

    /**
     * 实际退货数量
     */
    private BigDecimal actualReturnNum;

    /**
     * 申请单价
     */
    private BigDecimal applyReturnPrice;

    /**
     * 申请金额
     */
    private BigDecimal applyReturnAmount;

    /**
     * 实际退货金额
     */
    private BigDecimal actualReturnAmount;

    /**
     * 来源系统
     */
    private String sysSource;

    /**
     * 租户ID
     */
    private Long storeId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    public Long getId() {
        return id;
    }

    /**
     * Sets this detail row's own id. It is unrelated to b2bSoReturnItemRelationId, and setting one
     * leaves the other unchanged.
     */
    public void setId(Long id) {
        this.id = id;
    }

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

    public String getAsnCode() {
        return asnCode;
    }

    public void setAsnCode(String asnCode) {
        this.asnCode = asnCode;
    }

    public String getOutAsnCode() {
        return outAsnCode;
    }

    public void setOutAsnCode(String outAsnCode) {
        this.outAsnCode = outAsnCode;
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

    public Long getB2bSoReturnItemRelationId() {
        return b2bSoReturnItemRelationId;
    }

    /**
     * Stored separately from id and from returnCode. The class never checks that the relation id
     * belongs to the return code held in the same object.
     */
    public void setB2bSoReturnItemRelationId(Long b2bSoReturnItemRelationId) {
        this.b2bSoReturnItemRelationId = b2bSoReturnItemRelationId;
    }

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

    public BigDecimal getRelationReturnNum() {
        return relationReturnNum;
    }

    /**
     * Held apart from applyReturnNum and actualReturnNum, so setting this value changes neither of
     * the other two quantities.
     */
    public void setRelationReturnNum(BigDecimal relationReturnNum) {
        this.relationReturnNum = relationReturnNum;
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

    /**
     * Holds the local SKU code only. The third-party codes live in thirdMerchantProductCode and
     * outSkuCode, and nothing copies a value between these three fields.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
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

    public BigDecimal getApplyReturnNum() {
        return applyReturnNum;
    }

    public void setApplyReturnNum(BigDecimal applyReturnNum) {
        this.applyReturnNum = applyReturnNum;
    }

    public BigDecimal getActualReturnNum() {
        return actualReturnNum;
    }

    /**
     * No check ties this value to applyReturnNum. For example, an actual quantity of 5 against an
     * applied quantity of 3 is stored as given.
     */
    public void setActualReturnNum(BigDecimal actualReturnNum) {
        this.actualReturnNum = actualReturnNum;
    }

    public BigDecimal getApplyReturnPrice() {
        return applyReturnPrice;
    }

    public void setApplyReturnPrice(BigDecimal applyReturnPrice) {
        this.applyReturnPrice = applyReturnPrice;
    }

    /**
     * Returns whatever was last set, and it is never computed here. For example, setting
     * applyReturnPrice to 2.50 and applyReturnNum to 4 still leaves this amount null until
     * setApplyReturnAmount(10.00) is called.
     */
    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    /**
     * Stored independently of actualReturnNum and applyReturnPrice. Any link between actual
     * quantity and actual amount must be kept by the caller.
     */
    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the stored Date object itself, so changing the returned Date also changes this
     * object's create time.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date reference rather than a copy. Later changes to that Date show
     * through getCreateTime.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Like setCreateTime, this keeps the caller's Date reference as it is.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
