/*
 * Bundles what one copy step of B2B check records needs: a bill date, the channel, one store
 * project setting, the check statuses to match and a manual processing status. It only holds
 * values and leaves null or empty inputs to its callers.
 */
package com.calvatro.finance.model.dto.b2b;

import com.calvatro.finance.model.enums.b2b.B2BChannelEnum;

import java.util.Date;
import java.util.List;

public class B2bCheckCopyDTO {
    private Date billDate;
    private B2BChannelEnum b2BChannelEnum;
    private StoreCheckProjectSettingDTO storeCheckProjectSettingDTO;
    /**
     * A list, unlike the single status in the query and processed DTOs, so several check statuses
     * can be supplied at once.
     */
    private List<Integer> checkStatus;
    private Integer manualProcessingStatus;

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public B2BChannelEnum getB2BChannelEnum() {
        return b2BChannelEnum;
    }

    public void setB2BChannelEnum(B2BChannelEnum b2BChannelEnum) {
        this.b2BChannelEnum = b2BChannelEnum;
    }

    public StoreCheckProjectSettingDTO getStoreCheckProjectSettingDTO() {
        return storeCheckProjectSettingDTO;
    }

    public void setStoreCheckProjectSettingDTO(StoreCheckProjectSettingDTO storeCheckProjectSettingDTO) {
        this.storeCheckProjectSettingDTO = storeCheckProjectSettingDTO;
    }

    public List<Integer> getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(List<Integer> checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }
}
