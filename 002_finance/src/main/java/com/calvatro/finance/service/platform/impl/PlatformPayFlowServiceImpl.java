/*
 * Loads platform payment flow records through a per-platform file-analysis bean and turns stored
 * flows into actual-pay bill rows. pull hands each requested date to the analysis bean that the
 * payment platform type names. generateChannelActualPayBill reads stored flows for the date range
 * in pages of up to 4000 and inserts one bill per flow. compensateActualPay rereads a month of
 * flows, lets the same kind of analysis bean fill in order details, and writes those fields back.
 * Both paging loops carry the last row's id from one page into the next query and stop on an empty
 * or short page.
 */
package com.calvatro.finance.service.platform.impl;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinSpringUtils;
import com.calvatro.finance.business.manage.platform.PlatformPopFileAnalysis;
import com.calvatro.finance.business.mapper.platform.PlatformActualPayBillMapper;
import com.calvatro.finance.business.mapper.platform.PlatformActualPayFlowMapper;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.dto.platform.PlatformBaseParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.enums.merchant.SyncOrderFlagEnum;
import com.calvatro.finance.model.enums.platform.PlatformPaymentType;
import com.calvatro.finance.model.po.platform.PlatformActualPayBillPO;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;
import com.calvatro.finance.service.platform.PlatformPayFlowService;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * Spring bean that holds no per-call state besides its two mappers, so the paging cursors live in
 * local variables of each method.
 */
@Component
public class PlatformPayFlowServiceImpl implements PlatformPayFlowService {

    /**
     * Logger keyed to the runtime class, so a subclass logs under its own name.
     */
    protected final Logger logger = LogUtils.getLogger(getClass());
    /**
     * Flow-table mapper, used for cursor-based reads, amount sums and batched updates.
     */
    @Resource
    private PlatformActualPayFlowMapper platformActualPayFlowMapper;

    /**
     * Bill-table mapper, used for batched inserts and updates and for looking up flow references
     * that are already billed.
     */
    @Resource
    private PlatformActualPayBillMapper platformActualPayBillMapper;

    /**
     * The platform enum and bean name are resolved outside the try, so a failure there is not
     * wrapped with the merchant details. Dates are handled in list order. The first date that
     * fails stops the loop, so later dates are not pulled, and dates already handled stay as they
     * are.
     */
    @Override
    public void pull(PlatformBaseParamDTO platformBaseParamDTO,
                     PlatformParamDTO platformParamDTO) throws RuntimeException {
        List<Date> dateList = platformBaseParamDTO.getDates();
        PlatformPaymentType enumByKey = PlatformPaymentType.getEnumByKey(platformParamDTO.getPaymentPlatformType());
        String beanName = enumByKey.getFileBeanName();

        for (Date date : dateList) {
            // The analysis bean is looked up again from the Spring context for every date.
            PlatformPopFileAnalysis popFileAnalysis = (PlatformPopFileAnalysis) FinSpringUtils.getBean(beanName);
            try {
                // The appId goes in both as its own argument and inside the parameter object.
                popFileAnalysis.fileAnalysis(platformParamDTO.getAppId(),platformParamDTO, date, enumByKey);
            } catch (Exception e) {
                // The message takes the merchant account, the formatted date, the appId, the
                // platform name and the original exception text, in that order.
                String message = "拉取平台流水出现异常，商户号：【{0}】, 日期：【{1}】，appId：【{2}】,支付平台：【{3}】 {4}";
                String errorMessage = MessageFormat.format(message, platformParamDTO.getMerchantAccountNo(),
                        DateUtil.format(date, "yyyy-MM-dd hh:mm:ss"),
                        platformParamDTO.getAppId(),
                        platformParamDTO.getPaymentPlatformName(),
                        e.toString()
                );

                RuntimeException exception = new RuntimeException(errorMessage);
                // The new exception copies the original stack trace but gets no cause. The
                // original exception's type and message therefore survive only as the e.toString()
                // text at the end of the message.
                exception.setStackTrace(e.getStackTrace());
                throw exception;
            }
        }
    }


    /**
     * Any failure in saveActualBill surfaces as a RuntimeException naming merchant, appId and
     * platform type. That includes a database error partway through the pages. This method itself
     * rolls back nothing, so batches inserted before the failure are not undone here.
     */
    @Override
    public void generateChannelActualPayBill(
            PlatformBaseParamDTO platformBaseParamDTO,
            PlatformParamDTO platformParamDTO) throws RuntimeException {
        try {
            saveActualBill(platformBaseParamDTO, platformParamDTO);
        } catch (Exception e) {
            String message = "生成账单出错，商户号：【{0}】 ，AppId：【{1}】，平台：【{2}】，{3}";
            String errorMessage = MessageFormat.format(message, platformParamDTO.getMerchantAccountNo(),
                    platformParamDTO.getAppId(),
                    platformParamDTO.getPaymentPlatformType(),
                    e.toString()
            );
            RuntimeException exception = new RuntimeException(errorMessage);
            exception.setStackTrace(e.getStackTrace());
            throw exception;
        }
    }

