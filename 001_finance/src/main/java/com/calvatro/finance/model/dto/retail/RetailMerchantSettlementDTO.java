/*
 * Holds settlement query bounds: a start and an end kept as plain strings, a list of merchant ids,
 * a thirdOrgCodes string and a min/max id pair. All fields are mutable and unchecked.
 */
package com.calvatro.finance.model.dto.retail;

import java.io.Serializable;
import java.util.List;

public class RetailMerchantSettlementDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stored as a String, not a Date, so no format is parsed or checked here.
     */
    private String settlementTimeStart;

    private String settlementTimeEnd;

    private List<Long> merchantIds;

    /**
     * A single String, unlike the merchantIds list; the class does not split it.
     */
    private String thirdOrgCodes;

    /**
     * Nothing here requires minId to be at most maxId, and both may be null.
     */
    private Long maxId;

    private Long minId;

    public String getSettlementTimeStart() {
        return settlementTimeStart;
    }

    public void setSettlementTimeStart(String settlementTimeStart) {
        this.settlementTimeStart = settlementTimeStart;
    }

    public String getSettlementTimeEnd() {
        return settlementTimeEnd;
    }

    public void setSettlementTimeEnd(String settlementTimeEnd) {
        this.settlementTimeEnd = settlementTimeEnd;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getThirdOrgCodes() {
        return thirdOrgCodes;
    }

    public void setThirdOrgCodes(String thirdOrgCodes) {
        this.thirdOrgCodes = thirdOrgCodes;
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public Long getMinId() {
        return minId;
    }

    public void setMinId(Long minId) {
        this.minId = minId;
    }
}
