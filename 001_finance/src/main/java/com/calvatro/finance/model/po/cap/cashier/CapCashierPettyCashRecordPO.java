package com.calvatro.finance.model.po.cap.cashier;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table cap_cashier_petty_cash_record; the audit columns come from BasePO.
 */
public class CapCashierPettyCashRecordPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date paymentTime;

    private Date receiptTime;

    private String cashierBatchNo;

    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Date getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(Date receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getCashierBatchNo() {
        return cashierBatchNo;
    }

    public void setCashierBatchNo(String cashierBatchNo) {
        this.cashierBatchNo = cashierBatchNo;
    }
}
