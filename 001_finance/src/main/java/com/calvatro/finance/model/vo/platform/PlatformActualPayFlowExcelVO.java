package com.calvatro.finance.model.vo.platform;

import java.io.Serializable;

public class PlatformActualPayFlowExcelVO implements Serializable {

    private Long id;
    private String entryTime;
    private String businessTypeEnumStr;
    private String billingTypeEnumStr;
    private String platformTypeStr;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getBusinessTypeEnumStr() {
        return businessTypeEnumStr;
    }

    public void setBusinessTypeEnumStr(String businessTypeEnumStr) {
        this.businessTypeEnumStr = businessTypeEnumStr;
    }

    public String getBillingTypeEnumStr() {
        return billingTypeEnumStr;
    }

    public void setBillingTypeEnumStr(String billingTypeEnumStr) {
        this.billingTypeEnumStr = billingTypeEnumStr;
    }

    public String getPlatformTypeStr() {
        return platformTypeStr;
    }

    public void setPlatformTypeStr(String platformTypeStr) {
        this.platformTypeStr = platformTypeStr;
    }
}
