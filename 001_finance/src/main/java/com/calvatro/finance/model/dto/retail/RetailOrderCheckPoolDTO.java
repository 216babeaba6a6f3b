/*
 * Carries filter values over check records: an Integer check status, check-time and bill-date
 * ranges, channel and merchant lists, a thirdOrgCodes string, order, out-order and return codes,
 * an isAgent value, an id window and a moduleType. All fields are private, start null and are read
 * and written only through the accessors below. Those accessors copy nothing and check nothing.
 */
package com.calvatro.finance.model.dto.retail;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RetailOrderCheckPoolDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer checkStatus;

    /**
     * Check-time bounds are separate Date references kept exactly as passed in; no start/end
     * ordering is enforced.
     */
    private Date checkTimeStart;

    private Date checkTimeEnd;

    /**
     * Lists are held by reference. An empty list and null are different stored states, and the
     * class does not turn one into the other.
     */
    private List<String> channelCodes;

    private String thirdOrgCodes;

    private List<Long> merchantIds;

    /**
     * The single orderCode is a String while outOrderCodes is a List; this class does not relate
     * the two.
     */
    private String orderCode;

    private List<String> outOrderCodes;

    private String returnCode;

    private Date billDateStart;

    private Date billDateEnd;

    /**
     * Integer, so null, 0 and any other value are all accepted without checks.
     */
    private Integer isAgent;

    /**
     * The id window bounds are independent boxed Longs. Either may be null, and a min greater than
     * the max is not rejected here.
     */
    private Long maxId;

    private Long minId;

    /**
     * Boxed Integer; it stays null until setModuleType is called.
     */
    private Integer moduleType;

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getCheckTimeStart() {
        return checkTimeStart;
    }

    public void setCheckTimeStart(Date checkTimeStart) {
        this.checkTimeStart = checkTimeStart;
    }

    public Date getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public void setCheckTimeEnd(Date checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }

    public List<String> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<String> channelCodes) {
        this.channelCodes = channelCodes;
    }

    public String getThirdOrgCodes() {
        return thirdOrgCodes;
    }

    public void setThirdOrgCodes(String thirdOrgCodes) {
        this.thirdOrgCodes = thirdOrgCodes;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public List<String> getOutOrderCodes() {
        return outOrderCodes;
    }

    public void setOutOrderCodes(List<String> outOrderCodes) {
        this.outOrderCodes = outOrderCodes;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Date getBillDateStart() {
        return billDateStart;
    }

    public void setBillDateStart(Date billDateStart) {
        this.billDateStart = billDateStart;
    }

    public Date getBillDateEnd() {
        return billDateEnd;
    }

    public void setBillDateEnd(Date billDateEnd) {
        this.billDateEnd = billDateEnd;
    }

    public Integer getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(Integer isAgent) {
        this.isAgent = isAgent;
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

    public Integer getmoduleType() {
        return moduleType;
    }

    public void setModuleType(Integer moduleType) {
        this.moduleType = moduleType;
    }
}
