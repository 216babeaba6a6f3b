/*
 * Reads and updates order-payment reconciliation results through ChkPaymentOrderResultMapper.
 * queryPage normalises the filter, counts matches, then loads one page and turns each row into a
 * display VO with dictionary texts, two-scale amounts and formatted times. The two re-check
 * methods run a fixed chain of mapper statements and stop at the first SQLException.
 * finishCheckByIdsWithTx loads the chosen result rows and hands them to finishPaymentCheck or
 * finishRefundCheck by transaction type. These mark each row with status 4 and push that status,
 * time and remark onto order-payment, refund-detail and bill rows. Every SQLException is logged
 * and rethrown as business error 060285.
 */
package com.calvatro.finance.business.manage.chk.payment;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.mapper.cap.refund.CapRefundDetailMapper;
import com.calvatro.finance.business.mapper.chk.payment.ChkPaymentOrderBillMapper;
import com.calvatro.finance.business.mapper.chk.payment.ChkPaymentOrderMapper;
import com.calvatro.finance.business.mapper.chk.payment.ChkPaymentOrderResultMapper;
import com.calvatro.finance.model.dto.chk.payment.ChkPaymentOrderResultDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.cap.refund.CapRefundDetailPO;
import com.calvatro.finance.model.po.chk.payment.ChkPaymentOrderBillPO;
import com.calvatro.finance.model.po.chk.payment.ChkPaymentOrderPO;
import com.calvatro.finance.model.po.chk.payment.ChkPaymentOrderResultPO;
import com.calvatro.finance.model.vo.chk.ChkPaymentOrderResultVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * function:订单收款对账结果manage实现
 */
@Service("paymentCheckResultManage")
public class ChkPaymentOrderResultManageImpl implements ChkPaymentOrderResultManage {

    /**
     * Runs the count and page queries and every re-check statement, and also loads and writes back
     * result rows in the finish path.
     */
    @Resource
    private ChkPaymentOrderResultMapper chkPaymentOrderResultMapper;

    /**
     * Used only by the finish methods, to copy the final status onto bill rows.
     */
    @Resource
    private ChkPaymentOrderBillMapper chkPaymentOrderBillMapper;

    @Autowired
    private CapRefundDetailMapper capRefundDetailMapper;

    /**
     * Only the payment finish uses it, to update order-payment rows keyed by trade number.
     */
    @Resource
    private ChkPaymentOrderMapper chkPaymentOrderMapper;



