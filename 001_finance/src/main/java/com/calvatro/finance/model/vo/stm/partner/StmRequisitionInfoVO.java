/*
 * Carries one payment-requisition record between layers as a plain mutable bean: each private
 * field has a public getter that returns it and a setter that stores the argument with no checks,
 * conversion or copying. Besides the record's own values (income and expense merchant ids, codes
 * and names, amounts, dates and status codes), it holds filter inputs such as idList, isDeleted
 * and the start/end date pairs, and display strings kept next to some Integer codes. No method
 * reads one field to set another. Callers must therefore keep related values in agreement
 * themselves, such as a code and its text, or the paid and waiting amounts.
 */
package com.calvatro.finance.model.vo.stm.partner;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Implements Serializable, so every field type here must stay serializable for an instance to be
 * written out. The List placed in idList must also be a serializable implementation, such as
 * ArrayList, or writing the object fails.
 */
public class StmRequisitionInfoVO implements Serializable {

    /**
     * Fixed stream version id; changing it makes instances serialized before the change fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8223449157205137552L;
    /**
     * Record id as a boxed Long, so it is null until set; code that unboxes it into a long must
     * check for null first.
     */
    private Long id;
    /**
     * Business code of this record, held apart from requisitionCode and paymentOrderCode; nothing
     * in the class ties the three together or checks that any is present.
     */
    private String orderCode;
    /** 内单据id集合 */
    private List<Long> idList;
    /** 收入平台ID */
    private Long inMerchantId;
    /** 收入平台编号 */
    private String inMerchantCode;
    /** 收入平台名称 */
    private String inMerchantName;
    /** 收入主体类型 */
    private Integer inMerchantType;
    /** 收入主体根id */
    private Long inRootMerchantId;
    /** 收入主体根名称 */
    private String inRootMerchantName;
    /** 收入主体根编码 */
    private String inRootMerchantCode;
    /** 支出平台ID */
    private Long outMerchantId;
    /** 支出平台code */
    private String outMerchantCode;
    /** 支出平台名称 */
    private String outMerchantName;
    /** 支出主体根id */
    private Long outRootMerchantId;
    /** 支出主体根编码 */
    private String outRootMerchantCode;
    /** 支出主体根名称 */
    private String outRootMerchantName;
    /** 单据类型 */
    private Integer orderType;
    /** 申请系统单据编号 */
    private String requisitionCode;
    /** 系统单据id */
    private Long requisitionId;
    /** 费用总计 */
    private BigDecimal tradeTaxAmount;
    /** 付款申请生成日期 */
    private Date tradeTime;
    /** 建议支付日期 */
    private Date advicePayTime;
    /** 实际支付日期 */
    private Date actualPayTime;
    /** 取消支付时间 */
    private Date cancelPayTime;
    /** 付款类型 */
    private Integer payType;
    /** 费用申请单状态 */
    private Integer payStatus;
    /** 支付单号 */
    private String paymentOrderCode;

    /* 查询参数 */
    private Integer isDeleted;
    /** 业务服务器ip地址 */
    private String serverIp;


    /**
     * Company id, stored exactly as given; no method in this class reads it.
     */
    private Long companyId;

    /**
     * Display text kept beside payStatus. setPayStatus does not refresh it, so after changing the
     * status code the caller has to set this too, or it keeps showing the old text.
     */
    private String payStatusText;

    /**
     * Display text for payType, maintained only by its own setter; changing payType leaves it
     * untouched.
     */
    private String payTypeText;

    /**
     * Display text for orderType; like the other text fields it is never derived from the code
     * here.
     */
    private String orderTypeText;
    /** 付款申请生成日期开始 */
    private Date tradeTimeStart;
    /** 付款申请生成日期结束 */
    private Date tradeTimeEnd;
    /** 建议支付日期开始 */
    private Date advicePayTimeStart;
    /** 建议支付日期结束 */
    private Date advicePayTimeEnd;
    /** 实际支付日期开始 */
    private Date actualPayTimeStart;
    /** 实际支付日期结束 */
    private Date actualPayTimeEnd;
    /** 销售类型 */
    private Integer saleType;

    /**
     * Display text for saleType, set independently of saleType itself.
     */
    private String saleTypeText;
    /** 收入平台单元编号 */
    private String inMerchantUnitCode;
    /** 收入平台单元名称 */
    private String inMerchantUnitName;
    /** 支出平台单元编号 */
    private String outMerchantUnitCode;
    /** 支出平台单元名称 */
    private String outMerchantUnitName;
    /** 已经支付金额 */
    private BigDecimal paidAmount;

    /** 待支付金额 */
    private BigDecimal waitPayAmount;
    /** 协议编号 */
    private String saleContractCode;

