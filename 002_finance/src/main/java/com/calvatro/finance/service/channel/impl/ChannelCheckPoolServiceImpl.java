/*
 * Builds and maintains channel reconciliation pool rows that pair ERP business bills with actual
 * payout bills. The merge methods fold bills into one row, keep bill ids as comma-joined strings,
 * sum amounts and set the status from the ERP-minus-actual difference, with a ChannelCheck
 * strategy from ChannelCheckParamDTO supplying channel-specific amount handling and the matching
 * check-field value. poolDataProcess then merges unresolved rows into ROLLING rows by that value;
 * moveToAgreement, checkPoolSnapshot and locateDiffReason move consistent rows out, copy rows to
 * snapshot tables and assign difference codes with statistics. The batch loops page upward from a
 * start id in fixed batch sizes.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayBillMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBaseDeleteMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckAgreementMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckDiffStatisticsMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotMapper;
import com.calvatro.finance.business.mapper.channel.ChannelErpBillMapper;
import com.calvatro.finance.business.mapper.channel.ChannelFreightBillMapper;
import com.calvatro.finance.business.mapper.channel.ChannelOmsBillMapper;
import com.calvatro.finance.business.mapper.channel.OfflineActualBillMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelCheckPoolListParamsDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.OrderStatusEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.channel.DiffReasonEnum;
import com.calvatro.finance.model.enums.channel.ErpRuleTypeEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.po.channel.ChannelCheckAgreementPO;
import com.calvatro.finance.model.po.channel.ChannelCheckDiffStatisticsPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.ChannelErpBillPO;
import com.calvatro.finance.model.po.channel.ChannelOmsBillPO;
import com.calvatro.finance.model.po.channel.CheckPoolQueryParam;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolVO;
import com.calvatro.finance.process.task.channel.ChannelCheck;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 渠道对账池
 *
 */
@Service
public class ChannelCheckPoolServiceImpl extends OdyEntityService<ChannelCheckPoolPO,ChannelCheckPoolVO,PageQueryArgs,QueryArgs,ChannelCheckPoolMapper> implements ChannelCheckPoolService {

    /**
     * Main pool mapper; it is also returned by getMapper, so the inherited OdyEntityService
     * operations, including the listPage call in queryList, read the same table.
     */
    @Resource
    private ChannelCheckPoolMapper channelCheckPoolMapper;
    /**
     * Used only by the two snapshot methods, to copy pool rows and agreement rows into snapshot
     * storage in batches and to report the highest id of each copied batch.
     */
    @Resource
    private ChannelCheckPoolSnapshotMapper channelCheckPoolSnapshotMapper;
    /**
     * Agreement-table mapper: it supplies the start id for agreement snapshots, moves consistent
     * pool rows in moveToAgreement, and loads the agreement rows that computeDiffReason adds into
     * order totals.
     */
    @Resource
    private ChannelCheckAgreementMapper channelCheckAgreementMapper;
    /**
     * Loads OMS order rows by order code, so computeDiffReason can compare the OMS settlement
     * amount and order flags with the pool amounts.
     */
    @Resource
    private ChannelOmsBillMapper channelOmsBillMapper;
    /**
     * Receives the aggregated difference statistics, which locateDiffReason inserts once after all
     * pages are processed.
     */
    @Resource
    private ChannelCheckDiffStatisticsMapper channelCheckDiffStatisticsMapper;
    /**
     * Hands the pool mapper to the generic base service; pointing it at another mapper would
     * redirect every inherited query.
     */
    @Override
    protected ChannelCheckPoolMapper getMapper() {
        return channelCheckPoolMapper;
    }

    /**
     * 渠道实际支出单数据汇聚到对账池
     * @param channelActualPayBillPOS
     * @param checkPoolPO
     * @param channelCheckParamDTO
     * @param seq
     */
    @Override
    public void actualMergeIntoPool(List<ChannelActualPayBillPO> channelActualPayBillPOS, ChannelCheckPoolPO checkPoolPO, ChannelCheckParamDTO channelCheckParamDTO,Long seq) {

        // Steps run in a fixed order: the pool code is set first, the bill merge then updates ids
        // and amounts, and the common step computes the ERP-minus-actual difference before it
        // derives the status, since checkStatusProcess reads that difference without a null check.
        String checkCode = channelCheckParamDTO.getCheckCode();

        Date now = new Date();

        //一次初始化一个poolCode
        initPoolCode(checkPoolPO,seq);

        // The strategy carried by the parameter object decides how each actual bill's amounts are
        // folded into the pool row.
        ChannelCheck channelCheck = channelCheckParamDTO.getChannelCheck();

        //实际支出单明细汇聚到池子
        actualMergePool(channelActualPayBillPOS,checkPoolPO,channelCheck);

        //通用字段处理
        modifyCommonPoolField(checkPoolPO,checkCode,now);
    }

    /**
     * 尚无id的对账池数据初始化对账池编码
     * @param checkPoolPO
     * @param seq
     */
    private void initPoolCode(ChannelCheckPoolPO checkPoolPO,Long seq) {
        // Only a row without an id gets a code from the caller's sequence value, so a pool row
        // that was loaded for a re-merge keeps its existing poolCode.
        if(ObjectUtil.isEmpty(checkPoolPO.getId())){
            //生成对账池编码
            String poolCode = SequenceUtil.getSeqNoBySeq("",seq);
            checkPoolPO.setPoolCode(poolCode);
        }
    }

    /**
     * 渠道实际支出单数据汇聚到对账池
     * @param channelActualPayBillPOS
     * @param checkPoolPO
     * @param channelCheck
     */
    private void actualMergePool(List<ChannelActualPayBillPO> channelActualPayBillPOS,
                                 ChannelCheckPoolPO checkPoolPO,ChannelCheck channelCheck) {
        // actualPayBills holds bill ids as one comma-joined string; it is split into a working
        // list so ids already recorded on the row are not appended again.
        String actualPayBills = checkPoolPO.getActualPayBills();

        String merchantAccountNo = checkPoolPO.getMerchantAccountNo();

        List<String> actualPayBillsList = new ArrayList<>();

        // With no stored ids the list starts empty and every incoming id is appended; with stored
        // "11,12" and incoming ids 12 and 13 the result is "11,12,13".
        if(!ObjectUtils.isEmpty(actualPayBills)){
            //实际支出单集合
            actualPayBillsList = new ArrayList<>(Arrays.asList(actualPayBills.split(",")));
        }

        // An empty or null bill list leaves the row untouched here; the common-field step in the
        // caller still runs afterwards.
        if(CollectionUtil.isNotEmpty(channelActualPayBillPOS)){

            // Descriptive fields come from the first bill in the list and fill only fields still
            // empty on the pool row, so values already on the row win.
            ChannelActualPayBillPO channelActualPayBillPO = channelActualPayBillPOS.get(0);

            //订单编码
            if(ObjectUtil.isEmpty(checkPoolPO.getOrderCode())){
                checkPoolPO.setOrderCode(channelActualPayBillPO.getOrderCode());
            }

            //外部订单编码
            if(ObjectUtil.isEmpty(checkPoolPO.getOutOrderCode())){
                checkPoolPO.setOutOrderCode(channelActualPayBillPO.getOutOrderCode());
            }

            //接入平台
            if(ObjectUtil.isEmpty(checkPoolPO.getAccessPlatform())){
                checkPoolPO.setAccessPlatform(channelActualPayBillPO.getAccessPlatform());
            }

            //支付单号
            if(ObjectUtil.isEmpty(checkPoolPO.getPayOrderNo())){
                checkPoolPO.setPayOrderNo(channelActualPayBillPO.getPayOrderNo());
            }

            //支付渠道
            if(ObjectUtil.isEmpty(checkPoolPO.getPayChannel())){
                checkPoolPO.setPayChannel(channelActualPayBillPO.getPayChannel());
            }



            // Starts from the row's stored bill date, so the result is the earliest date across
            // the stored row and all incoming bills.
            Date billDateTemp = checkPoolPO.getBillDate();

            // Each bill updates the id string, the earliest date and the merchant account, and is
            // then passed to the strategy's amount processing; that amount call is made for every
            // bill in the list, including one whose id was already recorded.
            for(ChannelActualPayBillPO actualPayBillPO:channelActualPayBillPOS){

                Long id = actualPayBillPO.getId();

                // A non-empty merchant account on a later bill replaces the earlier one, so the
                // last bill in list order with a value decides the row's account.
                String merchantAccountNoTemp = actualPayBillPO.getMerchantAccountNo();

                //如果实际支出单不存在
                if(!actualPayBillsList.contains(id.toString())){

                    // A comma is prepended only when the string already has content, which keeps
                    // the format id,id,id with no leading separator.
                    if(!ObjectUtils.isEmpty(actualPayBills)){
                        actualPayBills = actualPayBills+","+id;
                    }else{
                        actualPayBills = id.toString();
                    }

                    // Adding to the working list as well stops an id repeated within the same
                    // incoming batch from being appended twice.
                    actualPayBillsList.add(id.toString());
                }

                //当前实际支出单的日期是否早于集合最小日期
                Date billDate = actualPayBillPO.getBillDate();


                if(ObjectUtils.isEmpty(billDateTemp)){
                    //直接初始化为当前账单的日期
                    billDateTemp = billDate;
                }else{
                    // compareTo above zero means the stored date is later, so the bill's date
                    // replaces it; with stored the 5th and a bill of the 3rd the result is the
                    // 3rd.
                    if(billDateTemp.compareTo(billDate) > 0){
                        //当前实际支出单的日期早于当前集合日期
                        billDateTemp = billDate;
                    }
                }

                if(!ObjectUtils.isEmpty(merchantAccountNoTemp)){
                    merchantAccountNo = merchantAccountNoTemp;
                }

                //金额处理
                channelCheck.actualIntoPoolAmountProcess(actualPayBillPO,checkPoolPO);
            }

            // The rebuilt id string and merchant account are written back only when bills were
            // supplied.
            checkPoolPO.setActualPayBills(actualPayBills);
            checkPoolPO.setMerchantAccountNo(merchantAccountNo);

            // billMonth is derived from the earliest date, so a row holding bills of the 3rd and
            // the 28th of different months falls in the month of the earliest one.
            checkPoolPO.setBillDate(billDateTemp);

            //账单月
            checkPoolPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDateTemp));

            //渠道编码
            if(ObjectUtil.isEmpty(checkPoolPO.getChannelCode())){
                checkPoolPO.setChannelCode(channelActualPayBillPO.getChannelCode());
            }

            //结算渠道
            if(ObjectUtil.isEmpty(checkPoolPO.getChannelName())){
                checkPoolPO.setChannelName(channelActualPayBillPO.getChannelName());
            }

            //店铺id
            if(ObjectUtil.isEmpty(checkPoolPO.getStoreId())){
                checkPoolPO.setStoreId(channelActualPayBillPO.getStoreId());
            }

            //店铺编码
            if(ObjectUtil.isEmpty(checkPoolPO.getStoreCode())){
                checkPoolPO.setStoreCode(channelActualPayBillPO.getStoreCode());
            }

