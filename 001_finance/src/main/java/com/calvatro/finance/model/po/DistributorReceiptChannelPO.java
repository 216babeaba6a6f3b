/*
 * Describes one receipt account of a user: account number, account name, bank name, bank mobile
 * and remark, plus a default marker and a type code, all held as plain mutable fields behind
 * getters and setters. The nested Fields class gives some property names as string constants, so
 * code that builds queries or copies properties by name can refer to them without literal strings.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table distributor_receipt_channel; the audit columns come from BasePO.
 */
public class DistributorReceiptChannelPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Property names for query builders and copy filters. */
    public static final class Fields {

        /**
         * Private so this holder of constants can never be instantiated.
         */
        private Fields() {
        }

        public static final String id = "id";
        public static final String isDefault = "isDefault";
        public static final String isDeleted = "isDeleted";
        public static final String type = "type";
        public static final String userId = "userId";
    }

    /**
     * Boxed, so it is null until set; unboxing an unset value into an int throws
     * NullPointerException, and this applies to type as well.
     */
    private Integer isDefault;

    private Integer type;

    private Long userId;

    private String accountNo;

    private String accountName;

    private String bankName;

    private String bankMobile;

    private String remark;

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
