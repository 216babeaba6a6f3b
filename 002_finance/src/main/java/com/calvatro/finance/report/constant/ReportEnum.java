/*
 * Holds numeric codes and Chinese labels for report log status, log type and payment type, with a
 * lookup from code text to label.
 */
package com.calvatro.finance.report.constant;

/**
 * @Description    状态枚举类
 */
public enum ReportEnum {
    REPORT_LOG_STATUS_1(1,"执行中"),
    REPORT_LOG_STATUS_2(2,"执行成功"),
    REPORT_LOG_STATUS_3(3,"执行失败"),

    /*
     * 日志类型
     * 1 任务
     * 2 指令
     */
    REPORT_LOG_TYPE_1(1,"任务日志"),
    REPORT_LOG_TYPE_2(2,"指令日志"),

    /*
     * 支付方式
     * 1 网上支付
     * 2 线下支付
     */
    ORDER_PAYMENT_TYPE_1(1,"网上支付"),
    ORDER_PAYMENT_TYPE_2(2,"线下支付");

    private Integer status;
    private String name;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    ReportEnum (){
    }
    ReportEnum(Integer status,String name) {
        this.status = status;
        this.name = name;
    }

    /**
     * 根据code获取中文说明
     */
    public static String getName(String code) {
        // Matches on the status as text and returns the first constant in declaration order. "1"
        // yields 执行中 even though the log type and payment type groups also use 1. An unknown code
        // comes back unchanged, and a null code throws NullPointerException.
        ReportEnum[] backFinanceExCeptionEnum = ReportEnum.values();
        for (ReportEnum ceptionEnum : backFinanceExCeptionEnum) {
            if (code.equals(String.valueOf(ceptionEnum.getStatus()))) {
                return ceptionEnum.getName();
            }
        }
        return code;
    }
}
