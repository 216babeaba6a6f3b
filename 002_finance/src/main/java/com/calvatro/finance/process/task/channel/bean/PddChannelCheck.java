/*
 * Reuses the JdChannelCheck rules (external order code keys, ERP fill-in, no difference-reason
 * location) and changes only which bills count toward the pool's goods amount.
 */
package com.calvatro.finance.process.task.channel.bean;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.enums.channel.PddFlowBusinessTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;

import java.math.BigDecimal;

import org.springframework.stereotype.Service;

@Service
public class PddChannelCheck extends JdChannelCheck {

    /**
     * 渠道账单转换到对账池实收金额计算逻辑
     *
     * @param actualPayBillPO 账单
     * @param channelCheckPoolPO 对账池数据
     */
    @Override
    public void actualIntoPoolAmountProcess(ChannelActualPayBillPO actualPayBillPO, ChannelCheckPoolPO channelCheckPoolPO){
        //获取账单金额
        BigDecimal billAmount =  (BigDecimal) ObjectUtil.defaultIfNull(actualPayBillPO.getBillAmount(), BigDecimal.ZERO);

        //获取对账池实收货款金额
        BigDecimal actualCustomAmount =  (BigDecimal) ObjectUtil.defaultIfNull(channelCheckPoolPO.getActualCustomAmount(), BigDecimal.ZERO);
        //获取对账池实收保险金额
        BigDecimal actualInsuranceAmount =  (BigDecimal) ObjectUtil.defaultIfNull(channelCheckPoolPO.getActualInsuranceAmount(), BigDecimal.ZERO);

        Integer businessType = actualPayBillPO.getBusinessTypeEnum();
        // Order income, coupon settlement and both return types all add the bill amount as given.
        // For example, goods 100 plus an income bill of 80 gives 180, and a return bill carrying
        // -30 then gives 150. Other types add nothing.
        if(PddFlowBusinessTypeEnum.TRADE_ORDER_INCOME.getValue().equals(businessType) ||
                PddFlowBusinessTypeEnum.TRADE_INCOME_COUPON_SETTLEMENT.getValue().equals(businessType) ||
                PddFlowBusinessTypeEnum.TRADE_RETURN_ORDER.getValue().equals(businessType) ||
                PddFlowBusinessTypeEnum.TRADE_RETURN_COUPON_SETTLEMENT.getValue().equals(businessType)){
            //货款金额
            actualCustomAmount = actualCustomAmount.add(billAmount);
        }

        channelCheckPoolPO.setActualCustomAmount(actualCustomAmount);
        channelCheckPoolPO.setActualInsuranceAmount(actualInsuranceAmount);
        // The insurance amount never changes here, so the total equals goods plus whatever
        // insurance the pool already held.
        channelCheckPoolPO.setActualTotalAmount(actualCustomAmount.add(actualInsuranceAmount));
    }

}
