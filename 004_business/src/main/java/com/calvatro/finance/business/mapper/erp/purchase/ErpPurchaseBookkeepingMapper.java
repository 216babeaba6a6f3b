/*
 * Purchase bookkeeping headers on the same three base mappers as the detail rows. sumAmount
 * returns a list of POs, so its totals can come back as several rows.
 */
package com.calvatro.finance.business.mapper.erp.purchase;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseCommonQueryDTO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingPO;

import java.util.List;

/**
 * 采购记账 Mapper
 */
public interface ErpPurchaseBookkeepingMapper extends BaseJdbcMapper<ErpPurchaseBookkeepingPO, Long>, BaseMapper<ErpPurchaseBookkeepingPO, Long>, BaseCheckDelDataMapper {
    List<ErpPurchaseBookkeepingPO> sumAmount(ErpPurchaseCommonQueryDTO query);
}
