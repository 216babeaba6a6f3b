/*
 * Converts the flow rows of one import batch into OFFLINE_WALLET check bills, skipping rows that
 * already have such a bill. initSelfField must run first to capture the channel code, batch id and
 * DTO and to fetch both mappers from the Spring context. Both queries match channel and batch and,
 * when the DTO lists offline business types, only those types; selectList then pages up to 4000
 * rows by ascending id. innerBatchProcess filters out rows that already have bills and appends the
 * rest to the inherited toAddResultList; batchAdd inserts through CheckActualBillMapper, and
 * batchUpdate does nothing.
 */
package com.calvatro.finance.process.task.b2c;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckActualBillMapper;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.model.dto.channel.QueryChannelImportFlowDetailByBatchDTO;
import com.calvatro.finance.model.enums.b2c.ActualSoureTypeEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckActualBillPO;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.process.task.channel.AbstractChannelCommonBatchProcess;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;

public class CheckWalletImportBillProcess extends AbstractChannelCommonBatchProcess<QueryChannelImportFlowDetailByBatchDTO,ChannelActualFlowImportPO,CheckActualBillPO> {

    private String channelCode ;

    private Long batchId ;

    private ChannelActualFlowImportMapper channelActualFlowImportMapper;

    private CheckActualBillMapper checkActualBillMapper;

    /**
     * Holds the request so the queries can read its offline business type list; it is null until
     * initSelfField runs.
     */
    private QueryChannelImportFlowDetailByBatchDTO dto = null;

    @Override
    public void initSelfField(QueryChannelImportFlowDetailByBatchDTO dto) {
        this.channelCode =  dto.getChannelCode();
        this.batchId =  dto.getBatchId();
        this.dto = dto;

        channelActualFlowImportMapper = SpringApplicationContext.getBean(ChannelActualFlowImportMapper.class);

        checkActualBillMapper = SpringApplicationContext.getBean(CheckActualBillMapper.class);
    }

    @Override
    public Long selectMaxId() {
        Long result = null ;
        QueryParam queryParam = new Q("id");
        queryParam.eq("channelCode",this.channelCode);
        queryParam.eq("batchId",this.batchId);
        // A null or empty type list adds no filter, so every business type in the batch is
        // included.
        if(CollectionUtils.isNotEmpty(this.dto.getOfflineBusinessTypeList())){
            queryParam.in("businessTypeEnum",this.dto.getOfflineBusinessTypeList());
        }
        // PageHelper binds to the next MyBatis query on this thread, so no other query may run
        // between these calls and list; false turns off the count query.
        PageHelper.startPage(1,1, false);
        PageHelper.orderBy("id asc");
        List<ChannelActualFlowImportPO> list = this.channelActualFlowImportMapper.list(queryParam);
        if(CollectionUtils.isNotEmpty(list)){
            result = list.get(0).getId();
        }
        return result;
    }

    @Override
    public List<ChannelActualFlowImportPO> selectList(Long maxId) {
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode",this.channelCode);
        queryParam.eq("batchId",this.batchId);
        if(CollectionUtils.isNotEmpty(this.dto.getOfflineBusinessTypeList())){
            queryParam.in("businessTypeEnum",this.dto.getOfflineBusinessTypeList());
        }
            queryParam.gt("id", maxId);
        PageHelper.startPage(1,4000, false);
        PageHelper.orderBy("id asc");
        return this.channelActualFlowImportMapper.list(queryParam);
    }

    @Override
    public String[] getUpdateFields() {
        return new String[0];
    }

    @Override
    public void innerBatchProcess(QueryChannelImportFlowDetailByBatchDTO dto, List<ChannelActualFlowImportPO> toProcessList) {

        Set<Long> refIdSet = getDbBillRefIds(toProcessList.stream().map(ChannelActualFlowImportPO::getId)
                .collect(Collectors.toList()));
        toAddResultList.addAll(toProcessList.stream()
                .filter(x->!refIdSet.contains(x.getId())).map(this::generateByChannelActualFlowImportPO)
                .collect(Collectors.toList()));
    }

    @Override
    public void batchAdd(BatchInsertParam batchInsertParam) {
        checkActualBillMapper.batchAdd(batchInsertParam);
    }

    @Override
    public void batchUpdate(BatchUpdateParam batchUpdateParam) {

    }



