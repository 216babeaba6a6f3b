/*
 * Variant of the base check that matches records by out order code, using platformOrderNumber on
 * the ERP side, and queries the pool by outOrderCodes. It skips order-code syncing and diff-reason
 * location and copies the first ERP bill's platform number into a pool row that lacks an out order
 * code. It books every actual bill amount as custom amount whatever the billing type.
 * PddChannelCheck and TmallChannelCheck inherit all of this unchanged.
 */
package com.calvatro.finance.process.task.channel.bean.check;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.finance.model.po.ChannelOfflineActualBillPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.ChannelErpBillPO;
import com.calvatro.finance.model.po.channel.CheckPoolQueryParam;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class JdChannelCheck extends BaseChannelCheck {

    /**
     * Does nothing, so the base service's order-code sync never runs for this strategy.
     */
    @Override
    public void syncOrderCodeToPool(ChannelCheckParamDTO channelCheckParamDTO){
        return;
    }

    /**
     * True matches the out-order-code selectors that follow.
     */
    @Override
    public Boolean getOutOrderFlag(){
        return true;
    }

    @Override
    public String getActualBillCheckFieldValue(ChannelActualPayBillPO channelActualPayBillPO){
        return channelActualPayBillPO.getOutOrderCode();
    };

    @Override
    public String getActualFlowCheckFieldValue(ChannelActualPayFlowPO channelActualPayBillPO){
        return channelActualPayBillPO.getOutOrderCode();
    };

    /**
     * On ERP bills the platform order number is the value compared with the out order codes on the
     * other records.
     */
    @Override
    public String getErpBillCheckFieldValue(ChannelErpBillPO channelErpBillPO){
        return channelErpBillPO.getPlatformOrderNumber();
    }

    @Override
    public String getOfflineActualBillCheckFieldValue(ChannelOfflineActualBillPO channelOfflineActualBillPO){
        return channelOfflineActualBillPO.getOutOrderCode();
    }

    @Override
    public String getCheckPoolCheckFieldValue(ChannelCheckPoolPO channelCheckPoolPO){
        return channelCheckPoolPO.getOutOrderCode();
    }

    /**
     * Fills outOrderCodes instead of orderCodes, which matches the key returned by
     * getCheckPoolCheckFieldValue.
     */
    @Override
    public void checkPoolCheckFieldQryParam(CheckPoolQueryParam checkPoolQueryParam, List<String> checkFieldValues) {
        checkPoolQueryParam.setOutOrderCodes(checkFieldValues);
    }


    @Override
    public void erpMergePool(List<ChannelErpBillPO> channelErpBillPOS, ChannelCheckPoolPO checkPoolPO) {
        // Only the first ERP bill in the list is used, an out order code already on the pool row
        // is kept, and an empty list leaves the row unchanged.
        if (CollectionUtil.isNotEmpty(channelErpBillPOS)) {
            ChannelErpBillPO erpBillPO = channelErpBillPOS.get(0);
            if (ObjectUtil.isEmpty(checkPoolPO.getOutOrderCode())){
                checkPoolPO.setOutOrderCode(erpBillPO.getPlatformOrderNumber());
            }
        }
    }


    /**
     * Missing amounts count as zero, and the billing type is ignored.
     */
    @Override
    public void actualIntoPoolAmountProcess(ChannelActualPayBillPO channelActualPayBillPO, ChannelCheckPoolPO checkPoolPO) {
        BigDecimal billAmount = ObjectUtil.defaultIfNull(channelActualPayBillPO.getBillAmount(), BigDecimal.ZERO);
        BigDecimal actualCustomAmount = ObjectUtil.defaultIfNull(checkPoolPO.getActualCustomAmount(), BigDecimal.ZERO);
        BigDecimal actualInsuranceAmount = ObjectUtil.defaultIfNull(checkPoolPO.getActualInsuranceAmount(), BigDecimal.ZERO);

        // All of the bill goes to the custom amount and insurance only changes from null to zero:
        // custom null, insurance 2 and bill 5 give custom 5, insurance 2, total 7.
        actualCustomAmount = actualCustomAmount.add(billAmount);

        checkPoolPO.setActualCustomAmount(actualCustomAmount);
        checkPoolPO.setActualInsuranceAmount(actualInsuranceAmount);
        checkPoolPO.setActualTotalAmount(actualCustomAmount.add(actualInsuranceAmount));
    }

    /**
     * Empty, so the diffReasonChannel list is never checked for this strategy or its subclasses.
     */
    @Override
    public void locateDiffReason(ChannelCheckParamDTO channelCheckParamDTO) {

    }
}
