package com.calvatro.finance.process.task.channel.bill;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelImportActualFlowMapper;
import com.calvatro.finance.business.mapper.channel.OfflineActualBillMapper;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.po.ChannelImportActualFlowPO;
import com.calvatro.finance.model.po.ChannelOfflineActualBillPO;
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
 * 渠道线下实际数据单据
 */
public class SyncOfflineActualData extends AbstractChannelCommonBatchProcess<QueryChannelImportFlowDetailByBatchDTO, ChannelImportActualFlowPO, ChannelOfflineActualBillPO> {
    /**
     * 渠道码
     */
    private String channelCode;
    /**
     * 批次id
     */
    private Long batchId;
    /**
     * ChannelImportActualFlowMapper
     */
    private ChannelImportActualFlowMapper channelImportActualFlowMapper;
    /**
     * OfflineActualBillMapper
     */
    private OfflineActualBillMapper offlineActualBillMapper;

    /**
     * Reads channel and batch from the input and fetches both mappers from the Spring context. The
     * queries below depend on these fields.
     */
    @Override
    public void initSelfField(QueryChannelImportFlowDetailByBatchDTO input) {
        this.channelCode = input.getChannelCode();
        this.batchId = input.getBatchId();
        this.channelImportActualFlowMapper = SpringApplicationContext.getBean(ChannelImportActualFlowMapper.class);
        this.offlineActualBillMapper = SpringApplicationContext.getBean(OfflineActualBillMapper.class);
    }

    /**
     * Returns the lowest id of this channel and batch, or null when the batch is empty.
     */
    @Override
    public Long selectMaxId() {
        Long result = null;
        QueryParam queryParam = new Q("id");
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("batchId", batchId);
        // PageHelper affects only the next query on this thread, so startPage and orderBy must
        // stay right before list. Passing false skips the count query.
        PageHelper.startPage(1, 1, false);
        PageHelper.orderBy("id asc");
        List<ChannelImportActualFlowPO> list = channelImportActualFlowMapper.list(queryParam);
        if (CollectionUtils.isNotEmpty(list)) {
            result = list.get(0).getId();
        }
        return result;
    }

    /**
     * Returns up to 4000 rows with id strictly greater than maxId, ascending by id, so paging can
     * continue from the last id seen.
     */
    @Override
    public List<ChannelImportActualFlowPO> selectList(Long maxId) {
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("batchId", batchId);
        queryParam.gt("id", maxId);
        PageHelper.startPage(1, 4000, false);
        PageHelper.orderBy("id asc");
        return channelImportActualFlowMapper.list(queryParam);
    }

    /**
     * Nothing is updated. This process only inserts, and batchUpdate is empty.
     */
    @Override
    public String[] getUpdateFields() {
        return new String[0];
    }

    /**
     * Skips source rows already referenced by an OFFLINE_ACTUAL_FLOW bill, so rerunning a batch
     * inserts no duplicates.
     */
    @Override
    public void innerBatchProcess(QueryChannelImportFlowDetailByBatchDTO input, List<ChannelImportActualFlowPO> toProcessList) {
        //处理过的id
        Set<Long> refIdSet = this.getDbBillRefIds(toProcessList.stream().map(ChannelImportActualFlowPO::getId).collect(Collectors.toList()));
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
        // SyncOfflineFlowImport writes to the same bill table. Filtering on OFFLINE_ACTUAL_FLOW,
        // the key set on bills created here, stops refIds from that other source from hiding rows
        // of this one.
        List<ChannelOfflineActualBillPO> refIds = offlineActualBillMapper.list(new Q("refId")
                .eq("channelCode", channelCode)
                .in("refId", actualFlowIds)
                .eq("billType", ImportBatchFlowTypeEnum.OFFLINE_ACTUAL_FLOW.getKey()));
        result = refIds.stream().map(ChannelOfflineActualBillPO::getRefId).collect(Collectors.toSet());
        return result;
    }

    /**
     * 生成账单数据
     *
     * @param originalPO 源数据
     * @return 账单数据
     */
    private ChannelOfflineActualBillPO generateByChannelActualFlowImportPO(ChannelImportActualFlowPO originalPO) {
        ChannelOfflineActualBillPO channelOfflineActualBillPO = new ChannelOfflineActualBillPO();
        // copyProperties copies every same-named property, including id. The setters below run
        // after it, so they override copied values, and clearing id gives the insert a new key.
        // The total is income plus pay, for example 100.00 + 20.00 = 120.00.
        BeanUtils.copyProperties(originalPO, channelOfflineActualBillPO);
        // 创建时间
        channelOfflineActualBillPO.setCreateTime(new Date());
        // 账单类型：线下实际流水
        channelOfflineActualBillPO.setBillType(ImportBatchFlowTypeEnum.OFFLINE_ACTUAL_FLOW.getKey());
        // 清空复制来的主键id
        channelOfflineActualBillPO.setId(null);
        // 状态：待对账
        channelOfflineActualBillPO.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        // 金额空值置零
        BigDecimalUtils.bigDecimalNullToZero(channelOfflineActualBillPO);
        // 总金额
        channelOfflineActualBillPO.setTotalAmount(channelOfflineActualBillPO.getIncomeAmount().add(channelOfflineActualBillPO.getPayAmount()));
        // 账单日期
        channelOfflineActualBillPO.setBillDate(FinDateUtils.formatDate(originalPO.getImportTime()));
        // 入账时间
        channelOfflineActualBillPO.setEntryTime(originalPO.getImportTime());
        // 关联id
        channelOfflineActualBillPO.setRefId(originalPO.getId());
        return channelOfflineActualBillPO;
    }
}
