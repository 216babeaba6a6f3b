/*
 * Holds one debit or credit line of a voucher: summary, entry number, subject and currency codes,
 * direction, amounts, money type and optional accounting-project items.
 */
package com.calvatro.finance.model.dto.kingdee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Instances are collected in KingdeeVoucherDTO.voucherEntriesDTOS. Each instance may hold its own
 * VoucherSupportDTO list, which the field comment allows to be empty.
 */
public class VoucherEntryDTO implements Serializable {

    private static final long serialVersionUID = -5432908565219003686L;

    /**
     * 摘要
     */
    private String voucherAbstract;

    /**
     * 分录号
     */
    private String entrySeq;

    /**
     * 会计科目编号
     */
    private String accountNumber;

    /**
     * 币别编号
     */
    private String currencyNumber;

    /**
     * 要借项借贷方向，{1：借方，2：贷方} DebitCredit
     */
    private Integer entryDC;

    /**
     * 原币金额
     */
    private BigDecimal originalAmount;

    /**
     * 要借项本位币金额
     */
    private BigDecimal debitAmount;

    /**
     * 贷方项本位币金额
     */
    private BigDecimal creditAmount;

    /**
     * 钱类型编码
     */
    private Integer cashType;

    /**
     * 核算项目参数（一组），可以为空 (List<VoucherSupportDTO>)
     */
    private List<VoucherSupportDTO> voucherSupportDTOList;

    public String getVoucherAbstract() {
        return voucherAbstract;
    }

    public void setVoucherAbstract(String voucherAbstract) {
        this.voucherAbstract = voucherAbstract;
    }

    /**
     * The entry number is text and is matched by value with CashFlowDTO.entrySeq.
     */
    public String getEntrySeq() {
        return entrySeq;
    }

    public void setEntrySeq(String entrySeq) {
        this.entrySeq = entrySeq;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getCurrencyNumber() {
        return currencyNumber;
    }

    public void setCurrencyNumber(String currencyNumber) {
        this.currencyNumber = currencyNumber;
    }

    /**
     * Uses 1 for debit and 2 for credit, the same codes given for bookkeepingDirection in
     * ChannelBookkeepingImportDTO. The class stores any Integer.
     */
    public Integer getEntryDC() {
        return entryDC;
    }

    public void setEntryDC(Integer entryDC) {
        this.entryDC = entryDC;
    }

    /**
     * The original amount sits beside separate local debit and credit amounts. Nothing here
     * converts between them or checks that only the side named by entryDC is filled.
     */
    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }

    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(BigDecimal debitAmount) {
        this.debitAmount = debitAmount;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * May return null as well as an empty list when no accounting-project items are set, so check
     * for null before iterating.
     */
    public List<VoucherSupportDTO> getVoucherSupportDTOList() {
        return voucherSupportDTOList;
    }

    public void setVoucherSupportDTOList(List<VoucherSupportDTO> voucherSupportDTOList) {
        this.voucherSupportDTOList = voucherSupportDTOList;
    }

    public Integer getCashType() {
        return cashType;
    }

    public void setCashType(Integer cashType) {
        this.cashType = cashType;
    }

}
