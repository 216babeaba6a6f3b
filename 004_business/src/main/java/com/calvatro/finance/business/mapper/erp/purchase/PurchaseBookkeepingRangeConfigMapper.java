package com.calvatro.finance.business.mapper.erp.purchase;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingRangeConfigPO;

/**
 * 采购记账范围配置 Mapper
 */
public interface PurchaseBookkeepingRangeConfigMapper extends BaseJdbcMapper<ErpPurchaseBookkeepingRangeConfigPO, Long> {
}
