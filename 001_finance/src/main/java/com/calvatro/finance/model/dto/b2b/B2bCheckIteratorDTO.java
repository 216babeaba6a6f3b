/*
 * Pairs one bill date with one store check project setting.
 */
package com.calvatro.finance.model.dto.b2b;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;

public class B2bCheckIteratorDTO {
    private Date billDate;
    private StoreCheckProjectSettingDTO storeCheckProjectSettingDTO;

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public StoreCheckProjectSettingDTO getStoreCheckProjectSettingDTO() {
        return storeCheckProjectSettingDTO;
    }

    public void setStoreCheckProjectSettingDTO(StoreCheckProjectSettingDTO storeCheckProjectSettingDTO) {
        this.storeCheckProjectSettingDTO = storeCheckProjectSettingDTO;
    }

    /**
     * fastjson writes the object through its getters and formats billDate as yyyy-MM-dd. It
     * serializes the nested setting DTO by the same rules, so log lines show both values in
     * readable form.
     */
    @Override
    public String toString(){
        return JSONObject.toJSONStringWithDateFormat(this, "yyyy-MM-dd");
    }
}
