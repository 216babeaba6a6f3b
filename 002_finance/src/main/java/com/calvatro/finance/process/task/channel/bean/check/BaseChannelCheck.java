/*
 * Default ChannelCheck strategy, also the parent of the platform-specific checks. It matches
 * actual bills, actual flows, ERP bills, offline bills and check-pool rows by their order code,
 * and the pool query uses that same order-code field. It passes order-code syncing to
 * ChannelActualPayBillService and splits each actual bill amount into the pool's custom or
 * insurance total. Diff-reason location runs only for channel codes listed in the
 * diffReasonChannel property.
 */
package com.calvatro.finance.process.task.channel.bean.check;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.AlipayFlowFinanceTypeEnum;
import com.calvatro.finance.model.po.ChannelOfflineActualBillPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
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

@Service
public class BaseChannelCheck implements ChannelCheck {

    /**
     * Built with getClass(), so subclass instances log under their own class name.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    private ChannelActualPayBillService channelActualPayBillService;

    @Resource
    private ChannelCheckPoolService channelCheckPoolService;

    /**
     * Comma-separated channel codes, read from the property with no default value.
     */
    @Value("${channelCheck.diffReasonChannel}")
    private String diffReasonChannel;

    @Override
    public void syncOrderCodeToPool(ChannelCheckParamDTO channelCheckParamDTO){
        channelActualPayBillService.syncOrderCodeToPool(channelCheckParamDTO);
    }

    /**
     * False here matches the order-code field selectors below, and subclasses that return true
     * also switch those selectors to out order codes.
     */
    @Override
    public Boolean getOutOrderFlag(){
        return false;
    }

    @Override
    public String getActualBillCheckFieldValue(ChannelActualPayBillPO channelActualPayBillPO){
        return channelActualPayBillPO.getOrderCode();
    };

    @Override
    public String getActualFlowCheckFieldValue(ChannelActualPayFlowPO channelActualPayBillPO){
        return channelActualPayBillPO.getOrderCode();
    };

    @Override
    public String getErpBillCheckFieldValue(ChannelErpBillPO channelErpBillPO){
        return channelErpBillPO.getOrderCode();
    }
    @Override
    public String getOfflineActualBillCheckFieldValue(ChannelOfflineActualBillPO channelOfflineActualBillPO){
        return channelOfflineActualBillPO.getOrderCode();
    }

    @Override
    public String getCheckPoolCheckFieldValue(ChannelCheckPoolPO channelCheckPoolPO){
        return channelCheckPoolPO.getOrderCode();
    }

    /**
     * Writes the values into orderCodes, the same field getCheckPoolCheckFieldValue reads, so pool
     * rows are queried by the key they are matched on.
     */
    @Override
    @MethodLog
    public void checkPoolCheckFieldQryParam(CheckPoolQueryParam checkPoolQueryParam, List<String> checkFieldValues) {
        checkPoolQueryParam.setOrderCodes(checkFieldValues);
    }


    /**
     * Does nothing here, so ERP bills leave the pool row unchanged for this strategy.
     */
    @Override
    public void erpMergePool(List<ChannelErpBillPO> channelErpBillPOS, ChannelCheckPoolPO checkPoolPO) {
    };

    /**
     * Missing amounts count as zero. A PAY_ONLINE bill adds to the custom amount, and any other
     * type, null included, adds to insurance. The total is then rebuilt from both, so custom 10,
     * insurance 5 plus a PAY_ONLINE bill of 3 gives custom 13, insurance 5, total 18.
     */
    @Override
    public void actualIntoPoolAmountProcess(ChannelActualPayBillPO channelActualPayBillPO, ChannelCheckPoolPO checkPoolPO) {
        BigDecimal billAmount = ObjectUtil.defaultIfNull(channelActualPayBillPO.getBillAmount(), BigDecimal.ZERO);
        BigDecimal actualCustomAmount = ObjectUtil.defaultIfNull(checkPoolPO.getActualCustomAmount(), BigDecimal.ZERO);
        BigDecimal actualInsuranceAmount = ObjectUtil.defaultIfNull(checkPoolPO.getActualInsuranceAmount(), BigDecimal.ZERO);

        if (AlipayFlowFinanceTypeEnum.PAY_ONLINE.getValue().equals(channelActualPayBillPO.getBillingTypeEnum())) {
            actualCustomAmount = actualCustomAmount.add(billAmount);
        } else {
            actualInsuranceAmount = actualInsuranceAmount.add(billAmount);
        }

        checkPoolPO.setActualCustomAmount(actualCustomAmount);
        checkPoolPO.setActualInsuranceAmount(actualInsuranceAmount);
        checkPoolPO.setActualTotalAmount(actualCustomAmount.add(actualInsuranceAmount));
    }

    @Override
    public void locateDiffReason(ChannelCheckParamDTO channelCheckParamDTO) {
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        Date billDate = channelCheckParamDTO.getBillDate();
        // Entries are not trimmed, so a setting of "A, B" yields " B", and channel code "B" would
        // not match.
        List<String> diffReasonChannelList = Arrays.asList(diffReasonChannel.split(","));
        if (diffReasonChannelList.contains(channelParamDTO.getChannelCode())){
            channelCheckPoolService.locateDiffReason(channelParamDTO,billDate);
        }
    }
}
