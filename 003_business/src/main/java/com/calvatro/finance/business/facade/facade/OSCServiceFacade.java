/*
 * Contract for configuration lookups: an OPP config value by key, a dictionary value by type and
 * key, the personal tax rate, and the ids of all companies.
 */
package com.calvatro.finance.business.facade.facade;

import java.math.BigDecimal;
import java.util.List;

public interface OSCServiceFacade {
    String getOPPConfigValue(String key);

    /**
     * 根据米表标识和字典类型获取字典值
     */
    String getDicValueByKey(String dicType, Object key);

    /**
     * 查询个税率
     * @return
     */
    BigDecimal getPersonalTaxRate();

    /**
     * 获取全部公司id
     * @return
     */
    List<Long> getCompanyIds();
}
