/*
 * LiteFlow node that passes the chain's request data to
 * CheckActualPayImportFlowService.generateActualImportBill to build offline bills from imported
 * actual-pay flows. Without an isAccess override it runs whenever the chain reaches it, and any
 * exception from the service propagates to LiteFlow.
 */
package com.calvatro.finance.process.task.b2c.bill;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.service.b2c.CheckActualPayImportFlowService;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("generateOfflineActualBillNode")
public class GenerateOfflineActualBillNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(getClass());
    @Resource
    private CheckActualPayImportFlowService checkActualPayFlowImportService;

    @Override
    public void process() throws Exception {
        ErpPaymentChainDTO dto = this.getRequestData();
        // 线下账单
        checkActualPayFlowImportService.generateActualImportBill(dto);
    }
}
