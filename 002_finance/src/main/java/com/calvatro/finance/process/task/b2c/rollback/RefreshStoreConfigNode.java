/*
 * Hands the request's ErpPaymentChainDTO to fillChannelAndStoreConfig and uses no return value.
 * Any effect therefore reaches later nodes in the chain only through the shared DTO or the service
 * itself.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import javax.annotation.Resource;

@LiteflowComponent("refreshStoreConfigNode")
public class RefreshStoreConfigNode extends NodeComponent {

    @Resource
    private ErpPaymentChainService erpPaymentChainService;
    @Override
    public void process() throws Exception {
        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        erpPaymentChainService.fillChannelAndStoreConfig(erpPaymentChainDTO);
    }
}
