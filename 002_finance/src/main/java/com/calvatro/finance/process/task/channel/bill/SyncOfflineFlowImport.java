package com.calvatro.finance.process.task.channel.bill;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.business.mapper.channel.OfflineActualBillMapper;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.po.ChannelOfflineActualBillPO;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.process.task.channel.AbstractChannelCommonBatchProcess;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * 线下导入渠道实际流水
 */
public class SyncOfflineFlowImport extends AbstractChannelCommonBatchProcess<QueryChannelImportFlowDetailByBatchDTO, ChannelActualFlowImportPO, ChannelOfflineActualBillPO> {
    /**
     * 渠道码
     */
    private String channelCode;
    /**
     * 批次id
     */
    private Long batchId;
    /**
     * ChannelActualFlowImportMapper
     */
    private ChannelActualFlowImportMapper channelActualFlowImportMapper;
    /**
     * OfflineActualBillMapper
     */
    private OfflineActualBillMapper offlineActualBillMapper;
    /**
     * 线下业务类型
     */
    private List<Integer> offlineBusinessTypeList;

    /**
     * Reads channel, batch and the offline business types from the input, then fetches both
     * mappers from the Spring context.
     */
    @Override
    public void initSelfField(QueryChannelImportFlowDetailByBatchDTO input) {
        this.channelCode = input.getChannelCode();
        this.batchId = input.getBatchId();
        // The assert is checked only when assertions are enabled with -ea. Otherwise a null list
        // is stored as is.
        assert input.getOfflineBusinessTypeList() != null;
        this.offlineBusinessTypeList = input.getOfflineBusinessTypeList();
        this.channelActualFlowImportMapper = SpringApplicationContext.getBean(ChannelActualFlowImportMapper.class);
        this.offlineActualBillMapper = SpringApplicationContext.getBean(OfflineActualBillMapper.class);
    }

    /**
     * Returns the lowest id of this channel and batch among the offline business types, or null if
     * none match.
     */
    @Override
    public Long selectMaxId() {
        Long result = null;
        QueryParam queryParam = new Q("id");
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("batchId", batchId);
        // Uses the same business-type filter as selectList, so the start id and the pages come
        // from the same set of rows.
        queryParam.in("businessTypeEnum", this.offlineBusinessTypeList);
        // PageHelper applies only to the next query on this thread, so these calls must stay
        // directly before list. Passing false skips the count query.
        PageHelper.startPage(1, 1, false);
        PageHelper.orderBy("id asc");
        List<ChannelActualFlowImportPO> list = channelActualFlowImportMapper.list(queryParam);
        if (CollectionUtils.isNotEmpty(list)) {
            result = list.get(0).getId();
        }
        return result;
    }

    /**
     * Returns up to 4000 matching rows with id strictly greater than maxId, ascending by id.
     */
    @Override
    public List<ChannelActualFlowImportPO> selectList(Long maxId) {
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("batchId", batchId);
        queryParam.in("businessTypeEnum", this.offlineBusinessTypeList);
        queryParam.gt("id", maxId);
        PageHelper.startPage(1, 4000, false);
        PageHelper.orderBy("id asc");
        return channelActualFlowImportMapper.list(queryParam);
    }

    /**
     * Nothing is updated. Only inserts happen, and batchUpdate is empty.
     */
    @Override
    public String[] getUpdateFields() {
        return new String[0];
    }

    /**
     * Skips source rows already referenced by a JD_CORPORATE_WALLET bill, so rerunning a batch
     * adds no duplicates.
     */
    @Override
    public void innerBatchProcess(QueryChannelImportFlowDetailByBatchDTO input, List<ChannelActualFlowImportPO> toProcessList) {
        //处理过的id
        Set<Long> refIdSet = this.getDbBillRefIds(toProcessList.stream().map(ChannelActualFlowImportPO::getId).collect(Collectors.toList()));
        //过滤已生成账单的数据，生成要落入账单数据
        this.toAddResultList.addAll(toProcessList.stream()
                .filter(x -> !refIdSet.contains(x.getId()))
                .map(this::generateByChannelActualFlowImportPO)
                .collect(Collectors.toList()));
    }

    @Override
    public void batchAdd(BatchInsertParam batchInsertParam) {
        // 批量插入
        offlineActualBillMapper.batchAdd(batchInsertParam);
    }

    @Override
    public void batchUpdate(BatchUpdateParam batchUpdateParam) {
    }

    /**
     * 获取账单中已关联的id
     *
     * @param actualFlowIds 源数据id集合
     * @return DB已经存在的明细refId集合
     */
    private Set<Long> getDbBillRefIds(List<Long> actualFlowIds) {
        // An empty id list returns an empty set without querying.
        Set<Long> result = new HashSet<>();
        if (CollectionUtils.isEmpty(actualFlowIds)) {
            return result;
        }
        // Shares the bill table with SyncOfflineActualData. The JD_CORPORATE_WALLET filter matches
        // the type set on new bills here, so refIds of the other source are not counted.
        List<ChannelOfflineActualBillPO> refIds = offlineActualBillMapper.list(new Q("refId").eq("channelCode", channelCode)
                .in("refId", actualFlowIds)
                .eq("billType", ImportBatchFlowTypeEnum.JD_CORPORATE_WALLET.getKey()));
        result = refIds.stream().map(ChannelOfflineActualBillPO::getRefId).collect(Collectors.toSet());
        return result;
    }

    /**
     * 生成账单数据
     *
     * @param originalPO 源数据
     * @return 账单数据
     */
    private ChannelOfflineActualBillPO generateByChannelActualFlowImportPO(ChannelActualFlowImportPO originalPO) {
        ChannelOfflineActualBillPO channelOfflineActualBillPO = new ChannelOfflineActualBillPO();
        // Copies same-named properties first, then overrides them below. The copied id is cleared
        // so the insert gets a new key, and refId keeps the source id. The total is income plus
        // pay, for example 50.00 + 5.00 = 55.00, and payOrderNo takes the source stream number.
        BeanUtils.copyProperties(originalPO, channelOfflineActualBillPO);
        // 创建时间
        channelOfflineActualBillPO.setCreateTime(new Date());
        // 清空复制来的主键id
        channelOfflineActualBillPO.setId(null);
        // 账单类型：京东企业钱包
        channelOfflineActualBillPO.setBillType(ImportBatchFlowTypeEnum.JD_CORPORATE_WALLET.getKey());
        // 状态：待对账
        channelOfflineActualBillPO.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        // 金额空值置零
        BigDecimalUtils.bigDecimalNullToZero(channelOfflineActualBillPO);
        // 总金额
        channelOfflineActualBillPO.setTotalAmount(channelOfflineActualBillPO.getIncomeAmount().add(channelOfflineActualBillPO.getPayAmount()));
        // 账单日期
        channelOfflineActualBillPO.setBillDate(FinDateUtils.formatDate(originalPO.getEntryTime()));
        // 关联id
        channelOfflineActualBillPO.setRefId(originalPO.getId());
        // 支付订单号
        channelOfflineActualBillPO.setPayOrderNo(originalPO.getStreamNo());
        return channelOfflineActualBillPO;
    }
}
