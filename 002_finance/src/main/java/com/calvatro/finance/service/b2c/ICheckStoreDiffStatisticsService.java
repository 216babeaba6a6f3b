package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckStoreDiffStatisticsPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckStoreDiffStatisticsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 差异分页 分中台
 */
public interface ICheckStoreDiffStatisticsService extends IBaseService<Long, CheckStoreDiffStatisticsPO, IEntity, CheckStoreDiffStatisticsVO, PageQueryArgs, QueryArgs> {

    /**
     * 分页获取分中台差异数据
     * @param query
     * @return
     */
    PageVO<CheckStoreDiffStatisticsVO> pageList(PageRequestVO<CheckCommonQueryDTO> query);

    /**
     * 获取统计信息
     * @param queryDTO
     * @return
     */
    CheckStoreDiffStatisticsVO listStatistics(CheckCommonQueryDTO queryDTO);


}
