/*
 * Declares the service contract for FinInventoryMwaCurrent records by fixing the IBaseService
 * generics to Long keys, their PO and VO types and the shared query argument classes.
 */
package com.calvatro.finance.business.manage;

import com.calvatro.finance.model.po.FinInventoryMwaCurrentPO;
import com.calvatro.finance.model.vo.FinInventoryMwaCurrentVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface FinInventoryMwaCurrentService
		extends IBaseService<Long, FinInventoryMwaCurrentPO, IEntity, FinInventoryMwaCurrentVO, PageQueryArgs, QueryArgs> {
}
