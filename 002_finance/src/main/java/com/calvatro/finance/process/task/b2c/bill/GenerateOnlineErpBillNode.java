/*
 * LiteFlow node registered as generateOnlineErpBillNode that hands the chain's request data, an
 * ErpPaymentChainDTO, to the ERP bill service to generate online ERP bills. It does not override
 * isAccess, so it runs whenever the chain reaches it.
 */
package com.calvatro.finance.process.task.b2c.bill;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.service.b2c.ICheckErpBillService;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("generateOnlineErpBillNode")
public class GenerateOnlineErpBillNode extends NodeComponent {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Resource
    private ICheckErpBillService checkErpBillService;

    @Override
    public void process() throws Exception {
        ErpPaymentChainDTO dto = this.getRequestData();
        checkErpBillService.generateOnlineErpBill(dto);
    }

}
