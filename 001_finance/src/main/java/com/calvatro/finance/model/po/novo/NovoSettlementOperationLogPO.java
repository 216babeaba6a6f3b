/*
 * Holds one log record as private fields with public getter and setter pairs, storing each value
 * as given with no validation. The two reference fields are kept as raw values, and nothing in
 * this class checks that they agree with each other.
 */
package com.calvatro.finance.model.po.novo;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table novo_settlement_operation_log; the audit columns come from BasePO.
 */
public class NovoSettlementOperationLogPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String settlementCode;

    /**
     * A boxed Long that may be null; compare two ids with equals rather than ==.
     */
    private Long settlementDetailId;

    private Date billMonth;

    /**
     * A free-form String stored unchanged; this class neither parses nor checks its content.
     */
    private String modifyData;

    private String operateContent;

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Long getSettlementDetailId() {
        return settlementDetailId;
    }

    public void setSettlementDetailId(Long settlementDetailId) {
        this.settlementDetailId = settlementDetailId;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public String getModifyData() {
        return modifyData;
    }

    public void setModifyData(String modifyData) {
        this.modifyData = modifyData;
    }

    public String getOperateContent() {
        return operateContent;
    }

    public void setOperateContent(String operateContent) {
        this.operateContent = operateContent;
    }
}
