/*
 * Holds one store sales-settlement row plus the filter and export flags used to query such rows,
 * as a mutable bean extending PaginationVO. Most accessors just read or write a field. The two
 * trans-date range setters are the exception: they widen the date they receive to whole days in
 * the JVM default time zone, the start to that day's first instant and the end to its last second.
 * If that adjustment throws, both keep the raw value, logging the error instead of passing it on.
 * Both Boolean flags start as FALSE, while every other instance field starts null.
 */
package com.calvatro.finance.model.vo.stm.store;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.vo.PaginationVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * getId and setId override methods declared by PaginationVO, with the value kept in this class's
 * own id field.
 */
public class StmStoreSaleSettlementVO extends PaginationVO implements Serializable {

    /**
     * Fixed stream version id; altering it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1378820207796137196L;
    /**
     * Backing field for the overridden getId/setId pair.
     */
    private Long id;
    /** 商家id */
    private Long merchantId;
    /** 商家编码 */
    private String merchantCode;
    /** 商家名称 */
    private String merchantName;
    /** 日期 */
    private Date transDate;
    /** 审核状态 */
    private Integer auditStatus;
    /** 销售金额合计 */
    private BigDecimal productTotalAmount;
    /** 实收金额*/
    private BigDecimal actualReceiveAmount;
    /** 税额合计 */
    private BigDecimal taxTotalAmount;
    /** 主卖 */
    private BigDecimal sellProductAmount;
    /** 联营 */
    private BigDecimal lyProductAmount;
    /** 租赁 */
    private BigDecimal zlProductAmount;
    /** 代售 */
    private BigDecimal proxyProductAmount;
    /** 非销售类调整 */
    private BigDecimal adjustmentAmount;
    /** 礼券多退金额 */
    private BigDecimal excessiveAmount;
    /** 放弃门店尾差 */
    private BigDecimal giveUpCentAmount;
    /** 门店提交--主卖**/
    private BigDecimal sellTaxProductAmount;
    /** 门店提交--联营**/
    private BigDecimal lyTaxProductAmount;
    /** 门店提交--租赁**/
    private BigDecimal zlTaxProductAmount;
    /** 门店提交--代售 **/
    private BigDecimal proxyTaxProductAmount;

    /** 审核内容-商户确认内容 */
    private String remark;
    /** 审核内容-记录审核的级别 */
    private Integer auditLevel;
    /**
     * Display name kept beside auditLevel; setAuditLevel does not update it, so the two can drift
     * apart unless both are set.
     */
    private String auditLevelName;

    /** 审核内容-记录最后一次审核通过的时间 */
    private Date auditPassTime;
    /** 审核内容-供应商确认 */
    private Integer supplierConfim;

    /** 审核内容-POS实收 */
    private BigDecimal posReceiveAmount;

    /** 审核内容-刷卡实收 */
    private BigDecimal auditReceiveAmount;
    /** 审核内容-刷卡多退 */
    private BigDecimal auditExcessiveAmount;

    /** 查询参数 **/

    /** 审核类型 判断是否为"审核不通过"**/
    private String auditType ;

    /** 查询类型--用于查看是否是重新编辑查询--对多退金额进行特殊处理 */
    private String queryType ;

    /**
     * Ids of several settlement rows, stored and returned as the same List reference without
     * copying.
     */
    private List<Long> idList;

    /**
     * Spring's formatting support parses yyyy-MM-dd text into this Date. When it is bound through
     * the setter, the value still passes the day-start normalization below.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date transDateStart;
    /**
     * Bound from the same day-only format; setTransDateEnd then pushes it to 23:59:59 of that day,
     * so a range ending on a date includes that whole date.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date transDateEnd;
    /**
     * Defaults to FALSE, so a bean whose flag is never set reads as not-export. Its accessors are
     * getExport/setExport, which makes the bean property name export rather than isExport.
     */
    private Boolean isExport = Boolean.FALSE;
    /**
     * Defaults to FALSE rather than null, so it can be read without a null check unless someone
     * explicitly sets it to null.
     */
    private Boolean showReportResult = Boolean.FALSE;

