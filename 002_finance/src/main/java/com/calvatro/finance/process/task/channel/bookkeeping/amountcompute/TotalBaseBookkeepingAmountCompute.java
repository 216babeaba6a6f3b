/*
 * Base for computes that book a single "transaction total" record for each run. initSelfField
 * builds the shared params map for the bill month, channel and store, plus the business and
 * billing types the settlement excludes. Subclasses compute getTotalAmount from that map.
 * innerCompute turns a non-zero total into one record that carries no payment type, business type,
 * billing type or tax rate.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseBookkeepingAmountCompute;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TotalBaseBookkeepingAmountCompute extends BaseBookkeepingAmountCompute {
    /**
     * params is filled only in initSelfField, so that call must come before getTotalAmount or
     * innerCompute. Subclasses may add more keys to it.
     */
    protected Map<String, Object> params;

    public TotalBaseBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    @Override
    public void initSelfField(ChannelSettlementParamDTO dto) {
        // The super call comes first so the map reads billDate, channelCode, storeId and
        // channelSettlement as set up for this dto.
        super.initSelfField(dto);
        Map<String, Object> params = new HashMap<>();
        params.put("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        params.put("startTime", FinDateUtils.getStartTime(DateUtils.getFirstDayOfMonth(billDate)));
        params.put("endTime", FinDateUtils.getEndTime(billDate));
        params.put("channelCode", channelCode);
        params.put("storeId", storeId);
        params.put("noBusinessTypeEnums", channelSettlement.listNoBusinessTypeEnums());
        params.put("noBillingTypeEnums", channelSettlement.listNoBillingTypeEnums());
        this.params = params;
    }

    @Override
    public List<ChannelBookkeepingPO> innerCompute() {
        BigDecimal totalAmount = getTotalAmount();

        // compareTo is used so that 0.00 also counts as zero. A zero total returns null instead of
        // a list, so no record is produced.
        if (BigDecimal.ZERO.compareTo(totalAmount) == 0) {
            return null;
        } else {
            return Arrays.asList(buildTotalChannelBookkeepingPO(totalAmount));
        }
    }

    abstract BigDecimal getTotalAmount();

    /**
     * 交易合计
     *
     * @return 交易合计记账记录
     */
    protected ChannelBookkeepingPO buildTotalChannelBookkeepingPO(BigDecimal totalAmount) {
        ChannelBookkeepingPO channelBookkeepingPO = buildCommonChannelBookkeepingPO();
        // The fields that would tie the record to one payment type, business type, billing type or
        // tax rate are cleared, leaving it grouped only under TRANS_TOTAL.
        channelBookkeepingPO.setChannelPaymentType(null);
        channelBookkeepingPO.setBusinessTypeGroupEnum(BusinessTypeGroupEnum.TRANS_TOTAL.getKey());
        channelBookkeepingPO.setBusinessTypeGroup(BusinessTypeGroupEnum.TRANS_TOTAL.getValue());
        channelBookkeepingPO.setBusinessTypeEnum(null);
        channelBookkeepingPO.setBusinessType(null);
        channelBookkeepingPO.setErpNewBillingType(null);
        channelBookkeepingPO.setTaxRate(null);
        channelBookkeepingPO.setAmountType(AmountTypeEnum.INNER_OUT_TOTAL.getKey());
        String businessTypeFinalName = "交易合计";
        channelBookkeepingPO.setBusinessTypeFinalName(businessTypeFinalName);
        // A null total is stored as zero.
        BigDecimal amount = BigDecimal.ZERO;
        if (ObjectUtil.isNotEmpty(totalAmount)) {
            amount = totalAmount;
        }
        channelBookkeepingPO.setAmount(amount);
        channelBookkeepingPO.setRemark("");
        return channelBookkeepingPO;
    }
}
