/*
 * Rolls one channel's and one store's imported offline actual bills, from the first day of the
 * billing month up to the bill date, into rolling check-pool records. initSelfField must run first
 * to fill the fields the other methods read. Bills are read in id-ascending pages of 4000. Each
 * page is grouped by a check-field value that ChannelCheck derives from the bill, and each group
 * is merged into the matching rolling pool record or into a new one with a sequence-based code.
 * mergeToPool adds the amounts and bill ids, keeps the earliest bill date and fills the merchant
 * account and order codes, and the service then receives every touched record.
 */
package com.calvatro.finance.process.task.channel.bean.diffprocess;

import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.business.mapper.channel.OfflineActualBillMapper;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.LevelEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.po.ChannelOfflineActualBillPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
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
 * 导入的线下实际账单数据去滚动对账
 */
public class ImportRollingCheckBatchProcess extends AbstractChannelCommonBatchProcess<ChannelCheckParamDTO, ChannelOfflineActualBillPO, ChannelCheckPoolPO> {

    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    private Date billDate;
    private ChannelCheck channelCheck;

    /**
     * Set once when the object is created, so every check time and status timestamp in one run
     * carries the same instant.
     */
    private final Date now = new Date();

    private final OfflineActualBillMapper offlineActualBillMapper = SpringApplicationContext.getBean(OfflineActualBillMapper.class);
    private final ChannelCheckPoolMapper channelCheckPoolMapper;
    private final ChannelCheckPoolService channelCheckPoolService = SpringApplicationContext.getBean(ChannelCheckPoolService.class);


    /**
     * This mapper is fetched here and the other beans in their field initializers; all of them are
     * resolved when the object is created.
     */
    public ImportRollingCheckBatchProcess() {
        channelCheckPoolMapper = SpringApplicationContext.getBean(ChannelCheckPoolMapper.class);
    }


    /**
     * Copies the run parameters into fields; the query, merge and build methods read them, so this
     * must be called before any of them.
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
     * Uses the same month-to-date window, channel and store as selectList, and also passes a level
     * parameter set to LevelEnum.TWO's key.
     */
    @Override
    public Long selectMaxId() {
        Map<String, Object> params = new HashMap<>();
        // 获取当月的最早日期开始
        params.put("startBillDate", DateUtils.getFirstDayOfMonth(billDate));
        params.put("endBillDate", billDate);
        params.put("channelCode", channelCode);
        params.put("storeId", storeId);
        params.put("level", LevelEnum.TWO.getKey());
        return offlineActualBillMapper.selectMinIdByParams(params);
    }

    @Override
    public List<ChannelOfflineActualBillPO> selectList(Long maxId) {
        QueryParam queryParam = new Q().bt("billDate", DateUtils.getFirstDayOfMonth(billDate), billDate)
                .eq("channelCode", channelCode)
                .eq("storeId", storeId)
                .gt("id", maxId);
        // PageHelper pages only the next query: 4000 rows, no count query, sorted by id ascending,
        // so the last id of one page can be passed as maxId to reach the next.
        PageHelper.startPage(1, 4000, false);
        PageHelper.orderBy("id asc");
        return offlineActualBillMapper.list(queryParam);
    }

    /**
     * Names of the pool fields this process changes; besides the amounts and dates, it includes
     * the merchant account and both order codes that mergeToPool fills.
     */
    @Override
    public String[] getUpdateFields() {
        // 需要更新的字段列表
        return new String[] {
                "importBills",
                "merchantAccountNo",
                "orderCode",
                "outOrderCode",
                "billDate",
                "billMonth",
                "importTotalAmount",
                "actualCustomAmount",
                "actualTotalAmount",
                "diffErpActualAmount",
                "checkStatus",
                "checkTime",
                "checkAgreementTime"
        };
    }

