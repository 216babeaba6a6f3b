/*
 * Carries query parameters as a serializable bean that extends SoBaseParam, adding nine filters to
 * what that parent holds. Single-value filters are Integers, multi-value filters are Lists, and
 * the two times are Strings, so no date parsing or format check happens here.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.finance.model.dto.report.SoBaseParam;

import java.io.Serializable;
import java.util.List;

public class ParamsPageData extends SoBaseParam implements Serializable {

    private Integer dataType;
    private Integer costType;
    private Integer platformType;
    /**
     * The list setters store the list passed in, not a copy, so later changes to that list show up
     * here; a null list and an empty list are kept as set and stay distinct, so readers must
     * handle both.
     */
    private List<String> doctorCodeList;
    private List<String> organCodeList;
    private Integer settlementStatus;
    private List<Long> merchantIdList;
    /**
     * updateTime and createTime are plain Strings; whatever text format the caller sends is
     * exactly what a reader gets back.
     */
    private String updateTime;
    private String createTime;

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Integer getCostType() {
        return costType;
    }

    public void setCostType(Integer costType) {
        this.costType = costType;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public List<String> getDoctorCodeList() {
        return doctorCodeList;
    }

    public void setDoctorCodeList(List<String> doctorCodeList) {
        this.doctorCodeList = doctorCodeList;
    }

    public List<String> getOrganCodeList() {
        return organCodeList;
    }

    public void setOrganCodeList(List<String> organCodeList) {
        this.organCodeList = organCodeList;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public List<Long> getMerchantIdList() {
        return merchantIdList;
    }

    public void setMerchantIdList(List<Long> merchantIdList) {
        this.merchantIdList = merchantIdList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
