/*
 * Adds a paged query and a count summary to the generic and ChannelBaseDeleteMapper calls for
 * difference statistics records.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelCheckDiffStatisticsPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 渠道结算->平台账单差异统计
 */
@ReplaceTable(tableNames = {"channel_check_diff_statistics"})
public interface ChannelCheckDiffStatisticsMapper extends BaseJdbcMapper<ChannelCheckDiffStatisticsPO, Long>, BaseMapper<ChannelCheckDiffStatisticsPO, Long>, ChannelBaseDeleteMapper {

    // The map is bound as "param", so the statement reaches its keys through that prefix.
    // numberCount below has five parameters without @Param, so unless the build keeps parameter
    // names, its statement reaches them by position.
    List<ChannelCheckDiffStatisticsPO> selectPage(@Param("param") Map<String, Object> param);

    /**
     * 数量统计
     * @param channelCode 渠道编码
     * @param checkStatus 校验状态
     * @param billMonth 账单月份
     */
    Map<String,String> numberCount(String channelCode,Integer channelPaymentType, String billMonth,String checkStatus,String tabIndex);

}
