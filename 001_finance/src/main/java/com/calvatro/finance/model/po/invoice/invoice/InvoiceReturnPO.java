/*
 * Holds six mutable properties, two Date, two Integer and two String, each read and written
 * through a plain getter and setter with no checks, defaults or derived values. The class never
 * reads or changes anything it inherits from BasePO.
 */
package com.calvatro.finance.model.po.invoice.invoice;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table invoice_return; the audit columns come from BasePO.
 */
public class InvoiceReturnPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The start and end dates are independent: no accessor compares them, so a caller building a
     * range must itself keep start not after end.
     */
    private Date createStartDate;

    private Date createEndDate;

    /**
     * This is a boxed Integer and is null until set. Unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer notifyStatus;

    private String content;

    private String orderCodeInner;

    private Integer notifyType;

    public Date getCreateStartDate() {
        return createStartDate;
    }

    public void setCreateStartDate(Date createStartDate) {
        this.createStartDate = createStartDate;
    }

    public Date getCreateEndDate() {
        return createEndDate;
    }

    public void setCreateEndDate(Date createEndDate) {
        this.createEndDate = createEndDate;
    }

    public Integer getNotifyStatus() {
        return notifyStatus;
    }

    public void setNotifyStatus(Integer notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderCodeInner() {
        return orderCodeInner;
    }

    public void setOrderCodeInner(String orderCodeInner) {
        this.orderCodeInner = orderCodeInner;
    }

    public Integer getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(Integer notifyType) {
        this.notifyType = notifyType;
    }
}
