/*
 * MyBatis mapper for monthly reports: the page, count and totals queries share one query DTO bound
 * as param, while the sum, update, end-date lookup and delete take maps or a PO.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelCollectionStatisticsQueryDTO;
import com.calvatro.finance.model.po.channel.ChannelMonthReportPO;
import com.calvatro.finance.model.vo.channel.ChannelMonthReportVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ChannelMonthReportMapper extends BaseJdbcMapper<ChannelMonthReportPO, Long>, BaseMapper<ChannelMonthReportPO, Long> {

    /**
     * 查询月结单
     */
    List<ChannelMonthReportVO> selectPage(@Param("param") ChannelCollectionStatisticsQueryDTO param);

    /**
     * 查询月结单数量
     */
    Integer selectPageCount(@Param("param") ChannelCollectionStatisticsQueryDTO param);

    /**
     * 统计查询结果集合计金额
     */
    Map<String, String> listSum(@Param("param") ChannelCollectionStatisticsQueryDTO param);

    /**
     * 按收支方向汇总金额
     */

    @MethodLog
    List<ChannelMonthReportPO> sumAmount(Map<String, Object> params);

    /**
     * Takes the PO unannotated, so its properties are read directly; the int is the affected-row
     * count.
     */
    @MethodLog
    int updateAmountByParams(ChannelMonthReportPO po);

    /**
     * Null when no row matches the map's filters.
     */
    @MethodLog
    Date getEndDateByParams(Map<String, Object> params);

    /**
     * Map keys are read directly by name.
     */
    @MethodLog
    int deleteByParams(Map<String, Object> params);
}
