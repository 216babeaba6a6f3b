/*
 * Declares the base service contract, with no extra methods, for ERP bill item records in the B2B
 * area, keyed by Long ids.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.finance.model.po.b2b.B2bErpBillItemPO;
import com.calvatro.finance.model.vo.b2b.B2bErpBillItemVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface B2bErpBillItemService extends IBaseService<Long, B2bErpBillItemPO, IEntity, B2bErpBillItemVO, PageQueryArgs, QueryArgs> {

}
