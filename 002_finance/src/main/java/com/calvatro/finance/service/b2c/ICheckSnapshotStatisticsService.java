package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckSnapshotStatisticsPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckSnapshotStatisticsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.Set;

/**
 * 对账快照统计 线上和快照 差异数据信息
 */
public interface ICheckSnapshotStatisticsService  extends IBaseService<Long, CheckSnapshotStatisticsPO, IEntity, CheckSnapshotStatisticsVO, PageQueryArgs, QueryArgs> {

    /**
     * 分页获取数据
     * @param query
     * @return
     */
    PageVO<CheckSnapshotStatisticsVO> pageList(PageRequestVO<CheckCommonQueryDTO> query);

    /**
     * 获取统计信息
     * @param queryDTO
     * @return
     */
    CheckSnapshotStatisticsVO listStatistics(CheckCommonQueryDTO queryDTO);

    /**
     * 获取最大对账日期的统计信息
     *
     * @param channelCodes
     * @return
     */
    List<CheckSnapshotStatisticsPO> queryMaxMonth(Set<Long> channelCodes);
}
