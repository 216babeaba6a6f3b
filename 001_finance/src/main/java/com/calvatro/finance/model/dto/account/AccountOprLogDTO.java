/*
 * One account transaction log entry. It extends Pagination, so it can also serve as a paged query
 * object. It records the entity and account touched and both the internal and external transaction
 * types. For the saleable balance and for the frozen balance it keeps a direction, an amount and
 * the figure after the transaction. It also holds order, batch and settlement references, payment
 * and bank details, and audit times. Amounts in fen are Long, so they hold whole fen only. Every
 * field is stored as given, and none is computed from another.
 */
package com.calvatro.finance.model.dto.account;

import com.calvatro.page.Pagination;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 账户交易明细记录
 *
 */
public class AccountOprLogDTO extends Pagination implements Serializable{
	
	/**
	 * Fixed at 1, so serialized entries stay readable only while the field layout changes
	 * compatibly; fields inherited from Pagination are written only if Pagination is itself
	 * Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**id主键*/
	private Long id;

	/** 账户实体 */
    private Long entityId;
    
    /** 实体类型(数据来源于数据字典，类型为：AccountEntityType) */
    private Integer entityType;


    /** 实体名称 */
    private String entityName;

    /**
     * Kept as a String beside entityId and entityName; nothing in this class ties the three
     * together.
     */
    private String  entityCode;

    /** 账户id */
    private Long accountId;
    /** 交易类型，对外提供。数据来源于数据字典，类型为：AccountOuterTransType */
    private Integer outerTransType;
    /** 交易类型，内部使用。数据来源于数据字典，类型为：TransType */
    private Integer innerTransType;
    /** 可售余额交易方向（数据来源于数据字典类型是：income-收入 outlay-支出，与外部使用一致） */
    private Integer balanceDcDirect;
    /** 可售余额交易金额(单位-分) */
    private Long balanceTransAmount;
    /** 交易后可售余额 */
    private Long balanceAfterAmount;
    /** 冻结余额交易方向（数据来源于数据字典类型是：income-收入 outlay-支出，与外部使用一致） */
    private Integer freezeDcDirect;
    /** 冻结余额交易金额(单位-分) */
    private Long freezeTransAmount;
    /** 交易后冻结余额 */
	private Long freezeAfterAmount;

    /** 交易时间 */
    private String transTime;
    private String remark;
    private String orderNo;
    private String refNo;
    private String batchNo;
    /**
     * Matches AccountOperInDTO.transSrcUserId in name and type, so a direct copy needs no
     * conversion.
     */
    private Long transSrcUserId;
    private Long companyId;

    /**
     * An Integer flag rather than a boolean, so null, 0 and any other value are possible; this
     * class attaches no meaning to them.
     */
    private Integer isDeleted;
    /**
     * createTime and updateTime are java.util.Date values, while transTime is a String, so only
     * these two carry an actual instant; transTime has whatever format its writer chose.
     */
    private Date createTime;
    private Date updateTime;
    
    private Integer accountType;

    /** 唯一交易标识(accountId,transRefNo,transType,accountType) */
    private String uniqueFlag;
    
    /**
     * Unlike balanceTransAmount and freezeTransAmount, this field has no stated unit; as a Long it
     * also holds whole numbers only.
     */
    private Long amount;
    
    /**
     * A primitive boolean, so it defaults to false and an entry built without setAutoCreateAcct
     * reads as false rather than unknown. Because the getter is isAutoCreateAcct, bean-based tools
     * see the property as autoCreateAcct.
     */
    private boolean isAutoCreateAcct;
    
    /**超额数据标识*/
    private boolean isOutBlanceRange;
    
    /**
     * unfreezeTime and unfreezeStatus are set independently; nothing here requires a time when a
     * status is present, or the other way round.
     */
    private Date unfreezeTime;
    private Integer unfreezeStatus;

    /**
     * A BigDecimal, unlike the Long amount fields, so it can hold fractions; combining it with the
     * fen fields needs an explicit conversion and rounding choice.
     */
    private BigDecimal balanceAdjustAmount;

	private String mobile;

	private String userLoginName;

    /**
     * paymentType, paymentVoucher and the bank and payment account fields below hold payment
     * details as plain codes and strings, and none is validated here.
     */
    private Integer paymentType;

    /**
     * 支付凭证
     */
    private String paymentVoucher;

    /*银行名称*/
    private String bankName;
    /*银行账号*/
    private String bankAccountNo;
    /*银行账号名称*/
    private String bankAccountName;


    /**收款账户*/
    private String paymentAccountName;

    /**收款账号*/
    private String paymentAccountNo;

    /**
     *结算单号
     */
    private String payAccountNo;


	private Long merchantId;

	private  Long rootMerchantId;

    public String getPayAccountNo() {
        return payAccountNo;
    }

    public void setPayAccountNo(String payAccountNo) {
        this.payAccountNo = payAccountNo;
    }

    public String getPaymentAccountName() {
        return paymentAccountName;
    }

    public void setPaymentAccountName(String paymentAccountName) {
        this.paymentAccountName = paymentAccountName;
    }

