/*
 * Carries a fee type that belongs to a merchant under a tenant: its level, code, name, transaction
 * type, parent code, attribute and two integer flags, plus a list of codes and two Long limit
 * values. Only the setters for the code, name and parent code normalise input, through
 * StringUtils.trimToNull, so blank values become null and other values lose surrounding
 * whitespace. The remaining setters store input as given. It overrides the create-user and
 * create-time accessors of FinanceBasePo with fields of its own, and it is Serializable with a
 * fixed serialVersionUID.
 */
package com.calvatro.finance.model.po.ap.fee;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ComFeeTypePO extends FinanceBasePo implements Serializable{

	private static final long serialVersionUID = 6466836454833006027L;
//商家ID
	private Long merchantId;
	//所属商家编码
	private String merchantCode;
	//所属商家名称
	private String merchantName;
	//租户ID
	private Long rootMerchantId;
	//所属租户编码
	private String rootMerchantCode;
	//所属租户名称
	private String rootMerchantName;
	//费用级别
	private Integer feeTypeLevel;
	//费用代码
	private String feeTypeCode;
    /**
     * Unlike feeTypeCode, the entries are not trimmed; the setter keeps the caller's list
     * reference and the getter returns it, so a change made through either side shows on both.
     */
    private List<String> feeTypeCodeList;

	//费用名称
	private String feeTypeName;
    //收支类型
    private Integer transactionType;
	//上级费用代码
	private String superfeeTypeCode;
	//费用属性
    private Integer feeTypeAttribute;
	//是否启用
    private Integer isAvailable;
	//是否预设
    private Integer isPreset;

	/**
	 * Plain holders with no range or null checks; no code here relates them to any other field.
	 */
	private Long limitClauseStart;
	private Long limitClauseCount;

	/**
	 * The overridden accessors below read and write these fields, so calls through a FinanceBasePo
	 * reference also use them.
	 */
	private String createUsername;
	private Date createTime;

    public List<String> getFeeTypeCodeList() {
        return feeTypeCodeList;
    }

    public void setFeeTypeCodeList(List<String> feeTypeCodeList) {
        this.feeTypeCodeList = feeTypeCodeList;
    }

    public Long getLimitClauseStart() {
		return limitClauseStart;
	}

	public void setLimitClauseStart(Long limitClauseStart) {
		this.limitClauseStart = limitClauseStart;
	}

	public Long getLimitClauseCount() {
		return limitClauseCount;
	}

	public void setLimitClauseCount(Long limitClauseCount) {
		this.limitClauseCount = limitClauseCount;
	}

	public Integer getFeeTypeLevel() {
		return feeTypeLevel;
	}
	public void setFeeTypeLevel(Integer feeTypeLevel) {
		this.feeTypeLevel = feeTypeLevel;
	}
	public String getFeeTypeCode() {
		return feeTypeCode;
	}
	public void setFeeTypeCode(String feeTypeCode) {
		// Trimming keeps codes comparable: "  F01 " is stored as "F01", and an all-space value is
		// stored as null.
		this.feeTypeCode = StringUtils.trimToNull(feeTypeCode);
	}
	public String getFeeTypeName() {
		return feeTypeName;
	}
	public void setFeeTypeName(String feeTypeName) {
		// Names get the same trimming, so a whitespace-only name is stored as null rather than as
		// spaces.
		this.feeTypeName = StringUtils.trimToNull(feeTypeName);
	}
    public Integer getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public String getSuperfeeTypeCode() {
		return superfeeTypeCode;
	}
	public void setSuperfeeTypeCode(String superfeeTypeCode) {
		// The parent code is trimmed the same way as feeTypeCode, so a parent code and a child's
		// code written with stray spaces still compare equal.
		this.superfeeTypeCode = StringUtils.trimToNull(superfeeTypeCode);
	}
	public Integer getFeeTypeAttribute() {
		return feeTypeAttribute;
	}
	public void setFeeTypeAttribute(Integer feeTypeAttribute) {
		this.feeTypeAttribute = feeTypeAttribute;
	}
	public Integer getIsAvailable() {
		return isAvailable;
	}
	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}
	public Integer getIsPreset() {
		return isPreset;
	}
	public void setIsPreset(Integer isPreset) {
		this.isPreset = isPreset;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public Long getRootMerchantId() {
		return rootMerchantId;
	}

	public void setRootMerchantId(Long rootMerchantId) {
		this.rootMerchantId = rootMerchantId;
	}

	public String getRootMerchantCode() {
		return rootMerchantCode;
	}

	public void setRootMerchantCode(String rootMerchantCode) {
		this.rootMerchantCode = rootMerchantCode;
	}

	public String getRootMerchantName() {
		return rootMerchantName;
	}

	public void setRootMerchantName(String rootMerchantName) {
		this.rootMerchantName = rootMerchantName;
	}

	/**
	 * Static accessor that returns the fixed serialization version constant.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	@Override
	public String getCreateUsername() {
		return createUsername;
	}

	@Override
	public void setCreateUsername(String createUsername) {
		this.createUsername = createUsername;
	}

	@Override
	public Date getCreateTime() {
		return createTime;
	}

	@Override
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
