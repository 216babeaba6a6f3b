/*
 * Alipay variant of the flow refresh handler: the inherited paging loop passes each page to
 * getRefreshedFlows, which here hands the page to alipayFileAnalysisPop.dealOrder.
 */
package com.calvatro.finance.service.channel.impl.analysisFlowDetail;

import com.calvatro.finance.business.manage.pop.AlipayFileAnalysisPopImpl;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.project.support.data.task.DataTask;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
* @description pop基类
*/

@Component
public class BaseChannelFlowDataHandler extends ChannelFlowDataAbstractHandler{

    @Resource
    private AlipayFileAnalysisPopImpl alipayFileAnalysisPop;

    @Override
    public List<ChannelActualPayFlowPO> getRefreshedFlows(List<ChannelActualPayFlowPO> list) {
        List<ChannelActualPayFlowPO> channelActualPayFlowPOS = new ArrayList<>();
        // The returned list stays empty, so the inherited compare loops over nothing, writes no
        // update and reports every row of the page as success.
        alipayFileAnalysisPop.dealOrder(list);
        return channelActualPayFlowPOS;
    }

    /**
     * Does nothing, so refreshing import data is a no-op for this channel.
     */
    @Override
    public void refreshImportData(ActualPayFlowDTO actualPayFlowDTO, DataTask updateDataTask, TaskLogPO taskLogPO) {

    }

    @Override
    public DataTask compare(List<ChannelActualPayFlowPO> oldList, List<ChannelActualPayFlowPO> newList) {
        return super.compare(oldList, newList);
    }
}
