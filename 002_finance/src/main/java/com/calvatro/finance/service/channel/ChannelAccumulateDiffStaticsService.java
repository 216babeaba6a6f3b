/*
 * Declares the service for accumulated channel difference statistics. It adds to the generic base
 * service a paged listing with its own count, a map query, and recalculation and rollback
 * operations. The page, count and map queries all take one ChannelAccumulateDiffStaticsQueryDTO,
 * so one filter object drives every view.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.exception.BusinessException;
import com.calvatro.finance.model.dto.channel.ChannelAccumulateDiffStaticsDetailDTO;
import com.calvatro.finance.model.dto.channel.ChannelAccumulateDiffStaticsQueryDTO;
import com.calvatro.finance.model.po.channel.ChannelAccumulateDiffStaticsPO;
import com.calvatro.finance.model.vo.channel.ChannelAccumulateDiffStaticsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.Map;

public interface ChannelAccumulateDiffStaticsService extends IBaseService<Long, ChannelAccumulateDiffStaticsPO, IEntity, ChannelAccumulateDiffStaticsVO, PageQueryArgs, QueryArgs> {

    /**
     * The list and the count below take the same query DTO, so a caller can build one filter and
     * use it for both the page and the total.
     */
    List<ChannelAccumulateDiffStaticsVO> queryListPage(ChannelAccumulateDiffStaticsQueryDTO query);

    Integer queryListPageCount(ChannelAccumulateDiffStaticsQueryDTO query);

    /**
     * Returns a String-to-String map for the same query DTO, so values come back as text rather
     * than as numbers.
     */
    Map<String, String> listSum(ChannelAccumulateDiffStaticsQueryDTO param);

    /**
     * 重算差异结果
     */
    void againCollate(ChannelAccumulateDiffStaticsDetailDTO param) throws BusinessException;

    /**
     * 回滚到对账 并重新对账
     */
    void rollBackAndAgainCollate(ChannelAccumulateDiffStaticsDetailDTO param);

    /**
     * 判断是否生成过按钮
     */
    Boolean booleanCanAgainCreate(ChannelAccumulateDiffStaticsDetailDTO param);
}
