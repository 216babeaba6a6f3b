/*
 * Reuses the JdChannelCheck rules (external order code keys, ERP fill-in, no difference-reason
 * location) and changes only which business types count toward the pool's goods amount.
 */
package com.calvatro.finance.process.task.channel.bean;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.enums.channel.TmallFlowBusinessTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;

import java.math.BigDecimal;

import org.springframework.stereotype.Service;

@Service
public class TmallChannelCheck extends JdChannelCheck {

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
        // Transaction collection, surplus refund, bond refund and business compensation each add
        // the bill amount to goods. For example, goods 100 with a bond-refund bill of 40 gives
        // 140, while other types leave goods unchanged.
        if(TmallFlowBusinessTypeEnum.TRANSACTION_COLLECTION.getValue().equals(businessType) ||
                TmallFlowBusinessTypeEnum.SURPLUS_REFUND.getValue().equals(businessType) ||
                TmallFlowBusinessTypeEnum.BOND_REFUND.getValue().equals(businessType) ||
                TmallFlowBusinessTypeEnum.BUSINESS_COMPENSATION.getValue().equals(businessType)){
            //货款金额
            actualCustomAmount = actualCustomAmount.add(billAmount);
        }

        channelCheckPoolPO.setActualCustomAmount(actualCustomAmount);
        channelCheckPoolPO.setActualInsuranceAmount(actualInsuranceAmount);
        // The total is recomputed from goods plus the unchanged insurance amount.
        channelCheckPoolPO.setActualTotalAmount(actualCustomAmount.add(actualInsuranceAmount));
    }

}
