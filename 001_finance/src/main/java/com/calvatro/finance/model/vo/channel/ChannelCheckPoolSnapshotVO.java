package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;

public class ChannelCheckPoolSnapshotVO extends BaseVO {

    private Integer accessPlatform;
    private Date minSaleOutDate;
    private String actualPayBills;
    private String importBills;
    private String freightBills;
    private String erpBills;

    public Integer getAccessPlatform() {
        return accessPlatform;
    }

    public void setAccessPlatform(Integer accessPlatform) {
        this.accessPlatform = accessPlatform;
    }

    public Date getMinSaleOutDate() {
        return minSaleOutDate;
    }

    public void setMinSaleOutDate(Date minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }

    public String getActualPayBills() {
        return actualPayBills;
    }

    public void setActualPayBills(String actualPayBills) {
        this.actualPayBills = actualPayBills;
    }

    public String getImportBills() {
        return importBills;
    }

    public void setImportBills(String importBills) {
        this.importBills = importBills;
    }

    public String getFreightBills() {
        return freightBills;
    }

    public void setFreightBills(String freightBills) {
        this.freightBills = freightBills;
    }

    public String getErpBills() {
        return erpBills;
    }

    public void setErpBills(String erpBills) {
        this.erpBills = erpBills;
    }
}
