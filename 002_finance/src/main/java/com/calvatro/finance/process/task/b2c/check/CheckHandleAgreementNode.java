/*
 * Liteflow node that only logs the current loop element; it changes no context or data.
 */
package com.calvatro.finance.process.task.b2c.check;

import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 已协商处理
 */
@LiteflowComponent("checkHandleAgreement")
public class CheckHandleAgreementNode extends NodeComponent {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public void process() throws Exception {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        logger.info("checkHandleAgreement loopParam = {}", checkIteratorDTO);
    }
}
