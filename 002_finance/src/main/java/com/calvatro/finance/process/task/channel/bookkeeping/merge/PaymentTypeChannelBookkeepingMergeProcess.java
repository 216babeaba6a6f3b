/*
 * Merges channel pay flows by outer order code and the payment type this instance was built with,
 * so all flows of one order share a key.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.merge;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseChannelBookkeepingMergeProcess;

public class PaymentTypeChannelBookkeepingMergeProcess extends BaseChannelBookkeepingMergeProcess {

    public PaymentTypeChannelBookkeepingMergeProcess(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    /**
     * 获取合并key ： outOrderCode_paymentTypeKey，外部订单号为空时返回null
     */
    @Override
    public String getMergeKey(ChannelActualPayFlowPO po) {
        if (ObjectUtil.isEmpty(po.getOutOrderCode())) {
            return null;
        }
        // The suffix comes from the constructor's payment type, not the flow: every flow of order
        // A100 gets A100_ plus the same key, whatever its business type.
        return po.getOutOrderCode() + "_" + channelPaymentTypeEnum.getKey();
    }
}
