/*
 * Carries the parameters of a bill pull: a bill date as text, an emergency flag, a bill type, a
 * pull channel code, a cursor and a download id. Each is stored by its setter as given, with no
 * check.
 */
package com.calvatro.finance.model.vo;

import java.io.Serializable;

public class PopBillVO implements Serializable {

    /**
     * billDate is a String, so no date format is parsed or checked here.
     */
    private String billDate;
    /**
     * A Boolean, not a boolean, so the field has three states: true, false, and unset (null).
     */
    private Boolean emergency;
    private String billType;
    private String pullChannelCode;
    private String cursor;
    private String billDownloadId;

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public Boolean getEmergency() {
        return emergency;
    }

    public void setEmergency(Boolean emergency) {
        this.emergency = emergency;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getPullChannelCode() {
        return pullChannelCode;
    }

    public void setPullChannelCode(String pullChannelCode) {
        this.pullChannelCode = pullChannelCode;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public String getBillDownloadId() {
        return billDownloadId;
    }

    public void setBillDownloadId(String billDownloadId) {
        this.billDownloadId = billDownloadId;
    }
}
