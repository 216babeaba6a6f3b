/*
 * MyBatis mapper over retail merchant settlement statistics. It also reads totals per channel and
 * rows shaped as merchant settlements.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementPO;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementStatisticsPO;

import java.util.List;
import java.util.Map;

/**
 * 零售商家结算统计 Mapper
 */
public interface RetailMerchantSettlementStatisticsMapper extends BaseJdbcMapper<RetailMerchantSettlementStatisticsPO, Long> {
    /**
     * Both queries take their criteria as a map whose keys must match the names in the mapped SQL.
     */
    List<RetailMerchantSettlementStatisticsPO> selectChannelTotal(Map<String, Object> params);

    List<RetailMerchantSettlementPO> selectToMerchantSettlement(Map<String, Object> params);
}
