/*
 * Offline received bills, built on BaseJdbcMapper and ChannelBaseDeleteMapper. A loose map of
 * parameters drives both a total-amount sum and a lookup of the smallest matching id.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.ChannelOfflineActualBillPO;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 线下实收账单 Mapper
 */
public interface OfflineActualBillMapper extends BaseJdbcMapper<ChannelOfflineActualBillPO, Long>, ChannelBaseDeleteMapper {
    BigDecimal sumTotalAmountByParams(Map<String, Object> params);

    Long selectMinIdByParams(Map<String, Object> params);
}
