/*
 * Holds the lookup tables that ERP bookkeeping reads to find check-item rules, on top of the
 * fields inherited from BaseBookkeepingConfigDTO. Five string-keyed maps each resolve a
 * ChannelBookkeepingRuleCheckBasePO, keyed by customer name, organization name or store sign. An
 * ErpSaleOutRangeConfigVO carries the range settings. Every map and the VO start as empty,
 * non-null instances, so callers can fill them through the getters without calling a setter first.
 */
package com.calvatro.finance.model.dto.erp;

import com.calvatro.finance.model.dto.channel.BaseBookkeepingConfigDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutRangeConfigVO;

import java.util.HashMap;
import java.util.Map;

public class ErpBookkeepingConfigDTO extends BaseBookkeepingConfigDTO {
    /**
     * 以客户名称为key customName 的集合
     */
    private Map<String, ChannelBookkeepingRuleCheckBasePO> customerNameToCheckCustomerConfigMap = new HashMap<>();
    /**
     * 以客户名称为key customName 的集合
     */
    private Map<String, ChannelBookkeepingRuleCheckBasePO> customerNameToCheckCompanyConfigMap = new HashMap<>();
    /**
     * 以组织名称为key orgName 的集合
     */
    private Map<String, ChannelBookkeepingRuleCheckBasePO> orgNameToCheckCompanyConfigMap = new HashMap<>();
    /**
     * 以组织名称为key orgName 的集合
     */
    private Map<String, ChannelBookkeepingRuleCheckBasePO> orgNameToCheckCustomerConfigMap = new HashMap<>();
    /**
     * 以店铺标识为key storeSign 的集合
     */
    private Map<String, ChannelBookkeepingRuleCheckBasePO> storeSignToCheckCustomerConfigMap = new HashMap<>();
    /**
     * Created eagerly, like the maps, so getErpSaleOutRangeConfigVO returns a usable object before
     * any setter is called.
     */
    private ErpSaleOutRangeConfigVO erpSaleOutRangeConfigVO = new ErpSaleOutRangeConfigVO();

    /**
     * Returns the map held by this DTO, not a copy, so entries a caller puts into it are seen by
     * every later reader of this config.
     */
    public Map<String, ChannelBookkeepingRuleCheckBasePO> getCustomerNameToCheckCustomerConfigMap() {
        return customerNameToCheckCustomerConfigMap;
    }

    /**
     * Stores the given map reference as is; passing null makes the getter return null and drops
     * the empty default.
     */
    public void setCustomerNameToCheckCustomerConfigMap(Map<String, ChannelBookkeepingRuleCheckBasePO> customerNameToCheckCustomerConfigMap) {
        this.customerNameToCheckCustomerConfigMap = customerNameToCheckCustomerConfigMap;
    }

    public Map<String, ChannelBookkeepingRuleCheckBasePO> getCustomerNameToCheckCompanyConfigMap() {
        return customerNameToCheckCompanyConfigMap;
    }

    public void setCustomerNameToCheckCompanyConfigMap(Map<String, ChannelBookkeepingRuleCheckBasePO> customerNameToCheckCompanyConfigMap) {
        this.customerNameToCheckCompanyConfigMap = customerNameToCheckCompanyConfigMap;
    }

    public Map<String, ChannelBookkeepingRuleCheckBasePO> getOrgNameToCheckCompanyConfigMap() {
        return orgNameToCheckCompanyConfigMap;
    }

    public void setOrgNameToCheckCompanyConfigMap(Map<String, ChannelBookkeepingRuleCheckBasePO> orgNameToCheckCompanyConfigMap) {
        this.orgNameToCheckCompanyConfigMap = orgNameToCheckCompanyConfigMap;
    }

    public Map<String, ChannelBookkeepingRuleCheckBasePO> getOrgNameToCheckCustomerConfigMap() {
        return orgNameToCheckCustomerConfigMap;
    }

    public void setOrgNameToCheckCustomerConfigMap(Map<String, ChannelBookkeepingRuleCheckBasePO> orgNameToCheckCustomerConfigMap) {
        this.orgNameToCheckCustomerConfigMap = orgNameToCheckCustomerConfigMap;
    }

    /**
     * Of the five maps, this is the only one keyed by store sign; the other four are keyed by
     * customer name or organization name.
     */
    public Map<String, ChannelBookkeepingRuleCheckBasePO> getStoreSignToCheckCustomerConfigMap() {
        return storeSignToCheckCustomerConfigMap;
    }

    public void setStoreSignToCheckCustomerConfigMap(Map<String, ChannelBookkeepingRuleCheckBasePO> storeSignToCheckCustomerConfigMap) {
        this.storeSignToCheckCustomerConfigMap = storeSignToCheckCustomerConfigMap;
    }

    public ErpSaleOutRangeConfigVO getErpSaleOutRangeConfigVO() {
        return erpSaleOutRangeConfigVO;
    }

    public void setErpSaleOutRangeConfigVO(ErpSaleOutRangeConfigVO erpSaleOutRangeConfigVO) {
        this.erpSaleOutRangeConfigVO = erpSaleOutRangeConfigVO;
    }
}
