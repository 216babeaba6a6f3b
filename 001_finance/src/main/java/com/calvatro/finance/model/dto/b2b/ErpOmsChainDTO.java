/*
 * Describes one run of an ERP and OMS chain: the chain and channel, the store project settings and
 * dates to cover, a start and end date, extra parameters and a history flag. It implements
 * Serializable and prints itself as JSON, leaving out the two list fields.
 */
package com.calvatro.finance.model.dto.b2b;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.calvatro.finance.model.enums.b2b.B2BChainEnum;
import com.calvatro.finance.model.enums.b2b.B2BChannelEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ErpOmsChainDTO implements Serializable {
    private B2BChainEnum b2BChainEnum;
    private B2BChannelEnum b2BChannelEnum;
    /**
     * serialize = false keeps this list out of fastjson output, including toString, so logging the
     * object does not dump every setting.
     */
    @JSONField(serialize = false)
    private List<StoreCheckProjectSettingDTO> storeCheckProjectSettingDTOList;
    /**
     * Also excluded from JSON, so only startDate and endDate show the covered span in logs.
     */
    @JSONField(serialize = false)
    private List<Date> dateList;
    private Date startDate;
    private Date endDate;
    private ErpOmsChainParamDTO erpOmsChainParamDTO;
    /**
     * A Boolean wrapper, so it may be null; unboxing it in a condition such as if
     * (getDoHistoryFlag()) throws NullPointerException when it is unset.
     */
    private Boolean doHistoryFlag;

    public B2BChainEnum getB2BChainEnum() {
        return b2BChainEnum;
    }

    public void setB2BChainEnum(B2BChainEnum b2BChainEnum) {
        this.b2BChainEnum = b2BChainEnum;
    }

    public B2BChannelEnum getB2BChannelEnum() {
        return b2BChannelEnum;
    }

    public void setB2BChannelEnum(B2BChannelEnum b2BChannelEnum) {
        this.b2BChannelEnum = b2BChannelEnum;
    }

    public List<StoreCheckProjectSettingDTO> getStoreCheckProjectSettingDTOList() {
        return storeCheckProjectSettingDTOList;
    }

    public void setStoreCheckProjectSettingDTOList(List<StoreCheckProjectSettingDTO> storeCheckProjectSettingDTOList) {
        this.storeCheckProjectSettingDTOList = storeCheckProjectSettingDTOList;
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

    public ErpOmsChainParamDTO getErpOmsChainParamDTO() {
        return erpOmsChainParamDTO;
    }

    public void setErpOmsChainParamDTO(ErpOmsChainParamDTO erpOmsChainParamDTO) {
        this.erpOmsChainParamDTO = erpOmsChainParamDTO;
    }

    public Boolean getDoHistoryFlag() {
        return doHistoryFlag;
    }

    public void setDoHistoryFlag(Boolean doHistoryFlag) {
        this.doHistoryFlag = doHistoryFlag;
    }

    /**
     * Dates print as yyyy-MM-dd, so any time of day in startDate or endDate does not appear in the
     * output.
     */
    @Override
    public String toString(){
        return JSONObject.toJSONStringWithDateFormat(this, "yyyy-MM-dd");
    }
}
