/*
 * LiteFlow node that passes the chain's request data to
 * CheckWalletImportActualFlowService.generateImportWalletBill to create bills from imported wallet
 * flows; no loop item or access gate is involved.
 */
package com.calvatro.finance.process.task.b2c.bill;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.service.b2c.CheckWalletImportActualFlowService;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import javax.annotation.Resource;

@LiteflowComponent("generateOfflineWalletBillNode")
public class GenerateOfflineWalletBillNode extends NodeComponent {
    @Resource
    private CheckWalletImportActualFlowService checkWalletImportActualFlowService;

    @Override
    public void process() throws Exception {
        ErpPaymentChainDTO dto = this.getRequestData();
        checkWalletImportActualFlowService.generateImportWalletBill(dto);
    }
}
