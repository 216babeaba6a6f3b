/*
 * LiteFlow node that passes the chain's request data to
 * CheckPayFlowService.generateChannelActualPayBill to build online bills from channel actual-pay
 * flows; it runs whenever the chain reaches it.
 */
package com.calvatro.finance.process.task.b2c.bill;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.service.b2c.CheckPayFlowService;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import javax.annotation.Resource;

@LiteflowComponent("generateOnlineActualBillNode")
public class GenerateOnlineActualBillNode extends NodeComponent {
    @Resource
    private CheckPayFlowService checkPayFlowService;

    @Override
    public void process() throws Exception {
        ErpPaymentChainDTO dto = this.getRequestData();
        // 线上账单
        checkPayFlowService.generateChannelActualPayBill(dto);
    }
}
