package com.calvatro.finance.business.manage;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.po.FinInventoryMwaCostPO;
import com.calvatro.finance.model.vo.FinInventoryMwaCostVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 *
 * 进销存月结加权平均成本表(FinInventoryMwaCost)表服务接口
 *
 */
public interface FinInventoryMwaCostService extends IBaseService<Long, FinInventoryMwaCostPO, IEntity, FinInventoryMwaCostVO, PageQueryArgs, QueryArgs> {
    /**
     * 进销存月结加权平均成本
     *
     * @return
     */
    PageVO<FinInventoryMwaCostVO> listFinInventoryMwaCostPage(PageQueryArgs param);


    /**
     * 库存汇总商品数量，起初金额、本月出库、本月入库、期末数量汇总
     * @param param
     * @return
     */
    FinInventoryMwaCostVO querySummary(PageQueryArgs param);


    /**
     * 进销存月结加权平均成本汇总
     *
     * @param param
     * @return
     */
    PageVO<FinInventoryMwaCostVO> listSummaryFinInventoryMwaCostPage(PageQueryArgs param);

}
