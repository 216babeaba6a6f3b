/*
 * Holds one supplier fee bill as a mutable bean. Each instance field is a reference type, starts
 * as null, and is read and written only through its own public getter and setter, with no
 * validation, conversion or derived values. Several values are held twice in different forms: a
 * numeric code beside its display text, the Long bill number beside a String copy, and Date
 * timestamps beside String date bounds. The class never keeps these pairs in step, so whoever
 * fills the object must. Paging numbers and a merchant id list sit on the same object as the bill
 * fields, and it is Serializable with a fixed serialVersionUID.
 */
package com.calvatro.finance.model.vo.ap.fee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Description：ap供应商费用vo
 *
 */
public class ApSupplierFeeVO implements Serializable {

    /**
     * Java serialization checks this value when reading an object back, so changing it makes
     * streams written with the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2121632842034510342L;

    /**
     * The class does not override equals or hashCode, so two instances with the same id are still
     * unequal, and using them as map keys or set members works by identity.
     */
    private Long id;

    /* 供应商标识 */
    private Long supplierId;

    /* 供应商编码 */
    private String supplierCode;

    /* 供应商名称 */
    private String supplierName;

    /* 供应商费用单号 */
    private Long feeBillNumber;

    /* 单据类型 0应收账单1应付账单 */
    private Integer transactionType;

    /**
     * 单据审核状态 0 未审核 1 审核未通过 2 审核已通过
     */
    private Integer feeBillAuditStatus;

    /**
     * 付款状态 0 未付款 1 已付款
     */
    private Integer feeBillPayStatus;

    /**
     * 已支付的供应商费用
     */
    private BigDecimal feeBillPaidAmount;

    /**
     * 费用账单总支付费用
     */
    private BigDecimal feeTotalPaidAmount;

    /**
     * 发起人
     */
    private String feeBillOriginator;

    /**
     * 账单创建时间
     */
    private Date paymentBillCreateTime;

    /**
     * 对账单号
     */
    private String settlementBillNumber;

    /**
     * 对账状态
     */
    private Integer feeBillSettlementStatus;

    /**
     * 账单时间
     */
    private Date feeBillCreateTime;

    /**
     * 账单开始时间
     */
    private String feeBillCreateStartDate;

    /**
     * 账单结束时间
     */
    private String feeBillCreateEndDate;

    /**
     * 费用类型code
     */
    private String feeTypeCode;

    /**
     * 费用类型名称
     */
    private String feeTypeName;

    /* 采购合同编码 */
    private String purchaseContractCode;

    /**
    * 审核时间
    */
    private Date auditTime;

    /**
     * 应结金额
     */
    private BigDecimal feeBillReceiveAmount;

    /**
     * 账单ID 商家ID
     */
    private Long merchantId;

    /**
     * 账单编码 商家编码
     */
    private String merchantCode;

    /**
     * 账单名称 商家名称
     */
    private String merchantName;

    /**
     * 账单ID 主账号ID
     */
    private Long rootMerchantId;

    /**
     * 账单编码 主账号编码
     */
    private String rootMerchantCode;

    /**
     * 账单名称 主账号名称
     */
    private String rootMerchantName;

    /**
     * The setter keeps the caller's list reference and the getter hands back that same list, so
     * later changes through either reference show up here. Null and empty lists are stored as
     * given, and nothing ties this list to the single merchantId.
     */
    private List<Long> merchantIds;

    /* 页号 */
    private Integer currentPage;

    /* 每页记录数 */
    private Integer itemPerPage;

    /**
     * supplierTypeValue and supplierTypeText are two independent strings, and neither is looked up
     * from the other in this class.
     */
    private String supplierTypeValue;

    private String supplierTypeText;

    /**
     * Setting chargeType does not update chargeTypeText. A caller that changes the code must also
     * reset the text, or the two will disagree.
     */
    private Integer chargeType;

    private String chargeTypeText;

    /**
     * Stored independently of settlementBillNumber, with no check that the two match.
     */
    private String settlementCode;

    /**
     * Any string, including null or empty, is kept as given, with no format check.
     */
    private String paymentOrderCode;

    /**
     * orderType and orderTypeText follow the same pattern as chargeType: both must be set
     * separately.
     */
    private Integer orderType;

