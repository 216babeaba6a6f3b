/*
 * A small result holder. The static factories fix the code and message, and only success(int)
 * carries a row count; the other factories leave count at 0.
 */
package com.calvatro.finance.report.model;

/**
 * Result of a report task or instruction: code "0" is success (with the number of rows handled),
 * any other code is a failure with its message.
 */
public class ExecuteResult {

    public static final String SUCCESS_CODE = "0";

    public static final String ERROR_CODE = "1";

    private String code;

    private String msg;

    private int count;

    /**
     * The no-arg constructor leaves code and msg null and count 0, so a bare instance matches
     * neither SUCCESS_CODE nor ERROR_CODE until it is set.
     */
    public ExecuteResult() {
    }

    public ExecuteResult(String code, String msg, int count) {
        this.code = code;
        this.msg = msg;
        this.count = count;
    }

    public static ExecuteResult success() {
        return new ExecuteResult(SUCCESS_CODE, "success", 0);
    }

    public static ExecuteResult success(int count) {
        return new ExecuteResult(SUCCESS_CODE, "success", count);
    }

    public static ExecuteResult error() {
        return new ExecuteResult(ERROR_CODE, "error", 0);
    }

    /**
     * Unlike error(), the code here is the caller's, so a failure need not use ERROR_CODE; test
     * for success by comparing with SUCCESS_CODE.
     */
    public static ExecuteResult error(String code, String msg) {
        return new ExecuteResult(code, msg, 0);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
