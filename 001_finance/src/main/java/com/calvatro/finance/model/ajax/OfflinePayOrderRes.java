/*
 * Response describing the payment state of an order paid offline: the amount already paid, the
 * amount awaiting audit and the amount still payable, plus attachment URLs and payment vouchers.
 * It is a plain holder in which no field is computed from another, so whoever fills it must keep
 * the three amounts consistent with each other.
 */
package com.calvatro.finance.model.ajax;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

@ApiModel
public class OfflinePayOrderRes {

    @ApiModelProperty("附件urlList")
    private List<String> fileUrlList;

    @ApiModelProperty("已付款金额")
    private BigDecimal paidAmount;

    @ApiModelProperty("待审核金额")
    private BigDecimal unAuditAmt;

    /**
     * Bean-based serializers take the property name from getPayableAmtount, so renaming the
     * accessors changes the key that clients receive.
     */
    @ApiModelProperty("待付款金额")
    private BigDecimal payableAmtount;

    @ApiModelProperty("支付凭证列表")
    private List<ArPaymentVoucherVO> paymentVoucherList;

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public BigDecimal getUnAuditAmt() {
        return unAuditAmt;
    }

    public void setUnAuditAmt(BigDecimal unAuditAmt) {
        this.unAuditAmt = unAuditAmt;
    }

    public BigDecimal getPayableAmtount() {
        return payableAmtount;
    }

    public void setPayableAmtount(BigDecimal payableAmtount) {
        this.payableAmtount = payableAmtount;
    }

    public List<String> getFileUrlList() {
        return fileUrlList;
    }

    public void setFileUrlList(List<String> fileUrlList) {
        this.fileUrlList = fileUrlList;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that modifies it changes this
     * object.
     */
    public List<ArPaymentVoucherVO> getPaymentVoucherList() {
        return paymentVoucherList;
    }

    public void setPaymentVoucherList(List<ArPaymentVoucherVO> paymentVoucherList) {
        this.paymentVoucherList = paymentVoucherList;
    }
}
