/*
 * Carries one sale-out settlement element: a bill date, a regenerate flag that defaults to false,
 * and the SaleOutBookkeepingConfigDTO to apply. toString renders the whole object, including the
 * nested config, as JSON through fastjson.
 */
package com.calvatro.finance.model.dto.erp;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Date;

public class SaleOutSettlementElementDTO {

    private Date billDate;

    //是否需要重新生成
    private Boolean regenerateFlag =false;

    private SaleOutBookkeepingConfigDTO saleOutBookkeepingConfigDTO;

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public SaleOutBookkeepingConfigDTO getSaleOutBookkeepingConfigDTO() {
        return saleOutBookkeepingConfigDTO;
    }

    public void setSaleOutBookkeepingConfigDTO(SaleOutBookkeepingConfigDTO saleOutBookkeepingConfigDTO) {
        this.saleOutBookkeepingConfigDTO = saleOutBookkeepingConfigDTO;
    }

    @Override
    public String toString() {
        // fastjson serializes through the getters and writes every Date as yyyy-MM-dd, so the time
        // part of billDate does not appear in the text.
        return JSONObject.toJSONStringWithDateFormat(this, "yyyy-MM-dd", new SerializerFeature[0]);// 日期格式化
    }

    public Boolean getRegenerateFlag() {
        return regenerateFlag;
    }

    public void setRegenerateFlag(Boolean regenerateFlag) {
        this.regenerateFlag = regenerateFlag;
    }
}
