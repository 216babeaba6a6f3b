/*
 * Query parameters for listing platform settlement bills: a count and a maxId, plus filters by
 * merchant account number, bill month and check status.
 */
package com.calvatro.finance.model.dto.platform;

import java.io.Serializable;

public class PlatformSettlementBillListQueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so null, zero and negative values are all accepted here; any limit must be
     * applied by the code that runs the query.
     */
    private Integer count;

    /**
     * Boxed Long with no default; an unset value stays null.
     */
    private Long maxId;

    /**
     * 商户号
     */
    private String merchantAccountNo;

    /**
     * 账期 yyyy-MM
     */
    private String billMonth;

    /**
     * 复核状态
     */
    private Integer checkStatus;

    /**
     * The bill month below is only stored as a string, so a value that does not match its stated
     * pattern passes through unparsed.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }
}
