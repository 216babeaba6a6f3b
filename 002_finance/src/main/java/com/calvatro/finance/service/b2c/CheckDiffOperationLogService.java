/*
 * Declares service operations on CheckDiffOperationLogPO records: a paged query returning view
 * objects, and a save that takes the persistent type itself.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.po.b2c.CheckDiffOperationLogPO;
import com.calvatro.finance.model.vo.b2c.CheckDiffOperationLogVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 * 对账差异操作日志 服务类
 * </p>
 */
public interface CheckDiffOperationLogService extends IBaseService<Long, CheckDiffOperationLogPO, IEntity, CheckDiffOperationLogVO, PageQueryArgs, QueryArgs>{

    /**
     * Builds a PageVO of CheckDiffOperationLogVO from generic PageQueryArgs.
     */
    PageVO<CheckDiffOperationLogVO> queryList(PageQueryArgs pageQueryArgs);

    /**
     * Takes the PO, not a DTO, so the caller assembles the record to be saved.
     */
    void saveCheckDiffOperationLog(CheckDiffOperationLogPO checkDiffOperationLog);
}
