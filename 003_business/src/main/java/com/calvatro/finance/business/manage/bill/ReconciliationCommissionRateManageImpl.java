/*
 * Implements the rate service on OdyEntityService with an injected mapper. listRatePO pages a
 * mapper query through PageHelper.
 */
package com.calvatro.finance.business.manage.bill;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationCommissionRateMapper;
import com.calvatro.finance.model.po.bill.ReconciliationCommissionRatePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.bill.ReconciliationCommissionRateVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 类型：对账费用费率基础表
 */
@Service("ReconciliationCommissionRateManage")
public class ReconciliationCommissionRateManageImpl extends OdyEntityService<ReconciliationCommissionRatePO, ReconciliationCommissionRateVO, PageQueryArgs, QueryArgs, ReconciliationCommissionRateMapper>
        implements ReconciliationCommissionRateManage {

    @Resource
    private ReconciliationCommissionRateMapper rateMapper;

    @Override
    protected ReconciliationCommissionRateMapper getMapper() {
        return rateMapper;
    }

    @Override
    public Page<ReconciliationCommissionRatePO> listRatePO(PagerRequestVO<ReconciliationCommissionRateVO> obj) {
        // startPage applies to the next query in the same thread, so it must sit right before the
        // mapper call. Page number and size must be non-null. For example, page 2 with size 20
        // returns rows 21 to 40.
        PageHelper.startPage(obj.getCurrentPage().intValue(),obj.getItemsPerPage().intValue());
       // The cast works because PageHelper makes the paged query return a Page, which carries the
       // rows plus the page totals.
       Page<ReconciliationCommissionRatePO> page = (Page<ReconciliationCommissionRatePO>)rateMapper.listRatePO(obj.getObj());
        return page;
    }
}
