package com.calvatro.finance.process.task.channel.bill;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.b2c.CheckErpBillMapper;
import com.calvatro.finance.business.mapper.b2c.ErpOfflineImportMapper;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.b2c.ErpBillTypeEnum;
import com.calvatro.finance.model.enums.b2c.ErpSourceTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckErpBillPO;
import com.calvatro.finance.model.po.b2c.ErpOfflineImportPO;
import com.calvatro.finance.process.task.channel.AbstractChannelCommonBatchProcess;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * ERP线下导入对账数据
 */
public class ErpOfflineImportData extends AbstractChannelCommonBatchProcess<QueryChannelImportFlowDetailByBatchDTO, ErpOfflineImportPO, CheckErpBillPO> {
    /**
     * 渠道码
     */
    private String channelCode;
    /**
     * 批次id
     */
    private Long batchId;
    /**
     * ErpOfflineImportMapper
     */
    private ErpOfflineImportMapper erpOfflineImportMapper;
    /**
     * CheckErpBillMapper
     */
    private CheckErpBillMapper checkErpBillMapper;

    /**
     * Reads channel and batch from the input and fetches both mappers from the Spring context.
     * Every other method reads these fields, so they stay null until this has run.
     */
    @Override
    public void initSelfField(QueryChannelImportFlowDetailByBatchDTO input) {
        this.channelCode = input.getChannelCode();
        this.batchId = input.getBatchId();
        this.erpOfflineImportMapper = SpringApplicationContext.getBean(ErpOfflineImportMapper.class);
        this.checkErpBillMapper = SpringApplicationContext.getBean(CheckErpBillMapper.class);
    }

    /**
     * Returns the lowest id among this channel's rows in this batch: ascending order, one row.
     * Returns null when the batch has no rows.
     */
    @Override
    public Long selectMaxId() {
        Long result = null;
        QueryParam queryParam = new Q("id");
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("batchId", batchId);
        // PageHelper applies paging and ordering to the next query on this thread only, so both
        // calls must stay directly before list. Passing false skips the count query.
        PageHelper.startPage(1, 1, false);
        PageHelper.orderBy("id asc");
        List<ErpOfflineImportPO> list = erpOfflineImportMapper.list(queryParam);
        if (CollectionUtils.isNotEmpty(list)) {
            result = list.get(0).getId();
        }
        return result;
    }

    /**
     * Returns at most 4000 rows of this channel and batch whose id is strictly greater than maxId,
     * in ascending id order. The last id of one page can then start the next.
     */
    @Override
    public List<ErpOfflineImportPO> selectList(Long maxId) {
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("batchId", batchId);
        queryParam.gt("id", maxId);
        PageHelper.startPage(1, 4000, false);
        PageHelper.orderBy("id asc");
        return erpOfflineImportMapper.list(queryParam);
    }

    /**
     * No fields are updated. This process only inserts bills, and batchUpdate does nothing.
     */
    @Override
    public String[] getUpdateFields() {
        return new String[0];
    }

    /**
     * Drops source rows whose id already appears as a refId on a bill of this channel and bill
     * type. Running the same batch again therefore adds no duplicate bills.
     */
    @Override
    public void innerBatchProcess(QueryChannelImportFlowDetailByBatchDTO input, List<ErpOfflineImportPO> toProcessList) {
        //处理过的id
        Set<Long> refIdSet = this.getDbBillRefIds(toProcessList.stream().map(ErpOfflineImportPO::getId).collect(Collectors.toList()));
        //过滤已生成账单的数据，生成要落入账单数据
        this.toAddResultList.addAll(toProcessList.stream()
                .filter(x -> !refIdSet.contains(x.getId()))
                .map(this::generateByChannelActualFlowImportPO)
                .collect(Collectors.toList()));
    }

    @Override
    public void batchAdd(BatchInsertParam batchInsertParam) {
        // 批量插入
        checkErpBillMapper.batchAdd(batchInsertParam);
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
        // An empty id list returns an empty set without querying, so no query is built with an
        // empty IN list.
        Set<Long> result = new HashSet<>();
        if (CollectionUtils.isEmpty(actualFlowIds)) {
            return result;
        }
        // Reads only the refId column, limited to this channel and the ERP_ACTUAL_FLOW bill type.
        List<CheckErpBillPO> refIds = checkErpBillMapper.list(new Q("refId").eq("channelCode", channelCode)
                .in("refId", actualFlowIds)
                .eq("billType",ImportBatchFlowTypeEnum.ERP_ACTUAL_FLOW.getKey()));
        result = refIds.stream().map(CheckErpBillPO::getRefId).collect(Collectors.toSet());
        return result;
    }

    /**
     * 生成账单数据
     *
     * @param originalPO 源数据
     * @return 账单数据
     */
    private CheckErpBillPO generateByChannelActualFlowImportPO(ErpOfflineImportPO originalPO) {
        // Fields are set one by one and id is never set, so the insert gets a new key while refId
        // keeps the source id.
        CheckErpBillPO channelOfflineActualBillPO = new CheckErpBillPO();
        channelOfflineActualBillPO.setRefId(originalPO.getId());
        // 平台代码
        channelOfflineActualBillPO.setPlatformCode(originalPO.getPlatformCode());
        // 渠道代码
        channelOfflineActualBillPO.setChannelCode(originalPO.getChannelCode());
        // 渠道名称
        channelOfflineActualBillPO.setChannelName(originalPO.getChannelName());
        // 门店Id
        channelOfflineActualBillPO.setStoreId(originalPO.getStoreId());
        // 门店代码
        channelOfflineActualBillPO.setStoreCode(originalPO.getStoreCode());
        // 门店名称
        channelOfflineActualBillPO.setStoreName(originalPO.getStoreName());
        // 来源：线下erp
        channelOfflineActualBillPO.setSourceType(ErpSourceTypeEnum.OFFLINE_ERP.getValue());
        // The source type value and its name come from the same enum constant. Bill date and bill
        // month both take the import date, and each new bill starts as to-check.
        channelOfflineActualBillPO.setSourceTypeName(ErpSourceTypeEnum.OFFLINE_ERP.getName());
        // 出库时间
        channelOfflineActualBillPO.setOutOfStockTime(new Date());
        // 账单类型
        channelOfflineActualBillPO.setBillType(ErpBillTypeEnum.SALE_REFUND.getValue());
        // 账单类型名称(对应单据名称)
        channelOfflineActualBillPO.setBillTypeName(originalPO.getDocumentType());
        // 订单标志
        channelOfflineActualBillPO.setOrderFlag(originalPO.getOrderFlag());
        // 账单日期
        channelOfflineActualBillPO.setBillDate(originalPO.getImportDate());
        // 账单月份
        channelOfflineActualBillPO.setBillMonth(originalPO.getImportDate());
        // 外部订单号
        channelOfflineActualBillPO.setPlatformOrderNumber(originalPO.getPlatformOrderCode());
        // 账单金额（销售金额)
        channelOfflineActualBillPO.setBillAmount(originalPO.getSaleAmount());
        // 状态：待对账
        channelOfflineActualBillPO.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        // 备注
        channelOfflineActualBillPO.setRemark(originalPO.getRemark());
        return channelOfflineActualBillPO;
    }
}
