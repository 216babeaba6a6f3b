/*
 * A plain bean on top of BaseVO for one pre-pull record. It holds a store and channel, a bill
 * date, a status code with its end time, a remark, a download id and the raw response text. Every
 * setter stores its argument as given, and no status is interpreted and no response is parsed
 * here.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;
import java.util.Date;

public class PrePullActualFlowDouyinVO extends BaseVO {
    private Long storeId;
    /**
     * An Integer code with no mapping held here. It reads null until set and does not change when
     * preEndTime or preResponse change.
     */
    private Integer preStatus;
    private Date preEndTime;
    private String channelCode;
    private String channelName;
    private String storeName;
    private String storeCode;
    /**
     * Date values are stored by reference, so a caller that mutates the object it passed in
     * changes this record too.
     */
    private Date billDate;
    private String remark;
    private String downloadId;
    /**
     * Kept as plain text, and this class never parses it.
     */
    private String preResponse;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getPreStatus() {
        return preStatus;
    }

    public void setPreStatus(Integer preStatus) {
        this.preStatus = preStatus;
    }

    public Date getPreEndTime() {
        return preEndTime;
    }

    public void setPreEndTime(Date preEndTime) {
        this.preEndTime = preEndTime;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getPreResponse() {
        return preResponse;
    }

    public void setPreResponse(String preResponse) {
        this.preResponse = preResponse;
    }
}
