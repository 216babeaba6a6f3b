/*
 * Service contract for commission rate base records, adding one paged query to the generic CRUD of
 * IBaseService.
 */
package com.calvatro.finance.business.manage.bill;

import com.github.pagehelper.Page;
import com.calvatro.finance.model.po.bill.ReconciliationCommissionRatePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.bill.ReconciliationCommissionRateVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 类型：对账费用费率基础表
 */
public interface ReconciliationCommissionRateManage extends IBaseService<Long, ReconciliationCommissionRatePO, IEntity, ReconciliationCommissionRateVO, PageQueryArgs, QueryArgs> {

    /**
     * Pages rate records using the page number and size carried in the request; the filter is its
     * wrapped object.
     */
    Page<ReconciliationCommissionRatePO> listRatePO(PagerRequestVO<ReconciliationCommissionRateVO> obj);
}
