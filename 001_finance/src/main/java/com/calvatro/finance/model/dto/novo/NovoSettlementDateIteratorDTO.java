/*
 * Groups a bill date, a store's base info and a NovoSettlementChainEnum value into one object, and
 * its toString renders that object as JSON through fastjson.
 */
package com.calvatro.finance.model.dto.novo;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.model.enums.novo.NovoSettlementChainEnum;

import java.util.Date;

public class NovoSettlementDateIteratorDTO {

    private Date billDate;

    private BaseStoreInfoDTO baseStoreInfoDTO;

    private NovoSettlementChainEnum novoSettlementChainEnum;

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public BaseStoreInfoDTO getBaseStoreInfoDTO() {
        return baseStoreInfoDTO;
    }

    public void setBaseStoreInfoDTO(BaseStoreInfoDTO baseStoreInfoDTO) {
        this.baseStoreInfoDTO = baseStoreInfoDTO;
    }

    /**
     * Dates are written as yyyy-MM-dd, so the time of day in billDate is left out of the text. The
     * nested store info is written into the same JSON.
     */
    @Override
    public String toString() {
        return JSONObject.toJSONStringWithDateFormat(this,"yyyy-MM-dd");
    }

    public NovoSettlementChainEnum getNovoSettlementChainEnum() {
        return novoSettlementChainEnum;
    }

    public void setNovoSettlementChainEnum(NovoSettlementChainEnum novoSettlementChainEnum) {
        this.novoSettlementChainEnum = novoSettlementChainEnum;
    }
}
