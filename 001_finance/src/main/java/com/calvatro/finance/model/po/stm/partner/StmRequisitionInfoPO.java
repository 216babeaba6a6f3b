package com.calvatro.finance.model.po.stm.partner;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table stm_requisition_info; the audit columns come from BasePO.
 */
public class StmRequisitionInfoPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String paymentOrderCode;

    private BigDecimal waitPayAmount;

    private String outMerchantCode;

    private Long outMerchantId;

    private String outMerchantName;

    private Long outRootMerchantId;

    private String inMerchantCode;

    private Long inMerchantId;

    private String inMerchantName;

    private Integer inMerchantType;

    private Long inRootMerchantId;

    private Long tradeTaxAmount;

    private Integer payStatus;

    private String orderCode;

    public String getPaymentOrderCode() {
        return paymentOrderCode;
    }

    public void setPaymentOrderCode(String paymentOrderCode) {
        this.paymentOrderCode = paymentOrderCode;
    }

    public BigDecimal getWaitPayAmount() {
        return waitPayAmount;
    }

    public void setWaitPayAmount(BigDecimal waitPayAmount) {
        this.waitPayAmount = waitPayAmount;
    }

    public String getOutMerchantCode() {
        return outMerchantCode;
    }

    public void setOutMerchantCode(String outMerchantCode) {
        this.outMerchantCode = outMerchantCode;
    }

    public Long getOutMerchantId() {
        return outMerchantId;
    }

    public void setOutMerchantId(Long outMerchantId) {
        this.outMerchantId = outMerchantId;
    }

    public String getOutMerchantName() {
        return outMerchantName;
    }

    public void setOutMerchantName(String outMerchantName) {
        this.outMerchantName = outMerchantName;
    }

    public Long getOutRootMerchantId() {
        return outRootMerchantId;
    }

    public void setOutRootMerchantId(Long outRootMerchantId) {
        this.outRootMerchantId = outRootMerchantId;
    }

    public String getInMerchantCode() {
        return inMerchantCode;
    }

    public void setInMerchantCode(String inMerchantCode) {
        this.inMerchantCode = inMerchantCode;
    }

    public Long getInMerchantId() {
        return inMerchantId;
    }

    public void setInMerchantId(Long inMerchantId) {
        this.inMerchantId = inMerchantId;
    }

    public String getInMerchantName() {
        return inMerchantName;
    }

    public void setInMerchantName(String inMerchantName) {
        this.inMerchantName = inMerchantName;
    }

    public Integer getInMerchantType() {
        return inMerchantType;
    }

    public void setInMerchantType(Integer inMerchantType) {
        this.inMerchantType = inMerchantType;
    }

    public Long getInRootMerchantId() {
        return inRootMerchantId;
    }

    public void setInRootMerchantId(Long inRootMerchantId) {
        this.inRootMerchantId = inRootMerchantId;
    }

    public Long getTradeTaxAmount() {
        return tradeTaxAmount;
    }

    public void setTradeTaxAmount(Long tradeTaxAmount) {
        this.tradeTaxAmount = tradeTaxAmount;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
