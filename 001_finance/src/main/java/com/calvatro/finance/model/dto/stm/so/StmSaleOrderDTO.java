/*
 * Combines sale-order record values with query and paging inputs in one mutable serializable
 * object. It holds order identity, merchant and company ids, Integer status and type codes with
 * matching text fields, seven Date ranges, paging counters, a settle code and amount, and a
 * settleConfig of type Object. Nothing is computed or checked: page numbers, limit values and
 * ranges are stored exactly as set. Any relation among them exists only in the code that fills and
 * reads them.
 */
package com.calvatro.finance.model.dto.stm.so;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No equals or hashCode override, so two instances with the same field values are still unequal
 * under equals.
 */
public class StmSaleOrderDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A single settlement date, independent of every order-time range below.
     */
    private Date settleDate;

    private Long merchantId;

    /**
     * Typed as Object, so any value fits and readers must cast it. Java serialization of this
     * object throws NotSerializableException if the stored value is not Serializable.
     */
    private Object settleConfig;

    /**
     * createTimeEnd is declared here while createTimeStart appears further down. They form one
     * range only by name and are not checked against each other.
     */
    private Date createTimeEnd;

    /**
     * itemsPerPage and currentPage are plain boxed Integers. No default, minimum or starting index
     * is applied, so zero, negative and null values are all kept.
     */
    private Integer itemsPerPage;

    private Integer currentPage;

    /**
     * limitClauseStart and limitClauseCount are not derived from the paging fields above. For
     * example, setting currentPage to 3 and itemsPerPage to 20 leaves limitClauseStart null until
     * it is set separately.
     */
    private Integer limitClauseStart;

    private Integer limitClauseCount;

    private Integer settleStatus;

    private Integer orderStatus;

    /**
     * idEnd and id are separate Longs. Nothing ties idEnd to id or to idList, and a null in any of
     * them is kept.
     */
    private Long idEnd;

    private Long id;

    private Integer orderType;

    /**
     * A single orderCode String; empty and null values are stored as given.
     */
    private String orderCode;

    private Long companyId;

    /**
     * The setter keeps the given list reference and the getter returns it, so both sides share one
     * mutable list.
     */
    private List<Long> idList;

    private Date createTimeStart;

    /**
     * Each range pair from here down is two independent Date references; a start after its end, or
     * an unset bound, passes through unchanged.
     */
    private Date orderCancelTimeStart;

    private Date orderCancelTimeEnd;

    private Date orderCompleteTimeStart;

    private Date orderCompleteTimeEnd;

    private Date orderDeliveryTimeStart;

    private Date orderDeliveryTimeEnd;

    /**
     * orderPaymentDate and orderPayTime are two separate ranges with four fields between them;
     * setting one pair does not touch the other.
     */
    private Date orderPaymentDateStart;

    private Date orderPaymentDateEnd;

    private Date orderPayTimeStart;

    private Date orderPayTimeEnd;

    private Date orderReceiveTimeStart;

    private Date orderReceiveTimeEnd;

    /**
     * Text fields are not filled from orderStatus, settleStatus or orderType; each pair agrees
     * only when the caller sets both.
     */
    private String orderStatusText;

    private String settleStatusText;

    private String orderTypeText;

    /**
     * settleCode is a free String with no format check.
     */
    private String settleCode;

    /**
     * BigDecimal amount, null until set. Compare amounts with compareTo, since equals treats 5.0
     * and 5.00 as different.
     */
    private BigDecimal settleAmount;

    public Date getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(Date settleDate) {
        this.settleDate = settleDate;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Returns the stored reference unchanged, so callers see the exact object given to
     * setSettleConfig.
     */
    public Object getSettleConfig() {
        return settleConfig;
    }

    public void setSettleConfig(Object settleConfig) {
        this.settleConfig = settleConfig;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getLimitClauseStart() {
        return limitClauseStart;
    }

    public void setLimitClauseStart(Integer limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
    }

    public Integer getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Integer limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Long getIdEnd() {
        return idEnd;
    }

    public void setIdEnd(Long idEnd) {
        this.idEnd = idEnd;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Date getOrderCancelTimeStart() {
        return orderCancelTimeStart;
    }

    public void setOrderCancelTimeStart(Date orderCancelTimeStart) {
        this.orderCancelTimeStart = orderCancelTimeStart;
    }

    public Date getOrderCancelTimeEnd() {
        return orderCancelTimeEnd;
    }

    public void setOrderCancelTimeEnd(Date orderCancelTimeEnd) {
        this.orderCancelTimeEnd = orderCancelTimeEnd;
    }

    public Date getOrderCompleteTimeStart() {
        return orderCompleteTimeStart;
    }

    public void setOrderCompleteTimeStart(Date orderCompleteTimeStart) {
        this.orderCompleteTimeStart = orderCompleteTimeStart;
    }

    public Date getOrderCompleteTimeEnd() {
        return orderCompleteTimeEnd;
    }

    public void setOrderCompleteTimeEnd(Date orderCompleteTimeEnd) {
        this.orderCompleteTimeEnd = orderCompleteTimeEnd;
    }

    public Date getOrderDeliveryTimeStart() {
        return orderDeliveryTimeStart;
    }

    public void setOrderDeliveryTimeStart(Date orderDeliveryTimeStart) {
        this.orderDeliveryTimeStart = orderDeliveryTimeStart;
    }

    public Date getOrderDeliveryTimeEnd() {
        return orderDeliveryTimeEnd;
    }

    public void setOrderDeliveryTimeEnd(Date orderDeliveryTimeEnd) {
        this.orderDeliveryTimeEnd = orderDeliveryTimeEnd;
    }

    public Date getOrderPaymentDateStart() {
        return orderPaymentDateStart;
    }

    public void setOrderPaymentDateStart(Date orderPaymentDateStart) {
        this.orderPaymentDateStart = orderPaymentDateStart;
    }

    public Date getOrderPaymentDateEnd() {
        return orderPaymentDateEnd;
    }

    public void setOrderPaymentDateEnd(Date orderPaymentDateEnd) {
        this.orderPaymentDateEnd = orderPaymentDateEnd;
    }

    public Date getOrderPayTimeStart() {
        return orderPayTimeStart;
    }

    public void setOrderPayTimeStart(Date orderPayTimeStart) {
        this.orderPayTimeStart = orderPayTimeStart;
    }

    public Date getOrderPayTimeEnd() {
        return orderPayTimeEnd;
    }

    public void setOrderPayTimeEnd(Date orderPayTimeEnd) {
        this.orderPayTimeEnd = orderPayTimeEnd;
    }

    public Date getOrderReceiveTimeStart() {
        return orderReceiveTimeStart;
    }

    public void setOrderReceiveTimeStart(Date orderReceiveTimeStart) {
        this.orderReceiveTimeStart = orderReceiveTimeStart;
    }

    public Date getOrderReceiveTimeEnd() {
        return orderReceiveTimeEnd;
    }

    public void setOrderReceiveTimeEnd(Date orderReceiveTimeEnd) {
        this.orderReceiveTimeEnd = orderReceiveTimeEnd;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public String getSettleStatusText() {
        return settleStatusText;
    }

    public void setSettleStatusText(String settleStatusText) {
        this.settleStatusText = settleStatusText;
    }

    public String getOrderTypeText() {
        return orderTypeText;
    }

    public void setOrderTypeText(String orderTypeText) {
        this.orderTypeText = orderTypeText;
    }

    public String getSettleCode() {
        return settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public BigDecimal getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(BigDecimal settleAmount) {
        this.settleAmount = settleAmount;
    }
}
