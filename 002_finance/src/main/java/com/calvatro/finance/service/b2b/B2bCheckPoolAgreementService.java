/*
 * Declares the agreement side of the B2B check pool. It offers a paged listing and a statistics
 * query beside the base service operations, and both take the same B2bCheckCommonQueryDTO filter.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolAgreementPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolAgreementVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface B2bCheckPoolAgreementService extends IBaseService<Long, B2bCheckPoolAgreementPO, IEntity, B2bCheckPoolAgreementVO, PageQueryArgs, QueryArgs> {

    PageVO<B2bCheckPoolAgreementVO> pageList(PageRequestVO<B2bCheckCommonQueryDTO> request);

    /**
     * Returns a single VO rather than a page, so the totals use the same view type as the listing
     * rows.
     */
    B2bCheckPoolAgreementVO listStatistics(B2bCheckCommonQueryDTO query);
}
