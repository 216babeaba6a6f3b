package com.calvatro.finance.model.dto.account.supplier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CapSupplierAccountLogDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String transTimeText;

    private Date transTime;

    private String accountTypeText;

    private Integer accountType;

    private String businessTypeText;

    private Integer businessType;

    private String sourceOrderTypeText;

    private Integer sourceOrderType;

    private String balanceTypeText;

    private Integer balanceType;

    private String operationTypeText;

    private Integer operationType;

    private String transAmountText;

    private BigDecimal transAmount;

    private List<Long> merchantIds;

    public String getTransTimeText() {
        return transTimeText;
    }

    public void setTransTimeText(String transTimeText) {
        this.transTimeText = transTimeText;
    }

    public Date getTransTime() {
        return transTime;
    }

    public void setTransTime(Date transTime) {
        this.transTime = transTime;
    }

    public String getAccountTypeText() {
        return accountTypeText;
    }

    public void setAccountTypeText(String accountTypeText) {
        this.accountTypeText = accountTypeText;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public String getBusinessTypeText() {
        return businessTypeText;
    }

    public void setBusinessTypeText(String businessTypeText) {
        this.businessTypeText = businessTypeText;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getSourceOrderTypeText() {
        return sourceOrderTypeText;
    }

    public void setSourceOrderTypeText(String sourceOrderTypeText) {
        this.sourceOrderTypeText = sourceOrderTypeText;
    }

    public Integer getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(Integer sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }

    public String getBalanceTypeText() {
        return balanceTypeText;
    }

    public void setBalanceTypeText(String balanceTypeText) {
        this.balanceTypeText = balanceTypeText;
    }

    public Integer getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(Integer balanceType) {
        this.balanceType = balanceType;
    }

    public String getOperationTypeText() {
        return operationTypeText;
    }

    public void setOperationTypeText(String operationTypeText) {
        this.operationTypeText = operationTypeText;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public String getTransAmountText() {
        return transAmountText;
    }

    public void setTransAmountText(String transAmountText) {
        this.transAmountText = transAmountText;
    }

    public BigDecimal getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(BigDecimal transAmount) {
        this.transAmount = transAmount;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }
}
