/*
 * Kuaishou pre-pull asks the Kuaishou pre-file POP service once for every store and date pair,
 * with no database bookkeeping and an empty init.
 */
package com.calvatro.finance.process.task.channel.pull.pre.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.pop.KuaishouPreFileAnalysisPopImpl;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.task.channel.pull.pre.ChannelPrePullActualFlowService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class KuaishouChannelPrePullActualFlow implements ChannelPrePullActualFlowService {

    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private KuaishouPreFileAnalysisPopImpl kuaishouPreFileAnalysisPopImpl;

    @Override
    public void prePull(ChannelBaseParamDTO channelBaseParamDTO) throws Exception {
        List<Date> dates = channelBaseParamDTO.getDates();
        List<ChannelParamDTO> channelParamDTOList = channelBaseParamDTO.getChannelParamList();
        for (Date billDate : dates) {
            for (ChannelParamDTO dto : channelParamDTOList) {
                // Results are discarded and no exception is caught, so the first failure stops the
                // remaining stores and dates and propagates to the caller.
                kuaishouPreFileAnalysisPopImpl.prePull(dto, billDate);
            }
        }
    }

    @Override
    public void init(ChannelBaseParamDTO channelBaseParamDTO) {

    }
}
