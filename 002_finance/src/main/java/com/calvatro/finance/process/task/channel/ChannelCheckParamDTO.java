/*
 * Mutable parameter holder for one channel check run, passed between check steps. It carries
 * identifying codes, the bill date and time range, the channel and store parameters, and the
 * resolved ChannelCheck and ChannelSettlement implementations.
 */
package com.calvatro.finance.process.task.channel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * No field is validated or defaulted, so every field, including the Boolean flag, may be null
 * until set.
 */
public class ChannelCheckParamDTO {
    private Date billDate;
    private String checkCode;
    private String statisticsNo;
    private String settlementBillCode;
    private ChannelParamDTO channelParamDTO;
    /**
     * Excluded from Jackson serialization because it holds a behaviour object rather than data.
     * The same applies to channelSettlement below.
     */
    @JsonIgnore
    private ChannelCheck channelCheck;
    @JsonIgnore
    private ChannelSettlement channelSettlement;
    private Boolean doHistoryFlag;
    /**
     * Has package-private access, unlike the other fields, so classes in this package can read or
     * replace it directly as well as through the accessors.
     */
    Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup;
    /**
     * Stored independently of endTime. Nothing here enforces that startTime comes before endTime.
     */
    private Date startTime;
    private Date endTime;

    /**
     * Reads everything from its argument rather than from this instance. The result is a message
     * prefix built from the channel name and code, the store name and ID, and the bill date
     * formatted by FinDateUtils. The argument's ChannelParamDTO must be non-null, or the first
     * read fails.
     */
    public String getErrorMessagePre(ChannelCheckParamDTO channelCheckParamDTO){
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        String channelName = channelParamDTO.getChannelName();
        String storeName = channelParamDTO.getStoreName();
        return "渠道："+channelName+"("+channelParamDTO.getChannelCode()+") 店铺："+storeName+"("+channelParamDTO.getStoreId()+") 日账期："+FinDateUtils.transferDateStr(channelCheckParamDTO.getBillDate());
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getStatisticsNo() {
        return statisticsNo;
    }

    public void setStatisticsNo(String statisticsNo) {
        this.statisticsNo = statisticsNo;
    }

    public String getSettlementBillCode() {
        return settlementBillCode;
    }

    public void setSettlementBillCode(String settlementBillCode) {
        this.settlementBillCode = settlementBillCode;
    }

    public ChannelParamDTO getChannelParamDTO() {
        return channelParamDTO;
    }

    public void setChannelParamDTO(ChannelParamDTO channelParamDTO) {
        this.channelParamDTO = channelParamDTO;
    }

    public ChannelCheck getChannelCheck() {
        return channelCheck;
    }

    public void setChannelCheck(ChannelCheck channelCheck) {
        this.channelCheck = channelCheck;
    }

    public ChannelSettlement getChannelSettlement() {
        return channelSettlement;
    }

    public void setChannelSettlement(ChannelSettlement channelSettlement) {
        this.channelSettlement = channelSettlement;
    }

    public Boolean getDoHistoryFlag() {
        return doHistoryFlag;
    }

    public void setDoHistoryFlag(Boolean doHistoryFlag) {
        this.doHistoryFlag = doHistoryFlag;
    }

    public Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> getBusinessChannelGroup() {
        return businessChannelGroup;
    }

    public void setBusinessChannelGroup(Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup) {
        this.businessChannelGroup = businessChannelGroup;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
