/*
 * Holds a store's check-rule settings as a mutable bean that extends BasePO, using private fields
 * with plain getters and setters that store and return values unchanged. The id accessors override
 * BasePO's, so id reads and writes go to this class's own field. checkStartMonth is the only field
 * with a Jackson format, and that format controls how the field appears in JSON.
 */
package com.calvatro.finance.model.vo.b2c;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

public class SettingStoreRuleVO extends BasePO{

    /**
     * Backs the overriding getId and setId declared below.
     */
    private Long id;

    /**
	 * 渠道id
	 */
	private String channelCode;
	
	/**
	 * 渠道name
	 */
    private String channelName;

    /**
     * 店铺id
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
     * 字段说明
     * @see com.calvatro.finance.model.enums.b2c.CheckRuleEnum.RuleType
     */
    private Integer ruleType;

    /**
     * ERP是否业务对接
     * @see com.calvatro.finance.model.enums.b2c.CheckRuleEnum.ErpFlagEnum
     */
    private String erpFlag;

    /**
     * 商户账号
     */
    private String merchantAccountNo;

    /**
     * AppId
     */
	private String appId;

    /**
     * status is a raw Integer with no range check, and it is null when unset.
     */
    private Integer status;

    /**
     * This class does not define or check the unit of accountPeriod, and it stores null or
     * negative values exactly as given.
     */
    private Integer accountPeriod;

    /**
     * 流水出账日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkStartMonth;

    /**
     * 对账公司编码
     */
    private String actualCheckCode;

    /**
     * ERP公司编码
     */
    private String erpCheckCode;

    /**
     * 业务类型
     * @see com.calvatro.finance.model.enums.b2c.CheckRuleEnum.BusinessLineEnum
     */
    private Integer businessLine;

    /**
     * 电商渠道类型
     * @see com.calvatro.finance.model.enums.b2c.CheckRuleEnum.SnapshotTypeEnum
     */
    private Integer snapshotType;

    /**
     * 期初余额
     */
    private BigDecimal initBalance;

    /**
     * Overriding means that code holding a BasePO reference also reads this class's id field
     * through getId.
     */
    @Override
	public Long getId() {
		return id;
	}

    @Override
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
     * erpFlag is a String, while ruleType, businessLine and snapshotType are Integers, although
     * each points at a CheckRuleEnum member. Compare each field using its own type.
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

    public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Date getCheckStartMonth() {
        return checkStartMonth;
    }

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
     * Returns the stored value without applying a zero default. An unset balance is null, and
     * arithmetic on it throws NullPointerException.
     */
    public BigDecimal getInitBalance() {
        return initBalance;
    }

    public void setInitBalance(BigDecimal initBalance) {
        this.initBalance = initBalance;
    }
}
