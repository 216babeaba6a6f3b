/*
 * Manages partner merchant receive orders: paged listing with display texts, confirming payment
 * offline or by prepaid account, cancelling waiting orders, updating advice pay times and
 * inserting new orders. Offline confirmation first writes a payment order and one detail row per
 * selected receive order through createPaymentOrder, then stamps each receive order with the new
 * code, the request's pay status, the current time and a paid amount. Both confirm paths branch on
 * how many orders the id list matches: with several, each is marked paid for its own waiting
 * amount; with one, the request's pay amount is used. Payment order codes come from one static
 * counter shared by every call in the JVM.
 */
package com.calvatro.finance.business.manage.stm.partner;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.cap.payment.CapPaymentOrderManage;
import com.calvatro.finance.business.mapper.cap.payment.CapPaymentOrderDetailPOMapper;
import com.calvatro.finance.business.mapper.stm.partner.StmRequisitionInfoPOMapper;
import com.calvatro.finance.model.constant.ar.PartnerSettleConst;
import com.calvatro.finance.model.dto.cap.payment.CapPaymentOrderDTO;
import com.calvatro.finance.model.dto.stm.partner.PartnerMerchantOrderInfoDTO;
import com.calvatro.finance.model.po.cap.payment.CapPaymentOrderDetailPO;
import com.calvatro.finance.model.po.cap.payment.CapPaymentOrderPO;
import com.calvatro.finance.model.po.stm.partner.StmRequisitionInfoPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.stm.partner.StmRequisitionInfoVO;
import com.calvatro.page.PageResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("partnerMerchantSettleManage")
public class PartnerMerchantSettleManageImpl implements PartnerMerchantSettleManage {

    /**
     * 付款单接口
     */
    @Resource(name = "finPaymentOrderManage")
    private CapPaymentOrderManage capPaymentOrderManage;

    /**
     * Serves every read and status update on receive orders here; queryMerchantReceiveOrder and
     * createPaymentOrder reach it too.
     */
    @Resource
    @Autowired
    private StmRequisitionInfoPOMapper stmRequisitionInfoMapper;

    /**
     * 付款单明细接口
     */
    @Autowired
    private CapPaymentOrderDetailPOMapper capPaymentOrderDetailMapper;

    /**
     * Last order code handed out in this process.
     */
    private static final AtomicLong LAST_ORDER_CODE = new AtomicLong();

