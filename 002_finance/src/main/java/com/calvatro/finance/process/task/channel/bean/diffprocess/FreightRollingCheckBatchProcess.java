/*
 * Rolls one channel's and one store's freight bills, from the first day of the billing month up to
 * the bill date, into rolling check-pool records. initSelfField must run first, because the query
 * and record-building methods read the channel, store, date and ChannelCheck it stores. Bills are
 * read in id-ascending pages of 4000. innerBatchProcess groups each page by merge key and merges
 * each group into the matching rolling pool record, or into a new record with a sequence-based
 * code. mergeToPool adds up each record's amounts, earliest bill date and comma-joined bill ids,
 * and the service then receives every record this page touched.
 */
package com.calvatro.finance.process.task.channel.bean.diffprocess;

import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.business.mapper.channel.ChannelFreightBillMapper;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.ChannelFreightBillPO;
import com.calvatro.finance.model.po.channel.CheckPoolQueryParam;
import com.calvatro.finance.process.task.channel.AbstractChannelCommonBatchProcess;
import com.calvatro.finance.process.task.channel.ChannelCheck;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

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

import org.jsoup.helper.StringUtil;
import org.springframework.util.ObjectUtils;

/**
 * 快递月度滚动对账处理逻辑
 */
public class FreightRollingCheckBatchProcess extends AbstractChannelCommonBatchProcess<ChannelCheckParamDTO, ChannelFreightBillPO, ChannelCheckPoolPO> {

    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    private Date billDate;
    private ChannelCheck channelCheck;

    /**
     * Set once when the object is created, so every check time and status timestamp written during
     * one run carries the same instant.
     */
    private final Date now = new Date();

    /**
     * These beans are looked up when the object is created, so the Spring context must already be
     * available at that point.
     */
    private final ChannelFreightBillMapper channelFreightBillMapper = SpringApplicationContext.getBean(ChannelFreightBillMapper.class);
    private final ChannelCheckPoolService channelCheckPoolService = SpringApplicationContext.getBean(ChannelCheckPoolService.class);
    private final ChannelCheckPoolMapper channelCheckPoolMapper = SpringApplicationContext.getBean(ChannelCheckPoolMapper.class);

    /**
     * Copies the run parameters into fields; selectMaxId, selectList, innerBatchProcess and
     * buildChannelCheckPoolPO all read them, so this must be called before any of them.
     */
    @Override
    public void initSelfField(ChannelCheckParamDTO dto) {
        ChannelParamDTO channelParamDTO = dto.getChannelParamDTO();
        this.channelCode = channelParamDTO.getChannelCode();
        this.channelName = channelParamDTO.getChannelName();
        this.storeId = channelParamDTO.getStoreId();
        this.storeCode = channelParamDTO.getStoreCode();
        this.storeName = channelParamDTO.getStoreName();
        this.billDate = dto.getBillDate();
        this.channelCheck = dto.getChannelCheck();
    }

    /**
     * Returns the id from the mapper's selectMinIdByParams for the same month-to-date window,
     * channel and store that selectList filters on.
     */
    @Override
    public Long selectMaxId() {
        Map<String, Object> params = new HashMap<>();
        // 当月第一天至账单日期
        params.put("startBillDate", DateUtils.getFirstDayOfMonth(billDate));
        params.put("endBillDate", billDate);
        params.put("channelCode", channelCode);
        params.put("storeId", storeId);
        return channelFreightBillMapper.selectMinIdByParams(params);
    }

    @Override
    public List<ChannelFreightBillPO> selectList(Long maxId) {
        QueryParam queryParam = new Q().bt("billDate", DateUtils.getFirstDayOfMonth(billDate), billDate)
                .eq("channelCode", channelCode)
                .eq("storeId", storeId)
                .gt("id", maxId);
        // PageHelper pages only the next query: page 1 of 4000 rows, with no count query, sorted
        // by id ascending, so passing the last id of one page as maxId gives the following rows
        // without gaps or repeats.
        PageHelper.startPage(1, 4000, false);
        PageHelper.orderBy("id asc");
        return channelFreightBillMapper.list(queryParam);
    }

