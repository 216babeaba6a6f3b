/*
 * Builds and saves the business-type summary rows of one channel and store for the month up to the
 * bill date. The constructor fixes the shared query filters once. getMerchantProcessDTO and
 * getTotalClassProcessDTO copy those filters and narrow them per row type, then add up results
 * from the online pay-flow table, the imported-flow table, or both, as the settlement config
 * lists. computeAndSave drives the sequence: one merchant inner-transfer row, one merchant
 * cash-out row, one subtotal row per remaining business type, then a grand total built from the
 * subtotals, all inserted in batches.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingBusinessStaticsMapper;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.SettlementFlowTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingBusinessStaticsPO;
import com.calvatro.finance.process.task.AmountCompute;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementStaticsRule;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 业务类型汇总表
 */
public class BusinessStaticsCompute implements AmountCompute {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    protected ChannelActualPayFlowMapper channelActualPayFlowMapper;
    protected ChannelActualFlowImportMapper channelActualFlowImportMapper;
    protected ChannelBookkeepingBusinessStaticsMapper channelBookkeepingBusinessStaticsMapper;
    /**
     * Query filters built once in the constructor and shared by the methods below; each method
     * copies them before adding keys, so one row type's filters never leak into another's.
     */
    protected Map<String, Object> onlineFlowParams;
    /**
     * Same keys as onlineFlowParams plus the import-flow include and exclude lists from the
     * settlement config, which only the imported-flow queries see.
     */
    protected Map<String, Object> offlineFlowParams;
    protected ChannelSettlementParamDTO settlementParamDTO;
    // 配置的商家业务类型的键值对
    protected Map<BusinessTypeGroupEnum, String> inBusinessMethodMapping = ImmutableMap.of(
            BusinessTypeGroupEnum.MERCHANT_INNER_TRANS, "getMerchantInnerTransBusinessTypes",
            BusinessTypeGroupEnum.MERCHANT_CASH_OUT, "getMerchantCashBusinessTypes");
    // 配置的收支类型的键值对
    protected Map<BusinessTypeGroupEnum, String> inBillingMethodMapping = ImmutableMap.of(
            BusinessTypeGroupEnum.MERCHANT_INNER_TRANS, "getMerchantInnerTransBillingTypes",
            BusinessTypeGroupEnum.MERCHANT_CASH_OUT, "getMerchantCashBillingTypes");

