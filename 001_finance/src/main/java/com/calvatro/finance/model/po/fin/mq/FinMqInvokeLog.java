/*
 * Holds a topic name and a status string for one fin_mq_invoke_log row, both null until set.
 */
package com.calvatro.finance.model.po.fin.mq;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fin_mq_invoke_log; the audit columns come from BasePO.
 */
public class FinMqInvokeLog extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String topic;

    /**
     * Kept as a String, not a number, so status values compare with equals and no range of values
     * is checked.
     */
    private String finStatus;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getFinStatus() {
        return finStatus;
    }

    public void setFinStatus(String finStatus) {
        this.finStatus = finStatus;
    }
}
