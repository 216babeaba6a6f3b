/*
 * Holds one return record as twelve mutable fields with getters and setters only: its own codes,
 * the order codes it refers back to, merchant and store ids, a completion time and two BigDecimal
 * amounts. orderCode and outOrderCode match fields of FinOmsSoPO by name and type, but no code
 * here looks up or checks that order.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table fin_oms_so_return; the audit columns come from BasePO.
 */
public class FinOmsSoReturnPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Three separate return codes are held side by side with no rule choosing among them, and each
     * may be null independently.
     */
    private String returnCode;

    private String orderCode;

    private String outOrderCode;

    private String outReturnCode;

    private String thirdReturnOrderCode;

    /**
     * completionTime stays null until a caller sets it; getCompletionTime returns the stored Date
     * reference, not a copy.
     */
    private Date completionTime;

    private Long merchantId;

    private String merchantName;

    private String sysSource;

    /**
     * No sign or scale is enforced on freight or actualReturnAmount, so a negative value or any
     * scale is stored as given; adding either one while it is null throws NullPointerException.
     */
    private BigDecimal freight;

    private BigDecimal actualReturnAmount;

    private Long storeId;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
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

    public String getThirdReturnOrderCode() {
        return thirdReturnOrderCode;
    }

    public void setThirdReturnOrderCode(String thirdReturnOrderCode) {
        this.thirdReturnOrderCode = thirdReturnOrderCode;
    }

    public Date getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(Date completionTime) {
        this.completionTime = completionTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
