/*
 * LiteFlow node that hands the chain's ErpPaymentChainDTO to
 * ICheckErpBillService.generateOfflineErpBill to produce offline ERP bills; it reads no loop item
 * and has no access gate, so it runs each time the chain reaches it.
 */
package com.calvatro.finance.process.task.b2c.bill;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.service.b2c.ICheckErpBillService;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("generateOfflineErpBillNode")
public class GenerateOfflineErpBillNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(getClass());
    @Resource
    private ICheckErpBillService checkErpBillService;

    @Override
    public void process() throws Exception {
        ErpPaymentChainDTO dto = this.getRequestData();
        // 线下账单
        checkErpBillService.generateOfflineErpBill(dto);
    }
}
