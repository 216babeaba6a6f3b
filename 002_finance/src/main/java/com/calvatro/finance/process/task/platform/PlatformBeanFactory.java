/*
 * Chooses the processing steps of a platform bookkeeping object by payment type. Each path sets
 * exactly one amount-computation strategy. Only the goods-payment-return-with-taxed-freight type
 * also gets a merge step by payment type and a tax-detail batch step. Every strategy receives the
 * same enum value it was chosen for, including null. A null or empty type gets only the
 * total-by-flow computation, and an unlisted type falls back to the business-level flow total.
 */
package com.calvatro.finance.process.task.platform;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.process.task.platform.bookkeeping.PlatformBookkeeping;
import com.calvatro.finance.process.task.platform.bookkeeping.PlatformBookkeepingBuilder;
import com.calvatro.finance.process.task.platform.bookkeeping.amountcompute.FlowSubDetailPlatformBookkeepingAmountCompute;
import com.calvatro.finance.process.task.platform.bookkeeping.amountcompute.FlowTotalBusinessPlatformBookkeepingAmountCompute;
import com.calvatro.finance.process.task.platform.bookkeeping.amountcompute.FlowTotalStoreBusinessPlatformBookkeepingAmountCompute;
import com.calvatro.finance.process.task.platform.bookkeeping.amountcompute.FlowTotalStorePlatformBookkeepingAmountCompute;
import com.calvatro.finance.process.task.platform.bookkeeping.amountcompute.TotalByFlowPlatformBookkeepingAmountCompute;
import com.calvatro.finance.process.task.platform.bookkeeping.merge.PaymentTypePlatformBookkeepingMergeProcess;
import com.calvatro.finance.process.task.platform.bookkeeping.split.ErpAndHisPlatformBookkeepingTaxDetailBatchProcess;

import org.springframework.stereotype.Component;

@Component
public class PlatformBeanFactory {

    public PlatformBookkeeping createChannelBookkeeping(PlatformPaymentTypeEnum platformPaymentTypeEnum) {
        PlatformBookkeepingBuilder builder = new PlatformBookkeepingBuilder();
        // A missing type returns early with only the total-by-flow computation, before any enum
        // comparison.
        if (ObjectUtil.isEmpty(platformPaymentTypeEnum)) {
            builder.buildAmountCompute(new TotalByFlowPlatformBookkeepingAmountCompute(platformPaymentTypeEnum));
            return builder.build();
        }

        // The constant comes first in each equals call, so these comparisons never dereference the
        // argument.
        if (PlatformPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.equals(platformPaymentTypeEnum)) {
            builder.buildMergeProcess(new PaymentTypePlatformBookkeepingMergeProcess(platformPaymentTypeEnum));
            builder.buildTaxDetailBatchProcess(new ErpAndHisPlatformBookkeepingTaxDetailBatchProcess(platformPaymentTypeEnum));
            builder.buildAmountCompute(new FlowSubDetailPlatformBookkeepingAmountCompute(platformPaymentTypeEnum));
        } else if (PlatformPaymentTypeEnum.OTHER_DUES.equals(platformPaymentTypeEnum)) {
            builder.buildAmountCompute(new FlowTotalStorePlatformBookkeepingAmountCompute(platformPaymentTypeEnum));
        } else if (PlatformPaymentTypeEnum.OTHER_RECEIVABLES.equals(platformPaymentTypeEnum)) {
            builder.buildAmountCompute(new FlowTotalStoreBusinessPlatformBookkeepingAmountCompute(platformPaymentTypeEnum));
        } else {
            builder.buildAmountCompute(new FlowTotalBusinessPlatformBookkeepingAmountCompute(platformPaymentTypeEnum));
        }

        return builder.build();
    }

}