    public BigDecimal getSellTaxProductAmount() {
        return sellTaxProductAmount;
    }

    public void setSellTaxProductAmount(BigDecimal sellTaxProductAmount) {
        this.sellTaxProductAmount = sellTaxProductAmount;
    }

    public BigDecimal getLyTaxProductAmount() {
        return lyTaxProductAmount;
    }

    public void setLyTaxProductAmount(BigDecimal lyTaxProductAmount) {
        this.lyTaxProductAmount = lyTaxProductAmount;
    }

    public BigDecimal getZlTaxProductAmount() {
        return zlTaxProductAmount;
    }

    public void setZlTaxProductAmount(BigDecimal zlTaxProductAmount) {
        this.zlTaxProductAmount = zlTaxProductAmount;
    }

    public BigDecimal getProxyTaxProductAmount() {
        return proxyTaxProductAmount;
    }

    public void setProxyTaxProductAmount(BigDecimal proxyTaxProductAmount) {
        this.proxyTaxProductAmount = proxyTaxProductAmount;
    }

    public BigDecimal getGiveUpCentAmount() {
        return giveUpCentAmount;
    }

    public void setGiveUpCentAmount(BigDecimal giveUpCentAmount) {
        this.giveUpCentAmount = giveUpCentAmount;
    }

    public BigDecimal getExcessiveAmount() {
        return excessiveAmount;
    }

    public void setExcessiveAmount(BigDecimal excessiveAmount) {
        this.excessiveAmount = excessiveAmount;
    }

    public BigDecimal getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(BigDecimal adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public Boolean getShowReportResult() {
        return showReportResult;
    }

    public void setShowReportResult(Boolean showReportResult) {
        this.showReportResult = showReportResult;
    }

    public Boolean getExport() {
        return isExport;
    }

    public void setExport(Boolean export) {
        isExport = export;
    }

    /**
     * Overrides the superclass accessor, so the value comes from this class's id field.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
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

    public Date getAuditPassTime() {
        return auditPassTime;
    }

    public void setAuditPassTime(Date auditPassTime) {
        this.auditPassTime = auditPassTime;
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

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Date getTransDate() {
        return transDate;
    }

    public void setTransDate(Date transDate) {
        this.transDate = transDate;
    }

    public Date getTransDateStart() {
        return transDateStart;
    }

    /**
     * The raw value is assigned first, so if the normalization below throws, the field still holds
     * what was passed in.
     */
    public void setTransDateStart(Date transDateStart) {
        this.transDateStart = transDateStart;
        //传入的日期，自动设置为当天的00:00:00
        try {
            // Calendar.getInstance uses the JVM default time zone, so midnight is computed in that
            // zone; the same instant can map to a different day on a server set to another zone.
            Calendar c = Calendar.getInstance();
            // A null argument makes setTime throw NullPointerException, which the catch absorbs;
            // the field then stays null from the assignment above.
            c.setTime(transDateStart);
            c.set(Calendar.HOUR_OF_DAY,0);
            c.set(Calendar.MINUTE,0);
            c.set(Calendar.SECOND,0);
            // Milliseconds are cleared as well, so the result is exactly the day's first instant:
            // 14:20:05.250 becomes 00:00:00.000 on the same day.
            c.set(Calendar.MILLISECOND,0);
            this.transDateStart = c.getTime();
        } catch (Exception e) {
            // The exception is logged and printed but not rethrown, so the caller sees no failure
            // from this setter.
            OdyExceptionFactory.log(e);
            e.printStackTrace();
        }

    }

    public Date getTransDateEnd() {
        return transDateEnd;
    }

    public void setTransDateEnd(Date transDateEnd) {
        // As with the start setter, the raw value is stored first and stays in place if the steps
        // below throw, including on a null argument.
        this.transDateEnd = transDateEnd;
        //传入的日期，自动设置为end date当天的23:59:59
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(transDateEnd);
            // Only hour, minute and second are zeroed here; the millisecond field keeps its input
            // value through the following steps.
            c.set(Calendar.HOUR_OF_DAY,0);
            c.set(Calendar.MINUTE,0);
            c.set(Calendar.SECOND,0);
            // Stepping to the next midnight and back one second gives the day's last second. For
            // example, 14:20:05.250 becomes 00:00:00.250, then the next day's 00:00:00.250, then
            // 23:59:59.250 on the original day. Calendar.add carries over month and year ends, so
            // the last day of a year works the same way.
            c.add(Calendar.DAY_OF_YEAR, 1);
            c.add(Calendar.SECOND, -1);
            this.transDateEnd = c.getTime();
        } catch (Exception e) {
            // Failures are swallowed after logging, the same as in setTransDateStart.
            OdyExceptionFactory.log(e);
            e.printStackTrace();
        }

    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getSupplierConfim() {
        return supplierConfim;
    }

    public void setSupplierConfim(Integer supplierConfim) {
        this.supplierConfim = supplierConfim;
    }

    public Integer getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
    }

