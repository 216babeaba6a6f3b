/*
 * Bundles settlement parameters into one mutable serializable bean: a params string, a list of
 * ErpPurchaseSettlementChainEnum values, company ids, three dates, two Integer codes and a flag.
 * Every field starts null and changes only through its own setter. Nothing here supplies defaults
 * or checks one field against another, so callers must fill whatever the consumer of this object
 * reads.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSettlementChainEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ErpPurchaseSettlementChainParamDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String params;

    /**
     * The getter returns this same list instance. Adding or removing entries through it changes
     * what later readers of this object see, and an unset list is null rather than empty.
     */
    private List<ErpPurchaseSettlementChainEnum> chainEnumList;

    private List<Long> companyIdList;

    /**
     * No setter compares startDate with endDate or with date, so a start later than the end is
     * stored exactly as given. Each getter hands back the stored mutable Date itself.
     */
    private Date startDate;

    private Date endDate;

    private Integer erpPurchaseBusinessType;

    private Integer purchaseConfigType;

    private Date date;

    /**
     * Boxed Boolean with three states: null, true and false. An if test on getDoHistoryFlag()
     * unboxes the value and throws NullPointerException when it was never set; Boolean.TRUE.equals
     * avoids that.
     */
    private Boolean doHistoryFlag;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public List<ErpPurchaseSettlementChainEnum> getChainEnumList() {
        return chainEnumList;
    }

    public void setChainEnumList(List<ErpPurchaseSettlementChainEnum> chainEnumList) {
        this.chainEnumList = chainEnumList;
    }

    public List<Long> getCompanyIdList() {
        return companyIdList;
    }

    public void setCompanyIdList(List<Long> companyIdList) {
        this.companyIdList = companyIdList;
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

    public Integer getErpPurchaseBusinessType() {
        return erpPurchaseBusinessType;
    }

    public void setErpPurchaseBusinessType(Integer erpPurchaseBusinessType) {
        this.erpPurchaseBusinessType = erpPurchaseBusinessType;
    }

    public Integer getPurchaseConfigType() {
        return purchaseConfigType;
    }

    public void setPurchaseConfigType(Integer purchaseConfigType) {
        this.purchaseConfigType = purchaseConfigType;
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
