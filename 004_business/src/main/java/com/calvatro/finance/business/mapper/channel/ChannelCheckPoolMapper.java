/*
 * Declares reads, deletes and amount sums for check pool records beyond the generic mappers and
 * ChannelBaseDeleteMapper: a query by CheckPoolQueryParam, deletes by id list or by pool codes
 * within a channel, a paged list, a minimum-id lookup, a single total and two grouped sums by map
 * conditions.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.channel.ChannelCheckPoolSumAmountDTO;
import com.calvatro.finance.model.dto.channel.ChannelCheckPoolSumAmountGroupDTO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.CheckPoolQueryParam;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 对账待处理表Mapper
 **/
@ReplaceTable(tableNames = {"channel_check_pool"})
public interface ChannelCheckPoolMapper extends BaseJdbcMapper<ChannelCheckPoolPO, Long>, BaseMapper<ChannelCheckPoolPO, Long>, ChannelBaseDeleteMapper {

    @MethodLog
    List<ChannelCheckPoolPO> listCheckPoolByParams(CheckPoolQueryParam queryParam);
    // Takes ids together with the channel code, both bound by @Param name.
    @MethodLog
    int delCheckPool(@Param("ids") List<Long> ids, @Param("channelCode") String channelCode);

    // The Java parameter is pooCodes, but the statement sees the @Param name poolCodes. Channel
    // comes first here and after the ids in delCheckPool; only callers see that order, since
    // binding is by name.
    int delByPoolCodes(@Param("channelCode") String channelCode, @Param("poolCodes") List<String> pooCodes);

    // The map is bound as "param", so the statement reaches its keys through that prefix.
    List<ChannelCheckPoolVO> selectPage(@Param("param") Map<String, Object> param);
    // The boxed Long may be null when no row matches.
    @MethodLog
    Long selectMinIdByParams(Map<String, Object> params);
    // Returns one DTO of totals; the two grouped calls below return one row per group instead.
    @MethodLog
    ChannelCheckPoolSumAmountDTO sumAmountByParam(Map<String, Object> params);

    @MethodLog
    List<ChannelCheckPoolSumAmountGroupDTO> sumAmountGroupByCheckStatusAndManual(Map<String, Object> params);

    @MethodLog
    List<ChannelCheckPoolSumAmountGroupDTO> monthGroupSumAmount(Map<String, Object> params);
}
