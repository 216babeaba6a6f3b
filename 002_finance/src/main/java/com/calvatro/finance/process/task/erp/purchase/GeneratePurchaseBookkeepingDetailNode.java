/*
 * A LiteFlow node that logs the current loop item as JSON and hands it to
 * GeneratePurchaseBookkeepingDetailProcess. It has no isAccess override, so it is not limited to
 * month-end items like the fill and bill nodes.
 */
package com.calvatro.finance.process.task.erp.purchase;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementDateIteratorDTO;
import com.calvatro.finance.process.task.erp.purchase.process.GeneratePurchaseBookkeepingDetailProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 生成erp采购结算明细
 */
@LiteflowComponent(value = "generatePurchaseBookkeepingDetailNode")
public class GeneratePurchaseBookkeepingDetailNode extends NodeComponent {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void process() throws Exception {
        ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO = this.getCurrLoopObj();
        // The whole loop item is serialised with fastjson on every call, so the log size grows
        // with the item's contents.
        logger.info("生成erp购进单据明细:{}", JSONObject.toJSONString(purchaseSettlementDateIteratorDTO));
        new GeneratePurchaseBookkeepingDetailProcess(purchaseSettlementDateIteratorDTO).process();
    }
}