            //店铺名称
            if(ObjectUtil.isEmpty(checkPoolPO.getStoreName())){
                checkPoolPO.setStoreName(channelActualPayBillPO.getStoreName());
            }
        }
    }

    /**
     * 通用池字段处理
     * @param checkPoolPO
     * @param checkCode
     * @param now
     */
    private void modifyCommonPoolField(ChannelCheckPoolPO checkPoolPO,String checkCode,Date now) {
        //erp结算总金额
        BigDecimal erpSettlementAmount = ObjectUtil.defaultIfNull(checkPoolPO.getErpSettlementAmount(), BigDecimal.ZERO);

        //实际总金额
        BigDecimal actualTotalAmount = ObjectUtil.defaultIfNull(checkPoolPO.getActualTotalAmount(), BigDecimal.ZERO);

        //erp结算总金额与实际总金额的差额
        checkPoolPO.setDiffErpActualAmount(erpSettlementAmount.subtract(actualTotalAmount));

        //对账编码
        checkPoolPO.setCheckCode(checkCode);

        //null字段转成0
        BigDecimalUtils.bigDecimalNullToZero(checkPoolPO);

        //对账状态处理
        checkStatusProcess(checkPoolPO,now);

        //对账类型:实时对账
        checkPoolPO.setCheckType(CheckTypeEnum.CURRENT.getKey());

        //对账时间
        checkPoolPO.setCheckTime(now);

        //更新时间
        checkPoolPO.setUpdateTime(now);

        // Every merge through this common step clears the remark, resets manual processing to
        // UNDO, marks the row CURRENT and stamps check and update time with the caller's now
        // value, so manual annotations on a pool row do not survive a re-merge. The difference
        // above is taken from null-defaulted amounts: ERP settlement null and actual 40 give a
        // difference of -40.
        checkPoolPO.setRemark("");

        //人工处理状态:未处理
        checkPoolPO.setManualProcessingStatus(ManualProcessingStatusEnum.UNDO.getKey());
    }


    /**
     * ERP业务单数据汇聚到对账池
     * @param channelErpBillPOS
     * @param checkPoolPO
     * @param channelCheckParamDTO
     * @param seq
     */
    @Override
    public void erpMergeIntoPool(List<ChannelErpBillPO> channelErpBillPOS, ChannelCheckPoolPO checkPoolPO, ChannelCheckParamDTO channelCheckParamDTO,Long seq) {

        // Same sequence as the actual-bill merge: pool code first, then bill merge, then common
        // fields and status.
        String checkCode = channelCheckParamDTO.getCheckCode();

        Date now = new Date();
        //一次初始化一个poolCode
        initPoolCode(checkPoolPO,seq);

        ChannelCheck channelCheck = channelCheckParamDTO.getChannelCheck();

        //erp业务单明细汇聚到池子
        erpMergePoolCommon(channelErpBillPOS,checkPoolPO);
        // The generic merge runs first so ids, dates and ERP sale and refund totals are already on
        // the row when the channel strategy applies its own ERP handling.
        channelCheck.erpMergePool(channelErpBillPOS,checkPoolPO);

        //通用字段处理
        modifyCommonPoolField(checkPoolPO,checkCode,now);
    }


    /**
     * ERP业务单数据汇聚到对账池-通用
     * @param channelErpBillPOS
     * @param checkPoolPO
     */
    private void erpMergePoolCommon(List<ChannelErpBillPO> channelErpBillPOS, ChannelCheckPoolPO checkPoolPO) {
        // erpBills, outOfStockOrderNo and orderFlag are each kept as comma-joined strings and
        // split into working lists so that repeated values are appended only once.
        String erpBills = checkPoolPO.getErpBills();

        List<String> erpBillsList = new ArrayList<>();

        if(!ObjectUtils.isEmpty(erpBills)){
            //erp业务单集合
            erpBillsList = new ArrayList<>(Arrays.asList(erpBills.split(",")));
        }

        String outOfStockOrderNo = checkPoolPO.getOutOfStockOrderNo();

        List<String> outOfStockOrderNoList = new ArrayList<>();

        if(!ObjectUtils.isEmpty(outOfStockOrderNo)){
            //出库单号集合
            outOfStockOrderNoList = new ArrayList<>(Arrays.asList(outOfStockOrderNo.split(",")));
        }

        String orderFlag = checkPoolPO.getOrderFlag();

        List<String> orderFlagList = new ArrayList<>();

        if(!ObjectUtils.isEmpty(orderFlag)){
            //订单标识集合
            orderFlagList = new ArrayList<>(Arrays.asList(orderFlag.split(",")));
        }

        // Both the bill date and the minimum sale-out date start from the row's stored values and
        // are lowered to the earliest incoming ERP bill date.
        Date billDateTemp = checkPoolPO.getBillDate();
        Date minSaleOutDateTemp=checkPoolPO.getMinSaleOutDate();
        if(CollectionUtil.isNotEmpty(channelErpBillPOS)){

            // The first bill fills order code and original order number only where the row has
            // none.
            ChannelErpBillPO erpBillPO = channelErpBillPOS.get(0);

            //订单编码
            if(ObjectUtil.isEmpty(checkPoolPO.getOrderCode())){
                checkPoolPO.setOrderCode(erpBillPO.getOrderCode());
            }

            //原订单编号
            if(ObjectUtil.isEmpty(checkPoolPO.getOriginalOrderNo())){
                checkPoolPO.setOriginalOrderNo(erpBillPO.getOriginalOrderNo());
            }

            // Totals start from the row's stored ERP sale and refund amounts, with null treated as
            // zero, and grow only by bills whose id is new to the row.
            BigDecimal erpSaleAmountAdd = ObjectUtil.defaultIfNull(checkPoolPO.getErpSaleAmount(), BigDecimal.ZERO);

            BigDecimal erpRefundAmountAdd = ObjectUtil.defaultIfNull(checkPoolPO.getErpRefundAmount(), BigDecimal.ZERO);

            for(ChannelErpBillPO channelErpBillPO:channelErpBillPOS){

                // The id decides whether a bill's amount is counted: a bill already listed in
                // erpBills adds nothing, so re-merging the same bills does not double the totals.
                Long id = channelErpBillPO.getId();

                //如果erp业务单不存在
                if(!erpBillsList.contains(id.toString())){

                    if(!ObjectUtils.isEmpty(erpBills)){
                        erpBills = erpBills+","+id;
                    }else{
                        erpBills = id.toString();
                    }

                    erpBillsList.add(id.toString());

                    // Only SALE_OUT bills feed the sale total, and only SALE_REFUND or SALE_RETURN
                    // bills feed the refund total; a bill of any other type is still listed in
                    // erpBills but adds no amount.
                    if(ErpRuleTypeEnum.SALE_OUT.getType().equals(channelErpBillPO.getBillType())){
                        //销售单: 销售出库的金额
                        erpSaleAmountAdd = erpSaleAmountAdd.add(channelErpBillPO.getBillAmount());
                    }

                    if(ErpRuleTypeEnum.SALE_REFUND.getType().equals(channelErpBillPO.getBillType()) || ErpRuleTypeEnum.SALE_RETURN.getType().equals(channelErpBillPO.getBillType())){
                        //退货单: 销售退货的金额 销售退款的退款金额
                        erpRefundAmountAdd = erpRefundAmountAdd.add(channelErpBillPO.getBillAmount());
                    }
                }

                // Out-of-stock numbers and order flags are collected for every bill in the batch,
                // whether or not its id was already present.
                String erpOutOfStockOrderNo = channelErpBillPO.getOutOfStockOrderNo();

                if(!outOfStockOrderNoList.contains(erpOutOfStockOrderNo)){

                    if(!ObjectUtils.isEmpty(outOfStockOrderNo)){
                        outOfStockOrderNo = outOfStockOrderNo+","+erpOutOfStockOrderNo;
                    }else{
                        outOfStockOrderNo = erpOutOfStockOrderNo;
                    }

                    outOfStockOrderNoList.add(erpOutOfStockOrderNo);
                }

                String erpOrderFlag = channelErpBillPO.getOrderFlag();

                if(!orderFlagList.contains(erpOrderFlag)){

                    if(!ObjectUtils.isEmpty(orderFlag)){
                        orderFlag = orderFlag+","+erpOrderFlag;
                    }else{
                        orderFlag = erpOrderFlag;
                    }

                    orderFlagList.add(erpOrderFlag);
                }

                //当前erp业务单的日期是否早于集合最小日期
                Date billDate = channelErpBillPO.getBillDate();

                // Earliest-date rule as in the actual merge: an empty stored date takes the bill's
                // date, otherwise only a strictly earlier date replaces it.
                if(ObjectUtils.isEmpty(billDateTemp)){
                    //直接初始化为当前账单的日期
                    billDateTemp = billDate;
                }else{
                    if(billDateTemp.compareTo(billDate) > 0){
                        //当前erp业务单的日期早于当前集合日期
                        billDateTemp = billDate;
                    }
                }

                // minSaleOutDate follows the same ERP bill dates but from its own stored value, so
                // it can differ from billDate when the row also carries actual bills with earlier
                // dates.
                if(ObjectUtils.isEmpty(minSaleOutDateTemp)){
                    minSaleOutDateTemp=billDate;
                }else {
                    if (minSaleOutDateTemp.compareTo(billDate)>0){
                        minSaleOutDateTemp=billDate;
                    }
                }
            }

            // Results are written back only when ERP bills were supplied; an empty list leaves
            // every field unchanged.
            checkPoolPO.setErpBills(erpBills);
            checkPoolPO.setOutOfStockOrderNo(outOfStockOrderNo);
            checkPoolPO.setMinSaleOutDate(minSaleOutDateTemp);
            // Below, ERP settlement is set to the sale total plus the refund total: a stored sale
            // of 50 plus a new SALE_OUT of 30 and a new SALE_RETURN of -10 gives sale 80, refund
            // -10 and settlement 70.
            checkPoolPO.setOrderFlag(orderFlag);

            //渠道编码
            if(ObjectUtil.isEmpty(checkPoolPO.getChannelCode())){
                checkPoolPO.setChannelCode(erpBillPO.getChannelCode());
            }

            //结算渠道
            if(ObjectUtil.isEmpty(checkPoolPO.getChannelName())){
                checkPoolPO.setChannelName(erpBillPO.getChannelName());
            }

            //店铺id
            if(ObjectUtil.isEmpty(checkPoolPO.getStoreId())){
                checkPoolPO.setStoreId(erpBillPO.getStoreId());
            }

            //店铺编码
            if(ObjectUtil.isEmpty(checkPoolPO.getStoreCode())){
                checkPoolPO.setStoreCode(erpBillPO.getStoreCode());
            }

            //店铺名称
            if(ObjectUtil.isEmpty(checkPoolPO.getStoreName())){
                checkPoolPO.setStoreName(erpBillPO.getStoreName());
            }

            //销售单: 销售出库的金额
            checkPoolPO.setErpSaleAmount(erpSaleAmountAdd);
            //退货单: 销售退货的金额 销售退款的退款金额
            checkPoolPO.setErpRefundAmount(erpRefundAmountAdd);
            //账单日期
            checkPoolPO.setBillDate(billDateTemp);
            //账单月
            checkPoolPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDateTemp));
            //erp总结算金额=销售结算总金额+退货单结算总金额
            checkPoolPO.setErpSettlementAmount(erpSaleAmountAdd.add(erpRefundAmountAdd));
        }
    }


    /**
     * 对账状态处理
     * @param checkPoolPO
     * @param now
     */
    @Override
    public void checkStatusProcess(ChannelCheckPoolPO checkPoolPO,Date now) {

        // Status depends on which bill id strings are present and on diffErpActualAmount, which
        // must already be set because it is compared without a null check.
        String actualPayBills = checkPoolPO.getActualPayBills();

        String freightBills = checkPoolPO.getFreightBills();

        String importBills = checkPoolPO.getImportBills();

        String erpBills = checkPoolPO.getErpBills();

        //没有实际支出单、运费单及进口账单，或者没有erp业务单：单边
        if((ObjectUtils.isEmpty(actualPayBills) && ObjectUtils.isEmpty(freightBills) && ObjectUtils.isEmpty(importBills)) || ObjectUtils.isEmpty(erpBills)){
            //应收单边
            if(!ObjectUtils.isEmpty(erpBills)){
                // A row with ERP bills but no actual, freight or import bills is
                // receivable-unilateral; a row lacking ERP bills, whether or not it has the
                // others, is actual-unilateral. For example erpBills "7" alone gives
                // receivable-unilateral, and actualPayBills "5" alone gives actual-unilateral.
                checkPoolPO.setCheckStatus(ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey());
            }else{
                //实际单边
                checkPoolPO.setCheckStatus(ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey());
            }

        }else if(checkPoolPO.getDiffErpActualAmount().compareTo(BigDecimal.ZERO) == 0){
            //对账一致 erp结算总金额与实际总金额的差额=0
            checkPoolPO.setCheckStatus(ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey());
            // With both sides present, a difference of exactly zero by compareTo (so 10.00 and 10
            // count as equal) makes the row consistent and stamps its agreement time; any non-zero
            // difference gives AMOUNT_NOT_MATCH.
            checkPoolPO.setCheckAgreementTime(now);
        }else{
            //如果erp结算总金额与实际总金额的差额!=0对账状态为：对账不一致
            checkPoolPO.setCheckStatus(ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey());
        }

        //代表erp结算总金额与实际总金额一致，可以移到一致表中了
        if(checkPoolPO.getDiffErpActualAmount().compareTo(BigDecimal.ZERO) == 0){
            //对账一致 erp结算总金额与实际总金额的差额=0
            checkPoolPO.setCheckStatus(ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey());
            checkPoolPO.setCheckAgreementTime(now);
        }
    }

    /**
     * 按对账池中的账单id，批量更新各类账单的对账信息
     * @param checkPoolPOSTotal
     */
    @Override
    @MethodLog
    public void batchUpdateBillCheckInfos(List<ChannelCheckPoolPO> checkPoolPOSTotal) {
        //key:字段（erpBills、actualPayBills、importBills、freightBills）value:对应账单的mapper类
        Map<String,Class<? extends ChannelBaseDeleteMapper>> billInfoMap = new HashMap<>();
        // Each pool field holding bill ids is mapped to the mapper of the bill table those ids
        // belong to; the key also builds the getter called by reflection, so each key must match a
        // ChannelCheckPoolPO property name.
        billInfoMap.put("erpBills", ChannelErpBillMapper.class);
        billInfoMap.put("actualPayBills", ChannelActualPayBillMapper.class);
        billInfoMap.put("importBills", OfflineActualBillMapper.class);
        billInfoMap.put("freightBills", ChannelFreightBillMapper.class);

        //初始化now
        Date now = new Date();

        // For each bill kind, pool rows with an empty id string for that field are skipped and the
        // rest are grouped by check status, so one update per status group writes the same status
        // to all collected bills.
        billInfoMap.forEach((field,billMapper)->{
            //过滤掉该字段为空的数据，然后按照对账状态进行分组，同一个mapper，字段、对账状态都相同的更新作为一批
            Map<Integer, List<ChannelCheckPoolPO>> poolGroup = checkPoolPOSTotal.stream().filter(item -> ObjectUtil.isNotEmpty(ReflectUtil.invoke(item, "get" + StrUtil.upperFirst(field)))).collect(Collectors.groupingBy(ChannelCheckPoolPO::getCheckStatus));
            poolGroup.forEach((checkStatus,poolPOS)->{
                // A set removes bill ids that appear in more than one pool row of the same group.
                Set<Long> billIds = new HashSet<>();
                poolPOS.forEach(channelCheckPoolPO -> {
                    String billIdsStr = (String)ReflectUtil.invoke(channelCheckPoolPO, "get" + StrUtil.upperFirst(field));
                    // Ids are parsed with Long.parseLong, so the stored string must hold only
                    // comma-separated numbers; any other token throws NumberFormatException and
                    // stops the whole update.
                    String[] billIdsArr = billIdsStr.split(",");
                    billIds.addAll(Arrays.stream(billIdsArr).map(Long::parseLong).collect(Collectors.toList()));
                });
                // Channel code, check time and agreement time are taken from the first pool row of
                // the group and applied to every bill in it, so bills of other rows in the same
                // status group receive that first row's times.
                ChannelCheckPoolPO poolPO = poolPOS.get(0);
                Map<String, Object> params = new HashMap<>();
                params.put("channelCode", ReflectUtil.invoke(poolPO, "getChannelCode"));
                params.put("checkStatus", checkStatus);
                params.put("checkTime", ReflectUtil.invoke(poolPO, "getCheckTime"));
                params.put("checkAgreementTime", ReflectUtil.invoke(poolPO,"getCheckAgreementTime"));
                //更新时间设为本次跑批的now时间
                params.put("updateTime",now);
                // All groups share the single now captured before the loop, so every bill updated
                // in this call gets the same updateTime.
                params.put("ids",ListUtil.toList(billIds));
                // The mapper bean is looked up from the Spring context by class at call time, so
                // each class in the map must be a registered bean that answers
                // batchUpdateCheckInfos.
                ChannelBaseDeleteMapper baseDeleteMapper = SpringApplicationContext.getBean(billMapper);
                baseDeleteMapper.batchUpdateCheckInfos(params);
            });
        });

    }

    /**
     * Thin pass-through to the pool mapper's parameter query; hasOrderCodeProcess uses it to load
     * existing rolling rows.
     */
    @Override
    public List<ChannelCheckPoolPO> listByCheckPoolQueryParam(CheckPoolQueryParam checkPoolQueryParam) {
        return channelCheckPoolMapper.listCheckPoolByParams(checkPoolQueryParam);
    }

    /**
     * 对账池快照
     * @param billDate
     * @param checkTypeEnum
     * @param statisticsNo
     * @param channelParamDTO
     */
    @Override
    @MethodLog
    public void checkPoolSnapshot(Date billDate,CheckTypeEnum checkTypeEnum, String statisticsNo, ChannelParamDTO channelParamDTO) {

        //差异表快照
        checkPoolDiffSnapshot(billDate,checkTypeEnum,statisticsNo,channelParamDTO);

        // The diff-table snapshot runs for every check type, while the agreement-table snapshot is
        // added only for CURRENT.
        if(CheckTypeEnum.CURRENT.getKey().equals(checkTypeEnum.getKey())){
            //一致表快照
            checkAgreementSnapshot(billDate,checkTypeEnum,statisticsNo,channelParamDTO);
        }

    }

    /**
     * 对账池快照--差异表快照
     * @param billDate
     * @param checkTypeEnum
     * @param statisticsNo
     * @param channelParamDTO
     */
    @MethodLog
    private void checkPoolDiffSnapshot(Date billDate, CheckTypeEnum checkTypeEnum, String statisticsNo,ChannelParamDTO channelParamDTO) {
        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        Map<String, Object> params = new HashMap<>();
        // getMinId adds channel and store to this map, so the start id is the smallest pool row of
        // this check type, channel and store; an empty result means nothing to copy and the method
        // returns.
        params.put("checkType",checkTypeEnum.getKey());

        //获取对账池最小id
        Long maxId = getMinId(channelCode, storeId,params);
        if(ObjectUtil.isEmpty(maxId)){
            return;
        }

        //从最小id-1开始查询
        maxId = maxId - 1;
        // The copy parameters repeat the filters and add the snapshot number and the first day of
        // the bill month; the mapper receives the cursor as maxId together with a batch size of
        // 40000.
        Map<String, Object> copyPoolToSnapshotParams = new HashMap<>();
        copyPoolToSnapshotParams.put("checkType",checkTypeEnum.getKey());
        copyPoolToSnapshotParams.put("statisticsNo",statisticsNo);
        copyPoolToSnapshotParams.put("channelCode",channelParamDTO.getChannelCode());
        copyPoolToSnapshotParams.put("storeId",channelParamDTO.getStoreId());
        copyPoolToSnapshotParams.put("currBillMonth",DateUtils.getFirstDayOfMonth(billDate));
        copyPoolToSnapshotParams.put("count", 40000);
        // Cursor loop: each pass copies one batch; a batch of fewer than 40000 rows ends the loop,
        // otherwise the next cursor is the highest id reported by selectMaxIdPoolToSnapshot for
        // the range just copied.
        while (true){

            copyPoolToSnapshotParams.put("maxId", maxId);

            int count = channelCheckPoolSnapshotMapper.copyPoolToSnapshot(copyPoolToSnapshotParams);

            // A batch of exactly 40000 always triggers one more copy call, which ends the loop
            // once it copies fewer rows.
            if(count < 40000){
                //数据处理完毕，跳出循环
                break;
            }

            //获取当前批次的最大id
            maxId = channelCheckPoolSnapshotMapper.selectMaxIdPoolToSnapshot(copyPoolToSnapshotParams);
        }

    }

    /**
     * 对账池快照--一致表快照
     * @param billDate
     * @param checkTypeEnum
     * @param statisticsNo
     * @param channelParamDTO
     */
    @MethodLog
    private void checkAgreementSnapshot(Date billDate, CheckTypeEnum checkTypeEnum, String statisticsNo,ChannelParamDTO channelParamDTO) {

        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        // Unlike the diff snapshot, the start id comes from the agreement table and its query is
        // already limited to the bill month.
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("checkType",checkTypeEnum.getKey());
        queryParam.put("currBillMonth",DateUtils.getFirstDayOfMonth(billDate));
        queryParam.put("channelCode",channelCode);
        queryParam.put("storeId",storeId);

        //获取一致表最小id
        Long maxId = channelCheckAgreementMapper.selectMinIdByParams(queryParam);
        if(ObjectUtil.isEmpty(maxId)){
            return;
        }

        //从最小id-1开始查询
        maxId = maxId - 1;
        Map<String, Object> copyAgreementToSnapshotParams = new HashMap<>();
        copyAgreementToSnapshotParams.put("checkType",checkTypeEnum.getKey());
        copyAgreementToSnapshotParams.put("statisticsNo",statisticsNo);
        copyAgreementToSnapshotParams.put("channelCode",channelParamDTO.getChannelCode());
        copyAgreementToSnapshotParams.put("storeId",channelParamDTO.getStoreId());
        copyAgreementToSnapshotParams.put("currBillMonth",DateUtils.getFirstDayOfMonth(billDate));
        copyAgreementToSnapshotParams.put("count", 40000);
        // Same 40000-row cursor loop as the diff snapshot, using the agreement copy and max-id
        // queries.
        while (true){
            copyAgreementToSnapshotParams.put("maxId", maxId);

            //当前批次的一致表数据快照的数量
            int count = channelCheckPoolSnapshotMapper.copyAgreementToSnapshot(copyAgreementToSnapshotParams);

            if(count < 40000){
                //数据处理完毕，跳出循环
                break;
            }

            //获取当前批次的最大id
            maxId = channelCheckPoolSnapshotMapper.selectMaxIdAgreementToSnapshot(copyAgreementToSnapshotParams);
        }

    }

    /**
     * 根据对账池数据进行不同的处理
     * @param checkTypeEnum
     * @param channelCheckParamDTO
     */
    @Override
    @MethodLog
    public void poolDataProcess(CheckTypeEnum checkTypeEnum, ChannelCheckParamDTO channelCheckParamDTO) {
        // Pages through pool rows of the given check type whose status is not-matching,
        // receivable-unilateral or actual-unilateral, 4000 at a time, and sends each page either
        // to merging or to rolling copy.
        String checkCode = channelCheckParamDTO.getCheckCode();
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        ChannelCheck channelCheck = channelCheckParamDTO.getChannelCheck();
        // 只处理对账不一致、应收单边、实际单边的数据
        Integer[] checkStatusAttr = {ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(),
                ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey(),
                ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey()};
        // The status array is passed both to the start-id query and to every page query, so both
        // see the same set of rows.
        Map<String, Object> params = new HashMap<>();
        params.put("checkType",checkTypeEnum.getKey());
        params.put("checkStatusArr",checkStatusAttr);

        Long maxId = getMinId(channelCode, storeId,params);
        if(ObjectUtil.isEmpty(maxId)){
            return;
        }

        //从最小id-1开始查询
        maxId = maxId - 1;

        // One now value is shared by all pages, so merged rows of this run carry the same check
        // and update time.
        Date now = new Date();
        while (true){
            CheckPoolQueryParam checkPoolQueryParam = new CheckPoolQueryParam();
            checkPoolQueryParam.setCheckType(checkTypeEnum.getKey());
            checkPoolQueryParam.setMaxId(maxId);
            checkPoolQueryParam.setCount(4000);
            checkPoolQueryParam.setCheckStatusArr(checkStatusAttr);
            // An empty channel or store is left unset on the page query, while getMinId puts both
            // into its own map even when null.
            if(ObjectUtil.isNotEmpty(channelCode)){
                checkPoolQueryParam.setChannelCode(channelCode);
            }
            if (ObjectUtil.isNotEmpty(storeId)) {
                checkPoolQueryParam.setStoreId(storeId);
            }

            //根据业务要求查询当前批次的对账池数据
            List<ChannelCheckPoolPO> channelCheckPoolPOS = channelCheckPoolMapper.listCheckPoolByParams(checkPoolQueryParam);
            if(CollectionUtils.isEmpty(channelCheckPoolPOS)){
                //没有数据，跳出循环
                break;
            }

            // The last row's id becomes the cursor, so the next page starts after it. Each row of
            // the page then goes to exactly one of the two lists, chosen by whether the strategy's
            // check-field value for it is empty.
            int currentSize = channelCheckPoolPOS.size();
            //获取当前批次的最大id
            maxId = channelCheckPoolPOS.get(currentSize - 1).getId();

            //有对账字段值的数据
            List<ChannelCheckPoolPO> hasOrderCodeCheckPools = channelCheckPoolPOS.stream().filter(checkPoolPO -> !ObjectUtil.isEmpty(channelCheck.getCheckPoolCheckFieldValue(checkPoolPO))).collect(Collectors.toList());

            //需要判断是否与流水表中历史数据进行组合
            hasOrderCodeProcess(hasOrderCodeCheckPools,now,channelCheckParamDTO);

            //没有对账字段值的数据
            List<ChannelCheckPoolPO> noOrderCodeCheckPools = channelCheckPoolPOS.stream().filter(checkPoolPO -> ObjectUtil.isEmpty(channelCheck.getCheckPoolCheckFieldValue(checkPoolPO))).collect(Collectors.toList());

            //需要放入流水表，等待下次对账时使用
            noOrderCodeProcess(noOrderCodeCheckPools,checkCode);

            //如果当前批次不足一页，说明已处理完毕
            if(currentSize != 4000){
                // A page shorter than 4000 ends the loop; a page of exactly 4000 leads to one more
                // query, which ends the loop through the empty check if nothing is left.
                break;
            }
        }
    }

    /**
     * 有对账字段值的数据: 需要在流水表中判断是否存在
     * 如果存在就与流水表中的数据进行合并，合并结果作为流水数据新增，并删除原流水数据；不存在则直接合并后新增
     * @param channelCheckPoolPOS
     * @param now
     * @param channelCheckParamDTO
     */
    @MethodLog
    private void hasOrderCodeProcess(List<ChannelCheckPoolPO> channelCheckPoolPOS, Date now,ChannelCheckParamDTO channelCheckParamDTO) {
        // Nothing to merge for an empty slice of the page.
        if(CollectionUtil.isEmpty(channelCheckPoolPOS)){
            return;
        }
        String checkCode = channelCheckParamDTO.getCheckCode();
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        ChannelCheck channelCheck = channelCheckParamDTO.getChannelCheck();
        //符合查询条件的对账池数据
        CheckPoolQueryParam checkPoolQueryParam = new CheckPoolQueryParam();
        // Looks up existing rolling rows of the run's channel and store whose check-field value
        // matches any value in this slice; the strategy turns the values into query conditions.
        checkPoolQueryParam.setStoreId(storeId);
        checkPoolQueryParam.setChannelCode(channelCode);
        //类型为流水
        checkPoolQueryParam.setCheckType(CheckTypeEnum.ROLLING.getKey());

        //对账字段
        List<String> checkFieldValues = channelCheckPoolPOS.stream().map(channelCheck::getCheckPoolCheckFieldValue).collect(Collectors.toList());

        //设置对账字段查询条件
        channelCheck.checkPoolCheckFieldQryParam(checkPoolQueryParam, checkFieldValues);

        // Collectors.toMap below throws IllegalStateException if two rolling rows share a
        // check-field value, so this step needs at most one rolling row per value.
        List<ChannelCheckPoolPO> rollingCheckPoolResult = listByCheckPoolQueryParam(checkPoolQueryParam);

        //转成map
        Map<String, ChannelCheckPoolPO> rollingChannelCheckPoolPOMap = rollingCheckPoolResult.stream().collect(Collectors.toMap(channelCheck::getCheckPoolCheckFieldValue, Function.identity()));

        //按照对账字段值进行分组
        Map<String, List<ChannelCheckPoolPO>> hasOrderCodeCheckPoolGroup = channelCheckPoolPOS.stream().collect(Collectors.groupingBy(channelCheck::getCheckPoolCheckFieldValue));

        //需要加入的对账池
        List<ChannelCheckPoolPO> checkPoolPOSToAdd = new ArrayList<>();
        //需要删除的流水池
        List<ChannelCheckPoolPO> checkPoolPOSToDel = new ArrayList<>();

        // Incoming rows are grouped by check-field value and each group yields exactly one new
        // merged row, so the group count is the number of pool codes reserved.
        int count = hasOrderCodeCheckPoolGroup.size();

        //对账池编码 批量生成
        Long maxSeq = SequenceUtil.batchGenerateSeq("CHANNEL_POOL_CODE", Long.valueOf(count));
        Long step = Long.valueOf(count);

        // The returned sequence is used as the top of a block of count numbers: with count 3 and a
        // returned 100, initSeq starts at 97 and the loop uses 98, 99 and 100.
        Long initSeq = maxSeq-step;

        for (Map.Entry<String,List<ChannelCheckPoolPO>> entry:hasOrderCodeCheckPoolGroup.entrySet()){

            initSeq = initSeq+1;

            List<ChannelCheckPoolPO> channelCheckPoolPOSList = entry.getValue();

            String checkFieldValue = entry.getKey();

            //流水表中已经存在该对账字段值
            if(rollingChannelCheckPoolPOMap.containsKey(checkFieldValue)){
                // When a rolling row exists for the value it is placed first in the merge list, so
                // its order code becomes the merged row's order code, and it is queued for
                // deletion.
                ChannelCheckPoolPO checkPoolPO = rollingChannelCheckPoolPOMap.get(checkFieldValue);
                List<ChannelCheckPoolPO> toMerge = new ArrayList<>();
                toMerge.add(checkPoolPO);
                toMerge.addAll(channelCheckPoolPOSList);
                //合并后的数据加入新增集合
                ChannelCheckPoolPO checkPoolPONew = mergeHisPool(toMerge, now,checkCode,initSeq);
                checkPoolPOSToAdd.add(checkPoolPONew);

                //需要删除的集合
                checkPoolPOSToDel.add(checkPoolPO);
            }else{
                //不存在
                List<ChannelCheckPoolPO> toMerge = new ArrayList<>(channelCheckPoolPOSList);
                // Without a rolling row, the group's incoming rows alone are merged into a new
                // rolling row.
                ChannelCheckPoolPO checkPoolPONew = mergeHisPool(toMerge, now,checkCode,initSeq);
                checkPoolPOSToAdd.add(checkPoolPONew);
            }
        }

        // Only matched rolling rows are deleted; the incoming rows of the page are not removed by
        // this method.
        logger.info("hasOrderCodeProcess checkPoolPOSToDel size {}",checkPoolPOSToDel.size());

        //需要删除的集合
        if(!CollectionUtils.isEmpty(checkPoolPOSToDel)){
            //调用 channelCheckPoolMapper.delCheckPool(List<Long> ids, String channelCode) 方法进行批量删除
            //每次1000条
            List<List<ChannelCheckPoolPO>> checkPoolListTemp = ListUtil.split(checkPoolPOSToDel, 1000);
            // Deletes go in chunks of 1000 ids, each restricted to the run's channel code.
            for (List<ChannelCheckPoolPO> updateList:checkPoolListTemp){
                channelCheckPoolMapper.delCheckPool(updateList.stream().map(BaseEntity::getId).collect(Collectors.toList()),channelCode);
            }
        }

        // The old rolling rows are deleted before their merged replacements are inserted, and bill
        // check info is updated last from the inserted rows.
        logger.info("hasOrderCodeProcess checkPoolPOSToAdd size {}",checkPoolPOSToAdd.size());

        //需要加入的对账池
        if(CollectionUtil.isNotEmpty(checkPoolPOSToAdd)){
            batchAddPoolData(checkPoolPOSToAdd);
        }

        // Bill tables take status and times from the new merged rows, so every bill listed in them
        // reflects the merged outcome.
        if(CollectionUtil.isNotEmpty(checkPoolPOSToAdd)){
            batchUpdateBillCheckInfos(checkPoolPOSToAdd);
        }
    }


    /**
     * 没有对账字段值的数据 需要放入流水表，等待下次对账时使用
     * @param channelCheckPoolPOS
     */
    @MethodLog
    private void noOrderCodeProcess(List<ChannelCheckPoolPO> channelCheckPoolPOS,String checkCode) {
        // Rows without a check-field value cannot be matched, so they are copied as ROLLING rows
        // under the current check code for later runs.
        if(CollectionUtil.isEmpty(channelCheckPoolPOS)){
            return;
        }
        //更新为流水类型
        changePoolDataCheckType(channelCheckPoolPOS,checkCode,CheckTypeEnum.ROLLING);
    }

    /**
     * 将数据复制为新的数据，并将类型变为新类型
     * @param channelCheckPoolPOS
     * @param checkCode
     * @param checkTypeEnum
     */
    private void changePoolDataCheckType(List<ChannelCheckPoolPO> channelCheckPoolPOS,String checkCode,CheckTypeEnum checkTypeEnum) {
        //需要加入的流水对账池
        List<ChannelCheckPoolPO> checkPoolPOSToAdd = new ArrayList<>();
        // One sequence number is reserved per input row even though a row that already has a
        // poolCode keeps it, so some reserved numbers can go unused.
        int count = channelCheckPoolPOS.size();

        //对账池编码 批量生成
        Long maxSeq = SequenceUtil.batchGenerateSeq("CHANNEL_POOL_CODE", Long.valueOf(count));
        Long step = Long.valueOf(count);
        Long initSeq = maxSeq-step;
        for(ChannelCheckPoolPO checkPoolPO:channelCheckPoolPOS){

            initSeq = initSeq+1;

            // Each input row is copied into a new object with its id cleared, so the insert
            // creates a new record and the original row stays in the table.
            ChannelCheckPoolPO channelCheckPoolPO = new ChannelCheckPoolPO();

            BeanCopierUtils.copy(checkPoolPO,channelCheckPoolPO);

            channelCheckPoolPO.setId(null);

            //poolCode为空时新生成对账池编码
            String poolCode = checkPoolPO.getPoolCode();

            // An existing poolCode is carried over; only an empty one takes the next reserved
            // sequence value, following the same block arithmetic as in hasOrderCodeProcess.
            if(ObjectUtil.isEmpty(poolCode)){
                poolCode = SequenceUtil.getSeqNoBySeq("",initSeq);
            }

            channelCheckPoolPO.setPoolCode(poolCode);

            channelCheckPoolPO.setCheckCode(checkCode);

            //设置类型
            channelCheckPoolPO.setCheckType(checkTypeEnum.getKey());

            //设置备注为空
            channelCheckPoolPO.setRemark("");

            checkPoolPOSToAdd.add(channelCheckPoolPO);
        }

        // Inserts go through batchAddPoolData, which writes in chunks of 1000.
        logger.info("changeToRollingPoolData checkPoolPOSToAdd size {}",checkPoolPOSToAdd.size());
        //需要加入的流水对账池
        if(CollectionUtil.isNotEmpty(checkPoolPOSToAdd)){
            batchAddPoolData(checkPoolPOSToAdd);
        }
    }

    /**
     * 删除对账池数据
     * @param checkType 类型
     * @param checkStatus 状态
     */
    @Override
    @MethodLog
    public void delPoolDataByCheckTypeAndCheckStatus(Integer checkType, Integer checkStatus,ChannelParamDTO channelParamDTO){

        // Deletes in rounds of up to 40000 rows until a round removes a different number, so a
        // round that removes exactly 40000 leads to one more call.
        while (true){
            // An empty type or status is not put into the map, while channel and store are put on
            // every round, even when null.
            Map<String, Object> params = new HashMap<>();
            if(ObjectUtil.isNotEmpty(checkType)){
                params.put("checkType",checkType);
            }

            if(ObjectUtil.isNotEmpty(checkStatus)){
                params.put("checkStatus",checkStatus);
            }
            params.put("channelCode",channelParamDTO.getChannelCode());
            params.put("storeId",channelParamDTO.getStoreId());
            params.put("count", 40000);
            int count = channelCheckPoolMapper.delByParams(params);
            if(count != 40000){
                //数据处理完毕，跳出循环
                break;
            }
        }
    }

    /**
     * 流水类型的对账池复制成原始类型，重新对账
     * @param checkCode
     * @param channelParamDTO
     */
    @Override
    public void copyRollingDataToSourceData(String checkCode,ChannelParamDTO channelParamDTO){

        // Selects rolling rows of the channel and store whose manual processing status is UNDO,
        // pages them 4000 at a time by id cursor, and inserts SOURCE-type copies under the new
        // check code.
        Map<String, Object> params = new HashMap<>();
        params.put("checkType",CheckTypeEnum.ROLLING.getKey());
        params.put("channelCode", channelParamDTO.getChannelCode());
        params.put("manualProcessingStatus", ManualProcessingStatusEnum.UNDO.getKey());
        params.put("storeId",channelParamDTO.getStoreId());

        //获取对账池最小id
        Long maxId = channelCheckPoolMapper.selectMinIdByParams(params);
        if(ObjectUtil.isEmpty(maxId)){
            return;
        }

        maxId = maxId - 1;

        while (true){
            CheckPoolQueryParam checkPoolQueryParam = new CheckPoolQueryParam();
            checkPoolQueryParam.setCheckType(CheckTypeEnum.ROLLING.getKey());
            checkPoolQueryParam.setChannelCode(channelParamDTO.getChannelCode());
            checkPoolQueryParam.setManualProcessingStatus(ManualProcessingStatusEnum.UNDO.getKey());
            checkPoolQueryParam.setStoreId(channelParamDTO.getStoreId());
            checkPoolQueryParam.setMaxId(maxId);
            checkPoolQueryParam.setCount(4000);

            //根据业务要求查询当前批次的对账池数据
            List<ChannelCheckPoolPO> channelCheckPoolPOS = channelCheckPoolMapper.listCheckPoolByParams(checkPoolQueryParam);

            if(CollectionUtils.isEmpty(channelCheckPoolPOS)){
                //没有数据，跳出循环
                break;
            }

            int currentSize = channelCheckPoolPOS.size();

            // The last row's id becomes the cursor for the next page.
            maxId = channelCheckPoolPOS.get(currentSize-1).getId();

            // The rolling originals are not removed here; each page is inserted again as new
            // SOURCE rows that keep their pool codes.
            changePoolDataCheckType(channelCheckPoolPOS,checkCode,CheckTypeEnum.SOURCE);

            // Same end condition as poolDataProcess: a page shorter than 4000 stops the loop.
            if(currentSize != 4000){
                break;
            }
        }
    }


    /**
     * 将多条对账池数据合并为一条新的流水数据
     * @param channelCheckPoolPOToMerges
     * @param now
     * @param checkCode
     * @param seq
     */
    private ChannelCheckPoolPO mergeHisPool(List<ChannelCheckPoolPO> channelCheckPoolPOToMerges, Date now,String checkCode,Long seq) {
        // Builds a fresh row without an id; the caller inserts it.
        ChannelCheckPoolPO channelCheckPoolPO = new ChannelCheckPoolPO();

        // The pool code comes from the sequence value reserved by the caller; the same code is set
        // again further down.
        String poolCode = SequenceUtil.getSeqNoBySeq("",seq);

        channelCheckPoolPO.setPoolCode(poolCode);
        channelCheckPoolPO.setCheckCode(checkCode);

        // Sets collect ids and codes from all merged rows so duplicates appear once; HashSet keeps
        // no order, so the joined strings can list ids in any order.
        Set<String> actualPayBillsSet = new HashSet<>();
        Set<String> erpBillsSet = new HashSet<>();
        Set<String> importBillsSet = new HashSet<>();
        Set<String> freightBillsSet = new HashSet<>();
        Set<String> outOfStockOrderNoSet = new HashSet<>();
        Set<String> orderFlagSet = new HashSet<>();

        // These scalar fields are overwritten by each row that has a non-empty value, so the last
        // such row in list order decides them.
        String outOrderCode = null;
        String originalOrderNo = null;
        Integer accessPlatform = null;
        String payOrderNo = null;
        String payChannel = null;
        Long merchantId=null;
        String merchantNo=null;
        String merchantName=null;
        String merchantAccountNo = null;
        String channelCode=null;
        String channelName=null;
        Long storeId=null;
        String storeCode=null;
        String storeName=null;

        // Amount totals start at zero and add each merged row's stored amounts.
        BigDecimal erpSaleAmountAdd = BigDecimal.ZERO;

        BigDecimal erpRefundAmountAdd = BigDecimal.ZERO;

        BigDecimal actualCustomAmountAdd = BigDecimal.ZERO;

        BigDecimal actualInsuranceAmountAdd = BigDecimal.ZERO;

        BigDecimal importTotalAmountAdd = BigDecimal.ZERO;

        BigDecimal freightTotalAmountAdd = BigDecimal.ZERO;

        //账单日期
        Date billDateTemp = null;

        //最小出库日期
        Date minSaleOutDateTemp=null;

        for (ChannelCheckPoolPO toMerge:channelCheckPoolPOToMerges){

            Date billDate = toMerge.getBillDate();
            Date minSaleOutDate = toMerge.getMinSaleOutDate();
            //取最小
            if(ObjectUtils.isEmpty(billDateTemp)){
                //直接初始化为当前账单的日期
                billDateTemp = billDate;
            }else{
                // The earliest bill date across rows wins; for rows dated the 10th, 4th and 7th
                // the merged bill date is the 4th.
                if(billDateTemp.compareTo(toMerge.getBillDate()) > 0){
                    //当前数据的日期早于当前集合日期
                    billDateTemp = billDate;
                }
            }
            //取最小
            if(ObjectUtils.isEmpty(minSaleOutDateTemp)){
                //直接初始化为当前数据的最小出库日期
                minSaleOutDateTemp = minSaleOutDate;
            }else{
                // A row without a sale-out date is skipped here instead of replacing the running
                // minimum.
                if(ObjectUtil.isNotEmpty(minSaleOutDate)&&minSaleOutDateTemp.compareTo(minSaleOutDate) > 0){
                    //当前数据的最小出库日期早于当前集合日期
                    minSaleOutDateTemp = minSaleOutDate;
                }
            }

            //实际支出单集合
            String actualPayBills = toMerge.getActualPayBills();

            // Id strings of every row are split and pooled, so overlapping lists such as "1,2" and
            // "2,3" become the three ids 1, 2 and 3.
            if(!ObjectUtils.isEmpty(actualPayBills)){
                actualPayBillsSet.addAll(Arrays.asList(actualPayBills.split(",")));
            }

            //erp单集合
            String erpBills = toMerge.getErpBills();

            if(!ObjectUtils.isEmpty(erpBills)){
                erpBillsSet.addAll(Arrays.asList(erpBills.split(",")));
            }

            //进口账单集合
            String importBills = toMerge.getImportBills();

            if(!ObjectUtils.isEmpty(importBills)){
                importBillsSet.addAll(Arrays.asList(importBills.split(",")));
            }

            //运费单集合
            String freightBills = toMerge.getFreightBills();

            if(!ObjectUtils.isEmpty(freightBills)){
                freightBillsSet.addAll(Arrays.asList(freightBills.split(",")));
            }

            //外部订单编码
            if(!ObjectUtil.isEmpty(toMerge.getOutOrderCode())){
                outOrderCode=toMerge.getOutOrderCode();
            }
            //原订单编码
            if(!ObjectUtil.isEmpty(toMerge.getOriginalOrderNo())){
                originalOrderNo=toMerge.getOriginalOrderNo();
            }

            String outOfStockOrderNo = toMerge.getOutOfStockOrderNo();

            if(!ObjectUtils.isEmpty(outOfStockOrderNo)){
                outOfStockOrderNoSet.addAll(Arrays.asList(outOfStockOrderNo.split(",")));
            }
            //接入平台
            if(!ObjectUtil.isEmpty(toMerge.getAccessPlatform())){
                accessPlatform=toMerge.getAccessPlatform();
            }

            //支付单号
            if(!ObjectUtil.isEmpty(toMerge.getPayOrderNo())){
                payOrderNo=toMerge.getPayOrderNo();
            }

            //支付渠道
            if(!ObjectUtil.isEmpty(toMerge.getPayChannel())){
                payChannel=toMerge.getPayChannel();
            }

            String orderFlag = toMerge.getOrderFlag();

            if(!ObjectUtils.isEmpty(orderFlag)){
                orderFlagSet.addAll(Arrays.asList(orderFlag.split(",")));
            }

            //商家id
            if(!ObjectUtil.isEmpty(toMerge.getMerchantId())){
                merchantId=toMerge.getMerchantId();
            }

            //商家编码
            if(!ObjectUtil.isEmpty(toMerge.getMerchantNo())){
                merchantNo=toMerge.getMerchantNo();
            }

            //商家名称
            if(!ObjectUtil.isEmpty(toMerge.getMerchantName())){
                merchantName=toMerge.getMerchantName();
            }

            if(!ObjectUtil.isEmpty(toMerge.getMerchantAccountNo())){
                merchantAccountNo=toMerge.getMerchantAccountNo();
            }

            //渠道编码
            if(!ObjectUtil.isEmpty(toMerge.getChannelCode())){
                channelCode=toMerge.getChannelCode();
            }

            //结算渠道
            if(!ObjectUtil.isEmpty(toMerge.getChannelName())){
                channelName=toMerge.getChannelName();
            }

            //店铺id
            if(!ObjectUtil.isEmpty(toMerge.getStoreId())){
                storeId=toMerge.getStoreId();
            }

            //店铺编码
            if(!ObjectUtil.isEmpty(toMerge.getStoreCode())){
                storeCode=toMerge.getStoreCode();
            }

            //店铺名称
            if(!ObjectUtil.isEmpty(toMerge.getStoreName())){
                storeName=toMerge.getStoreName();
            }

            //erpSaleAmount
            erpSaleAmountAdd = erpSaleAmountAdd.add(toMerge.getErpSaleAmount());

            //erpRefundAmount
            erpRefundAmountAdd = erpRefundAmountAdd.add(toMerge.getErpRefundAmount());

            //actualCustomAmount
            actualCustomAmountAdd = actualCustomAmountAdd.add(toMerge.getActualCustomAmount());

            //actualInsuranceAmount
            actualInsuranceAmountAdd = actualInsuranceAmountAdd.add(toMerge.getActualInsuranceAmount());

            //importTotalAmount
            importTotalAmountAdd = importTotalAmountAdd.add(toMerge.getImportTotalAmount());

            //freightTotalAmount
            freightTotalAmountAdd = freightTotalAmountAdd.add(toMerge.getFreightTotalAmount());
        }

        // Order code is the one field taken from the first row instead of the last non-empty one;
        // in hasOrderCodeProcess that first row is the existing rolling row when there is one.
        ChannelCheckPoolPO channelCheckPoolPOToMerge = channelCheckPoolPOToMerges.get(0);

        channelCheckPoolPO.setPoolCode(poolCode);

        // An empty set joins to an empty string, which checkStatusProcess counts as having no
        // bills of that kind.
        channelCheckPoolPO.setActualPayBills(String.join(",", actualPayBillsSet));

        channelCheckPoolPO.setErpBills(String.join(",", erpBillsSet));

        channelCheckPoolPO.setImportBills(String.join(",", importBillsSet));

        channelCheckPoolPO.setFreightBills(String.join(",", freightBillsSet));

        //订单编码
        channelCheckPoolPO.setOrderCode(channelCheckPoolPOToMerge.getOrderCode());

        //外部订单编码
        channelCheckPoolPO.setOutOrderCode(outOrderCode);

        //原订单编码
        channelCheckPoolPO.setOriginalOrderNo(originalOrderNo);
        channelCheckPoolPO.setOutOfStockOrderNo(String.join(",", outOfStockOrderNoSet));
        channelCheckPoolPO.setMinSaleOutDate(minSaleOutDateTemp);

        //接入平台
        channelCheckPoolPO.setAccessPlatform(accessPlatform);

        //支付单号
        channelCheckPoolPO.setPayOrderNo(payOrderNo);

        //支付渠道
        channelCheckPoolPO.setPayChannel(payChannel);

        channelCheckPoolPO.setOrderFlag(String.join(",", orderFlagSet));

        channelCheckPoolPO.setMerchantAccountNo(merchantAccountNo);

        channelCheckPoolPO.setChannelCode(channelCode);
        channelCheckPoolPO.setChannelName(channelName);
        channelCheckPoolPO.setStoreId(storeId);
        channelCheckPoolPO.setStoreCode(storeCode);
        channelCheckPoolPO.setStoreName(storeName);

        //账单日期
        channelCheckPoolPO.setBillDate(billDateTemp);
        //账单月
        channelCheckPoolPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDateTemp));

        channelCheckPoolPO.setMerchantId(merchantId);
        channelCheckPoolPO.setMerchantNo(merchantNo);
        channelCheckPoolPO.setMerchantName(merchantName);

        //渠道编码
        channelCheckPoolPO.setChannelCode(channelCode);

        channelCheckPoolPO.setErpSaleAmount(erpSaleAmountAdd);

        channelCheckPoolPO.setErpRefundAmount(erpRefundAmountAdd);

        // Totals are rebuilt as settlement = sale + refund and actual total = custom + insurance,
        // then difference = settlement - actual. For example sale 100, refund -30, custom 60 and
        // insurance 10 give settlement 70, actual 70 and difference 0, so with bills on both sides
        // the merged row becomes consistent.
        channelCheckPoolPO.setErpSettlementAmount(erpSaleAmountAdd.add(erpRefundAmountAdd));

        channelCheckPoolPO.setActualCustomAmount(actualCustomAmountAdd);

        channelCheckPoolPO.setActualInsuranceAmount(actualInsuranceAmountAdd);

        channelCheckPoolPO.setActualTotalAmount(actualCustomAmountAdd.add(actualInsuranceAmountAdd));

        // Import and freight totals are carried as sums but do not enter the difference; their
        // bill ids only affect whether the row counts as having an actual side.
        channelCheckPoolPO.setImportTotalAmount(importTotalAmountAdd);

        channelCheckPoolPO.setFreightTotalAmount(freightTotalAmountAdd);

        //erp总金额 减去 实际总金额
        channelCheckPoolPO.setDiffErpActualAmount(channelCheckPoolPO.getErpSettlementAmount().subtract(channelCheckPoolPO.getActualTotalAmount()));

        //null字段转成0
        BigDecimalUtils.bigDecimalNullToZero(channelCheckPoolPO);

        //类型为流水
        channelCheckPoolPO.setCheckType(CheckTypeEnum.ROLLING.getKey());

        //对账状态处理
        checkStatusProcess(channelCheckPoolPO,now);

        //对账时间
        channelCheckPoolPO.setCheckTime(now);

        channelCheckPoolPO.setUpdateTime(now);

        // Merged rows start unhandled with an empty remark, like rows coming from the common merge
        // step.
        channelCheckPoolPO.setManualProcessingStatus(ManualProcessingStatusEnum.UNDO.getKey());
        //设置备注为空
        channelCheckPoolPO.setRemark("");

        return channelCheckPoolPO;
    }

    /**
     * 对账一致的数据移到一致表中，并删除对账池中的这些数据
     * @param billDate
     * @param checkType
     * @param channelParamDTO
     */
    @MethodLog
    @Override
    public void moveToAgreement(Date billDate, Integer checkType, ChannelParamDTO channelParamDTO) {

        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        // The start id is the smallest consistent pool row of the given check type for the channel
        // and store.
        Map<String, Object> params = new HashMap<>();
        params.put("checkStatus",ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey());
        params.put("checkType",checkType);

        //获取对账池最小id
        Long maxId = getMinId(channelCode, storeId,params);
        if(ObjectUtil.isEmpty(maxId)){
            return;
        }

        //从最小id-1开始查询
        maxId = maxId-1;
        // The move parameters add the first day of the bill month and a batch size of 40000; the
        // loop advances the cursor with selectMaxIdPoolToAgreement until a batch moves fewer than
        // 40000 rows.
        Map<String, Object> movePoolToAgreementParams = new HashMap<>();
        movePoolToAgreementParams.put("checkStatus",ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey());
        movePoolToAgreementParams.put("checkType",checkType);
        movePoolToAgreementParams.put("channelCode",channelParamDTO.getChannelCode());
        movePoolToAgreementParams.put("currBillMonth",DateUtils.getFirstDayOfMonth(billDate));
        movePoolToAgreementParams.put("storeId",channelParamDTO.getStoreId());
        movePoolToAgreementParams.put("count", 40000);

        while (true){

            movePoolToAgreementParams.put("maxId", maxId);

            //将状态为一致的对账池数据移入对账一致表中
            int count = channelCheckAgreementMapper.movePoolToAgreement(movePoolToAgreementParams);

            if(count < 40000){
                //数据处理完毕，跳出循环
                break;
            }

            //获取当前批次的最大id
            maxId = channelCheckAgreementMapper.selectMaxIdPoolToAgreement(movePoolToAgreementParams);
        }

        // After copying, consistent rows of this check type are deleted from the pool; the delete
        // receives check type, status, channel and store, and not the bill month used by the move.
        delPoolDataByCheckTypeAndCheckStatus(checkType,ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey(),channelParamDTO);
    }

    /**
     * Pages over rolling rows with not-matching or unilateral status 4000 at a time, assigns each
     * a difference code, writes the codes back in chunks of 1000, and inserts the aggregated
     * statistics once at the end.
     */
    @MethodLog
    @Override
    public void locateDiffReason(ChannelParamDTO channelParamDTO,Date billDate) {

        //不同对账状态的对账差异: 对账不一致  实际单边 应收单边
        Integer[] checkStatusArr = {ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(),
                ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey(),
                ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey()};

        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        int currentSize = 0;

        Map<String, Object> param = new HashMap<>();
        param.put("checkType", CheckTypeEnum.ROLLING.getKey());
        param.put("checkStatusArr", checkStatusArr);
        Long maxId = getMinId(channelCode, storeId, param);
        if (ObjectUtil.isEmpty(maxId)) {
            return;
        }

        //从最小id-1开始查询
        maxId = maxId - 1;

        // Statistics are keyed by channel, status and difference code and accumulate across all
        // pages, so a key seen on several pages still becomes a single inserted record.
        Map<String, ChannelCheckDiffStatisticsPO> channelCheckDiffStatisticsPOMap = new HashMap<>();

        while (true) {
            CheckPoolQueryParam checkPoolQueryParam = new CheckPoolQueryParam();
            checkPoolQueryParam.setCheckType(CheckTypeEnum.ROLLING.getKey());
            checkPoolQueryParam.setMaxId(maxId);
            checkPoolQueryParam.setCount(4000);
            checkPoolQueryParam.setCheckStatusArr(checkStatusArr);
            checkPoolQueryParam.setChannelCode(channelCode);
            checkPoolQueryParam.setStoreId(storeId);

            //根据业务要求查询当前批次的对账池数据
            List<ChannelCheckPoolPO> channelCheckPoolPOS = channelCheckPoolMapper.listCheckPoolByParams(checkPoolQueryParam);
            if (CollectionUtil.isEmpty(channelCheckPoolPOS)) {
                //没有数据，跳出循环
                break;
            }

            // Rows are split by whether the order code itself is empty, not by the strategy's
            // check field used in poolDataProcess.
            currentSize = channelCheckPoolPOS.size();
            //获取当前批次的最大id
            maxId = channelCheckPoolPOS.get(currentSize - 1).getId();

            //有订单编号的数据
            List<ChannelCheckPoolPO> hasOrderCodeCheckPools = channelCheckPoolPOS.stream().filter(checkPoolPO -> !ObjectUtil.isEmpty(checkPoolPO.getOrderCode())).collect(Collectors.toList());

            //有订单编号的数据定位差异原因
            hasOrderCodeLocateDiffReason(hasOrderCodeCheckPools, channelCheckDiffStatisticsPOMap, billDate);

            //没有订单编号的数据
            List<ChannelCheckPoolPO> noOrderCodeCheckPools = channelCheckPoolPOS.stream().filter(checkPoolPO -> ObjectUtil.isEmpty(checkPoolPO.getOrderCode())).collect(Collectors.toList());

            //没有订单编号的数据定位差异原因
            noOrderCodeLocateDiffReason(noOrderCodeCheckPools, channelCheckDiffStatisticsPOMap, billDate);

            //未定位到差异原因的设置默认原因
            channelCheckPoolPOS.forEach(channelCheckPoolPO -> {
                // Fallback so each row written back carries a difference code; both locate paths
                // normally set one already.
                if (ObjectUtil.isEmpty(channelCheckPoolPO.getDiffCode())) {
                    channelCheckPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_014.getCode());
                    channelCheckPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_014.getValue());
                }
            });

            if (!CollectionUtils.isEmpty(channelCheckPoolPOS)) {
                //每次1000条
                List<List<ChannelCheckPoolPO>> checkPoolListTemp = ListUtil.split(channelCheckPoolPOS, 1000);
                logger.info("hasOrderCodeProcess checkPoolListTemp size {}", checkPoolListTemp.size());
                for (List<ChannelCheckPoolPO> updateList : checkPoolListTemp) {
                    // Only diffCode, diffRemark and the update-user and update-time fields are
                    // written, matched by id; the update fields come from the row objects as
                    // loaded, since this method does not set them.
                    BatchUpdateParam batchUpdateParam = new BatchUpdateParam(updateList).withUpdateFields(new String[]{"diffCode", "diffRemark", "updateUserid", "updateUsername", "updateTime"}).eqField("id");
                    channelCheckPoolMapper.batchUpdate(batchUpdateParam);
                }
            }

            //如果当前批次不足一页，说明已处理完毕
            if (currentSize != 4000) {
                break;
            }
        }

        logger.info("diffReasonLocate channelCheckDiffStatisticsPOMap size {}",channelCheckDiffStatisticsPOMap.size());
        //批量集合
        if (CollectionUtil.isNotEmpty(channelCheckDiffStatisticsPOMap.values())) {
            // A single batch insert of all statistics records, reached only when at least one row
            // was processed.
            BatchInsertParam batchInsertParam = new BatchInsertParam(channelCheckDiffStatisticsPOMap.values());
            channelCheckDiffStatisticsMapper.batchAdd(batchInsertParam);
        }
    }

    /**
     * 有订单编号的明细进行原因定位
     * 聚合信息放入定位集合中
     * @param checkPoolPOS
     * @param channelCheckDiffStatisticsPOMap
     * @param billDate
     */
    private void hasOrderCodeLocateDiffReason(List<ChannelCheckPoolPO> checkPoolPOS, Map<String, ChannelCheckDiffStatisticsPO> channelCheckDiffStatisticsPOMap,Date billDate) {
        logger.info("hasOrderCodeLocateDiffReason checkPoolPOS size {}, channelCheckDiffStatisticsPOMap size {} billDate:{}",checkPoolPOS.size(),channelCheckDiffStatisticsPOMap.size(), FinDateUtils.transferDateStr(billDate));
        if(CollectionUtil.isEmpty(checkPoolPOS)){
            return;
        }

        // All order codes of the slice are looked up at once in three sources: agreement rows,
        // consistent rolling pool rows and OMS orders.
        List<String> orderCodes = checkPoolPOS.stream().map(ChannelCheckPoolPO::getOrderCode).collect(Collectors.toList());

        //查询对账一致表
        CheckPoolQueryParam checkAgreementQueryParam = new CheckPoolQueryParam();
        checkAgreementQueryParam.setOrderCodes(orderCodes);

        //时间范围: 账单日期前93天至账单日期
        checkAgreementQueryParam.setBeginTime(FinDateUtils.getStartTime(DateUtils.addNDays(billDate,-93)));
        // Agreement rows count only from the start of the day 93 days before the bill date through
        // the end of the bill date.
        checkAgreementQueryParam.setEndTime(FinDateUtils.getEndTime(billDate));

        List<ChannelCheckAgreementPO> channelCheckAgreementPOS = channelCheckAgreementMapper.listCheckPoolByParams(checkAgreementQueryParam);
        // Agreement rows are grouped per order code because one order may have several consistent
        // records in the window.
        Map<String, List<ChannelCheckAgreementPO>> channelCheckAgreementPoGroup = channelCheckAgreementPOS.stream().collect(Collectors.groupingBy(ChannelCheckAgreementPO::getOrderCode));

        CheckPoolQueryParam checkPoolQueryParam = new CheckPoolQueryParam();
        checkPoolQueryParam.setOrderCodes(orderCodes);
        checkPoolQueryParam.setCheckType(CheckTypeEnum.ROLLING.getKey());
        //对账一致
        checkPoolQueryParam.setCheckStatusArr(new Integer[]{ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey()});

        List<ChannelCheckPoolPO> channelCheckPoolPOS = channelCheckPoolMapper.listCheckPoolByParams(checkPoolQueryParam);
        // toMap keeps one consistent rolling row per order code and throws IllegalStateException
        // if two share a code.
        Map<String, ChannelCheckPoolPO> channelCheckPoolMap = channelCheckPoolPOS.stream().collect(Collectors.toMap(ChannelCheckPoolPO::getOrderCode, Function.identity()));

        List<ChannelOmsBillPO> channelOmsBillPOS = channelOmsBillMapper.listByOrderCodes(orderCodes);
        logger.info("hasOrderCodeLocateDiffReason channelOmsBillPOS size {}",channelOmsBillPOS.size());

        // Same single-entry rule for OMS rows: a repeated order code would make toMap throw.
        Map<String, ChannelOmsBillPO> channelOmsBillPOMap = channelOmsBillPOS.stream().collect(Collectors.toMap(ChannelOmsBillPO::getOrderCode, Function.identity()));

        // computeDiffReason must run before the statistics call, because the statistics key
        // includes the difference code it sets.
        for(ChannelCheckPoolPO checkPoolPO : checkPoolPOS){
            //计算差异原因
            computeDiffReason(checkPoolPO,channelCheckAgreementPoGroup,channelCheckPoolMap,channelOmsBillPOMap);
            //汇总统计
            channelCheckDiffStatistics(checkPoolPO,channelCheckDiffStatisticsPOMap,billDate);
        }

    }

    /**
     * 没有订单编号的明细进行原因定位
     * @param checkPoolPOS
     * @param channelCheckDiffStatisticsPOMap
     * @param billDate
     */
    private void noOrderCodeLocateDiffReason(List<ChannelCheckPoolPO> checkPoolPOS, Map<String, ChannelCheckDiffStatisticsPO> channelCheckDiffStatisticsPOMap,Date billDate) {
        logger.info("noOrderCodeLocateDiffReason checkPoolPOS size {}, channelCheckDiffStatisticsPOMap size {} billDate:{}",checkPoolPOS.size(),channelCheckDiffStatisticsPOMap.size(),FinDateUtils.transferDateStr(billDate));

        if(CollectionUtil.isEmpty(checkPoolPOS)){
            return;
        }

        // Rows without an order code get DIFF_ERROR_008 with no further checks and are then
        // counted.
        for(ChannelCheckPoolPO checkPoolPO : checkPoolPOS){
            //没有订单编号
            checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_008.getCode());
            checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_008.getValue());

            //汇总统计
            channelCheckDiffStatistics(checkPoolPO,channelCheckDiffStatisticsPOMap,billDate);
        }


    }

    /**
     * Aggregates one pool row into the map under channelCode_checkStatus_diffCode; for channel A,
     * status 2 and code D the key is A_2_D. The first row for a key creates a record with count 1
     * and its amounts, and each later row adds one to the count and adds its amounts. Store is not
     * part of the key, so rows of different stores in one channel share a record whose store
     * fields come from the first row.
     */
    private void channelCheckDiffStatistics(ChannelCheckPoolPO checkPoolPO, Map<String, ChannelCheckDiffStatisticsPO> channelCheckDiffStatisticsPOMap,Date billDate) {

        //渠道编码_对账状态_差异原因编码
        String key = checkPoolPO.getChannelCode() + "_" + checkPoolPO.getCheckStatus() + "_" + checkPoolPO.getDiffCode();

        if(channelCheckDiffStatisticsPOMap.containsKey(key)){
            ChannelCheckDiffStatisticsPO channelCheckDiffStatisticsPO = channelCheckDiffStatisticsPOMap.get(key);
            Integer diffNumber = channelCheckDiffStatisticsPO.getDiffNumber();
            // Pre-increment stores the raised count: the Integer is unboxed, increased by one and
            // boxed again.
            channelCheckDiffStatisticsPO.setDiffNumber(++diffNumber);

            BigDecimal erpSaleAmount = channelCheckDiffStatisticsPO.getErpSaleAmount();
            channelCheckDiffStatisticsPO.setErpSaleAmount(erpSaleAmount.add(checkPoolPO.getErpSaleAmount()));

            BigDecimal erpRefundAmount = channelCheckDiffStatisticsPO.getErpRefundAmount();
            channelCheckDiffStatisticsPO.setErpRefundAmount(erpRefundAmount.add(checkPoolPO.getErpRefundAmount()));

            BigDecimal erpSettlementAmount = channelCheckDiffStatisticsPO.getErpSettlementAmount();
            channelCheckDiffStatisticsPO.setErpSettlementAmount(erpSettlementAmount.add(checkPoolPO.getErpSettlementAmount()));

            BigDecimal actualCustomAmount = channelCheckDiffStatisticsPO.getActualCustomAmount();
            channelCheckDiffStatisticsPO.setActualCustomAmount(actualCustomAmount.add(checkPoolPO.getActualCustomAmount()));

            BigDecimal actualInsuranceAmount = channelCheckDiffStatisticsPO.getActualInsuranceAmount();
            channelCheckDiffStatisticsPO.setActualInsuranceAmount(actualInsuranceAmount.add(checkPoolPO.getActualInsuranceAmount()));

            BigDecimal actualTotalAmount = channelCheckDiffStatisticsPO.getActualTotalAmount();
            channelCheckDiffStatisticsPO.setActualTotalAmount(actualTotalAmount.add(checkPoolPO.getActualTotalAmount()));

            BigDecimal diffErpActualAmount = channelCheckDiffStatisticsPO.getDiffErpActualAmount();
            channelCheckDiffStatisticsPO.setDiffErpActualAmount(diffErpActualAmount.add(checkPoolPO.getDiffErpActualAmount()));

        }else {
            ChannelCheckDiffStatisticsPO channelCheckDiffStatisticsPO = new ChannelCheckDiffStatisticsPO();
            channelCheckDiffStatisticsPO.setChannelCode(checkPoolPO.getChannelCode());
            channelCheckDiffStatisticsPO.setChannelName(checkPoolPO.getChannelName());
            channelCheckDiffStatisticsPO.setStoreId(checkPoolPO.getStoreId());
            channelCheckDiffStatisticsPO.setStoreCode(checkPoolPO.getStoreCode());
            channelCheckDiffStatisticsPO.setStoreName(checkPoolPO.getStoreName());
            //账单月
            channelCheckDiffStatisticsPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
            // The record's bill month is the first day of the run's bill-date month, not the row's
            // own bill month.
            channelCheckDiffStatisticsPO.setCheckStatus(checkPoolPO.getCheckStatus());

            channelCheckDiffStatisticsPO.setDiffCode(checkPoolPO.getDiffCode());
            channelCheckDiffStatisticsPO.setDiffRemark(checkPoolPO.getDiffRemark());

            channelCheckDiffStatisticsPO.setDiffNumber(1);

            channelCheckDiffStatisticsPO.setErpSaleAmount(checkPoolPO.getErpSaleAmount());

            channelCheckDiffStatisticsPO.setErpRefundAmount(checkPoolPO.getErpRefundAmount());

            channelCheckDiffStatisticsPO.setErpSettlementAmount(checkPoolPO.getErpSettlementAmount());

            channelCheckDiffStatisticsPO.setActualCustomAmount(checkPoolPO.getActualCustomAmount());

            channelCheckDiffStatisticsPO.setActualInsuranceAmount(checkPoolPO.getActualInsuranceAmount());

            channelCheckDiffStatisticsPO.setActualTotalAmount(checkPoolPO.getActualTotalAmount());

            channelCheckDiffStatisticsPO.setDiffErpActualAmount(checkPoolPO.getDiffErpActualAmount());

            channelCheckDiffStatisticsPO.setRemark("");
            channelCheckDiffStatisticsPOMap.put(key,channelCheckDiffStatisticsPO);
        }

    }


    /**
     * 针对不同对账状态的明细进行差异原因计算
     * @param checkPoolPO
     * @param channelCheckAgreementPoGroup 对账一致表组
     * @param channelCheckPoolMap 对账池表组
     * @param channelOmsBillPOMap oms
     */
    private void computeDiffReason(ChannelCheckPoolPO checkPoolPO, Map<String, List<ChannelCheckAgreementPO>> channelCheckAgreementPoGroup, Map<String, ChannelCheckPoolPO> channelCheckPoolMap, Map<String, ChannelOmsBillPO> channelOmsBillPOMap) {
        // Classifies a row by comparing three totals: actual and ERP settlement amounts (the row
        // plus agreement records plus one consistent rolling row for the same order) and the OMS
        // settlement amount, which stays zero without an OMS order.
        String orderCode = checkPoolPO.getOrderCode();
        Integer checkStatus = checkPoolPO.getCheckStatus();
        //对账池金额
        BigDecimal actualTotalAmount = checkPoolPO.getActualTotalAmount();
        BigDecimal erpSettlementAmount = checkPoolPO.getErpSettlementAmount();

        //对账一致表
        List<ChannelCheckAgreementPO> channelCheckAgreementPOS = channelCheckAgreementPoGroup.get(orderCode);

        // Agreement amounts for the order within the 93-day window are added to both sides.
        if(CollectionUtil.isNotEmpty(channelCheckAgreementPOS)){
            for(ChannelCheckAgreementPO channelCheckAgreementPO : channelCheckAgreementPOS){
                actualTotalAmount = actualTotalAmount.add(channelCheckAgreementPO.getActualTotalAmount());
                erpSettlementAmount = erpSettlementAmount.add(channelCheckAgreementPO.getErpSettlementAmount());
            }
        }

        //对账池表
        ChannelCheckPoolPO channelCheckPoolPO = channelCheckPoolMap.get(orderCode);
        if(!ObjectUtils.isEmpty(channelCheckPoolPO)){
            actualTotalAmount = actualTotalAmount.add(channelCheckPoolPO.getActualTotalAmount());
            erpSettlementAmount = erpSettlementAmount.add(channelCheckPoolPO.getErpSettlementAmount());
        }

        //oms
        BigDecimal orderSettlementAmount = BigDecimal.ZERO;
        //是否有oms订单
        boolean hasOmsOrder = false;
        //收货状态是否为正常
        boolean receiveFlag = false;
        //是否有正常退货
        boolean hasNormalReturn = false;
        //订单是否已关闭
        boolean orderHasClosed = false;

        ChannelOmsBillPO channelOmsBillPO = channelOmsBillPOMap.get(orderCode);
        // Without an OMS row every flag stays false and the OMS amount stays zero, which feeds the
        // zero-amount rules below.
        if(!ObjectUtils.isEmpty(channelOmsBillPO)){
            hasOmsOrder = true;
            //订单结算金额
            orderSettlementAmount = channelOmsBillPO.getOrderSettlementAmount();
            //订单收货状态
            receiveFlag = FinCommonEnum.NORMAL.getKey().equals(channelOmsBillPO.getOrderReceiveStatus());
            //有无正常退货
            hasNormalReturn = FinCommonEnum.NORMAL.getKey().equals(channelOmsBillPO.getHasNormalReturnStatus());
            //订单是否已关闭
            orderHasClosed = OrderStatusEnum.OD_ORDER_CLOSED.getCode().equals(channelOmsBillPO.getOrderStatus());
        }





        //对账状态-对账不一致
        if(ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey().equals(checkStatus)){
            // Rules are checked in sequence and each match overwrites the code, so when several
            // match the last one wins. Example: ERP 100, actual 80 and OMS 80 match only the rule
            // ERP > actual = OMS > 0 and get DIFF_ERROR_009.
            if(erpSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(orderSettlementAmount) > 0 && orderSettlementAmount.compareTo(BigDecimal.ZERO) > 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_008.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_008.getValue());
            }

            if(erpSettlementAmount.compareTo(orderSettlementAmount) > 0 && orderSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(BigDecimal.ZERO) > 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_010.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_010.getValue());
            }

            if(orderSettlementAmount.compareTo(erpSettlementAmount) > 0 && erpSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(BigDecimal.ZERO) > 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_013.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_013.getValue());
            }

            if(actualTotalAmount.compareTo(erpSettlementAmount) > 0 && erpSettlementAmount.compareTo(orderSettlementAmount) > 0 && orderSettlementAmount.compareTo(BigDecimal.ZERO) > 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_011.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_011.getValue());
            }
            if(orderSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(erpSettlementAmount) > 0 && erpSettlementAmount.compareTo(BigDecimal.ZERO) > 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_013.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_013.getValue());
            }

            if(actualTotalAmount.compareTo(orderSettlementAmount) > 0 && orderSettlementAmount.compareTo(erpSettlementAmount) > 0 && erpSettlementAmount.compareTo(BigDecimal.ZERO) > 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_011.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_011.getValue());
            }


            // Comparisons use compareTo, so equal values with different scales, such as 80.0 and
            // 80, pass the equality tests.
            if(actualTotalAmount.compareTo(orderSettlementAmount) == 0 && orderSettlementAmount.compareTo(erpSettlementAmount) > 0 && erpSettlementAmount.compareTo(BigDecimal.ZERO) > 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_012.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_012.getValue());
            }

            if(erpSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(orderSettlementAmount) == 0 && orderSettlementAmount.compareTo(BigDecimal.ZERO) > 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_009.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_009.getValue());
            }

            if(orderSettlementAmount.compareTo(erpSettlementAmount) == 0 && erpSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(BigDecimal.ZERO) > 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_001.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_001.getValue());
            }

            if(actualTotalAmount.compareTo(orderSettlementAmount) > 0 && orderSettlementAmount.compareTo(erpSettlementAmount) == 0 && erpSettlementAmount.compareTo(BigDecimal.ZERO) > 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_011.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_011.getValue());
            }


            //oms结算金额为0: 无oms订单、有正常退货或订单已关闭
            if(erpSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(orderSettlementAmount) > 0
                    &&  orderSettlementAmount.compareTo(BigDecimal.ZERO) == 0 && (!hasOmsOrder || hasNormalReturn || orderHasClosed)){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_008.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_008.getValue());
            }

            if(actualTotalAmount.compareTo(erpSettlementAmount) > 0 && erpSettlementAmount.compareTo(orderSettlementAmount) > 0
                    && orderSettlementAmount.compareTo(BigDecimal.ZERO) == 0 && (!hasOmsOrder || hasNormalReturn || orderHasClosed)){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_011.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_011.getValue());
            }
        }

        // Actual-unilateral rows use the same totals; the ERP side here can be non-zero when
        // agreement or rolling records for the order add to it.
        if(ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey().equals(checkStatus)){

            if(actualTotalAmount.compareTo(erpSettlementAmount) > 0 && erpSettlementAmount.compareTo(orderSettlementAmount) == 0
                    &&  orderSettlementAmount.compareTo(BigDecimal.ZERO) == 0 && (!hasOmsOrder || hasNormalReturn || orderHasClosed)){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_008.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_008.getValue());
            }

            if(actualTotalAmount.compareTo(orderSettlementAmount) == 0 && orderSettlementAmount.compareTo(erpSettlementAmount) > 0 && erpSettlementAmount.compareTo(BigDecimal.ZERO) == 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_012.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_012.getValue());
            }
            if(actualTotalAmount.compareTo(orderSettlementAmount) > 0 && orderSettlementAmount.compareTo(erpSettlementAmount) > 0 && erpSettlementAmount.compareTo(BigDecimal.ZERO) == 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_011.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_011.getValue());
            }
            if(orderSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(erpSettlementAmount) > 0 && erpSettlementAmount.compareTo(BigDecimal.ZERO) == 0){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_013.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_013.getValue());
            }
        }

        // Receivable-unilateral rules also use whether an OMS order exists and whether its receive
        // status is NORMAL. Example: ERP 50, OMS 50 and actual 0, with an OMS order received
        // normally and no normal return, match the ERP = OMS > actual = 0 rule with receiveFlag
        // and get DIFF_ERROR_005.
        if(ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey().equals(checkStatus)){
            //erp金额大于oms金额，oms金额与实际金额均为0
            if(erpSettlementAmount.compareTo(orderSettlementAmount) > 0 && orderSettlementAmount.compareTo(actualTotalAmount) == 0 && actualTotalAmount.compareTo(BigDecimal.ZERO) == 0
                    && (!hasOmsOrder || hasNormalReturn || orderHasClosed)){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_009.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_009.getValue());
            }

            if(erpSettlementAmount.compareTo(orderSettlementAmount) == 0 && orderSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(BigDecimal.ZERO) == 0
                    && hasOmsOrder && receiveFlag
                    && (!hasNormalReturn || !orderHasClosed)){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_005.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_005.getValue());
            }

            if(erpSettlementAmount.compareTo(orderSettlementAmount) == 0 && orderSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(BigDecimal.ZERO) == 0
                    && hasOmsOrder && !receiveFlag
                    && (!hasNormalReturn || !orderHasClosed)){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_002.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_002.getValue());
            }

            if(erpSettlementAmount.compareTo(orderSettlementAmount) > 0 && orderSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(BigDecimal.ZERO) == 0
                    && hasOmsOrder && receiveFlag
                    && (!hasNormalReturn || !orderHasClosed)){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_006.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_006.getValue());
            }

            if(erpSettlementAmount.compareTo(orderSettlementAmount) > 0 && orderSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(BigDecimal.ZERO) == 0
                    && hasOmsOrder && !receiveFlag
                    && (!hasNormalReturn || !orderHasClosed)){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_003.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_003.getValue());
            }

            if(orderSettlementAmount.compareTo(erpSettlementAmount) > 0 && erpSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(BigDecimal.ZERO) == 0
                    && hasOmsOrder && receiveFlag
                    && (!hasNormalReturn || !orderHasClosed)){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_007.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_007.getValue());
            }

            if(orderSettlementAmount.compareTo(erpSettlementAmount) > 0 && erpSettlementAmount.compareTo(actualTotalAmount) > 0 && actualTotalAmount.compareTo(BigDecimal.ZERO) == 0
                    && hasOmsOrder && !receiveFlag
                    && (!hasNormalReturn || !orderHasClosed)){
                checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_004.getCode());
                checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_004.getValue());
            }
        }

        // A row that no rule matched gets DIFF_ERROR_014, unless it already carried a code when
        // loaded, which then stays.
        if(ObjectUtil.isEmpty(checkPoolPO.getDiffCode())){
            checkPoolPO.setDiffCode(DiffReasonEnum.DIFF_ERROR_014.getCode());
            checkPoolPO.setDiffRemark(DiffReasonEnum.DIFF_ERROR_014.getValue());
        }

    }

    /**
     * 批量新增对账池数据
     * @param channelCheckPoolPOS
     */
    @Override
    @MethodLog
    public void batchAddPoolData(List<ChannelCheckPoolPO> channelCheckPoolPOS){
        // An empty or null list does nothing; otherwise rows are inserted in chunks of 1000, and
        // each chunk's count and duration are logged.
        if(CollectionUtil.isNotEmpty(channelCheckPoolPOS)){
            //每次1000条
            List<List<ChannelCheckPoolPO>> insertTemp = ListUtil.split(channelCheckPoolPOS, 1000);

            for (List<ChannelCheckPoolPO> insertList:insertTemp){
                BatchInsertParam param = new BatchInsertParam(insertList);
                long begin = System.currentTimeMillis();
                logger.info("ChannelCheckPoolServiceImpl batchAddPoolData channelCheckPoolMapper.batchAdd {} 条", insertList.size());
                int count = channelCheckPoolMapper.batchAdd(param);
                logger.info("ChannelCheckPoolServiceImpl batchAddPoolData channelCheckPoolMapper.batchAdd {} 条 耗时:{}", count,System.currentTimeMillis()-begin);
            }
        }
    }

    /**
     * Updates only the named columns of each row, matched on id, in chunks of 1000; an empty or
     * null list does nothing.
     */
    @Override
    @MethodLog
    public void batchUpdatePoolData(List<ChannelCheckPoolPO> channelCheckPoolPOS,String[] updateFields){
        if(CollectionUtil.isNotEmpty(channelCheckPoolPOS)) {
            //每次1000条
            List<List<ChannelCheckPoolPO>> updateTemp = ListUtil.split(channelCheckPoolPOS, 1000);

            for (List<ChannelCheckPoolPO> updateList : updateTemp) {
                BatchUpdateParam poolParam = new BatchUpdateParam(updateList).withUpdateFields(updateFields).eqField("id");
                long begin = System.currentTimeMillis();
                logger.info("ChannelCheckPoolServiceImpl batchUpdatePoolData channelCheckPoolMapper.batchUpdate {} 条", updateList.size());
                int count = channelCheckPoolMapper.batchUpdate(poolParam);
                logger.info("ChannelCheckPoolServiceImpl batchUpdatePoolData channelCheckPoolMapper.batchUpdate {} 条 耗时:{}", count, System.currentTimeMillis() - begin);
            }
        }
    }



    /**
     * 获取对账最小id
     * @param channelCode
     * @param storeId
     * @param params
     * @return
     */
    private Long getMinId(String channelCode, Long storeId,Map<String, Object> params) {
        // Writes channel and store into the caller's map, null values included, before querying,
        // so the caller's map is changed by this call.
        params.put("channelCode",channelCode);
        params.put("storeId",storeId);

        // Callers treat an empty result as no work and return early.
        return channelCheckPoolMapper.selectMinIdByParams(params);
    }

    /**
     * 分页查询对账池
     *
     * @param query 分页参数、业务查询参数
     * @return 分页结果
     */
    @Override
    public PageVO<ChannelCheckPoolVO> queryList(PagerRequestVO<ChannelCheckPoolListParamsDTO> query){

        // Builds filters only for non-empty inputs and restricts every query to ROLLING rows, then
        // pages through the inherited listPage.
        QueryParam queryParam = new Q();

        ChannelCheckPoolListParamsDTO channelCheckPoolListParamsDTO = query.getObj();

        String channelCode = channelCheckPoolListParamsDTO.getChannelCode();

        // storeId arrives as a string here and is compared as given.
        String storeId = channelCheckPoolListParamsDTO.getStoreId();

        //订单标识
        String orderFlag=channelCheckPoolListParamsDTO.getOrderFlag();

        //订单编码
        String orderCode=channelCheckPoolListParamsDTO.getOrderCode();

        //外部订单编码
        String outOrderCode=channelCheckPoolListParamsDTO.getOutOrderCode();


        String billMonthStartStr = channelCheckPoolListParamsDTO.getBillMonthStart();

        String billMonthEndStr = channelCheckPoolListParamsDTO.getBillMonthEnd();

        String checkAgreementBillMonthStartStr = channelCheckPoolListParamsDTO.getCheckAgreementTimeStart();

        String checkAgreementBillMonthEndStr = channelCheckPoolListParamsDTO.getCheckAgreementTimeEnd();

        Integer checkStatus = channelCheckPoolListParamsDTO.getCheckStatus();

        String merchantAccountNo = channelCheckPoolListParamsDTO.getMerchantAccountNo();

        //人工处理状态
        Integer manualProcessingStatus = channelCheckPoolListParamsDTO.getManualProcessingStatus();
        //orderCode是否异常
        Integer orderCodeFlag=channelCheckPoolListParamsDTO.getOrderCodeFlag();

        // orderCodeList is streamed without a null check, so it must be non-null; blank entries
        // are dropped before the IN filter.
        List<String> orderCodeList = channelCheckPoolListParamsDTO.getOrderCodeList();

        List<String> orderCodeListReal = orderCodeList.stream().filter(s -> !ObjectUtil.isEmpty(s)).collect(Collectors.toList());

        if(!ObjectUtil.isEmpty(channelCode)){
            queryParam.eq("channelCode",channelCode);
        }

        if(!ObjectUtil.isEmpty(storeId)){
            queryParam.eq("storeId",storeId);
        }

        if(!ObjectUtil.isEmpty(orderFlag)){
            queryParam.eq("orderFlag",orderFlag);
        }


        if(!ObjectUtil.isEmpty(orderCode)){
            queryParam.eq("orderCode",orderCode);
        }

        if(!ObjectUtil.isEmpty(outOrderCode)){
            queryParam.eq("outOrderCode",outOrderCode);
        }

        // Bill-month and agreement-time ranges apply only when both ends are given; a single end
        // is ignored.
        if(!ObjectUtil.isEmpty(billMonthStartStr) && !ObjectUtil.isEmpty(billMonthEndStr)){
            queryParam.gte("billMonth", billMonthStartStr);
            queryParam.lte("billMonth", billMonthEndStr);
        }

        if(!ObjectUtil.isEmpty(checkAgreementBillMonthStartStr) && !ObjectUtil.isEmpty(checkAgreementBillMonthEndStr)){
            queryParam.gte("checkAgreementTime", checkAgreementBillMonthStartStr);
            queryParam.lte("checkAgreementTime", checkAgreementBillMonthEndStr);
        }

        if(!ObjectUtil.isEmpty(checkStatus)){
            queryParam.eq("checkStatus",checkStatus);
            // For actual-unilateral queries orderCodeFlag picks between nvl and notNvl on
            // orderCode: ABNORMAL selects nvl, any other value notNvl.
            if(ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey().equals(checkStatus)){
                if(orderCodeFlag.equals(FinCommonEnum.ABNORMAL.getKey())) {
                    queryParam.nvl("orderCode");
                }else {
                    queryParam.notNvl("orderCode");
                }
            }
        }

        if(!ObjectUtil.isEmpty(merchantAccountNo)){
            queryParam.eq("merchantAccountNo",merchantAccountNo);
        }

        if(!ObjectUtil.isEmpty(manualProcessingStatus)){
            queryParam.eq("manualProcessingStatus",manualProcessingStatus);
        }

        //流水类型
        queryParam.eq("checkType", CheckTypeEnum.ROLLING.getKey());

        if(CollectionUtil.isNotEmpty(orderCodeListReal)){
            queryParam.in("orderCode",orderCodeListReal);
        }

        // orderCodeFlag is dereferenced here on every call, so it must be non-null; ABNORMAL sorts
        // by createTime descending, any other value by orderCode descending.
        if(orderCodeFlag.equals(FinCommonEnum.ABNORMAL.getKey())) {
            queryParam.desc("createTime");
        }else {
            queryParam.desc("orderCode");
        }
        // Page number and page size are unboxed from the request, so both must be set.
        return listPage(queryParam,query.getCurrentPage().intValue(),query.getItemsPerPage().intValue());
    }

    /**
     * 分页查询无订单号的回款单边：只有回款的单边、订单号为空的对账池数据
     */
    @Override
    public PageVO<ChannelCheckPoolVO> notOrderQueryList(PagerRequestVO<ChannelCheckPoolListParamsDTO> query) {
        ChannelCheckPoolListParamsDTO params = query.getObj();
        // Forces actual-unilateral status and the ABNORMAL flag onto the caller's DTO, overriding
        // what was sent, so queryList applies nvl on orderCode and sorts by createTime.
        params.setCheckStatus(ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey());
        params.setOrderCodeFlag(FinCommonEnum.ABNORMAL.getKey());
        // A null order-code list is replaced with an empty one because queryList streams it
        // unconditionally.
        if (params.getOrderCodeList() == null) {
            params.setOrderCodeList(new ArrayList<>());
        }
        return queryList(query);
    }
}
