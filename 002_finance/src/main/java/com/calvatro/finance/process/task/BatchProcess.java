/*
 * Contract for a batch job run through process; implementations share the interface's logger.
 */
package com.calvatro.finance.process.task;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 批量处理
 */
public interface BatchProcess<P, R> {

    Logger logger = LoggerFactory.getLogger(BatchProcess.class);

    /**
     * 主处理方法
     */
    void process();
}
