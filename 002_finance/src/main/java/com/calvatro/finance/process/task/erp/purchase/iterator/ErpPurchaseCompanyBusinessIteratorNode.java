/*
 * Supplies a LiteFlow loop over the chain's company configs. It logs the whole chain request as
 * JSON, then returns an iterator over getPurchaseSettlementCompanyConfigDTOList in list order.
 */
package com.calvatro.finance.process.task.erp.purchase.iterator;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIteratorComponent;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("erpPurchaseCompanyBusinessIteratorNode")
public class ErpPurchaseCompanyBusinessIteratorNode extends NodeIteratorComponent {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public Iterator<?> processIterator() throws Exception {
        ErpPurchaseSettlementChainDTO chainDTO = (ErpPurchaseSettlementChainDTO) this.getRequestData();
        logger.info("erpPurchaseCompanyBusinessIteratorNode processIterator chainDTO:{}", JSONObject.toJSONString(chainDTO));
        // The request's own list is iterated directly, so each loop item is one
        // ErpPurchaseSettlementCompanyConfigDTO.
        return chainDTO.getPurchaseSettlementCompanyConfigDTOList().iterator();
    }
}
