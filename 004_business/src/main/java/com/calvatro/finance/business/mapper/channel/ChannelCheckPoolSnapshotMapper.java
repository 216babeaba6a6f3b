/*
 * MyBatis mapper for check-pool snapshots: list, sum and page queries sit beside two copy
 * statements, each paired with a max-id lookup over the same kind of parameter map, plus a min-id
 * lookup.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotPO;
import com.calvatro.finance.model.po.channel.ChannelSnapshotAmountSum;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"channel_check_pool_snapshot", "channel_check_pool", "channel_check_agreement"})
public interface ChannelCheckPoolSnapshotMapper extends BaseJdbcMapper<ChannelCheckPoolSnapshotPO, Long>, BaseMapper<ChannelCheckPoolSnapshotPO, Long>, ChannelBaseDeleteMapper {

    @MethodLog
    List<ChannelCheckPoolSnapshotPO> listCheckPoolSnapshotByParams(Map<String, Object> param);

    @MethodLog
    List<ChannelSnapshotAmountSum> sumGroupAmountByParams(@Param("statisticsNo") String statisticsNo, @Param("checkType") Integer checkType, @Param("channelCode") String channelCode, @Param("manualProcessingStatus") Integer manualProcessingStatus);

    @MethodLog
    ChannelSnapshotAmountSum sumAmountByParams(@Param("statisticsNo") String statisticsNo, @Param("checkType") Integer checkType, @Param("channelCode") String channelCode, @Param("manualProcessingStatus") Integer manualProcessingStatus);

    @MethodLog
    List<ChannelCheckPoolSnapshotVO> selectPage(@Param("param") Map<String, Object> params);

    @MethodLog
    List<ChannelCheckPoolSnapshotPO> listCheckPoolSnapshotByOrderCodes(Map<String, Object> param);

    @MethodLog
    int copyPoolToSnapshot(Map<String, Object> params);

    @MethodLog
    Long selectMaxIdPoolToSnapshot(Map<String, Object> params);

    @MethodLog
    int copyAgreementToSnapshot(Map<String, Object> params);

    @MethodLog
    Long selectMaxIdAgreementToSnapshot(Map<String, Object> params);

    @MethodLog
    Long selectMinId(Map<String, Object> params);
}