    /**
     * Looks up the refIds of existing OFFLINE_WALLET bills for this channel and its platform code;
     * returns an empty set without querying when no ids are given.
     */
    private Set<Long> getDbBillRefIds(List<Long> actualFlowIds){
        Set<Long> result = new HashSet<>();
        if (CollectionUtils.isEmpty(actualFlowIds)) {
            return result;
        }
        String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode();
        List<CheckActualBillPO> refIds = checkActualBillMapper.list(new Q("refId").eq("channelCode", channelCode)
                .in("refId", actualFlowIds).eq("platformCode", platformCode)
                .eq("sourceType",ActualSoureTypeEnum.OFFLINE_WALLET.getKey())
        );
        result = refIds.stream().map(CheckActualBillPO::getRefId).collect(Collectors.toSet());
        return result;

    }



    /**
     * Builds a TO_CHECK bill linked to the flow row by refId; payPlatformType is always 0 here
     * instead of being copied from the row.
     */
    private CheckActualBillPO generateByChannelActualFlowImportPO(ChannelActualFlowImportPO originalPO) {
        CheckActualBillPO channelOfflineActualBillPO = new CheckActualBillPO();
        channelOfflineActualBillPO.setRefId(originalPO.getId());
        channelOfflineActualBillPO.setSourceType(ActualSoureTypeEnum.OFFLINE_WALLET.getKey());
        channelOfflineActualBillPO.setSourceTypeName(ActualSoureTypeEnum.OFFLINE_WALLET.getValue());
        channelOfflineActualBillPO.setPayPlatformType(0);
        channelOfflineActualBillPO.setPayPlatformName(originalPO.getPayChannel());
        channelOfflineActualBillPO.setBillingTypeEnum(originalPO.getBillingTypeEnum());
        channelOfflineActualBillPO.setBillingTypeName(originalPO.getBillingType());
        channelOfflineActualBillPO.setBusinessTypeEnum(originalPO.getBusinessTypeEnum());
        channelOfflineActualBillPO.setBusinessTypeName(originalPO.getBusinessType());
        channelOfflineActualBillPO.setEntryTime(originalPO.getEntryTime());
        channelOfflineActualBillPO.setOrderCode(originalPO.getOrderCode());
        channelOfflineActualBillPO.setOutOrderCode(originalPO.getOutOrderCode());
        //账单日期
        Date billDate = FinDateUtils.formatDate(originalPO.getEntryTime());
        channelOfflineActualBillPO.setBillDate(billDate);

        //账单月份
        Date billMonth = FinDateUtils.getStartTimeOfMonth(originalPO.getEntryTime());
        channelOfflineActualBillPO.setBillMonth(billMonth);



        channelOfflineActualBillPO.setMerchantAccountNo(originalPO.getMerchantAccountNo());
        channelOfflineActualBillPO.setIncomeAmount(originalPO.getIncomeAmount());
        channelOfflineActualBillPO.setPayAmount(originalPO.getPayAmount());

        // Only billAmount treats null amounts as zero: income 50.00 with pay null gives 50.00,
        // while the stored incomeAmount and payAmount keep their nulls.
        BigDecimal incomeAmount = ObjectUtils.defaultIfNull(originalPO.getIncomeAmount(), BigDecimal.ZERO);
        BigDecimal payAmount = ObjectUtils.defaultIfNull(originalPO.getPayAmount(), BigDecimal.ZERO);

        BigDecimal billAmount = incomeAmount.add(payAmount);
        channelOfflineActualBillPO.setBillAmount(billAmount);

        channelOfflineActualBillPO.setAccountBalance(originalPO.getAccountBalance());
        channelOfflineActualBillPO.setRemark(originalPO.getRemark());
        // Platform code and name come from the row's own channel code, which the queries restrict
        // to this.channelCode, so getDbBillRefIds looks up the same platform code.
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(originalPO.getChannelCode());
        channelOfflineActualBillPO.setPlatformCode(tableFlagByChannelCode.getCode());
        channelOfflineActualBillPO.setPlatformName(tableFlagByChannelCode.getName());
        channelOfflineActualBillPO.setChannelCode(originalPO.getChannelCode());
        channelOfflineActualBillPO.setChannelName(originalPO.getChannelName());
        channelOfflineActualBillPO.setStoreId(originalPO.getStoreId());
        channelOfflineActualBillPO.setStoreCode(originalPO.getStoreCode());
        channelOfflineActualBillPO.setStoreName(originalPO.getStoreName());
        channelOfflineActualBillPO.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        return channelOfflineActualBillPO;
    }
}
