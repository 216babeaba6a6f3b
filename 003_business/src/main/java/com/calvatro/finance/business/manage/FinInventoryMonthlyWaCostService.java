package com.calvatro.finance.business.manage;

import com.calvatro.finance.model.po.FinInventoryMonthlyWaCostPO;
import com.calvatro.finance.model.vo.FinInventoryMonthlyWaCostVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 *
 * 进销存月结加权平均成本表(FinInventoryMonthlyWaCost)表服务接口
 *
 */
public interface FinInventoryMonthlyWaCostService extends IBaseService<Long, FinInventoryMonthlyWaCostPO, IEntity, FinInventoryMonthlyWaCostVO, PageQueryArgs, QueryArgs> {
}