    /**
     * 分页查询订单收款对账结果
     *
     * @param queryDTO
     * @return
     */
    @Override
    public PageResult<ChkPaymentOrderResultVO> queryPage(ChkPaymentOrderResultDTO queryDTO) throws FinanceException {
        PageResult<ChkPaymentOrderResultVO> pageResult = new PageResult<>();

        // Page number and page size become a start offset kept on the same DTO that both mapper
        // calls receive.
        queryDTO.setStartItem(Pagination.getStartItem(queryDTO.getCurrentPage(),queryDTO.getItemsPerPage()));
        // A merchant system tag clears the merchant id, so that filter no longer limits these
        // calls.
        if ("merchant".equals(queryDTO.getSystemTag())){
            queryDTO.setMerchantId(null);
        }
        // Each date bound passes through the day-boundary helpers before querying: lower bounds
        // through the start-of-day one, upper bounds through the end-of-day one.
        queryDTO.setShouldPaymentTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getShouldPaymentTimeStart()));
        queryDTO.setShouldPaymentTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getShouldPaymentTimeEnd()));
        queryDTO.setPaymentCheckTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getPaymentCheckTimeStart()));
        queryDTO.setPaymentCheckTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPaymentCheckTimeEnd()));

        try {
            // The count runs first; a total of zero returns at once without the list query and
            // leaves listObj unset.
            pageResult.setTotal(chkPaymentOrderResultMapper.countBySelective(queryDTO));
            if(pageResult.getTotal()==0){
                return pageResult;
            }
            List<ChkPaymentOrderResultPO> list = chkPaymentOrderResultMapper.queryListBySelective(queryDTO);
            if(CollectionUtils.isNotEmpty(list)){
                List<ChkPaymentOrderResultVO> voList = new ArrayList<>();
                for (ChkPaymentOrderResultPO po:list) {
                    // Shared fields are copied first, then the amounts are replaced with two-scale
                    // decimals and the codes get dictionary texts.
                    ChkPaymentOrderResultVO resultVO = FinBeanUtils.transferObject(po,ChkPaymentOrderResultVO.class);
                    resultVO.setShouldAmount(FinNumUtils.to2ScaleBigDecimal(po.getShouldAmount()));
                    resultVO.setActualAmount(FinNumUtils.to2ScaleBigDecimal(po.getActualAmount()));
                    // The gateway text uses the expected gateway and falls back to the actual one
                    // only when the expected one is null.
                    Integer paymentGateWay = resultVO.getShouldPaymentGateway()!=null?resultVO.getShouldPaymentGateway():resultVO.getActualPaymentGateway();
                    resultVO.setPaymentGatewayText(DictionaryUtil.getDicValue("paymentGatewayType", paymentGateWay));
                    resultVO.setPaymentCheckStatusText(DictionaryUtil.getDicValue("paymentCheckStatusType", resultVO.getPaymentCheckStatus()));
                    resultVO.setTransactionTypeText(DictionaryUtil.getDicValue("transactionType", resultVO.getTransactionType()));
                    resultVO.setShouldPaymentTimeText(FinDateUtils.getStrByDateAndFormat(resultVO.getShouldPaymentTime(),"yyyy-MM-dd HH:mm:ss"));
                    resultVO.setPaymentCheckTimeText(FinDateUtils.getStrByDateAndFormat(resultVO.getPaymentCheckTime(),"yyyy-MM-dd HH:mm:ss"));
                    resultVO.setRemarkText(resultVO.getRemark());
                    // For statuses 2 and 3 the fail reason is appended to the remark. A blank
                    // remark is reset to empty first, so the text does not start with null or
                    // spaces: remark null with fail reason X gives X.
                    if(resultVO.getPaymentCheckStatus().equals(2) || resultVO.getPaymentCheckStatus().equals(3)){
                        if (StringUtils.isBlank(resultVO.getRemark())) {
                            resultVO.setRemarkText("");
                        }
                        resultVO.setRemarkText(resultVO.getRemarkText() + resultVO.getFailReason());
                    }

                    voList.add(resultVO);
                }
                // If the count was nonzero but the list comes back empty, the result keeps its
                // total with no list set.
                pageResult.setListObj(voList);
            }
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error(e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }

        return pageResult;
    }

    /**
     * 退款重新对账
     * @param paymentCheckResultDTO
     */
    @Override
    public void refundPaymentCheckWithTx(ChkPaymentOrderResultDTO paymentCheckResultDTO) throws FinanceException{
        /*对账状态为3的退款记录重新对账*/
        try {
            // The statements run in a fixed order, and the first SQLException ends the run, so
            // later steps are skipped. Per its log text, this step carries refund records at check
            // status 3 into the result table.
            chkPaymentOrderResultMapper.updateRefundNoCheckedTOResult(paymentCheckResultDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error("updateRefundNoCheckedTOResult"+" 退款状态为3的退款记录到结果异常"+e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
        try {
            // Per its log text, this updates the check status of refunds and bills from the result
            // table; it is called again after the insert below, so each result write is followed
            // by a sync.
            chkPaymentOrderResultMapper.updateRefundFromResultToSource(paymentCheckResultDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error("updateRefundFromResultToSource"+" 更新退款和账单对账状态异常"+e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
        /*双向匹配 客户退款单code==退款流水sellerNo*/
        try {
            // Writes the new refund check results; the sync that follows is the same statement as
            // the one above.
            chkPaymentOrderResultMapper.insertRefundCheckToResult(paymentCheckResultDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error("insertRefundCheckToResult"+" 退款对账到结果表异常"+e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
        try {
            chkPaymentOrderResultMapper.updateRefundFromResultToSource(paymentCheckResultDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error("updateRefundFromResultToSource"+" 更新退款和账单对账状态异常"+e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
        //退款单按第三方单号对账
        try {
            // The same re-check, sync, insert and sync pattern repeats here with the RseqNo
            // statements, each write again followed by its own sync.
            chkPaymentOrderResultMapper.updateRefundNoRseqNoCheckedTOResult(paymentCheckResultDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error("updateRefundNoRseqNoCheckedTOResult"+" 更新退款和账单对账状态异常"+e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
        try {
            chkPaymentOrderResultMapper.updateRefundNoRseqNoFromResultToSource(paymentCheckResultDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error("updateRefundNoRseqNoFromResultToSource"+" 更新退款和账单对账状态异常"+e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
        try {
            chkPaymentOrderResultMapper.insertRefundNoRseqNoCheckToResult(paymentCheckResultDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error("insertRefundNoRseqNoCheckToResult"+" 更新退款和账单对账状态异常"+e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
        try {
            chkPaymentOrderResultMapper.updateRefundNoRseqNoFromResultToSource(paymentCheckResultDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error("updateRefundNoRseqNoFromResultToSource"+" 更新退款和账单对账状态异常"+e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
    }

    @Override
    public int finishCheckByIdsWithTx(ChkPaymentOrderResultDTO inputDto)throws FinanceException {
        int row = 0;
        try {
            // The list is read before the type check, so an unknown type still runs this query.
            // The rows are found by their ids only: the user and remark the DTO carries are what gets written.
            ChkPaymentOrderResultDTO query = new ChkPaymentOrderResultDTO();
            query.setIds(inputDto.getIds());
            query.setCompanyId(inputDto.getCompanyId());
            query.setTransactionType(inputDto.getTransactionType());
            List<ChkPaymentOrderResultPO> list = chkPaymentOrderResultMapper.queryListBySelective(query);
            // Transaction type 1 routes to the payment finish and 2 to the refund finish; a null
            // or any other type leaves the count at 0 and writes nothing.
            if(inputDto.getTransactionType()!=null && inputDto.getTransactionType().intValue() == 1){
                row = finishPaymentCheck(list,inputDto);
            }else if(inputDto.getTransactionType()!=null && inputDto.getTransactionType().intValue() == 2){
                row = finishRefundCheck(list,inputDto);
            }
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error(e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
        // The count is the number of rows loaded, not a row count reported by the update
        // statements.
        return row;
    }

    /**
     * Marks every loaded result row finished with status 4 and stamps it with the caller's user
     * name and remark. Example: three rows, two with a transaction number and one with an actual
     * gateway, return 3 and queue two order-payment updates and one bill update.
     */
    public int finishPaymentCheck(List<ChkPaymentOrderResultPO> list,ChkPaymentOrderResultDTO inputDto) throws SQLException{
        int row = 0;
        List<ChkPaymentOrderPO> orderReceiptDetailList = new ArrayList<>();
        List<ChkPaymentOrderBillPO> payStatementList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(list)) {
            row = list.size();
            for(ChkPaymentOrderResultPO po:list){
                po.setPaymentCheckStatus(4);
                // Each row calls new Date separately, so check times within one batch can differ
                // by milliseconds.
                po.setPaymentCheckTime(new Date());
                po.setPaymentCheckUsername(inputDto.getPaymentCheckUsername());
                po.setRemark(inputDto.getRemark());
                // Order-payment updates are keyed by the trade number, so a row with a blank
                // transaction number gets none.
                if(StringUtils.isNotBlank(po.getTransactionNo())){
                    ChkPaymentOrderPO orderReceiptDetail = new ChkPaymentOrderPO();
                    orderReceiptDetail.setReconcStatus(po.getPaymentCheckStatus());
                    orderReceiptDetail.setReconcTime(po.getPaymentCheckTime());
                    orderReceiptDetail.setReconcComment(inputDto.getRemark());
                    orderReceiptDetail.setPaymentTradeNo(po.getTransactionNo());
                    orderReceiptDetailList.add(orderReceiptDetail);
                }
                // Only rows with an actual gateway get a bill update, matched on their transaction
                // number.
                if(po.getActualPaymentGateway() != null) {
                    ChkPaymentOrderBillPO payStatement = new ChkPaymentOrderBillPO();
                    payStatement.setTransactionNo(po.getTransactionNo());
                    payStatement.setReconcTime(po.getPaymentCheckTime());
                    payStatement.setReconcComment(inputDto.getRemark());
                    payStatement.setReconcStatus(po.getPaymentCheckStatus());
                    payStatementList.add(payStatement);
                }
            }
            // The three batch updates run even when a derived list is empty, with the result rows
            // written first.
            chkPaymentOrderResultMapper.updateById(list);
            chkPaymentOrderMapper.updateByCodeAndGateWay(orderReceiptDetailList);
            chkPaymentOrderBillMapper.updatePaymentCheckInfo(payStatementList);
        }
        return row;
    }

    /**
     * Marks rows the same way as finishPaymentCheck, but passes the status to refund-detail rows
     * and to bills whose actual gateway is not 1.
     */
    public int finishRefundCheck(List<ChkPaymentOrderResultPO> list,ChkPaymentOrderResultDTO inputDto) throws SQLException{
        int row = 0;
        List<CapRefundDetailPO> refundManageDetailList = new ArrayList<>();
        List<ChkPaymentOrderBillPO> payStatementList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(list)) {
            row = list.size();
            for(ChkPaymentOrderResultPO po:list){
                po.setPaymentCheckStatus(4);
                po.setPaymentCheckTime(new Date());
                po.setPaymentCheckUsername(inputDto.getPaymentCheckUsername());
                po.setRemark(inputDto.getRemark());
                if(StringUtils.isNotBlank(po.getRefundDetailCode())){
                    CapRefundDetailPO refundManageDetail = new CapRefundDetailPO();
                    refundManageDetail.setPaymentCheckStatus(po.getPaymentCheckStatus());
                    refundManageDetail.setPaymentCheckTime(po.getPaymentCheckTime());
                    refundManageDetail.setPaymentCheckRemark(inputDto.getRemark());
                    // The refund detail code is used as the refund-detail primary key; a
                    // non-numeric code throws NumberFormatException, which the SQLException
                    // handler in the caller does not wrap.
                    refundManageDetail.setId(Long.parseLong(po.getRefundDetailCode()));
                    refundManageDetailList.add(refundManageDetail);
                }
                // A null gateway or gateway 1 gets no bill update; the other rows carry both the
                // transaction number and payResqNo.
                if(po.getActualPaymentGateway() != null && po.getActualPaymentGateway().intValue()!=1) {
                    ChkPaymentOrderBillPO payStatement = new ChkPaymentOrderBillPO();
                    payStatement.setTransactionNo(po.getTransactionNo());
                    payStatement.setPayResqNo(po.getPayResqNo());
                    payStatement.setReconcTime(po.getPaymentCheckTime());
                    payStatement.setReconcComment(inputDto.getRemark());
                    payStatement.setReconcStatus(po.getPaymentCheckStatus());
                    payStatementList.add(payStatement);
                }
            }
            // Result rows update first, then refund details, then bills, all before the count is
            // returned.
            chkPaymentOrderResultMapper.updateById(list);
            capRefundDetailMapper.batchUpdateByPrimaryKeySelective(refundManageDetailList);
            chkPaymentOrderBillMapper.updatePaymentCheckInfo(payStatementList);
        }
        return row;
    }

    /**
     * 支付重新对账
     * @param paymentCheckResultDTO
     */
    @Override
    public void paymentCheckWithTx(ChkPaymentOrderResultDTO paymentCheckResultDTO) throws FinanceException{
        try {
            // Follows the same order as the refund run, in a single pass. Per the log texts, bills
            // at check status 3 are re-checked first and the statuses are synced to the source
            // tables. Newly pulled data is then checked into the result table, and the sync runs
            // once more.
            chkPaymentOrderResultMapper.updatePaymentNoCheckedTOResult(paymentCheckResultDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error("updatePaymentNoCheckedTOResult ：对对账状态为3的账单重新对账出现异常"+e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
        try {
            chkPaymentOrderResultMapper.updatePaymentFromResultToSource(paymentCheckResultDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error("updatePaymentFromResultToSource 对账结束，根据对账结果更新对账数据来源表的对账状态"+e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
        try {
            chkPaymentOrderResultMapper.insertPaymentCheckToResult(paymentCheckResultDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error("insertPaymentCheckToResult：对拉取的新数据进行对账并将对账结果保存到对账结果表中出现异常"+e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
        try {
            chkPaymentOrderResultMapper.updatePaymentFromResultToSource(paymentCheckResultDTO);
        } catch (SQLException e) {
            LogUtils.getLogger(this.getClass()).error("updatePaymentFromResultToSource 对账结束，根据对账结果更新对账数据来源表的对账状态"+e.getMessage(),e);
            throw OdyExceptionFactory.businessException(e,"060285");
        }
    }
}
