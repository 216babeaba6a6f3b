/*
 * Copies one merchant's OMS sales orders, cancelled orders and return orders for a date range into
 * merchant receivable notes, then into matching receivable bills. pull builds a single query and
 * runs three loaders in a fixed order: paid orders, cancellations, then returns. Each loader reads
 * a page of source rows and passes the last row's id as maxId to fetch the next page. For each
 * page it batch-loads related share amounts, coupons, refund details or payment data keyed by
 * order code, and builds notes. saveMerchantReceivableNotes stamps ids, merchant fields, pay
 * method and order type on the notes and inserts them. Bills are then derived from those same note
 * objects, so they must be built after the notes are saved.
 */
package com.calvatro.finance.process.task.merchant.instruction;

import cn.hutool.core.collection.ListUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.mapper.cap.refund.CapRefundDetailMapper;
import com.calvatro.finance.business.mapper.merchant.FinOmsSoCouponItemMapper;
import com.calvatro.finance.business.mapper.merchant.FinOmsSoOrderpayFllowPOMapper;
import com.calvatro.finance.business.mapper.merchant.FinOmsSoShareAmountMapper;
import com.calvatro.finance.business.mapper.merchant.MerchantReceivableBillMapper;
import com.calvatro.finance.business.mapper.merchant.MerchantReceivableNotesMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.enums.retail.RetailOrderTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.cap.refund.CapRefundDetailPO;
import com.calvatro.finance.model.po.merchant.FinOmsSoCouponItemPO;
import com.calvatro.finance.model.po.merchant.FinOmsSoInfoPO;
import com.calvatro.finance.model.po.merchant.FinOmsSoOrderpayFllowPO;
import com.calvatro.finance.model.po.merchant.FinOmsSoShareAmountPO;
import com.calvatro.finance.model.po.merchant.MerchantReceivableBillPO;
import com.calvatro.finance.model.po.merchant.MerchantReceivableNotesPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.po.retail.FinOmsSoReturnPO;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.finance.model.vo.retail.FinOmsSoQueryVO;
import com.calvatro.finance.process.task.merchant.MerchantBaseDataTaskParamDTO;
import com.calvatro.finance.process.task.merchant.MerchantInfoDTO;
import com.calvatro.finance.report.util.ReportUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * Spring bean whose mappers are injected by field; it keeps no per-run state beyond the fixed
 * channel list, so pages and maps live only in local variables.
 */
@Component
public class PullOmsMerchantOriginBillInstruction {

    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private FinSoMapper finSoMapper;
    @Resource
    private MerchantReceivableNotesMapper merchantReceivableNotesMapper;
    @Resource
    private FinOmsSoShareAmountMapper finOmsSoShareAmountMapper;
    @Resource
    private FinOmsSoCouponItemMapper finOmsSoCouponItemPOMapper;
    @Resource
    private MerchantReceivableBillMapper merchantReceivableBillMapper;
    @Resource
    private CapRefundDetailMapper capRefundDetailMapper;
    @Resource
    private FinOmsSoMapper finOmsSoMapper;
    /**
     * 订单支付流水
     */
    @Resource
    private FinOmsSoOrderpayFllowPOMapper finOmsSoOrderpayFllowPOMapper;

    /**
     * Payment channel codes that getOrderPayMethod maps to pay method 2; every other code,
     * including a null channel, maps to 1.
     */
    List<Integer> wchatPayChannel = Arrays.asList(8,9,10,19,21);
    /**
     * Entry point for one merchant and date range; the three loaders share one query object and
     * write to the same note and bill tables.
     */
    public void pull(MerchantBaseDataTaskParamDTO dto) {
        logger.info("PullOmsMerchantOriginBillInstruction pull begin");
        //拉取 订单销售信息
        FinOmsSoQueryVO query = getQueryParam(dto);
        saveOmsOrderBillWithtx(query,dto.getMerchantInfoDTO());
        saveOmsCancelBillWithtx(query,dto.getMerchantInfoDTO());
        saveOmsReturnBillWithtx(query,dto.getMerchantInfoDTO());
        logger.info("PullOmsMerchantOriginBillInstruction pull end");
    }