    /**
     * Pages through stored flows by id cursor. Each pass queries the flows after maxId within the
     * range built by buildActualPayFlowDTO, converts them to bills and inserts them.
     */
    private void saveActualBill(PlatformBaseParamDTO platformBaseParamDTO, PlatformParamDTO platformParamDTO) {
        int listSize = 0;
        Long maxId = 0L;
        // The query object is built once, and only its cursor changes between passes.
        ActualPayFlowDTO actualPayFlowDTO = buildActualPayFlowDTO(platformBaseParamDTO, platformParamDTO);
        // The loop repeats only while a page comes back full, and 4000 must match the page size
        // set in buildActualPayFlowDTO. With 9,500 flows the pages are 4000, 4000 and 1500, and
        // the third page ends the loop. With exactly 8,000 flows, a third query returns nothing
        // and the break ends it.
        do {
            actualPayFlowDTO.setMaxId(maxId);
            // On each pass, listSize still holds the previous page's size, which is 0 on the first
            // pass.
            logger.info("saveActualBill maxId:{}, listSize:{}", maxId, listSize);
            List<PlatformActualPayFlowPO> actualPayFlowList = platformActualPayFlowMapper.listActualPayFlowByMaxId(actualPayFlowDTO);
            if (CollectionUtils.isEmpty(actualPayFlowList)) {
                logger.warn("saveActualBill actualPayFlowList is empty");
                break;
            }

            listSize = actualPayFlowList.size();
            // The last row's id becomes the cursor, so the next query resumes after this row.
            maxId = actualPayFlowList.get(listSize - 1).getId();
            List<PlatformActualPayBillPO> insertBill = actualPayFlowList.stream().map(this::buildChannelActualPayBillPO).collect(Collectors.toList());
            logger.info("saveActualBill  size:{}", insertBill.size());
            // Rows are inserted in chunks of 1000. A full page of 4000 bills makes four batchAdd
            // calls, and a page of 1500 makes two (1000 and 500).
            List<List<PlatformActualPayBillPO>> insertBillTemp = ListUtil.split(insertBill, 1000);
            for (List<PlatformActualPayBillPO> channelActualPayBillList : insertBillTemp) {
                platformActualPayBillMapper.batchAdd(new BatchInsertParam(channelActualPayBillList));
            }
        } while (4000 == listSize);
    }

    /**
     * Maps one flow row to a new bill in the to-check status, linked back to the flow by
     * refPayFlowId. Most fields are copied as they are, and the flow's stream number becomes the
     * bill's pay order number.
     */
    public PlatformActualPayBillPO buildChannelActualPayBillPO(PlatformActualPayFlowPO actualPayFlow) {
        PlatformActualPayBillPO channelActualPayBillPO = new PlatformActualPayBillPO();
        channelActualPayBillPO.setRefPayFlowId(actualPayFlow.getId());
        channelActualPayBillPO.setAccessPlatform(actualPayFlow.getPlatformType());
        channelActualPayBillPO.setOrderCode(actualPayFlow.getOrderCode());
        channelActualPayBillPO.setOutOrderCode(actualPayFlow.getOutOrderCode());
        channelActualPayBillPO.setMerchantOrderNo(actualPayFlow.getMerchantOrderNo());
        channelActualPayBillPO.setPayOrderNo(actualPayFlow.getStreamNo());
        channelActualPayBillPO.setChannelCode(actualPayFlow.getChannelCode());
        // The bill date is derived from the flow's entry time, and the entry time itself is also
        // copied unchanged below.
        Date billDate = FinDateUtils.formatDate(actualPayFlow.getEntryTime());
        channelActualPayBillPO.setBillDate(billDate);
        // Missing amounts count as zero, so the addition cannot fail on null. For example, income
        // 100.00 with no pay amount gives pay 0 and a bill amount of 100.00. The account balance
        // is copied as it is and may stay null.
        BigDecimal incomeAmount = ObjectUtils.defaultIfNull(actualPayFlow.getIncomeAmount(), BigDecimal.ZERO);
        BigDecimal payAmount = ObjectUtils.defaultIfNull(actualPayFlow.getPayAmount(), BigDecimal.ZERO);
        BigDecimal billAmount = incomeAmount.add(payAmount);
        channelActualPayBillPO.setIncomeAmount(incomeAmount);
        channelActualPayBillPO.setPayAmount(payAmount);
        channelActualPayBillPO.setBillAmount(billAmount);
        channelActualPayBillPO.setAccountBalance(actualPayFlow.getAccountBalance());
        channelActualPayBillPO.setCheckStatus(MerchantCheckStatusEnum.TO_CHECK.getKey());
        channelActualPayBillPO.setSyncOrderFlag(SyncOrderFlagEnum.TODO.getKey());
        channelActualPayBillPO.setPayChannel(actualPayFlow.getPayChannel());
        channelActualPayBillPO.setBillingType(actualPayFlow.getBillingType());
        channelActualPayBillPO.setBusinessType(actualPayFlow.getBusinessType());
        channelActualPayBillPO.setBillingTypeEnum(actualPayFlow.getBillingTypeEnum());
        channelActualPayBillPO.setBusinessTypeEnum(actualPayFlow.getBusinessTypeEnum());
        channelActualPayBillPO.setEntryTime(actualPayFlow.getEntryTime());
        channelActualPayBillPO.setRemark(actualPayFlow.getRemark());
        channelActualPayBillPO.setChannelCode(actualPayFlow.getChannelCode());
        channelActualPayBillPO.setChannelName(actualPayFlow.getChannelName());
        channelActualPayBillPO.setMerchantAccountNo(actualPayFlow.getMerchantAccountNo());
        channelActualPayBillPO.setSyncOrderFlag(SyncOrderFlagEnum.UNDO.getKey());
        channelActualPayBillPO.setStoreId(actualPayFlow.getStoreId());
        channelActualPayBillPO.setStoreCode(actualPayFlow.getStoreCode());
        channelActualPayBillPO.setStoreName(actualPayFlow.getStoreName());

        return channelActualPayBillPO;
    }

