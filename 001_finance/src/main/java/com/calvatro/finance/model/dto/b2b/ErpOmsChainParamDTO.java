/*
 * Bundles the inputs of one run as a plain mutable bean: a free-form params string, a list of
 * B2BChainEnum values, a list of configuration ids, a channel code, a single date, a start and end
 * date pair, and a history flag. Values only move in and out through the setters and getters.
 * Nothing here validates, defaults or relates them.
 */
package com.calvatro.finance.model.dto.b2b;

import com.calvatro.finance.model.enums.b2b.B2BChainEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ErpOmsChainParamDTO implements Serializable {
    /**
     * With the UID pinned at 1L, Java serialization still reads streams written before a field was
     * added or removed: new fields come back as null and dropped ones are skipped.
     */
    private static final long serialVersionUID = 1L;

    private String params;

    /**
     * Java serialization writes enum elements by constant name, so renaming a B2BChainEnum
     * constant stops older serialized instances from reading back.
     */
    private List<B2BChainEnum> chainEnumList;

    private List<Long> configIdList;

    private String channelCode;

    private Date date;

    private Date startDate;

    private Date endDate;

    /**
     * This is a Boolean, not a boolean, so it starts as null, and any reader has to tell null
     * apart from false.
     */
    private Boolean doHistoryFlag;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Returns the stored list itself, so changes made through the result also change this object.
     */
    public List<B2BChainEnum> getChainEnumList() {
        return chainEnumList;
    }

    public void setChainEnumList(List<B2BChainEnum> chainEnumList) {
        this.chainEnumList = chainEnumList;
    }

    public List<Long> getConfigIdList() {
        return configIdList;
    }

    public void setConfigIdList(List<Long> configIdList) {
        this.configIdList = configIdList;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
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
