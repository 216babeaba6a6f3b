/*
 * Carries the state for one node of the purchase settlement chain: the chain and check node enums,
 * company configs, a list of dates, a start and end date, a nested parameter object and a history
 * flag. toString renders the object with fastjson and formats dates as yyyy-MM-dd. The company
 * config list and the date list are left out of that text by their @JSONField(serialize = false)
 * markers.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSettlementChainEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ErpPurchaseSettlementChainDTO implements Serializable {
    // 执行节点
    private ErpPurchaseSettlementChainEnum chainEnum;
    private CheckNodeEnum checkNodeEnum;
    /**
     * Excluded from fastjson output, so toString never shows the company configs, however many are
     * set.
     */
    @JSONField(serialize = false)
    private List<ErpPurchaseSettlementCompanyConfigDTO> purchaseSettlementCompanyConfigDTOList;
    /**
     * Excluded likewise, so only startDate and endDate show the covered range in toString.
     */
    @JSONField(serialize = false)
    private List<Date> dateList;
    private Date startDate;
    private Date endDate;
    /**
     * Serialized in toString as a nested object, following its own fastjson annotations.
     */
    private ErpPurchaseSettlementChainParamDTO erpPurchaseSettlementChainParamDTO;
    /**
     * Boxed and given no default here, so it is null until set.
     */
    private Boolean doHistoryFlag;

    @Override
    public String toString() {
        // Dates print as yyyy-MM-dd, so the time of day drops out of the text while the fields
        // still hold it.
        return JSONObject.toJSONStringWithDateFormat(this, "yyyy-MM-dd");
    }

    public CheckNodeEnum getCheckNodeEnum() {
        return checkNodeEnum;
    }

    public void setCheckNodeEnum(CheckNodeEnum checkNodeEnum) {
        this.checkNodeEnum = checkNodeEnum;
    }

    public ErpPurchaseSettlementChainEnum getChainEnum() {
        return chainEnum;
    }

    public void setChainEnum(ErpPurchaseSettlementChainEnum chainEnum) {
        this.chainEnum = chainEnum;
    }

    public List<ErpPurchaseSettlementCompanyConfigDTO> getPurchaseSettlementCompanyConfigDTOList() {
        return purchaseSettlementCompanyConfigDTOList;
    }

    public void setPurchaseSettlementCompanyConfigDTOList(List<ErpPurchaseSettlementCompanyConfigDTO> purchaseSettlementCompanyConfigDTOList) {
        this.purchaseSettlementCompanyConfigDTOList = purchaseSettlementCompanyConfigDTOList;
    }

    public ErpPurchaseSettlementChainParamDTO getErpPurchaseSettlementChainParamDTO() {
        return erpPurchaseSettlementChainParamDTO;
    }

    public void setErpPurchaseSettlementChainParamDTO(ErpPurchaseSettlementChainParamDTO erpPurchaseSettlementChainParamDTO) {
        this.erpPurchaseSettlementChainParamDTO = erpPurchaseSettlementChainParamDTO;
    }

    public List<Date> getDateList() {
        return dateList;
    }

    public void setDateList(List<Date> dateList) {
        this.dateList = dateList;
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
