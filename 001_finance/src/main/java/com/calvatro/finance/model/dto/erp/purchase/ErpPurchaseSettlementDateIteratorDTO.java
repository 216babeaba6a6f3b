/*
 * Bundles one bill date with a company settlement config and a regenerate flag; toString renders
 * it as fastjson text with dates as yyyy-MM-dd.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;

import java.util.Date;

public class ErpPurchaseSettlementDateIteratorDTO {
    private Date billDate;
    /**
     * Defaults to false rather than null, so the getter returns null only if null is passed to the
     * setter.
     */
    private Boolean regenerateFlag = false;
    private ErpPurchaseSettlementCompanyConfigDTO erpPurchaseSettlementCompanyConfigDTO;

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public ErpPurchaseSettlementCompanyConfigDTO getErpPurchaseSettlementCompanyConfigDTO() {
        return erpPurchaseSettlementCompanyConfigDTO;
    }

    public void setErpPurchaseSettlementCompanyConfigDTO(ErpPurchaseSettlementCompanyConfigDTO erpPurchaseSettlementCompanyConfigDTO) {
        this.erpPurchaseSettlementCompanyConfigDTO = erpPurchaseSettlementCompanyConfigDTO;
    }

    @Override
    public String toString() {
        // Includes the nested config in the text and drops the time of day from billDate.
        return JSONObject.toJSONStringWithDateFormat(this, "yyyy-MM-dd");
    }

    public Boolean getRegenerateFlag() {
        return regenerateFlag;
    }

    public void setRegenerateFlag(Boolean regenerateFlag) {
        this.regenerateFlag = regenerateFlag;
    }
}
