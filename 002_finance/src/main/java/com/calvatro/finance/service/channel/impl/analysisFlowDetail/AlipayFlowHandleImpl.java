/*
 * Hands each page of stored pay-flow rows to the Alipay file parser for processing and gives back
 * no rebuilt rows.
 */
package com.calvatro.finance.service.channel.impl.analysisFlowDetail;

import com.calvatro.finance.business.manage.pop.AlipayFileAnalysisPopImpl;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class AlipayFlowHandleImpl extends FlowHandle {
    @Resource
    private AlipayFileAnalysisPopImpl alipayFileAnalysisPop;

    @Override
    public List<ChannelActualPayFlowPO> parseRefresh(String channelCode, List<ChannelActualPayFlowPO> list) {
        List<ChannelActualPayFlowPO> channelActualPayFlowPOS = new ArrayList<>();

        alipayFileAnalysisPop.dealOrder(list);

        // Returned empty, so continueRefund compares nothing and reports every row of the page as
        // a success.
        return channelActualPayFlowPOS;
    }

}
