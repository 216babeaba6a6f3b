/*
 * Merges channel actual pay flows by outer order code plus business type enum, so outOrderCode
 * A100 with businessTypeEnum 3 gets key A100_3. It also fills a merge record's business type from
 * the numeric enum through channelSettlement, which comes from the base class.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.merge;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderMergePO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseChannelBookkeepingMergeProcess;

public class BusinessTypeChannelBookkeepingMergeProcess extends BaseChannelBookkeepingMergeProcess {

    public BusinessTypeChannelBookkeepingMergeProcess(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    @Override
    public void setBusinessType(ChannelBookkeepingOrderMergePO po, Integer businessTypeEnum) {
        po.setBusinessTypeEnum(businessTypeEnum);
        // Stores both the raw enum and the value channelSettlement maps it to, so the merge record
        // carries both forms.
        po.setBusinessType(channelSettlement.getBusinessType(businessTypeEnum));
    }

    /**
     * 获取合并key ： outOrderCode_businessTypeEnum，外部订单号为空时返回null
     */
    @Override
    public String getMergeKey(ChannelActualPayFlowPO po) {
        // A flow without an outer order code gets a null key and is not grouped with others.
        if (ObjectUtil.isEmpty(po.getOutOrderCode())) {
            return null;
        }
        return po.getOutOrderCode() + "_" + po.getBusinessTypeEnum();
    }
}
