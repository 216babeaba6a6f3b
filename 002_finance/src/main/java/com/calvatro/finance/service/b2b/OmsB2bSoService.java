/*
 * Declares the base service contract, with no extra methods, for OmsB2bSoPO records keyed by Long
 * ids.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.finance.model.po.b2b.OmsB2bSoPO;
import com.calvatro.finance.model.vo.b2b.OmsB2bSoVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface OmsB2bSoService extends IBaseService<Long, OmsB2bSoPO, IEntity, OmsB2bSoVO, PageQueryArgs, QueryArgs> {

}