    public String getAuditLevelName() {
        return auditLevelName;
    }

    public void setAuditLevelName(String auditLevelName) {
        this.auditLevelName = auditLevelName;
    }

    public BigDecimal getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setProductTotalAmount(BigDecimal productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public BigDecimal getActualReceiveAmount() {
        return actualReceiveAmount;
    }

    public void setActualReceiveAmount(BigDecimal actualReceiveAmount) {
        this.actualReceiveAmount = actualReceiveAmount;
    }

    public BigDecimal getTaxTotalAmount() {
        return taxTotalAmount;
    }

    public void setTaxTotalAmount(BigDecimal taxTotalAmount) {
        this.taxTotalAmount = taxTotalAmount;
    }

    public BigDecimal getSellProductAmount() {
        return sellProductAmount;
    }

    public void setSellProductAmount(BigDecimal sellProductAmount) {
        this.sellProductAmount = sellProductAmount;
    }

    public BigDecimal getLyProductAmount() {
        return lyProductAmount;
    }

    public void setLyProductAmount(BigDecimal lyProductAmount) {
        this.lyProductAmount = lyProductAmount;
    }

    public BigDecimal getProxyProductAmount() {
        return proxyProductAmount;
    }

    public void setProxyProductAmount(BigDecimal proxyProductAmount) {
        this.proxyProductAmount = proxyProductAmount;
    }

    /**
     * Stored as a free string; the class does not compare it against any fixed set of values.
     */
    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    /**
     * Plain string holder; nothing in this class reads it, so any special handling it selects
     * happens outside these accessors.
     */
    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public BigDecimal getPosReceiveAmount() {
        return posReceiveAmount;
    }

    public void setPosReceiveAmount(BigDecimal posReceiveAmount) {
        this.posReceiveAmount = posReceiveAmount;
    }

    public BigDecimal getAuditReceiveAmount() {
        return auditReceiveAmount;
    }

    public void setAuditReceiveAmount(BigDecimal auditReceiveAmount) {
        this.auditReceiveAmount = auditReceiveAmount;
    }

    public BigDecimal getZlProductAmount() {
        return zlProductAmount;
    }

    public void setZlProductAmount(BigDecimal zlProductAmount) {
        this.zlProductAmount = zlProductAmount;
    }

    /**
     * Stored independently of excessiveAmount; neither setter updates the other.
     */
    public BigDecimal getAuditExcessiveAmount() {
        return auditExcessiveAmount;
    }

    public void setAuditExcessiveAmount(BigDecimal auditExcessiveAmount) {
        this.auditExcessiveAmount = auditExcessiveAmount;
    }
}