    /**
     * Builds the query for bill generation: merchant and platform type, from the start of the
     * start date to the end of the end date via FinDateUtils, 4000 rows per page, and the
     * order-code flag set to true. The page size must stay in step with the loop condition in
     * saveActualBill.
     */
    public ActualPayFlowDTO buildActualPayFlowDTO(PlatformBaseParamDTO platformBaseParamDTO, PlatformParamDTO platformParamDTO) {
        ActualPayFlowDTO actualPayFlowDTO = new ActualPayFlowDTO();
        actualPayFlowDTO.setMerchantAccountNo(platformParamDTO.getMerchantAccountNo());
        actualPayFlowDTO.setPlatformType(platformParamDTO.getPaymentPlatformType());
        actualPayFlowDTO.setStartTime(FinDateUtils.getStartTime(platformBaseParamDTO.getStartDate()));
        Date date = platformBaseParamDTO.getEndDate();
        actualPayFlowDTO.setEndTime(FinDateUtils.getEndTime(date));
        actualPayFlowDTO.setItemsPerPage(4000);
        actualPayFlowDTO.setHasOrderCode(true);
        return actualPayFlowDTO;
    }


    /**
     * Asks the mapper for summed flow amounts of one merchant, returned as a settlement-bill
     * object. The start date is moved to its start time by FinDateUtils, while the end date is
     * passed as given. No platform type or page size is set.
     */
    @Override
    public PlatformSettlementBillPO sumFlowAmount(PlatformBaseParamDTO platformBaseParamDTO, PlatformParamDTO platformParamDTO) {
        ActualPayFlowDTO actualPayFlowDTO = new ActualPayFlowDTO();
        actualPayFlowDTO.setMerchantAccountNo(platformParamDTO.getMerchantAccountNo());
        actualPayFlowDTO.setStartTime(FinDateUtils.getStartTime(platformBaseParamDTO.getStartDate()));
        Date date = platformBaseParamDTO.getEndDate();
        actualPayFlowDTO.setEndTime(date);
        return platformActualPayFlowMapper.sumFlowAmount(actualPayFlowDTO);
    }

