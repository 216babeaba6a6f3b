/*
 * Describes one bill header as plain properties, on top of what BaseVO declares: bill code and
 * number, check project and store check project with their type, bill type, channel, bill and
 * check-bill dates, order number and flag, business party, goods business line, three platform
 * document codes, a tax amount, a remark, a check status and a pool code. Each accessor only reads
 * or replaces its field, with no defaults, checks or lookups. Every property stays null until set,
 * and paired id and name fields are only as consistent as the caller makes them.
 */
package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class B2bErpBillVO extends BaseVO {

    private String billCode;
    private Long billNo;
    /**
     * checkProjectId/checkProjectName and storeCheckProjectId/storeCheckProjectName are two
     * independent id-name pairs; setting an id never looks up or clears the matching name.
     */
    private Long checkProjectId;
    private String checkProjectName;
    private Long storeCheckProjectId;
    private String storeCheckProjectName;
    /**
     * checkProjectType, billType, goodsBusinessLine and checkStatus are bare Integers with no
     * constants or ranges defined here, so any number or null is accepted. Their Name companions,
     * where present, are separate Strings that do not follow a change to the code.
     */
    private Integer checkProjectType;
    private Integer billType;
    private String billTypeName;
    private String channelCode;
    private String channelName;
    /**
     * billDate and checkBillDate are independent mutable Date references. The setter keeps the
     * caller's object and the getter returns it, so calling setTime on either changes this bill,
     * and nothing orders the two dates.
     */
    private Date billDate;
    private Date checkBillDate;
    private String orderNumber;
    private String orderFlag;
    /**
     * businessId is a String while billNo and the project ids are Long, so callers converting
     * between them must parse explicitly.
     */
    private String businessId;
    private String businessCode;
    private String businessName;
    private Integer goodsBusinessLine;
    private String goodsBusinessLineName;
    /**
     * platformPurchaseCode, platformReturnedCode and platformStockOutCode are separate nullable
     * Strings; nothing here requires any of them or limits a bill to one.
     */
    private String platformPurchaseCode;
    private String platformReturnedCode;
    private String platformStockOutCode;
    /**
     * taxAmount is held as given and is not summed from B2bErpBillItemVO lines. With two lines of
     * 7.00 and 3.00, this field keeps whatever was last set until a caller stores 10.00.
     */
    private BigDecimal taxAmount;
    private String remark;
    private Integer checkStatus;
    /**
     * poolCode is a free String with no link maintained here to any other record.
     */
    private String poolCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getBillNo() {
        return billNo;
    }

    public void setBillNo(Long billNo) {
        this.billNo = billNo;
    }

    public Long getCheckProjectId() {
        return checkProjectId;
    }

    public void setCheckProjectId(Long checkProjectId) {
        this.checkProjectId = checkProjectId;
    }

    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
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

    public Integer getCheckProjectType() {
        return checkProjectType;
    }

    public void setCheckProjectType(Integer checkProjectType) {
        this.checkProjectType = checkProjectType;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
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

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public Integer getGoodsBusinessLine() {
        return goodsBusinessLine;
    }

    public void setGoodsBusinessLine(Integer goodsBusinessLine) {
        this.goodsBusinessLine = goodsBusinessLine;
    }

    public String getGoodsBusinessLineName() {
        return goodsBusinessLineName;
    }

    public void setGoodsBusinessLineName(String goodsBusinessLineName) {
        this.goodsBusinessLineName = goodsBusinessLineName;
    }

    public String getPlatformPurchaseCode() {
        return platformPurchaseCode;
    }

    public void setPlatformPurchaseCode(String platformPurchaseCode) {
        this.platformPurchaseCode = platformPurchaseCode;
    }

    public String getPlatformReturnedCode() {
        return platformReturnedCode;
    }

    public void setPlatformReturnedCode(String platformReturnedCode) {
        this.platformReturnedCode = platformReturnedCode;
    }

    public String getPlatformStockOutCode() {
        return platformStockOutCode;
    }

    public void setPlatformStockOutCode(String platformStockOutCode) {
        this.platformStockOutCode = platformStockOutCode;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }
}