    @Override
    public void innerBatchProcess(ChannelCheckParamDTO dto, List<ChannelOfflineActualBillPO> toProcessList) {
        // 查询商家 + 渠道下与批次内账单匹配到的滚动对账池记录，已存在的合并更新，不存在的新增
        CheckPoolQueryParam checkPoolQueryParam = new CheckPoolQueryParam();
        checkPoolQueryParam.setStoreId(storeId);
        checkPoolQueryParam.setChannelCode(channelCode);
        checkPoolQueryParam.setCheckType(CheckTypeEnum.ROLLING.getKey());
        // The key comes from ChannelCheck rather than from the bill directly, and the same
        // function is used when grouping below, so the query keys and the group keys match.
        List<String> checkFieldValues = toProcessList.stream().map(o -> channelCheck.getOfflineActualBillCheckFieldValue(o)).collect(Collectors.toList());
        channelCheck.checkPoolCheckFieldQryParam(checkPoolQueryParam, checkFieldValues);
        List<ChannelCheckPoolPO> rollingCheckPoolResult = channelCheckPoolService.listByCheckPoolQueryParam(checkPoolQueryParam);
        // Collectors.toMap throws IllegalStateException if two pool records give the same
        // check-field value.
        Map<String, ChannelCheckPoolPO> rollingChannelCheckPoolPOMap = rollingCheckPoolResult.stream().collect(Collectors.toMap(channelCheckPoolPO -> channelCheck.getCheckPoolCheckFieldValue(channelCheckPoolPO), Function.identity()));
        int count = toProcessList.size();
        Long step = Long.valueOf(count);
        // maxSeq is treated as the top of a block of step numbers. With 4 bills and maxSeq 204,
        // initSeq starts at 200 and groups take 201 and onward, never past 204, because groups
        // never outnumber bills.
        Long maxSeq = SequenceUtil.batchGenerateSeq("CHANNEL_POOL_CODE", step);
        Long initSeq = maxSeq - step;
        // Collectors.groupingBy throws NullPointerException if the derived value is null for any
        // bill.
        Map<String, List<ChannelOfflineActualBillPO>> toProcessBillPOSGroup = toProcessList.stream().collect(Collectors.groupingBy(channelOfflineActualBillPO -> channelCheck.getOfflineActualBillCheckFieldValue(channelOfflineActualBillPO)));
        for(Map.Entry<String, List<ChannelOfflineActualBillPO>> entry : toProcessBillPOSGroup.entrySet()) {
            // 分组累加
            initSeq = initSeq + 1;
            List<ChannelOfflineActualBillPO> billPOList = entry.getValue();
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
        // loop.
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
     * 将导入的账单合并到对账池中
     * 1、比较账期更新对账池的账期，取账期最小的值
     * 2、账单总金额累加到对账池的导入总金额
     * 3、商家账户号，替换成最新的
     * 4、系统单号、外部系统单号为空时取账单的值
     * 5、导入单号则是做拼接操作
     */
    private void mergeToPool(List<ChannelOfflineActualBillPO> billPOs, ChannelCheckPoolPO poolPO) {
        // Ids stored earlier are loaded first, so bills merged in a previous run are recognised
        // and skipped.
        Set<String> importBillsSet = new HashSet<>();
        String importBills = poolPO.getImportBills();
        if(!ObjectUtils.isEmpty(importBills)) {
            importBillsSet.addAll(Arrays.asList(importBills.split(",")));
        }
        // 账单日期默认赋值为最小日期
        Date billDate = poolPO.getBillDate();
        for(ChannelOfflineActualBillPO billPO : billPOs) {
            // 如果包含，跳过
            if(importBillsSet.contains(billPO.getId().toString())) {
                continue;
            }
            // Each non-empty account number overwrites the last one, so the last bill in list
            // order that has one wins.
            if(ObjectUtil.isNotEmpty(billPO.getMerchantAccountNo())) {
                poolPO.setMerchantAccountNo(billPO.getMerchantAccountNo());
            }
            if (ObjectUtil.isEmpty(billDate) || (billDate.compareTo(billPO.getBillDate()) > 0)) {
                billDate =  billPO.getBillDate();
            }
            poolPO.setBillDate(billDate);
            poolPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
            importBillsSet.add(billPO.getId().toString());
            // HashSet order is not insertion order, so the ids in the joined string can appear in
            // any order.
            poolPO.setImportBills(StringUtil.join(importBillsSet, ","));
            // Order codes are only filled while empty, so the first bill in list order that has
            // one sets each code.
            if(ObjectUtil.isEmpty(poolPO.getOrderCode()) && ObjectUtil.isNotEmpty(billPO.getOrderCode())) {
                poolPO.setOrderCode(billPO.getOrderCode());
            }
            if(ObjectUtil.isEmpty(poolPO.getOutOrderCode()) && ObjectUtil.isNotEmpty(billPO.getOutOrderCode())){
                poolPO.setOutOrderCode(billPO.getOutOrderCode());
            }
            // 更新原始金额、实际客户金额、实际总额、差异ERP结算-实际金额
            poolPO.setImportTotalAmount(poolPO.getImportTotalAmount().add(billPO.getTotalAmount()));
            poolPO.setActualCustomAmount(poolPO.getActualCustomAmount().add(billPO.getTotalAmount()));
            poolPO.setActualTotalAmount(poolPO.getActualTotalAmount().add(billPO.getTotalAmount()));
            // For example, ERP settlement 500, actual total 300 and a bill total of 150 give an
            // actual total of 450 and a difference of 50.
            poolPO.setDiffErpActualAmount(poolPO.getErpSettlementAmount().subtract(poolPO.getActualTotalAmount()));
            // Status is recalculated after each bill, from the amounts just updated.
            channelCheckPoolService.checkStatusProcess(poolPO, now);
            poolPO.setCheckTime(now);
        }
    }

    private ChannelCheckPoolPO buildChannelCheckPoolPO(ChannelCheckParamDTO dto, String poolCode) {
        ChannelCheckPoolPO checkPoolPO = new ChannelCheckPoolPO();
        checkPoolPO.setPoolCode(poolCode);
        checkPoolPO.setCheckCode(dto.getCheckCode());
        // The bill month comes from the run's date, while the bill date is left for mergeToPool to
        // set from the earliest bill; mergeToPool then recalculates the month from that date.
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
