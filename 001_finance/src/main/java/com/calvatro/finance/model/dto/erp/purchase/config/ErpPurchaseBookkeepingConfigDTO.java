/*
 * Groups bookkeeping lookup data in one serializable bean. It holds three maps of channel rule
 * objects, one keyed by Integer and two by String, plus a department code and name and a
 * String-keyed map of SupplierCheckInfoConfigDTO. Each map is stored and returned as the same
 * instance, with no copying and no empty default, so a field never set stays null.
 */
package com.calvatro.finance.model.dto.erp.purchase.config;

import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;

import java.io.Serializable;
import java.util.Map;

public class ErpPurchaseBookkeepingConfigDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Keyed by Integer. A lookup with a Long still compiles through Map.get(Object) but finds
     * nothing: get(5L) returns null even when an entry is stored under 5.
     */
    private Map<Integer, ChannelBookkeepingRulePaymentBasePO> basePaymentInfoMap;

    private Map<String, ChannelBookkeepingRuleCheckBasePO> baseNewFinanceTypeMap;

    private Map<String, ChannelBookkeepingRuleCheckBasePO> baseTaxRateMap;

    private String departmentCode;

    private String departmentName;

    /**
     * SupplierCheckInfoConfigDTO is referenced without an import, so it lives in this same
     * package. Java serialization of this bean succeeds only if each map, and every key and value
     * inside it, is serializable.
     */
    private Map<String, SupplierCheckInfoConfigDTO> supplierCheckInfoConfigDTOMap;

    public Map<Integer, ChannelBookkeepingRulePaymentBasePO> getBasePaymentInfoMap() {
        return basePaymentInfoMap;
    }

    public void setBasePaymentInfoMap(Map<Integer, ChannelBookkeepingRulePaymentBasePO> basePaymentInfoMap) {
        this.basePaymentInfoMap = basePaymentInfoMap;
    }

    public Map<String, ChannelBookkeepingRuleCheckBasePO> getBaseNewFinanceTypeMap() {
        return baseNewFinanceTypeMap;
    }

    public void setBaseNewFinanceTypeMap(Map<String, ChannelBookkeepingRuleCheckBasePO> baseNewFinanceTypeMap) {
        this.baseNewFinanceTypeMap = baseNewFinanceTypeMap;
    }

    public Map<String, ChannelBookkeepingRuleCheckBasePO> getBaseTaxRateMap() {
        return baseTaxRateMap;
    }

    public void setBaseTaxRateMap(Map<String, ChannelBookkeepingRuleCheckBasePO> baseTaxRateMap) {
        this.baseTaxRateMap = baseTaxRateMap;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Map<String, SupplierCheckInfoConfigDTO> getSupplierCheckInfoConfigDTOMap() {
        return supplierCheckInfoConfigDTOMap;
    }

    public void setSupplierCheckInfoConfigDTOMap(Map<String, SupplierCheckInfoConfigDTO> supplierCheckInfoConfigDTOMap) {
        this.supplierCheckInfoConfigDTOMap = supplierCheckInfoConfigDTOMap;
    }
}
