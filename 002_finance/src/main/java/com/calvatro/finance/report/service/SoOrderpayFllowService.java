/*
 * Declares the order pay flow service as IBaseService over SoOrderpayFllowPO and
 * SoOrderpayFllowVO, with Long as the first type argument, adding no methods of its own.
 */
package com.calvatro.finance.report.service;

import com.calvatro.finance.model.po.fin.SoOrderpayFllowPO;
import com.calvatro.finance.model.vo.fin.SoOrderpayFllowVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface SoOrderpayFllowService extends IBaseService<Long, SoOrderpayFllowPO, IEntity, SoOrderpayFllowVO, PageQueryArgs, QueryArgs> {
}
