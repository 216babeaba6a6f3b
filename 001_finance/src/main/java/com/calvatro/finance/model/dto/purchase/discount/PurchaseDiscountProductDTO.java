/*
 * Holds one product line of a purchase discount. It covers the discount batch and supplier, the
 * product and its unit, current stock and discounted quantity, purchase and discount unit prices,
 * totals and rates, an exchange rate with base-currency copies of those amounts, contract data and
 * audit fields. Every getter returns its field and every setter overwrites it, so calls can come
 * in any order and nothing is derived or checked. The fields from exchangeRate on are declared
 * after the first block of accessors, which has no effect on behaviour. Unlike
 * MerchantProductPriceDTO, this class does not implement Serializable.
 */
package com.calvatro.finance.model.dto.purchase.discount;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so only the default one exists. Every field is a reference type and
 * starts as null, including all amounts and quantities. Callers doing BigDecimal arithmetic on a
 * getter's result must first handle null.
 */
public class PurchaseDiscountProductDTO {
    /**
     * id
     */
    private Long id;

    /**
     * 折让批次号
     */
    private String discountCode;

    /**
     * 供货商编码
     */
    private String supplierCode;

    /**
     * 供货商名称
     */
    private String supplierName;

    /**
     * 批次
     */
    private String batchInventoryNo;

    /**
     * 商品id
     */
    private Long mpId;

    /**
     * 商品名称
     */
    private String mpName;

    /**
     * 商家商品编码
     */
    private String mpCode;

    /**
     * 规格
     */
    private String mpSpec;

    /**
     * 采购单位
     */
    private String purchaseUnit;

    /**
     *  当前库存
     */
    private BigDecimal currentStockNum;

    /**
     * 折让数量
     */
    private BigDecimal discountNum;

    /**
     * 不含税采购单价
     */
    private BigDecimal costWithoutTaxUnitAmt;

    /**
     * 含税金额
     */
    private BigDecimal purchaseWithTaxAmt;

    /**
     * 不含税金额
     */
    private BigDecimal purchaseWithoutTaxAmt;

    /**
     * 进项税金额
     */
    private BigDecimal purchaseTaxAmt;

    /**
     * 进项税率
     */
    private BigDecimal purchaseTaxRate;
    
    /**
     * 含税单价（采购）
     */
    private BigDecimal purchaseWithTaxUnitAmt;
    
    /**
     * 不含税单价（采购）
     */
    private BigDecimal purchaseWithoutTaxUnitAmt;
    
    /**
     *折让税率
     */
    private BigDecimal discountTaxRate;
    /**
     * 折让含税单价
     */
    private BigDecimal discountWithTaxUnitAmt;
    
    /**
     * 折让不含税单价
     */
    private BigDecimal discountWithoutTaxUnitAmt;
    
    /**
     * 折让比例
     */
    private BigDecimal discountRate;
    
    /**
     * 总不含税折让金额
     */
    private BigDecimal discountWithoutTaxAmt;

    /**
     * 总折让税额
     */
    private BigDecimal discountTaxAmt;

    /**
     * 总含税折让金额
     */
    private BigDecimal discountWithTaxAmt;

    /**
     * 商家编码
     */
    private String merchantCode;

    /**
     * 商家名称
     */
    private String merchantName;

    /**
     * 源单据号
     */
    private String  srcBillCode;

    /**
     * 备注
     */
    private String remark;

    /**
     * 公司id
     */
    private Long companyId;

    /**
     * 是否删除
     *0:否
     * 1:是
     */
    private Long isDeleted;

    /**
     * 版本号
     */
    private Integer versionNo;

    /**
     * 操作人用户Id
     */
    private Long createUserid;

    /**
     * 操作人名称
     */
    private String createUsername;

    /**
     * 操作人ip
     */
    private String createUserip;

    /**
     * 数据库创建时间
     */
    private Date createTimeDb;

    /**
     * 操作人创建时间
     */
    private Date createTime;
    //服务器ip
    private String serverIp;
    /**
     * 更新人用户ID
     */
    private Long updateUserid;

    /**
     * 更新人
     */
    private String updateUsername;

    /**
     * 操作人更新时间
     */
    private Date updateTime;
    /**
     * 数据库更新时间
     */
    private Date updateTimeDb;
    /**
     * 法人主体类型: 1: PO：渠道  2: 代采
     */
    private Integer settlementPartyType;

    /**
     * The setter stores any Integer, including null. Nothing here limits the value to the codes
     * listed on the field.
     */
    public Integer getSettlementPartyType() {
        return settlementPartyType;
    }

