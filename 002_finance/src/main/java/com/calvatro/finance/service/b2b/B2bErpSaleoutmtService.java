/*
 * Declares the base service contract, with no extra methods, for B2bErpSaleoutmtPO records keyed
 * by Long ids and viewed as B2bErpSaleoutmtVO.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.finance.model.po.b2b.B2bErpSaleoutmtPO;
import com.calvatro.finance.model.vo.b2b.B2bErpSaleoutmtVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface B2bErpSaleoutmtService extends IBaseService<Long, B2bErpSaleoutmtPO, IEntity, B2bErpSaleoutmtVO, PageQueryArgs, QueryArgs> {

}
