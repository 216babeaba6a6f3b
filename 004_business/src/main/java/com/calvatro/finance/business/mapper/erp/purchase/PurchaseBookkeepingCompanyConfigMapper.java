package com.calvatro.finance.business.mapper.erp.purchase;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingCompanyConfigPO;

/**
 * 采购记账公司配置 Mapper
 */
public interface PurchaseBookkeepingCompanyConfigMapper extends BaseJdbcMapper<ErpPurchaseBookkeepingCompanyConfigPO, Long> {
}
