/*
 * Holds the data task pool name, "finance", and the int codes for data task types: 1 for import
 * and 2 for export.
 */
package com.calvatro.finance.model.enums;

/**
 * 任务池枚举
 */
public class DataTaskEnum {

    public final static String POOL_NAME = "finance";

    public interface TYPE {
        int DATA_TASK_TYPE_IMPORT = 1;

        int DATA_TASK_TYPE_EXPORT = 2;
    }

}
