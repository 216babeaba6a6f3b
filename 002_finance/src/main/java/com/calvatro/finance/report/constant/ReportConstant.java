package com.calvatro.finance.report.constant;

/**
 * @Description 常量类
 */
public class ReportConstant {
    /*-----------条件查询常量-----------*/
    /**
     * sql_limit条件
     */
    public static final int LIMIT = 10000;

    /**
     * sql_limit条件
     */
    public static final int LIMIT_THOUSAND = 1000;

    /**
     * 单表插入最大值
     */
    public static final int INSERT_SIZE = 500;
    /**
     * 单表更新最大值
     */
    public static final int UPDATE_SIZE = 500;
}