    /**
     * Loads return orders page by page and writes one note and one bill per return, with refund
     * vouchers and the original order's business type attached.
     */
    private void saveOmsReturnBillWithtx(FinOmsSoQueryVO query, MerchantInfoDTO merchantInfoDTO) {
        logger.info("saveOmsReturnBillWithtx param:{}",JSONObject.toJSONString(query));
        List<FinOmsSoReturnPO> returnSoList;
        // maxId starts at 0 for the first page. The loop repeats while a page comes back exactly
        // pageSize long. If the last page is exactly full, one more query runs, returns nothing
        // and ends the method early.
        Long maxId =0L;
        int listSize =0;
        do {
            logger.info("saveOmsReturnBillWithtx maxId:{}, listSize:{}",maxId,listSize);
            returnSoList =   merchantReceivableNotesMapper.listMerchantReturnOmsSo(query,maxId);
            if (CollectionUtils.isEmpty(returnSoList)) {
                return;
            }
            // The next page is requested after this id, so the cursor advances to the id of the
            // last row in the list.
            maxId = returnSoList.get(returnSoList.size()-1).getId();
            listSize = returnSoList.size();
            //退货单号，用于查询线下退款流水号
            List<String> returnCodeList = returnSoList.stream().map(FinOmsSoReturnPO::getReturnCode).collect(Collectors.toList());
            //订单号
            List<String> orderCode = returnSoList.stream().map(FinOmsSoReturnPO::getOrderCode).collect(Collectors.toList());
            // Original sales orders of the returns, used only to copy their order type into the
            // return notes' orderBusinessType.
            List<FinOmsSoPO> list = finOmsSoMapper.listFinOmsSoByOrderCodes(orderCode);
            // When order codes repeat, the first row wins; the same merge rule is used for every
            // lookup map in this class.
            Map<String, FinOmsSoPO> soMap = list.stream().collect(Collectors.toMap(FinOmsSoPO::getOrderCode, Function.identity(), (o1, o2) -> o1));

            // Refund details are keyed by after-sale code, which buildMerchantReceivableNotesPO
            // matches against each return code to find the offline refund serial.
            List<CapRefundDetailPO> capRefundDetailPOS = capRefundDetailMapper.listCapRefundDetail(returnCodeList);
            Map<String, CapRefundDetailPO> offlinePaySerial = capRefundDetailPOS.stream().collect(Collectors.toMap(CapRefundDetailPO::getAftersaleCode, Function.identity(), (o1, o2) -> o1));
            // Note ids, merchant number and order type are still unset here;
            // saveMerchantReceivableNotes fills them before inserting.
            List<MerchantReceivableNotesPO> noteList = returnSoList.stream().map(p ->buildMerchantReceivableNotesPO(p,offlinePaySerial))
                    .collect(Collectors.toList());
            //保存订单账单明细
            saveMerchantReceivableNotes(noteList,merchantInfoDTO, RetailOrderTypeEnum.RETURN_ORDER,soMap);

            // Bills must be built after the notes are saved, because refNotesId comes from the
            // note id assigned there and the bill's sign depends on the order type set there.
            List<MerchantReceivableBillPO> billList = noteList.stream().map(this::buildMerchantReceivableBillPO).collect(Collectors.toList());
            // Bills are inserted in chunks of at most 1000 rows, so a full page of 4000 produces
            // four batch inserts.
            List<List<MerchantReceivableBillPO>> billListTemp = ListUtil.split(billList, 1000);
            for (List<MerchantReceivableBillPO> insertList : billListTemp) {
                merchantReceivableBillMapper.batchAdd(new BatchInsertParam(insertList));
            }
        } while (query.getPageSize() == listSize);
    }

