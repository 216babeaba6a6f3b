/*
 * Builds a store's Tmall bookkeeping records for the month in three parts, all from one parameter
 * map that runs from the start of the month to the bill date. Order tax detail grouped by type and
 * rate is split by taxAmountSplit. Order-merge amounts for four commission types are booked as
 * commission under the wait-invoicing cost type. Actual flow grouped by business type, minus what
 * the first two parts booked for that type, is kept as the remainder. businessTotalAmount links
 * these steps, so both parts must be added to it before the flow rows are reduced.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.enums.channel.TmallCustomCommissionTypeEnum;
import com.calvatro.finance.model.enums.channel.TmallFlowBusinessTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseBookkeepingAmountCompute;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 天猫待开票，未开票计算
 */
public class TmallOpenOrNotBookkeepingAmountCompute extends BaseBookkeepingAmountCompute {

    // 公益宝贝 佣金类型
    private static final Integer[] COMMONWEAL_BABY_COMMISSION_TYPE_ENUMS = new Integer[]{
            TmallCustomCommissionTypeEnum.MAGIC_CAST.getValue(),
            TmallCustomCommissionTypeEnum.YITAO_MARKETING.getValue(),
            TmallCustomCommissionTypeEnum.RUYI_INVESTMENT.getValue(),
            TmallCustomCommissionTypeEnum.OFF_SITE_PROMOTION.getValue()
    };

    public TmallOpenOrNotBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    @Override
    public List<ChannelBookkeepingPO> innerCompute() {
        // A fresh local map is built here, filtered by payment type, channel, store and
        // inBusinessTypeEnums. billMonth is the first day of the bill month, and the time range
        // runs from the start of that day to the end of the bill date.
        Map<String, Object> params = new HashMap<>();
        params.put("channelPaymentType", channelPaymentTypeEnum.getKey());
        params.put("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        params.put("startTime", FinDateUtils.getStartTime(DateUtils.getFirstDayOfMonth(billDate)));
        params.put("endTime", FinDateUtils.getEndTime(billDate));
        params.put("channelCode", channelCode);
        params.put("storeId", storeId);
        params.put("inBusinessTypeEnums", inBusinessTypeEnums);
        // Map<业务分类， 该业务分类下的全部总金额> 用于从流水金额中相减
        Map<Integer, BigDecimal> businessTotalAmount = new HashMap<>();
        // 未开票：按业务分类和税率分组汇总
        List<ChannelBookkeepingProcessDTO> notOpenProcessDTOList = channelBookkeepingOrderTaxDetailMapper.groupSumAmountByTypeAndRate(params);
        // Null entries from the grouped query are dropped, because later steps read each entry's
        // amount and business type.
        notOpenProcessDTOList = notOpenProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());

        // 累计各业务分类的金额
        groupBusinessTotalAmount(businessTotalAmount, notOpenProcessDTOList);

        // A copy is used so the commission-type filter stays out of params, which the later flow
        // query reuses.
        Map<String, Object> openParams = new HashMap<>(params);
        openParams.put("inCommissionTypeEnums", Arrays.asList(COMMONWEAL_BABY_COMMISSION_TYPE_ENUMS));

        // 待开票：按佣金类型汇总
        List<ChannelBookkeepingProcessDTO> waitOpenProcessDTOList = channelBookkeepingOrderMergeMapper.sumOpenAmountByParams(openParams);
        waitOpenProcessDTOList = waitOpenProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());

        // Each commission row moves to the wait-invoicing cost type and to the TB_POPULARIZE
        // business type, so all of their amounts land under that one key in businessTotalAmount.
        // The store check config must hold a tax-rate entry; a value such as "6%" is parsed as 6.
        waitOpenProcessDTOList.forEach(processDTO -> {
            processDTO.setChannelPaymentType(ChannelPaymentTypeEnum.WAIT_INVOICING_COST.getKey());
            processDTO.setBusinessType(TmallFlowBusinessTypeEnum.TB_POPULARIZE.getName());
            processDTO.setBusinessTypeEnum(TmallFlowBusinessTypeEnum.TB_POPULARIZE.getValue());
            // 税率取自店铺核对配置，去掉百分号
            processDTO.setTaxRate(new BigDecimal(ruleCheckStorePOMap.get(CheckProjectTypeEnum.TAX_RATE.getKey()).getCheckName().replace("%", "")));
        });

        // 累计各业务分类的金额
        groupBusinessTotalAmount(businessTotalAmount, waitOpenProcessDTOList);

        // 按业务分类汇总流水金额，减去上面已计算的金额
        List<ChannelBookkeepingProcessDTO> otherWaitOpenProcessDTO = channelActualPayFlowMapper.groupSumAmountByType(params);
        // Each flow row subtracts the total already booked for its business type, or zero when
        // neither part had that type. For example, flow of 1000.00 for a type with 600.00 of tax
        // detail and 100.00 of commission leaves 300.00.
        otherWaitOpenProcessDTO.forEach(processDTO -> {
            processDTO.setChannelPaymentType(ChannelPaymentTypeEnum.WAIT_INVOICING_COST.getKey());
            processDTO.setTotalAmount(processDTO.getTotalAmount().subtract((BigDecimal) ObjectUtil.defaultIfNull(businessTotalAmount.get(processDTO.getBusinessTypeEnum()), BigDecimal.ZERO)));
        });

        // 剔除金额为 0 的值
        otherWaitOpenProcessDTO = otherWaitOpenProcessDTO.stream().filter(processDTO -> BigDecimal.ZERO.compareTo(processDTO.getTotalAmount()) != 0).collect(Collectors.toList());

        // Records are added in order: tax splits, then commission, then the flow remainder.
        List<ChannelBookkeepingPO> bookkeepingPOS = new ArrayList<>();

        // 处理实际的税费拆分
        notOpenProcessDTOList.stream().forEach(channelBookkeepingProcessDTO ->
                bookkeepingPOS.addAll(taxAmountSplit(channelBookkeepingProcessDTO)));
        // 交易佣金
        waitOpenProcessDTOList.stream().forEach(channelBookkeepingProcessDTO ->
                bookkeepingPOS.add(buildChannelBookkeepingPO(AmountTypeEnum.TB_COMMISSION, channelBookkeepingProcessDTO)));

        // Only the remainder rows were filtered for zero amounts; tax and commission rows are
        // booked whatever their value.
        otherWaitOpenProcessDTO.stream().forEach(channelBookkeepingProcessDTO ->
                bookkeepingPOS.add(buildChannelBookkeepingPO(AmountTypeEnum.INNER_OUT_TOTAL, channelBookkeepingProcessDTO)));

        return bookkeepingPOS;
    }

    /**
     * Adds each row's amount to the running total for its business type, starting a new key at the
     * row's amount. Because HashMap accepts a null key, rows with no business type share one
     * total. Repeated calls keep adding to the same map.
     */
    private static void groupBusinessTotalAmount(Map<Integer, BigDecimal> businessTotal, List<ChannelBookkeepingProcessDTO> notOpenProcessDTOList) {
        for (ChannelBookkeepingProcessDTO processDTO : notOpenProcessDTOList) {
            // 业务分类
            Integer businessTypeEnum = processDTO.getBusinessTypeEnum();
            if (businessTotal.containsKey(businessTypeEnum)) {
                businessTotal.put(businessTypeEnum, businessTotal.get(businessTypeEnum).add(processDTO.getTotalAmount()));
            } else {
                businessTotal.put(businessTypeEnum, processDTO.getTotalAmount());
            }
        }
    }
}
