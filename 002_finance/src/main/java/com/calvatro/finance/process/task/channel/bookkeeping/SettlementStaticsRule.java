/*
 * Holds two parallel groups of statistics settings, one for merchant inner transfers and one for
 * merchant cash-outs. Each group is a Boolean zero flag, a name, and lists of business and billing
 * type codes. All eight values come in through the single constructor, and the setters can replace
 * any of them later. Nothing here reads or combines the values.
 */
package com.calvatro.finance.process.task.channel.bookkeeping;

import java.util.List;

public class SettlementStaticsRule {
    private Boolean merchantInnerTransZeroFlag;
    private String merchantInnerTransName;
    private List<Integer> merchantInnerTransBusinessTypes;
    private List<Integer> merchantInnerTransBillingTypes;
    private Boolean merchantCashOutZeroFlag;
    private String merchantCashOutName;
    private List<Integer> merchantCashBusinessTypes;
    private List<Integer> merchantCashBillingTypes;

    /**
     * There is no no-arg constructor, so every caller must pass all eight values, the
     * inner-transfer group first and the cash-out group second. The four lists share the type
     * List<Integer>, so swapping two of them still compiles. Lists are stored by reference, not
     * copied.
     */
    public SettlementStaticsRule(Boolean merchantInnerTransZeroFlag, String merchantInnerTransName, List<Integer> merchantInnerTransBusinessTypes, List<Integer> merchantInnerTransBillingTypes, Boolean merchantCashOutZeroFlag, String merchantCashOutName, List<Integer> merchantCashBusinessTypes, List<Integer> merchantCashBillingTypes) {
        this.merchantInnerTransZeroFlag = merchantInnerTransZeroFlag;
        this.merchantInnerTransName = merchantInnerTransName;
        this.merchantInnerTransBusinessTypes = merchantInnerTransBusinessTypes;
        this.merchantInnerTransBillingTypes = merchantInnerTransBillingTypes;
        this.merchantCashOutZeroFlag = merchantCashOutZeroFlag;
        this.merchantCashOutName = merchantCashOutName;
        this.merchantCashBusinessTypes = merchantCashBusinessTypes;
        this.merchantCashBillingTypes = merchantCashBillingTypes;
    }

    /**
     * Returns the wrapper Boolean, which may be null. Using it directly in an if or with ! unboxes
     * it, and that throws NullPointerException when the value is null.
     */
    public Boolean getMerchantInnerTransZeroFlag() {
        return merchantInnerTransZeroFlag;
    }

    public void setMerchantInnerTransZeroFlag(Boolean merchantInnerTransZeroFlag) {
        this.merchantInnerTransZeroFlag = merchantInnerTransZeroFlag;
    }

    /**
     * The name is stored exactly as given, with no trimming or null check.
     */
    public String getMerchantInnerTransName() {
        return merchantInnerTransName;
    }

    public void setMerchantInnerTransName(String merchantInnerTransName) {
        this.merchantInnerTransName = merchantInnerTransName;
    }

    public List<Integer> getMerchantInnerTransBusinessTypes() {
        return merchantInnerTransBusinessTypes;
    }

    public void setMerchantInnerTransBusinessTypes(List<Integer> merchantInnerTransBusinessTypes) {
        this.merchantInnerTransBusinessTypes = merchantInnerTransBusinessTypes;
    }

    public List<Integer> getMerchantInnerTransBillingTypes() {
        return merchantInnerTransBillingTypes;
    }

    public void setMerchantInnerTransBillingTypes(List<Integer> merchantInnerTransBillingTypes) {
        this.merchantInnerTransBillingTypes = merchantInnerTransBillingTypes;
    }

    /**
     * The same null caveat applies as for the inner-transfer flag: a null value fails on unboxing.
     */
    public Boolean getMerchantCashOutZeroFlag() {
        return merchantCashOutZeroFlag;
    }

    public void setMerchantCashOutZeroFlag(Boolean merchantCashOutZeroFlag) {
        this.merchantCashOutZeroFlag = merchantCashOutZeroFlag;
    }

    public String getMerchantCashOutName() {
        return merchantCashOutName;
    }

    public void setMerchantCashOutName(String merchantCashOutName) {
        this.merchantCashOutName = merchantCashOutName;
    }

    public List<Integer> getMerchantCashBusinessTypes() {
        return merchantCashBusinessTypes;
    }

    public void setMerchantCashBusinessTypes(List<Integer> merchantCashBusinessTypes) {
        this.merchantCashBusinessTypes = merchantCashBusinessTypes;
    }

    /**
     * Returns the list the caller supplied, so edits made through it show up in this rule.
     */
    public List<Integer> getMerchantCashBillingTypes() {
        return merchantCashBillingTypes;
    }

    public void setMerchantCashBillingTypes(List<Integer> merchantCashBillingTypes) {
        this.merchantCashBillingTypes = merchantCashBillingTypes;
    }
}
