/*
 * Turns imported online-wallet flow rows into check bills, one bill per flow row that has no bill
 * yet. initSelfField must run first: it stores the request DTO and channel code and fetches both
 * mappers from the Spring context, and every later method relies on them. selectMaxId and
 * selectList use the same filter: channel, the store from the StoreSettingDTO, entry time within
 * the DTO's date range, and optionally the platform's online-wallet business types. selectList
 * pages 4000 rows at a time by ascending id. innerBatchProcess drops rows already referenced by an
 * ONLINE_WALLET bill and appends the converted rest to the inherited toAddResultList; batchAdd
 * inserts through CheckActualBillMapper, and batchUpdate does nothing.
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
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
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

/**
 * 在线钱包流水账单处理 流水->账单
 */
public class CheckOnlineWalletBillProcess extends AbstractChannelCommonBatchProcess<ErpPaymentChainDTO,ChannelActualFlowImportPO,CheckActualBillPO> {

    private String channelCode ;
    private Long batchId ;

    private ErpPaymentChainDTO dto ;

    private CheckActualBillMapper checkActualBillMapper;

    /**
     * Store whose flows are selected; it is set only by the one-argument constructor, and both
     * queries read its storeId.
     */
    private StoreSettingDTO settingDTO;
    public CheckOnlineWalletBillProcess(StoreSettingDTO settingDTO) {
        this.settingDTO = settingDTO;
    }


    public CheckOnlineWalletBillProcess() {
    }

    private ChannelActualFlowImportMapper channelActualFlowImportMapper;

    /**
     * Must be called before the query methods, because channelCode, dto and both mappers start out
     * null.
     */
    @Override
    public void initSelfField(ErpPaymentChainDTO dto) {
        this.channelCode =  dto.getChannelCode();
        this.dto = dto;

        channelActualFlowImportMapper = SpringApplicationContext.getBean(ChannelActualFlowImportMapper.class);

        checkActualBillMapper = SpringApplicationContext.getBean(CheckActualBillMapper.class);
    }

