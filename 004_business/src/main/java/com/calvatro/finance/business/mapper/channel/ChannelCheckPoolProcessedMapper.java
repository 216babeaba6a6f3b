/*
 * MyBatis mapper for processed check-pool records: shared operations come from the three extended
 * interfaces, plus one DTO list query.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolProcessedPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolProcessedDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = {"channel_check_pool_processed", "channel_actual_pay_bill"})
public interface ChannelCheckPoolProcessedMapper extends BaseJdbcMapper<ChannelCheckPoolProcessedPO, Long>, BaseMapper<ChannelCheckPoolProcessedPO, Long>, ChannelBaseDeleteMapper {
    // The map is bound under the name param, so the statement reads each filter as param.key, not
    // as a bare key.
    List<ChannelCheckPoolProcessedDTO> selectPage(@Param("param") Map<String, Object> params);
}
