/*
 * Declares calls on bookkeeping order merge records beyond the generic mappers: lookup by a list
 * of merge keys within a bill month and channel, minimum-id and list queries and open amount sums
 * by map conditions, and deletes by id list or by map.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderMergePO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = "channel_bookkeeping_order_merge")
public interface ChannelBookkeepingOrderMergeMapper extends BaseJdbcMapper<ChannelBookkeepingOrderMergePO, Long>, BaseMapper<ChannelBookkeepingOrderMergePO, Long> {

    @MethodLog
    List<ChannelBookkeepingOrderMergePO> getByMergeKeys(@Param("mergeKeys") List<String> mergeKeys, @Param("billMonth") Date billMonth, @Param("channelCode") String channelCode);

    /**
     * The boxed Long may be null when no row matches.
     */
    @MethodLog
    Long selectMinIdByParams(Map<String, Object> params);

    @MethodLog
    List<ChannelBookkeepingOrderMergePO> listByParams(Map<String, Object> params);

    @MethodLog
    List<ChannelBookkeepingProcessDTO> sumOpenAmountByParams(Map<String, Object> params);
    /**
     * Takes only ids, with no channel code, unlike ChannelCheckPoolMapper.delCheckPool, so the ids
     * alone select the rows.
     */
    @MethodLog
    int delByIds(@Param("ids") List<Long> ids);

    @MethodLog
    int delByParams(Map<String, Object> params);
}