    public void setSettlementPartyType(Integer settlementPartyType) {
        this.settlementPartyType = settlementPartyType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getBatchInventoryNo() {
        return batchInventoryNo;
    }

    public void setBatchInventoryNo(String batchInventoryNo) {
        this.batchInventoryNo = batchInventoryNo;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpSpec() {
        return mpSpec;
    }

    public void setMpSpec(String mpSpec) {
        this.mpSpec = mpSpec;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    /**
     * Both quantities are BigDecimal, so fractional amounts can be held. Nothing here compares
     * discountNum with currentStockNum, so a discount quantity larger than the stock is not
     * rejected by this class.
     */
    public BigDecimal getCurrentStockNum() {
        return currentStockNum;
    }

    public void setCurrentStockNum(BigDecimal currentStockNum) {
        this.currentStockNum = currentStockNum;
    }

    public BigDecimal getDiscountNum() {
        return discountNum;
    }

    public void setDiscountNum(BigDecimal discountNum) {
        this.discountNum = discountNum;
    }

    /**
     * costWithoutTaxUnitAmt and purchaseWithoutTaxUnitAmt are separate fields. Setting one leaves
     * the other unchanged, and no method ties them together.
     */
    public BigDecimal getCostWithoutTaxUnitAmt() {
        return costWithoutTaxUnitAmt;
    }

    public void setCostWithoutTaxUnitAmt(BigDecimal costWithoutTaxUnitAmt) {
        this.costWithoutTaxUnitAmt = costWithoutTaxUnitAmt;
    }

    /**
     * The purchase totals with tax, without tax and the tax amount are stored independently.
     * Changing any one through its setter leaves the other two as they were, so whoever fills this
     * DTO must keep them consistent.
     */
    public BigDecimal getPurchaseWithTaxAmt() {
        return purchaseWithTaxAmt;
    }

    public void setPurchaseWithTaxAmt(BigDecimal purchaseWithTaxAmt) {
        this.purchaseWithTaxAmt = purchaseWithTaxAmt;
    }

    public BigDecimal getPurchaseWithoutTaxAmt() {
        return purchaseWithoutTaxAmt;
    }

    public void setPurchaseWithoutTaxAmt(BigDecimal purchaseWithoutTaxAmt) {
        this.purchaseWithoutTaxAmt = purchaseWithoutTaxAmt;
    }

    public BigDecimal getPurchaseTaxAmt() {
        return purchaseTaxAmt;
    }

    public void setPurchaseTaxAmt(BigDecimal purchaseTaxAmt) {
        this.purchaseTaxAmt = purchaseTaxAmt;
    }

    /**
     * The rate is an unscaled BigDecimal, and the class does not fix whether a rate is written as
     * a fraction or a percentage. Readers must follow whatever form the writer of this field uses.
     */
    public BigDecimal getPurchaseTaxRate() {
        return purchaseTaxRate;
    }

    public void setPurchaseTaxRate(BigDecimal purchaseTaxRate) {
        this.purchaseTaxRate = purchaseTaxRate;
    }

    public BigDecimal getPurchaseWithTaxUnitAmt() {
        return purchaseWithTaxUnitAmt;
    }

    public void setPurchaseWithTaxUnitAmt(BigDecimal purchaseWithTaxUnitAmt) {
        this.purchaseWithTaxUnitAmt = purchaseWithTaxUnitAmt;
    }

    public BigDecimal getPurchaseWithoutTaxUnitAmt() {
        return purchaseWithoutTaxUnitAmt;
    }

    public void setPurchaseWithoutTaxUnitAmt(BigDecimal purchaseWithoutTaxUnitAmt) {
        this.purchaseWithoutTaxUnitAmt = purchaseWithoutTaxUnitAmt;
    }

    /**
     * Compare rates and amounts with compareTo rather than equals. BigDecimal.equals also compares
     * scale, so 0.10 and 0.1 are not equal under equals but compareTo returns 0.
     */
    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * The discount totals without tax, the tax and the total with tax are three independent
     * fields. No setter recomputes the others, so a change to one must be matched by the caller.
     */
    public BigDecimal getDiscountWithoutTaxAmt() {
        return discountWithoutTaxAmt;
    }

    public void setDiscountWithoutTaxAmt(BigDecimal discountWithoutTaxAmt) {
        this.discountWithoutTaxAmt = discountWithoutTaxAmt;
    }

    public BigDecimal getDiscountTaxAmt() {
        return discountTaxAmt;
    }

    public void setDiscountTaxAmt(BigDecimal discountTaxAmt) {
        this.discountTaxAmt = discountTaxAmt;
    }

    public BigDecimal getDiscountWithTaxAmt() {
        return discountWithTaxAmt;
    }

    public void setDiscountWithTaxAmt(BigDecimal discountWithTaxAmt) {
        this.discountWithTaxAmt = discountWithTaxAmt;
    }

    /**
     * Merchant code and name are kept apart from supplierCode and supplierName. The class does not
     * link the two parties.
     */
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

    public String getSrcBillCode() {
        return srcBillCode;
    }

    public void setSrcBillCode(String srcBillCode) {
        this.srcBillCode = srcBillCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Stored as a Long, so compare it with equals. For example,
     * Long.valueOf(1).equals(getIsDeleted()) is also false rather than failing when the field is
     * null.
     */
    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * The setter stores the given number as is. Nothing in this class increments versionNo when
     * other fields change.
     */
    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getCreateUserip() {
        return createUserip;
    }

    public void setCreateUserip(String createUserip) {
        this.createUserip = createUserip;
    }

    /**
     * The getter returns the stored Date object itself. Since Date is mutable, calling setTime on
     * the result changes this DTO. The same holds for the other Date getters.
     */
    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    /**
     * createTime and createTimeDb are separate fields. Setting one does not fill the other.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * The update fields are set independently of the create fields. Nothing here requires
     * updateTime to be later than createTime.
     */
    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }

	/**
	 * discountTaxRate is its own field, independent of purchaseTaxRate. The discount can carry a
	 * different rate, and setting one does not copy it to the other.
	 */
	public BigDecimal getDiscountTaxRate() {
		return discountTaxRate;
	}

	public void setDiscountTaxRate(BigDecimal discountTaxRate) {
		this.discountTaxRate = discountTaxRate;
	}

	/**
	 * The discount unit prices with and without tax are stored separately. Neither is derived from
	 * the other or from discountTaxRate.
	 */
	public BigDecimal getDiscountWithTaxUnitAmt() {
		return discountWithTaxUnitAmt;
	}

	public void setDiscountWithTaxUnitAmt(BigDecimal discountWithTaxUnitAmt) {
		this.discountWithTaxUnitAmt = discountWithTaxUnitAmt;
	}

	public BigDecimal getDiscountWithoutTaxUnitAmt() {
		return discountWithoutTaxUnitAmt;
	}

	public void setDiscountWithoutTaxUnitAmt(BigDecimal discountWithoutTaxUnitAmt) {
		this.discountWithoutTaxUnitAmt = discountWithoutTaxUnitAmt;
	}

    /**
     * The mpId field is declared near the top of the class, while its accessors sit here. Its
     * position does not affect behaviour.
     */
    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    /**
     * 汇率
     */
    private  BigDecimal exchangeRate;

    //折让本币金额
    /**
     * 不含税折让本币金额
     */
    private BigDecimal discountWithoutTaxBcAmt;

    /**
     * 折让税本币金额
     */
    private BigDecimal discountTaxBcAmt;

    /**
     * 含税折让总本币金额
     */
    private BigDecimal discountWithTaxBcAmt;
    /**
     * 原币币种编码
     */
    private  String currencyCode;
    /**
     * 本位币币种编码
     */
    private  String bcCurrencyCode;
    /**
     * 合同编码
     */
    private String contractCode;
    /**
     * 合同类型 0采销协议 1经销协议
     */
    private Integer contractType;
    /**
     * 不含税采购单价（本币）
     */
    private BigDecimal costWithoutTaxUnitBcAmt;
    /**
     * 含税本币金额
     */
    private BigDecimal purchaseWithTaxBcAmt;

    /**
     *不含税本币金额
     */
    private BigDecimal purchaseWithoutTaxBcAmt;

    /**
     * 进项税本币金额
     */
    private BigDecimal purchaseTaxBcAmt;

    /**
     * 含税单价（采购）（本币）
     */
    private BigDecimal purchaseWithTaxUnitBcAmt;
    /**
     * 不含税单价（采购）（本币）
     */
    private BigDecimal purchaseWithoutTaxUnitBcAmt;
    /**
     * 折让含税单价（本币）
     */
    private BigDecimal discountWithTaxUnitBcAmt;
    /**
     * 折让不含税单价（本币）
     */
    private BigDecimal discountWithoutTaxUnitBcAmt;


    /**
     * Only stored here. Setting exchangeRate does not recompute any of the base-currency amounts,
     * and those amounts are not converted from their original-currency counterparts by this class.
     */
    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * These are the base-currency counterparts of discountWithoutTaxAmt, discountTaxAmt and
     * discountWithTaxAmt. Each is set and read on its own, so its original-currency partner must
     * be kept in step by the caller.
     */
    public BigDecimal getDiscountWithoutTaxBcAmt() {
        return discountWithoutTaxBcAmt;
    }

    public void setDiscountWithoutTaxBcAmt(BigDecimal discountWithoutTaxBcAmt) {
        this.discountWithoutTaxBcAmt = discountWithoutTaxBcAmt;
    }

    public BigDecimal getDiscountTaxBcAmt() {
        return discountTaxBcAmt;
    }

    public void setDiscountTaxBcAmt(BigDecimal discountTaxBcAmt) {
        this.discountTaxBcAmt = discountTaxBcAmt;
    }

    public BigDecimal getDiscountWithTaxBcAmt() {
        return discountWithTaxBcAmt;
    }

    public void setDiscountWithTaxBcAmt(BigDecimal discountWithTaxBcAmt) {
        this.discountWithTaxBcAmt = discountWithTaxBcAmt;
    }

    /**
     * Currency codes are plain strings. Nothing checks their format, and nothing checks whether
     * currencyCode and bcCurrencyCode differ.
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getBcCurrencyCode() {
        return bcCurrencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode) {
        this.bcCurrencyCode = bcCurrencyCode;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    /**
     * Any Integer or null is accepted. No check limits it to the agreement types named on the
     * field.
     */
    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    /**
     * This is the base-currency counterpart of costWithoutTaxUnitAmt. The two are not linked, and
     * exchangeRate is not applied between them.
     */
    public BigDecimal getCostWithoutTaxUnitBcAmt() {
        return costWithoutTaxUnitBcAmt;
    }

    public void setCostWithoutTaxUnitBcAmt(BigDecimal costWithoutTaxUnitBcAmt) {
        this.costWithoutTaxUnitBcAmt = costWithoutTaxUnitBcAmt;
    }

    /**
     * These three base-currency purchase totals mirror purchaseWithTaxAmt, purchaseWithoutTaxAmt
     * and purchaseTaxAmt. Like those, they are independent fields with no computed relation.
     */
    public BigDecimal getPurchaseWithTaxBcAmt() {
        return purchaseWithTaxBcAmt;
    }

    public void setPurchaseWithTaxBcAmt(BigDecimal purchaseWithTaxBcAmt) {
        this.purchaseWithTaxBcAmt = purchaseWithTaxBcAmt;
    }

    public BigDecimal getPurchaseWithoutTaxBcAmt() {
        return purchaseWithoutTaxBcAmt;
    }

    public void setPurchaseWithoutTaxBcAmt(BigDecimal purchaseWithoutTaxBcAmt) {
        this.purchaseWithoutTaxBcAmt = purchaseWithoutTaxBcAmt;
    }

    public BigDecimal getPurchaseTaxBcAmt() {
        return purchaseTaxBcAmt;
    }

    public void setPurchaseTaxBcAmt(BigDecimal purchaseTaxBcAmt) {
        this.purchaseTaxBcAmt = purchaseTaxBcAmt;
    }

    /**
     * These base-currency unit prices match purchaseWithTaxUnitAmt and purchaseWithoutTaxUnitAmt.
     * They are stored without conversion or rounding by this class.
     */
    public BigDecimal getPurchaseWithTaxUnitBcAmt() {
        return purchaseWithTaxUnitBcAmt;
    }

    public void setPurchaseWithTaxUnitBcAmt(BigDecimal purchaseWithTaxUnitBcAmt) {
        this.purchaseWithTaxUnitBcAmt = purchaseWithTaxUnitBcAmt;
    }

    public BigDecimal getPurchaseWithoutTaxUnitBcAmt() {
        return purchaseWithoutTaxUnitBcAmt;
    }

    public void setPurchaseWithoutTaxUnitBcAmt(BigDecimal purchaseWithoutTaxUnitBcAmt) {
        this.purchaseWithoutTaxUnitBcAmt = purchaseWithoutTaxUnitBcAmt;
    }

    /**
     * These base-currency discount unit prices mirror discountWithTaxUnitAmt and
     * discountWithoutTaxUnitAmt. Setting them here changes nothing else in the DTO.
     */
    public BigDecimal getDiscountWithTaxUnitBcAmt() {
        return discountWithTaxUnitBcAmt;
    }

    public void setDiscountWithTaxUnitBcAmt(BigDecimal discountWithTaxUnitBcAmt) {
        this.discountWithTaxUnitBcAmt = discountWithTaxUnitBcAmt;
    }

    public BigDecimal getDiscountWithoutTaxUnitBcAmt() {
        return discountWithoutTaxUnitBcAmt;
    }

    public void setDiscountWithoutTaxUnitBcAmt(BigDecimal discountWithoutTaxUnitBcAmt) {
        this.discountWithoutTaxUnitBcAmt = discountWithoutTaxUnitBcAmt;
    }
}
