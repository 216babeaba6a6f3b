/*
 * Bundles filters for a node query: ids and codes for the top record, node, platform, channel and
 * store, a numeric status and type, and two date ranges, one for start time and one for end time.
 * Every field is boxed or a reference, so an unset filter reads as null rather than zero. The
 * class only stores values, and nothing here interprets them.
 */
package com.calvatro.finance.model.dto.common;

import java.io.Serializable;
import java.util.Date;

public class CheckNodeQueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long topId;

    private String nodeCode;

    private String platformCode;

    private String channelCode;

    private Long storeId;

    private Integer status;

    private Integer type;

    /**
     * The Date setters keep the caller's reference rather than a copy, so later changes to that
     * Date object show through the getter.
     */
    private Date startTimeStart;

    /**
     * No check ties this to startTimeStart; a bound earlier than the start is stored as given.
     */
    private Date startTimeEnd;

    private Date endTimeStart;

    /**
     * No check ties this to endTimeStart either; both bounds may be null independently.
     */
    private Date endTimeEnd;

    public Long getTopId() {
        return topId;
    }

    public void setTopId(Long topId) {
        this.topId = topId;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Date getStartTimeStart() {
        return startTimeStart;
    }

    public void setStartTimeStart(Date startTimeStart) {
        this.startTimeStart = startTimeStart;
    }

    public Date getStartTimeEnd() {
        return startTimeEnd;
    }

    public void setStartTimeEnd(Date startTimeEnd) {
        this.startTimeEnd = startTimeEnd;
    }

    public Date getEndTimeStart() {
        return endTimeStart;
    }

    public void setEndTimeStart(Date endTimeStart) {
        this.endTimeStart = endTimeStart;
    }

    public Date getEndTimeEnd() {
        return endTimeEnd;
    }

    public void setEndTimeEnd(Date endTimeEnd) {
        this.endTimeEnd = endTimeEnd;
    }
}
