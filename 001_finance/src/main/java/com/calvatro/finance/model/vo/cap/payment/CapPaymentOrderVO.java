/*
 * Bundles a payment order's data: its amounts, payer and receiver merchant ids, channel, order
 * type and status codes with their text labels, and id and reference-code lists. It also holds
 * create-time and pay-time ranges, an edit type and an error message. It extends BaseVO, and each
 * accessor reads or writes one field. No amount is derived from another here, and no code is
 * turned into its label.
 */
package com.calvatro.finance.model.vo.cap.payment;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CapPaymentOrderVO extends BaseVO {

    /**
     * idList and refCodeList are stored and returned as the caller's own list objects. Adding to a
     * list after setIdList also changes what getIdList returns.
     */
    private List<Long> idList;
    /**
     * editType is free text; nothing here limits it to a set of values.
     */
    private String editType;
    private String paySerial;
    private String remark;
    /**
     * These are two independent Date ranges, one on creation time and one on pay time. Neither
     * pair is checked for start before end, and the Date instances are shared with the caller.
     */
    private Date createTimeStart;
    private Date createTimeEnd;
    private Date payTimeStart;
    private Date payTimeEnd;
    private Long receiverRootMerchantId;
    private Long payerRootMerchantId;
    /**
     * Each status, channel and order type is stored as a numeric code with a separate text label.
     * The setters never touch the paired field, so changing a code after its label was filled
     * leaves the old label in place.
     */
    private String payStatusText;
    private Integer payStatus;
    private String transferStatusText;
    private Integer transferStatus;
    /**
     * payAmount, feeAmount and applyPayAmount are kept independently, and nothing here computes
     * one from the others. Compare them with compareTo rather than equals, since equals also
     * weighs scale.
     */
    private BigDecimal payAmount;
    private BigDecimal feeAmount;
    private BigDecimal applyPayAmount;
    private String payChannelText;
    /**
     * payChannel is an Integer here, while ChannelActualPayBillVO keeps a field of the same name
     * as a String. Values cannot be copied between the two without conversion.
     */
    private Integer payChannel;
    private String orderTypeText;
    private Integer orderType;
    private Long payeeId;
    private String orderCode;
    private List<String> refCodeList;
    private String systemTag;
    /**
     * errorMsg is a plain field beside the order data, with no link to any status value here.
     */
    private String errorMsg;

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public String getPaySerial() {
        return paySerial;
    }

    public void setPaySerial(String paySerial) {
        this.paySerial = paySerial;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Date getPayTimeStart() {
        return payTimeStart;
    }

    public void setPayTimeStart(Date payTimeStart) {
        this.payTimeStart = payTimeStart;
    }

    public Date getPayTimeEnd() {
        return payTimeEnd;
    }

    public void setPayTimeEnd(Date payTimeEnd) {
        this.payTimeEnd = payTimeEnd;
    }

    public Long getReceiverRootMerchantId() {
        return receiverRootMerchantId;
    }

    public void setReceiverRootMerchantId(Long receiverRootMerchantId) {
        this.receiverRootMerchantId = receiverRootMerchantId;
    }

    public Long getPayerRootMerchantId() {
        return payerRootMerchantId;
    }

    public void setPayerRootMerchantId(Long payerRootMerchantId) {
        this.payerRootMerchantId = payerRootMerchantId;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getTransferStatusText() {
        return transferStatusText;
    }

    public void setTransferStatusText(String transferStatusText) {
        this.transferStatusText = transferStatusText;
    }

    public Integer getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(Integer transferStatus) {
        this.transferStatus = transferStatus;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(BigDecimal feeAmount) {
        this.feeAmount = feeAmount;
    }

    public BigDecimal getApplyPayAmount() {
        return applyPayAmount;
    }

    public void setApplyPayAmount(BigDecimal applyPayAmount) {
        this.applyPayAmount = applyPayAmount;
    }

    public String getPayChannelText() {
        return payChannelText;
    }

    public void setPayChannelText(String payChannelText) {
        this.payChannelText = payChannelText;
    }

    public Integer getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(Integer payChannel) {
        this.payChannel = payChannel;
    }

    public String getOrderTypeText() {
        return orderTypeText;
    }

    public void setOrderTypeText(String orderTypeText) {
        this.orderTypeText = orderTypeText;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Long getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(Long payeeId) {
        this.payeeId = payeeId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public List<String> getRefCodeList() {
        return refCodeList;
    }

    public void setRefCodeList(List<String> refCodeList) {
        this.refCodeList = refCodeList;
    }

    public String getSystemTag() {
        return systemTag;
    }

    public void setSystemTag(String systemTag) {
        this.systemTag = systemTag;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
