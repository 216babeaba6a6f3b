/*
 * Declares the base service contract, with no extra methods, for B2bErpSaleoutdtPO records keyed
 * by Long ids and viewed as B2bErpSaleoutdtVO.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.finance.model.po.b2b.B2bErpSaleoutdtPO;
import com.calvatro.finance.model.vo.b2b.B2bErpSaleoutdtVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface B2bErpSaleoutdtService extends IBaseService<Long, B2bErpSaleoutdtPO, IEntity, B2bErpSaleoutdtVO, PageQueryArgs, QueryArgs> {

}
