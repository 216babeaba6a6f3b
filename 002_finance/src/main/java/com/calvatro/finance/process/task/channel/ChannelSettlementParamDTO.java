/*
 * Carries the parameters of one channel-and-store settlement run: the bill date, the settlement
 * bill code, the channel and store details, a settlement config that Jackson skips when
 * serializing, business-channel rule lists grouped under Integer keys, two flags and the
 * bookkeeping entries to generate. getErrorMessagePre turns the channel, store and date of a given
 * instance into a readable prefix for error messages.
 */
package com.calvatro.finance.process.task.channel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelBookkeeping;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ChannelSettlementParamDTO{

    /**
     * 清算日期
     */
    private Date billDate;

    /**
     * 清算单号
     */
    private String settlementBillCode;

    /**
     * 清算渠道
     */
    private ChannelParamDTO channelParamDTO;

    /**
     * 清算配置
     */
    @JsonIgnore
    private SettlementConfig settlementConfig;

    /**
     * Unlike the other fields this one has no access modifier, so classes in this package can
     * reach it directly as well as through its getter and setter.
     */
    Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup;

    /**
     * Has no default, so it stays null until set, and unboxing getDoHistoryFlag() without a null
     * check throws NullPointerException.
     */
    private Boolean doHistoryFlag;

    /**
     * Defaults to false, so a run that never sets it reads false rather than null, unlike
     * doHistoryFlag.
     */
    private Boolean regenerateFlag = false;



    /**
     * 收支明细生成
     */
    private List<ChannelBookkeeping> channelBookkeepings;

    /**
     * Reads everything from the argument, not from this instance's fields, and needs its
     * channelParamDTO to be non-null or the call throws NullPointerException.
     */
    public String getErrorMessagePre(ChannelSettlementParamDTO channelCheckParamDTO) {
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        String channelName = channelParamDTO.getChannelName();
        String storeName = channelParamDTO.getStoreName();
        // String concatenation prints a null name or id as "null". For example channel "A", code
        // "C1", store "S" and store id 7 give "渠道：A(C1) 店铺：S(7) 日账期：" followed by the date text
        // from FinDateUtils.
        return "渠道："
                + channelName + "(" + channelParamDTO.getChannelCode() + ") " + "店铺：" +
                storeName + "(" + channelParamDTO.getStoreId() + ") " + "日账期：" +
                FinDateUtils.transferDateStr(channelCheckParamDTO.getBillDate());
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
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

    public SettlementConfig getSettlementConfig() {
        return settlementConfig;
    }

    public void setSettlementConfig(SettlementConfig settlementConfig) {
        this.settlementConfig = settlementConfig;
    }

    public Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> getBusinessChannelGroup() {
        return businessChannelGroup;
    }

    public void setBusinessChannelGroup(Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup) {
        this.businessChannelGroup = businessChannelGroup;
    }

    public Boolean getDoHistoryFlag() {
        return doHistoryFlag;
    }

    public void setDoHistoryFlag(Boolean doHistoryFlag) {
        this.doHistoryFlag = doHistoryFlag;
    }

    public Boolean getRegenerateFlag() {
        return regenerateFlag;
    }

    public void setRegenerateFlag(Boolean regenerateFlag) {
        this.regenerateFlag = regenerateFlag;
    }

    public List<ChannelBookkeeping> getChannelBookkeepings() {
        return channelBookkeepings;
    }

    public void setChannelBookkeepings(List<ChannelBookkeeping> channelBookkeepings) {
        this.channelBookkeepings = channelBookkeepings;
    }
}
