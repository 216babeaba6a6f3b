/*
 * Serializable parameter object for a sale-out settlement chain run. It holds a raw params string,
 * the business codes and the SaleOutSettlementChainEnum steps to run, a single date, a start and
 * end date, and a history flag. Only doHistoryFlag has a default, false; every other field is null
 * until set.
 */
package com.calvatro.finance.model.dto.erp;

import com.calvatro.finance.model.enums.erp.SaleOutSettlementChainEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SaleOutSettlementChainParamDTO implements Serializable {

    private String params;

    private List<Integer> bookkeepingBusinessCodeList;

    private List<SaleOutSettlementChainEnum> chainEnumList;

    private Date date;

    /**
     * The single date and the start/end pair are separate fields; nothing here derives one from
     * the other or checks that start comes before end.
     */
    private Date startDate;

    private Date endDate;

    /**
     * A boxed Boolean, so setDoHistoryFlag(null) is accepted and unboxing the returned null throws
     * NullPointerException.
     */
    private Boolean doHistoryFlag =false;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public List<Integer> getBookkeepingBusinessCodeList() {
        return bookkeepingBusinessCodeList;
    }

    public void setBookkeepingBusinessCodeList(List<Integer> bookkeepingBusinessCodeList) {
        this.bookkeepingBusinessCodeList = bookkeepingBusinessCodeList;
    }

    public List<SaleOutSettlementChainEnum> getChainEnumList() {
        return chainEnumList;
    }

    public void setChainEnumList(List<SaleOutSettlementChainEnum> chainEnumList) {
        this.chainEnumList = chainEnumList;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Boolean getDoHistoryFlag() {
        return doHistoryFlag;
    }

    public void setDoHistoryFlag(Boolean doHistoryFlag) {
        this.doHistoryFlag = doHistoryFlag;
    }
}
