/*
 * Liteflow node that runs FreightIntoPoolBatchProcess.merge for the current loop element with the
 * configured channel.diff.mini.amount value.
 */
package com.calvatro.finance.process.task.b2c.check;

import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.process.task.b2c.FreightIntoPoolBatchProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

@LiteflowComponent("freightIntoPoolNode")
public class FreightIntoPoolNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Injected as a raw string from configuration and handed to the batch process unparsed.
     */
    @Value("${channel.diff.mini.amount}")
    private String channelDiffMiniAmount;
    @Override
    public void process() throws Exception {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        new FreightIntoPoolBatchProcess(checkIteratorDTO, channelDiffMiniAmount).merge();
    }
}
