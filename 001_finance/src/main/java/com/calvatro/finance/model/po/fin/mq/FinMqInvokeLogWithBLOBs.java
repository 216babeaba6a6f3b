/*
 * Holds a request payload string and a status string, each null until set; it shares the finStatus
 * field with FinMqInvokeLog but does not extend that class.
 */
package com.calvatro.finance.model.po.fin.mq;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fin_mq_invoke_log_with_b_l_o_bs; the audit columns come from BasePO.
 */
public class FinMqInvokeLogWithBLOBs extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored whole as one String, with no length limit and no parsing applied here.
     */
    private String requestData;

    private String finStatus;

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public String getFinStatus() {
        return finStatus;
    }

    public void setFinStatus(String finStatus) {
        this.finStatus = finStatus;
    }
}
