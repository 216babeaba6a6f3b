/*
 * Declares the service for product lines of stock amount adjustment orders; it adds nothing to the
 * generic base service, which the order service uses to list lines by order code and batch-update
 * them.
 */
package com.calvatro.finance.business.manage.adjust;

import com.calvatro.finance.model.po.adjust.FinStockAmountAdjustProductPO;
import com.calvatro.finance.model.vo.adjust.FinStockAmountAdjustProductVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface StockAmountAdjustProductService extends IBaseService<Long, FinStockAmountAdjustProductPO, IEntity, FinStockAmountAdjustProductVO, PageQueryArgs, QueryArgs> {

}
