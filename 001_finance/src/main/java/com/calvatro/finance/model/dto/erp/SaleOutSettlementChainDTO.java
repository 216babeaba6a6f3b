/*
 * Bundles a list of sale-out bookkeeping configs, one chain parameter object, a start and end
 * Date, a list of dates, a company id and name, a CheckNodeEnum, a SaleOutSettlementChainEnum and
 * a history flag. Each field is a plain reference with no defaults or cross-checks, and toString
 * prints all of them.
 */
package com.calvatro.finance.model.dto.erp;

import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.erp.SaleOutSettlementChainEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SaleOutSettlementChainDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Despite its singular name this field is a List; it is null until set and is stored by the
     * caller's reference.
     */
    private List<SaleOutBookkeepingConfigDTO> saleOutBookkeepingConfigDTO;

    private SaleOutSettlementChainParamDTO saleOutSettlementChainParamDTO;

    /**
     * startDate, endDate and dateList are independent; nothing checks that start precedes end or
     * that the listed dates fall between them.
     */
    private Date startDate;

    private Date endDate;

    private CheckNodeEnum checkNodeEnum;

    private Long companyId;

    private String companyName;

    private SaleOutSettlementChainEnum chainEnum;

    private List<Date> dateList;

    /**
     * A Boolean wrapper and null unless set; testing it directly in an if unboxes it and throws
     * NullPointerException when null, while Boolean.TRUE.equals tolerates null.
     */
    private Boolean doHistoryFlag;

    public List<SaleOutBookkeepingConfigDTO> getSaleOutBookkeepingConfigDTO() {
        return saleOutBookkeepingConfigDTO;
    }

    public void setSaleOutBookkeepingConfigDTO(List<SaleOutBookkeepingConfigDTO> saleOutBookkeepingConfigDTO) {
        this.saleOutBookkeepingConfigDTO = saleOutBookkeepingConfigDTO;
    }

    public SaleOutSettlementChainParamDTO getSaleOutSettlementChainParamDTO() {
        return saleOutSettlementChainParamDTO;
    }

    public void setSaleOutSettlementChainParamDTO(SaleOutSettlementChainParamDTO saleOutSettlementChainParamDTO) {
        this.saleOutSettlementChainParamDTO = saleOutSettlementChainParamDTO;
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

    public CheckNodeEnum getCheckNodeEnum() {
        return checkNodeEnum;
    }

    public void setCheckNodeEnum(CheckNodeEnum checkNodeEnum) {
        this.checkNodeEnum = checkNodeEnum;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public SaleOutSettlementChainEnum getChainEnum() {
        return chainEnum;
    }

    public void setChainEnum(SaleOutSettlementChainEnum chainEnum) {
        this.chainEnum = chainEnum;
    }

    public List<Date> getDateList() {
        return dateList;
    }

    public void setDateList(List<Date> dateList) {
        this.dateList = dateList;
    }

    public Boolean getDoHistoryFlag() {
        return doHistoryFlag;
    }

    public void setDoHistoryFlag(Boolean doHistoryFlag) {
        this.doHistoryFlag = doHistoryFlag;
    }

    @Override
    public String toString() {
        // Lists every field by hand, so a new field appears here only if added to this string too;
        // lists and nested objects print through their own toString and the Dates through
        // Date.toString.
        return "SaleOutSettlementChainDTO{saleOutBookkeepingConfigDTO=" + saleOutBookkeepingConfigDTO + ", saleOutSettlementChainParamDTO=" + saleOutSettlementChainParamDTO + ", startDate=" + startDate + ", endDate=" + endDate + ", checkNodeEnum=" + checkNodeEnum + ", companyId=" + companyId + ", companyName=" + companyName + ", chainEnum=" + chainEnum + ", dateList=" + dateList + ", doHistoryFlag=" + doHistoryFlag + "}";
    }
}
