/*
 * Holds one sale-out record: organisation and customer identifiers and names, an orderFlag, a
 * ruleId, the kkShlv and kkNewcwfl strings, and taxAmount and costAmt figures. Fields are
 * independent nullable values with plain accessors, and nothing is computed here.
 */
package com.calvatro.finance.model.dto.erp;

import java.io.Serializable;
import java.math.BigDecimal;

public class ErpSaleOutInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * orgId and clientId are Strings while id and ruleId are Long, so string and numeric
     * identifiers cannot be compared directly.
     */
    private String orgId;

    private String clientId;

    private Long id;

    private String orgName;

    private String customerCode;

    private String customerName;

    private String orderFlag;

    private Long ruleId;

    /**
     * A String, not a BigDecimal, so using it in arithmetic needs an explicit parse that fails on
     * non-numeric text.
     */
    private String kkShlv;

    private String kkNewcwfl;

    private BigDecimal taxAmount;

    /**
     * Named costAmt here but costAmount in ErpPurchaseInfoDTO, so a copy by property name between
     * the two leaves it unset; taxAmount matches in both.
     */
    private BigDecimal costAmt;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getKkShlv() {
        return kkShlv;
    }

    public void setKkShlv(String kkShlv) {
        this.kkShlv = kkShlv;
    }

    public String getKkNewcwfl() {
        return kkNewcwfl;
    }

    public void setKkNewcwfl(String kkNewcwfl) {
        this.kkNewcwfl = kkNewcwfl;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getCostAmt() {
        return costAmt;
    }

    public void setCostAmt(BigDecimal costAmt) {
        this.costAmt = costAmt;
    }
}
