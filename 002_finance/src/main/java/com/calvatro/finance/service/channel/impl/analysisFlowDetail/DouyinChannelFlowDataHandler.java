/*
 * Douyin variant: for each stored flow it asks douyinEnumParseService for the business and billing
 * type enums and builds a slim row with the id, both enums and the channel code. The inherited
 * compare then checks that row against the stored one.
 */
package com.calvatro.finance.service.channel.impl.analysisFlowDetail;

import com.calvatro.finance.business.manage.pop.DouyinEnumParseServiceImpl;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @description 抖音渠道流水解析刷新
 */

@Component
public class DouyinChannelFlowDataHandler extends ChannelFlowDataAbstractHandler {

    @Resource
    private DouyinEnumParseServiceImpl douyinEnumParseService;


    @Override
    public List<ChannelActualPayFlowPO> getRefreshedFlows(List<ChannelActualPayFlowPO> list) {
        List<ChannelActualPayFlowPO> channelActualPayFlowPOS = new ArrayList<>();
        for (ChannelActualPayFlowPO channelActualPayFlowPO : list) {
            Integer businessTypeEnum = douyinEnumParseService.getBusinessType(channelActualPayFlowPO);
            Integer billingTypeEnum = douyinEnumParseService.getFinanceType(channelActualPayFlowPO);
            // One new row per input row, in input order, because compare pairs old and new rows by
            // index; fields not set here stay unset on a row that may be batch-updated.
            ChannelActualPayFlowPO buildPO = new ChannelActualPayFlowPO();
            buildPO.setId(channelActualPayFlowPO.getId());
            buildPO.setBusinessTypeEnum(businessTypeEnum);
            buildPO.setBillingTypeEnum(billingTypeEnum);
            buildPO.setChannelCode(channelActualPayFlowPO.getChannelCode());
            channelActualPayFlowPOS.add(buildPO);
        }
        return channelActualPayFlowPOS;
    }
}
