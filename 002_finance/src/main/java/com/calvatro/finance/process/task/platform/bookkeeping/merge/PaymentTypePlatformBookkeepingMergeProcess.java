/*
 * Builds the key that groups actual pay flow records when they are merged for one payment type.
 * Flows of the same order under the same payment type get the same key.
 */
package com.calvatro.finance.process.task.platform.bookkeeping.merge;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;
import com.calvatro.finance.process.task.platform.bookkeeping.BasePlatformBookkeepingMergeProcess;

public class PaymentTypePlatformBookkeepingMergeProcess extends BasePlatformBookkeepingMergeProcess {

    public PaymentTypePlatformBookkeepingMergeProcess(PlatformPaymentTypeEnum platformPaymentTypeEnum) {
        super(platformPaymentTypeEnum);
    }

    /**
     * 功能描述：取合并基础数据的Key
     *
     * @param actualPayFlowPO
     */
    @Override
    public String getMergeKey(PlatformActualPayFlowPO actualPayFlowPO) {
        // A null or empty order code gives no key at all, rather than one that starts with an
        // underscore.
        if (ObjectUtil.isEmpty(actualPayFlowPO.getOrderCode())) {
            return null;
        }
        // For example, order code A100 and payment type key K give the key A100_K.
        return actualPayFlowPO.getOrderCode() + "_" + platformPaymentTypeEnum.getKey();
    }

}
