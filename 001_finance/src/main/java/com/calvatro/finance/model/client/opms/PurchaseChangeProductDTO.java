/*
 * Serializable bean for one product line carrying changeCode, mpId, receiveCode and returnCode,
 * plus two Integer type codes and a BigDecimal changeCount. Each field is set and read directly,
 * with no checks.
 */
package com.calvatro.finance.model.client.opms;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseChangeProductDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String changeCode;

    private Long mpId;

    private String receiveCode;

    /**
     * Both Integer type codes are nullable, and nothing here limits them to a set of values.
     */
    private Integer settlementPartyType;

    private Integer changeType;

    /**
     * changeCount is a BigDecimal, so fractional values such as 2.5 fit; converting it with
     * intValueExact throws ArithmeticException for them.
     */
    private BigDecimal changeCount;

    private String returnCode;

    public String getChangeCode() {
        return changeCode;
    }

    public void setChangeCode(String changeCode) {
        this.changeCode = changeCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public Integer getSettlementPartyType() {
        return settlementPartyType;
    }

    public void setSettlementPartyType(Integer settlementPartyType) {
        this.settlementPartyType = settlementPartyType;
    }

    public Integer getChangeType() {
        return changeType;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    public BigDecimal getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(BigDecimal changeCount) {
        this.changeCount = changeCount;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
