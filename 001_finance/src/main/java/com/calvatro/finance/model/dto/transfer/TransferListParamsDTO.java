/*
 * Collects filters for listing transfers: business type and number, a status code, a payee string,
 * and start/end bounds for application and transfer times. Each field is independent and nullable.
 * No member checks that a start precedes its end or that any filter is present.
 */
package com.calvatro.finance.model.dto.transfer;

import java.io.Serializable;
import java.util.Date;

public class TransferListParamsDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * businessType is a String while status is an Integer. Neither is checked against any fixed
     * set of values here.
     */
    private String businessType;

    private String businessNo;

    private Integer status;

    private String collectionPayee;

    /**
     * The application window is held as two separate Dates. Either may be null or out of order,
     * and each is stored by reference.
     */
    private Date applicationStartTime;

    private Date applicationEndTime;

    /**
     * The transfer window follows the same rules as the application window. It is independent of
     * it, so both ranges may be set at once.
     */
    private Date transferStartTime;

    private Date transferEndTime;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCollectionPayee() {
        return collectionPayee;
    }

    public void setCollectionPayee(String collectionPayee) {
        this.collectionPayee = collectionPayee;
    }

    public Date getApplicationStartTime() {
        return applicationStartTime;
    }

    public void setApplicationStartTime(Date applicationStartTime) {
        this.applicationStartTime = applicationStartTime;
    }

    public Date getApplicationEndTime() {
        return applicationEndTime;
    }

    public void setApplicationEndTime(Date applicationEndTime) {
        this.applicationEndTime = applicationEndTime;
    }

    public Date getTransferStartTime() {
        return transferStartTime;
    }

    public void setTransferStartTime(Date transferStartTime) {
        this.transferStartTime = transferStartTime;
    }

    public Date getTransferEndTime() {
        return transferEndTime;
    }

    public void setTransferEndTime(Date transferEndTime) {
        this.transferEndTime = transferEndTime;
    }
}
