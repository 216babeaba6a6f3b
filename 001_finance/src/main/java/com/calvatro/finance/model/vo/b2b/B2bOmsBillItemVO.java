/*
 * Mutable line-level record extending BaseVO that pairs project and store identifiers with order,
 * return and SKU codes, dates, and purchase and receive figures. Every accessor is a plain field
 * read or write, so values move in and out unchanged and no figure is computed from another.
 * Callers fill it through the setters and read it through the getters in any order, and an unset
 * field reads as null.
 */
package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class B2bOmsBillItemVO extends BaseVO {
    /**
     * checkProjectId and storeCheckProjectId are separate Long values with their own name fields,
     * and nothing here keeps an id consistent with its name.
     */
    private Long checkProjectId;
    private Long storeCheckProjectId;
    private String storeCheckProjectName;
    private String checkProjectName;
    /**
     * Integer codes such as checkProjectType, productType and billType are kept raw with no enum
     * mapping and are null until set. Unboxing a null into int throws NullPointerException.
     */
    private Integer checkProjectType;
    private String channelCode;
    private String channelName;
    private Integer productType;
    private Integer billType;
    private Long storeId;
    private String storeName;
    /**
     * billDate and checkBillDate are independent Date references. The getter and setter share the
     * instance, so mutating a returned Date changes this record.
     */
    private Date billDate;
    private Date checkBillDate;
    private String orderCode;
    /**
     * Stored separately from outOrderCode, and either may be null.
     */
    private String outOrderCode;
    private String outReturnCode;
    private String outSkuCode;
    private String outProductName;
    private String deliverCenterName;
    /**
     * purchasePrice, purchaseNum and purchaseAmount are stored independently. Setting a price of
     * 2.50 and a num of 4 leaves purchaseAmount at whatever was last set, not 10.00, since no
     * accessor multiplies them.
     */
    private BigDecimal purchasePrice;
    /**
     * Quantities are BigDecimal rather than int, so fractional counts such as 1.5 survive without
     * rounding.
     */
    private BigDecimal purchaseNum;
    private BigDecimal purchaseAmount;
    /**
     * receiveNum, receiveAmount and totalReceiveNum are likewise plain stored values. No code here
     * sums receiveNum into totalReceiveNum or checks either one against purchaseNum.
     */
    private BigDecimal receiveNum;
    private BigDecimal receiveAmount;
    private BigDecimal totalReceiveNum;
    /**
     * Free-form string held as given, with no parsing or length limit applied here.
     */
    private String itemInfo;
    private String remark;
    /**
     * Boxed Long that stays null until set, and nothing here resolves it to another object.
     */
    private Long refId;

    public Long getCheckProjectId() {
        return checkProjectId;
    }

    public void setCheckProjectId(Long checkProjectId) {
        this.checkProjectId = checkProjectId;
    }

    public Long getStoreCheckProjectId() {
        return storeCheckProjectId;
    }

    public void setStoreCheckProjectId(Long storeCheckProjectId) {
        this.storeCheckProjectId = storeCheckProjectId;
    }

    public String getStoreCheckProjectName() {
        return storeCheckProjectName;
    }

    public void setStoreCheckProjectName(String storeCheckProjectName) {
        this.storeCheckProjectName = storeCheckProjectName;
    }

    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    public Integer getCheckProjectType() {
        return checkProjectType;
    }

    public void setCheckProjectType(Integer checkProjectType) {
        this.checkProjectType = checkProjectType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getCheckBillDate() {
        return checkBillDate;
    }

    public void setCheckBillDate(Date checkBillDate) {
        this.checkBillDate = checkBillDate;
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

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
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

    public String getDeliverCenterName() {
        return deliverCenterName;
    }

    public void setDeliverCenterName(String deliverCenterName) {
        this.deliverCenterName = deliverCenterName;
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

    public BigDecimal getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(BigDecimal receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public BigDecimal getTotalReceiveNum() {
        return totalReceiveNum;
    }

    public void setTotalReceiveNum(BigDecimal totalReceiveNum) {
        this.totalReceiveNum = totalReceiveNum;
    }

    public String getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(String itemInfo) {
        this.itemInfo = itemInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }
}
