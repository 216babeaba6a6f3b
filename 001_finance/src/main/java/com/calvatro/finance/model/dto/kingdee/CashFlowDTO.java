/*
 * Holds one cash flow line of a voucher; KingdeeVoucherDTO keeps a list of these next to its
 * voucher entries. Every field is a nullable wrapper with a plain getter and setter. Nothing is
 * checked or derived here, so null simply means not set.
 */
package com.calvatro.finance.model.dto.kingdee;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 现金流量表信息
 */
public class CashFlowDTO implements Serializable {

    /**
     * Serialization compares this value, so changing it makes earlier serialized instances of this
     * class fail to deserialize.
     */
    private static final long serialVersionUID = -4172908565219003663L;

    /**
     * 现金项目
     */
    private Integer itemFlag;

    /**
     * 对方科目编号
     */
    private String oppAccountSeq;

    /**
     * 主要项目
     */
    private String primaryItem;

    /**
     * 现金流类型 1:主表 2:附表
     */
    private Integer type;

    /**
     * 原币
     */
    private BigDecimal cashFlowAmountOriginal;

    /**
     * 本位币
     */
    private BigDecimal cashFlowAmountLocal;

    /**
     * 分录号
     */
    private String entrySeq;

    /**
     * 钱类型编码
     */
    private Integer cashType;

    /**
     * Returns null when unset, so callers that unbox it to int must check for null first.
     */
    public Integer getCashType() {
        return cashType;
    }

    public void setCashType(Integer cashType) {
        this.cashType = cashType;
    }

    /**
     * The entry number is kept as text, like VoucherEntryDTO.entrySeq, so a cash flow line can be
     * tied to a voucher entry by comparing the two strings.
     */
    public String getEntrySeq() {
        return entrySeq;
    }

    public void setEntrySeq(String entrySeq) {
        this.entrySeq = entrySeq;
    }

    public Integer getItemFlag() {
        return itemFlag;
    }

    public void setItemFlag(Integer itemFlag) {
        this.itemFlag = itemFlag;
    }

    public String getOppAccountSeq() {
        return oppAccountSeq;
    }

    public void setOppAccountSeq(String oppAccountSeq) {
        this.oppAccountSeq = oppAccountSeq;
    }

    public String getPrimaryItem() {
        return primaryItem;
    }

    public void setPrimaryItem(String primaryItem) {
        this.primaryItem = primaryItem;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Both amounts are BigDecimal, so compare them with compareTo. equals also checks scale, which
     * makes 5.0 and 5.00 unequal.
     */
    public BigDecimal getCashFlowAmountOriginal() {
        return cashFlowAmountOriginal;
    }

    public void setCashFlowAmountOriginal(BigDecimal cashFlowAmountOriginal) {
        this.cashFlowAmountOriginal = cashFlowAmountOriginal;
    }

    public BigDecimal getCashFlowAmountLocal() {
        return cashFlowAmountLocal;
    }

    public void setCashFlowAmountLocal(BigDecimal cashFlowAmountLocal) {
        this.cashFlowAmountLocal = cashFlowAmountLocal;
    }

}
