/*
 * Turns the platform freight records for one store and one month into freight ledger bills. The
 * base batch process pages CheckFreightPO rows through the query built in the constructor and
 * passes each page to innerBatchProcess. That method drops records that already have a
 * FREIGHT-sourced bill for the same platform and store, then queues a converted bill for each
 * remaining record in toAddResultList. Each new bill points back to its source record through
 * refId.
 */
package com.calvatro.finance.process.task.b2c;

import cn.hutool.core.bean.BeanUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.mapper.b2c.CheckFreightBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckFreightMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.b2c.ActualSoureTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckFreightBillPO;
import com.calvatro.finance.model.po.b2c.CheckFreightPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.ObjectUtils;

/**
 * 生成平台运费台账
 *
 */
public class FreightBillGenerateBatchProcess extends AbstractBatchProcess<CheckFreightPO, CheckFreightBillPO> {

    private CheckIteratorDTO checkIteratorDTO;

    public FreightBillGenerateBatchProcess(CheckIteratorDTO checkIteratorDTO) {
        this.checkIteratorDTO = checkIteratorDTO;
        selectMapper = SpringApplicationContext.getBean(CheckFreightMapper.class);
        resultMapper = SpringApplicationContext.getBean(CheckFreightBillMapper.class);
        Date billDate = checkIteratorDTO.getBillDate();
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        // Freight records are keyed by month, so the bill date is reduced to the first day of its
        // month before matching billMonth.
        queryParam.eq(CheckFreightPO.Fields.billMonth, DateUtils.getFirstDayOfMonth(billDate));
        queryParam.eq(CheckFreightPO.Fields.platformCode, storeSettingDTO.getPlatformCode());
        queryParam.eq(CheckFreightPO.Fields.storeId, storeSettingDTO.getStoreId());
    }

    @Override
    protected String[] getUpdateFields() {
        // This process only adds new bills through toAddResultList, so no columns are listed for
        // batch update.
        return new String[0];
    }

    /**
     * 执行生成运费台账逻辑，先判断同渠道、同店铺下该运费记录是否已生成台账，未生成则生成，已生成则跳过
     *
     * @param toProcessList 等待处理的记录
     */
    @Override
    protected void innerBatchProcess(List<CheckFreightPO> toProcessList) {

        if(CollectionUtil.isEmpty(toProcessList)){
            return;
        }
        // 找出数据库系统已存在的id
        Set<Long> dbFreightRefIdSet = getDbFreightRefIds(toProcessList);
        // Records whose id already appears as a bill refId are filtered out, which keeps a rerun
        // from producing duplicate bills.
        toAddResultList.addAll(toProcessList.stream().filter(x -> !dbFreightRefIdSet.contains(x.getId())).map(o -> {
            CheckFreightBillPO billPO = BeanUtil.copyProperties(o, CheckFreightBillPO.class,
                    CheckFreightBillPO.Fields.createTime, CheckFreightBillPO.Fields.createTimeDB, CheckFreightBillPO.Fields.updateTime,
                    CheckFreightBillPO.Fields.updateTimeDb);
            // The id is cleared so the bill is inserted as a new row. The source id moves to
            // refId, the link that getDbFreightRefIds checks.
            BigDecimalUtils.bigDecimalNullToZero(billPO);
            billPO.setId(null);
            billPO.setRefId(o.getId());
            billPO.setSourceType(ActualSoureTypeEnum.FREIGHT.getKey());
            billPO.setSourceTypeName(ActualSoureTypeEnum.FREIGHT.getValue());
            billPO.setPayPlatformName("回款运费拆分");
            billPO.setBillingTypeName("回款运费拆分");
            billPO.setBusinessTypeName("回款运费拆分");
            billPO.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
            BigDecimal freightAmount = o.getFreightAmount();
            // The bill carries the freight amount with its sign flipped. For example, freight
            // 12.50 gives billAmount -12.50, stored as incomeAmount. Freight -3 gives 3, stored as
            // payAmount. A zero amount goes to payAmount.
            BigDecimal billAmount = freightAmount.negate();
            if (billAmount.compareTo(BigDecimal.ZERO) < 0) {
                billPO.setIncomeAmount(billAmount);
            } else {
                billPO.setPayAmount(billAmount);
            }
            billPO.setBillAmount(billAmount);
            return billPO;
        }).collect(Collectors.toList()));
    }

    /**
     * Looks up which ids in the page already have a FREIGHT-sourced bill for the current platform
     * and store, fetching only the refId column. Null ids are dropped first; if no ids remain, the
     * result is an empty set and every record is treated as new.
     */
    private Set<Long> getDbFreightRefIds(List<CheckFreightPO> toProcessList) {
        String platformCode = checkIteratorDTO.getStoreSettingDTO().getPlatformCode();
        Long storeId = checkIteratorDTO.getStoreSettingDTO().getStoreId();
        Set<Long> dbFreightRefIdSet = new HashSet<>();
        List<Long> freightIdList = toProcessList.stream().map(BaseEntity::getId).filter(p -> !ObjectUtils.isEmpty(p)).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(freightIdList)) {
            QueryParam queryParam = new Q().select(CheckFreightBillPO.Fields.refId)
                    .eq(CheckFreightBillPO.Fields.platformCode, platformCode)
                    .eq(CheckFreightBillPO.Fields.storeId, storeId)
                    .eq(CheckFreightBillPO.Fields.sourceType, ActualSoureTypeEnum.FREIGHT.getKey())
                    .in(CheckFreightBillPO.Fields.refId, freightIdList);
            List<CheckFreightBillPO> dbErpDtIdList = resultMapper.list(queryParam);
            dbFreightRefIdSet = dbErpDtIdList.stream().map(CheckFreightBillPO::getRefId).collect(Collectors.toSet());
        }
        return dbFreightRefIdSet;
    }
}
