/*
 * Declares pay-flow operations that stand outside IBaseService. Pull, bill generation,
 * compensation and summing each take a ChannelBaseParamDTO plus a ChannelParamDTO, and only
 * sumFlowAmount returns data, as a ChannelSettlementBillPO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;

public interface ChannelPayFlowService {
    /**
     * 拉取实际支付流水
     */
    public void pull(ChannelBaseParamDTO baseParamDTO,ChannelParamDTO channelParamDTO) throws RuntimeException ;


    public void  generateChannelActualPayBill(ChannelBaseParamDTO channelBaseParamDTO,ChannelParamDTO channelParamDTO) throws RuntimeException;

    /**
     * Unlike pull and generateChannelActualPayBill, this declares no exception.
     */
    public  void compensateActualPayBill(ChannelBaseParamDTO baseParamDTO,ChannelParamDTO channelParamDTO);


    public ChannelSettlementBillPO sumFlowAmount(ChannelBaseParamDTO baseParamDTO,ChannelParamDTO channelParamDTO);


}