    /** 优惠券金额 */
    private BigDecimal couponAmount;

    /** 应收发票编号 */
    private String refArBillCode;
    /** 应收发票状态 */
    private Integer refArBillStatus;


    public String getSaleContractCode() {
        return saleContractCode;
    }

    public void setSaleContractCode(String saleContractCode) {
        this.saleContractCode = saleContractCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getRefArBillCode() {
        return refArBillCode;
    }

    public void setRefArBillCode(String refArBillCode) {
        this.refArBillCode = refArBillCode;
    }

    public Integer getRefArBillStatus() {
        return refArBillStatus;
    }

    public void setRefArBillStatus(Integer refArBillStatus) {
        this.refArBillStatus = refArBillStatus;
    }

    /**
     * paidAmount, waitPayAmount and tradeTaxAmount are not linked by any arithmetic here, so the
     * waiting amount is not recomputed when the paid amount changes.
     */
    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    /**
     * Stores the BigDecimal with its scale as given. Comparing amounts needs compareTo rather than
     * equals: 2.0 and 2.00 are unequal under equals, but compareTo returns 0.
     */
    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public BigDecimal getWaitPayAmount() {
        return waitPayAmount;
    }

    /**
     * No check that this value plus paidAmount matches tradeTaxAmount; a null is stored as null.
     */
    public void setWaitPayAmount(BigDecimal waitPayAmount) {
        this.waitPayAmount = waitPayAmount;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getInRootMerchantId() {
        return inRootMerchantId;
    }

    public void setInRootMerchantId(Long inRootMerchantId) {
        this.inRootMerchantId = inRootMerchantId;
    }

    public Long getInMerchantId() {
        return inMerchantId;
    }

    public void setInMerchantId(Long inMerchantId) {
        this.inMerchantId = inMerchantId;
    }

    public String getInMerchantCode() {
        return inMerchantCode;
    }

    public void setInMerchantCode(String inMerchantCode) {
        this.inMerchantCode = inMerchantCode;
    }

    public String getInMerchantName() {
        return inMerchantName;
    }

    public void setInMerchantName(String inMerchantName) {
        this.inMerchantName = inMerchantName;
    }

    public Long getOutMerchantId() {
        return outMerchantId;
    }

    public void setOutMerchantId(Long outMerchantId) {
        this.outMerchantId = outMerchantId;
    }

    public String getOutMerchantCode() {
        return outMerchantCode;
    }

    public void setOutMerchantCode(String outMerchantCode) {
        this.outMerchantCode = outMerchantCode;
    }

    public String getOutMerchantName() {
        return outMerchantName;
    }

    public void setOutMerchantName(String outMerchantName) {
        this.outMerchantName = outMerchantName;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getRequisitionCode() {
        return requisitionCode;
    }

    public void setRequisitionCode(String requisitionCode) {
        this.requisitionCode = requisitionCode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing ids through the result
     * changes this object.
     */
    public List<Long> getIdList() {
        return idList;
    }

    /**
     * Keeps the caller's reference. A null or empty list is stored as is, and what either means
     * for a lookup is left to the code that reads it.
     */
    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public BigDecimal getTradeTaxAmount() {
        return tradeTaxAmount;
    }

    public void setTradeTaxAmount(BigDecimal tradeTaxAmount) {
        this.tradeTaxAmount = tradeTaxAmount;
    }

    /**
     * Date is mutable and is returned as the same object, so calling setTime on the result also
     * changes this bean's tradeTime.
     */
    public Date getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(Date tradeTime) {
        this.tradeTime = tradeTime;
    }

    public Date getAdvicePayTime() {
        return advicePayTime;
    }

    public void setAdvicePayTime(Date advicePayTime) {
        this.advicePayTime = advicePayTime;
    }

    public Date getActualPayTime() {
        return actualPayTime;
    }

    public void setActualPayTime(Date actualPayTime) {
        this.actualPayTime = actualPayTime;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getPaymentOrderCode() {
        return paymentOrderCode;
    }

    public void setPaymentOrderCode(String paymentOrderCode) {
        this.paymentOrderCode = paymentOrderCode;
    }

    /**
     * Because the field is an Integer named isDeleted, the bean property name is isDeleted, and
     * these accessors are getIsDeleted/setIsDeleted.
     */
    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getPayTypeText() {
        return payTypeText;
    }

    public void setPayTypeText(String payTypeText) {
        this.payTypeText = payTypeText;
    }

    public String getOrderTypeText() {
        return orderTypeText;
    }

    public void setOrderTypeText(String orderTypeText) {
        this.orderTypeText = orderTypeText;
    }

    public Integer getInMerchantType() {
        return inMerchantType;
    }

    public void setInMerchantType(Integer inMerchantType) {
        this.inMerchantType = inMerchantType;
    }

    public String getInRootMerchantName() {
        return inRootMerchantName;
    }

    public void setInRootMerchantName(String inRootMerchantName) {
        this.inRootMerchantName = inRootMerchantName;
    }

    public String getInRootMerchantCode() {
        return inRootMerchantCode;
    }

    public void setInRootMerchantCode(String inRootMerchantCode) {
        this.inRootMerchantCode = inRootMerchantCode;
    }

    public Long getOutRootMerchantId() {
        return outRootMerchantId;
    }

    public void setOutRootMerchantId(Long outRootMerchantId) {
        this.outRootMerchantId = outRootMerchantId;
    }

    public String getOutRootMerchantCode() {
        return outRootMerchantCode;
    }

    public void setOutRootMerchantCode(String outRootMerchantCode) {
        this.outRootMerchantCode = outRootMerchantCode;
    }

    public String getOutRootMerchantName() {
        return outRootMerchantName;
    }

    public void setOutRootMerchantName(String outRootMerchantName) {
        this.outRootMerchantName = outRootMerchantName;
    }

    /**
     * Range bounds are stored exactly as passed. Unlike the date setters in other beans, no
     * time-of-day adjustment is made, so a day-only start bound keeps whatever time it carries.
     */
    public Date getTradeTimeStart() {
        return tradeTimeStart;
    }

    public void setTradeTimeStart(Date tradeTimeStart) {
        this.tradeTimeStart = tradeTimeStart;
    }

    /**
     * No check that the end is not before the start. If only a date is given, its time part is
     * kept unchanged, so a midnight value here excludes the rest of that day.
     */
    public Date getTradeTimeEnd() {
        return tradeTimeEnd;
    }

    public void setTradeTimeEnd(Date tradeTimeEnd) {
        this.tradeTimeEnd = tradeTimeEnd;
    }

    /**
     * Start of the suggested-pay-date filter, stored unchanged and paired only by convention with
     * advicePayTimeEnd.
     */
    public Date getAdvicePayTimeStart() {
        return advicePayTimeStart;
    }

    public void setAdvicePayTimeStart(Date advicePayTimeStart) {
        this.advicePayTimeStart = advicePayTimeStart;
    }

    public Date getAdvicePayTimeEnd() {
        return advicePayTimeEnd;
    }

    public void setAdvicePayTimeEnd(Date advicePayTimeEnd) {
        this.advicePayTimeEnd = advicePayTimeEnd;
    }

    /**
     * Start of the actual-pay-date filter; null is accepted and simply stored.
     */
    public Date getActualPayTimeStart() {
        return actualPayTimeStart;
    }

    public void setActualPayTimeStart(Date actualPayTimeStart) {
        this.actualPayTimeStart = actualPayTimeStart;
    }

    public Date getActualPayTimeEnd() {
        return actualPayTimeEnd;
    }

    public void setActualPayTimeEnd(Date actualPayTimeEnd) {
        this.actualPayTimeEnd = actualPayTimeEnd;
    }

    /**
     * Plain Date holder; setting it does not change payStatus or actualPayTime.
     */
    public Date getCancelPayTime() {
        return cancelPayTime;
    }

    public void setCancelPayTime(Date cancelPayTime) {
        this.cancelPayTime = cancelPayTime;
    }

    /**
     * Id counterpart of requisitionCode; the two are set separately and never cross-checked.
     */
    public Long getRequisitionId() {
        return requisitionId;
    }

    public void setRequisitionId(Long requisitionId) {
        this.requisitionId = requisitionId;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public String getInMerchantUnitCode() {
        return inMerchantUnitCode;
    }

    public void setInMerchantUnitCode(String inMerchantUnitCode) {
        this.inMerchantUnitCode = inMerchantUnitCode;
    }

    public String getInMerchantUnitName() {
        return inMerchantUnitName;
    }

    public void setInMerchantUnitName(String inMerchantUnitName) {
        this.inMerchantUnitName = inMerchantUnitName;
    }

    public String getOutMerchantUnitCode() {
        return outMerchantUnitCode;
    }

    public void setOutMerchantUnitCode(String outMerchantUnitCode) {
        this.outMerchantUnitCode = outMerchantUnitCode;
    }

    public String getOutMerchantUnitName() {
        return outMerchantUnitName;
    }

    public void setOutMerchantUnitName(String outMerchantUnitName) {
        this.outMerchantUnitName = outMerchantUnitName;
    }

    /**
     * Returned as stored; the setter applies no format check to the address text.
     */
    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getSaleTypeText() {
        return saleTypeText;
    }

    public void setSaleTypeText(String saleTypeText) {
        this.saleTypeText = saleTypeText;
    }
}
