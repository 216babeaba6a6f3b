/*
 * Declares the receive use bill detail service, adding nothing beyond the inherited generic
 * operations.
 */
package com.calvatro.finance.business.manage;

import com.calvatro.finance.model.po.FinImReceiveUseBillDetailPO;
import com.calvatro.finance.model.vo.FinImReceiveUseBillDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * Typed to the detail PO and VO, with Long ids and the stock query argument types.
 */
public interface FinImReceiveUseBillDetailService extends IBaseService<Long, FinImReceiveUseBillDetailPO, IEntity, FinImReceiveUseBillDetailVO, PageQueryArgs, QueryArgs> {
}
