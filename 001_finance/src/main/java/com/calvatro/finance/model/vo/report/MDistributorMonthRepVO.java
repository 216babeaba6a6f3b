/*
 * Holds one monthly report row for a user and a merchant: identifying codes, a currency, a report
 * time kept as text, and four monetary amounts. Each accessor stores or returns its field
 * directly, so the class does no arithmetic and no checks.
 */
package com.calvatro.finance.model.vo.report;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;

public class MDistributorMonthRepVO extends BaseVO {
    private String reportCode;
    private Long userId;
    private String userAccountId;
    private String userName;
    private String currencyCode;
    /**
     * A String rather than a date type, so any format is accepted, and text comparison does not
     * follow time order: "10" sorts before "2".
     */
    private String reportTime;
    /**
     * Start, current and end amounts are independent fields; nothing here derives endPeriodAmount
     * from the other two, so any such relation is up to the code that fills this object.
     */
    private BigDecimal startPeriodAmount;
    private BigDecimal currentPeriodAmount;
    private BigDecimal endPeriodAmount;
    private Long merchantId;
    private String merchantName;
    /**
     * BigDecimal equality counts scale: new BigDecimal("5.0").equals(new BigDecimal("5.00")) is
     * false while compareTo returns 0, so compare these amounts with compareTo.
     */
    private BigDecimal transAmount;

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public BigDecimal getStartPeriodAmount() {
        return startPeriodAmount;
    }

    public void setStartPeriodAmount(BigDecimal startPeriodAmount) {
        this.startPeriodAmount = startPeriodAmount;
    }

    public BigDecimal getCurrentPeriodAmount() {
        return currentPeriodAmount;
    }

    public void setCurrentPeriodAmount(BigDecimal currentPeriodAmount) {
        this.currentPeriodAmount = currentPeriodAmount;
    }

    public BigDecimal getEndPeriodAmount() {
        return endPeriodAmount;
    }

    public void setEndPeriodAmount(BigDecimal endPeriodAmount) {
        this.endPeriodAmount = endPeriodAmount;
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

    public BigDecimal getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(BigDecimal transAmount) {
        this.transAmount = transAmount;
    }
}
