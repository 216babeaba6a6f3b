/*
 * Gathers one supplier payment's data in a mutable bean: payer and payee identifiers, the
 * settlement object it concerns, amounts and currency, three detail lists of the same line type,
 * and status, type, method and channel codes. Alongside the single values it holds list fields and
 * Start/End range fields, so one instance can carry a record as well as several codes and time
 * spans at once. Every accessor only stores or returns its field; nothing is computed, defaulted
 * or checked, and callers decide which fields they fill and read.
 */
package com.calvatro.finance.model.dto.ap.payment;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Unlike the invoice line bean, this class does not implement IEntity, so it cannot be passed
 * where that type is expected even though it has an id.
 */
public class ApSupplierPaymentDTO implements Serializable {
    /**
     * Fixed at 1L so Java serialization matches instances by this value rather than a computed
     * one. List fields serialize only if the list objects assigned to them are themselves
     * serializable, since the List interface alone is not.
     */
    private static final long serialVersionUID = 1L;

    private String paymentCode;

    private String payeeSupplierCode;

    private String payeeSupplierName;

    private Long payerMerchantId;

    private String payerMerchantCode;

    private String payerMerchantName;

    /**
     * settleObjType is a raw Integer code. The id, code and name fields after it describe the same
     * settlement object but are set independently, and settleObjTypeText holds its label
     * separately.
     */
    private Integer settleObjType;

    private String settleObjCode;

    private Long settleObjId;

    private String settleObjName;

    /**
     * The amounts are BigDecimal with no scale enforced, and this class does not relate payableAmt
     * to offlinePayAmt in any way.
     */
    private BigDecimal payableAmt;

    private String currencyCode;

    private String remark;

    /**
     * The three lists share ApSupplierPaymentDetailDTO as their element type, so only the field a
     * line is placed in tells fee, settlement and invoice lines apart. The getters hand back the
     * stored list itself, so changes made through it show up in this object.
     */
    private List<ApSupplierPaymentDetailDTO> feeBillDetailDTOs;

    private List<ApSupplierPaymentDetailDTO> settlementDetailDTOs;

    /**
     * The field and its accessors are spelled inoviceDetail, so any code or mapping that binds by
     * property name must use that exact spelling.
     */
    private List<ApSupplierPaymentDetailDTO> inoviceDetailDTOs;

    private Long id;

    /**
     * A list form next to paymentCode; the class does not keep them in step, so a caller may set
     * either or both.
     */
    private List<String> paymentCodeList;

    private String statusText;

    /**
     * Each Integer code in this class has a matching Text field, as status has statusText. Setting
     * the code never updates the text, so the two can disagree unless the code that fills them
     * sets both.
     */
    private Integer status;

    /**
     * Each Start/End pair holds the two ends of a time span as separate Date fields; neither end
     * is required, and no order between them is checked.
     */
    private Date paymentExpectTimeStart;

    private Date paymentExpectTimeEnd;

    /**
     * The spelling Compelte is part of these accessor names, so property-based binding must match
     * it exactly.
     */
    private Date paymentCompelteTimeStart;

    private Date paymentCompelteTimeEnd;

    private Date createTimeStart;

    private Date createTimeEnd;

    /**
     * statusList sits beside the single status field, and which one is used is left to the reader.
     */
    private List<Integer> statusList;

    private String orderTypeText;

    private Integer orderType;

    private String payerAccountTypeText;

    private Integer payerAccountType;

    private String payeeAccountTypeText;

    private Integer payeeAccountType;

    private String paymentMethodText;

    private Integer paymentMethod;

    private String paymentChannelText;

    private Integer paymentChannel;

    private String settleObjTypeText;

    private BigDecimal offlinePayAmt;

    private String payerAccountNo;

    private String paymentSerial;

    /**
     * A single completion time, separate from the Start/End span fields. The setters store the
     * given Date reference, so later changes to that Date object show through here.
     */
    private Date paymentCompelteTime;

    private Date createTime;

    /**
     * A list of supplier codes next to payeeSupplierCode, stored and returned as given like the
     * other list fields.
     */
    private List<String> payeeSupplierCodes;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getPayeeSupplierCode() {
        return payeeSupplierCode;
    }

    public void setPayeeSupplierCode(String payeeSupplierCode) {
        this.payeeSupplierCode = payeeSupplierCode;
    }

    public String getPayeeSupplierName() {
        return payeeSupplierName;
    }

    public void setPayeeSupplierName(String payeeSupplierName) {
        this.payeeSupplierName = payeeSupplierName;
    }

    public Long getPayerMerchantId() {
        return payerMerchantId;
    }

    public void setPayerMerchantId(Long payerMerchantId) {
        this.payerMerchantId = payerMerchantId;
    }

    public String getPayerMerchantCode() {
        return payerMerchantCode;
    }

    public void setPayerMerchantCode(String payerMerchantCode) {
        this.payerMerchantCode = payerMerchantCode;
    }

    public String getPayerMerchantName() {
        return payerMerchantName;
    }

    public void setPayerMerchantName(String payerMerchantName) {
        this.payerMerchantName = payerMerchantName;
    }

    public Integer getSettleObjType() {
        return settleObjType;
    }

    public void setSettleObjType(Integer settleObjType) {
        this.settleObjType = settleObjType;
    }

    public String getSettleObjCode() {
        return settleObjCode;
    }

