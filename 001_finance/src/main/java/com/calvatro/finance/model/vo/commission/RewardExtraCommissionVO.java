/*
 * Carries one manual rebate record and the filters used to list such records, as a serializable
 * bean with a getter and a setter for each field. Money and scale values come in pairs of a Long
 * field and a BigDecimal Text field. Status and type codes come with separate String text fields.
 * No method converts within a pair, so callers fill both sides. Bill, receiver and royalty fields
 * describe the record, while the id list, date range and zero-row flag serve as query filters.
 * Every field starts null.
 */
package com.calvatro.finance.model.vo.commission;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 手工返利佣金VO
 *
 */
public class RewardExtraCommissionVO implements Serializable{

	/** id. */
    private Long id;

    /** 生成单据编号. */
    private String billCode;
    
    /** 1-收货方  2-发货方. */
    private Integer billType;
    
    /** id list. */
    private List<Long> idList;
    
    /** 主体主键ID. */
    private Long entityId;

    /** 主体编码. */
    private String entityCode;
    
    /** 主体名称. */
    private String entityName;
    
    /** 结算状态. */
    private Integer rewardStatus;
    
    /** 返利金额. */
    private Long rewardAmount;
    
    /** 返利税额. */
    private Long rewardTaxAmount;
    
    /** 返利含税金额. */
    private Long rewardTaxIncludeAmount;
    
    /** 手工返利生成备注. */
    private String rewardBackup;
    
    /** 手工返利生成来源(1-创建；2-批量导入；3-外挂合同). */
    private Integer rewardType;
    
    /** 手工返利生成来源名称. */
    private String rewardTypeText;
    
    /** 编辑类型. */
    private Integer editType;
    
    /** 审核类型(1-对账单； 2-结算单). */
    private String auditType;
    
    /** 返利比例. */
    private Long rewardScale;
    
    /** 物品领取状态. */
    private Integer receiveStatus;
    
    /** 物品领取人. */
    private String receiver;
    
    /** 物品领取人ID. */
    private Long receiverUserId;

    /** 物品领取人收货地址. */
    private String receiveAddress;
    
    /** 其余附件url. */
    private String rewardBackupUrl;
    
    /** 返利商品编码. */
    private String rewardGoodCode;
    
    /** 返利比例(%). */
    private BigDecimal rewardScaleText;

    /** 返利金额(元). */
    private BigDecimal rewardAmountText;


    /** 手工返利应结算金额. */
    private BigDecimal actualRewardAmountText;
    
    /** 手工结算单的返利税额. */
    private BigDecimal rewardTaxAmountText;
    
    /** 手工结算单的返利含税金额. */
    private BigDecimal rewardTaxIncludeAmountText;

    /** 结算状态. */
    private String rewardStatusText;

    /** 销售总金额. */
    private BigDecimal saleTotalAmountText;
    
    /** 时间范围字符串*/
    private String dateRangeText;
    
    /** 领取状态. */
    private String receiveStatusText;
    
    /**
     * A String id held beside the Long id and the id list; the three are set independently.
     */
    private String idText;

    /** 开始日期. */
    private Date beginDate;
    
    /** 结束日期. */
    private Date endDate;

    /** 结算截止日期. */
    private Date settleExpireTime;
    
    /**
     * Because the flag is a String, approval is the text "1"; null or any other text does not
     * equal it.
     */
    private String isAudit; // 返利栏中是否审批通过：1：通过
    
    /** 审核级别. */
    private Integer auditLevel;

    // 分润基数(1：销售数量，2：销售金额)
    private Integer royaltyType;

    // 分润基数文本(1：销售数量，2：销售金额)
    private String royaltyTypeText;

    // 是否显示结算单为0的记录1显示0不显示
    private Integer isShwoZero;

    // 备注
    private String remark;
    
    
    
