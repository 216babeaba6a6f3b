/*
 * MyBatis mapper for monthly accumulated diff statistics, with a listing, a totals query and a
 * delete by parameter map.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelMonthAccumulateDiffStaticsDTO;
import com.calvatro.finance.model.po.channel.ChannelMonthAccumulateDiffStaticsPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ChannelMonthAccumulateDiffStaticsMapper extends BaseJdbcMapper<ChannelMonthAccumulateDiffStaticsPO, Long> {
	List<ChannelMonthAccumulateDiffStaticsPO> selectPage(@Param("param") ChannelMonthAccumulateDiffStaticsDTO param);

	/**
	 * Both queries bind the DTO as param; this one returns a single row as a column-name map.
	 */
	Map<String, String> amountCount(@Param("param") ChannelMonthAccumulateDiffStaticsDTO param);

    @MethodLog
    int deleteByParams(Map<String, Object> params);
}
