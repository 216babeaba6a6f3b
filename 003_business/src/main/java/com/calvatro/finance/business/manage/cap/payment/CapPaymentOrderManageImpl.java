/*
 * Manages payment orders: it creates them from a supplier withdrawal or from a set of settlement
 * sheets, moves them through pay statuses, and pages them out for display. Creation validates the
 * request first, then builds a PO with a generated order code and fixed starting values (pay
 * status 1, transfer status 1, audit level 1) and inserts it through the order mapper; the
 * settlement path also writes one detail row per referenced sheet. Status changes, whether from an
 * edit, a bank callback or an online payment, rewrite the order rows and then push the new status
 * to the detail rows by order code so both tables agree. Amounts are held as Long on POs and
 * turned into two-scale BigDecimals only for VOs.
 */
package com.calvatro.finance.business.manage.cap.payment;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.account.distributor.AccountInfoManage;
import com.calvatro.finance.business.manage.account.distributor.AccountOprLogManage;
import com.calvatro.finance.business.mapper.cap.payment.CapPaymentOrderDetailPOMapper;
import com.calvatro.finance.business.mapper.cap.payment.CapPaymentOrderMapper;
import com.calvatro.finance.model.dto.account.AccountOprLogDTO;
import com.calvatro.finance.model.dto.cap.payment.CapPaymentOrderDTO;
import com.calvatro.finance.model.enums.AccountOprEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.cap.payment.CapPaymentOrderDetailPO;
import com.calvatro.finance.model.po.cap.payment.CapPaymentOrderPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.cap.payment.CapPaymentOrderVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;
import com.calvatro.soa.OutputDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Registered under the bean name "finPaymentOrderManage", so lookups by name must use that string
 * rather than one derived from the class name.
 */
@Service("finPaymentOrderManage")
public class CapPaymentOrderManageImpl implements  CapPaymentOrderManage {
    private static final transient Logger log = LogUtils.getLogger(CapPaymentOrderManageImpl.class);

    @Resource(name = "accountInfoManage")
    private AccountInfoManage accountInfoManage;


    /**
     * Every balance change goes through this service in operSuppilerBlanceAccount, which treats
     * any result code other than "0" as a failure.
     */
    @Resource(name = "accountOprLogManage")
    private AccountOprLogManage accountOprLogManage;

    /**
     * Order header mapper; detail rows go through the second mapper and are linked to headers by
     * order code, not by id.
     */
    @Autowired
    private CapPaymentOrderMapper capPaymentOrderMapper;
    @Autowired
    private CapPaymentOrderDetailPOMapper capPaymentOrderDetailMapper;

    /**
     * Returns the id the PO holds after the insert, so callers get a value only if the mapper
     * writes the generated key back into the passed object.
     */
    @Override
    public Long insertFinPaymentOrderWithTx(CapPaymentOrderPO capPaymentOrder) throws Exception {
        capPaymentOrderMapper.insert(capPaymentOrder);
        return capPaymentOrder.getId();
    }

    @Override
    public int updateFinPaymentOrderWithTx(CapPaymentOrderPO capPaymentOrder) throws Exception {
        // Returns the mapper's affected-row count; the bank and online payment flows below ignore
        // it.
        return capPaymentOrderMapper.updateByPrimaryKeySelective(capPaymentOrder);
    }

    /**
     * The list overload passes the whole list to one mapper call; the edit flows use it after
     * changing every loaded row in memory.
     */
    @Override
    public void updateFinPaymentOrderWithTx(List<CapPaymentOrderPO> capPaymentOrder) throws Exception {
        capPaymentOrderMapper.updateByPrimaryKeySelective(capPaymentOrder);
    }

