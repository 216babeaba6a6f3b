/*
 * Declares queries and updates on settlement sale orders and their items: two paged queries
 * returning PageResult, a DTO-driven list query and an update by one id or a list of ids.
 */
package com.calvatro.finance.business.manage.stm.merchant;

import com.calvatro.finance.model.dto.stm.so.StmSaleOrderDTO;
import com.calvatro.finance.model.dto.stm.so.StmSaleOrderItemDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface StmMerchantSoManage {

    PageResult<StmSaleOrderItemDTO> queryStmSaleOrderItemList(PagerRequestVO<StmSaleOrderItemDTO> pageRequestVO) ;

    PageResult<StmSaleOrderDTO> queryStmSaleOrderList(PagerRequestVO<StmSaleOrderDTO> pagerRequestVO) throws Exception;

    List<StmSaleOrderDTO> queryStmSaleOrderList(StmSaleOrderDTO queryDTO) throws Exception;
    void updateStmSaleOrderWithTx(StmSaleOrderDTO updateDTO)throws Exception ;
}
