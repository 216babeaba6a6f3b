package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.List;

public class BusinessStaticsRecordVO extends BaseVO {

    private List<BusinessStaticsRecordVO> children;
    private String seq;
    private String businessType;
    private BigDecimal totalAmount;
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;

    public List<BusinessStaticsRecordVO> getChildren() {
        return children;
    }

    public void setChildren(List<BusinessStaticsRecordVO> children) {
        this.children = children;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }
}