    /**
     * Mappers are fetched from the application context, so the instance can be created with new.
     * settlementParamDTO, its channel params and its settlement config must be non-null, since all
     * three are dereferenced here.
     */
    public BusinessStaticsCompute(ChannelSettlementParamDTO settlementParamDTO) {
        logger.info("{}初始化参数：settlementParamDTO= {}", this.getClass().getSimpleName(), JSONObject.toJSONStringWithDateFormat(settlementParamDTO, "yyyy-MM-dd HH:mm:ss"));
        this.settlementParamDTO = settlementParamDTO;

        channelActualPayFlowMapper = SpringApplicationContext.getBean(ChannelActualPayFlowMapper.class);
        channelActualFlowImportMapper = SpringApplicationContext.getBean(ChannelActualFlowImportMapper.class);
        channelBookkeepingBusinessStaticsMapper = SpringApplicationContext.getBean(ChannelBookkeepingBusinessStaticsMapper.class);
        ChannelParamDTO channelParamDTO = settlementParamDTO.getChannelParamDTO();
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        Date billDate = settlementParamDTO.getBillDate();

        // 对账月份、渠道code、门店id
        Map<String, Object> commonParams = new HashMap<>();
        // startTime comes from the first day of the bill date's month and endTime from the bill
        // date itself, so queries cover the month up to the bill date; for example, a bill date of
        // the 17th spans the 1st to the 17th.
        commonParams.put("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        // 时间范围
        commonParams.put("startTime", FinDateUtils.getStartTime(DateUtils.getFirstDayOfMonth(billDate)));
        commonParams.put("endTime", FinDateUtils.getEndTime(billDate));

        commonParams.put("channelCode", channelParamDTO.getChannelCode());
        commonParams.put("storeId", channelParamDTO.getStoreId());

        // Two independent copies, so the offline-only filters added below don't reach the online
        // query.
        onlineFlowParams = new HashMap<>(commonParams);
        offlineFlowParams = new HashMap<>(commonParams);
        // Each config list is added only when non-empty, so an empty or null list leaves that key
        // absent.
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowInBusinessTypeEnums())) {
            offlineFlowParams.put("inBusinessTypeEnums", settlementConfig.getImportFlowInBusinessTypeEnums());
        }

        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowNotInBusinessTypeEnums())) {
            offlineFlowParams.put("noBusinessTypeEnums", settlementConfig.getImportFlowNotInBusinessTypeEnums());
        }

        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowInBillingTypeEnums())) {
            offlineFlowParams.put("inBillingTypeEnums", settlementConfig.getImportFlowInBillingTypeEnums());
        }

        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowNotInBillintTypeEnums())) {
            offlineFlowParams.put("noBillingTypeEnums", settlementConfig.getImportFlowNotInBillintTypeEnums());
        }
    }

    /**
     * Returns the summed pay, income and total for one merchant group, starting from zero and
     * adding each configured flow source in turn. The group picks, by reflection through the two
     * mappings, which SettlementStaticsRule getters supply its business and billing types, so it
     * must be one of the two mapped groups.
     */
    protected ChannelBookkeepingProcessDTO getMerchantProcessDTO(BusinessTypeGroupEnum businessTypeGroupEnum) {
        // 处理类型是否为0且参照规则是否补0
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        SettlementStaticsRule settlementStaticsRule = settlementConfig.getSettlementStaticsRule();
        // ReflectUtil.invoke calls the getter named in the mapping, for example
        // getMerchantCashBusinessTypes for MERCHANT_CASH_OUT; renaming that getter breaks this
        // only at run time.
        List<Integer> inBusinessTypeEnums = (List<Integer>) ReflectUtil.invoke(settlementStaticsRule, inBusinessMethodMapping.get(businessTypeGroupEnum));

        Map<String, Object> merchantOnlineParams = new HashMap<>(onlineFlowParams);
        Map<String, Object> merchantOfflineParams = new HashMap<>(offlineFlowParams);
        if (CollectionUtil.isNotEmpty(inBusinessTypeEnums)) {
            merchantOnlineParams.put("inBusinessTypeEnums", inBusinessTypeEnums);
            // Overwrites any import-flow inBusinessTypeEnums set in the constructor, so for
            // imported flow the group's types replace the configured ones, while the configured
            // exclusions stay.
            merchantOfflineParams.put("inBusinessTypeEnums", inBusinessTypeEnums);
        }

        // 配置的收支或支出
        List<Integer> inBillingTypeEnums = (List<Integer>) ReflectUtil.invoke(settlementStaticsRule, inBillingMethodMapping.get(businessTypeGroupEnum));
        if (CollectionUtil.isNotEmpty(inBillingTypeEnums)) {
            merchantOnlineParams.put("inBillingTypeEnums", inBillingTypeEnums);
            merchantOfflineParams.put("inBillingTypeEnums", inBillingTypeEnums);
        }

        List<SettlementFlowTypeEnum> settlementFlowTypeEnums = settlementConfig.getSettlementFlowTypeEnums();
        ChannelBookkeepingProcessDTO merchantInnerTransProcessDTO = new ChannelBookkeepingProcessDTO();
        // bigDecimalNullToZero has to leave pay, income and total non-null, because the adds below
        // start from them and the zero-flag return passes them on as they are.
        BigDecimalUtils.bigDecimalNullToZero(merchantInnerTransProcessDTO);
        // When the rule's zero flag is set for this group, the row reports zero amounts and no
        // query runs.
        if ((BusinessTypeGroupEnum.MERCHANT_INNER_TRANS.equals(businessTypeGroupEnum) && settlementStaticsRule.getMerchantInnerTransZeroFlag())
                || (BusinessTypeGroupEnum.MERCHANT_CASH_OUT.equals(businessTypeGroupEnum) && settlementStaticsRule.getMerchantCashOutZeroFlag())) {
            return merchantInnerTransProcessDTO;
        }

        // ONLINE_FLOW reads the pay-flow table with the online params, and any other value reads
        // the imported-flow table with the offline params; listing both gives their sum.
        for (SettlementFlowTypeEnum settlementFlowTypeEnum : settlementFlowTypeEnums) {
            ChannelBookkeepingProcessDTO processDTO;
            if (SettlementFlowTypeEnum.ONLINE_FLOW.equals(settlementFlowTypeEnum)) {
                processDTO = channelActualPayFlowMapper.sumAmountByType(merchantOnlineParams);
            } else {
                processDTO = this.channelActualFlowImportMapper.sumAmountByType(merchantOfflineParams);
            }

            // A source with no result is skipped and the running sums stay unchanged; each amount
            // a source does return must be non-null for add to work.
            if (ObjectUtil.isNotEmpty(processDTO)) {
                merchantInnerTransProcessDTO.setPayAmount(merchantInnerTransProcessDTO.getPayAmount().add(processDTO.getPayAmount()));
                merchantInnerTransProcessDTO.setIncomeAmount(merchantInnerTransProcessDTO.getIncomeAmount().add(processDTO.getIncomeAmount()));
                merchantInnerTransProcessDTO.setTotalAmount(merchantInnerTransProcessDTO.getTotalAmount().add(processDTO.getTotalAmount()));
            }
        }

        return merchantInnerTransProcessDTO;
    }

    /**
     * Returns one DTO per business type outside both merchant groups, with amounts summed across
     * the configured sources; the list order follows HashMap iteration, not query order.
     */
    protected List<ChannelBookkeepingProcessDTO> getTotalClassProcessDTO() {
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        SettlementStaticsRule settlementStaticsRule = settlementConfig.getSettlementStaticsRule();

        Map<String, Object> merchantOnlineParams = new HashMap<>(onlineFlowParams);
        Map<String, Object> merchantOfflineParams = new HashMap<>(offlineFlowParams);

        // The exclusion list is the union of both merchant groups' business types, so amounts
        // already shown in the merchant rows are not counted again in the subtotals.
        List<Integer> noBusinessTypeEnums = new ArrayList<>();
        // 商户内转、商户提现的业务类型不计入业务小计
        this.inBusinessMethodMapping.values().forEach(s -> {
            List<Integer> businessTypes = ReflectUtil.invoke(settlementStaticsRule, s);
            if (ObjectUtil.isNotEmpty(businessTypes)) {
                noBusinessTypeEnums.addAll(businessTypes);
            }
        });

        // Online gets a copy because the same list is then extended with the import-flow
        // exclusions for offline. Without the copy, the online query would also drop those types.
        // Example: merchant types [1,2] and a configured import exclusion [9] give online [1,2]
        // and offline [1,2,9].
        merchantOnlineParams.put("noBusinessTypeEnums", new ArrayList<>(noBusinessTypeEnums));
        if (ObjectUtil.isNotEmpty(merchantOfflineParams.get("noBusinessTypeEnums"))) {
            // Adds into the new local list, so the list held in offlineFlowParams is not changed.
            noBusinessTypeEnums.addAll((List<Integer>) merchantOfflineParams.get("noBusinessTypeEnums"));
        }
        merchantOfflineParams.put("noBusinessTypeEnums", noBusinessTypeEnums);

        List<Integer> noBillingTypeEnums = new ArrayList<>();
        // 商户内转、商户提现的收支类型不计入业务小计
        this.inBillingMethodMapping.values().forEach(s -> {
            List<Integer> businessTypes = ReflectUtil.invoke(settlementStaticsRule, s);
            if (ObjectUtil.isNotEmpty(businessTypes)) {
                noBillingTypeEnums.addAll(businessTypes);
            }
        });

        // Copied for online for the same reason as the business-type list: offline's list gains
        // the configured import exclusions next.
        merchantOnlineParams.put("noBillingTypeEnums", new ArrayList<>(noBillingTypeEnums));
        if (ObjectUtil.isNotEmpty(merchantOfflineParams.get("noBillingTypeEnums"))) {
            noBillingTypeEnums.addAll((List<Integer>) merchantOfflineParams.get("noBillingTypeEnums"));
        }

        merchantOfflineParams.put("noBillingTypeEnums", noBillingTypeEnums);


        List<SettlementFlowTypeEnum> settlementFlowTypeEnums = settlementParamDTO.getSettlementConfig().getSettlementFlowTypeEnums();

        // Keyed by business type enum, so the same type returned by both sources merges into one
        // DTO.
        Map<Integer, ChannelBookkeepingProcessDTO> businessSumProcessDTOMap = new HashMap<>();
        List<ChannelBookkeepingProcessDTO> sumProcessDTO;
        for (SettlementFlowTypeEnum settlementFlowTypeEnum : settlementFlowTypeEnums) {
            if (SettlementFlowTypeEnum.ONLINE_FLOW.equals(settlementFlowTypeEnum)) {
                sumProcessDTO = channelActualPayFlowMapper.sumAmountGroupByBusinessType(merchantOnlineParams);
            } else {
                sumProcessDTO = channelActualFlowImportMapper.sumAmountGroupByBusinessType(merchantOfflineParams);
            }

            if (ObjectUtil.isNotEmpty(sumProcessDTO)) {
                sumProcessDTO = sumProcessDTO.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
                sumProcessDTO.forEach(
                        channelBookkeepingProcessDTO -> {
                            BigDecimal totalAmount = channelBookkeepingProcessDTO.getTotalAmount();
                            BigDecimal incomeAmount = channelBookkeepingProcessDTO.getIncomeAmount();
                            BigDecimal payAmount = channelBookkeepingProcessDTO.getPayAmount();
                            // Example: online returns type 5 with income 10 and offline returns
                            // type 5 with income 4, giving one entry with income 14.
                            if (businessSumProcessDTOMap.containsKey(channelBookkeepingProcessDTO.getBusinessTypeEnum())) {
                                ChannelBookkeepingProcessDTO processDTO = businessSumProcessDTOMap.get(channelBookkeepingProcessDTO.getBusinessTypeEnum());
                                processDTO.setTotalAmount(processDTO.getTotalAmount().add(totalAmount));
                                processDTO.setIncomeAmount(processDTO.getIncomeAmount().add(incomeAmount));
                                processDTO.setPayAmount(processDTO.getPayAmount().add(payAmount));
                            } else {
                                // The first occurrence of a type gets a fresh DTO rather than the
                                // query's own object, so later adds change only this DTO and not
                                // the mapper result.
                                ChannelBookkeepingProcessDTO processDTO = new ChannelBookkeepingProcessDTO();
                                BigDecimalUtils.bigDecimalNullToZero(processDTO);
                                processDTO.setBusinessType(channelBookkeepingProcessDTO.getBusinessType());
                                processDTO.setBusinessTypeEnum(channelBookkeepingProcessDTO.getBusinessTypeEnum());
                                processDTO.setIncomeAmount(incomeAmount);
                                processDTO.setPayAmount(payAmount);
                                processDTO.setTotalAmount(totalAmount);
                                businessSumProcessDTOMap.put(channelBookkeepingProcessDTO.getBusinessTypeEnum(), processDTO);
                            }
                        }
                );
            }
        }

        return new ArrayList<>(businessSumProcessDTOMap.values());
    }

    @Override
    public void computeAndSave() {
        List<ChannelBookkeepingBusinessStaticsPO> staticsPOS = new ArrayList<>();

        ChannelBookkeepingBusinessStaticsPO merchantInnerTransStaticsPO = buildChannelBookkeepingBusinessStaticsPO(
                getMerchantProcessDTO(BusinessTypeGroupEnum.MERCHANT_INNER_TRANS),
                BusinessTypeGroupEnum.MERCHANT_INNER_TRANS);

        staticsPOS.add(merchantInnerTransStaticsPO);

        ChannelBookkeepingBusinessStaticsPO merchantCashOutStaticsPO = buildChannelBookkeepingBusinessStaticsPO(
                getMerchantProcessDTO(BusinessTypeGroupEnum.MERCHANT_CASH_OUT),
                BusinessTypeGroupEnum.MERCHANT_CASH_OUT);
        staticsPOS.add(merchantCashOutStaticsPO);

        // 按照业务进行小计
        List<ChannelBookkeepingBusinessStaticsPO> totalClassStaticsPOS = getTotalClassProcessDTO()
                .stream()
                .filter(ObjectUtil::isNotEmpty)
                .map(o -> buildChannelBookkeepingBusinessStaticsPO(o, BusinessTypeGroupEnum.TRANS_TOTAL_CLASS))
                .collect(Collectors.toList());
        staticsPOS.addAll(totalClassStaticsPOS);

        ChannelBookkeepingBusinessStaticsPO totalStaticsPO = buildTotalStaticsPO(totalClassStaticsPOS);
        staticsPOS.add(totalStaticsPO);

        if (CollectionUtil.isNotEmpty(staticsPOS)) {
            staticsPOS.forEach(channelBookkeepingBusinessStaticsPO -> channelBookkeepingBusinessStaticsPO.setRemark(""));
            // Inserts in chunks of at most 1000 rows per batchAdd call; for example, 2,350 rows go
            // in calls of 1000, 1000 and 350. Each chunk is a separate call, so a failure on a
            // later chunk comes after the earlier calls have already run.
            List<List<ChannelBookkeepingBusinessStaticsPO>> insertTemp = ListUtil.split(staticsPOS, 1000);
            for (List<ChannelBookkeepingBusinessStaticsPO> insertList : insertTemp) {
                BatchInsertParam param = new BatchInsertParam(insertList);
                long begin = System.nanoTime();
                logger.info("ChannelBookkeepingBusinessStaticsServiceImpl businessStatics channelBookkeepingBusinessStaticsMapper.batchAdd {} 条", insertList.size());
                int count = channelBookkeepingBusinessStaticsMapper.batchAdd(param);
                // Logs the row count returned by batchAdd and the time elapsed since begin.
                logger.info("ChannelBookkeepingBusinessStaticsServiceImpl businessStatics channelBookkeepingBusinessStaticsMapper.batchAdd {} 条 耗时:{}", count,
                        FinDateTimeUtils.convertSeconds(System.nanoTime(), begin));
            }
        }
    }

    /**
     * Maps one summed DTO to a row. The group name comes from the rule's configured name for the
     * two merchant groups and from the enum's value otherwise. The business type label comes from
     * the config's mapping function.
     */
    private ChannelBookkeepingBusinessStaticsPO buildChannelBookkeepingBusinessStaticsPO(ChannelBookkeepingProcessDTO processDTO,
                                                                                         BusinessTypeGroupEnum businessTypeGroupEnum) {
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        SettlementStaticsRule settlementStaticsRule = settlementConfig.getSettlementStaticsRule();
        ChannelBookkeepingBusinessStaticsPO staticsPO = buildCommonStaticsPO();
        staticsPO.setBusinessTypeGroupEnum(businessTypeGroupEnum.getKey());

        if (BusinessTypeGroupEnum.MERCHANT_INNER_TRANS.equals(businessTypeGroupEnum)) {
            staticsPO.setBusinessTypeGroup(settlementStaticsRule.getMerchantInnerTransName());
        } else if (BusinessTypeGroupEnum.MERCHANT_CASH_OUT.equals(businessTypeGroupEnum)) {
            staticsPO.setBusinessTypeGroup(settlementStaticsRule.getMerchantCashOutName());
        } else {
            staticsPO.setBusinessTypeGroup(businessTypeGroupEnum.getValue());
        }

        staticsPO.setBusinessTypeEnum(processDTO.getBusinessTypeEnum());
        // For the two merchant rows, getMerchantProcessDTO never sets a business type on its DTO,
        // so the mapping function receives that DTO's unset value.
        staticsPO.setBusinessType(settlementConfig.getBusinessTypeMapping().apply(processDTO.getBusinessTypeEnum()));
        staticsPO.setIncomeAmount(processDTO.getIncomeAmount());
        staticsPO.setPayAmount(processDTO.getPayAmount());
        staticsPO.setTotalAmount(processDTO.getTotalAmount());
        return staticsPO;
    }

    /**
     * Fills the fields every row shares: settlement bill code and channel and store identity. The
     * amount fields pass through bigDecimalNullToZero before callers overwrite them.
     */
    private ChannelBookkeepingBusinessStaticsPO buildCommonStaticsPO() {
        ChannelParamDTO channelParamDTO = settlementParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        String channelName = channelParamDTO.getChannelName();
        Long storeId = channelParamDTO.getStoreId();
        String storeCode = channelParamDTO.getStoreCode();
        String storeName = channelParamDTO.getStoreName();
        String settlementBillCode = settlementParamDTO.getSettlementBillCode();
        ChannelBookkeepingBusinessStaticsPO staticsPO = new ChannelBookkeepingBusinessStaticsPO();
        staticsPO.setSettlementBillCode(settlementBillCode);
        staticsPO.setChannelCode(channelCode);
        staticsPO.setChannelName(channelName);
        staticsPO.setStoreId(storeId);
        staticsPO.setStoreCode(storeCode);
        staticsPO.setStoreName(storeName);
        BigDecimalUtils.bigDecimalNullToZero(staticsPO);
        staticsPO.setRemark("");
        return staticsPO;
    }


    /**
     * Sums income and pay of TRANS_TOTAL_CLASS rows only, treating null as zero, and sets total to
     * income plus pay rather than summing the subtotals' totalAmount. Example: subtotals with
     * income 100 / pay 40 and income 20 / pay null give income 120, pay 40, total 160.
     */
    private ChannelBookkeepingBusinessStaticsPO buildTotalStaticsPO(List<ChannelBookkeepingBusinessStaticsPO> staticsPOS) {
        ChannelBookkeepingBusinessStaticsPO totalStaticsPO = buildCommonStaticsPO();

        BigDecimal incomeAmount = BigDecimal.ZERO;
        BigDecimal payAmount = BigDecimal.ZERO;

        for (ChannelBookkeepingBusinessStaticsPO staticsPO : staticsPOS) {
            if (!BusinessTypeGroupEnum.TRANS_TOTAL_CLASS.getKey().equals(staticsPO.getBusinessTypeGroupEnum())) {
                continue;
            }

            incomeAmount = incomeAmount.add(ObjectUtil.defaultIfNull(staticsPO.getIncomeAmount(), BigDecimal.ZERO));
            payAmount = payAmount.add(ObjectUtil.defaultIfNull(staticsPO.getPayAmount(), BigDecimal.ZERO));
        }

        totalStaticsPO.setIncomeAmount(incomeAmount);
        totalStaticsPO.setPayAmount(payAmount);
        totalStaticsPO.setTotalAmount(incomeAmount.add(payAmount));
        totalStaticsPO.setBusinessTypeGroupEnum(BusinessTypeGroupEnum.TRANS_TOTAL.getKey());
        totalStaticsPO.setBusinessTypeGroup(BusinessTypeGroupEnum.TRANS_TOTAL.getValue());
        return totalStaticsPO;
    }
}
