/*
 * Reads configuration values through PageInfoManager and caches them in one map shared by all
 * callers of this bean. Dictionary lookups cache the raw JSON string, then parse it on every call
 * to find the entry whose id matches. The personal tax rate is cached under its own key.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.OSCServiceFacade;
import com.calvatro.project.support.config.domain.DomainManager;
import com.calvatro.project.support.config.page.PageInfoManager;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OSCServiceFacadeImpl implements OSCServiceFacade {

    private Logger log = LoggerFactory.getLogger(OSCServiceFacadeImpl.class);

    @Autowired
    private DomainManager domainManager;

    @Autowired
    private PageInfoManager pageInfoManager;

    /**
     * Synchronized so concurrent callers can share it, and this class never removes entries. A
     * null config value is stored as null, so it is fetched again on the next call.
     */
    public final Map<String, String> dicMap = Collections.synchronizedMap(new HashMap<>());

    @Override
    public String getOPPConfigValue(String configyKey) {
        return pageInfoManager.getStringByKey(configyKey);
    }

    /**
     * 根据key获取字典表值
     * @param configyKey
     * @param key
     * @return
     */
    @Override
    public String getDicValueByKey(String configyKey, Object key) {
        if (StringUtils.isEmpty(configyKey) || key == null) {
            return "";
        }
        String resultDic;
        // The cache key is the config key plus _-1, so a key X is stored as X_-1 and stays apart
        // from the tax-rate entry.
        String configType = configyKey + "_" + "-1";
        resultDic = dicMap.get(configType);
        if (resultDic == null) {
            resultDic = this.getOPPConfigValue(configyKey);
            dicMap.put(configType, resultDic);
        }
        if (!StringUtils.isEmpty(resultDic)) {
            List<Map<Object, String>> dicList = JSonUtils.JsonStringToObject(resultDic, List.class);
            for (Map<Object, String> m : dicList) {
                // The key and the id are compared as strings, so an Integer key 3 matches an id
                // stored as 3 or "3". The first match wins, and no match gives an empty string.
                if (String.valueOf(key).equals(String.valueOf(m.get("id")))) {
                    return m.get("text");
                }
            }
        }
        return "";
    }

    @Override
    public BigDecimal getPersonalTaxRate() {
        BigDecimal taxRate = new BigDecimal(String.valueOf(0));
        try {

            String taxRateConfigKey = "personalTaxRate";
            String resultConfigValue = dicMap.get(taxRateConfigKey);
            if (resultConfigValue == null) {
                resultConfigValue = this.getOPPConfigValue(taxRateConfigKey);
                dicMap.put(taxRateConfigKey, resultConfigValue);
            }
            // Only a numeric value of at least 1 is used: "2" gives 2 and "0.5" leaves zero. A
            // non-numeric value throws, is logged below and also leaves zero.
            if (StringUtils.isNotBlank(resultConfigValue) && new BigDecimal(resultConfigValue).compareTo(new BigDecimal(1)) >= 0) {
                taxRate = new BigDecimal(resultConfigValue);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
        return taxRate;
    }


    @Override
    public List<Long> getCompanyIds() {
        return Collections.singletonList(domainManager.getCompanyIdAuto());
    }

}
