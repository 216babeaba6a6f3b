/*
 * Changes the default reconciliation for the Jd channel. The match key is the external order code
 * on channel bills and pool rows, and the platform order number on ERP bills, so the order-code
 * sync is not needed. After ERP bills match, a missing pool external order code is filled from the
 * first ERP bill. Only the LOAN business type feeds the goods amount, and difference-reason
 * location is skipped. PddChannelCheck and TmallChannelCheck extend this class and inherit every
 * rule except the amount rule.
 */
package com.calvatro.finance.process.task.channel.bean;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.finance.model.enums.channel.JdFlowBusinessTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.ChannelErpBillPO;
import com.calvatro.finance.model.po.channel.CheckPoolQueryParam;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 京东
 */
@Service
public class JdChannelCheck extends BaseChannelCheck{

    /**
     * The body is empty and does not call super, so the base order-code sync never runs for this
     * channel or its subclasses.
     */
    @Override
    public void syncOrderCodeToPool(ChannelCheckParamDTO checkParamDTO){
        //以outOrderCode作为匹配键，无需同步订单号
    }

    /**
     * 获取渠道账单对账字段
     *
     * @param actualPayBillPO
     * @return
     */
    @Override
    public String getActualBillCheckFieldValue(ChannelActualPayBillPO actualPayBillPO){
        // The external order code here is matched against the ERP platform order number, so the
        // two must hold the same value for a pair to match.
        return actualPayBillPO.getOutOrderCode();
    }

    /**
     * 获取ERP账单对账字段
     *
     * @param erpBillPO
     * @return
     */
    @Override
    public String getErpBillCheckFieldValue(ChannelErpBillPO erpBillPO){
        return erpBillPO.getPlatformOrderNumber();
    }

    /**
     * 获取对账池对账字段
     *
     * @param checkPoolPO
     * @return
     */
    @Override
    public String getCheckPoolCheckFieldValue(ChannelCheckPoolPO checkPoolPO){
        return checkPoolPO.getOutOrderCode();
    }

    /**
     * 设置对账池条件
     *
     * @param checkPoolQueryParam
     * @param checkFieldValues
     */
    @Override
    public void checkPoolCheckFieldQryParam(CheckPoolQueryParam checkPoolQueryParam, List<String> checkFieldValues){
        // Filters the pool on outOrderCodes, the same field getCheckPoolCheckFieldValue returns.
        checkPoolQueryParam.setOutOrderCodes(checkFieldValues);
    }

    /**
     * ERP匹配到账单之后，额外的字段补充
     *
     * @param channelErpBillPOS
     * @param checkPoolPO
     */
    @Override
    public void erpMergePool(List<ChannelErpBillPO> channelErpBillPOS, ChannelCheckPoolPO checkPoolPO){
        //取第一条ERP账单的平台订单号，同一个orderCode有多条数据时不一定准确
        if(CollectionUtil.isNotEmpty(channelErpBillPOS)){
            // Only the first ERP bill is used. Any other bills matched to the same key are
            // ignored.
            ChannelErpBillPO erpBillPO = channelErpBillPOS.get(0);
            // ObjectUtil.isEmpty is true for null or an empty string. An existing value is kept
            // and never overwritten.
            if(ObjectUtil.isEmpty(checkPoolPO.getOutOrderCode())){
                checkPoolPO.setOutOrderCode(erpBillPO.getPlatformOrderNumber());
            }
        }
    }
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

        // Only LOAN adds to goods, and insurance is never raised. For example, goods 200 with a
        // LOAN bill of 50 gives 250, while any other type leaves goods at 200 and total at 200
        // plus insurance.
        if(JdFlowBusinessTypeEnum.LOAN.getValue().equals(actualPayBillPO.getBusinessTypeEnum())){
            //货款金额
            actualCustomAmount = actualCustomAmount.add(billAmount);
        }


        channelCheckPoolPO.setActualCustomAmount(actualCustomAmount);
        channelCheckPoolPO.setActualInsuranceAmount(actualInsuranceAmount);
        channelCheckPoolPO.setActualTotalAmount(actualCustomAmount.add(actualInsuranceAmount));
    }

    /**
     * 渠道差异原因定位
     *
     * @param channelCheckParamDTO
     */
    @Override
    public void locateDiffReason(ChannelCheckParamDTO channelCheckParamDTO){
        //京东渠道不做差异原因定位
    }


}
