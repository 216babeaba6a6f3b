/*
 * Declares the service for third-party origin bill item rows on top of the generic IBaseService
 * operations. It adds a combined save of items together with their batch, a parameterless
 * dismantle entry point and a minimum-id lookup that takes a parameter map.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillBatchVO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillItemVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.Map;

/**
 * 第三方平台原始账单明细
 */
public abstract interface FinThirdOriginBillItemService extends IBaseService<Long, FinThirdOriginBillItemPO, IEntity, FinThirdOriginBillItemVO, PageQueryArgs, QueryArgs> {

    public abstract void saveOrUpdateByThirdUniqueCodeAndUpdateBatchWithTx(List<FinThirdOriginBillItemPO> paramList, FinThirdOriginBillBatchVO paramFinThirdOriginBillBatchVO);

    public abstract void dismantle();

    public abstract Long selectMinId(Map<String, Object> paramMap);
}