    /**
     * Returns one page of receive orders, with dictionary texts added and the total count taken
     * from the paged query.
     */
    @Override
    public PageResult<StmRequisitionInfoVO> queryPartnerMerchantOrderList(PagerRequestVO<StmRequisitionInfoVO> requestVO) throws Exception {
        // The request's filter object is changed in place: each date bound is widened to the start
        // or end of its day, so the whole last day is included.
        StmRequisitionInfoVO merchantRecevieOrderVO = requestVO.getObj();
        // 开始单据日期和结束日期一天内
        merchantRecevieOrderVO.setTradeTimeStart(FinDateUtils.getStartTimeOfDay(merchantRecevieOrderVO.getTradeTimeStart()));
        merchantRecevieOrderVO.setTradeTimeEnd(FinDateUtils.getEndTimeOfDay(merchantRecevieOrderVO.getTradeTimeEnd()));
        merchantRecevieOrderVO.setAdvicePayTimeStart(FinDateUtils.getStartTimeOfDay(merchantRecevieOrderVO.getAdvicePayTimeStart()));
        merchantRecevieOrderVO.setAdvicePayTimeEnd(FinDateUtils.getEndTimeOfDay(merchantRecevieOrderVO.getAdvicePayTimeEnd()));
        merchantRecevieOrderVO.setActualPayTimeStart(FinDateUtils.getStartTimeOfDay(merchantRecevieOrderVO.getActualPayTimeStart()));
        merchantRecevieOrderVO.setActualPayTimeEnd(FinDateUtils.getEndTimeOfDay(merchantRecevieOrderVO.getActualPayTimeEnd()));
        // PageHelper pages only the next query on this thread, so startPage must stay directly
        // before the mapper call; the cast to Page depends on that query having been paged.
        PageHelper.startPage(requestVO.getCurrentPage(), requestVO.getItemsPerPage());
        Page<StmRequisitionInfoPO> pageResultList = (Page<StmRequisitionInfoPO>) this.stmRequisitionInfoMapper.queryMerchantReceiveOrderList(merchantRecevieOrderVO);
        List<StmRequisitionInfoVO> resultListList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(pageResultList.getResult())) {
            for (StmRequisitionInfoPO merchantRecevieOrder : pageResultList.getResult()) {
                StmRequisitionInfoVO resultVO = FinBeanUtils.transferObject(merchantRecevieOrder, StmRequisitionInfoVO.class);
                // Each coded field keeps its value and gains a display text looked up in the named
                // dictionary.
                resultVO.setOrderTypeText(DictionaryUtil.getDicValue("merchantReceiveOrderType", resultVO.getOrderType()));
                resultVO.setPayStatusText(DictionaryUtil.getDicValue("merchantReceiveOrderPayStatus", resultVO.getPayStatus()));
                resultVO.setPayTypeText(DictionaryUtil.getDicValue("merchantReceivePayType", resultVO.getPayType()));
                resultVO.setSaleTypeText(DictionaryUtil.getDicValue("merchantReceiveOrderSaleType", resultVO.getSaleType()));
                resultListList.add(resultVO);
            }
        }
        PageResult<StmRequisitionInfoVO> resultList = new PageResult<>();
        resultList.setListObj(resultListList);
        // The long total is narrowed to int for PageResult.
        resultList.setTotal((int) pageResultList.getTotal());
        return resultList;
    }

    /**
     * Writes a payment order for the selected receive orders, then marks each one as paid offline
     * and links it to the new payment order code.
     */
    @Override
    public void confirmPartnerMerchantOrderByOffLineWithTx(CapPaymentOrderDTO finPaymentOrder) throws Exception {
        // The payment order is written before any status update. createPaymentOrder reads the same
        // id list and calls get(0), so an id list matching no rows throws there before anything is
        // inserted.
        String orderCode = createPaymentOrder(finPaymentOrder, 1001);
        StmRequisitionInfoVO queryVO = new StmRequisitionInfoVO();
        queryVO.setIdList(finPaymentOrder.getIdList());
        List<StmRequisitionInfoPO> resultList = queryMerchantReceiveOrder(queryVO);
        // With several orders each is settled for its own waiting amount; with exactly one, the
        // amount and coupon come from the request instead.
        if (resultList.size() > 1) {
            for (StmRequisitionInfoPO result : resultList) {
                StmRequisitionInfoVO recevieOrderVO = new StmRequisitionInfoVO();
                recevieOrderVO.setId(result.getId());
                recevieOrderVO.setPayStatus(finPaymentOrder.getPayStatus());
                String paymentOrderCode = result.getPaymentOrderCode();
                // Codes pile up comma-separated: an order already holding "A" becomes "A,B" when
                // code "B" is added, so earlier payment orders stay linked.
                if (paymentOrderCode == null) {
                    paymentOrderCode = orderCode;
                } else {
                    paymentOrderCode = paymentOrderCode + "," + orderCode;
                }
                recevieOrderVO.setPaymentOrderCode(paymentOrderCode);
                recevieOrderVO.setActualPayTime(new Date());
                recevieOrderVO.setPayType(PartnerSettleConst.PAY_REASON.PAY_OFFLINE);
                recevieOrderVO.setPaidAmount(result.getWaitPayAmount());//已付金额为待付金额
                this.stmRequisitionInfoMapper.updateReceiveOrderStatus(recevieOrderVO);
            }
        } else {
            StmRequisitionInfoPO result = resultList.get(0);
            StmRequisitionInfoVO recevieOrderVO = new StmRequisitionInfoVO();
            recevieOrderVO.setId(result.getId());
            recevieOrderVO.setPayStatus(finPaymentOrder.getPayStatus());
            String paymentOrderCode = result.getPaymentOrderCode();
            if (paymentOrderCode == null) {
                paymentOrderCode = orderCode;
            } else {
                paymentOrderCode = paymentOrderCode + "," + orderCode;
            }
            recevieOrderVO.setPaymentOrderCode(paymentOrderCode);
            recevieOrderVO.setActualPayTime(new Date());
            recevieOrderVO.setPayType(PartnerSettleConst.PAY_REASON.PAY_OFFLINE);
            // Coupon amount is copied only when a single order is confirmed.
            recevieOrderVO.setCouponAmount(finPaymentOrder.getCouponAmount());
            recevieOrderVO.setPaidAmount(FinNumUtils.to4ScaleBigDecimal(finPaymentOrder.getPayAmount()));//已付金额为实际支付金额
            this.stmRequisitionInfoMapper.updateReceiveOrderStatus(recevieOrderVO);
        }
    }

    /**
     * Marks the selected receive orders as paid by prepaid account deduction; unlike the offline
     * path it writes no payment order and leaves paymentOrderCode unchanged.
     */
    @Override
    public void confirmReceiveOrderByPreAccountWithTx(CapPaymentOrderDTO capPaymentOrderDTO) throws Exception {
        StmRequisitionInfoVO queryVO = new StmRequisitionInfoVO();
        queryVO.setIdList(capPaymentOrderDTO.getIdList());
        List<StmRequisitionInfoPO> resultList = queryMerchantReceiveOrder(queryVO);
        if (resultList.size() > 1) {
            for (StmRequisitionInfoPO result : resultList) {
                StmRequisitionInfoVO recevieOrderVO = new StmRequisitionInfoVO();
                recevieOrderVO.setId(result.getId());
                recevieOrderVO.setPayStatus(capPaymentOrderDTO.getPayStatus());
                recevieOrderVO.setActualPayTime(new Date());
                recevieOrderVO.setPayType(PartnerSettleConst.PAY_REASON.YFKDK);
                recevieOrderVO.setPaidAmount(result.getWaitPayAmount());
                this.stmRequisitionInfoMapper.updateReceiveOrderStatus(recevieOrderVO);
            }
        } else {
            // An id list matching no rows makes get(0) throw IndexOutOfBoundsException before any
            // update.
            StmRequisitionInfoPO result = resultList.get(0);
            StmRequisitionInfoVO recevieOrderVO = new StmRequisitionInfoVO();
            recevieOrderVO.setId(result.getId());
            recevieOrderVO.setPayStatus(capPaymentOrderDTO.getPayStatus());
            recevieOrderVO.setActualPayTime(new Date());
            recevieOrderVO.setPayType(PartnerSettleConst.PAY_REASON.YFKDK);
            // The single-order amount is rounded to scale 2 here, while the offline path uses
            // scale 4.
            recevieOrderVO.setPaidAmount(FinNumUtils.to2ScaleBigDecimal(capPaymentOrderDTO.getPayAmount()));
            this.stmRequisitionInfoMapper.updateReceiveOrderStatus(recevieOrderVO);
        }
    }

    /**
     * Inserts a payment order header plus one detail row per receive order matched by the id list,
     * and returns the generated code so callers can link the receive orders to it.
     */
    private String createPaymentOrder(CapPaymentOrderDTO finPaymentOrder, Integer orderType) throws Exception  {
        StmRequisitionInfoVO queryVO = new StmRequisitionInfoVO();
        queryVO.setIdList(finPaymentOrder.getIdList());
        List<StmRequisitionInfoPO> merchantReceiveOrderList = queryMerchantReceiveOrder(queryVO);
        // Only the first receive order supplies payee and payer data; the others appear only in
        // the detail rows.
        StmRequisitionInfoPO merchantOrder = merchantReceiveOrderList.get(0);
        CapPaymentOrderPO paymentOrder = new CapPaymentOrderPO();
        paymentOrder.setPayerRootMerchantId(finPaymentOrder.getPayerRootMerchantId());
        // The order code is the current epoch time in milliseconds, written as a decimal string,
        // raised past the previous code when needed so that each code in this process is unique.
        String orderCode = String.valueOf(LAST_ORDER_CODE.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())));
        // With a previous code of 1700 and a clock reading of 1700 the code is 1701; with a clock
        // reading of 1900 it is 1900.
        paymentOrder.setOrderCode(orderCode);
        paymentOrder.setPayeeCode(merchantOrder.getOutMerchantCode());
        paymentOrder.setPayeeId(merchantOrder.getOutMerchantId());
        paymentOrder.setPayeeName(merchantOrder.getOutMerchantName());
        paymentOrder.setReceiverRootMerchantId(merchantOrder.getOutRootMerchantId());
        paymentOrder.setReceiverRootMerchantCode(merchantOrder.getOutMerchantCode());
        paymentOrder.setReceiverRootMerchantName(merchantOrder.getOutMerchantName());
        paymentOrder.setPayerCode(merchantOrder.getInMerchantCode());
        paymentOrder.setPayerId(merchantOrder.getInMerchantId());
        paymentOrder.setPayerName(merchantOrder.getInMerchantName());
        paymentOrder.setPayerType(merchantOrder.getInMerchantType());
        // This replaces the payer root merchant id set from the request above, so the first
        // order's in-side root id is what gets stored.
        paymentOrder.setPayerRootMerchantId(merchantOrder.getInRootMerchantId());
        paymentOrder.setPayerRootMerchantCode(merchantOrder.getInMerchantCode());
        paymentOrder.setPayerRootMerchantName(merchantOrder.getInMerchantName());
        // These two setters run last, so payer code and name come from the request, not from the
        // receive order.
        paymentOrder.setPayerCode(finPaymentOrder.getPayerCode());
        paymentOrder.setPayerName(finPaymentOrder.getPayerName());
        paymentOrder.setOrderType(orderType);
        paymentOrder.setPayTime(new Date());
        paymentOrder.setPayAmount(finPaymentOrder.getPayAmount());
        paymentOrder.setPayChannel(finPaymentOrder.getPayChannel());//支付渠道
        paymentOrder.setPayerAccountNo(finPaymentOrder.getPayerAccountNo());//付款人帐号
        paymentOrder.setRemark(finPaymentOrder.getRemark());//付款备注
        paymentOrder.setCouponAmount(finPaymentOrder.getCouponAmount());//优惠券面额
        // The header is inserted before the details, and every detail row carries the same
        // orderCode.
        capPaymentOrderManage.insertFinPaymentOrderWithTx(paymentOrder);

        // 付款单明细
        List<CapPaymentOrderDetailPO> capPaymentOrderDetailList = new ArrayList<>();
        for (StmRequisitionInfoPO merchantReceiveOrder : merchantReceiveOrderList) {
            CapPaymentOrderDetailPO capPaymentOrderDetail = new CapPaymentOrderDetailPO();
            capPaymentOrderDetail.setPaymentOrderCode(orderCode);
            capPaymentOrderDetail.setReferOrderType(finPaymentOrder.getReferOrderType());
            // The refer code is the receive order's numeric id written as a string.
            capPaymentOrderDetail.setReferOrderCode(merchantReceiveOrder.getId().toString());
            capPaymentOrderDetail.setPayAmount(merchantReceiveOrder.getTradeTaxAmount());//应结金额
            capPaymentOrderDetailList.add(capPaymentOrderDetail);
        }
        // The batch holds one row per matched receive order, so its size equals the number of
        // orders in the id list's result.
        capPaymentOrderDetailMapper.batchInsert(capPaymentOrderDetailList);
        return orderCode;
    }


    /**
     * Cancels one receive order by id, and only while it is waiting for payment; a missing order
     * and any other status each raise their own business exception.
     */
    @Override
    public void cancelReceiveOrderWithTx(CapPaymentOrderDTO finPaymentOrder) throws Exception {
        StmRequisitionInfoVO queryVO = new StmRequisitionInfoVO();
        queryVO.setId(finPaymentOrder.getId());
        List<StmRequisitionInfoPO> resultList = this.stmRequisitionInfoMapper.queryMerchantReceiveOrderList(queryVO);
        if(CollectionUtils.isEmpty(resultList)){
            throw OdyExceptionFactory.businessException("060467");
        }
        // Only the WAIT status leads to the update; paid or already cancelled orders fall to the
        // exception below.
        if (PartnerSettleConst.RECEIVE_ORDER_PAY_STATUS.WAIT.equals(resultList.get(0).getPayStatus())) {
            StmRequisitionInfoVO recevieOrderVO = new StmRequisitionInfoVO();
            recevieOrderVO.setId(finPaymentOrder.getId());
            recevieOrderVO.setPayStatus(PartnerSettleConst.RECEIVE_ORDER_PAY_STATUS.CANCEL);
            recevieOrderVO.setCancelPayTime(new Date());
            this.stmRequisitionInfoMapper.updateReceiveOrderStatus(recevieOrderVO);
        } else {
            throw OdyExceptionFactory.businessException("060468");
        }
    }

    /**
     * Recomputes advice pay times for a merchant's receive orders from an account period, with the
     * mapper doing the update.
     */
    @Override
    public void updateMerchantReceiveOrderAdvicePayTimeWithTx(String merchantCode, Integer accountPeriod) throws Exception {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("merchantCode",merchantCode);
        // A null account period throws before the mapper runs, so nothing is updated; merchantCode
        // is passed on unchecked.
        if (accountPeriod != null) {
            parameterMap.put("accountPeriod", accountPeriod);
            stmRequisitionInfoMapper.updateMerchantReceiveOrderAdvicePayTime(parameterMap);
        } else {
            throw OdyExceptionFactory.businessException("060469");
        }
    }

    /**
     * Passes the DTO straight to the mapper, with no checks or defaults added here.
     */
    @Override
    public void insertMerchantReceiveOrderWithTx(PartnerMerchantOrderInfoDTO partnerMerchantOrderInfoDTO) {
        stmRequisitionInfoMapper.insertMerchantReceiveOrder(partnerMerchantOrderInfoDTO);
    }

    /**
     * Shared by both confirm methods and createPaymentOrder, so the id list filters the same way
     * on each path.
     */
    @Override
    public List<StmRequisitionInfoPO> queryMerchantReceiveOrder(StmRequisitionInfoVO queryVO){
        return stmRequisitionInfoMapper.queryMerchantReceiveOrderList(queryVO);
    }

}
