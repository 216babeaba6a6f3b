/*
 * Same business-type merge, except that each flow with an empty merge key becomes its own merge
 * record instead of being combined; keyed flows still use outOrderCode_businessTypeEnum.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.merge;

import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderMergePO;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 合并key为空的流水不合并，各自生成一条合并记录
 */
public class BusinessTypeNullKeyChannelBookkeepingMergeProcess extends BusinessTypeChannelBookkeepingMergeProcess {

    public BusinessTypeNullKeyChannelBookkeepingMergeProcess(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    @Override
    public void emptyKeyToAdd(List<ChannelBookkeepingOrderMergePO> posToAdd, List<ChannelActualPayFlowPO> emptyKeyList) {
        // Each keyless flow is mapped one-to-one through buildMergePO and appended, so three
        // keyless flows yield three records; posToAdd must be mutable.
        posToAdd.addAll(emptyKeyList.stream().map(this::buildMergePO).collect(Collectors.toList()));
    }
}