    /**
     * Loads cancelled orders page by page, using the same maxId cursor and stop rule as the other
     * loaders. It builds notes through buildMerchantNote and saves them as REFUND_ORDER, so their
     * bill amounts come out negative.
     */
    private void saveOmsCancelBillWithtx(FinOmsSoQueryVO query, MerchantInfoDTO merchantInfoDTO) {
        logger.info("saveOmsCancelBillWithtx param:{}",JSONObject.toJSONString(query));
        List<FinOmsSoPO> omsList;
        Long maxId =0L;
        int listSize =0;
        do {
            logger.info("saveOmsCancelBillWithtx maxId:{}, listSize:{}",maxId,listSize);
            omsList =   merchantReceivableNotesMapper.listMerchantCancelOmsSo(query,maxId);
            if (CollectionUtils.isEmpty(omsList)) {
                return;
            }
            listSize = omsList.size();
            maxId =  omsList.get(listSize-1).getId();
            List<String> orderList = omsList.stream().map(FinOmsSoPO::getOrderCode).collect(Collectors.toList());
            //订单分摊金额
            List<FinOmsSoShareAmountPO> finSoShareAmounts;
            finSoShareAmounts = finOmsSoShareAmountMapper.listSoShareAmountByOrderCodes(orderList);
            //营销活动信息
            List<FinOmsSoCouponItemPO> finOmsSoCouponItemPOS = finOmsSoCouponItemPOMapper.listFinOmsSoCouponByOrderCode(orderList);
            List<CapRefundDetailPO> capRefundDetailPOS;
            capRefundDetailPOS = capRefundDetailMapper.listRefundByOrderList(orderList);
            // This loop keeps the first refund serial for each order code. Unlike
            // Collectors.toMap, it also accepts a null serial as a value.
            Map<String, String> fundMap = new HashMap<>();
            for (CapRefundDetailPO refundDetail : capRefundDetailPOS) {
                if (!fundMap.containsKey(refundDetail.getOrderCode())) {
                    fundMap.put(refundDetail.getOrderCode(), refundDetail.getOfflinePaySerial());
                }
            }
            Map<String,FinOmsSoShareAmountPO> shareAmountMap = finSoShareAmounts.stream().collect(Collectors.toMap(FinOmsSoShareAmountPO::getOrderCode, Function.identity(), (o1, o2) -> o1));

            Map<String,FinOmsSoCouponItemPO> couponMap = finOmsSoCouponItemPOS.stream().collect(Collectors.toMap(FinOmsSoCouponItemPO::getOrderCode, Function.identity(), (o1, o2) -> o1));
            // Empty order-info and payment maps are passed, so cancel notes get no payment number
            // and zero medical amounts. The refund voucher is set afterwards from fundMap and
            // stays null when the order has no refund row.
            List<MerchantReceivableNotesPO> noteList = omsList.stream().map(p -> buildMerchantNote(p, shareAmountMap,new HashMap<>(),new HashMap<>(), couponMap)).peek(p -> p.setRefundVoucher(fundMap.get(p.getOrderCode()))).collect(Collectors.toList());
            // The empty soMap is fine here, because saveMerchantReceivableNotes reads soMap only
            // for RETURN_ORDER.
            saveMerchantReceivableNotes(noteList,merchantInfoDTO,RetailOrderTypeEnum.REFUND_ORDER,new HashMap<>());
            List<MerchantReceivableBillPO> billList = noteList.stream().map(this::buildMerchantReceivableBillPO).collect(Collectors.toList());

            List<List<MerchantReceivableBillPO>> billListTemp = ListUtil.split(billList, 1000);
            for (List<MerchantReceivableBillPO> insertList : billListTemp) {
                merchantReceivableBillMapper.batchAdd(new BatchInsertParam(insertList));
            }
        } while (query.getPageSize() == listSize);
    }

