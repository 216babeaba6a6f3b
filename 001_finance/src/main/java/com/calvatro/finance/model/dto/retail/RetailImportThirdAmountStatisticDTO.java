/*
 * Collects optional query values around imported records: two date ranges, order and channel
 * identifiers, a merchant name, a list of channel codes and an Integer settlement status. Each
 * field is independent and null until its setter runs. Nothing here validates the ranges or
 * reconciles the single channelCode with the channelCodes list.
 */
package com.calvatro.finance.model.dto.retail;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RetailImportThirdAmountStatisticDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Import range bounds are kept as given; no ordering between start and end is enforced.
     */
    private Date importTimeStart;

    private Date importTimeEnd;

    private String orderCode;

    private String outOrderCode;

    private String channelCode;

    private String merchantName;

    /**
     * The setter keeps the supplied list reference rather than a copy, so a caller that changes
     * its list afterwards changes this object too. For Java serialization, the list instance
     * itself must be Serializable.
     */
    private List<String> channelCodes;

    private String thirdOrgCode;

    /**
     * A second, independent range; either bound may be null on its own.
     */
    private Date receiveTimeStart;

    private Date receiveTimeEnd;

    /**
     * Integer rather than int, so an unset status reads as null instead of 0.
     */
    private Integer settlementStatus;

    public Date getImportTimeStart() {
        return importTimeStart;
    }

    public void setImportTimeStart(Date importTimeStart) {
        this.importTimeStart = importTimeStart;
    }

    public Date getImportTimeEnd() {
        return importTimeEnd;
    }

    public void setImportTimeEnd(Date importTimeEnd) {
        this.importTimeEnd = importTimeEnd;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public List<String> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<String> channelCodes) {
        this.channelCodes = channelCodes;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public void setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
    }

    public Date getReceiveTimeStart() {
        return receiveTimeStart;
    }

    public void setReceiveTimeStart(Date receiveTimeStart) {
        this.receiveTimeStart = receiveTimeStart;
    }

    public Date getReceiveTimeEnd() {
        return receiveTimeEnd;
    }

    public void setReceiveTimeEnd(Date receiveTimeEnd) {
        this.receiveTimeEnd = receiveTimeEnd;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }
}
