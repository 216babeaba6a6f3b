/*
 * Declares the B2B check pool service. It has the base operations on pool records keyed by Long,
 * plus one paged listing filtered by B2bCheckCommonQueryDTO and wrapped in a PageRequestVO.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface B2bCheckPoolService extends IBaseService<Long, B2bCheckPoolPO, IEntity, B2bCheckPoolVO, PageQueryArgs, QueryArgs> {

    PageVO<B2bCheckPoolVO> pageList(PageRequestVO<B2bCheckCommonQueryDTO> request);

}