    /**
     * The bill number is stored as given; nothing here generates or validates it.
     */
    public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getEntityCode() {
		return entityCode;
	}

	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}
	
	/**
	 * The receiver's id and name are separate fields; setting one does not look up or change the
	 * other.
	 */
	public Long getReceiverUserId() {
		return receiverUserId;
	}

	public void setReceiverUserId(Long receiverUserId) {
		this.receiverUserId = receiverUserId;
	}
    
	/**
	 * The setter accepts any Integer or null; only 1 and 2 have meanings listed on the field.
	 */
	public Integer getBillType() {
		return billType;
	}

	public void setBillType(Integer billType) {
		this.billType = billType;
	}
	
    public Date getSettleExpireTime() {
        return settleExpireTime;
    }

    public void setSettleExpireTime(Date settleExpireTime) {
        this.settleExpireTime = settleExpireTime;
    }

    /**
     * Set separately from rewardAmountText; this class does not derive the amount due from the
     * rebate amount.
     */
    public BigDecimal getActualRewardAmountText() {
        return actualRewardAmountText;
    }

    public void setActualRewardAmountText(BigDecimal actualRewardAmountText) {
        this.actualRewardAmountText = actualRewardAmountText;
    }
    
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Returns the same list object the setter stored, not a copy, so changes through either
	 * reference show through the other.
	 */
	public List<Long> getIdList() {
		return idList;
	}

	/**
	 * Stores the caller's list reference as it is; a null or empty list is accepted without any
	 * check.
	 */
	public void setIdList(List<Long> idList) {
		this.idList = idList;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public Integer getRewardStatus() {
		return rewardStatus;
	}

	public void setRewardStatus(Integer rewardStatus) {
		this.rewardStatus = rewardStatus;
	}

	/**
	 * Long counterpart of rewardAmountText; the class does no conversion, so the caller must set
	 * both to matching values.
	 */
	public Long getRewardAmount() {
		return rewardAmount;
	}

	public void setRewardAmount(Long rewardAmount) {
		this.rewardAmount = rewardAmount;
	}

	public String getRewardBackup() {
		return rewardBackup;
	}

	public void setRewardBackup(String rewardBackup) {
		this.rewardBackup = rewardBackup;
	}

	/**
	 * Only the codes 1, 2 and 3 have meanings listed on the field; rewardTypeText is a separate
	 * field and is not derived from this code.
	 */
	public Integer getRewardType() {
		return rewardType;
	}

	public void setRewardType(Integer rewardType) {
		this.rewardType = rewardType;
	}

	public String getRewardTypeText() {
		return rewardTypeText;
	}

	public void setRewardTypeText(String rewardTypeText) {
		this.rewardTypeText = rewardTypeText;
	}

	public Integer getEditType() {
		return editType;
	}

	public void setEditType(Integer editType) {
		this.editType = editType;
	}

	/**
	 * Held as a String even though the listed codes are 1 and 2, so comparisons must use the text
	 * values rather than numbers.
	 */
	public String getAuditType() {
		return auditType;
	}

	public void setAuditType(String auditType) {
		this.auditType = auditType;
	}

	/**
	 * As a Long this cannot hold a fraction, whereas rewardScaleText can; the two are not kept in
	 * step here.
	 */
	public Long getRewardScale() {
		return rewardScale;
	}

	public void setRewardScale(Long rewardScale) {
		this.rewardScale = rewardScale;
	}

	/**
	 * receiveStatusText is kept separately and is not refreshed when this status changes.
	 */
	public Integer getReceiveStatus() {
		return receiveStatus;
	}

	public void setReceiveStatus(Integer receiveStatus) {
		this.receiveStatus = receiveStatus;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getReceiveAddress() {
		return receiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress = receiveAddress;
	}

	/**
	 * Held as one String; nothing here splits it or validates it as a URL.
	 */
	public String getRewardBackupUrl() {
		return rewardBackupUrl;
	}

	public void setRewardBackupUrl(String rewardBackupUrl) {
		this.rewardBackupUrl = rewardBackupUrl;
	}

	public BigDecimal getRewardScaleText() {
		return rewardScaleText;
	}

	public void setRewardScaleText(BigDecimal rewardScaleText) {
		this.rewardScaleText = rewardScaleText;
	}

	public BigDecimal getRewardAmountText() {
		return rewardAmountText;
	}

	public void setRewardAmountText(BigDecimal rewardAmountText) {
		this.rewardAmountText = rewardAmountText;
	}

	public String getRewardStatusText() {
		return rewardStatusText;
	}

	public void setRewardStatusText(String rewardStatusText) {
		this.rewardStatusText = rewardStatusText;
	}

	public BigDecimal getSaleTotalAmountText() {
		return saleTotalAmountText;
	}

	public void setSaleTotalAmountText(BigDecimal saleTotalAmountText) {
		this.saleTotalAmountText = saleTotalAmountText;
	}

    public String getDateRangeText() {
        return dateRangeText;
    }

    public void setDateRangeText(String dateRangeText) {
        this.dateRangeText = dateRangeText;
    }

	public String getReceiveStatusText() {
		return receiveStatusText;
	}

	public void setReceiveStatusText(String receiveStatusText) {
		this.receiveStatusText = receiveStatusText;
	}

	public String getIdText() {
		return idText;
	}

	public void setIdText(String idText) {
		this.idText = idText;
	}

    /**
     * The Date reference is stored without copying, so a caller who later mutates that Date object
     * changes this value too. Nothing here checks that beginDate precedes endDate.
     */
    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    
    public String getIsAudit() {
        return isAudit;
    }
    
    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }
    
	public Integer getAuditLevel() {
		return auditLevel;
	}

	public void setAuditLevel(Integer auditLevel) {
		this.auditLevel = auditLevel;
	}

	/**
	 * The setter takes any Integer; royaltyTypeText must be set separately to match code 1 or 2.
	 */
	public Integer getRoyaltyType() {
		return royaltyType;
	}

	public void setRoyaltyType(Integer royaltyType) {
		this.royaltyType = royaltyType;
	}

	public String getRoyaltyTypeText() {
		return royaltyTypeText;
	}

	public void setRoyaltyTypeText(String royaltyTypeText) {
		this.royaltyTypeText = royaltyTypeText;
	}

	/**
	 * The setter accepts any Integer, including null, and does no range check against the 1 and 0
	 * listed on the field.
	 */
	public Integer getIsShwoZero() {
		return isShwoZero;
	}

	public void setIsShwoZero(Integer isShwoZero) {
		this.isShwoZero = isShwoZero;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * No relation between rewardAmount, rewardTaxAmount and rewardTaxIncludeAmount is computed or
	 * checked here; each is set on its own.
	 */
	public Long getRewardTaxAmount() {
		return rewardTaxAmount;
	}

	public void setRewardTaxAmount(Long rewardTaxAmount) {
		this.rewardTaxAmount = rewardTaxAmount;
	}

	public Long getRewardTaxIncludeAmount() {
		return rewardTaxIncludeAmount;
	}

	public void setRewardTaxIncludeAmount(Long rewardTaxIncludeAmount) {
		this.rewardTaxIncludeAmount = rewardTaxIncludeAmount;
	}

	public BigDecimal getRewardTaxAmountText() {
		return rewardTaxAmountText;
	}

	public void setRewardTaxAmountText(BigDecimal rewardTaxAmountText) {
		this.rewardTaxAmountText = rewardTaxAmountText;
	}

	public BigDecimal getRewardTaxIncludeAmountText() {
		return rewardTaxIncludeAmountText;
	}

	public void setRewardTaxIncludeAmountText(BigDecimal rewardTaxIncludeAmountText) {
		this.rewardTaxIncludeAmountText = rewardTaxIncludeAmountText;
	}

	public String getRewardGoodCode() {
		return rewardGoodCode;
	}

	public void setRewardGoodCode(String rewardGoodCode) {
		this.rewardGoodCode = rewardGoodCode;
	}
	
}
