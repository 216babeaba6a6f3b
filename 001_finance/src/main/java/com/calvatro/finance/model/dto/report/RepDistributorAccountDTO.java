package com.calvatro.finance.model.dto.report;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RepDistributorAccountDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean noShowZero;

    private String reportDateStr;

    private Date reportDate;

    private BigDecimal soCancelRefundAmount;

    private BigDecimal soReturnRefundAmount;

    public boolean isNoShowZero() {
        return noShowZero;
    }

    public void setNoShowZero(boolean noShowZero) {
        this.noShowZero = noShowZero;
    }

    public String getReportDateStr() {
        return reportDateStr;
    }

    public void setReportDateStr(String reportDateStr) {
        this.reportDateStr = reportDateStr;
    }

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public BigDecimal getSoCancelRefundAmount() {
        return soCancelRefundAmount;
    }

    public void setSoCancelRefundAmount(BigDecimal soCancelRefundAmount) {
        this.soCancelRefundAmount = soCancelRefundAmount;
    }

    public BigDecimal getSoReturnRefundAmount() {
        return soReturnRefundAmount;
    }

    public void setSoReturnRefundAmount(BigDecimal soReturnRefundAmount) {
        this.soReturnRefundAmount = soReturnRefundAmount;
    }
}
