/*
 * Computes split bookkeeping entries from order tax detail sums. The order tax detail mapper
 * groups amounts by business type and tax rate for the bill month. Each non-empty group is split
 * by taxAmountSplit, and all resulting entries are returned as one flat list.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseBookkeepingAmountCompute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 分账金额计算
 */
public class DetailBookkeepingAmountCompute extends BaseBookkeepingAmountCompute {

    public DetailBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }


    @Override
    public List<ChannelBookkeepingPO> innerCompute() {
        // A fresh map is built on each call. startTime comes from the first day of billDate's
        // month and endTime from billDate itself, so the query covers the month up to the bill
        // date.
        Map<String, Object> params = new HashMap<>();
        params.put("channelPaymentType", channelPaymentTypeEnum.getKey());
        params.put("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        params.put("startTime", FinDateUtils.getStartTime(DateUtils.getFirstDayOfMonth(billDate)));
        params.put("endTime", FinDateUtils.getEndTime(billDate));
        params.put("channelCode", channelCode);
        params.put("storeId", storeId);
        List<ChannelBookkeepingProcessDTO> orderTaxProcessDTOList = channelBookkeepingOrderTaxDetailMapper.groupSumAmountByTypeAndRate(params);
        // Null rows from the grouped query are dropped before splitting.
        orderTaxProcessDTOList = orderTaxProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        List<ChannelBookkeepingPO> bookkeepingPOS = new ArrayList<>();
        // One group may yield several entries, which is why addAll is used rather than add.
        orderTaxProcessDTOList.forEach(channelBookkeepingProcessDTO -> bookkeepingPOS.addAll(taxAmountSplit(channelBookkeepingProcessDTO)));
        return bookkeepingPOS;
    }




}
