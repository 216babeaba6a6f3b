/*
 * One wallet flow entry as returned by the Kuaishou wallet-detail API, which generate maps field
 * by field to an import row.
 */
package com.calvatro.finance.business.manage.pop;

public class KuaishouWalletRecord {
    /**
     * Amount in cents; generate divides it by 100 and treats it as income or pay according to
     * inOutType.
     */
    private Long amount;
    /**
     * Running balance in cents, optional; it is scaled the same way when present.
     */
    private Long balance;
    /**
     * 1 means income; any other value is handled as pay.
     */
    private Integer inOutType;
    /**
     * Becomes the row's streamNo, the duplicate key in storage.
     */
    private String bookTransNo;
    private String bizType;
    /**
     * Becomes outOrderCode, which dealOrder resolves to an internal order code.
     */
    private String outOrderId;
    private String remark;
    /**
     * Bill time in milliseconds since the epoch.
     */
    private Long billTime;

    public Long getAmount() {
        return this.amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getBalance() {
        return this.balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public Integer getInOutType() {
        return this.inOutType;
    }

    public void setInOutType(Integer inOutType) {
        this.inOutType = inOutType;
    }

    public String getBookTransNo() {
        return this.bookTransNo;
    }

    public void setBookTransNo(String bookTransNo) {
        this.bookTransNo = bookTransNo;
    }

    public String getBizType() {
        return this.bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getOutOrderId() {
        return this.outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getBillTime() {
        return this.billTime;
    }

    public void setBillTime(Long billTime) {
        this.billTime = billTime;
    }
}