    private String orderTypeText;

    private String orderCode;

    /**
     * Nothing converts between this and the Long feeBillNumber. For example, setting feeBillNumber
     * to 1001 leaves this field null until it is set to "1001" explicitly.
     */
    private String feeBillNumberStr;

    /**
     * Paired with feeBillAuditStatus, but no lookup happens here, so this text for status 2
     * appears only if the caller sets it.
     */
    private String auditStatusText;

    /**
     * Holds the display text for feeBillSettlementStatus, set independently of that code.
     */
    private String settlementStatusText;

    /**
     * Holds the display text for feeBillPayStatus, set independently of that code.
     */
    private String paymentStatusText;

    private String sourceTypeText;

    /**
     * Paired with sourceTypeText above, and the two are set separately.
     */
    private Integer sourceType;

    /**
     * 支付日期
     */
    private Date payTime;

    /**
     * 结算审核时间
     */
    private Date settleAuditTime;

    public Date getSettleAuditTime() {
        return settleAuditTime;
    }

    public void setSettleAuditTime(Date settleAuditTime) {
        this.settleAuditTime = settleAuditTime;
    }

    /**
     * Returns the stored BigDecimal with no scale or rounding applied. 10.5 and 10.50 stay as
     * stored, so BigDecimal.equals treats them as different even though compareTo returns 0.
     */
    public BigDecimal getFeeBillReceiveAmount() {
        return feeBillReceiveAmount;
    }

    public void setFeeBillReceiveAmount(BigDecimal feeBillReceiveAmount) {
        this.feeBillReceiveAmount = feeBillReceiveAmount;
    }

    public Date getPayTime() {
        return payTime;
    }

    /**
     * The setter keeps the caller's Date reference, and Date is mutable, so later changes to that
     * Date object alter this field too.
     */
    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public String getSourceTypeText() {
        return sourceTypeText;
    }

