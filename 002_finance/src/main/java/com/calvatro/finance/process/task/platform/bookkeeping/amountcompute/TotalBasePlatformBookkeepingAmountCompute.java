/*
 * Produces at most one transaction-total record whose amount is a single figure supplied by the
 * subclass through getTotalAmount. initSelfField builds a query map that, unlike the flow variant,
 * carries no payment type or business type filters, and it must run before innerCompute.
 * innerCompute returns null when the total is zero and a one-element list otherwise, so callers
 * must handle a null result.
 */
package com.calvatro.finance.process.task.platform.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingPO;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.process.task.platform.bookkeeping.BasePlatformBookkeepingAmountCompute;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TotalBasePlatformBookkeepingAmountCompute extends BasePlatformBookkeepingAmountCompute{

    /**
     * Null until initSelfField runs; subclasses may add filter keys before querying.
     */
    protected Map<String,Object> params ;
    public TotalBasePlatformBookkeepingAmountCompute(PlatformPaymentTypeEnum platformPaymentTypeEnum){
        super(platformPaymentTypeEnum);
    }

    @Override
    public void initSelfField(PlatformSettlementParamDTO dto) {

        super.initSelfField(dto);

        Map<String,Object> params = new HashMap<>() ;
        // The window spans from the first day of billDate's month up to billDate.
        params.put("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        params.put("startTime", FinDateUtils.getStartTime(DateUtils.getFirstDayOfMonth(billDate)));
        params.put("endTime",FinDateUtils.getEndTime(billDate));
        params.put("merchantAccountNo",merchantAccountNo) ;
        params.put("paymentPlatformType", paymentPlatformType);
        this.params = params ;
    }

    @Override
    public List<PlatformBookkeepingPO> innerCompute() {

        BigDecimal totalAmount = getTotalAmount();
        // compareTo treats 0 and 0.00 alike, so any zero total yields null rather than an empty
        // list.
        if (BigDecimal.ZERO.compareTo(totalAmount) == 0){
            return null ;
        }
        // The returned list is fixed-size, so callers cannot add to it.
        return Arrays.asList(buildTotalChannelBookkeepingPO(totalAmount));
    }

    /**
     * 计算合计金额
     */
    abstract BigDecimal getTotalAmount();

    /**
     * Starts from the common record fields and then marks it as the transaction-total group with
     * inner-out amount type and a fixed display name.
     */
    protected PlatformBookkeepingPO buildTotalChannelBookkeepingPO(BigDecimal totalAmount) {
        PlatformBookkeepingPO platformBookkeepingPO = buildCommonChannelBookkeepingPO();
        platformBookkeepingPO.setBusinessTypeGroupEnum(BusinessTypeGroupEnum.TRANS_TOTAL.getKey());
        platformBookkeepingPO.setBusinessTypeGroup(BusinessTypeGroupEnum.TRANS_TOTAL.getValue());
        platformBookkeepingPO.setAmountType(AmountTypeEnum.INNER_OUT_TOTAL.getKey());
        platformBookkeepingPO.setBusinessTypeFinalName("交易合计");

        BigDecimal amount = BigDecimal.ZERO;
        // For a BigDecimal this is just a null check, so a null total is recorded as zero.
        if(ObjectUtil.isNotEmpty(totalAmount)){
            amount=totalAmount;
        }
        platformBookkeepingPO.setAmount(amount);
        platformBookkeepingPO.setRemark("");

        return platformBookkeepingPO;
    }
}
