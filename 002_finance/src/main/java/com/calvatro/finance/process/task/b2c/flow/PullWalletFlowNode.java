/*
 * Pulls wallet flows for a single channel. It builds the ChannelBaseParamDTO from the request,
 * asks ChannelBeanFactory for the wallet-flow service that matches the channel code, and calls
 * pull once on the current thread. When the factory has no service for that code, the node ends
 * without doing anything.
 */
package com.calvatro.finance.process.task.b2c.flow;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.pull.wallet.ChannelPullWalletFlowService;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("pullWalletFlowNode")
public class PullWalletFlowNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    @Resource
    private ChannelBeanFactory channelBeanFactory;
    @Resource
    private ErpPaymentChainService erpPaymentChainService;

    @Override
    public void process() throws Exception {//任务开始
        logger.info("PullWalletFlowComponent 业务处理");
        ErpPaymentChainDTO dto = this.getRequestData();
        logger.info("PullWalletFlowComponent process ErpPaymentChainDTO:{}", JSONObject.toJSONString(dto));

//        准备channelBaseParamDTO
        ChannelBaseParamDTO channelBaseParamDTO = erpPaymentChainService.generateChannelBaseParamDTO(dto);

        ChannelPullWalletFlowService pullWalletFlowService = channelBeanFactory.createChannelPullWalletFlowService(channelBaseParamDTO.getChannelCode());

        // A null service means this channel code has no wallet pull. The node returns quietly
        // instead of failing the chain.
        if (null == pullWalletFlowService) {
            return;
        }

        pullWalletFlowService.pull(channelBaseParamDTO);
    }
}
