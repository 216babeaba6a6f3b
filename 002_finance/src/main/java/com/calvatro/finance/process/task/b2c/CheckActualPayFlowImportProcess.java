/*
 * Turns manually imported offline repayment flows of one import batch into actual check bills.
 * initSelfField must run first, since it sets the channel code, batch id and mappers that the
 * query methods use. selectMaxId returns the id of the first row in ascending id order, and
 * selectList reads up to 4000 rows with ids above a given id. innerBatchProcess drops flows
 * already referenced by an offline-source bill and converts the rest, which batchAdd writes
 * through the bill mapper. Nothing is ever updated.
 */
package com.calvatro.finance.process.task.b2c;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckActualBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckImportActualFlowMapper;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.enums.b2c.ActualSoureTypeEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckActualBillPO;
import com.calvatro.finance.model.po.b2c.CheckImportActualFlowPO;
import com.calvatro.finance.process.task.channel.AbstractChannelCommonBatchProcess;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;

/**
 * b2c 手工导入-对账方回款流水-处理结果到对账单
 *
 */
public class CheckActualPayFlowImportProcess extends AbstractChannelCommonBatchProcess<QueryChannelImportFlowDetailByBatchDTO, CheckImportActualFlowPO, CheckActualBillPO> {

    /**
     * Set in initSelfField and also mapped to a platform code through
     * PlatformCodeEnum.getTableFlagByChannelCode in each query.
     */
    private String channelCode;

    private Long batchId;

    private CheckImportActualFlowMapper checkImportActualFlowMapper;

    private CheckActualBillMapper checkActualBillMapper;

    /**
     * Provides lastSnapshotMonth, from which each bill's entry date is derived.
     */
    private StoreSettingDTO settingDTO;

    /**
     * Only the setting is stored here; channel, batch and mappers stay null until initSelfField
     * runs.
     */
    public CheckActualPayFlowImportProcess(StoreSettingDTO settingDTO) {
        this.settingDTO = settingDTO;
    }

    @Override
    public Long selectMaxId() {
        // Stays null when the batch has no rows.
        Long result = null;

        QueryParam queryParam = new Q("id");
        queryParam.eq("channelCode", this.channelCode);

        String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(this.channelCode).getCode();
        queryParam.eq("platformCode", platformCode);
        queryParam.eq("batchId", this.batchId);

        // PageHelper applies to the next MyBatis query on this thread, so the list call must
        // follow directly; with ascending order it returns the lowest id.
        PageHelper.startPage(1, 1, false);
        PageHelper.orderBy("id asc");

        List<CheckImportActualFlowPO> list = checkImportActualFlowMapper.list(queryParam);
        if (CollectionUtils.isNotEmpty(list)) {
            result = list.get(0).getId();
        }

        return result;
    }

    @Override
    public List<CheckImportActualFlowPO> selectList(Long maxId) {
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode", this.channelCode);
        queryParam.eq("batchId", this.batchId);

        String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(this.channelCode).getCode();
        queryParam.eq("platformCode", platformCode);

        // Strictly greater than, so each page resumes after the given id.
        queryParam.gt("id", maxId);

        // Count query is disabled; each call returns at most 4000 rows.
        PageHelper.startPage(1, 4000, false);

        PageHelper.orderBy("id asc");
        return checkImportActualFlowMapper.list(queryParam);
    }

    @Override
    public String[] getUpdateFields() {
        return new String[0];
    }

    @Override
    public void innerBatchProcess(QueryChannelImportFlowDetailByBatchDTO dto, List<CheckImportActualFlowPO> toProcessList) {

        // Flows that already have a bill are skipped, so rerunning a batch adds only the missing
        // ones.
        Set<Long> refIdSet = getDbBillRefIds(toProcessList.stream().map(CheckImportActualFlowPO::getId).collect(Collectors.toList()));
        // E.g. flows 1, 2, 3 with a bill already referencing 2 produce bills for 1 and 3.
        this.toAddResultList.addAll(toProcessList.stream().filter(x -> !refIdSet.contains(x.getId())).map(this::generateByChannelActualFlowImportPO).collect(Collectors.toList()));
    }


    @Override
    public void initSelfField(QueryChannelImportFlowDetailByBatchDTO dto) {
        this.channelCode = dto.getChannelCode();
        this.batchId = dto.getBatchId();
        this.checkImportActualFlowMapper = SpringApplicationContext.getBean(CheckImportActualFlowMapper.class);
        this.checkActualBillMapper = SpringApplicationContext.getBean(CheckActualBillMapper.class);
    }

    @Override
    public void batchAdd(BatchInsertParam batchInsertParam) {
        // Inserts the built bills into the actual bill table.
        checkActualBillMapper.batchAdd(batchInsertParam);
    }

    /**
     * Intentionally empty because no update fields are declared.
     */
    @Override
    public void batchUpdate(BatchUpdateParam batchUpdateParam) {

    }

