package com.calvatro.finance.business.manage;

import com.calvatro.finance.model.po.FinInventoryMonthlyLogPO;
import com.calvatro.finance.model.vo.FinInventoryMonthlyLogVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 *
 * 存货核算流水日志表(FinInventoryMonthlyLog)表服务接口
 *
 */
public interface FinInventoryMonthlyLogService extends IBaseService<Long, FinInventoryMonthlyLogPO, IEntity, FinInventoryMonthlyLogVO, PageQueryArgs, QueryArgs> {
}
