/*
 * Shared delete and check-info update by map conditions, inherited by ChannelActualPayBillMapper,
 * ChannelCheckAgreementMapper, ChannelCheckDiffStatisticsMapper and ChannelCheckPoolMapper.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.finance.model.annotation.MethodLog;

import java.util.Map;

public interface ChannelBaseDeleteMapper {

    @MethodLog
    int delByParams(Map<String, Object> params);

    @MethodLog
    int batchUpdateCheckInfos(Map<String, Object> params);

}
