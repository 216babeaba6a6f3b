/*
 * Pulls Kuaishou wallet flow by passing every pair of bill date and channel parameter entry to the
 * wallet analysis component, with one fileAnalysis call per pair.
 */
package com.calvatro.finance.process.task.channel.pull.wallet.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.pop.KuaishouWalletAnalysisPopImpl;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.task.channel.pull.wallet.ChannelPullWalletFlowService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 快手钱包流水拉取
 *
 */
@Service
public class KuaishouChannelPullWalletFlowService implements ChannelPullWalletFlowService {

    protected final Logger logger = LogUtils.getLogger(getClass());

    @Resource
    private KuaishouWalletAnalysisPopImpl walletAnalysisPopImpl;

    @Override
    public void pull(ChannelBaseParamDTO channelBaseParamDTO) throws Exception {
        List<Date> dates = channelBaseParamDTO.getDates();
        List<ChannelParamDTO> channelParamDTOList = channelBaseParamDTO.getChannelParamList();

        // Dates form the outer loop, so every channel entry is handled for one date before the
        // next date starts. For example, 2 dates and 3 entries give 6 calls. An exception from
        // fileAnalysis stops the remaining pairs and propagates to the caller.
        for (Date billDate : dates) {
            for (ChannelParamDTO dto : channelParamDTOList) {
                walletAnalysisPopImpl.fileAnalysis(dto, billDate);
            }
        }
    }
}