    /**
     * Loads paid sales orders page by page and builds notes from share amounts, order info,
     * payment numbers and coupon items. It saves them as ORDER, the only type whose bill amounts
     * keep a positive sign.
     */
    private void saveOmsOrderBillWithtx(FinOmsSoQueryVO query,MerchantInfoDTO merchantInfoDTO) {
        logger.info("saveOmsOrderBillWithtx param:{}",JSONObject.toJSONString(query));
        List<FinOmsSoPO> finOmsSoList ;
        Long maxId = 0L;
        int listSize = 0;
        //所有账单订单中的数据
        do {
            logger.info("saveOmsOrderBillWithtx maxId:{}, listSize:{}",maxId,listSize);
            finOmsSoList  =   merchantReceivableNotesMapper.listMerchantPayOmsSo(query,maxId);
            if (CollectionUtils.isEmpty(finOmsSoList)) {
                return;
            }
            listSize = finOmsSoList.size();
            maxId = finOmsSoList.get(listSize-1).getId();
            List<String> orderList = finOmsSoList.stream().map(FinOmsSoPO::getOrderCode).collect(Collectors.toList());
            //订单分摊金额
            List<FinOmsSoShareAmountPO> finSoShareAmounts = finOmsSoShareAmountMapper.listSoShareAmountByOrderCodes(orderList);
            //订单信息
            List<FinOmsSoInfoPO> finOmsSoInfoList = finSoMapper.listFinSoInfo(orderList);
            // Payment numbers per order, copied into the note's paymentNo when one is found.
            List<SoBaseVO> paymentNoList = finSoMapper.listPaymentNoByOrderCode(orderList);
            //营销活动信息
            List<FinOmsSoCouponItemPO> finOmsSoCouponItemList = finOmsSoCouponItemPOMapper.listFinOmsSoCouponByOrderCode(orderList);
            Map<String,SoBaseVO> payMap = paymentNoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (o1, o2) -> o1));
            Map<String,FinOmsSoShareAmountPO> shareAmountMap = finSoShareAmounts.stream().collect(Collectors.toMap(FinOmsSoShareAmountPO::getOrderCode, Function.identity(), (o1, o2) -> o1));
            Map<String,FinOmsSoCouponItemPO> couponMap = finOmsSoCouponItemList.stream().collect(Collectors.toMap(FinOmsSoCouponItemPO::getOrderCode, Function.identity(), (o1, o2) -> o1));
            Map<String,FinOmsSoInfoPO> soInfoMap = finOmsSoInfoList.stream().collect(Collectors.toMap(FinOmsSoInfoPO::getOrderCode, Function.identity(), (o1, o2) -> o1));
            // Each lookup may miss an order code; buildMerchantNote then falls back to zero
            // amounts or leaves the field unset.
            List<MerchantReceivableNotesPO> noteList = finOmsSoList.stream().map(p -> buildMerchantNote(p, shareAmountMap, soInfoMap, payMap, couponMap)).collect(Collectors.toList());
            //保存订单账单明细
            saveMerchantReceivableNotes(noteList, merchantInfoDTO, RetailOrderTypeEnum.ORDER, new HashMap<>());
            List<MerchantReceivableBillPO> billList = noteList.stream().map(this::buildMerchantReceivableBillPO).collect(Collectors.toList());
            List<List<MerchantReceivableBillPO>> billListTemp = ListUtil.split(billList, 1000);
            for (List<MerchantReceivableBillPO> insertList : billListTemp) {
                merchantReceivableBillMapper.batchAdd(new BatchInsertParam(insertList));
            }
        } while (query.getPageSize() == listSize);
    }

    /**
     * Completes and inserts a page of notes. It fetches pay-flow rows for the page's order codes
     * and assigns ids by position. It sets merchant number, channel name, pay method and order
     * type on every note, then inserts in chunks of 1000.
     */
    private void saveMerchantReceivableNotes(List<MerchantReceivableNotesPO> noteList, MerchantInfoDTO merchantInfoDTO,RetailOrderTypeEnum type,Map<String, FinOmsSoPO> soMap) {
        List<String> orderCodeList = noteList.stream().map(MerchantReceivableNotesPO::getOrderCode).collect(Collectors.toList());
        List<FinOmsSoOrderpayFllowPO> finOmsSoOrderpayFllowList = finOmsSoOrderpayFllowPOMapper.listFinOmsSoOrderPayFllowByCode(orderCodeList);
        // Only the first pay-flow row's channel is kept for each order code.
        Map<String,Integer> payMap = finOmsSoOrderpayFllowList.stream().collect(Collectors.toMap(FinOmsSoOrderpayFllowPO::getOrderCode, FinOmsSoOrderpayFllowPO::getPaymentChannel, (o1, o2) -> o1));
        // One block of ids, sized to the page, is assigned to the notes by list position, so the
        // returned array must hold at least noteList.size() entries.
        Long[] ids = ReportUtils.getIds(1,noteList.size());
        for (int i = 0; i < noteList.size(); i++) {
            Long id = ids[i];
            MerchantReceivableNotesPO merchantReceivableNotesPO = noteList.get(i);
            merchantReceivableNotesPO.setMerchantNo(merchantInfoDTO.getMerchantCode());
            merchantReceivableNotesPO.setChannelName(merchantInfoDTO.getChannelName());
            merchantReceivableNotesPO.setId(id);
            String orderCode = merchantReceivableNotesPO.getOrderCode();
            // Only return notes take orderBusinessType from the original order here; sales and
            // cancel notes already got it from buildMerchantNote.
            if (RetailOrderTypeEnum.RETURN_ORDER.getKey().equals(type.getKey())) {
                FinOmsSoPO finOmsSoPO = soMap.get(orderCode);
                if(finOmsSoPO!=null) {
                    merchantReceivableNotesPO.setOrderBusinessType(finOmsSoPO.getOrderType());
                }
            }
            // An order with no pay-flow row yields a null channel, which getOrderPayMethod turns
            // into method 1.
            Integer payChannel = payMap.get(orderCode);
            merchantReceivableNotesPO.setPayMethod(getOrderPayMethod(payChannel));
            merchantReceivableNotesPO.setOrderType(type.getKey());
        }
        // Insertion happens only after every field has been set in the loop above, because the
        // bills built later read these same objects.
        List<List<MerchantReceivableNotesPO>> temp = ListUtil.split(noteList, 1000);
        for (List<MerchantReceivableNotesPO> insertList : temp) {
            merchantReceivableNotesMapper.batchAdd(new BatchInsertParam(insertList));
        }
    }

    /**
     * Maps a channel code to a pay method: for example 9 gives 2, while 3 or null gives 1, since
     * List.contains(null) is false for a list holding no nulls.
     */
    public Integer getOrderPayMethod(Integer payChannel) {
        return wchatPayChannel.contains(payChannel) ? 2:1;
    }

    /**
     * Builds a note from one return row. Amounts that returns do not carry are set to zero rather
     * than left null, because buildMerchantReceivableBillPO multiplies them without a null check.
     * The offline refund serial is looked up by return code.
     */
    public MerchantReceivableNotesPO buildMerchantReceivableNotesPO(FinOmsSoReturnPO returnPO,Map<String,CapRefundDetailPO> offlinePaySerialMap) {
        MerchantReceivableNotesPO po = new MerchantReceivableNotesPO();
        po.setOrderCode(returnPO.getOrderCode());
        // A missing external order code becomes an empty string rather than null.
        po.setOutOrderCode(ObjectUtils.defaultIfNull(returnPO.getOutOrderCode(),""));
        po.setOutReturnCode(returnPO.getOutReturnCode());
        po.setThirdReturnOrderCode(returnPO.getThirdReturnOrderCode());
        // The return's completion time is used as the bill date.
        po.setBillDate(returnPO.getCompletionTime());
        po.setMerchantId(returnPO.getMerchantId());
        po.setMerchantName(returnPO.getMerchantName());
        po.setChannelCode(returnPO.getSysSource());
        po.setRefId(returnPO.getId());
        // Freight defaults to zero for the same reason as the zeroed amounts below: the bill
        // builder multiplies it directly.
        po.setOriginFreightTotalAmount(ObjectUtils.defaultIfNull(returnPO.getFreight(),BigDecimal.ZERO));
        po.setPayAmount(returnPO.getActualReturnAmount());
        po.setChargeStatus(TaskStatusEnum.SUCCESS.getKey());
        po.setChargeTime(new Date());
        CapRefundDetailPO capRefundDetailPO = offlinePaySerialMap.get(returnPO.getReturnCode());
        if(capRefundDetailPO!=null) {
            String offlinePaySerial = capRefundDetailPO.getOfflinePaySerial();
            po.setRefundVoucher(offlinePaySerial);
        }else{
            po.setRefundVoucher("");
        }
        po.setThirdShareAmount(BigDecimal.ZERO);
        po.setOriginProductTotalAmount(BigDecimal.ZERO);
        po.setCouponDiscountAmount(BigDecimal.ZERO);
        po.setFreightDiscountAmount(BigDecimal.ZERO);
        po.setReturnCode(returnPO.getReturnCode());
        po.setMedicalInsurancePayAmount(BigDecimal.ZERO);
        po.setInsuranceClaimsAmount(BigDecimal.ZERO);
        po.setPersonalMedicalInsuranceAmount(BigDecimal.ZERO);
        return po;
    }

    /**
     * Derives the bill from a saved note and applies a sign from the order type. The user payment
     * receivable and merchant receivable are both payAmount plus thirdShareAmount from
     * FinNumUtils.bigDecimalAdd. For example, an ORDER note with payAmount 100 and third share 5
     * gives 105 for both. A return with payAmount 30 and third share 0 gives -30.
     */
    private MerchantReceivableBillPO buildMerchantReceivableBillPO(MerchantReceivableNotesPO p) {
        MerchantReceivableBillPO po = new MerchantReceivableBillPO();
        po.setRefNotesId(p.getId());
        po.setOrderCode(p.getOrderCode());
        po.setOutOrderCode(p.getOutOrderCode());
        po.setReturnCode(p.getReturnCode());
        po.setOutReturnCode(p.getOutReturnCode());
        po.setBillDate(p.getBillDate());
        po.setMerchantId(p.getMerchantId());
        po.setMerchantNo(p.getMerchantNo());
        po.setMerchantName(p.getMerchantName());
        po.setPayMethod(p.getPayMethod());
        po.setChannelCode(p.getChannelCode());
        po.setChannelName(p.getChannelName());
        po.setThirdShareAmount(p.getThirdShareAmount());
        // Only the bill's payAmount uses this null-to-zero default; the receivable sum below is
        // computed from the raw note value.
        BigDecimal payAmount = ObjectUtils.defaultIfNull(p.getPayAmount(),BigDecimal.ZERO);
        BigDecimal userPaymentReceivableAmount = FinNumUtils.bigDecimalAdd(p.getPayAmount(), p.getThirdShareAmount());
        //订单 +1 其他-1
        BigDecimal positive = BigDecimal.ONE;
        // Every type other than ORDER, which covers both RETURN_ORDER and REFUND_ORDER here,
        // negates all amounts on the bill.
        if (!RetailOrderTypeEnum.ORDER.getKey().equals(p.getOrderType())) {
            positive = new BigDecimal(-1);
        }
        po.setUserPaymentReceivableAmount(userPaymentReceivableAmount.multiply(positive));
        po.setCheckStatus(MerchantCheckStatusEnum.TO_CHECK.getKey());

        po.setPayAmount(payAmount.multiply(positive));
        // These note amounts are multiplied directly, so both note builders set them to a value,
        // with zero as the usual default.
        po.setOriginProductTotalAmount(p.getOriginProductTotalAmount().multiply(positive));
        po.setOriginFreightTotalAmount(p.getOriginFreightTotalAmount().multiply(positive));
        po.setCouponDiscountAmount(p.getCouponDiscountAmount().multiply(positive));
        po.setFreightDiscountAmount(p.getFreightDiscountAmount().multiply(positive));
        po.setMedicalInsurePayAmount(p.getMedicalInsurancePayAmount().multiply(positive));
        po.setPersonMedicalInsureAmount(p.getPersonalMedicalInsuranceAmount().multiply(positive));
        po.setInsureClaimsAmount(p.getInsuranceClaimsAmount().multiply(positive));
        // The merchant receivable is set equal to the signed user payment receivable.
        po.setMerchantReceivableAmount(userPaymentReceivableAmount.multiply(positive));
        po.setOrderBusinessType(p.getOrderBusinessType());
        po.setOrderType(p.getOrderType());
        // New bills start as not deleted and, from the line above, as waiting to be checked.
        po.setIsDeleted(0);
        return po;
    }

    /**
     * Builds a note for a paid or cancelled order. It fills base fields from the order and folds
     * in freight discounts and insurance claims from the share row. It takes medical amounts from
     * order info and sums coupon and promotion discounts. Any lookup that misses leaves its
     * amounts at zero.
     */
    public MerchantReceivableNotesPO buildMerchantNote(FinOmsSoPO so,
                                                       Map<String,FinOmsSoShareAmountPO> shareAmountMap,
                                                       Map<String, FinOmsSoInfoPO> soInfoMap,
                                                       Map<String,SoBaseVO> payMap,
                                                       Map<String,FinOmsSoCouponItemPO> couponItemPOMap) {
        //订单基础信息
        String orderCode = so.getOrderCode();
        FinOmsSoShareAmountPO finSoShareAmount = shareAmountMap.get(orderCode);
        FinOmsSoInfoPO finOmsSoInfoPO = soInfoMap.get(orderCode);
        SoBaseVO soBaseVO = payMap.get(orderCode);
        //账单时间取支付确认时间，为空时取取消时间。
        Date billDate = ObjectUtils.defaultIfNull(so.getOrderPaymentConfirmDate(), so.getOrderCancelDate());
        MerchantReceivableNotesPO po = new MerchantReceivableNotesPO();
        po.setRefId(so.getId());
        po.setOrderCode(so.getOrderCode());
        po.setOutOrderCode(so.getOutOrderCode());
        po.setBillDate(billDate);
        po.setMerchantId(so.getMerchantId());
        po.setMerchantName(so.getMerchantName());
        po.setOrderBusinessType(so.getOrderType());
        po.setChannelCode(so.getSysSource());
        po.setOriginProductTotalAmount(so.getProductAmount());
        BigDecimal originFreightTotalAmount = ObjectUtils.defaultIfNull(so.getOriginalDeliveryFee(),BigDecimal.ZERO);
        po.setOriginFreightTotalAmount(originFreightTotalAmount);
        if(soBaseVO!=null){
            String paymentNo = soBaseVO.getPaymentNo();
            po.setPaymentNo(paymentNo);
        }
        po.setPayAmount(ObjectUtils.defaultIfNull(so.getPayAmount(),BigDecimal.ZERO));
        // 运费优惠金额（包含：平台/第三方运费优惠金额、订单表的配送费优惠金额）
        BigDecimal discountDeliveryFee = ObjectUtils.defaultIfNull(so.getDiscountDeliveryFee(), BigDecimal.ZERO);
        // 保险理赔金额(取平台商品优惠金额)
        po.setInsuranceClaimsAmount(BigDecimal.ZERO);
        // With a share row, the freight discount becomes platform plus third-party freight
        // reductions plus the order's own delivery fee discount. Insurance claims then take the
        // platform goods reduction, which otherwise stays zero.
        if(finSoShareAmount!=null) {
            BigDecimal platformFreightReducedAmount = finSoShareAmount.getPlatformFreightReducedAmount();
            BigDecimal thirdFreightReducedAmount = finSoShareAmount.getThirdFreightReducedAmount();
            discountDeliveryFee = FinNumUtils.bigDecimalAdd(platformFreightReducedAmount, thirdFreightReducedAmount, discountDeliveryFee);
            po.setInsuranceClaimsAmount(ObjectUtils.defaultIfNull(finSoShareAmount.getPlatformGoodsReducedAmount(),BigDecimal.ZERO));
        }
        po.setFreightDiscountAmount(discountDeliveryFee);
        BigDecimal personPay = BigDecimal.ZERO;
        // 医保支付金额
        BigDecimal healthPayAmount = BigDecimal.ZERO;
        // Cancellations pass an empty order-info map, so their personal and medical insurance
        // amounts always stay zero.
        if (finOmsSoInfoPO != null) {
            // 个人支付
            personPay = ObjectUtils.defaultIfNull(finOmsSoInfoPO.getPersonPay(), BigDecimal.ZERO);
            healthPayAmount = ObjectUtils.defaultIfNull(finOmsSoInfoPO.getHealthPayAmount(), BigDecimal.ZERO);

        }
        po.setMedicalInsurancePayAmount(healthPayAmount);
        po.setPersonalMedicalInsuranceAmount(personPay);
        BigDecimal couponDiscountAmount = BigDecimal.ZERO;
        BigDecimal thirdShareAmount = BigDecimal.ZERO;
        // Coupon discount adds the coupon row's platform, seller and third shares to the share
        // row's platform and seller promotion discounts, plus its third-party promotion share.
        // When a promotion field is null, the matching marketing-cost field is used instead.
        // Example: coupon 3, 2 and 1; share row 4 plus a null seller value with seller cost 1, and
        // third promotion 0.5. That gives a coupon discount of 11.5 and a third share of 1.5.
        FinOmsSoCouponItemPO finOmsSoCouponItemPO = couponItemPOMap.get(orderCode);
        if(finOmsSoCouponItemPO!=null){
            couponDiscountAmount = FinNumUtils.bigDecimalAdd(finOmsSoCouponItemPO.getSumPlatformShareAmount(),finOmsSoCouponItemPO.getSumSellerShareAmount(),finOmsSoCouponItemPO.getThridShareAmount());
            thirdShareAmount = FinNumUtils.bigDecimalAdd(thirdShareAmount,finOmsSoCouponItemPO.getThridShareAmount());
        }
        if(finSoShareAmount!=null){
            //使用订单分摊优惠券的信息
            BigDecimal platformPromotionDiscountAmount = ObjectUtils.defaultIfNull(finSoShareAmount.getPlatformPromotionDiscountAmount(),finSoShareAmount.getMktCostPlatform());
            BigDecimal sellerPromotionDiscountAmount = ObjectUtils.defaultIfNull(finSoShareAmount.getSellerPromotionDiscountAmount(),finSoShareAmount.getMktCostSeller());
            couponDiscountAmount = FinNumUtils.bigDecimalAdd(couponDiscountAmount,platformPromotionDiscountAmount,sellerPromotionDiscountAmount, finSoShareAmount.getThirdShareAmountPromotion());
            thirdShareAmount = FinNumUtils.bigDecimalAdd(thirdShareAmount, finSoShareAmount.getThirdShareAmountPromotion());
        }
        po.setCouponDiscountAmount(couponDiscountAmount);
        po.setThirdShareAmount(thirdShareAmount);
        // Every note built here gets this fixed company id; return notes built by
        // buildMerchantReceivableNotesPO leave it unset.
        po.setCompanyId(2915L);
        // Notes are marked as successfully charged at build time, with the current time as the
        // charge time.
        po.setChargeStatus(TaskStatusEnum.SUCCESS.getKey());
        po.setChargeTime(new Date());
        return po;
    }

    /**
     * Builds the shared query: the time window runs from FinDateUtils' start time of the start
     * date to its end time of the end date, limited to the task's merchant. Paging advances
     * through maxId rather than pageNum.
     */
    private FinOmsSoQueryVO getQueryParam(MerchantBaseDataTaskParamDTO param) {
        MerchantInfoDTO merchantInfoDTO = param.getMerchantInfoDTO();
        FinOmsSoQueryVO vo = new FinOmsSoQueryVO();
        Date startTime = FinDateUtils.getStartTime(param.getStartDate());
        Date endTime = FinDateUtils.getEndTime(param.getEndDate());
        vo.setBeginTime(startTime);
        vo.setEndTime(endTime);
        vo.setPageNum(0);
        // The page size is also the stop rule: a loader fetches another page only when the current
        // one holds exactly 4000 rows.
        vo.setPageSize(4000);
        vo.setMerchantId(merchantInfoDTO.getMerchantId());
        return vo;
    }


}
