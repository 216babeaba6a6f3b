/*
 * Carries a stock bill's code, the code of the bill it came from, Integer status and process-type
 * codes, and an mpId. All of these use plain accessors, and the class is neither Serializable nor
 * annotated for JSON.
 */
package com.calvatro.finance.model.client.stock;

public class ImReceiveUseBillDTO {


    /**
     * 单据 code
     */
    private String billCode;

    /**
     * 来源 code，如果创建单据的时候，来源是传过来的单据，则保存到这个字段中
     */
    private String sourceBillCode;

    /**
     * 单据状态
     */
    private Integer billStatus;
    /**
     * 处理方式
     */
    private Integer processType;
    //商家id
    private Long mpId;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Stays null when the bill was not created from a bill passed in.
     */
    public String getSourceBillCode() {
        return sourceBillCode;
    }

    public void setSourceBillCode(String sourceBillCode) {
        this.sourceBillCode = sourceBillCode;
    }

    /**
     * Status and process type are boxed codes with no range check here, so any int, or null, is
     * stored as given.
     */
    public Integer getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public Integer getProcessType() {
        return processType;
    }

    public void setProcessType(Integer processType) {
        this.processType = processType;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}
