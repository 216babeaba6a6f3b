/*
 * Runs the settlement statements for merchant sale orders: it creates a statement and links orders
 * to it, updates a statement, lists statements page by page, and records merchant and platform
 * confirmation. Statement rows are read and written through stmMerchantSoStatementMapper, while
 * changes to orders go through stmMerchantSoManage.updateStmSaleOrderWithTx. Merchant and platform
 * confirmation each check only their own status, so neither depends on the other having run first.
 * Platform confirmation also marks the statement as paid, then calls payStatementOrderWithTx,
 * which finds every order that carries the statement's settle code and gives them all a settle
 * status and settle date.
 */
package com.calvatro.finance.business.manage.stm.merchant;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.mapper.stm.so.StmMerchantSoStatementMapper;
import com.calvatro.finance.business.mapper.stm.so.StmSaleOrderItemMapper;
import com.calvatro.finance.business.mapper.stm.so.StmSaleOrderMapper;
import com.calvatro.finance.model.dto.stm.so.StmMerchantSoStatementDTO;
import com.calvatro.finance.model.dto.stm.so.StmSaleOrderDTO;
import com.calvatro.finance.model.po.stm.so.StmMerchantSoStatementPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("stmMerchantSoStatementManage")
public class StmMerchantSoStatementManageImpl implements StmMerchantSoStatementManage {

    @Autowired
    private StmMerchantSoStatementMapper stmMerchantSoStatementMapper;
    @Autowired
    private StmSaleOrderItemMapper stmSaleOrderItemMapper;
    @Resource(name = "stmMerchantSoManage")
    private StmMerchantSoManage stmMerchantSoManage;
    @Autowired
    private StmSaleOrderMapper stmSaleOrderMapper;



    @Override
    public void statementAdjust (StmMerchantSoStatementDTO statementAdjustForm) throws Exception{
    }


    /**
     * Creates the statement only when no row with this id exists yet, so a repeated call with the
     * same id inserts nothing new but still links the orders and recomputes the amount. The amount
     * update runs last, after the orders have been given the settle code.
     */
    @Override
    public void createStatementWithTx(StmMerchantSoStatementDTO insertDTO) throws Exception {
        if (insertDTO.getId()==null){
            throw OdyExceptionFactory.businessException("060466");
        }
        //按id检查结算单是否存在，不存在再插入一条
        StmMerchantSoStatementDTO existDTO = stmMerchantSoStatementMapper.selectStatementOrderById(insertDTO.getId());
        if (existDTO==null){
            // Copies the DTO into a PO with FinBeanUtils, because the mapper's insert takes the
            // persistence type.
            StmMerchantSoStatementPO insert = FinBeanUtils.transferObject(insertDTO, StmMerchantSoStatementPO.class);
            stmMerchantSoStatementMapper.insert(insert);
        }
        //修改订单的结算状态和结算单编号
        StmSaleOrderDTO updateDTO = new StmSaleOrderDTO();
        // The caller's idList alone decides which orders get the settle code and settle status 2.
        updateDTO.setIdList(insertDTO.getIdList());
        updateDTO.setSettleStatus(2);
        updateDTO.setSettleCode(insertDTO.getSettleCode());
        stmMerchantSoManage.updateStmSaleOrderWithTx(updateDTO);
        //更新结算单的结算金额
        stmMerchantSoStatementMapper.updateSettleAmountForCreate(insertDTO);
    }

    /**
     * Looks up orders by the statement's settle code and company id, collects their ids, and
     * updates them all in one bulk call. A blank settle code or no matching orders makes it return
     * quietly without any write.
     */
    private void payStatementOrderWithTx(StmMerchantSoStatementDTO requestDTO) throws Exception {
        // 结算单已支付: 单上订单记为已回款, 结算日期为支付时间
        if (StringUtils.isBlank(requestDTO.getSettleCode())) {
            return;
        }
        StmSaleOrderDTO queryDTO = new StmSaleOrderDTO();
        queryDTO.setSettleCode(requestDTO.getSettleCode());
        queryDTO.setCompanyId(requestDTO.getCompanyId());
        List<StmSaleOrderDTO> orderList = stmSaleOrderMapper.selectStmSaleOrderList(queryDTO);
        if (CollectionUtils.isEmpty(orderList)) {
            return;
        }
        List<Long> idList = new ArrayList<>();
        for (StmSaleOrderDTO orderDTO : orderList) {
            idList.add(orderDTO.getId());
        }
        StmSaleOrderDTO updateDTO = new StmSaleOrderDTO();
        updateDTO.setIdList(idList);
        updateDTO.setSettleStatus(2);//已回款
        // Settle date is the current time, created apart from the actualPayTime the caller set, so
        // the two can differ by milliseconds.
        updateDTO.setSettleDate(new Date());
        stmMerchantSoManage.updateStmSaleOrderWithTx(updateDTO);
    }

    /**
     * Only the id is checked here; which columns change is decided by the mapper's update
     * statement.
     */
    @Override
    public void updateStatementWithTx(StmMerchantSoStatementDTO stmMerchantSoStatementDTO) throws Exception {
        if (stmMerchantSoStatementDTO.getId() == null) {  //id是必填的
            throw OdyExceptionFactory.businessException("060045");
        }
        stmMerchantSoStatementMapper.updateStatementOrderById(stmMerchantSoStatementDTO);
    }

