/*
 * Declares queries on channel accumulated difference statistics on top of the generic
 * BaseJdbcMapper calls: a paged list, its count and a sum, each bound to the query DTO as "param",
 * and a lookup of historical unchecked rows from a detail DTO, also bound as "param".
 * deleteByParams removes rows by an untyped map of conditions.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelAccumulateDiffStaticsDetailDTO;
import com.calvatro.finance.model.dto.channel.ChannelAccumulateDiffStaticsQueryDTO;
import com.calvatro.finance.model.po.channel.ChannelAccumulateDiffStaticsPO;
import com.calvatro.finance.model.vo.channel.ChannelAccumulateDiffStaticsVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 渠道累计差异统计
 *
 */
public interface ChannelAccumulateDiffStaticsMapper extends BaseJdbcMapper<ChannelAccumulateDiffStaticsPO, Long> {

    List<ChannelAccumulateDiffStaticsVO> selectPage(@Param("param") ChannelAccumulateDiffStaticsQueryDTO queryVO);

    Integer selectPageCount(@Param("param") ChannelAccumulateDiffStaticsQueryDTO queryVO);

    /**
     * Keys of the returned map are the column labels the statement selects.
     */
    Map<String, String> listSum(@Param("param") ChannelAccumulateDiffStaticsQueryDTO queryVO);

    List<ChannelAccumulateDiffStaticsVO> queryHistoricalNotChecked(@Param("param") ChannelAccumulateDiffStaticsDetailDTO queryVO);

    /**
     * Named deleteByParams, not delByParams as in the other channel mappers.
     */
    @MethodLog
    int deleteByParams(Map<String, Object> delParam);

}