    @Override
    public CapPaymentOrderPO queryFinPaymentOrderById(Long id) throws FinanceException, SQLException {
        return capPaymentOrderMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<CapPaymentOrderPO> queryFinPaymentOrderList(CapPaymentOrderPO capPaymentOrder) throws FinanceException, SQLException {
        return capPaymentOrderMapper.selectByExample(capPaymentOrder);
    }

    @Override
    public PageResult<CapPaymentOrderPO> queryFinPaymentOrderPageResult(CapPaymentOrderPO capPaymentOrder) throws FinanceException, SQLException {
        // Company and isDeleted 0 are written onto the caller's object, overwriting whatever it
        // carried, before the limited select fetches the page rows.
        capPaymentOrder.setCompanyId(SystemContext.getCompanyId());
        capPaymentOrder.setIsDeleted(0);
        PageResult<CapPaymentOrderPO> resultList = new PageResult<CapPaymentOrderPO>();
        List<CapPaymentOrderPO> resultPos = capPaymentOrderMapper.selectByExample(capPaymentOrder);
        // The limit fields are cleared before counting so the total covers every matching row, not
        // just this page; the caller's PO keeps no limit afterwards.
        capPaymentOrder.setLimitClauseStart(null);
        capPaymentOrder.setLimitClauseCount(null);
        int count = capPaymentOrderMapper.countByExample(capPaymentOrder);
        resultList.setListObj(resultPos);
        resultList.setTotal(count);
        return resultList;
    }

    @Override
    public CapPaymentOrderDTO applyPaymentForSupplierWithTx(CapPaymentOrderDTO capPaymentOrderDTO) throws Exception {
        // Both checks run before anything is written: no payee gives 060230, and a null, zero or
        // negative amount gives 060221.
        if (capPaymentOrderDTO.getPayeeId() == null) {
            throw OdyExceptionFactory.businessException("060230", new Object[0]);
        }
        if (capPaymentOrderDTO.getPayAmount() == null || capPaymentOrderDTO.getPayAmount() <= 0) {
            throw OdyExceptionFactory.businessException("060221", new Object[0]);
        }
        CapPaymentOrderDTO resultDto = new CapPaymentOrderDTO();
        //构造付款单数据并且入库（无手续费，申请金额即付款金额）
        CapPaymentOrderPO capPaymentOrder = new CapPaymentOrderPO();
        capPaymentOrder.setCompanyId(SystemContext.getCompanyId());
        capPaymentOrder.setPayeeId(capPaymentOrderDTO.getPayeeId());
        // The order code is the generated id rendered as a string; it is also passed as the
        // reference number of the balance operation, tying the account log entry to this order.
        capPaymentOrder.setOrderCode(DBAspect.getUUID() + "");
        capPaymentOrder.setOrderType(1);
        capPaymentOrder.setPayApplyTime(new Date());
        capPaymentOrder.setReceiverAccountType(1101);
        capPaymentOrder.setPayStatus(1);
        capPaymentOrder.setTransferStatus(1);
        capPaymentOrder.setAuditLevel(1);
        capPaymentOrder.setApplyPayAmount(capPaymentOrderDTO.getPayAmount());
        capPaymentOrder.setPayAmount(capPaymentOrderDTO.getPayAmount());
        capPaymentOrder.setFeeAmount(0L);
        //从商家应付账户扣减提现金额
        operSuppilerBlanceAccount(capPaymentOrderDTO.getPayeeId(), capPaymentOrderDTO.getPayAmount(), AccountOprEnum.BALANCE_REDUCE, 1102,
                capPaymentOrder.getOrderCode(), capPaymentOrder.getOrderCode(), false);
        // The order is inserted only after the balance reduction returns code "0"; a failing
        // reduction throws 060227 and this method writes no order row.
        Long id = this.insertFinPaymentOrderWithTx(capPaymentOrder);
        resultDto.setId(id);
        resultDto.setOrderCode(capPaymentOrder.getOrderCode());
        return resultDto;
    }



    /**
     * Settlement path: getPaymentAmount validates the request, rejects sheets already tied to a
     * payment order, and fills feeAmount and payAmount on the same DTO it returns.
     */
    @Override
    public CapPaymentOrderDTO applyPaymentBySettlmentWithTx(CapPaymentOrderDTO capPaymentOrderDTO) throws Exception {

        //获取应付金额，并进行判断
        capPaymentOrderDTO=getPaymentAmount(capPaymentOrderDTO);

        CapPaymentOrderDTO resultDto=new CapPaymentOrderDTO();
        //构造付款单数据并且入库
        CapPaymentOrderPO capPaymentOrder= FinBeanUtils.transferObject(capPaymentOrderDTO,CapPaymentOrderPO.class);

        capPaymentOrder.setOrderCode(DBAspect.getUUID()+"");
        capPaymentOrder.setOrderType(1);
        capPaymentOrder.setPayApplyTime(new Date());
        capPaymentOrder.setReceiverAccountType(1101);
        capPaymentOrder.setPayStatus(1);
        capPaymentOrder.setTransferStatus(1);
        capPaymentOrder.setAuditLevel(1);
        capPaymentOrder.setApplyPayAmount(capPaymentOrderDTO.getApplyPayAmount());
        capPaymentOrder.setPayAmount(capPaymentOrderDTO.getPayAmount());
        capPaymentOrder.setFeeAmount(capPaymentOrderDTO.getFeeAmount());

        Long id = this.insertFinPaymentOrderWithTx(capPaymentOrder);
        //将id、编号存入resultDTO
        resultDto.setId(id);
        resultDto.setOrderCode(capPaymentOrder.getOrderCode());
        //生成付款单明细并入库
        List<CapPaymentOrderDetailPO> detailList=new ArrayList<CapPaymentOrderDetailPO>();
        CapPaymentOrderDetailPO detail=null;
        // refCodeList cannot be empty here because getPaymentAmount rejects a blank list with
        // 060228; each code yields one detail row carrying the new order code and order type 1,
        // and a code repeated in the list yields repeated rows.
        for(String refCode:capPaymentOrderDTO.getRefCodeList()){
            detail=new CapPaymentOrderDetailPO();
            detail.setPaymentOrderCode(capPaymentOrder.getOrderCode());
            detail.setReferOrderType(capPaymentOrder.getOrderType());
            detail.setReferOrderCode(refCode);
            detailList.add(detail);
        }
        // Details are inserted after the header in one batch; they hold only the order code, so
        // the header's id is not needed to link them.
        capPaymentOrderDetailMapper.batchInsert(detailList);

        return resultDto;
    }

    /**
     * Builds a log DTO for the supplier's account and hands it, with the operation type, to
     * accountOprLogManage; the outcome comes back as an OutputDTO code, and anything other than
     * "0" is rethrown as 060227 carrying that code and its error message.
     */
    private void operSuppilerBlanceAccount(Long supplierId, Long amount,AccountOprEnum operType,int outTransType, String orderNo, String refNo,boolean isOutBlanceRange) throws Exception {
        AccountOprLogDTO accountOprLogDTO = new AccountOprLogDTO();
        accountOprLogDTO.setEntityId(supplierId);
        accountOprLogDTO.setEntityType(4);//商家
        accountOprLogDTO.setAccountType(6);//商家应付账户
        accountOprLogDTO.setCompanyId(SystemContext.getCompanyId());
        accountOprLogDTO.setAmount(amount);
        accountOprLogDTO.setOuterTransType(outTransType);
        accountOprLogDTO.setRefNo(refNo);
        // The range flag is passed through unchanged; the withdrawal path passes false.
        accountOprLogDTO.setOutBlanceRange(isOutBlanceRange);
        OutputDTO outputDTO =  accountOprLogManage.accountBalanceOprWithTx(operType, accountOprLogDTO);
        if (!"0".equals(outputDTO.getCode())) {
            throw OdyExceptionFactory.businessException("060227", new Object[]{outputDTO.getCode(), outputDTO.getErrorMessage()});
        }
    }

    /**
     * @Description 计算付款金额（实际付款金额）
     * @param capPaymentOrderDTO
     * @return
     * @throws Exception
     */
    private CapPaymentOrderDTO getPaymentAmount(CapPaymentOrderDTO capPaymentOrderDTO) throws Exception {
        // Checks run in a fixed order, so a request missing several fields reports only the first:
        // empty refCodeList 060228, then null applyPayAmount 060229, then null payee 060230.
        if (CollectionUtil.isBlank(capPaymentOrderDTO.getRefCodeList())) {
            throw OdyExceptionFactory.businessException("060228", new Object[0]);
        }
        if (capPaymentOrderDTO.getApplyPayAmount() == null) {
            throw OdyExceptionFactory.businessException("060229", new Object[0]);
        }
        if (capPaymentOrderDTO.getPayeeId() == null) {
            throw OdyExceptionFactory.businessException("060230", new Object[0]);
        }
        //判断结算单是否在付款中或已付款
        List<CapPaymentOrderDetailPO> detailList = capPaymentOrderDetailMapper.getListBySettleReferCode(capPaymentOrderDTO);
        // Every conflicting sheet and payment order pair is appended into one message, so a
        // request touching three taken sheets reports all three before failing with 060002.
        if (!CollectionUtil.isBlank(detailList)) {
            String msg = "";
            for (CapPaymentOrderDetailPO detail : detailList) {
                msg += "settlement.sheet" + detail.getReferOrderCode() + "payment.in.progress" + detail.getPaymentOrderCode() + "referenced.please.remove.it.first";
            }
            throw OdyExceptionFactory.businessException(new Exception(msg), "060002", new Object[0]);
        }
        Long applyPayAmount = capPaymentOrderDTO.getApplyPayAmount();
        //计算手续费
        Long feeAmount = 0L;
        // With the fee at zero the pay amount equals the applied amount: 5000 gives fee 0 and pay
        // 5000, while 0 or -100 fails the check below with 060221.
        Long payAmount = applyPayAmount - feeAmount;
        if (feeAmount < 0) {
            throw OdyExceptionFactory.businessException("060220", new Object[0]);
        }
        if (payAmount <= 0) {
            throw OdyExceptionFactory.businessException("060221", new Object[0]);
        }
        //返回付款金额
        capPaymentOrderDTO.setFeeAmount(feeAmount);
        capPaymentOrderDTO.setPayAmount(payAmount);
        return capPaymentOrderDTO;
    }

    /**
     * @Description 更新付款单
     * @param vo
     */
    @Override
    public void updateFinPaymentOrderWithTx(CapPaymentOrderVO vo) throws Exception  {
        // Nothing happens for a null VO or one with neither id nor idList. A single id is moved
        // into a one-element idList and cleared on the VO itself, so the rest of the method and
        // the caller see only the list form.
        if(vo==null || (vo.getId()==null&&CollectionUtils.isEmpty(vo.getIdList()))) return;
        if(vo.getId()!=null){
            List<Long> idList = new ArrayList<>();
            idList.add(vo.getId());
            vo.setId(null);
            vo.setIdList(idList);
        }
        String editType = vo.getEditType();// 1 审核通过  2 支付成功-线下付款  3 支付取消
        // Without an editType the call stops after that normalisation; an editType other than 1, 2
        // or 3 loads the rows but writes nothing.
        if(StringUtils.isNotEmpty(editType)){
            CapPaymentOrderPO query = new CapPaymentOrderPO();
            query.setIdList(vo.getIdList());
            // Loads the target orders by idList; each branch edits these POs in memory and writes
            // them back through the list update.
            List<CapPaymentOrderPO> resultList = queryFinPaymentOrderList(query);
            // 1、审核通过
            if("1".equals(editType)){
                for (CapPaymentOrderPO capPaymentOrder:resultList) {
                    // Approval moves rows to pay status 2, the status paymentOnlineByGfbWithTx
                    // requires before it will pay.
                    capPaymentOrder.setPayStatus(2);
                }
                this.updateFinPaymentOrderWithTx(resultList);
                // 2、支付成功-线下付款
            }else if("2".equals(editType)){
                // Offline payment stamps the same serial, remark and current time on every
                // selected order, sets pay status 4, then pushes status 4 to the detail rows of
                // all those order codes.
                List<String> orderCodeList = new ArrayList<>();
                for (CapPaymentOrderPO capPaymentOrder:resultList) {
                    capPaymentOrder.setPayChannel(1); // 线下
                    capPaymentOrder.setPaySerial(vo.getPaySerial());
                    capPaymentOrder.setRemark(vo.getRemark());
                    capPaymentOrder.setPayTime(new Date());
                    capPaymentOrder.setPayStatus(4);
                    orderCodeList.add(capPaymentOrder.getOrderCode());
                }
                this.updateFinPaymentOrderWithTx(resultList);
                CapPaymentOrderDTO capPaymentOrderDTO = new CapPaymentOrderDTO();
                capPaymentOrderDTO.setOrderCodeList(orderCodeList);
                capPaymentOrderDTO.setPayStatus(4);
                // 同步付款单明细的对应结算单状态
                capPaymentOrderDetailMapper.updatePayStatusByOrderCode(capPaymentOrderDTO);
                // 3、支付取消
            }else if("3".equals(editType)){
                List<String> orderCodeList = new ArrayList<>();
                for (CapPaymentOrderPO capPaymentOrder:resultList) {
                    capPaymentOrder.setRemark(vo.getRemark());
                    // Cancellation sets pay status 6 and keeps the remark; the detail rows are
                    // updated through a separate cancel statement that receives only the order
                    // codes, not a status.
                    capPaymentOrder.setPayStatus(6);
                    orderCodeList.add(capPaymentOrder.getOrderCode());
                }
                this.updateFinPaymentOrderWithTx(resultList);
                CapPaymentOrderDTO capPaymentOrderDTO = new CapPaymentOrderDTO();
                capPaymentOrderDTO.setOrderCodeList(orderCodeList);
                capPaymentOrderDetailMapper.updatePayStatusOnCancelByOrderCode(capPaymentOrderDTO);
            }
        }
    }

    @Override
    public PagerResponseVO<CapPaymentOrderVO> queryFinPaymentOrderList(PagerRequestVO<CapPaymentOrderVO> requestVO) throws Exception {
        PagerResponseVO<CapPaymentOrderVO> pagerResponseVO = new PagerResponseVO<CapPaymentOrderVO>();
        // A missing request, filter object or page size returns an empty response rather than
        // failing.
        if(requestVO == null || requestVO.getObj() == null || requestVO.getItemsPerPage()== null) return pagerResponseVO;
        CapPaymentOrderVO queryVO = requestVO.getObj();
        CapPaymentOrderPO query = FinBeanUtils.transferObject(queryVO,CapPaymentOrderPO.class);
        // The page start is derived from currentPage and itemsPerPage by Pagination.getStartItem,
        // and the row limit is itemsPerPage.
        query.setLimitClauseStart(Pagination.getStartItem(requestVO.getCurrentPage(), requestVO.getItemsPerPage()));
        query.setLimitClauseCount(requestVO.getItemsPerPage());
        // Date bounds are widened to the start of the first day and the end of the last, so a
        // filter on one date covers that whole day.
        query.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryVO.getCreateTimeStart()));
        query.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryVO.getCreateTimeEnd()));
        query.setPayTimeStart(FinDateUtils.getStartTimeOfDay(queryVO.getPayTimeStart()));
        query.setPayTimeEnd(FinDateUtils.getEndTimeOfDay(queryVO.getPayTimeEnd()));
        query.setReceiverRootMerchantId(queryVO.getReceiverRootMerchantId());
        query.setPayerRootMerchantId(queryVO.getPayerRootMerchantId());

        // The paged query also forces the current company and non-deleted rows onto this filter,
        // whatever the request carried.
        PageResult<CapPaymentOrderPO> pageResult = queryFinPaymentOrderPageResult(query);
        // An empty page returns a response with no list and no total set, even though the count
        // step ran.
        if(CollectionUtils.isEmpty(pageResult.getListObj())) return pagerResponseVO;
        else{
            List<CapPaymentOrderVO> vos = new ArrayList<>();
            List<Long> merchantIds = new ArrayList<>();
            for (CapPaymentOrderPO po: pageResult.getListObj()) {
                // Each PO becomes a VO with dictionary labels looked up from its numeric codes,
                // and the three Long amounts are replaced by two-scale BigDecimal values.
                CapPaymentOrderVO vo = FinBeanUtils.transferObject(po,CapPaymentOrderVO.class);
                vo.setPayStatusText(DictionaryUtil.getDicValue("paymentOrderStatus",vo.getPayStatus()));
                vo.setTransferStatusText(DictionaryUtil.getDicValue("transferStatus",vo.getTransferStatus()));
                vo.setPayAmount(FinNumUtils.to2ScaleBigDecimal(po.getPayAmount()));
                vo.setFeeAmount(FinNumUtils.to2ScaleBigDecimal(po.getFeeAmount()));
                vo.setApplyPayAmount(FinNumUtils.to2ScaleBigDecimal(po.getApplyPayAmount()));
                vo.setPayChannelText(DictionaryUtil.getDicValue("payChannel",vo.getPayChannel()));
                vo.setOrderTypeText(DictionaryUtil.getDicValue("paymentOrderType",vo.getOrderType()));
                vos.add(vo);
                if(!merchantIds.contains(vo.getPayeeId())) merchantIds.add(vo.getPayeeId());
            }
            // When the filter names an id, the first row is taken as that order and its settlement
            // sheet codes are attached, skipping blank ones; other result rows get no codes.
            if(queryVO.getId()!=null){
                CapPaymentOrderDetailPO queryPaymentOrderDetail = new CapPaymentOrderDetailPO();
                queryPaymentOrderDetail.setPaymentOrderCode(vos.get(0).getOrderCode());
                List<CapPaymentOrderDetailPO> detailList =  capPaymentOrderDetailMapper.getRefOrderListByPaymentCode(queryPaymentOrderDetail);
                if(!CollectionUtil.isBlank(detailList)){
                    List<String> refCodeList = new ArrayList<>();
                    for (CapPaymentOrderDetailPO po:detailList){
                        if(StringUtils.isNotBlank(po.getReferOrderCode())){
                            refCodeList.add(po.getReferOrderCode());
                        }
                    }
                    vos.get(0).setRefCodeList(refCodeList);
                }
            }
            pagerResponseVO.setListObj(vos);
            pagerResponseVO.setTotal(pageResult.getTotal());
        }
        return pagerResponseVO;
    }

    @Override
    public void bankChangeFinPaymentStatusWithTx(List<CapPaymentOrderVO> finPaymentOrderList) throws Exception {
        // Entries are applied in list order; an id with no stored order stops the loop with
        // 060231, leaving the entries after it unprocessed.
        for (CapPaymentOrderVO vo : finPaymentOrderList) {
            CapPaymentOrderPO capPaymentOrder = capPaymentOrderMapper.selectByPrimaryKey(vo.getId());
            if (capPaymentOrder == null) {
                throw OdyExceptionFactory.businessException("060231", new Object[0]);
            }
            //银行回传的转账状态、流水号与付款状态
            capPaymentOrder.setTransferStatus(vo.getTransferStatus());
            capPaymentOrder.setPaySerial(vo.getPaySerial());
            capPaymentOrder.setRemark(vo.getErrorMsg());
            capPaymentOrder.setPayStatus(vo.getPayStatus());
            // payTime is stamped only when the bank reports status 4; for other statuses the
            // stored time is kept.
            if (Integer.valueOf(4).equals(vo.getPayStatus())) {
                capPaymentOrder.setPayTime(new Date());
            }
            // Uses the single-PO overload; the bank's status, serial and error text overwrite the
            // stored values, and the same status is then copied to that order's detail rows.
            updateFinPaymentOrderWithTx(capPaymentOrder);
            //付款单明细状态一起更新
            List<String> orderCodeList = new ArrayList<>();
            orderCodeList.add(capPaymentOrder.getOrderCode());
            CapPaymentOrderDTO capPaymentOrderDTO = new CapPaymentOrderDTO();
            capPaymentOrderDTO.setOrderCodeList(orderCodeList);
            capPaymentOrderDTO.setPayStatus(capPaymentOrder.getPayStatus());
            capPaymentOrderDetailMapper.updatePayStatusByOrderCode(capPaymentOrderDTO);
        }
    }

    @Override
    public void paymentOnlineByGfbWithTx(CapPaymentOrderVO orderVO)throws Exception {
        //1.先通过ID把付款单信息查询出来
        CapPaymentOrderPO capPaymentOrder = capPaymentOrderMapper.selectByPrimaryKey(orderVO.getId());
        if (capPaymentOrder == null) {
            throw OdyExceptionFactory.businessException("060231", new Object[0]);
        }
        // Online payment is allowed only from pay status 2, set by approval in
        // updateFinPaymentOrderWithTx; any other status, including already paid, gives 060232.
        if (!capPaymentOrder.getPayStatus().equals(2)) {
            throw OdyExceptionFactory.businessException("060232", new Object[0]);
        }
        capPaymentOrder.setPayChannel(3); //线上支付
        capPaymentOrder.setPayTime(new Date());
        capPaymentOrder.setPayStatus(4);
        updateFinPaymentOrderWithTx(capPaymentOrder);

        //付款单支付,需要付款单详情状态一起更新
        CapPaymentOrderDTO capPaymentOrderDTO=new CapPaymentOrderDTO();
        // Unlike the other flows, the detail update here receives a single orderCode instead of an
        // orderCodeList, with status 4 copied from the order.
        capPaymentOrderDTO.setOrderCode(capPaymentOrder.getOrderCode());
        capPaymentOrderDTO.setPayStatus(capPaymentOrder.getPayStatus());
        capPaymentOrderDetailMapper.updatePayStatusByOrderCode(capPaymentOrderDTO);
    }

}
