/*
 * Liteflow node that runs ErpIntoPoolBatchProcess.merge for the current loop element with the
 * configured channel.diff.mini.amount value.
 */
package com.calvatro.finance.process.task.b2c.check;

import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.process.task.b2c.ErpIntoPoolBatchProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.springframework.beans.factory.annotation.Value;

@LiteflowComponent("erpIntoPoolNode")
public class ErpIntoPoolNode extends NodeComponent {

    /**
     * Passed on as the raw configured string.
     */
    @Value("${channel.diff.mini.amount}")
    private String channelDiffMiniAmount;

    @Override
    public void process() throws Exception {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        new ErpIntoPoolBatchProcess(checkIteratorDTO, channelDiffMiniAmount).merge();
    }
}
