/*
 * Bundles the context for one payment chain run: platform and channel identity, the selected
 * chain, per-platform lists of integer flow types for online and freight business (actual and
 * wallet), a date range with an optional list of dates, store settings, pull-flow configs and
 * platform parameters, a history flag and a nested parameter object. All of it is mutable state
 * that callers fill through setters; the class computes nothing itself. toString renders the
 * object as fastjson JSON with dates in yyyy-MM-dd form, and the three fields marked serialize =
 * false are left out of that text.
 */
package com.calvatro.finance.model.dto.b2c;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.calvatro.finance.model.dto.platform.PlatformBaseParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ErpPaymentChainDTO implements Serializable {

    private PlatformCodeEnum platformCodeEnum;

    private String platformCode;

    private String platformName;

    private String channelCode;

    private String channelName;

    /**
     * Kept out of the JSON from toString, so log output built from this object shows no chain
     * value even when one is set.
     */
    @JSONField(serialize = false)
    private ChainEnum chainEnum;

    //在线业务流水统计
    private Map<PlatformCodeEnum, List<Integer>> onlineActualFlowTypeMap;

    //在线业务钱包流水统计
    private Map<PlatformCodeEnum, List<Integer>> onlineWalletFlowTypeMap;

    //运费业务流水统计
    private Map<PlatformCodeEnum, List<Integer>> freightActualFlowTypeMap;

    //运费业务钱包流水统计
    private Map<PlatformCodeEnum, List<Integer>> freightWalletFlowTypeMap;

    /**
     * Also excluded from toString output, and held separately from startDate and endDate; nothing
     * here derives one from the others.
     */
    @JSONField(serialize = false)
    private List<Date> dateList;

    //开始日期
    private Date startDate;
    //结束日期
    private Date endDate;

    /**
     * Excluded from toString, so store settings never appear in the JSON text.
     */
    @JSONField(serialize = false)
    private List<StoreSettingDTO> storeSettingDTOList;

    //适用pullFlow
    private List<PlatformPullFlowConfigDTO> platformPullFlowConfigList ;

    //适用pullFlow
    private List<PlatformParamDTO> platformParamList ;

    /**
     * Starts as false, but the Boolean setter also accepts null; unboxing a null from
     * getDoHistoryFlag in a condition throws NullPointerException, so callers should not store
     * null.
     */
    private Boolean doHistoryFlag = false;

    private PlatformBaseParamDTO platformBaseParamDTO;

    private ErpPaymentChainParamDTO erpPaymentChainParamDTO;

    /**
     * Dates in the output keep only year, month and day, so the time of day in startDate and
     * endDate does not appear in this text even when set.
     */
    @Override
    public String toString() {
        return JSONObject.toJSONStringWithDateFormat(this, "yyyy-MM-dd");
    }

    public PlatformCodeEnum getPlatformCodeEnum() {
        return platformCodeEnum;
    }

    public void setPlatformCodeEnum(PlatformCodeEnum platformCodeEnum) {
        this.platformCodeEnum = platformCodeEnum;
    }

    public ChainEnum getChainEnum() {
        return chainEnum;
    }

    public void setChainEnum(ChainEnum chainEnum) {
        this.chainEnum = chainEnum;
    }

    /**
     * Returns the stored map itself. It is null until set, and get for a platform without an entry
     * returns null, so callers have to handle both cases.
     */
    public Map<PlatformCodeEnum, List<Integer>> getOnlineActualFlowTypeMap() {
        return onlineActualFlowTypeMap;
    }

    public void setOnlineActualFlowTypeMap(Map<PlatformCodeEnum, List<Integer>> onlineActualFlowTypeMap) {
        this.onlineActualFlowTypeMap = onlineActualFlowTypeMap;
    }

    public Map<PlatformCodeEnum, List<Integer>> getOnlineWalletFlowTypeMap() {
        return onlineWalletFlowTypeMap;
    }

    public void setOnlineWalletFlowTypeMap(Map<PlatformCodeEnum, List<Integer>> onlineWalletFlowTypeMap) {
        this.onlineWalletFlowTypeMap = onlineWalletFlowTypeMap;
    }

    public Map<PlatformCodeEnum, List<Integer>> getFreightActualFlowTypeMap() {
        return freightActualFlowTypeMap;
    }

    public void setFreightActualFlowTypeMap(Map<PlatformCodeEnum, List<Integer>> freightActualFlowTypeMap) {
        this.freightActualFlowTypeMap = freightActualFlowTypeMap;
    }

    public Map<PlatformCodeEnum, List<Integer>> getFreightWalletFlowTypeMap() {
        return freightWalletFlowTypeMap;
    }

    public void setFreightWalletFlowTypeMap(Map<PlatformCodeEnum, List<Integer>> freightWalletFlowTypeMap) {
        this.freightWalletFlowTypeMap = freightWalletFlowTypeMap;
    }

    public List<Date> getDateList() {
        return dateList;
    }

    public void setDateList(List<Date> dateList) {
        this.dateList = dateList;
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

    public List<StoreSettingDTO> getStoreSettingDTOList() {
        return storeSettingDTOList;
    }

    public void setStoreSettingDTOList(List<StoreSettingDTO> storeSettingDTOList) {
        this.storeSettingDTOList = storeSettingDTOList;
    }

    public List<PlatformPullFlowConfigDTO> getPlatformPullFlowConfigList() {
        return platformPullFlowConfigList;
    }

    public void setPlatformPullFlowConfigList(List<PlatformPullFlowConfigDTO> platformPullFlowConfigList) {
        this.platformPullFlowConfigList = platformPullFlowConfigList;
    }

    public List<PlatformParamDTO> getPlatformParamList() {
        return platformParamList;
    }

    public void setPlatformParamList(List<PlatformParamDTO> platformParamList) {
        this.platformParamList = platformParamList;
    }

    public Boolean getDoHistoryFlag() {
        return doHistoryFlag;
    }

    public void setDoHistoryFlag(Boolean doHistoryFlag) {
        this.doHistoryFlag = doHistoryFlag;
    }

    public PlatformBaseParamDTO getPlatformBaseParamDTO() {
        return platformBaseParamDTO;
    }

    public void setPlatformBaseParamDTO(PlatformBaseParamDTO platformBaseParamDTO) {
        this.platformBaseParamDTO = platformBaseParamDTO;
    }

    /**
     * The String platformCode and the PlatformCodeEnum field are set separately; changing one does
     * not update the other.
     */
    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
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

    /**
     * The nested parameter object is held by reference, so changes a caller makes to it later show
     * up here too.
     */
    public ErpPaymentChainParamDTO getErpPaymentChainParamDTO() {
        return erpPaymentChainParamDTO;
    }

    public void setErpPaymentChainParamDTO(ErpPaymentChainParamDTO erpPaymentChainParamDTO) {
        this.erpPaymentChainParamDTO = erpPaymentChainParamDTO;
    }
}
