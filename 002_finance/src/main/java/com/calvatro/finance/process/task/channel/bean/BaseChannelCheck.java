/*
 * Supplies the default reconciliation steps for a channel. The order code is the match key on
 * channel bills, ERP bills and the check pool, and it is also the filter placed on pool queries.
 * Channel bill amounts are added into the pool's goods or insurance bucket according to billing
 * type, and the total is then recomputed. Difference-reason location is handed to the pool service
 * only for channel codes listed in a comma-separated configuration value. Subclasses override
 * single steps to change the match key or the amount rule.
 */
package com.calvatro.finance.process.task.channel.bean;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.AlipayFlowFinanceTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.ChannelErpBillPO;
import com.calvatro.finance.model.po.channel.CheckPoolQueryParam;
import com.calvatro.finance.process.task.channel.ChannelCheck;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.service.channel.ChannelActualPayBillService;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 *
 * 渠道对账默认方法
 *
 */
@Service
public class BaseChannelCheck implements ChannelCheck{

    /**
     * Built from getClass(), so subclasses such as JdChannelCheck log under their own class name
     * rather than this one.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    private ChannelActualPayBillService channelActualPayBillService;

    @Resource
    private ChannelCheckPoolService channelCheckPoolService;


    /**
     * Comma-separated channel codes. The split is on bare commas, so any spaces around an entry
     * stay part of the code and will not match.
     */
    @Value("${channelCheck.diffReasonChannel}")
    private String diffReasonChannel;

    @Override
    public void syncOrderCodeToPool(ChannelCheckParamDTO checkParamDTO){
        // The bill service does the sync itself. Subclasses that match on another key override
        // this with a no-op.
        channelActualPayBillService.syncOrderCodeToPool(checkParamDTO);
    }


    /**
     * 获取渠道账单对账字段（对账的字段是账单的匹配字段）
     *
     * @param actualPayBillPO
     * @return
     */
    @Override
    public String getActualBillCheckFieldValue(ChannelActualPayBillPO actualPayBillPO){
        // The three getters must return the same kind of key, because the values they return are
        // compared to pair channel bills, ERP bills and pool rows.
        return actualPayBillPO.getOrderCode();
    }

    /**
     * 获取ERP账单对账字段值
     *
     * @param erpBillPO
     * @return
     */
    @Override
    public String getErpBillCheckFieldValue(ChannelErpBillPO erpBillPO){
        return erpBillPO.getOrderCode();
    }

    /**
     * 获取对账池对账字段值
     *
     * @param checkPoolPO
     * @return
     */
    @Override
    public String getCheckPoolCheckFieldValue(ChannelCheckPoolPO checkPoolPO){
        return checkPoolPO.getOrderCode();
    }

    /**
     * 设置对账池对账值条件
     *
     * @param checkPoolQueryParam
     * @param checkFieldValues
     */
    @Override
    @MethodLog
    public void checkPoolCheckFieldQryParam(CheckPoolQueryParam checkPoolQueryParam, List<String> checkFieldValues){
        // Must filter on the same field that getCheckPoolCheckFieldValue reads. Otherwise the pool
        // rows fetched would not carry the keys being matched.
        checkPoolQueryParam.setOrderCodes(checkFieldValues);
    }

    /**
     * ERP匹配到账单之后，额外的字段补充
     *
     * @param channelErpBillPOS
     * @param checkPoolPO
     */
    @Override
    public void erpMergePool(List<ChannelErpBillPO> channelErpBillPOS, ChannelCheckPoolPO checkPoolPO){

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

        // Only PAY_ONLINE feeds goods, and only INSURANCE_CLAIMS or TRANSFER feed insurance. For
        // example, a pool holding goods 100 and insurance 20 with a bill of 30: PAY_ONLINE gives
        // goods 130 and total 150, while TRANSFER gives insurance 50 and total 150. Any other or
        // null billing type adds nothing.
        if(AlipayFlowFinanceTypeEnum.PAY_ONLINE.getValue().equals(actualPayBillPO.getBillingTypeEnum())){
            //货款金额
            actualCustomAmount = actualCustomAmount.add(billAmount);
        }else if(AlipayFlowFinanceTypeEnum.INSURANCE_CLAIMS.getValue().equals(actualPayBillPO.getBillingTypeEnum()) ||
                AlipayFlowFinanceTypeEnum.TRANSFER.getValue().equals(actualPayBillPO.getBillingTypeEnum())){
            //保险金额
            actualInsuranceAmount = actualInsuranceAmount.add(billAmount);
        }

        // Written back even when unchanged, so null pool amounts become zero after any bill passes
        // through.
        channelCheckPoolPO.setActualCustomAmount(actualCustomAmount);
        channelCheckPoolPO.setActualInsuranceAmount(actualInsuranceAmount);
        // The total is recomputed from the two buckets each time, never accumulated separately, so
        // it cannot drift from their sum.
        channelCheckPoolPO.setActualTotalAmount(actualCustomAmount.add(actualInsuranceAmount));
    }

    /**
     * 渠道差异原因定位
     *
     * @param channelCheckParamDTO
     */
    @Override
    public void locateDiffReason(ChannelCheckParamDTO channelCheckParamDTO){
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        Date billDate = channelCheckParamDTO.getBillDate();

        List<String> diffReasonChannelList = Arrays.asList(diffReasonChannel.split(","));
        // The match is an exact string match against the split list. Channels that are not listed
        // are skipped with no effect.
        if(diffReasonChannelList.contains(channelParamDTO.getChannelCode())){
            channelCheckPoolService.locateDiffReason(channelParamDTO, billDate);
        }
    }


}