    @Override
    public Long selectMaxId() {
        Date startTime = FinDateUtils.getStartTime(dto.getStartDate());
        Date endTime = FinDateUtils.getEndTime(dto.getEndDate());

        Long result = null ;
        QueryParam queryParam = new Q("id");
        // Business types are looked up per platform; when the map has no entry or holds an empty
        // list, no type filter is added and every business type in the date range qualifies.
        List<Integer> OnlineWalletFlowTypeList = dto.getOnlineWalletFlowTypeMap().get(dto.getPlatformCodeEnum());
        if (CollectionUtils.isNotEmpty(OnlineWalletFlowTypeList)) {
            queryParam.in("businessTypeEnum", OnlineWalletFlowTypeList);
        }
        queryParam.eq("channelCode",this.channelCode);
        queryParam.eq("storeId",this.settingDTO.getStoreId());
        queryParam.gte("entryTime",startTime);
        queryParam.lte("entryTime",endTime);

        // PageHelper's settings apply to the next MyBatis query on this thread, so startPage and
        // orderBy must stay directly before list; the false flag skips the extra count query.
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


        Date startTime = FinDateUtils.getStartTime(dto.getStartDate());
        Date endTime = FinDateUtils.getEndTime(dto.getEndDate());

        QueryParam queryParam = new Q();
        List<Integer> OnlineWalletFlowTypeList = dto.getOnlineWalletFlowTypeMap().get(dto.getPlatformCodeEnum());
        if (CollectionUtils.isNotEmpty(OnlineWalletFlowTypeList)) {
            queryParam.in("businessTypeEnum", OnlineWalletFlowTypeList);
        }
        queryParam.eq("channelCode",this.channelCode);
        queryParam.eq("storeId",this.settingDTO.getStoreId());
        queryParam.gte("entryTime",startTime);
        queryParam.lte("entryTime",endTime);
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
    public void innerBatchProcess(ErpPaymentChainDTO dto, List<ChannelActualFlowImportPO> toProcessList) {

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
     * Returns the refIds of existing ONLINE_WALLET bills for this channel and its platform code
     * among the given flow ids. An empty id list returns an empty set without querying, which also
     * avoids an empty IN clause.
     */
    private Set<Long> getDbBillRefIds(List<Long> actualFlowIds){
        Set<Long> result = new HashSet<>();
        if (CollectionUtils.isEmpty(actualFlowIds)) {
            return result;
        }
        // The platform code here comes from the instance channelCode, while converted bills take
        // it from each row's channelCode; both queries restrict rows to this channelCode, so the
        // two agree.
        String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode();
        List<CheckActualBillPO> refIds = checkActualBillMapper.list(new Q("refId").eq("channelCode", channelCode)
                .in("refId", actualFlowIds).eq("platformCode", platformCode)
                .eq("sourceType",ActualSoureTypeEnum.ONLINE_WALLET.getKey())
        );
        result = refIds.stream().map(CheckActualBillPO::getRefId).collect(Collectors.toSet());
        return result;

    }



    /**
     * Copies a flow row into a new bill linked by refId, with source type ONLINE_WALLET and status
     * TO_CHECK so that it waits for checking.
     */
    private CheckActualBillPO generateByChannelActualFlowImportPO(ChannelActualFlowImportPO originalPO) {
        CheckActualBillPO channelOfflineActualBillPO = new CheckActualBillPO();
        channelOfflineActualBillPO.setRefId(originalPO.getId());
        channelOfflineActualBillPO.setSourceType(ActualSoureTypeEnum.ONLINE_WALLET.getKey());
        channelOfflineActualBillPO.setSourceTypeName(ActualSoureTypeEnum.ONLINE_WALLET.getValue());
        channelOfflineActualBillPO.setPayPlatformType(originalPO.getPlatformType());

        //账单日期
        Date billDate = FinDateUtils.formatDate(originalPO.getEntryTime());
        channelOfflineActualBillPO.setBillDate(billDate);

        //账单月份
        Date billMonth = FinDateUtils.getStartTimeOfMonth(originalPO.getEntryTime());
        channelOfflineActualBillPO.setPayOrderNo(originalPO.getStreamNo());
        channelOfflineActualBillPO.setBillMonth(billMonth);

        channelOfflineActualBillPO.setPayPlatformName(originalPO.getPayChannel());
        channelOfflineActualBillPO.setBillingTypeEnum(originalPO.getBillingTypeEnum());
        channelOfflineActualBillPO.setBillingTypeName(originalPO.getBillingType());
        channelOfflineActualBillPO.setBusinessTypeEnum(originalPO.getBusinessTypeEnum());
        channelOfflineActualBillPO.setBusinessTypeName(originalPO.getBusinessType());
        channelOfflineActualBillPO.setEntryTime(originalPO.getEntryTime());
        channelOfflineActualBillPO.setOrderCode(originalPO.getOrderCode());
        channelOfflineActualBillPO.setOutOrderCode(originalPO.getOutOrderCode());
        channelOfflineActualBillPO.setMerchantAccountNo(originalPO.getMerchantAccountNo());
        channelOfflineActualBillPO.setIncomeAmount(originalPO.getIncomeAmount());
        channelOfflineActualBillPO.setPayAmount(originalPO.getPayAmount());

        // Nulls count as zero only for billAmount; incomeAmount and payAmount are stored as
        // received and may be null. Example: income 100.00 with pay null gives billAmount 100.00,
        // and income 100.00 with pay 20.00 gives 120.00.
        BigDecimal incomeAmount = ObjectUtils.defaultIfNull(originalPO.getIncomeAmount(), BigDecimal.ZERO);
        BigDecimal payAmount = ObjectUtils.defaultIfNull(originalPO.getPayAmount(), BigDecimal.ZERO);

        BigDecimal billAmount = incomeAmount.add(payAmount);
        channelOfflineActualBillPO.setBillAmount(billAmount);

        channelOfflineActualBillPO.setAccountBalance(originalPO.getAccountBalance());
        channelOfflineActualBillPO.setRemark(originalPO.getRemark());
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
