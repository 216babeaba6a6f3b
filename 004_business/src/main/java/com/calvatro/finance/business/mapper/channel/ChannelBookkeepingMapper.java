/*
 * Declares bookkeeping record queries on top of BaseJdbcMapper and BaseMapper. Three calls are
 * keyed by settlement bill code and channel code: a statistics query returning
 * ChannelBookkeepingBusinessStaticsPO rows, and two amount aggregations that also filter by
 * channel payment type. delByParams removes rows by map conditions.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingBusinessStaticsPO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = "channel_bookkeeping")
public interface ChannelBookkeepingMapper extends BaseJdbcMapper<ChannelBookkeepingPO, Long>, BaseMapper<ChannelBookkeepingPO, Long> {


    List<ChannelBookkeepingBusinessStaticsPO> staticsBySettlementBillCode(
            @Param("settlementBillCode") String settlementBillCode,
            @Param("channelCode") String channelCode);

    @MethodLog
    int delByParams(Map<String, Object> params);

    /**
     * Takes the same three named parameters as getSumAmountByChannelPaymentType, so the grouped
     * rows and the overall total can be fetched for one bill, channel and payment type.
     */
    @MethodLog
    List<ChannelBookkeepingProcessDTO> groupSumAmountByBusinessTypeEnum(@Param("settlementBillCode") String settlementBillCode, @Param("channelCode") String channelCode, @Param("channelPaymentType") Integer channelPaymentType);

    /**
     * The BigDecimal may come back null when the statement finds nothing, so callers cannot assume
     * zero.
     */
    @MethodLog
    BigDecimal getSumAmountByChannelPaymentType(@Param("settlementBillCode") String settlementBillCode, @Param("channelCode") String channelCode, @Param("channelPaymentType") Integer channelPaymentType);
}
