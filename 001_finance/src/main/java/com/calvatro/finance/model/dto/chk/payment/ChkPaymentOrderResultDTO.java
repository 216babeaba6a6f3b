/*
 * Carries one payment reconciliation row together with the filters and paging values used to look
 * such rows up, as one plain bean with no logic of its own. Each field is a private wrapper or
 * reference type with a getter and setter that store and return the value as given. Unset fields
 * therefore read as null, and nothing is checked, converted or derived. The class extends
 * FinanceBasePo and overrides its id accessors so they work on a field declared here. Any link
 * between the record fields and the search fields, such as which date range filters which date,
 * lives in the code that fills or reads the bean.
 */
package com.calvatro.finance.model.dto.chk.payment;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.util.Date;
import java.util.List;

/**
 * Record results and query criteria share this one type. No setter resets another field, so a
 * caller that reuses an instance for a second query must clear the search and paging fields
 * itself.
 */
public class ChkPaymentOrderResultDTO extends FinanceBasePo {
    /**
     * Because getId and setId below are overridden to use this field, code that calls them through
     * a FinanceBasePo reference still reads and writes this value.
     */
    private Long id;
    private String orderCode;//订单号
    private String parentOrderCode;//父订单号
    private String refundOrderCode;//退款单号
    private String refundDetailCode;//退款详情号
    private String paymentOrderCode;//支付单号
    private String transactionNo;//流水号
    private String payResqNo;//收款请求号
    /**
     * Amounts are plain Long values with no scale or currency held here. Any comparison of an
     * expected amount against an actual one, including a null on either side, is up to the caller.
     */
    private Long shouldAmount;//单据应收金额
    private Integer shouldPaymentGateway;//单据应收支付方式
    private Date shouldPaymentTime;//单据应收时间
    private Long actualAmount;//对账表实收金额
    private Integer actualPaymentGateway;//对账表实收支付方式
    private Date actualPaymentTime;//对账表实收时间
    private Integer transactionType;//交易类型
    private Date billDate;//对账单日期
    private Integer paymentCheckStatus;// 支付对账状态
    private Date paymentCheckTime;// 对账时间
    private String paymentCheckUsername;//对账人
    private String failReason;//失败原因
    private String remark;//备注

    // 搜索
    private Integer paymentGateway;// 支付方式（单据应收支付方式）
    /**
     * Each start and end pair is stored independently. Nothing requires start to come before end
     * or both to be set, so a one-sided range can be passed along.
     */
    private Date shouldPaymentTimeStart;//单据应收时间查询开始时间
    private Date shouldPaymentTimeEnd;//单据应收时间查询结束时间
    private Date paymentCheckTimeStart;//支付对账时间查询开始时间
    private Date paymentCheckTimeEnd;//支付对账时间查询结束时间
    /**
     * Holds the caller's list by reference: setIds keeps the given list and getIds returns that
     * same list, so later changes by either side are seen by the other. Null and empty lists are
     * both accepted as given.
     */
    private List<Long> ids;//对账ids
    /**
     * Kept as an Integer rather than a boolean, so null and any value the reading code does not
     * check pass through unchanged.
     */
    private Integer showNoOrderTag;//展示没有订单数据标示
    /**
     * Merchant id, code and name are three separate values; setting one does not look up or fill
     * the others.
     */
    private Long merchantId;//多商户
    private String systemTag;
    private String merchantCode;
    private String merchantName;
    /**
     * currentPage, itemsPerPage and startItem are three separate stored values, and startItem is
     * not computed from the other two. If page 3 with 20 items per page should start at item 40,
     * the caller must set 40 itself.
     */
    private Integer currentPage;
    private Integer itemsPerPage;
    private Integer startItem;
    /**
     * 获得: 多商户
     */
    public Long getMerchantId() {
        return this.merchantId;
    }

    /**
     * 设置: 多商户
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }


    public String getSystemTag() {
        return this.systemTag;
    }

    public void setSystemTag(String systemTag) {
        this.systemTag = systemTag;
    }


    /**
     * 获得: 商户编码
     */
    public String getMerchantCode() {
        return this.merchantCode;
    }

    /**
     * 设置: 商户编码
     */
    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
    /**
     * 获得: 商户名称
     */
    public String getMerchantName() {
        return this.merchantName;
    }

    /**
     * 设置: 商户名称
     */
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
    /**
     * Overrides the parent accessor so reads go to the id field of this class.
     */
    @Override
	public Long getId() {
		return id;
	}

