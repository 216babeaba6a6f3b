/*
 * Declares service operations on ActualFileRecordPO records and adds only a paged list query to
 * the shared base service.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.CheckFileRecordQueryDTO;
import com.calvatro.finance.model.po.channel.ActualFileRecordPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.ActualFileRecordVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 *  服务类
 * </p>
 */
public interface ICheckActualFileRecordService extends IBaseService<Long, ActualFileRecordPO, IEntity, ActualFileRecordVO, PageQueryArgs, QueryArgs> {
    /**
     * Takes a PageRequestVO wrapping a CheckFileRecordQueryDTO, which is a different wrapper type
     * from the PagerRequestVO used by other services in this package, and returns a PageVO of
     * ActualFileRecordVO.
     */
    PageVO<ActualFileRecordVO> pageList(PageRequestVO<CheckFileRecordQueryDTO> pageRequestVO);
}
