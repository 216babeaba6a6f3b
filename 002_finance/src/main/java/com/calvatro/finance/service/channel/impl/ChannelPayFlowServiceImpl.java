/*
 * Turns stored channel payment flows into actual-pay bill rows and links flows to internal order
 * codes. pull parses files per date and app id through a bean chosen by the rule's bill type.
 * generateChannelActualPayBill pages through flows 4000 at a time by ascending id and
 * batch-inserts bills in chunks of 1000. compensateActualPayBill scans a wider window with
 * hasOrderCode false, fills order codes, updates or inserts bills, then writes the codes back onto
 * the flows. The class keeps no state of its own beyond the injected mappers, so every call builds
 * its own query DTO and paging variables.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinSpringUtils;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderManageImpl;
import com.calvatro.finance.business.manage.pop.PopFileAnalysis;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayBillMapper;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelRuleDetailDTO;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.channel.AlipayFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.enums.merchant.SyncOrderFlagEnum;
import com.calvatro.finance.model.enums.platform.PayFlowEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.finance.service.channel.ChannelPayFlowService;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class ChannelPayFlowServiceImpl implements ChannelPayFlowService {
    protected final Logger logger = LogUtils.getLogger(this.getClass());
    @Resource
    private ChannelActualPayBillMapper channelActualPayBillMapper;
    @Resource
    private ChannelActualPayFlowMapper channelActualPayFlowMapper;
    /**
     * Used only by fillFlowOrder, to match a flow's stream number against order payment numbers.
     */
    @Resource
    private FinSoMapper finSoMapper;
    /**
     * Shared by both order-filling paths to turn external order codes or contract numbers into
     * internal order codes.
     */
    @Resource
    private FinOmsSoMapper finOmsSoMapper;


    /**
     * Passes only the date list from the base DTO; savePayFlow handles every date against every
     * app id of the channel rule.
     */
    @MethodLog
    @Override
    public void pull(ChannelBaseParamDTO channelBaseParamDTO, ChannelParamDTO channelParamDTO) throws RuntimeException {
        savePayFlow(channelParamDTO, channelBaseParamDTO.getDates());
    }

    @MethodLog
    @Override
    public void generateChannelActualPayBill(ChannelBaseParamDTO dto, ChannelParamDTO channelParamDTO) throws RuntimeException {
        // Any failure, checked or not, is rethrown as a RuntimeException whose message names the
        // channel and store.
        try {
            saveActualBill(dto, channelParamDTO, channelParamDTO.getChannelRuleDetailDTO());
        } catch (Exception e) {
            String message = "生成账单出错，渠道：【{0}】 ，店铺：【{1}】，{2}";
            String errorMessage = MessageFormat.format(message, channelParamDTO.getChannelName(), channelParamDTO.getStoreName(), e.toString());
            RuntimeException exception = new RuntimeException(errorMessage);
            // The new exception does not chain the cause, so copying the stack trace is what keeps
            // the original failing frames visible in logs.
            exception.setStackTrace(e.getStackTrace());
            throw exception;
        }

    }

    /**
     * Reads flows with keyset paging: each query receives the last id of the previous page as
     * maxId, and every page is turned into bill rows and inserted.
     */
    private void saveActualBill(ChannelBaseParamDTO dto, ChannelParamDTO channelParamDTO, ChannelRuleDetailDTO channelRule) {
        logger.info("saveActualBill param ChannelBaseParamDTO.startDate:{}, ChannelBaseParamDTO.endDate:{}, channelParamDTO.channelCode:{}, channelParamDTO.channelName:{}, channalRule:{}"
                , FinDateUtils.transferDateStr(dto.getStartDate()), FinDateUtils.transferDateStr(dto.getEndDate())
                , channelParamDTO.getChannelCode(), channelParamDTO.getChannelName(), JSONObject.toJSONString(channelRule));
        int listSize = 0;
        Long maxId = 0L;
        ActualPayFlowDTO actualPayFlowDTO = buildActualPayFlowDTO(dto, channelParamDTO, channelRule);
        // The loop repeats only while a page comes back full, and 4000 must equal the itemsPerPage
        // set in buildActualPayFlowDTO. With 9000 matching flows the pages hold 4000, 4000 and
        // 1000, and the short third page ends the loop. With exactly 8000, a third query returns
        // nothing and the method leaves at the empty check.
        do {
            actualPayFlowDTO.setMaxId(maxId);
            logger.info("saveActualBill maxId:{}, listSize:{}", maxId, listSize);
            List<ChannelActualPayFlowPO> actualPayFlowList = channelActualPayFlowMapper.listActualPayFlowByMaxId(actualPayFlowDTO);

            if (CollectionUtils.isEmpty(actualPayFlowList)) {
                logger.warn("saveActualBill actualPayFlowList is empty");
                return;
            }


            listSize = actualPayFlowList.size();
            // The next page starts after this id, so the mapper must return rows in ascending id
            // order, or rows would be repeated or skipped.
            maxId = actualPayFlowList.get(listSize - 1).getId();

            List<ChannelActualPayBillPO> insertBill = actualPayFlowList.stream().map(p -> buildChannelActualPayBillPO(p, channelParamDTO)).collect(Collectors.toList());


            logger.info("saveActualBill  size:{}", insertBill.size());
            // A full 4000-row page becomes four batchAdd calls of 1000 rows each.
            List<List<ChannelActualPayBillPO>> insertBillTemp = cn.hutool.core.collection.ListUtil.split(insertBill, 1000);
            for (List<ChannelActualPayBillPO> channelActualPayBillList : insertBillTemp) {
                channelActualPayBillMapper.batchAdd(new BatchInsertParam(channelActualPayBillList));
            }


        } while (4000 == listSize);

    }

    /**
     * 填充交易流水的实际订单关系
     */
    private void fillFlowOrder(Date now, List<ChannelActualPayFlowPO> actualPayFlowList) {
        // Tries two matches per flow: first the stream number as a payment number of type PAYMENT,
        // then the flow's contract number as an external order code.
        List<String> tradeNoList = actualPayFlowList.stream().map(ChannelActualPayFlowPO::getStreamNo).collect(Collectors.toList());
        List<SoBaseVO> paymentList = finSoMapper.listOrderCodeByPaymentNoList(tradeNoList, PayFlowEnum.PAYMENT.getKey());
        // Where two orders share a payment number, the merge function keeps the first, so toMap
        // does not throw on the duplicate key.
        Map<String, SoBaseVO> paymentMap = paymentList.stream().collect(Collectors.toMap(SoBaseVO::getPaymentNo, Function.identity(), (o1, o2) -> o1));
        List<String> contractNoList = ChkPaymentOrderManageImpl.getActualPayFlowContract(actualPayFlowList);
        // 删除 null
        contractNoList = contractNoList.stream().filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        Map<String, String> outOrderMap = new HashMap<>();
        // With no usable contract numbers, outOrderMap stays empty, and every flow without a
        // payment match ends with a null order code.
        if (!CollectionUtils.isEmpty(contractNoList)) {
            logger.warn("contractNoList size :{}", contractNoList.size());
            List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSoByOutOrderCodes(contractNoList);
            outOrderMap = finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode, FinOmsSoPO::getOrderCode, (o1, o2) -> o1));
        }
        for (ChannelActualPayFlowPO p : actualPayFlowList) {
            // A payment match wins over a contract match, and only a payment match sets the
            // billing type to PAY_ONLINE.
            SoBaseVO orderBase = paymentMap.get(p.getStreamNo());
            String orderCode;
            String outOrderCode = "";
            // 如果匹配接口有订单，则取此订单，如果为null,无订单
            if (orderBase != null) {
                orderCode = orderBase.getOrderCode();
                outOrderCode = orderBase.getOutOrderNo();
                p.setBillingType(AlipayFlowFinanceTypeEnum.PAY_ONLINE.getName());
                p.setBillingTypeEnum(AlipayFlowFinanceTypeEnum.PAY_ONLINE.getValue());
            } else {
                // 按合同号匹配订单
                orderCode = outOrderMap.get(p.getContractNo());
                // The contract number becomes the external order code only when an order was found
                // for it. Otherwise outOrderCode stays empty, and compensateActualPay later drops
                // the flow.
                if (outOrderMap.containsKey(p.getContractNo())) {
                    outOrderCode = p.getContractNo();
                }
            }
            // Every flow in the page is overwritten here, even unmatched ones, which get an empty
            // external code and a null order code.
            p.setOutOrderCode(outOrderCode);
            p.setUpdateTime(now);
            p.setOrderCode(orderCode);
        }
    }

    /**
     * Builds the query for bill generation from the channel, the store and the rule's business
     * types, account types and bill type.
     */
    private ActualPayFlowDTO buildActualPayFlowDTO(ChannelBaseParamDTO dto, ChannelParamDTO channelParamDTO, ChannelRuleDetailDTO channelRule) {
        ActualPayFlowDTO actualPayFlowDTO = new ActualPayFlowDTO();
        actualPayFlowDTO.setChannelCode(channelParamDTO.getChannelCode());
        actualPayFlowDTO.setStoreId(channelParamDTO.getStoreId());
        actualPayFlowDTO.setBusinessTypeList(channelRule.getBusinessTypeList());
        actualPayFlowDTO.setAccountTypeList(channelRule.getAccountTypeList());
        // 计费类型相关的编码
        actualPayFlowDTO.setPlatformType(channelRule.getBillType());

        actualPayFlowDTO.setStartTime(FinDateUtils.getStartTime(dto.getStartDate()));
        Date date = dto.getEndDate();
        // For JD_PAYMENT bill types the window ends at the end of the day after endDate, so the
        // query covers one extra day.
        if (PaymentTypeEnum.JD_PAYMENT.getValue().equals(channelRule.getBillType())) {
            date = DateUtils.addDays(dto.getEndDate(), 1);
        }
        actualPayFlowDTO.setEndTime(FinDateUtils.getEndTime(date));
        // The page size here is the value the do-while in saveActualBill compares against.
        actualPayFlowDTO.setItemsPerPage(4000);
        actualPayFlowDTO.setHasOrderCode(true);
        return actualPayFlowDTO;
    }

    @MethodLog
    @Override
    public void compensateActualPayBill(ChannelBaseParamDTO dto, ChannelParamDTO channelParamDTO) {
        compensateActualPay(channelParamDTO, dto);
    }

    /**
     * Unlike the bill queries, this one applies no rule filters and passes the end date unchanged
     * rather than through getEndTime.
     */
    @Override
    public ChannelSettlementBillPO sumFlowAmount(ChannelBaseParamDTO dto, ChannelParamDTO channelParamDTO) {
        ActualPayFlowDTO actualPayFlowDTO = new ActualPayFlowDTO();
        actualPayFlowDTO.setChannelCode(channelParamDTO.getChannelCode());
        actualPayFlowDTO.setStoreId(channelParamDTO.getStoreId());

        actualPayFlowDTO.setStartTime(FinDateUtils.getStartTime(dto.getStartDate()));
        Date date = dto.getEndDate();
        actualPayFlowDTO.setEndTime(date);
        return channelActualPayFlowMapper.sumFlowAmount(actualPayFlowDTO);
    }

    /**
     * 补偿实际订单
     */
    private void compensateActualPay(ChannelParamDTO channelParamDTO, ChannelBaseParamDTO dto) {
        // Window for compensation: one month before startDate up to the end of the day before
        // endDate. A start on day 10 and an end on day 20 give a range from day 10 of the previous
        // month to 23:59:59.999 on day 19.
        Date endDateTime = dto.getEndDate();
        Date startDate = dto.getStartDate();
        ChannelRuleDetailDTO channelRule = channelParamDTO.getChannelRuleDetailDTO();
        logger.info("compensateActualPay param ChannelBaseParamDTO{} channelRule{}", JSONObject.toJSON(channelParamDTO), JSONObject.toJSON(channelRule));
        String channelCode = channelParamDTO.getChannelCode();
        DateTime endDate = DateUtil.endOfDay(DateUtil.offsetDay(endDateTime, -1));
        ActualPayFlowDTO actualPayFlowDTO = new ActualPayFlowDTO();

        actualPayFlowDTO.setStartTime(DateUtil.offsetMonth(startDate, -1));
        actualPayFlowDTO.setEndTime(endDate);
        actualPayFlowDTO.setItemsPerPage(4000);
        // Queries with hasOrderCode false, the opposite of buildActualPayFlowDTO, and without the
        // rule's business and account type lists.
        actualPayFlowDTO.setHasOrderCode(false);
        actualPayFlowDTO.setStoreId(channelParamDTO.getStoreId());
        actualPayFlowDTO.setChannelCode(channelCode);
        actualPayFlowDTO.setPlatformType(channelRule.getBillType());
        Long maxId = 0L;
        int listSize = 0;
        // A single timestamp is taken for the whole run, so all flows updated across all pages
        // share one updateTime.
        Date now = new Date();
        do {
            actualPayFlowDTO.setMaxId(maxId);
            logger.info("flowInChannelActualPayBill maxId:{}, listSize:{}", maxId, listSize);
            List<ChannelActualPayFlowPO> actualPayFlowList = channelActualPayFlowMapper.query(actualPayFlowDTO);

            if (CollectionUtils.isEmpty(actualPayFlowList)) {
                logger.warn("flowInChannelActualPayBill actualPayFlowPOS is empty");
                return;
            }

            listSize = actualPayFlowList.size();
            // Same keyset paging as saveActualBill: the last id feeds the next query, and a page
            // shorter than 4000 ends the loop.
            maxId = actualPayFlowList.get(listSize - 1).getId();


            // MYBX_B2C flows are matched by payment number or contract number; all other channels
            // are matched by their existing external order code.
            if (ChannelEnum.MYBX_B2C.getCode().equals(channelParamDTO.getChannelCode())) {
                fillFlowOrder(now, actualPayFlowList);
            } else {
                fillOrder(now, actualPayFlowList);
            }

            // 有订单和实际订单的才过滤出来
            List<ChannelActualPayFlowPO> updateOrderFlowList = actualPayFlowList.stream().filter(p -> StringUtils.isNotEmpty(p.getOrderCode()) && StringUtils.isNotEmpty(p.getOutOrderCode())).collect(Collectors.toList());

            List<ChannelActualPayBillPO> actualPayBillPOList = updateOrderFlowList.stream().map(p -> buildChannelActualPayBillPO(p, channelParamDTO)).collect(Collectors.toList());

            // Bills are written before the flows are updated, so if saving bills throws, no flow
            // in this page gets its order code stored.
            saveChannelActualPayBill(actualPayBillPOList, channelRule, channelCode);

            logger.info("compensateActualPayBill updateOrderCodeListTemp size:{}", updateOrderFlowList.size());
            List<List<ChannelActualPayFlowPO>> updatePayFlowOrderCodeListTemp = cn.hutool.core.collection.ListUtil.split(updateOrderFlowList, 1000);
            for (List<ChannelActualPayFlowPO> updateList : updatePayFlowOrderCodeListTemp) {
                // Rows are matched on id plus channelCode, and only the listed columns are
                // written, including the billing type that fillFlowOrder may have set.
                channelActualPayFlowMapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields("orderCode", "updateUserid", "updateUsername", "updateTime", "outOrderCode", "billingType", "billingTypeEnum").eqField("id").eqField("channelCode"));
            }
        }
        while (4000 == listSize);
    }


    /**
     * 将交易流水数据和实际订单关联
     */
    private void fillOrder(Date now, List<ChannelActualPayFlowPO> allDataList) {
        // 并非所有的交易中能找到的订单
        List<String> outOrderCodeList = allDataList.stream().map(ChannelActualPayFlowPO::getOutOrderCode).filter(org.apache.commons.lang3.StringUtils::isNotEmpty).collect(Collectors.toList());
        // When no flow has an external order code, the page is left as queried: order codes are
        // not cleared and updateTime is not set.
        if (CollectionUtils.isEmpty(outOrderCodeList)) {
            return;
        }
        List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSoByOutOrderCodes(outOrderCodeList);
        // Duplicate external order codes keep the first order code found.
        Map<String, String> orderMap = finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOutOrderCode, FinOmsSoPO::getOrderCode, (o1, o2) -> o1));
        allDataList.forEach(p -> {
            String outOrderCode = p.getOutOrderCode();
            // Flows whose external code has no order get a null order code, which the filter in
            // compensateActualPay then drops.
            String orderCode = orderMap.get(outOrderCode);
            p.setOrderCode(orderCode);
            p.setUpdateTime(now);
        });
    }

    /**
     * Splits the bills into updates, for pay flows that already have a bill in this channel, and
     * inserts for the rest.
     */
    private void saveChannelActualPayBill(List<ChannelActualPayBillPO> actualPayBillPOList, ChannelRuleDetailDTO channelRule, String channelCode) {
        if (CollectionUtils.isEmpty(actualPayBillPOList)) {
            return;
        }
        List<Integer> accountTypeList = channelRule.getAccountTypeList();
        List<Integer> businessTypeList = channelRule.getBusinessTypeList();
        // 过滤actualPayBillPOList，1. channelActualPayBill中存在的更新
        List<Long> repayFlowIds = actualPayBillPOList.stream().map(ChannelActualPayBillPO::getRefPayFlowId).collect(Collectors.toList());
        // One lookup for the whole page returns the refPayFlowIds that already have a bill for
        // this channel code.
        List<Long> exist = channelActualPayBillMapper.selectRefPayFlowId(channelCode, repayFlowIds);
        logger.info("compensateActualPayBill存在的账单:{}", JSONObject.toJSON(exist));
        List<ChannelActualPayBillPO> updateBillList = actualPayBillPOList.stream().filter(p -> exist.contains(p.getRefPayFlowId())).collect(Collectors.toList());
        logger.info("compensateActualPayBill 更新的账单 size:{}", updateBillList.size());


        List<ChannelActualPayBillPO> insertBillList = actualPayBillPOList.stream().filter(p -> !exist.contains(p.getRefPayFlowId())).collect(Collectors.toList());
        // The rule's account and business type filters apply only to new bills, never to updates.
        // A null or empty list means no filtering on that type.
        if (CollectionUtils.isNotEmpty(accountTypeList)) {
            insertBillList = insertBillList.stream().filter(p -> accountTypeList.contains(p.getBillingTypeEnum())).collect(Collectors.toList());
        }
        if (CollectionUtils.isNotEmpty(businessTypeList)) {
            insertBillList = insertBillList.stream().filter(p -> businessTypeList.contains(p.getBusinessTypeEnum())).collect(Collectors.toList());
        }


        logger.info("compensateActualPayBill 插入的账单 size:{}", insertBillList.size());


        List<List<ChannelActualPayBillPO>> temp = cn.hutool.core.collection.ListUtil.split(updateBillList, 1000);
        for (List<ChannelActualPayBillPO> updateList : temp) {
            // Existing bills are matched by refPayFlowId and channelCode. This resets
            // syncOrderFlag and syncTime to the values built in buildChannelActualPayBillPO.
            BatchUpdateParam batchBeginUpdateParam = new BatchUpdateParam(updateList).withUpdateFields("orderCode", "syncOrderFlag", "syncTime",
                    "updateUserid", "updateUsername", "updateTime", "outOrderCode", "billingType", "billingTypeEnum").eqField("refPayFlowId")
                    .eqField("channelCode");
            channelActualPayBillMapper.batchUpdate(batchBeginUpdateParam);
        }


        logger.info("compensateActualPayBill 插入的账单 size:{}", insertBillList.size());
        // Inserts go in chunks of 1000, like the updates above.
        List<List<ChannelActualPayBillPO>> tempInsertList = cn.hutool.core.collection.ListUtil.split(insertBillList, 1000);
        for (List<ChannelActualPayBillPO> insertList : tempInsertList) {
            channelActualPayBillMapper.batchAdd(new BatchInsertParam(insertList));
        }
    }

    /**
     * 将支付流水转换为实际账单
     */
    public ChannelActualPayBillPO buildChannelActualPayBillPO(ChannelActualPayFlowPO actualPayFlow, ChannelParamDTO channelParamDTO) {
        ChannelActualPayBillPO channelActualPayBillPO = new ChannelActualPayBillPO();
        // refPayFlowId links the bill back to its flow and is the key saveChannelActualPayBill
        // uses to tell an update from an insert.
        channelActualPayBillPO.setRefPayFlowId(actualPayFlow.getId());
        channelActualPayBillPO.setAccessPlatform(actualPayFlow.getPlatformType());
        channelActualPayBillPO.setOrderCode(actualPayFlow.getOrderCode());
        channelActualPayBillPO.setOutOrderCode(actualPayFlow.getOutOrderCode());
        channelActualPayBillPO.setMerchantOrderNo(actualPayFlow.getMerchantOrderNo());
        channelActualPayBillPO.setPayOrderNo(actualPayFlow.getStreamNo());
        channelActualPayBillPO.setChannelCode(actualPayFlow.getChannelCode());
        Date billDate = FinDateUtils.formatDate(actualPayFlow.getEntryTime());
        channelActualPayBillPO.setBillDate(billDate);
        // Missing amounts count as zero before adding. An income of 100.00 with a null pay amount
        // gives a bill amount of 100.00.
        BigDecimal incomeAmount = ObjectUtils.defaultIfNull(actualPayFlow.getIncomeAmount(), BigDecimal.ZERO);
        BigDecimal payAmount = ObjectUtils.defaultIfNull(actualPayFlow.getPayAmount(), BigDecimal.ZERO);
        BigDecimal billAmount = incomeAmount.add(payAmount);
        channelActualPayBillPO.setIncomeAmount(incomeAmount);
        channelActualPayBillPO.setPayAmount(payAmount);
        channelActualPayBillPO.setBillAmount(billAmount);
        channelActualPayBillPO.setOrderType(actualPayFlow.getCostType());
        // The pay method key is derived from the flow's pay channel through PaymentTypeEnum.
        channelActualPayBillPO.setPayMethod(PaymentTypeEnum.getKey(actualPayFlow.getPayChannel()));
        channelActualPayBillPO.setAccountBalance(actualPayFlow.getAccountBalance());
        // 对账状态: 待对账
        channelActualPayBillPO.setCheckStatus(MerchantCheckStatusEnum.TO_CHECK.getKey());

        // This value does not last, because the later assignment to UNDO below overwrites it, and
        // UNDO is what gets stored.
        channelActualPayBillPO.setSyncOrderFlag(SyncOrderFlagEnum.TODO.getKey());
        channelActualPayBillPO.setOrderType(actualPayFlow.getCostType());
        channelActualPayBillPO.setPayChannel(actualPayFlow.getPayChannel());
        channelActualPayBillPO.setBillingType(actualPayFlow.getBillingType());
        channelActualPayBillPO.setBusinessType(actualPayFlow.getBusinessType());
        channelActualPayBillPO.setBillingTypeEnum(actualPayFlow.getBillingTypeEnum());
        channelActualPayBillPO.setBusinessTypeEnum(actualPayFlow.getBusinessTypeEnum());
        channelActualPayBillPO.setEntryTime(actualPayFlow.getEntryTime());

        channelActualPayBillPO.setRemark(actualPayFlow.getRemark());
        // When channel parameters are given, their channel code replaces the one copied from the
        // flow above, and the channel name is added.
        if (channelParamDTO != null) {
            channelActualPayBillPO.setChannelCode(channelParamDTO.getChannelCode());
            channelActualPayBillPO.setChannelName(channelParamDTO.getChannelName());
        }
        channelActualPayBillPO.setMerchantAccountNo(actualPayFlow.getMerchantAccountNo());
        channelActualPayBillPO.setSyncOrderFlag(SyncOrderFlagEnum.UNDO.getKey());

        channelActualPayBillPO.setStoreId(actualPayFlow.getStoreId());
        channelActualPayBillPO.setStoreCode(actualPayFlow.getStoreCode());
        channelActualPayBillPO.setStoreName(actualPayFlow.getStoreName());

        return channelActualPayBillPO;
    }


    /**
     * The bill type picks the PaymentTypeEnum whose file bean name selects the PopFileAnalysis
     * bean used to parse files.
     */
    public void savePayFlow(ChannelParamDTO channelParam, List<Date> dateList) throws RuntimeException {
        ChannelRuleDetailDTO channelRule = channelParam.getChannelRuleDetailDTO();
        PaymentTypeEnum enumByKey = PaymentTypeEnum.getEnumByKey(channelRule.getBillType());
        String beanName = enumByKey.getFileBeanName();
        for (Date date : dateList) {
            // The bean is looked up again for each date and then reused for every app id on that
            // date.
            PopFileAnalysis popFileAnalysis = (PopFileAnalysis) FinSpringUtils.getBean(beanName);
            for (String appId : channelRule.getAppIdList()) {
                try {
                    popFileAnalysis.fileAnalysis(appId, channelParam, date, enumByKey);
                } catch (Exception e) {
                    // The first failing app id aborts the run, so the remaining app ids and dates
                    // are not processed, and the original exception is kept as the cause.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