    public void setSettleObjCode(String settleObjCode) {
        this.settleObjCode = settleObjCode;
    }

    public Long getSettleObjId() {
        return settleObjId;
    }

    public void setSettleObjId(Long settleObjId) {
        this.settleObjId = settleObjId;
    }

    public String getSettleObjName() {
        return settleObjName;
    }

    public void setSettleObjName(String settleObjName) {
        this.settleObjName = settleObjName;
    }

    public BigDecimal getPayableAmt() {
        return payableAmt;
    }

    public void setPayableAmt(BigDecimal payableAmt) {
        this.payableAmt = payableAmt;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list, which is null until the setter runs, so callers that iterate it
     * must check for null first.
     */
    public List<ApSupplierPaymentDetailDTO> getFeeBillDetailDTOs() {
        return feeBillDetailDTOs;
    }

    public void setFeeBillDetailDTOs(List<ApSupplierPaymentDetailDTO> feeBillDetailDTOs) {
        this.feeBillDetailDTOs = feeBillDetailDTOs;
    }

    public List<ApSupplierPaymentDetailDTO> getSettlementDetailDTOs() {
        return settlementDetailDTOs;
    }

    public void setSettlementDetailDTOs(List<ApSupplierPaymentDetailDTO> settlementDetailDTOs) {
        this.settlementDetailDTOs = settlementDetailDTOs;
    }

    public List<ApSupplierPaymentDetailDTO> getInoviceDetailDTOs() {
        return inoviceDetailDTOs;
    }

    public void setInoviceDetailDTOs(List<ApSupplierPaymentDetailDTO> inoviceDetailDTOs) {
        this.inoviceDetailDTOs = inoviceDetailDTOs;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<String> getPaymentCodeList() {
        return paymentCodeList;
    }

    public void setPaymentCodeList(List<String> paymentCodeList) {
        this.paymentCodeList = paymentCodeList;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getPaymentExpectTimeStart() {
        return paymentExpectTimeStart;
    }

    public void setPaymentExpectTimeStart(Date paymentExpectTimeStart) {
        this.paymentExpectTimeStart = paymentExpectTimeStart;
    }

    public Date getPaymentExpectTimeEnd() {
        return paymentExpectTimeEnd;
    }

    public void setPaymentExpectTimeEnd(Date paymentExpectTimeEnd) {
        this.paymentExpectTimeEnd = paymentExpectTimeEnd;
    }

    public Date getPaymentCompelteTimeStart() {
        return paymentCompelteTimeStart;
    }

    public void setPaymentCompelteTimeStart(Date paymentCompelteTimeStart) {
        this.paymentCompelteTimeStart = paymentCompelteTimeStart;
    }

    public Date getPaymentCompelteTimeEnd() {
        return paymentCompelteTimeEnd;
    }

    public void setPaymentCompelteTimeEnd(Date paymentCompelteTimeEnd) {
        this.paymentCompelteTimeEnd = paymentCompelteTimeEnd;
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

    public List<Integer> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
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

    public String getPayerAccountTypeText() {
        return payerAccountTypeText;
    }

    public void setPayerAccountTypeText(String payerAccountTypeText) {
        this.payerAccountTypeText = payerAccountTypeText;
    }

    public Integer getPayerAccountType() {
        return payerAccountType;
    }

    public void setPayerAccountType(Integer payerAccountType) {
        this.payerAccountType = payerAccountType;
    }

    public String getPayeeAccountTypeText() {
        return payeeAccountTypeText;
    }

    public void setPayeeAccountTypeText(String payeeAccountTypeText) {
        this.payeeAccountTypeText = payeeAccountTypeText;
    }

    public Integer getPayeeAccountType() {
        return payeeAccountType;
    }

    public void setPayeeAccountType(Integer payeeAccountType) {
        this.payeeAccountType = payeeAccountType;
    }

    public String getPaymentMethodText() {
        return paymentMethodText;
    }

    public void setPaymentMethodText(String paymentMethodText) {
        this.paymentMethodText = paymentMethodText;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentChannelText() {
        return paymentChannelText;
    }

    public void setPaymentChannelText(String paymentChannelText) {
        this.paymentChannelText = paymentChannelText;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getSettleObjTypeText() {
        return settleObjTypeText;
    }

    public void setSettleObjTypeText(String settleObjTypeText) {
        this.settleObjTypeText = settleObjTypeText;
    }

    public BigDecimal getOfflinePayAmt() {
        return offlinePayAmt;
    }

    public void setOfflinePayAmt(BigDecimal offlinePayAmt) {
        this.offlinePayAmt = offlinePayAmt;
    }

    public String getPayerAccountNo() {
        return payerAccountNo;
    }

    public void setPayerAccountNo(String payerAccountNo) {
        this.payerAccountNo = payerAccountNo;
    }

    public String getPaymentSerial() {
        return paymentSerial;
    }

    public void setPaymentSerial(String paymentSerial) {
        this.paymentSerial = paymentSerial;
    }

    public Date getPaymentCompelteTime() {
        return paymentCompelteTime;
    }

    public void setPaymentCompelteTime(Date paymentCompelteTime) {
        this.paymentCompelteTime = paymentCompelteTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public List<String> getPayeeSupplierCodes() {
        return payeeSupplierCodes;
    }

    public void setPayeeSupplierCodes(List<String> payeeSupplierCodes) {
        this.payeeSupplierCodes = payeeSupplierCodes;
    }
}
