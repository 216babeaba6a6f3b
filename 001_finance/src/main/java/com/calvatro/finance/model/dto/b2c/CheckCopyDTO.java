/*
 * Carries the context of a bill file being parsed. It holds the file's date, its platform and
 * channel as enums, the store settings, the list of check statuses an iterator works with, and the
 * is_delete value used when counting manual-processing records. It is a plain holder, so each
 * field is set separately and read back unchanged.
 */
package com.calvatro.finance.model.dto.b2c;

import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;

import java.util.Date;
import java.util.List;

public class CheckCopyDTO {
    /**
     * 正在解析文件的日期
     */
    private Date billDate;
    /**
     * 正在解析的文件所在平台
     */
    private PlatformCodeEnum platformCodeEnum;
    /**
     * 正在解析的文件所在渠道
     */
    private ChannelEnum channelEnum;
    /**
     * 正在解析的文件所在店铺
     */
    private StoreSettingDTO storeSettingDTO;
    /**
     * iterator使用，
     * 1.查出账单不存在的情况
     * 2.解析出的账单已经存在的情况
     */
    private List<Integer> checkStatus;

    /**
     * 统计人工处理单is_delete字段的状态值(0-未删除 1-已删除)
     */
    private Integer manualProcessingStatus;

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public PlatformCodeEnum getPlatformCodeEnum() {
        return platformCodeEnum;
    }

    public void setPlatformCodeEnum(PlatformCodeEnum platformCodeEnum) {
        this.platformCodeEnum = platformCodeEnum;
    }

    public ChannelEnum getChannelEnum() {
        return channelEnum;
    }

    public void setChannelEnum(ChannelEnum channelEnum) {
        this.channelEnum = channelEnum;
    }

    public StoreSettingDTO getStoreSettingDTO() {
        return storeSettingDTO;
    }

    public void setStoreSettingDTO(StoreSettingDTO storeSettingDTO) {
        this.storeSettingDTO = storeSettingDTO;
    }

    public List<Integer> getCheckStatus() {
        return checkStatus;
    }

    /**
     * The list is stored as passed, not copied, so later changes by the caller show through
     * getCheckStatus. A null list stays null.
     */
    public void setCheckStatus(List<Integer> checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    /**
     * The field comment defines only 0 and 1, but this setter accepts any Integer, including null,
     * without rejecting it.
     */
    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }
}
