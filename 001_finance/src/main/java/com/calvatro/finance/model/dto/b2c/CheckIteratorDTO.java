/*
 * Holds the bill date and store settings of the file being parsed, and renders itself as JSON for
 * display.
 */
package com.calvatro.finance.model.dto.b2c;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Date;

public class CheckIteratorDTO {

    /**
     * 正在解析的文件日期
     */
    private Date billDate;
    /**
     * 正在解析的文件所在店铺
     */
    private StoreSettingDTO storeSettingDTO;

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

    /**
     * Serializes this object with fastjson, writing Date values as yyyy-MM-dd. The nested
     * StoreSettingDTO is serialized as well, and new SerializerFeature[0] switches on no extra
     * features.
     */
    @Override
    public String toString() {
        return JSONObject.toJSONStringWithDateFormat(this, "yyyy-MM-dd", new SerializerFeature[0]);
    }
}
