/*
 * Records one operation on a settlement: the settlement code, a detail row id that may be null,
 * the bill month, the changed data and a description of the operation. Unlike the other Novo view
 * objects, it implements Serializable directly instead of extending BaseVO, so its state is only
 * these five fields.
 */
package com.calvatro.finance.model.vo.novo;

import java.io.Serializable;
import java.util.Date;

public class NovoSettlementOperationLogVO implements Serializable {
    private String settlementCode;
    /**
     * A boxed Long that stays null until set; nothing here requires it to belong to
     * settlementCode.
     */
    private Long settlementDetailId;
    private Date billMonth;
    /**
     * A single String; any structure inside it is neither parsed nor checked here.
     */
    private String modifyData;
    /**
     * Free text with no length or format check applied here.
     */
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
