/*
 * Service contract for monthly insured order rows on FinanceBaseService, adding one paged query
 * that takes a pager request wrapping the common bill query DTO and returns a page of insured
 * order VOs.
 */
package com.calvatro.finance.service.dhag;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.dhag.DhagBillCommonQueryDTO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagInsuredOrderMonthlyPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.dhag.BaoxianDhagInsuredOrderMonthlyVO;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 *  服务类
 *
 */
public interface BaoxianDhagInsuredOrderMonthlyService extends FinanceBaseService<Long, BaoxianDhagInsuredOrderMonthlyPO, IEntity, BaoxianDhagInsuredOrderMonthlyVO, PageQueryArgs, QueryArgs>{

    PageVO<BaoxianDhagInsuredOrderMonthlyVO> listSettlementDetail(PagerRequestVO<DhagBillCommonQueryDTO> pagerRequestVO);
}
