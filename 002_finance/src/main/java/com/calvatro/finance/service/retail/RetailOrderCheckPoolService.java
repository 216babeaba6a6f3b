/*
 * Declares the service for the order check pool: batch number transfer, two paged queries over
 * pool VOs that share one filter DTO, and a settlement run chosen by settlement model with begin
 * and end dates passed as strings.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.retail.RetailBatchTransferDTO;
import com.calvatro.finance.model.dto.retail.RetailOrderCheckPoolDTO;
import com.calvatro.finance.model.po.retail.RetailOrderCheckPoolPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.RetailOrderCheckPoolVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface RetailOrderCheckPoolService extends IBaseService<Long, RetailOrderCheckPoolPO, IEntity, RetailOrderCheckPoolVO, PageQueryArgs, QueryArgs> {
    /**
     * 修改批次号
     * @param pos
     */
    void updateBatchTransferWithTx(RetailBatchTransferDTO pos);

    /**
     * Plain paged listing of pool rows, filtered by the pool DTO carried inside the page request.
     */
    PageVO<RetailOrderCheckPoolVO> listPage(PageRequestVO<RetailOrderCheckPoolDTO> dto);

    /**
     * Takes the same page request type as listPage, so only the selection the implementation
     * applies sets the two queries apart.
     */
    PageVO<RetailOrderCheckPoolVO> queryCheckedDataByModuleListPage(PageRequestVO<RetailOrderCheckPoolDTO> dto);
    /**
     * 结算 根据结算类型执行结算计划
     * @param settlementModel 结算类型
     * @param beginDate 结算开始时间
     * @param endDate 结算结束时间
     */
    void settlement(Integer settlementModel,String beginDate,String endDate);

}
