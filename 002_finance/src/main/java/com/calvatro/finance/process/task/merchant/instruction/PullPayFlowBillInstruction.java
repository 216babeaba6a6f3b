/*
 * Pulls actual payment flow for one DTO, generates merchant actual-pay bills from it, and then
 * runs the bill compensation step, in that order. Nothing is caught here, so an exception from one
 * step skips the steps after it.
 */
package com.calvatro.finance.process.task.merchant.instruction;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.process.task.merchant.MerchantBaseDataTaskParamDTO;
import com.calvatro.finance.service.merchant.ActualPayFlowService;
import com.calvatro.finance.service.merchant.MerchantActualPayBillService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class PullPayFlowBillInstruction {
    protected final Logger logger = LogUtils.getLogger(this.getClass());
    @Resource
    public ActualPayFlowService actualPayFlowService;
    @Resource
    public MerchantActualPayBillService merchantActualPayBillService;

    public void pull(MerchantBaseDataTaskParamDTO dto){
        logger.info("-----PullPayFlowBillInstruction pull begin, {}-----", dto);
        //拉取实际支付流水
        actualPayFlowService.pull(dto);
        //生成实际支付流水
        merchantActualPayBillService.generateMerchantActualPayBill(dto);
        //实际支付流水补偿
        merchantActualPayBillService.compensateActualPayBill();
        logger.info("-----PullPayFlowBillInstruction pull end-----");
    }
}
