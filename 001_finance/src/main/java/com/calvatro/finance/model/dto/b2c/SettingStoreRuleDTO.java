/*
 * Holds one store's rule configuration: channel and store identity, rule type, an ERP flag string,
 * merchant account and appId, status, account period, a check start month, actual and ERP check
 * codes, business line, snapshot type, and an initial balance. It is a mutable serializable bean.
 * The only behavior it adds is the Jackson date format on checkStartMonth, which fixes how that
 * one field is written to and read from JSON.
 */
package com.calvatro.finance.model.dto.b2c;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SettingStoreRuleDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 渠道code
     */
    private String channelCode;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * storeId is a Long while storeCode and storeName are strings, and nothing here keeps the
     * three consistent.
     */
    private Long storeId;

    /**
     * 店铺code
     */
    private String storeCode;

    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 业务线 1自营业务 2第三方平台业务
     */
    private Integer ruleType;

    /**
     * ERP订单标识，多个以逗号分隔（UC套码 TP开发平台）
     */
    private String erpFlag;

    /**
     * 商户号
     */
    private String merchantAccountNo;

    /**
     * A plain string, stored as given with no format check.
     */
    private String appId;

    /**
     * 是否启用
     */
    private Integer status;

    /**
     * 账期
     */
    private Integer accountPeriod;

    /**
     * 对账方案的启用时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkStartMonth;

    /**
     * 确定使用的对账方案code
     */
    private String actualCheckCode;

    /**
     * erp对账规则
     */
    private String erpCheckCode;

    /**
     * 业务线类型
     */
    private Integer businessLine;

    /**
     * 快照类型：0 表示原已存在中台，1 表示商户结算引入的快照实体
     */
    private Integer snapshotType;

    /**
     * 期初余额，存入initJson
     */
    private BigDecimal initBalance;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * A single string, unlike the List erpFlagList in StoreSettingDTO. No splitting happens in
     * this class.
     */
    public String getErpFlag() {
        return erpFlag;
    }

    public void setErpFlag(String erpFlag) {
        this.erpFlag = erpFlag;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * status, accountPeriod, ruleType, businessLine and snapshotType are Integer codes with no
     * enum or range check here, and each is null until set.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getAccountPeriod() {
        return accountPeriod;
    }

    public void setAccountPeriod(Integer accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    /**
     * Jackson writes this field as a yyyy-MM-dd string in GMT+8 and reads such a string back as
     * midnight in GMT+8, so time of day is lost on a round trip. An instant at 23:30 UTC is shown
     * as the next calendar day, because in GMT+8 it is 07:30.
     */
    public Date getCheckStartMonth() {
        return checkStartMonth;
    }

    /**
     * The setter keeps any Date as given, time of day included. Only the JSON form is cut to the
     * day.
     */
    public void setCheckStartMonth(Date checkStartMonth) {
        this.checkStartMonth = checkStartMonth;
    }

    public String getActualCheckCode() {
        return actualCheckCode;
    }

    public void setActualCheckCode(String actualCheckCode) {
        this.actualCheckCode = actualCheckCode;
    }

    public String getErpCheckCode() {
        return erpCheckCode;
    }

    public void setErpCheckCode(String erpCheckCode) {
        this.erpCheckCode = erpCheckCode;
    }

    public Integer getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(Integer businessLine) {
        this.businessLine = businessLine;
    }

    public Integer getSnapshotType() {
        return snapshotType;
    }

    public void setSnapshotType(Integer snapshotType) {
        this.snapshotType = snapshotType;
    }

    /**
     * Kept as set, and its scale is part of the value: 100 and 100.00 are unequal under equals,
     * though compareTo returns 0 for them.
     */
    public BigDecimal getInitBalance() {
        return initBalance;
    }

    public void setInitBalance(BigDecimal initBalance) {
        this.initBalance = initBalance;
    }
}
