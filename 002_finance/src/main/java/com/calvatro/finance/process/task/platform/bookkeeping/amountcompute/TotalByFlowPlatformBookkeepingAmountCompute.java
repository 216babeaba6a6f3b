/*
 * Computes the transaction total as the sum of per-store flow sums while excluding withdrawal,
 * transfer and recharge business types. The excluded keys come from the Alipay enum when
 * paymentPlatformType equals the Alipay config value, and from the WeChat enum otherwise. The
 * exclusion list is written into the shared params map before the store query runs.
 */
package com.calvatro.finance.process.task.platform.bookkeeping.amountcompute;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.platform.PlatformBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.platform.PlatformBusinessAliPayEnum;
import com.calvatro.finance.model.enums.platform.PlatformBusinessWxEnum;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 按流水计算合计部分的逻辑
 */
public class TotalByFlowPlatformBookkeepingAmountCompute extends TotalBasePlatformBookkeepingAmountCompute{

    public TotalByFlowPlatformBookkeepingAmountCompute(PlatformPaymentTypeEnum platformPaymentTypeEnum) {
        super(platformPaymentTypeEnum);
    }

    @Override
    public BigDecimal getTotalAmount() {

        BigDecimal totalAmount = BigDecimal.ZERO;
        // Any platform type other than Alipay, including null, takes the WeChat branch.
        if (BaseConfigEnum.PlatformPayConfig.ALIPAY.equals(paymentPlatformType)){
            // The key stays in params after this call and is replaced on each later call.
            params.put("noBusinessTypeEnums",
                    Arrays.asList(PlatformBusinessAliPayEnum.WITHDRAWAL.getKey(),PlatformBusinessAliPayEnum.TRANSFER_ACCOUNTS.getKey()
                            ,PlatformBusinessAliPayEnum.RECHARGE.getKey()));
        }else{
            params.put("noBusinessTypeEnums",
                    Arrays.asList(PlatformBusinessWxEnum.WITHDRAWAL.getKey(),PlatformBusinessWxEnum.TRANSFER_ACCOUNTS.getKey()
                            ,PlatformBusinessWxEnum.RECHARGE.getKey()));
        }

        List<PlatformBookkeepingProcessDTO> processDTOList = platformActualPayFlowMapper.sumAmountByStore(params);
        // Empty rows are removed before summing.
        processDTOList = processDTOList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(processDTOList)){
            // Store sums of 100 and -30 add to 70; with no rows the total stays zero, and
            // innerCompute then returns null.
            for (PlatformBookkeepingProcessDTO processDTO : processDTOList) {
                totalAmount = totalAmount.add(processDTO.getTotalAmount());
            }
        }
        return totalAmount;
    }
}
