/*
 * Reads and updates settlement sale orders and items through MyBatis mappers, using PageHelper for
 * paging and DictionaryUtil for display text of coded fields. The DTO list query and the item
 * query stamp the company id from SystemContext onto the query, so callers must set it first.
 * Every query calls PageHelper.startPage right before its mapper call, because PageHelper pages
 * only the next query on the thread and returns a Page, which the casts rely on.
 */
package com.calvatro.finance.business.manage.stm.merchant;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.stm.so.StmSaleOrderItemMapper;
import com.calvatro.finance.business.mapper.stm.so.StmSaleOrderMapper;
import com.calvatro.finance.model.dto.stm.so.StmSaleOrderDTO;
import com.calvatro.finance.model.dto.stm.so.StmSaleOrderItemDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("stmMerchantSoManage")
public class StmMerchantSoManageImpl implements StmMerchantSoManage {

    @Autowired
    private StmSaleOrderItemMapper stmSaleOrderItemMapper;
    @Autowired
    private StmSaleOrderMapper stmSaleOrderMapper;

    @Override
    public List<StmSaleOrderDTO> queryStmSaleOrderList(StmSaleOrderDTO queryDTO) throws Exception {
        // The company id from SystemContext overwrites any value the caller put on the DTO.
        queryDTO.setCompanyId(SystemContext.getCompanyId());
        // With no current page the query defaults to page 1 of 1000 rows, which the loops in
        // MerchantSoSettleImpl depend on; items per page is defaulted only in this case.
        if(queryDTO.getCurrentPage() == null){
            queryDTO.setCurrentPage(1);
            queryDTO.setItemsPerPage(1000);
        }
        PageHelper.startPage(queryDTO.getCurrentPage(), queryDTO.getItemsPerPage());
        Page<StmSaleOrderDTO> page = (Page<StmSaleOrderDTO>) stmSaleOrderMapper.selectStmSaleOrderList(queryDTO);
        // Only the rows of the requested page are returned; the total that PageHelper counts is
        // not passed back.
        return page.getResult();
    }

    @Override
    public void updateStmSaleOrderWithTx(StmSaleOrderDTO updateDTO) throws Exception {
        if(CollectionUtils.isEmpty(updateDTO.getIdList()) && updateDTO.getId() == null){
            throw OdyExceptionFactory.businessException("060464");
        }
        // When both an id list and a single id are set, the id list is used and the single id is
        // ignored.
        if(!CollectionUtils.isEmpty(updateDTO.getIdList())){
            stmSaleOrderMapper.updateStmSaleOrderByIdList(updateDTO);
        }else if(updateDTO.getId() != null){
            stmSaleOrderMapper.updateStmSaleOrderById(updateDTO);
        }
    }

    @Override
    public PageResult<StmSaleOrderItemDTO> queryStmSaleOrderItemList(PagerRequestVO<StmSaleOrderItemDTO> pageRequestVO) {
        // The request's query object is changed in place, and its company id is replaced from
        // SystemContext.
        StmSaleOrderItemDTO queryDTO = pageRequestVO.getObj();
        queryDTO.setCompanyId(SystemContext.getCompanyId());
        PageHelper.startPage(pageRequestVO.getCurrentPage(), pageRequestVO.getItemsPerPage());
        Page<StmSaleOrderItemDTO> page = (Page<StmSaleOrderItemDTO>) stmSaleOrderItemMapper.selectStmSaleOrderItemsList(queryDTO);
        List<StmSaleOrderItemDTO> resultList = page.getResult();
        if (CollectionUtils.isNotEmpty(resultList)) {
            // Each row gets display text for six coded fields, each looked up in DictionaryUtil
            // under the dictionary name shown.
            for (StmSaleOrderItemDTO resultDTO : resultList) {

                resultDTO.setOwnerTypeText(DictionaryUtil.getDicValue("statementOrderItemOwnerType", resultDTO.getOwnerType()));

                resultDTO.setSaleTypeText(DictionaryUtil.getDicValue("saleType", resultDTO.getSaleType()));
                resultDTO.setProductTypeText(DictionaryUtil.getDicValue("productType", resultDTO.getProductType()));
                resultDTO.setOrderTypeText(DictionaryUtil.getDicValue("orderType", resultDTO.getOrderType()));
                resultDTO.setOrderStatusText(DictionaryUtil.getDicValue("stmSalesOrderStatus", resultDTO.getOrderStatus()));
                resultDTO.setSettleStatusText(DictionaryUtil.getDicValue("stmSalesOrderSettleStatus", resultDTO.getSettleStatus()));
            }
        }
        PageResult<StmSaleOrderItemDTO> pageResult = new PageResult();
        pageResult.setListObj(resultList);
        // The total is the PageHelper count narrowed to int.
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }


    /**
     * 商家中心 - 结算中心-销售单列表
     *
     * @param pagerRequestVO
     * @return
     */
    @Override
    public PageResult<StmSaleOrderDTO> queryStmSaleOrderList(PagerRequestVO<StmSaleOrderDTO> pagerRequestVO) throws Exception {
        // A missing request or query object raises business error 060045 before any date handling
        // or query.
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        StmSaleOrderDTO queryDTO = pagerRequestVO.getObj();
        // Every date range is widened in the caller's DTO: starts pass through getStartTimeOfDay
        // and ends through getEndTimeOfDay, so a range with the same day at both ends spans from
        // that day's start time to its end time.
        queryDTO.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getCreateTimeStart()));
        queryDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getCreateTimeEnd()));
        queryDTO.setOrderCancelTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderCancelTimeStart()));
        queryDTO.setOrderCancelTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getOrderCancelTimeEnd()));
        queryDTO.setOrderCompleteTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderCompleteTimeStart()));
        queryDTO.setOrderCompleteTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getOrderCompleteTimeEnd()));
        queryDTO.setOrderDeliveryTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderDeliveryTimeStart()));
        queryDTO.setOrderDeliveryTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getOrderDeliveryTimeEnd()));
        queryDTO.setOrderPaymentDateStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderPaymentDateStart()));
        queryDTO.setOrderPaymentDateEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getOrderPaymentDateEnd()));
        queryDTO.setOrderPayTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderPayTimeStart()));
        queryDTO.setOrderPayTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getOrderPayTimeEnd()));
        queryDTO.setOrderReceiveTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderReceiveTimeStart()));
        queryDTO.setOrderReceiveTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getOrderReceiveTimeEnd()));
        PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
        Page<StmSaleOrderDTO> page = (Page<StmSaleOrderDTO>) stmSaleOrderMapper.selectStmSaleOrderList(queryDTO);
        // Only order status, settle status and order type get display text here, fewer fields than
        // the item query fills.
        for (StmSaleOrderDTO stmSalesOrderDTO : page.getResult()) {
            stmSalesOrderDTO.setOrderStatusText(DictionaryUtil.getDicValue("stmSalesOrderStatus", stmSalesOrderDTO.getOrderStatus()));

            stmSalesOrderDTO.setSettleStatusText(DictionaryUtil.getDicValue("stmSalesOrderSettleStatus", stmSalesOrderDTO.getSettleStatus()));
            stmSalesOrderDTO.setOrderTypeText(DictionaryUtil.getDicValue("orderType", stmSalesOrderDTO.getOrderType()));
        }
        PageResult<StmSaleOrderDTO> pageResult = new PageResult<StmSaleOrderDTO>();
        pageResult.setListObj(page.getResult());
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }


}