    /**
     * Rereads this merchant's flows for this platform, from one month before the end date to the
     * end of that day, with the order-code flag set to false. It pages with the same maxId cursor
     * and full-page rule of 4000 as saveActualBill.
     */
    @Override
    public void compensateActualPay(PlatformBaseParamDTO platformBaseParamDTO, PlatformParamDTO platformParamDTO) {
        DateTime endDate = DateUtil.endOfDay(platformBaseParamDTO.getEndDate());

        ActualPayFlowDTO actualPayFlowDTO = new ActualPayFlowDTO();
        actualPayFlowDTO.setStartTime(DateUtil.offsetMonth(platformBaseParamDTO.getEndDate(), -1));
        actualPayFlowDTO.setEndTime(endDate);
        actualPayFlowDTO.setItemsPerPage(4000);
        actualPayFlowDTO.setHasOrderCode(false);
        actualPayFlowDTO.setPlatformType(platformParamDTO.getPaymentPlatformType());
        actualPayFlowDTO.setMerchantAccountNo(platformParamDTO.getMerchantAccountNo());

        Long maxId = 0L;
        int listSize = 0;
        PlatformPaymentType enumByKey = PlatformPaymentType.getEnumByKey(platformParamDTO.getPaymentPlatformType());
        String beanName = enumByKey.getFileBeanName();
        // Unlike pull, the analysis bean is fetched once and reused for every page.
        PlatformPopFileAnalysis popFileAnalysis = (PlatformPopFileAnalysis) FinSpringUtils.getBean(beanName);
        do {
            actualPayFlowDTO.setMaxId(maxId);
            logger.info("flowInPlatformActualPayBill maxId:{}, listSize:{}", maxId, listSize);
            List<PlatformActualPayFlowPO> actualPayFlowList = platformActualPayFlowMapper.query(actualPayFlowDTO);
            if (CollectionUtils.isEmpty(actualPayFlowList)) {
                logger.warn("flowInPlatformActualPayBill actualPayFlowPOS is empty");
                break;
            }
            listSize = actualPayFlowList.size();
            maxId = actualPayFlowList.get(listSize - 1).getId();
            // dealOrder receives the current time and the page of rows. The same row objects are
            // then written back, so whatever it sets on them within the listed fields is what gets
            // saved.
            popFileAnalysis.dealOrder(new Date(), actualPayFlowList);

            List<List<PlatformActualPayFlowPO>> updatePayFlowOrderCodeListTemp = ListUtil.split(actualPayFlowList, 1000);
            for (List<PlatformActualPayFlowPO> updateList : updatePayFlowOrderCodeListTemp) {
                // Only the listed columns are updated, matched on id, in batches of 1000. Any
                // other field changed on the objects is not persisted.
                platformActualPayFlowMapper.batchUpdate(new BatchUpdateParam(updateList).withUpdateFields(
                        "orderCode", "updateTime", "outOrderCode", "businessTypeEnum",
                        "billingTypeEnum", "channelCode",
                        "channelName", "storeId", "storeName", "storeCode").eqField("id")
                );
            }
        } while (4000 == listSize);
    }

    public void savePayFlow(PlatformParamDTO platformBaseParamDTO, List<Date> dateList) throws RuntimeException {
    }

    /**
     * Upserts bills by flow reference: bills whose refPayFlowId already exists in the bill table
     * are updated, and the rest are inserted. Null or empty input returns without touching the
     * database.
     */
    public void saveActualPayBill(List<PlatformActualPayBillPO> actualPayBillPOList) {
        if (CollectionUtils.isEmpty(actualPayBillPOList)) {
            return;
        }
        List<Long> repayFlowIds = actualPayBillPOList.stream().map(PlatformActualPayBillPO::getRefPayFlowId).collect(Collectors.toList());
        List<Long> exist = platformActualPayBillMapper.selectRefPayFlowId(repayFlowIds);
        logger.info("compensateActualPayBill存在的账单:{}", JSONObject.toJSON(exist));
        // exist is a List, so each contains check scans it. For example, five bills of which the
        // mapper reports two ids as existing give two updates and three inserts.
        List<PlatformActualPayBillPO> updateBillList = actualPayBillPOList.stream().filter(p -> exist.contains(p.getRefPayFlowId())).collect(Collectors.toList());
        logger.info("compensateActualPayBill 更新的账单 size:{}", updateBillList.size());
        List<PlatformActualPayBillPO> insertBillList = actualPayBillPOList.stream().filter(p -> !exist.contains(p.getRefPayFlowId())).collect(Collectors.toList());
        logger.info("compensateActualPayBill 插入的账单 size:{}", insertBillList.size());


        List<List<PlatformActualPayBillPO>> temp = ListUtil.split(updateBillList, 1000);
        for (List<PlatformActualPayBillPO> updateList : temp) {
            // Existing bills are matched on refPayFlowId, and only the listed fields are
            // overwritten. Their amounts, bill date and check status stay as they were.
            BatchUpdateParam batchBeginUpdateParam = new BatchUpdateParam(updateList)
                    .withUpdateFields("orderCode", "syncOrderFlag", "syncTime",
                            "updateTime", "outOrderCode", "businessTypeEnum",
                            "billingTypeEnum", "channelCode",
                            "channelName", "storeId", "storeName", "storeCode")
                    .eqField("refPayFlowId");
            platformActualPayBillMapper.batchUpdate(batchBeginUpdateParam);
        }


        logger.info("compensateActualPayBill 插入的账单 size:{}", insertBillList.size());
        List<List<PlatformActualPayBillPO>> tempInsertList = ListUtil.split(insertBillList, 1000);
        // New bills are inserted in chunks of 1000, after all updates have run.
        for (List<PlatformActualPayBillPO> insertList : tempInsertList) {
            platformActualPayBillMapper.batchAdd(new BatchInsertParam(insertList));
        }
    }
}
