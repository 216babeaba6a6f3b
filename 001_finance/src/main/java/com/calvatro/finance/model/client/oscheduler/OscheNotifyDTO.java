/*
 * Carries the result notice for one scheduled task run: its batch number, a success flag and a
 * result message, each with a plain accessor pair.
 */
package com.calvatro.finance.model.client.oscheduler;

/**
 * 封装定时任务的通知参数
 */
public class OscheNotifyDTO {
    /**
     * 任务执行批号
     */
    private String execBatchNo;
    /**
     * 任务执行结果，true为成功
     */
    private Boolean isSuceess;
    /**
     * 执行结果信息
     */
    private String errorMsg;

    public String getExecBatchNo() {
        return execBatchNo;
    }

    public void setExecBatchNo(String execBatchNo) {
        this.execBatchNo = execBatchNo;
    }

    /**
     * The flag is a boxed Boolean, so it reads null until set, and unboxing that null to a boolean
     * throws NullPointerException.
     */
    public Boolean getIsSuceess() {
        return isSuceess;
    }

    public void setIsSuceess(Boolean isSuceess) {
        this.isSuceess = isSuceess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
