/*
 * Produces the month-to-date business statistics rows for one payment platform account and
 * settlement bill, then batch-inserts them. businessStatics asks the flow mapper for amounts
 * summed by store and business type. It converts each group into a statistics PO classified as
 * merchant inner transfer, merchant cash-out or ordinary transaction. The inner-transfer and
 * cash-out rows are then collapsed into one roll-up row each, and one grand-total row is added.
 * The builder method is shared: called with null it yields a header-only row that buildStaticsPO
 * fills with summed amounts.
 */
package com.calvatro.finance.service.platform.impl;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.platform.PlatformActualPayFlowMapper;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingBusinessStaticsMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.platform.PlatformBookkeepingProcessDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.platform.PlatformBusinessAliPayEnum;
import com.calvatro.finance.model.enums.platform.PlatformBusinessWxEnum;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingBusinessStaticsPO;
import com.calvatro.finance.model.vo.platform.PlatformBookkeepingBusinessStaticsVO;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.service.platform.PlatformBookkeepingBusinessStaticsService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PlatformBookkeepingBusinessStaticsServiceImpl extends OdyEntityService<PlatformBookkeepingBusinessStaticsPO, PlatformBookkeepingBusinessStaticsVO, PageQueryArgs, QueryArgs, PlatformBookkeepingBusinessStaticsMapper> implements PlatformBookkeepingBusinessStaticsService {

    @Resource
    private PlatformBookkeepingBusinessStaticsMapper platformBookkeepingBusinessStaticsMapper;
    @Resource
    private PlatformActualPayFlowMapper platformActualPayFlowMapper;

    @Override
    protected PlatformBookkeepingBusinessStaticsMapper getMapper() {
        return platformBookkeepingBusinessStaticsMapper;
    }

    @Override
    @MethodLog
    public void businessStatics(PlatformSettlementParamDTO settlementParamDTO) {
        // The query window runs from the start of the first day of billDate's month to the end of
        // billDate. For a bill date on the 15th, that means day 1 at start of day through day 15
        // at end of day.
        Date billDate = settlementParamDTO.getBillDate();
        PlatformParamDTO platformParamDTO = settlementParamDTO.getPlatformParamDTO();

        Map<String, Object> params = new HashMap<>();
        params.put("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        params.put("startTime", FinDateUtils.getStartTime(DateUtils.getFirstDayOfMonth(billDate)));
        params.put("endTime", FinDateUtils.getEndTime(billDate));
        params.put("merchantAccountNo", platformParamDTO.getMerchantAccountNo());
        params.put("paymentPlatformType", platformParamDTO.getPaymentPlatformType());
        // One DTO per store and business type with summed income, pay and total amounts.
        List<PlatformBookkeepingProcessDTO> flowProcessDTOList = platformActualPayFlowMapper.groupSumAmountByStoreAndType(params);

        // Null entries from the mapper are skipped before conversion.
        List<PlatformBookkeepingBusinessStaticsPO> staticsPOS = flowProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).map(processDTO -> {
            return buildChannelBookkeepingBusinessStaticsPO(processDTO, settlementParamDTO);
        }).collect(Collectors.toList());
        // The roll-ups are computed before the filter below removes their source rows; reversing
        // the order would give zero sums.
        PlatformBookkeepingBusinessStaticsPO transStaticsPO = buildStaticsPO(staticsPOS, settlementParamDTO, BusinessTypeGroupEnum.MERCHANT_INNER_TRANS);
        PlatformBookkeepingBusinessStaticsPO cashStaticsPO = buildStaticsPO(staticsPOS, settlementParamDTO, BusinessTypeGroupEnum.MERCHANT_CASH_OUT);
        // The detailed inner-transfer and cash-out rows are replaced by their single roll-ups, so
        // the stored list holds per-store rows only for ordinary transaction types.
        staticsPOS = staticsPOS.stream().filter(staticsPO -> !BusinessTypeGroupEnum.MERCHANT_INNER_TRANS.getKey().equals(staticsPO.getBusinessTypeGroupEnum())
                && !BusinessTypeGroupEnum.MERCHANT_CASH_OUT.getKey().equals(staticsPO.getBusinessTypeGroupEnum())).collect(Collectors.toList());
        staticsPOS.add(transStaticsPO);
        staticsPOS.add(cashStaticsPO);
        // This sums only rows still tagged TRANS_TOTAL_CLASS. The two roll-ups just added carry
        // their own group keys, so they stay out of the grand total.
        PlatformBookkeepingBusinessStaticsPO totalStaticsPO = buildStaticsPO(staticsPOS, settlementParamDTO, BusinessTypeGroupEnum.TRANS_TOTAL_CLASS);
        staticsPOS.add(totalStaticsPO);

        if (CollectionUtil.isNotEmpty(staticsPOS)) {
            // Inserts in chunks of at most 1000 rows; 2500 rows would go in as 1000, 1000 and 500.
            List<List<PlatformBookkeepingBusinessStaticsPO>> insertTemp = ListUtil.split(staticsPOS, 1000);
            int count;
            for (List<PlatformBookkeepingBusinessStaticsPO> insertList : insertTemp) {
                BatchInsertParam param = new BatchInsertParam(insertList);
                long begin = System.nanoTime();
                logger.info("PlatformBookkeepingBusinessStaticsServiceImpl businessStatics platformBookkeepingBusinessStaticsMapper.batchAdd {} 条", insertList.size());
                count = platformBookkeepingBusinessStaticsMapper.batchAdd(param);
                logger.info("PlatformBookkeepingBusinessStaticsServiceImpl businessStatics platformBookkeepingBusinessStaticsMapper.batchAdd {} 条 耗时:{}", count, FinDateTimeUtils.convertSeconds(System.nanoTime(), begin));
            }
        }
    }


    /**
     * Copies settlement and account fields onto every row. With a null processDTO, store, channel,
     * business type and amounts stay unset, which is how buildStaticsPO gets a blank total row.
     */
    private PlatformBookkeepingBusinessStaticsPO buildChannelBookkeepingBusinessStaticsPO(PlatformBookkeepingProcessDTO processDTO,
                                                                                          PlatformSettlementParamDTO settlementParamDTO) {
        PlatformParamDTO platformParamDTO = settlementParamDTO.getPlatformParamDTO();
        String settlementBillCode = settlementParamDTO.getSettlementBillCode();

        PlatformBookkeepingBusinessStaticsPO staticsPO = new PlatformBookkeepingBusinessStaticsPO();
        staticsPO.setSettlementBillCode(settlementBillCode);
        staticsPO.setPaymentPlatformType(platformParamDTO.getPaymentPlatformType());
        staticsPO.setPaymentPlatformName(platformParamDTO.getPaymentPlatformName());
        staticsPO.setMerchantAccountNo(platformParamDTO.getMerchantAccountNo());
        staticsPO.setAccountMain(platformParamDTO.getAccountMain());
        staticsPO.setAccountMainName(platformParamDTO.getAccountMainName());
        if (ObjectUtil.isNotEmpty(processDTO)) {
            staticsPO.setChannelCode(processDTO.getChannelCode());
            staticsPO.setChannelName(processDTO.getChannelName());
            staticsPO.setStoreId(processDTO.getStoreId());
            staticsPO.setStoreCode(processDTO.getStoreCode());
            staticsPO.setStoreName(processDTO.getStoreName());
            staticsPO.setBusinessTypeEnum(processDTO.getBusinessTypeEnum());
            BusinessTypeGroupEnum businessTypeGroupEnum;
            // Only the ALIPAY platform type uses the Alipay enum; every other platform type is
            // named and grouped with the Wx enum.
            if (BaseConfigEnum.PlatformPayConfig.ALIPAY.equals(platformParamDTO.getPaymentPlatformType())) {
                staticsPO.setBusinessType(PlatformBusinessAliPayEnum.getName(processDTO.getBusinessTypeEnum()));
                // Recharge and transfer count as merchant inner transfers, withdrawal as cash-out,
                // and any other code as an ordinary transaction that feeds the grand total.
                if (PlatformBusinessAliPayEnum.RECHARGE.getKey().equals(processDTO.getBusinessTypeEnum()) ||
                        PlatformBusinessAliPayEnum.TRANSFER_ACCOUNTS.getKey().equals(processDTO.getBusinessTypeEnum())) {
                    businessTypeGroupEnum = BusinessTypeGroupEnum.MERCHANT_INNER_TRANS;
                } else if (PlatformBusinessAliPayEnum.WITHDRAWAL.getKey().equals(processDTO.getBusinessTypeEnum())) {
                    businessTypeGroupEnum = BusinessTypeGroupEnum.MERCHANT_CASH_OUT;
                } else {
                    businessTypeGroupEnum = BusinessTypeGroupEnum.TRANS_TOTAL_CLASS;
                }
            } else {
                staticsPO.setBusinessType(PlatformBusinessWxEnum.getName(processDTO.getBusinessTypeEnum()));
                if (PlatformBusinessWxEnum.RECHARGE.getKey().equals(processDTO.getBusinessTypeEnum()) ||
                        PlatformBusinessWxEnum.TRANSFER_ACCOUNTS.getKey().equals(processDTO.getBusinessTypeEnum())) {
                    businessTypeGroupEnum = BusinessTypeGroupEnum.MERCHANT_INNER_TRANS;
                } else if (PlatformBusinessWxEnum.WITHDRAWAL.getKey().equals(processDTO.getBusinessTypeEnum())) {
                    businessTypeGroupEnum = BusinessTypeGroupEnum.MERCHANT_CASH_OUT;
                } else {
                    businessTypeGroupEnum = BusinessTypeGroupEnum.TRANS_TOTAL_CLASS;
                }
            }

            staticsPO.setBusinessTypeGroupEnum(businessTypeGroupEnum.getKey());
            staticsPO.setBusinessTypeGroup(businessTypeGroupEnum.getValue());
            // Amounts are taken from the grouped query as they are; the total is not recomputed
            // here.
            staticsPO.setIncomeAmount(processDTO.getIncomeAmount());
            staticsPO.setPayAmount(processDTO.getPayAmount());
            staticsPO.setTotalAmount(processDTO.getTotalAmount());
        }
        // Runs for both real and blank rows, after all amount fields are set.
        BigDecimalUtils.bigDecimalNullToZero(staticsPO);
        staticsPO.setRemark("");
        return staticsPO;
    }

    /**
     * Sums income and pay over the rows whose group key matches businessTypeGroupEnum and puts
     * them on a fresh header-only row.
     */
    private PlatformBookkeepingBusinessStaticsPO buildStaticsPO(List<PlatformBookkeepingBusinessStaticsPO> staticsPOS,
                                                                PlatformSettlementParamDTO settlementParamDTO,
                                                                BusinessTypeGroupEnum businessTypeGroupEnum) {
        PlatformBookkeepingBusinessStaticsPO totalStaticsPO = buildChannelBookkeepingBusinessStaticsPO(null, settlementParamDTO);
        BigDecimal incomeAmount = BigDecimal.ZERO;
        BigDecimal payAmount = BigDecimal.ZERO;
        for (PlatformBookkeepingBusinessStaticsPO staticsPO : staticsPOS) {
            if (!businessTypeGroupEnum.getKey().equals(staticsPO.getBusinessTypeGroupEnum())) {
                continue;
            }
            // Null amounts count as zero, so a row missing one amount still adds the other.
            incomeAmount = incomeAmount.add(ObjectUtil.defaultIfNull(staticsPO.getIncomeAmount(), BigDecimal.ZERO));
            payAmount = payAmount.add(ObjectUtil.defaultIfNull(staticsPO.getPayAmount(), BigDecimal.ZERO));
        }
        totalStaticsPO.setIncomeAmount(incomeAmount);
        totalStaticsPO.setPayAmount(payAmount);
        // The total is income plus pay: income 150 and pay 30 give a total of 180.
        totalStaticsPO.setTotalAmount(incomeAmount.add(payAmount));
        // A request for TRANS_TOTAL_CLASS is stored under TRANS_TOTAL instead, which keeps the
        // grand-total row apart from the per-store ordinary rows it sums.
        if (BusinessTypeGroupEnum.TRANS_TOTAL_CLASS.equals(businessTypeGroupEnum)) {
            totalStaticsPO.setBusinessTypeGroupEnum(BusinessTypeGroupEnum.TRANS_TOTAL.getKey());
            totalStaticsPO.setBusinessTypeGroup(BusinessTypeGroupEnum.TRANS_TOTAL.getValue());
        } else {
            totalStaticsPO.setBusinessTypeGroupEnum(businessTypeGroupEnum.getKey());
            totalStaticsPO.setBusinessTypeGroup(businessTypeGroupEnum.getValue());
        }
        return totalStaticsPO;
    }
}
