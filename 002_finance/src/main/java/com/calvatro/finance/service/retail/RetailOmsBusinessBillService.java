/*
 * Declares the service for OMS business bills: the shared base service typed on their PO and VO,
 * plus one matching step.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.po.retail.RetailOmsBusinessBillPO;
import com.calvatro.finance.model.vo.retail.RetailOmsBusinessBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * omsMatchAndIntoPool takes no arguments and returns nothing, so it works only on data that the
 * implementation loads itself.
 */
public interface RetailOmsBusinessBillService
        extends IBaseService<Long, RetailOmsBusinessBillPO, IEntity, RetailOmsBusinessBillVO, PageQueryArgs, QueryArgs> {

    /**
     * 匹配并生成对账订单和业务账单
     * */
    public void omsMatchAndIntoPool();
}