    public void setSourceTypeText(String sourceTypeText) {
        this.sourceTypeText = sourceTypeText;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getSettlementStatusText() {
        return settlementStatusText;
    }

    public void setSettlementStatusText(String settlementStatusText) {
        this.settlementStatusText = settlementStatusText;
    }

    public String getPaymentStatusText() {
        return paymentStatusText;
    }

    public void setPaymentStatusText(String paymentStatusText) {
        this.paymentStatusText = paymentStatusText;
    }

    public String getAuditStatusText() {
        return auditStatusText;
    }

    public void setAuditStatusText(String auditStatusText) {
        this.auditStatusText = auditStatusText;
    }

    public String getFeeBillNumberStr() {
        return feeBillNumberStr;
    }

    public void setFeeBillNumberStr(String feeBillNumberStr) {
        this.feeBillNumberStr = feeBillNumberStr;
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public String getPaymentOrderCode() {
        return paymentOrderCode;
    }

    public void setPaymentOrderCode(String paymentOrderCode) {
        this.paymentOrderCode = paymentOrderCode;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Long rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }

    public String getRootMerchantCode() {
        return rootMerchantCode;
    }

    public void setRootMerchantCode(String rootMerchantCode) {
        this.rootMerchantCode = rootMerchantCode;
    }

    public String getRootMerchantName() {
        return rootMerchantName;
    }

    public void setRootMerchantName(String rootMerchantName) {
        this.rootMerchantName = rootMerchantName;
    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Returns a Long that may be null, and unboxing it into a primitive long at the caller throws
     * NullPointerException.
     */
    public Long getFeeBillNumber() {
        return feeBillNumber;
    }

    public void setFeeBillNumber(Long feeBillNumber) {
        this.feeBillNumber = feeBillNumber;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    /**
     * Any Integer or null is accepted, with no check against the listed bill type values.
     */
    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public Integer getFeeBillAuditStatus() {
        return feeBillAuditStatus;
    }

    public void setFeeBillAuditStatus(Integer feeBillAuditStatus) {
        this.feeBillAuditStatus = feeBillAuditStatus;
    }

    public Integer getFeeBillPayStatus() {
        return feeBillPayStatus;
    }

    public void setFeeBillPayStatus(Integer feeBillPayStatus) {
        this.feeBillPayStatus = feeBillPayStatus;
    }

    /**
     * The paid, total paid and receivable amounts are independent fields. Storing paid 80 and
     * total 100 leaves nothing here that reports the 20 outstanding, so the caller must do that
     * arithmetic.
     */
    public BigDecimal getFeeBillPaidAmount() {
        return feeBillPaidAmount;
    }

    public void setFeeBillPaidAmount(BigDecimal feeBillPaidAmount) {
        this.feeBillPaidAmount = feeBillPaidAmount;
    }

    public String getFeeBillOriginator() {
        return feeBillOriginator;
    }

    public void setFeeBillOriginator(String feeBillOriginator) {
        this.feeBillOriginator = feeBillOriginator;
    }

    public Date getPaymentBillCreateTime() {
        return paymentBillCreateTime;
    }

    public void setPaymentBillCreateTime(Date paymentBillCreateTime) {
        this.paymentBillCreateTime = paymentBillCreateTime;
    }


    public Date getFeeBillCreateTime() {
        return feeBillCreateTime;
    }

    public void setFeeBillCreateTime(Date feeBillCreateTime) {
        this.feeBillCreateTime = feeBillCreateTime;
    }


    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     * No default or bounds are applied: null, zero or negative page numbers and page sizes are
     * stored as given.
     */
    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemPerPage() {
        return itemPerPage;
    }

    public void setItemPerPage(Integer itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSettlementBillNumber() {
        return settlementBillNumber;
    }

    public void setSettlementBillNumber(String settlementBillNumber) {
        this.settlementBillNumber = settlementBillNumber;
    }

    public Integer getFeeBillSettlementStatus() {
        return feeBillSettlementStatus;
    }

    public void setFeeBillSettlementStatus(Integer feeBillSettlementStatus) {
        this.feeBillSettlementStatus = feeBillSettlementStatus;
    }


    public String getFeeBillCreateStartDate() {
        return feeBillCreateStartDate;
    }

    /**
     * The start and end bounds are plain strings that are never parsed here. Their format is not
     * enforced, and nothing checks that start precedes end or relates them to feeBillCreateTime.
     */
    public void setFeeBillCreateStartDate(String feeBillCreateStartDate) {
        this.feeBillCreateStartDate = feeBillCreateStartDate;
    }

    public String getFeeBillCreateEndDate() {
        return feeBillCreateEndDate;
    }

    public void setFeeBillCreateEndDate(String feeBillCreateEndDate) {
        this.feeBillCreateEndDate = feeBillCreateEndDate;
    }

    public BigDecimal getFeeTotalPaidAmount() {
        return feeTotalPaidAmount;
    }

    public void setFeeTotalPaidAmount(BigDecimal feeTotalPaidAmount) {
        this.feeTotalPaidAmount = feeTotalPaidAmount;
    }

    public String getFeeTypeCode() {
        return feeTypeCode;
    }

    public void setFeeTypeCode(String feeTypeCode) {
        this.feeTypeCode = feeTypeCode;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }

    public String getSupplierTypeValue() {
        return supplierTypeValue;
    }

    public void setSupplierTypeValue(String supplierTypeValue) {
        this.supplierTypeValue = supplierTypeValue;
    }

    public String getSupplierTypeText() {
        return supplierTypeText;
    }

    public void setSupplierTypeText(String supplierTypeText) {
        this.supplierTypeText = supplierTypeText;
    }

    /**
     * auditTime and settleAuditTime are separate Date fields, and setting one leaves the other
     * untouched.
     */
    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Integer getChargeType() {
        return chargeType;
    }

    public void setChargeType(Integer chargeType) {
        this.chargeType = chargeType;
    }

    public String getChargeTypeText() {
        return chargeTypeText;
    }

    public void setChargeTypeText(String chargeTypeText) {
        this.chargeTypeText = chargeTypeText;
    }

    /**
     * Stored apart from orderCode and settlementCode, with no cross-check between them.
     */
    public String getPurchaseContractCode() {
        return purchaseContractCode;
    }

    public void setPurchaseContractCode(String purchaseContractCode) {
        this.purchaseContractCode = purchaseContractCode;
    }
}
