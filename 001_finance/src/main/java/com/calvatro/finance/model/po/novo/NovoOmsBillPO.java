/*
 * Holds one record's values as private fields, each read and written through a public getter and
 * setter pair, with no other logic. Every setter stores its argument unchanged, with no
 * validation, trimming or null check, and every getter returns the stored reference itself. A
 * caller that keeps a Date it passed in, or one it got back, therefore shares that instance with
 * this object. No field is computed from another, so whatever code fills the object must keep
 * related values such as price, num and productItemAmount consistent.
 */
package com.calvatro.finance.model.po.novo;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table novo_oms_bill; the audit columns come from BasePO.
 */
public class NovoOmsBillPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L so instances serialized earlier can still be read after compatible changes to
     * the class; changing this value makes those older serialized forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so an unset id stays null; compare two ids with equals, because == on Long
     * values outside the cached range -128 to 127 compares object identity.
     */
    private Long soItemId;

    private String orderCode;

    private Long storeId;

    private Date orderCreateTime;

    private String outOrderCode;

    private String matchOrderCode;

    private Date billDate;

    private String channelCode;

    private String storeName;

    private String channelName;

    /**
     * Kept with whatever scale the caller used; BigDecimal.equals treats 12.5 and 12.50 as
     * different, while compareTo returns 0 for them, so compare amounts with compareTo.
     */
    private BigDecimal productItemAmount;

    /**
     * An Integer rather than an int, so it can be null; auto-unboxing a null num into an int
     * throws NullPointerException.
     */
    private Integer num;

    /**
     * Nothing here multiplies price by num: with price 3.00 and num 4, productItemAmount still
     * holds only what its own setter received, not 12.00.
     */
    private BigDecimal price;

    /**
     * Stored exactly as given, without trimming or any format check.
     */
    private String mergeKey;

    private String thirdMerchantProductCode;

    private Long storeMpId;

    private String storeMpCode;

    private String storeMpName;

    /**
     * A raw Integer code with no range or enumeration check in this class, so any int or null is
     * accepted.
     */
    private Integer productType;

    /**
     * Independent of storeMpId; this class does not require either id to be set, or both.
     */
    private Long combineStoreMpId;

    private String combineStoreMpCode;

    private String combineStoreMpName;

    /**
     * A full Date instant that this class does not truncate to the start of a month; any time of
     * day the caller supplies is kept.
     */
    private Date billMonth;

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the internal Date, so calling setTime on the result also changes this object's
     * orderCreateTime.
     */
    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getMatchOrderCode() {
        return matchOrderCode;
    }

    public void setMatchOrderCode(String matchOrderCode) {
        this.matchOrderCode = matchOrderCode;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getMergeKey() {
        return mergeKey;
    }

    public void setMergeKey(String mergeKey) {
        this.mergeKey = mergeKey;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getStoreMpCode() {
        return storeMpCode;
    }

    public void setStoreMpCode(String storeMpCode) {
        this.storeMpCode = storeMpCode;
    }

    public String getStoreMpName() {
        return storeMpName;
    }

    public void setStoreMpName(String storeMpName) {
        this.storeMpName = storeMpName;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Long getCombineStoreMpId() {
        return combineStoreMpId;
    }

    public void setCombineStoreMpId(Long combineStoreMpId) {
        this.combineStoreMpId = combineStoreMpId;
    }

    public String getCombineStoreMpCode() {
        return combineStoreMpCode;
    }

    public void setCombineStoreMpCode(String combineStoreMpCode) {
        this.combineStoreMpCode = combineStoreMpCode;
    }

    public String getCombineStoreMpName() {
        return combineStoreMpName;
    }

    public void setCombineStoreMpName(String combineStoreMpName) {
        this.combineStoreMpName = combineStoreMpName;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }
}
