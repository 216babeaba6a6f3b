/*
 * Bundles the data a receivable-settlement task depends on besides its own input: the base date,
 * the store and bill-period settings, and the parameter component settings.
 */
package com.calvatro.finance.model.dto.b2c;

import com.calvatro.finance.model.dto.platform.PlatformParamDTO;

import java.util.Date;

/**
 * 在应收核算任务过程中，依赖的其他数据
 */
public class SettlementIteratorDTO {

    /**
     * 基准日期
     */
    private Date billDate;

    /**
     * 结算店铺 和 账期等信息
     */
    private StoreSettingDTO storeSettingDTO;

    /**
     * 参数组件信息
     */
    private PlatformParamDTO platformParamDTO;

    /**
     * Returns the stored Date object itself, so mutating it also changes the value this holder
     * keeps.
     */
    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public StoreSettingDTO getStoreSettingDTO() {
        return storeSettingDTO;
    }

    public void setStoreSettingDTO(StoreSettingDTO storeSettingDTO) {
        this.storeSettingDTO = storeSettingDTO;
    }

    public PlatformParamDTO getPlatformParamDTO() {
        return platformParamDTO;
    }

    public void setPlatformParamDTO(PlatformParamDTO platformParamDTO) {
        this.platformParamDTO = platformParamDTO;
    }
}
