/*
 * Computes one month-to-date total of channel bill flow amounts for a channel and store, and saves
 * it as a single bookkeeping row. The constructor looks up the three mappers and builds two query
 * parameter maps: one for online pay flows and one for imported offline flows. Both maps share the
 * same month window and exclusion lists. computeAndSave calls buildBookkeepingPO, which calls
 * flowSumAmount to query each configured flow source and add up the sums, then inserts the result.
 * Parameters are fixed at construction, so a different bill date or channel needs a new instance.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingMapper;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.SettlementFlowTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.AmountCompute;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementStaticsRule;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 渠道结算-总计类金额计算
 * <p>
 * 来自源账单流水金额汇总
 **/
public class TotalSumAmtCompute implements AmountCompute {

    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    protected Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Mappers are looked up from the Spring context in the constructor, so the context must be
     * ready before any instance is created.
     */
    protected ChannelActualPayFlowMapper channelActualPayFlowMapper;
    protected ChannelActualFlowImportMapper channelActualFlowImportMapper;
    protected ChannelBookkeepingMapper channelBookkeepingMapper;
    /**
     * Query parameters for the online pay-flow sum; built once in the constructor and reused by
     * every flowSumAmount call.
     */
    protected Map<String, Object> onlineFlowParams;
    /**
     * Query parameters for the imported offline-flow sum; unlike the online map, it can also carry
     * inclusion lists for business and billing types.
     */
    protected Map<String, Object> offlineFlowParams;

    protected ChannelSettlementParamDTO settlementParamDTO;

