/*
 * Declares the receive use bill service, adding nothing beyond the inherited generic operations.
 */
package com.calvatro.finance.business.manage;

import com.calvatro.finance.model.po.FinImReceiveUseBillPO;
import com.calvatro.finance.model.vo.FinImReceiveUseBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * Typed to the bill PO and VO, with Long ids and the stock query argument types.
 */
public interface FinImReceiveUseBillService extends IBaseService<Long, FinImReceiveUseBillPO, IEntity, FinImReceiveUseBillVO, PageQueryArgs, QueryArgs> {
}
