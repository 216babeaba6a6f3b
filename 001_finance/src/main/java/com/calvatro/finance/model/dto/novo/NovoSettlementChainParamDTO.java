/*
 * Request parameters for a settlement chain run: a list of NovoSettlementChainEnum values, a start
 * and end date plus a single date, the stores to include by id, a free-form params string and a
 * history flag. The bean does no checks, so a null or empty enum or store list and a start date
 * after the end date all pass through unchanged.
 */
package com.calvatro.finance.model.dto.novo;

import com.calvatro.finance.model.enums.novo.NovoSettlementChainEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class NovoSettlementChainParamDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<NovoSettlementChainEnum> chainEnumList;

    private Date startDate;

    private Date endDate;

    private List<Long> storeIdList;

    /**
     * Free-form text; no format is enforced here.
     */
    private String params;

    private Date date;

    /**
     * Boxed, so null is possible besides true and false; NovoSettlementChainDTO carries a field of
     * the same name.
     */
    private Boolean doHistoryFlag;

    public List<NovoSettlementChainEnum> getChainEnumList() {
        return chainEnumList;
    }

    public void setChainEnumList(List<NovoSettlementChainEnum> chainEnumList) {
        this.chainEnumList = chainEnumList;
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

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Boolean getDoHistoryFlag() {
        return doHistoryFlag;
    }

    public void setDoHistoryFlag(Boolean doHistoryFlag) {
        this.doHistoryFlag = doHistoryFlag;
    }
}
