/*
 * Declares the merge entry point and a shared logger that implementing classes use.
 */
package com.calvatro.finance.process.task;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 统计执行逻辑接口
 * 将原始data表数据，汇总到汇总表
 */
public interface MergeProcess {

    Logger logger = LoggerFactory.getLogger(MergeProcess.class);
    /**
     * 原始数据统计合并流程
     */
    void merge();
}