    /**
     * Names of the pool fields this process changes: every value mergeToPool sets, plus
     * checkAgreementTime, which mergeToPool does not set directly.
     */
    @Override
    public String[] getUpdateFields() {
        // 仅返回需要更新的字段
        return new String[] {
                "freightBills",
                "billDate",
                "billMonth",
                "freightTotalAmount",
                "actualCustomAmount",
                "actualTotalAmount",
                "diffErpActualAmount",
                "checkStatus",
                "checkTime",
                "checkAgreementTime"
        };
    }

    @Override
    public void innerBatchProcess(ChannelCheckParamDTO dto, List<ChannelFreightBillPO> toProcessList) {
        // 查询商家 + 渠道下与批次内账单匹配到的滚动对账池记录
        CheckPoolQueryParam checkPoolQueryParam = new CheckPoolQueryParam();
        checkPoolQueryParam.setStoreId(storeId);
        checkPoolQueryParam.setChannelCode(channelCode);
        checkPoolQueryParam.setCheckType(CheckTypeEnum.ROLLING.getKey());
        // The merge keys of all bills in the page narrow the pool query to records whose check
        // field matches one of them.
        List<String> checkFieldValues = toProcessList.stream().map(ChannelFreightBillPO::getMergeKey).collect(Collectors.toList());
        channelCheck.checkPoolCheckFieldQryParam(checkPoolQueryParam, checkFieldValues);
        List<ChannelCheckPoolPO> rollingCheckPoolResult = channelCheckPoolService.listByCheckPoolQueryParam(checkPoolQueryParam);
        // Collectors.toMap throws IllegalStateException if two pool records give the same
        // check-field value, so the query must return at most one rolling record per key.
        Map<String, ChannelCheckPoolPO> rollingChannelCheckPoolPOMap = rollingCheckPoolResult.stream().collect(Collectors.toMap(channelCheckPoolPO -> channelCheck.getCheckPoolCheckFieldValue(channelCheckPoolPO), Function.identity()));
        int count = toProcessList.size();
        Long step = Long.valueOf(count);
        // maxSeq is treated as the top of a block of step numbers. With 5 bills and maxSeq 105,
        // initSeq starts at 100 and the groups take 101, 102 and so on; groups never outnumber
        // bills, so the count never passes 105.
        Long maxSeq = SequenceUtil.batchGenerateSeq("CHANNEL_POOL_CODE", step);
        Long initSeq = maxSeq - step;
        // Collectors.groupingBy throws NullPointerException if any bill has a null merge key.
        Map<String, List<ChannelFreightBillPO>> toProcessBillPOSGroup = toProcessList.stream().collect(Collectors.groupingBy(ChannelFreightBillPO::getMergeKey));
        for(Map.Entry<String, List<ChannelFreightBillPO>> entry : toProcessBillPOSGroup.entrySet()) {
            // 分组累加
            initSeq = initSeq + 1;
            List<ChannelFreightBillPO> billPOList = entry.getValue();
            String checkFieldValue = entry.getKey();
            if(rollingChannelCheckPoolPOMap.containsKey(checkFieldValue)) {
                ChannelCheckPoolPO checkPoolPO = rollingChannelCheckPoolPOMap.get(checkFieldValue);
                mergeToPool(billPOList, checkPoolPO);
                toUpdateResultList.add(checkPoolPO);
                continue;
            }
            // 构建一个新的pool记录
            String poolCode = SequenceUtil.getSeqNoBySeq("", initSeq);
            ChannelCheckPoolPO checkPoolPO = buildChannelCheckPoolPO(dto, poolCode);
            mergeToPool(billPOList, checkPoolPO);
            toAddResultList.add(checkPoolPO);
        }
        // Records to update come before new records; both lists are inherited fields filled in the
        // loop above.
        List<ChannelCheckPoolPO> all = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(toUpdateResultList)) {
            all.addAll(toUpdateResultList);
        }
        if(CollectionUtil.isNotEmpty(toAddResultList)) {
            all.addAll(toAddResultList);
        }
        channelCheckPoolService.batchUpdateBillCheckInfos(all);
    }

    /**
     * Adds each bill in the group to the pool record: it appends the bill's id, keeps the earliest
     * bill date, adds the freight amount to three totals and recalculates the difference and
     * status after each bill.
     */
    private void mergeToPool(List<ChannelFreightBillPO> billPOs, ChannelCheckPoolPO poolPO) {
        Set<String> freightBillsSet = new HashSet<>();
        String freightBills = poolPO.getFreightBills();
        if(!ObjectUtils.isEmpty(freightBills)) {
            // Ids stored earlier are loaded first, so bills already merged in a previous run can
            // be recognised.
            freightBillsSet.addAll(Arrays.asList(freightBills.split(",")));
        }
        // 账单日期默认赋值为最小日期
        Date billDate = poolPO.getBillDate();
        for(ChannelFreightBillPO billPO : billPOs) {
            // 如果包含，跳过
            if(freightBillsSet.contains(billPO.getId().toString())) {
                continue;
            }
            freightBillsSet.add(billPO.getId().toString());
            // HashSet iteration order is not insertion order, so the ids in the joined string can
            // appear in any order.
            poolPO.setFreightBills(StringUtil.join(freightBillsSet, ","));
            // A null pool date takes the first new bill's date; after that, only an earlier bill
            // date replaces it.
            if (ObjectUtil.isEmpty(billDate) || (billDate.compareTo(billPO.getBillDate()) > 0)) {
                billDate =  billPO.getBillDate();
            }
            poolPO.setBillDate(billDate);
            poolPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
            // 更新原始金额、实际客户金额、实际总额、差异ERP结算-实际金额
            poolPO.setFreightTotalAmount(poolPO.getFreightTotalAmount().add(billPO.getFreightAmount()));
            poolPO.setActualCustomAmount(poolPO.getActualCustomAmount().add(billPO.getFreightAmount()));
            poolPO.setActualTotalAmount(poolPO.getActualTotalAmount().add(billPO.getFreightAmount()));
            // For example, ERP settlement 100, actual total 60 and freight 30 give an actual total
            // of 90 and a difference of 10.
            poolPO.setDiffErpActualAmount(poolPO.getErpSettlementAmount().subtract(poolPO.getActualTotalAmount()));
            // Status is recalculated after each bill, from the amounts just updated.
            channelCheckPoolService.checkStatusProcess(poolPO, now);
            poolPO.setCheckTime(now);
        }
    }

    private ChannelCheckPoolPO buildChannelCheckPoolPO(ChannelCheckParamDTO dto, String poolCode) {
        ChannelCheckPoolPO checkPoolPO = new ChannelCheckPoolPO();
        checkPoolPO.setPoolCode(poolCode);
        // Starts at the run's bill date; mergeToPool then lowers it to the earliest bill date in
        // the group.
        checkPoolPO.setBillDate(billDate);
        checkPoolPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        checkPoolPO.setChannelCode(channelCode);
        checkPoolPO.setChannelName(channelName);
        checkPoolPO.setStoreId(storeId);
        checkPoolPO.setStoreCode(storeCode);
        checkPoolPO.setStoreName(storeName);
        checkPoolPO.setCheckCode(dto.getCheckCode());
        checkPoolPO.setCheckStatus(ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey());
        checkPoolPO.setCheckTime(now);
        checkPoolPO.setCheckType(CheckTypeEnum.ROLLING.getKey());
        checkPoolPO.setManualProcessingStatus(ManualProcessingStatusEnum.UNDO.getKey());
        // mergeToPool calls add and subtract on the amount fields, so this step must run before
        // it.
        BigDecimalUtils.bigDecimalNullToZero(checkPoolPO);
        checkPoolPO.setRemark("");
        return checkPoolPO;
    }

    @Override
    public void batchAdd(BatchInsertParam batchInsertParam) {
        channelCheckPoolMapper.batchAdd(batchInsertParam);
    }

    @Override
    public void batchUpdate(BatchUpdateParam batchUpdateParam) {
        channelCheckPoolMapper.batchUpdate(batchUpdateParam);
    }
}