    private Set<Long> getDbBillRefIds(List<Long> actualFlowIds) {
        Set<Long> result = new HashSet<>();
        // Empty input returns an empty set without querying.
        if (CollectionUtils.isEmpty(actualFlowIds)) {
            return result;
        }

        String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(this.channelCode).getCode();

        // Limiting to the offline source type means bills of other sources with the same refId do
        // not block a flow.
        QueryParam queryParam = new Q("refId").eq("channelCode", this.channelCode).in("refId", actualFlowIds).eq("platformCode", platformCode).eq("sourceType", ActualSoureTypeEnum.OFFLINE_ACTUAL.getKey());

        List<CheckActualBillPO> refIds = checkActualBillMapper.list(queryParam);
        result = refIds.stream().map(CheckActualBillPO::getRefId).collect(Collectors.toSet());
        return result;
    }

    private CheckActualBillPO generateByChannelActualFlowImportPO(CheckImportActualFlowPO originalPO) {
        CheckActualBillPO channelOfflineActualBillPO = new CheckActualBillPO();

        // 1、赋值回款流水的来源
        channelOfflineActualBillPO.setRefId(originalPO.getId());
        // 2、赋值回款来源的类型：线下回款
        channelOfflineActualBillPO.setSourceType(ActualSoureTypeEnum.OFFLINE_ACTUAL.getKey());
        // refId and source type together tie each bill to exactly one imported flow.
        channelOfflineActualBillPO.setSourceTypeName(ActualSoureTypeEnum.OFFLINE_ACTUAL.getValue());

        // 3、赋值支付渠道名称：线下
        channelOfflineActualBillPO.setPayPlatformName("线下");
        // 4、支付平台类型：线下
        channelOfflineActualBillPO.setPayPlatformType(0);

        // 5、计费类型：回款调整
        channelOfflineActualBillPO.setBillingTypeName("回款调整");
        // 6、赋值业务类型
        channelOfflineActualBillPO.setBusinessTypeEnum(originalPO.getBusinessTypeEnum());

        // The business type name comes from the import row's getBusinessType value.
        channelOfflineActualBillPO.setBusinessTypeName(originalPO.getBusinessType());
        // 7、赋值入账时间-快照月份下月最后一天，不晚于当天
        Date billDate = DateUtils.getNextMonthLastDay(settingDTO.getLastSnapshotMonth());
        // Today truncated to the start of the day, so the comparison ignores the time of day.
        Date currentDate = FinDateUtils.getStartTimeOfDay(new Date());

        // The chosen date feeds entry time, bill date and bill month alike, keeping all three
        // consistent.
        billDate = DateUtils.compareDate(currentDate, billDate) ? currentDate : billDate;
        channelOfflineActualBillPO.setEntryTime(billDate);
        channelOfflineActualBillPO.setBillDate(billDate);
        // Bill month is the start of the month containing the chosen date.
        channelOfflineActualBillPO.setBillMonth(FinDateUtils.getStartTimeOfMonth(billDate));

        // ----------------------- 赋值流水表内容-----------------------
        // 8、赋值平台订单号
        channelOfflineActualBillPO.setOrderCode(originalPO.getOrderCode());
        // 9、赋值合作方订单号
        channelOfflineActualBillPO.setOutOrderCode(originalPO.getOutOrderCode());
        // Payment order number is copied straight from the import row.
        channelOfflineActualBillPO.setPayOrderNo(originalPO.getPayOrderNo());
        // 10、赋值商户号
        channelOfflineActualBillPO.setMerchantAccountNo(originalPO.getMerchantAccountNo());

        // 11、赋值收益金额
        channelOfflineActualBillPO.setIncomeAmount(originalPO.getIncomeAmount());
        // 12、赋值支付金额
        channelOfflineActualBillPO.setPayAmount(originalPO.getPayAmount());
        // 金额符号由导入数据确定

        BigDecimal incomeAmount = ObjectUtils.defaultIfNull(originalPO.getIncomeAmount(), BigDecimal.ZERO);
        // Nulls count as zero only for the sum; the income and pay fields above keep the raw
        // values.
        BigDecimal payAmount = ObjectUtils.defaultIfNull(originalPO.getPayAmount(), BigDecimal.ZERO);

        // E.g. income 100 and pay -30 give a bill amount of 70, with signs taken as imported.
        BigDecimal billAmount = incomeAmount.add(payAmount);
        // 13、赋值对账金额-收益金额+支付金额
        channelOfflineActualBillPO.setBillAmount(billAmount);
        // 14、账户余额置0
        channelOfflineActualBillPO.setAccountBalance(BigDecimal.ZERO);
        // ----------------------- 赋值流水表内容结束-----------------------
        // 15、赋值备注
        channelOfflineActualBillPO.setRemark(originalPO.getRemark());
        // 16、赋值平台信息
        channelOfflineActualBillPO.setPlatformCode(originalPO.getPlatformCode());
        // Platform, channel and store fields come from the import row, not from settingDTO.
        channelOfflineActualBillPO.setPlatformName(originalPO.getPlatformName());
        channelOfflineActualBillPO.setChannelCode(originalPO.getChannelCode());
        channelOfflineActualBillPO.setChannelName(originalPO.getChannelName());
        channelOfflineActualBillPO.setStoreId(originalPO.getStoreId());
        channelOfflineActualBillPO.setStoreCode(originalPO.getStoreCode());
        channelOfflineActualBillPO.setStoreName(originalPO.getStoreName());
        // 17、赋值对账状态-待对账
        channelOfflineActualBillPO.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        // New bills carry no id and start in the to-check status.
        return channelOfflineActualBillPO;
    }
}
