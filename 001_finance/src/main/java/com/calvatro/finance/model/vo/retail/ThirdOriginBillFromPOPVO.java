/*
 * Groups a page number, channel code, store ID, platform shop ID, settlement date and a list of
 * outside order codes for a third-party goods-payment bill, and holds data only, through plain
 * accessors with no checks.
 */
package com.calvatro.finance.model.vo.retail;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 第三方货款账单
 */
public class ThirdOriginBillFromPOPVO implements Serializable {

    private Integer currentPageNo;

    private String channelCode;

    private Long storeId;

    private String platformShopId;

    private Date thirdSettlementDate;

    private List<String> outOrderCodes;

    public Integer getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(Integer currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getPlatformShopId() {
        return platformShopId;
    }

    public void setPlatformShopId(String platformShopId) {
        this.platformShopId = platformShopId;
    }

    public Date getThirdSettlementDate() {
        return thirdSettlementDate;
    }

    public void setThirdSettlementDate(Date thirdSettlementDate) {
        this.thirdSettlementDate = thirdSettlementDate;
    }

    public List<String> getOutOrderCodes() {
        return outOrderCodes;
    }

    /**
     * The setter keeps the caller's List itself, so adding to or clearing that list afterwards
     * changes what this object returns; null is stored as given.
     */
    public void setOutOrderCodes(List<String> outOrderCodes) {
        this.outOrderCodes = outOrderCodes;
    }
}
