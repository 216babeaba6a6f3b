/*
 * Declares the base service contract, with no extra methods, for OmsB2bSoReturnItemRelationPO
 * records keyed by Long ids and viewed as their VO type.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.finance.model.po.b2b.OmsB2bSoReturnItemRelationPO;
import com.calvatro.finance.model.vo.b2b.OmsB2bSoReturnItemRelationVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface OmsB2bSoReturnItemRelationService extends IBaseService<Long, OmsB2bSoReturnItemRelationPO, IEntity, OmsB2bSoReturnItemRelationVO, PageQueryArgs, QueryArgs> {

}