    @Override
    public PageResult<StmMerchantSoStatementDTO> queryStatementList(PagerRequestVO<StmMerchantSoStatementDTO> pageRequestVO) throws Exception {
        // A missing request or a missing query object fails with 060045 before any field is
        // touched.
        if (pageRequestVO == null||pageRequestVO.getObj()==null){
            throw OdyExceptionFactory.businessException("060045");
        }
        StmMerchantSoStatementDTO queryDTO = pageRequestVO.getObj();
        //查询时间的起始时间补充 实际付款时间，建议付款时间，申请付款时间，建立结算单时间，结算区间
        queryDTO.setActualPayTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getActualPayTimeStart()));
        queryDTO.setActualPayTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getActualPayTimeEnd()));
        queryDTO.setAdvicePayTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getAdvicePayTimeStart()));
        queryDTO.setAdvicePayTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getAdvicePayTimeEnd()));
        queryDTO.setApplyPayTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getApplyPayTimeStart()));
        queryDTO.setApplyPayTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getApplyPayTimeEnd()));
        queryDTO.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getCreateTimeStart()));
        queryDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getCreateTimeEnd()));
        queryDTO.setSettleDateStart(FinDateUtils.getStartTimeOfDay(queryDTO.getSettleDateStart()));
        queryDTO.setSettleDateEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getSettleDateEnd()));
        // Company id always comes from SystemContext and replaces any value the caller sent, which
        // limits results to the current company.
        queryDTO.setCompanyId(SystemContext.getCompanyId());
        //开启分页
        PageHelper.startPage(pageRequestVO.getCurrentPage(),pageRequestVO.getItemsPerPage());
        Page<StmMerchantSoStatementDTO> page = (Page<StmMerchantSoStatementDTO>) stmMerchantSoStatementMapper.selectStatementOrderList(queryDTO);
        List<StmMerchantSoStatementDTO> resultList = page.getResult();
        if(CollectionUtils.isNotEmpty(resultList)){
            for (StmMerchantSoStatementDTO resultDTO : resultList) {
                // Each status code gets a display text from a dictionary group; merchant and
                // platform confirm status share the "comfirmStatus" group.
                resultDTO.setAuditStatusText(DictionaryUtil.getDicValue("statementAuditStatus",resultDTO.getAuditStatus()));
                resultDTO.setPayStatusText(DictionaryUtil.getDicValue("statementPayStatus",resultDTO.getPayStatus()));
                resultDTO.setVoucherSyncStatusText(DictionaryUtil.getDicValue("statementVoucherSyncStatus",resultDTO.getVoucherSyncStatus()));
                resultDTO.setMerchantConfirmStatusText(DictionaryUtil.getDicValue("comfirmStatus",resultDTO.getMerchantConfirmStatus()));
                resultDTO.setPlatformConfirmStatusText(DictionaryUtil.getDicValue("comfirmStatus",resultDTO.getPlatformConfirmStatus()));
                resultDTO.setOrderSettleTypeText(DictionaryUtil.getDicValue("orderSettleType",resultDTO.getOrderSettleType()));
            }
        }
        PageResult<StmMerchantSoStatementDTO> pageResult = new PageResult<>();
        pageResult.setListObj(resultList);
        // The total count is a long and is cast to int for PageResult.
        pageResult.setTotal((int)page.getTotal());
        return pageResult;
    }

    @Override
    public void confirmStatementForMerchantWithTx(StmMerchantSoStatementDTO requestDTO) throws Exception {
        if (requestDTO == null||requestDTO.getId()==null){
            throw OdyExceptionFactory.businessException("060045");
        }
        StmMerchantSoStatementDTO resultDTO = stmMerchantSoStatementMapper.selectStatementOrderById(requestDTO.getId());
        if (resultDTO==null){
            throw OdyExceptionFactory.businessException("060146");
        }
        if (!resultDTO.getMerchantConfirmStatus().equals(1)){
            throw OdyExceptionFactory.businessException("060465");
        }
        // The new DTO carries only the id and the new status, not the stored row that was read
        // above.
        StmMerchantSoStatementDTO updateDTO = new StmMerchantSoStatementDTO();
        updateDTO.setId(resultDTO.getId());
        updateDTO.setMerchantConfirmStatus(2);
        stmMerchantSoStatementMapper.updateStatementOrderById(updateDTO);
        //记录操作日志
        Map<String, Object> context = Maps.newHashMap();
        // The operation is logged against the statement's id under the StmMerchantSoStatement
        // type.
        context.put("operatorType", "商家确认结算单");
        LogHelper.logOperation("商家确认结算单", "StmMerchantSoStatement", resultDTO.getId().toString(), context);
    }

    @Override
    public void confirmStatementForBackWithTx(StmMerchantSoStatementDTO requestDTO) throws Exception {
        if (requestDTO == null||requestDTO.getId()==null){
            throw OdyExceptionFactory.businessException("060045");
        }
        StmMerchantSoStatementDTO resultDTO = stmMerchantSoStatementMapper.selectStatementOrderById(requestDTO.getId());
        if (resultDTO==null){
            throw OdyExceptionFactory.businessException("060146");
        }
        if (!resultDTO.getPlatformConfirmStatus().equals(1)){
            throw OdyExceptionFactory.businessException("060465");
        }
        StmMerchantSoStatementDTO updateDTO = new StmMerchantSoStatementDTO();
        updateDTO.setId(resultDTO.getId());
        updateDTO.setPlatformConfirmStatus(2);
        //自动完成结算单支付
        updateDTO.setPayStatus(3);
        updateDTO.setActualPayTime(new Date());//支付时间

        stmMerchantSoStatementMapper.updateStatementOrderById(updateDTO);
        //结算单支付处理
        payStatementOrderWithTx(resultDTO);
        //记录操作日志
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "平台确认结算单");
        LogHelper.logOperation("已确认", "StmMerchantSoStatement", resultDTO.getId().toString(), context);
    }
}
