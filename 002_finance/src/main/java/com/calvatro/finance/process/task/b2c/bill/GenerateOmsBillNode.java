/*
 * LiteFlow node that generates OMS documents from the chain's request data in a fixed sequence:
 * sales orders, then sales returns, then logistics waybills, each by its own process object built
 * from the same DTO.
 */
package com.calvatro.finance.process.task.b2c.bill;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.process.task.b2c.bill.process.GenerateOmsLogisticsWaybillProcess;
import com.calvatro.finance.process.task.b2c.bill.process.GenerateOmsSoProcess;
import com.calvatro.finance.process.task.b2c.bill.process.GenerateOmsSoReturnProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单据生成
 */
@LiteflowComponent("generateOmsBillNode")
public class GenerateOmsBillNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(getClass());
    @Override
    public void process() throws Exception {
        ErpPaymentChainDTO dto = this.getRequestData();
        // so
        GenerateOmsSoProcess generateOmsSoProcess = new GenerateOmsSoProcess(dto);
        // Runs synchronously; an exception here stops the return and waybill steps, so a failed
        // run leaves the later document types ungenerated.
        generateOmsSoProcess.process();
        // soReturn
        GenerateOmsSoReturnProcess generateOmsSoReturnProcess = new GenerateOmsSoReturnProcess(dto);
        generateOmsSoReturnProcess.process();
        // logisticsWaybill
        GenerateOmsLogisticsWaybillProcess generateOmsLogisticsWaybillProcess = new GenerateOmsLogisticsWaybillProcess(dto);
        generateOmsLogisticsWaybillProcess.process();
    }
}