	/**
	 * Writes only the id field declared in this class; this setter does not call the parent's
	 * setter.
	 */
	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getRefundOrderCode() {
        return refundOrderCode;
    }

    public void setRefundOrderCode(String refundOrderCode) {
        this.refundOrderCode = refundOrderCode;
    }

    public String getRefundDetailCode() {
        return refundDetailCode;
    }

    public void setRefundDetailCode(String refundDetailCode) {
        this.refundDetailCode = refundDetailCode;
    }

    public String getPaymentOrderCode() {
        return paymentOrderCode;
    }

    public void setPaymentOrderCode(String paymentOrderCode) {
        this.paymentOrderCode = paymentOrderCode;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getPayResqNo() {
        return payResqNo;
    }

    public void setPayResqNo(String payResqNo) {
        this.payResqNo = payResqNo;
    }

    /**
     * Returns the stored Long as is; no default of zero is applied when it was never set.
     */
    public Long getShouldAmount() {
        return shouldAmount;
    }

    public void setShouldAmount(Long shouldAmount) {
        this.shouldAmount = shouldAmount;
    }

    public Integer getShouldPaymentGateway() {
        return shouldPaymentGateway;
    }

    public void setShouldPaymentGateway(Integer shouldPaymentGateway) {
        this.shouldPaymentGateway = shouldPaymentGateway;
    }

    public Date getShouldPaymentTime() {
        return shouldPaymentTime;
    }

    public void setShouldPaymentTime(Date shouldPaymentTime) {
        this.shouldPaymentTime = shouldPaymentTime;
    }

    public Long getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(Long actualAmount) {
        this.actualAmount = actualAmount;
    }

    public Integer getActualPaymentGateway() {
        return actualPaymentGateway;
    }

    public void setActualPaymentGateway(Integer actualPaymentGateway) {
        this.actualPaymentGateway = actualPaymentGateway;
    }

    /**
     * Returns the same mutable Date instance that was stored, so changing the returned object
     * changes the value held in this bean.
     */
    public Date getActualPaymentTime() {
        return actualPaymentTime;
    }

    public void setActualPaymentTime(Date actualPaymentTime) {
        this.actualPaymentTime = actualPaymentTime;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Integer getPaymentCheckStatus() {
        return paymentCheckStatus;
    }

    public void setPaymentCheckStatus(Integer paymentCheckStatus) {
        this.paymentCheckStatus = paymentCheckStatus;
    }

    public Date getPaymentCheckTime() {
        return paymentCheckTime;
    }

    public void setPaymentCheckTime(Date paymentCheckTime) {
        this.paymentCheckTime = paymentCheckTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(Integer paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public Date getShouldPaymentTimeStart() {
        return shouldPaymentTimeStart;
    }

    public void setShouldPaymentTimeStart(Date shouldPaymentTimeStart) {
        this.shouldPaymentTimeStart = shouldPaymentTimeStart;
    }

    public Date getShouldPaymentTimeEnd() {
        return shouldPaymentTimeEnd;
    }

    public void setShouldPaymentTimeEnd(Date shouldPaymentTimeEnd) {
        this.shouldPaymentTimeEnd = shouldPaymentTimeEnd;
    }

    public Date getPaymentCheckTimeStart() {
        return paymentCheckTimeStart;
    }

    public void setPaymentCheckTimeStart(Date paymentCheckTimeStart) {
        this.paymentCheckTimeStart = paymentCheckTimeStart;
    }

    public Date getPaymentCheckTimeEnd() {
        return paymentCheckTimeEnd;
    }

    public void setPaymentCheckTimeEnd(Date paymentCheckTimeEnd) {
        this.paymentCheckTimeEnd = paymentCheckTimeEnd;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Integer getCurrentPage() {
        return this.currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }


    public Integer getItemsPerPage() {
        return this.itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }


    public Integer getStartItem() {
        return this.startItem;
    }

    public void setStartItem(Integer startItem) {
        this.startItem = startItem;
    }

    public Integer getShowNoOrderTag() {
        return showNoOrderTag;
    }

    public void setShowNoOrderTag(Integer showNoOrderTag) {
        this.showNoOrderTag = showNoOrderTag;
    }

    public String getPaymentCheckUsername() {
        return paymentCheckUsername;
    }

    public void setPaymentCheckUsername(String paymentCheckUsername) {
        this.paymentCheckUsername = paymentCheckUsername;
    }

}
