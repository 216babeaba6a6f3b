/*
 * Declares the stock amount adjustment order service: auditing an order by code, loading an order
 * after checking its approval status, checking merchant configuration before adding, and writing
 * operation logs.
 */
package com.calvatro.finance.business.manage.adjust;

import com.calvatro.finance.model.po.adjust.FinStockAmountAdjustOrderPO;
import com.calvatro.finance.model.vo.adjust.FinStockAmountAdjustOrderVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface StockAmountAdjustOrderService extends IBaseService<Long, FinStockAmountAdjustOrderPO, IEntity, FinStockAmountAdjustOrderVO, PageQueryArgs, QueryArgs> {

    /**
     * 审核
     * @param stockAmountAdjustCode
     * @param approve true：通过；false：不通过
     */
    void aduitWithTx(String stockAmountAdjustCode, Boolean approve) throws Exception;

    /**
     * Returns the order for the code only when its approval status is one of the given values;
     * otherwise a business exception is thrown.
     */
    FinStockAmountAdjustOrderVO assertStatusAndGetByCode(String stockAmountAdjustCode, Integer... integers) throws Exception;

    /**
     * 根据配置判断允许添加的调整单商户
     * @param merchantId
     * @return
     */
    boolean allowAdd(Long merchantId);

    void addLog(Long id, String desc);
}
