package com.calvatro.finance.model.vo.channel;

import java.io.Serializable;

public class ChannelSettlementExcelVO implements Serializable {

    private Long id;
    private String seq;
    private String dateStr;
    private String includeTaxAmount;
    private String notIncludeTaxAmount;
    private String taxAmount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getIncludeTaxAmount() {
        return includeTaxAmount;
    }

    public void setIncludeTaxAmount(String includeTaxAmount) {
        this.includeTaxAmount = includeTaxAmount;
    }

    public String getNotIncludeTaxAmount() {
        return notIncludeTaxAmount;
    }

    public void setNotIncludeTaxAmount(String notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }
}
