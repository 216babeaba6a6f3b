/*
 * MyBatis mapper over retail merchant settlement items, which also reads them back as settlement
 * statistics rows.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementItemPO;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementStatisticsPO;

import java.util.List;
import java.util.Map;

/**
 * 零售商家结算明细 Mapper
 */
public interface RetailMerchantSettlementItemMapper extends BaseJdbcMapper<RetailMerchantSettlementItemPO, Long> {
    /**
     * The criteria arrive as a map, so its keys must match the names the mapped SQL uses.
     */
    List<RetailMerchantSettlementStatisticsPO> selectToSettlementStatistics(Map<String, Object> params);
}
