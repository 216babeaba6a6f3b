/*
 * Declares service operations on CheckPoolProcessedPO records and adds only a paged query to the
 * shared base service.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.channel.ProcessedDifferencesDTO;
import com.calvatro.finance.model.po.b2c.CheckPoolProcessedPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolProcessedVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 *  处理过的差异订单池 服务类
 * </p>
 */
public interface ICheckPoolProcessedService extends IBaseService<Long, CheckPoolProcessedPO, IEntity, CheckPoolProcessedVO, PageQueryArgs, QueryArgs>{

    /**
     * Uses the PagerRequestVO wrapper, not PageRequestVO, around a ProcessedDifferencesDTO, yet
     * still returns a PageVO of CheckPoolProcessedVO.
     */
    PageVO<CheckPoolProcessedVO> queryList(PagerRequestVO<ProcessedDifferencesDTO> pageDTO);
}
