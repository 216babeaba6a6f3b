/*
 * Carries the filter for one payment chain query: the platform, store ids, merchant account
 * numbers, chain types, a reference date, an optional start and end date, a history flag and a raw
 * params string. The static factory fills the common fields from a channel code, and everything
 * else is set through plain setters.
 */
package com.calvatro.finance.model.dto.b2c;

import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ErpPaymentChainParamDTO implements Serializable {

    private String params;

    private PlatformCodeEnum platformCodeEnum;

    private List<Long> storeIdList;

    private List merchantAccountNoList;

    private List<ChainEnum> chainEnumList;

    private Date date;

    private  Date startDate;

    private  Date endDate;

    /**
     * Resolves the platform through PlatformCodeEnum.getTableFlagByChannelCode, stores the given
     * store and chain lists by reference, and stamps date with the current time at the moment of
     * the call. params, merchantAccountNoList, startDate and endDate stay null, and doHistoryFlag
     * stays false.
     */
    public static ErpPaymentChainParamDTO instanceOf(String channelCode, List<Long> storeIdList, List<ChainEnum> chainEnumList) {
        ErpPaymentChainParamDTO erpPaymentChainParamDTO = new ErpPaymentChainParamDTO();
        erpPaymentChainParamDTO.setPlatformCodeEnum(PlatformCodeEnum.getTableFlagByChannelCode(channelCode));
        erpPaymentChainParamDTO.setStoreIdList(storeIdList);
        erpPaymentChainParamDTO.setDate(new Date());
        erpPaymentChainParamDTO.setChainEnumList(chainEnumList);
        return erpPaymentChainParamDTO;
    }

    /**
     * Though declared after the factory, this initializer still runs on every construction,
     * including inside instanceOf, so new instances start at false rather than null.
     */
    private Boolean doHistoryFlag = false;

    public List getMerchantAccountNoList() {
        return merchantAccountNoList;
    }

    public void setMerchantAccountNoList(List merchantAccountNoList) {
        this.merchantAccountNoList = merchantAccountNoList;
    }

    public PlatformCodeEnum getPlatformCodeEnum() {
        return platformCodeEnum;
    }

    public void setPlatformCodeEnum(PlatformCodeEnum platformCodeEnum) {
        this.platformCodeEnum = platformCodeEnum;
    }

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }

    public List<ChainEnum> getChainEnumList() {
        return chainEnumList;
    }

    public void setChainEnumList(List<ChainEnum> chainEnumList) {
        this.chainEnumList = chainEnumList;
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

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
