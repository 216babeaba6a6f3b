/*
 * Serves one page of Dehua insured-order monthly rows, filtered by a DhagBillCommonQueryDTO, using
 * PageHelper to page the mapper query and copying the results into a PageVO.
 */
package com.calvatro.finance.service.dhag.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagInsuredOrderMonthlyMapper;
import com.calvatro.finance.model.dto.dhag.DhagBillCommonQueryDTO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagInsuredOrderMonthlyPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.dhag.BaoxianDhagInsuredOrderMonthlyVO;
import com.calvatro.finance.service.dhag.BaoxianDhagInsuredOrderMonthlyService;
import com.calvatro.finance.service.dhag.FinanceBaseServiceImpl;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BaoxianDhagInsuredOrderMonthlyServiceImpl
        extends FinanceBaseServiceImpl<BaoxianDhagInsuredOrderMonthlyPO, BaoxianDhagInsuredOrderMonthlyVO, PageQueryArgs, QueryArgs, BaoxianDhagInsuredOrderMonthlyMapper>
        implements
        BaoxianDhagInsuredOrderMonthlyService {

    @Resource
    private BaoxianDhagInsuredOrderMonthlyMapper baoxianDhagInsuredOrderMonthlyMapper;

    @Override
    protected BaoxianDhagInsuredOrderMonthlyMapper getMapper() {
        return baoxianDhagInsuredOrderMonthlyMapper;
    }

    @Override
    public PageVO<BaoxianDhagInsuredOrderMonthlyVO> listSettlementDetail(PagerRequestVO<DhagBillCommonQueryDTO> condition) {
        DhagBillCommonQueryDTO obj = condition.getObj();

        // PageHelper applies the page only to the next query run on this thread, so no other query
        // may run between this line and listOrderPage.
        PageHelper.startPage(condition.getCurrentPage().intValue(), condition.getItemsPerPage().intValue());
        Page<BaoxianDhagInsuredOrderMonthlyVO> pageResult = baoxianDhagInsuredOrderMonthlyMapper.listOrderPage(obj);
        PageVO<BaoxianDhagInsuredOrderMonthlyVO> objectPageVO = new PageVO<>();
        // The returned Page holds the page's rows plus total row count and page count from
        // PageHelper's count query, which fill list, total and totalPages.
        objectPageVO.setList(pageResult.getResult());
        objectPageVO.setTotal(pageResult.getTotal());
        objectPageVO.setTotalPages(pageResult.getPages());
        // Clears PageHelper's thread-local page setting so it cannot leak into a later query on
        // the same pooled thread.
        PageHelper.clearPage();
        return objectPageVO;
    }
}
