package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailOrderCheckPoolPO;

import java.util.List;
import java.util.Map;

/**
 * 零售订单核对池 Mapper
 */
public interface RetailOrderCheckPoolMapper extends BaseJdbcMapper<RetailOrderCheckPoolPO, Long> {
    // Pool rows not yet settled for the given (orderCode, channelCode) pairs.
    List<RetailOrderCheckPoolPO> listNotSettleByChannelCodeAndOrder(List<Map<String, Object>> orderInfos);

    List<String> selectTrueOrderCodeList(List<Map<String, Object>> orderInfos);
}