    public String getPaymentAccountNo() {
        return paymentAccountNo;
    }

    public void setPaymentAccountNo(String paymentAccountNo) {
        this.paymentAccountNo = paymentAccountNo;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentVoucher() {
        return paymentVoucher;
    }

    public void setPaymentVoucher(String paymentVoucher) {
        this.paymentVoucher = paymentVoucher;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getRootMerchantId() {
		return rootMerchantId;
	}

	public void setRootMerchantId(Long rootMerchantId) {
		this.rootMerchantId = rootMerchantId;
	}

	public BigDecimal getBalanceAdjustAmount() {
        return balanceAdjustAmount;
    }

    public void setBalanceAdjustAmount(BigDecimal balanceAdjustAmount) {
        this.balanceAdjustAmount = balanceAdjustAmount;
    }

    public Long getTransSrcUserId() {
        return transSrcUserId;
    }

    public void setTransSrcUserId(Long transSrcUserId) {
        this.transSrcUserId = transSrcUserId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Date getUnfreezeTime() {
		return unfreezeTime;
	}

	public void setUnfreezeTime(Date unfreezeTime) {
		this.unfreezeTime = unfreezeTime;
	}

	public Integer getUnfreezeStatus() {
		return unfreezeStatus;
	}

	public void setUnfreezeStatus(Integer unfreezeStatus) {
		this.unfreezeStatus = unfreezeStatus;
	}

	public String getUniqueFlag() {
		return uniqueFlag;
	}

	public void setUniqueFlag(String uniqueFlag) {
		this.uniqueFlag = uniqueFlag;
	}

	
    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

	/**
	 * The getter is isOutBlanceRange and the setter is setOutBlanceRange, so bean mappers and JSON
	 * libraries treat the property as outBlanceRange; renaming either one breaks that pairing. It
	 * is a primitive, so it is false by default.
	 */
	public boolean isOutBlanceRange() {
		return isOutBlanceRange;
	}

	public void setOutBlanceRange(boolean isOutBlanceRange) {
		this.isOutBlanceRange = isOutBlanceRange;
	}

	public boolean isAutoCreateAcct() {
		return isAutoCreateAcct;
	}

	public void setAutoCreateAcct(boolean isAutoCreateAcct) {
		this.isAutoCreateAcct = isAutoCreateAcct;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public Integer getEntityType() {
		return entityType;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public void setEntityType(Integer entityType) {
		this.entityType = entityType;
	}

	public Integer getOuterTransType() {
		return outerTransType;
	}

	public void setOuterTransType(Integer outerTransType) {
		this.outerTransType = outerTransType;
	}

	public Integer getInnerTransType() {
		return innerTransType;
	}

	public void setInnerTransType(Integer innerTransType) {
		this.innerTransType = innerTransType;
	}

	public Integer getBalanceDcDirect() {
		return balanceDcDirect;
	}

	public void setBalanceDcDirect(Integer balanceDcDirect) {
		this.balanceDcDirect = balanceDcDirect;
	}

	public Long getBalanceTransAmount() {
		return balanceTransAmount;
	}

	public void setBalanceTransAmount(Long balanceTransAmount) {
		this.balanceTransAmount = balanceTransAmount;
	}

	/**
	 * The saleable balance after this entry, in fen. For example, a balance of 10000 with an
	 * outlay of 2500 gives 7500. This class does not check that the recorded direction, amount and
	 * result agree.
	 */
	public Long getBalanceAfterAmount() {
		return balanceAfterAmount;
	}

	public void setBalanceAfterAmount(Long balanceAfterAmount) {
		this.balanceAfterAmount = balanceAfterAmount;
	}

	public Integer getFreezeDcDirect() {
		return freezeDcDirect;
	}

	public void setFreezeDcDirect(Integer freezeDcDirect) {
		this.freezeDcDirect = freezeDcDirect;
	}

	public Long getFreezeTransAmount() {
		return freezeTransAmount;
	}

	public void setFreezeTransAmount(Long freezeTransAmount) {
		this.freezeTransAmount = freezeTransAmount;
	}

	/**
	 * The frozen-balance counterpart of balanceAfterAmount. For example, a frozen 500 plus an
	 * income of 300 gives 800. Keeping these figures consistent is up to whoever sets them.
	 */
	public Long getFreezeAfterAmount() {
		return freezeAfterAmount;
	}

	public void setFreezeAfterAmount(Long freezeAfterAmount) {
		this.freezeAfterAmount = freezeAfterAmount;
	}

	/**
	 * Returns the stored String unchanged, so sorting or comparing entries by it is textual and
	 * matches time order only if the writer used a sortable format.
	 */
	public String getTransTime() {
		return transTime;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	/**
	 * Named getIsDeleted, so bean-based tools see the property as isDeleted.
	 */
	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getAccountType() {
		return accountType;
	}

	public void setAccountType(Integer accountType) {
		this.accountType = accountType;
	}

	public Long getAmount() {
		return amount;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getUserLoginName() {
		return userLoginName;
	}

	public void setUserLoginName(String userLoginName) {
		this.userLoginName = userLoginName;
	}
}
