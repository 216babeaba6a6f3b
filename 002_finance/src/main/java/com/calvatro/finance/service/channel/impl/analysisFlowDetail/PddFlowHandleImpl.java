/*
 * Rebuilds the type enums of stored PDD pay-flow rows for the base class's refresh loop, asking
 * PddEnumParseServiceImpl for each row's business type and finance type.
 */
package com.calvatro.finance.service.channel.impl.analysisFlowDetail;

import com.calvatro.finance.business.manage.pop.PddEnumParseServiceImpl;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class PddFlowHandleImpl extends FlowHandle {
    @Resource
    private PddEnumParseServiceImpl pddEnumParseService;

    @Override
    public List<ChannelActualPayFlowPO> parseRefresh(String channelCode, List<ChannelActualPayFlowPO> list) {
        List<ChannelActualPayFlowPO> channelActualPayFlowPOS = new ArrayList<>();

        for (ChannelActualPayFlowPO channelActualPayFlowPO : list) {
            Integer businessTypeEnum = pddEnumParseService.getBusinessType(channelActualPayFlowPO);
            Integer billingTypeEnum = pddEnumParseService.getFinanceType(channelActualPayFlowPO);
            // Only the id and the two enums are set, in input order for index pairing; the billing
            // type text stays as a fresh object holds it, and that is what continueRefund compares
            // against.
            ChannelActualPayFlowPO buildPO = new ChannelActualPayFlowPO();
            buildPO.setId(channelActualPayFlowPO.getId());
            buildPO.setBusinessTypeEnum(businessTypeEnum);
            buildPO.setBillingTypeEnum(billingTypeEnum);
            channelActualPayFlowPOS.add(buildPO);
        }
        return channelActualPayFlowPOS;
    }

}
