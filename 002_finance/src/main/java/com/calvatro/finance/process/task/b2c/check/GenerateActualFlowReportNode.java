/*
 * Liteflow node that writes one info log line when run; it reads no context and writes no data.
 */
package com.calvatro.finance.process.task.b2c.check;

import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实际流水对账报表
 */
@LiteflowComponent("generateActualFlowReport")
public class GenerateActualFlowReportNode extends NodeComponent {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public void process() throws Exception {
        logger.info("GenerateActualFlowReportComponent 业务处理");
    }
}
