/*
 * Carries one row of an order synchronization export as a serializable bean of twenty fields with
 * plain getters and setters. The Integer fields orderStatus, erpStatus, mdtStatus and
 * chainErpStatus are each followed by a String name field. The bean does no lookup between code
 * and name, so whoever fills a row must set both. The money fields at the end are Strings, not
 * numbers.
 */
package com.calvatro.finance.model.vo.fin;

import java.io.Serializable;

public class OrderSynchronizationExport implements Serializable {

    /**
     * The code and its name are separate fields with no link here; setting one never updates the
     * other.
     */
    private Integer orderStatus;
    private String orderStatusName;
    private String soType;
    /**
     * judgeOrderStatus has no name field beside it, and exceptionFlag is a String rather than a
     * Boolean, so whoever fills the row decides what text it holds.
     */
    private Integer judgeOrderStatus;
    private String exceptionFlag;
    /**
     * Nothing here derives isReturn from returnCount, so a row can hold a count above zero
     * together with any isReturn value, or null.
     */
    private Integer returnCount;
    private String isReturn;
    /**
     * The return-side status and flag have the same types as judgeOrderStatus and exceptionFlag:
     * an Integer followed by a String.
     */
    private Integer returnTotalStatus;
    private String returnExceptionFlag;
    /**
     * The name fields' prefixes differ from the code fields' names (erpStatus sits beside
     * dsERPOrderStatusName, chainErpStatus beside mdERPOrderStatusName); the class itself ties
     * none of them together.
     */
    private Integer erpStatus;
    private String dsERPOrderStatusName;
    private Integer mdtStatus;
    private String mdtOrderStatusName;
    private Integer chainErpStatus;
    private String mdERPOrderStatusName;
    /**
     * Amounts are Strings, so any formatting or empty text is kept exactly as set; to add or
     * compare them, parse first, for example new BigDecimal("12.50"), which throws
     * NumberFormatException on text that is not a number.
     */
    private String productAmount;
    private String platformAmountShareCoupon;
    private String sellerAmountShareCoupon;
    /**
     * sumAmountShareCoupon is stored, not computed; nothing checks it against
     * platformAmountShareCoupon and sellerAmountShareCoupon, so the three can disagree.
     */
    private String sumAmountShareCoupon;
    private String applyPayFreightAmount;

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getSoType() {
        return soType;
    }

    public void setSoType(String soType) {
        this.soType = soType;
    }

    public Integer getJudgeOrderStatus() {
        return judgeOrderStatus;
    }

    public void setJudgeOrderStatus(Integer judgeOrderStatus) {
        this.judgeOrderStatus = judgeOrderStatus;
    }

    public String getExceptionFlag() {
        return exceptionFlag;
    }

    public void setExceptionFlag(String exceptionFlag) {
        this.exceptionFlag = exceptionFlag;
    }

    public Integer getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(Integer returnCount) {
        this.returnCount = returnCount;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public Integer getReturnTotalStatus() {
        return returnTotalStatus;
    }

    public void setReturnTotalStatus(Integer returnTotalStatus) {
        this.returnTotalStatus = returnTotalStatus;
    }

    public String getReturnExceptionFlag() {
        return returnExceptionFlag;
    }

    public void setReturnExceptionFlag(String returnExceptionFlag) {
        this.returnExceptionFlag = returnExceptionFlag;
    }

    public Integer getErpStatus() {
        return erpStatus;
    }

    public void setErpStatus(Integer erpStatus) {
        this.erpStatus = erpStatus;
    }

    public String getDsERPOrderStatusName() {
        return dsERPOrderStatusName;
    }

    public void setDsERPOrderStatusName(String dsERPOrderStatusName) {
        this.dsERPOrderStatusName = dsERPOrderStatusName;
    }

    public Integer getMdtStatus() {
        return mdtStatus;
    }

    public void setMdtStatus(Integer mdtStatus) {
        this.mdtStatus = mdtStatus;
    }

    public String getMdtOrderStatusName() {
        return mdtOrderStatusName;
    }

    public void setMdtOrderStatusName(String mdtOrderStatusName) {
        this.mdtOrderStatusName = mdtOrderStatusName;
    }

    public Integer getChainErpStatus() {
        return chainErpStatus;
    }

    public void setChainErpStatus(Integer chainErpStatus) {
        this.chainErpStatus = chainErpStatus;
    }

    public String getMdERPOrderStatusName() {
        return mdERPOrderStatusName;
    }

    public void setMdERPOrderStatusName(String mdERPOrderStatusName) {
        this.mdERPOrderStatusName = mdERPOrderStatusName;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getPlatformAmountShareCoupon() {
        return platformAmountShareCoupon;
    }

    public void setPlatformAmountShareCoupon(String platformAmountShareCoupon) {
        this.platformAmountShareCoupon = platformAmountShareCoupon;
    }

    public String getSellerAmountShareCoupon() {
        return sellerAmountShareCoupon;
    }

    public void setSellerAmountShareCoupon(String sellerAmountShareCoupon) {
        this.sellerAmountShareCoupon = sellerAmountShareCoupon;
    }

    public String getSumAmountShareCoupon() {
        return sumAmountShareCoupon;
    }

    public void setSumAmountShareCoupon(String sumAmountShareCoupon) {
        this.sumAmountShareCoupon = sumAmountShareCoupon;
    }

    public String getApplyPayFreightAmount() {
        return applyPayFreightAmount;
    }

    public void setApplyPayFreightAmount(String applyPayFreightAmount) {
        this.applyPayFreightAmount = applyPayFreightAmount;
    }
}
