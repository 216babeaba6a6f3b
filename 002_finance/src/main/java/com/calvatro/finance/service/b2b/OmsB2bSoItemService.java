/*
 * Declares the base service contract, with no extra methods, for OmsB2bSoItemPO records keyed by
 * Long ids.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.finance.model.po.b2b.OmsB2bSoItemPO;
import com.calvatro.finance.model.vo.b2b.OmsB2bSoItemVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface OmsB2bSoItemService extends IBaseService<Long, OmsB2bSoItemPO, IEntity, OmsB2bSoItemVO, PageQueryArgs, QueryArgs> {

}