    public TotalSumAmtCompute(ChannelSettlementParamDTO settlementParamDTO) {
        logger.info("{}初始化参数：settlementParamDTO= {}",
                getClass().getSimpleName(),
                JSONObject.toJSONStringWithDateFormat(settlementParamDTO, "yyyy-MM-dd HH:mm:ss"));
        this.settlementParamDTO = settlementParamDTO;
        channelActualPayFlowMapper = SpringApplicationContext.getBean(ChannelActualPayFlowMapper.class);
        channelActualFlowImportMapper = SpringApplicationContext.getBean(ChannelActualFlowImportMapper.class);
        channelBookkeepingMapper = SpringApplicationContext.getBean(ChannelBookkeepingMapper.class);
        ChannelParamDTO channelParamDTO = settlementParamDTO.getChannelParamDTO();
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        SettlementStaticsRule settlementStaticsRule = settlementConfig.getSettlementStaticsRule();
        Date billDate = settlementParamDTO.getBillDate();

        // The window runs from the start of the bill month's first day to the end of the bill date
        // itself, so a bill date on the 15th covers the 1st through the 15th of that month.
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        commonParams.put("startTime", FinDateUtils.getStartTime(DateUtils.getFirstDayOfMonth(billDate)));
        commonParams.put("endTime", FinDateUtils.getEndTime(billDate));
        commonParams.put("channelCode", channelParamDTO.getChannelCode());
        commonParams.put("storeId", channelParamDTO.getStoreId());

        // 线上流水查询参数
        this.onlineFlowParams = new HashMap<>(commonParams);
        // 线下流水查询参数
        this.offlineFlowParams = new HashMap<>(commonParams);

        // 线下流水的业务类型包含补充sql条件
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowInBusinessTypeEnums())) {
            // Only the offline map gets an inclusion list, and no key is added when the config
            // list is null or empty.
            this.offlineFlowParams.put("inBusinessTypeEnums", settlementConfig.getImportFlowInBusinessTypeEnums());
        }
        // The exclusion list merges the import-flow not-in business types with the merchant
        // inner-transfer and merchant cash business types; duplicates are kept, and the list is
        // empty rather than null when none are configured.
        List<Integer> noBusinessTypeEnums = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowNotInBusinessTypeEnums())) {
            noBusinessTypeEnums.addAll(settlementConfig.getImportFlowNotInBusinessTypeEnums());
        }
        if (CollectionUtil.isNotEmpty(settlementStaticsRule.getMerchantInnerTransBusinessTypes())) {
            noBusinessTypeEnums.addAll(settlementStaticsRule.getMerchantInnerTransBusinessTypes());
        }
        if (CollectionUtil.isNotEmpty(settlementStaticsRule.getMerchantCashBusinessTypes())) {
            noBusinessTypeEnums.addAll(settlementStaticsRule.getMerchantCashBusinessTypes());
        }
        // The same list instance goes into both maps, so it is applied to online flows as well,
        // and any later change to it would show in both queries.
        this.onlineFlowParams.put("noBusinessTypeEnums", noBusinessTypeEnums);
        this.offlineFlowParams.put("noBusinessTypeEnums", noBusinessTypeEnums);

        // 线下流水的计费类型包含补充sql条件
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowInBillingTypeEnums())) {
            this.offlineFlowParams.put("inBillingTypeEnums", settlementConfig.getImportFlowInBillingTypeEnums());
        }
        // Built the same way as the business-type exclusions, from the import-flow not-in billing
        // types plus the merchant inner-transfer and cash billing types.
        List<Integer> noBillingTypeEnums = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowNotInBillintTypeEnums())) {
            noBillingTypeEnums.addAll(settlementConfig.getImportFlowNotInBillintTypeEnums());
        }
        if (CollectionUtil.isNotEmpty(settlementStaticsRule.getMerchantInnerTransBillingTypes())) {
            noBillingTypeEnums.addAll(settlementStaticsRule.getMerchantInnerTransBillingTypes());
        }
        if (CollectionUtil.isNotEmpty(settlementStaticsRule.getMerchantCashBillingTypes())) {
            noBillingTypeEnums.addAll(settlementStaticsRule.getMerchantCashBillingTypes());
        }
        this.onlineFlowParams.put("noBillingTypeEnums", noBillingTypeEnums);
        this.offlineFlowParams.put("noBillingTypeEnums", noBillingTypeEnums);
    }

    /**
     * 渠道账单流水合计金额
     */
    private BigDecimal flowSumAmount() {

        List<SettlementFlowTypeEnum> settlementFlowTypeEnums = settlementParamDTO.getSettlementConfig().getSettlementFlowTypeEnums();
        BigDecimal totalAmountSum = BigDecimal.ZERO;
        // Each configured flow type is queried separately: ONLINE_FLOW reads pay flows with the
        // online map, and any other value reads imported flows with the offline map. A type listed
        // twice is therefore summed twice, and an empty list yields zero.
        for (SettlementFlowTypeEnum settlementFlowTypeEnum : settlementFlowTypeEnums) {
            BigDecimal totalAmount;
            if (SettlementFlowTypeEnum.ONLINE_FLOW.equals(settlementFlowTypeEnum)) {
                // 线上流水账单总金额
                totalAmount = channelActualPayFlowMapper.sumAmountByParams(onlineFlowParams);
            } else {
                // 线下流水账单总金额
                totalAmount = channelActualFlowImportMapper.sumAmountByParams(offlineFlowParams);
            }
            // A null sum is skipped rather than added, so online 100.00 and offline null give
            // 100.00.
            if (ObjectUtil.isNotEmpty(totalAmount)) {
                totalAmountSum = totalAmountSum.add(totalAmount);
            }
        }

        return totalAmountSum;
    }


    @Override
    public void computeAndSave() {
        ChannelBookkeepingPO bookkeepingPO = buildBookkeepingPO();
        // Each call builds a fresh row and passes it to add, so calling twice re-runs the sum
        // queries and calls add again.
        channelBookkeepingMapper.add(new InsertParam<>(bookkeepingPO));
    }

    private ChannelBookkeepingPO buildBookkeepingPO() {
        ChannelBookkeepingPO channelBookkeepingPO = new ChannelBookkeepingPO();
        channelBookkeepingPO.setSettlementBillCode(settlementParamDTO.getSettlementBillCode());
        // Bill month is the first day of the bill date's month, matching the billMonth used in the
        // query window.
        channelBookkeepingPO.setBillMonth(DateUtils.getFirstDayOfMonth(settlementParamDTO.getBillDate()));
        ChannelParamDTO channelParamDTO = settlementParamDTO.getChannelParamDTO();
        channelBookkeepingPO.setChannelCode(channelParamDTO.getChannelCode());
        channelBookkeepingPO.setChannelName(channelParamDTO.getChannelName());
        channelBookkeepingPO.setStoreId(channelParamDTO.getStoreId());
        channelBookkeepingPO.setStoreCode(channelParamDTO.getStoreCode());
        channelBookkeepingPO.setStoreName(channelParamDTO.getStoreName());
        // The classification is fixed: the row is the TRANS_TOTAL group with amount type
        // INNER_OUT_TOTAL, and the group's value also serves as the final business type name.
        channelBookkeepingPO.setBusinessTypeGroupEnum(BusinessTypeGroupEnum.TRANS_TOTAL.getKey());
        channelBookkeepingPO.setBusinessTypeGroup(BusinessTypeGroupEnum.TRANS_TOTAL.getValue());
        channelBookkeepingPO.setAmountType(AmountTypeEnum.INNER_OUT_TOTAL.getKey());
        // The amount is queried here, at build time, not in the constructor.
        channelBookkeepingPO.setAmount(flowSumAmount());
        channelBookkeepingPO.setBusinessTypeFinalName(BusinessTypeGroupEnum.TRANS_TOTAL.getValue());
        channelBookkeepingPO.setRemark("");

        return channelBookkeepingPO;
    }

}
