/*
 * Splits bookkeeping entries by the store's configured tax rate, for both platform pay-flow rows
 * and imported flow rows. The base class provides platform rows grouped by type. getBookkeepingPOs
 * appends imported rows grouped by billing and business type, then gives each row the channel
 * payment type and the configured rate. It flattens the taxAmountSplit results of every row into
 * one list.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 渠道支付平台流水 + 导入流水，按店铺配置税率拆分分账
 */
public class FlowAndImportSplitBookkeepingAmountCompute extends FlowBaseBookkeepingAmountCompute {


    private ChannelActualFlowImportMapper channelActualFlowImportMapper;

    public FlowAndImportSplitBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    @Override
    public void initSelfField(ChannelSettlementParamDTO dto) {
        channelActualFlowImportMapper = (ChannelActualFlowImportMapper) SpringApplicationContext.getBean(ChannelActualFlowImportMapper.class);
        super.initSelfField(dto);
    }


    @Override
    public List<ChannelBookkeepingPO> getBookkeepingPOs(List<ChannelBookkeepingProcessDTO> processDTOList) {

        // An empty store configuration only logs a warning; execution continues to the rate lookup
        // below.
        if(ObjectUtil.isEmpty(ruleCheckStorePOMap)){
            logger.warn("店铺兜底核算项目税率、存货分类配置未配置");
        }
        // The rate is the TAX_RATE config's check name with the percent sign removed; for example,
        // "13%" becomes BigDecimal 13.
        processDTOList.stream().forEach(o1 -> o1.setTaxRate(new BigDecimal(ruleCheckStorePOMap.get(CheckProjectTypeEnum.TAX_RATE.getKey()).getCheckName().replace("%", ""))));

        params.put("billingTypeList", channelSettlement.listInBillingTypeEnums());

        List<ChannelBookkeepingProcessDTO> importFlowProcessDTOList = channelActualFlowImportMapper.groupSumAmountByBillingTypeAndBusinessType(params);
        importFlowProcessDTOList = importFlowProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        // Imported rows are appended to the caller's list in place. Unlike the base rows, they
        // have no payment type or rate yet.
        processDTOList.addAll(importFlowProcessDTOList);

        List<ChannelBookkeepingPO> bookkeepingPOS = new ArrayList<>();


        processDTOList.stream().forEach(channelBookkeepingProcessDTO -> {
            channelBookkeepingProcessDTO.setChannelPaymentType(channelPaymentTypeEnum.getKey());
            channelBookkeepingProcessDTO.setTaxRate(new BigDecimal(ruleCheckStorePOMap.get(CheckProjectTypeEnum.TAX_RATE.getKey()).getCheckName().replace("%", "")));
            // Rate and payment type are set again on every row, so imported rows have both before
            // they are split.
            bookkeepingPOS.addAll(taxAmountSplit(channelBookkeepingProcessDTO));
        });
        return bookkeepingPOS;
    }



}
