/*
 * Holds one detail row of a purchase discount document as a plain mutable bean, carrying supplier,
 * product, quantity, tax-rate and price fields in both the purchase currency and the base
 * currency, plus audit fields. Every getter returns its field as stored and every setter assigns
 * its argument with no check, conversion or side effect. All fields start as null because the
 * class has only the implicit no-argument constructor. No field is derived from another here, so
 * the with-tax, without-tax and tax amounts, the unit prices and line totals, and the
 * purchase-currency and base-currency figures are each set on their own. Calls may come in any
 * order.
 */
package com.calvatro.finance.model.po.purchase.discount;

import java.math.BigDecimal;
import java.util.Date;

//采购业务折扣单的明细表POJO类
public class PurchaseDiscountProductPO {

    /**
     *
     * 折扣单编码
     * @return discount_code
     */
    private String discountCode;

    /**
     *
     * 供应商编码
     * @return supplier_code
     */
    private String supplierCode;

    /**
     *
     * 供应商名称
     * @return supplier_name
     */
    private String supplierName;

    /**
     *
     * 采购单批次
     * @return batch_inventory_no
     */
    private String batchInventoryNo;


    /**
     *商品名称
     * @return mp_name
     */
    private String mpName;

    /**
     *
     * 商品编码
     * @return mp_code
     */
    private String mpCode;

    /**
     *
     * 商品规格
     * @return mp_spec
     */
    private String mpSpec;

    /**
     *
     * 采购单位
     * @return purchase_unit
     */
    private String purchaseUnit;

    /**
     *
     * 目前库存(采购单位)
     * @return current_stock_num
     */
    private BigDecimal currentStockNum;

    /**
     *
     * 折扣数量(采购单位)
     * @return discount_num
     */
    private BigDecimal discountNum;

    /**
     *
     * 成本单价（不含税,采购单位）
     * @return cost_without_tax_unit_amt
     */
    private BigDecimal costWithoutTaxUnitAmt;

    /**
     *
     * 采购单价（含税,采购单位）
     * @return purchase_with_tax_amt
     */
    private BigDecimal purchaseWithTaxAmt;

    /**
     *
     * 采购单价（不含税,采购单位）
     * @return purchase_without_tax_amt
     */
    private BigDecimal purchaseWithoutTaxAmt;

    /**
     *
     * 采购税金（采购单位）
     * @return purchase_tax_amt
     */
    private BigDecimal purchaseTaxAmt;

    /**
     *
     * 采购税率
     * @return purchase_tax_rate
     */
    private BigDecimal purchaseTaxRate;

    /**
     *
     * 行采购总金额（含税,采购单位）
     * @return purchase_with_tax_unit_amt
     */
    private BigDecimal purchaseWithTaxUnitAmt;

    /**
     *
     * 行采购总成本（不含税,采购单位）
     * @return purchase_without_tax_unit_amt
     */
    private BigDecimal purchaseWithoutTaxUnitAmt;

    /**
     *
     * 折扣税率
     * @return discount_tax_rate
     */
    private BigDecimal discountTaxRate;

    /**
     *
     * 折扣总金额（含税,采购单位）
     * @return discount_with_tax_unit_amt
     */
    private BigDecimal discountWithTaxUnitAmt;

    /**
     *
     * 折扣总金额（不含税,采购单位）
     * @return discount_without_tax_unit_amt
     */
    private BigDecimal discountWithoutTaxUnitAmt;

    /**
     *
     * 折扣率
     * @return discount_rate
     */
    private BigDecimal discountRate;

    /**
     *
     * 折扣总额采购单价（不含税）
     * @return discount_without_tax_amt
     */
    private BigDecimal discountWithoutTaxAmt;

    /**
     *
     * 折扣税金
     * @return discount_tax_amt
     */
    private BigDecimal discountTaxAmt;

    /**
     *
     * 折扣金额采购单价（含税）
     * @return discount_with_tax_amt
     */
    private BigDecimal discountWithTaxAmt;

    /**
     *
     * 商家编码
     * @return merchant_code
     */
    private String merchantCode;

    /**
     *
     * 商家名称
     * @return merchant_name
     */
    private String merchantName;


    /**
     *
     * 源单号
     * @return src_bill_code
     */
    private String srcBillCode;

    /**
     *
     * 备注
     * @return remark
     */
    private String remark;

    /**
     *
     * 分公司ID
     * @return company_id
     */
    private Long companyId;

    /**
     *
     * 删除标识
     * @return is_deleted
     */
    private Long isDeleted;

    /**
     *
     * 版本号
     * @return version_no
     */
    private Integer versionNo;

    /**
     *
     * 创建者ID
     * @return create_userid
     */
    private Long createUserid;

    /**
     *
     * 创建者名称
     * @return create_username
     */
    private String createUsername;

    /**
     *
     * 创建者IP地址
     * @return create_userip
     */
    private String createUserip;

    /**
     *
     * 创建时间（数据库系统时间）
     * @return create_time_db
     */
    private Date createTimeDb;

    /**
     *
     * 创建时间
     * @return create_time
     */
    private Date createTime;

    /**
     *
     * server_ip
     * @return server_ip
     */
    private String serverIp;

    /**
     *
     * 最近修改者ID
     * @return update_userid
     */
    private Long updateUserid;

    /**
     *
     * 最近修改者名称
     * @return update_username
     */
    private String updateUsername;

    /**
     *
     * 最近修改时间
     * @return update_time
     */
    private Date updateTime;

    /**
     *
     * 最近修改时间（数据库系统时间）
     * @return update_time_db
     */
    private Date updateTimeDb;

    /**
     * ID
     */
    private Long id;

    /**
     * 商品ID
     */
    private Long mpId;

    /**
     *汇率 decimal
     */
    private BigDecimal exchangeRate;

    /**
     *不含税让价金额（本位币）decimal
     */
    private BigDecimal discountWithoutTaxBcAmt;

    /**
     *让价金额-税额（本位币）decimal
     */
    private BigDecimal discountTaxBcAmt;

    /**
     *含税让价金额（本位币）decimal
     */
    private BigDecimal discountWithTaxBcAmt;

    /**
     *货币编码 varchar
     */
    private String currencyCode;

    /**
     *本位币货币编码 varchar
     */
    private String bcCurrencyCode;

    /**
     *合同编码 varchar
     */
    private String contractCode;

    /**
     *合同类型
     */
    private Integer contractType;

    /**
     *成本单价（不含税,本位币）decimal
     */
    private BigDecimal costWithoutTaxUnitBcAmt;

    /**
     *采购单价（含税,本位币）decimal
     */
    private BigDecimal purchaseWithTaxBcAmt;

    /**
     *采购单价（不含税,本位币）decimal
     */
    private BigDecimal purchaseWithoutTaxBcAmt;

    /**
     *采购单税额（本位币）decimal
     */
    private BigDecimal purchaseTaxBcAmt;

    /**
     *行采购总金额（含税,本位币）decimal
     */
    private BigDecimal purchaseWithTaxUnitBcAmt;

    /**
     *行采购总成本（不含税,本位币）decimal
     */
    private BigDecimal purchaseWithoutTaxUnitBcAmt;


    /**
     *折扣总金额（含税,本位币） decimal
     */
    private BigDecimal discountWithTaxUnitBcAmt;

    /**
     *折扣总金额（不含税,本位币）decimal
     */
    private BigDecimal discountWithoutTaxUnitBcAmt;

    /**
     * 结算主体类型
     */
    private Integer settlementPartyType;

    /**
     * settlementPartyType is a boxed Integer, so this returns null until a setter call, and
     * unboxing that null into an int at the call site throws NullPointerException.
     */
    public Integer getSettlementPartyType() {
        return settlementPartyType;
    }

    /**
     * Any Integer is kept, including null; nothing here limits which settlement party codes are
     * allowed.
     */
    public void setSettlementPartyType(Integer settlementPartyType) {
        this.settlementPartyType = settlementPartyType;
    }

    /**
     * id is never assigned inside this class, so a fresh instance reports null until a caller sets
     * it.
     */
    public Long getId() {
        return id;
    }

    /**
     * Overwrites id unconditionally; calling it twice keeps only the last value.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored code reference unchanged, or null when it was never set; this class does
     * not look up the header row it names.
     */
    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    /**
     * supplierCode and supplierName are separate fields, and nothing here keeps the name in step
     * with the code.
     */
    public String getSupplierCode() {
        return supplierCode;
    }

    /**
     * Setting a new supplierCode leaves supplierName as it was, so a caller who changes one
     * usually sets both.
     */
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

    /**
     * mpName, mpCode, mpSpec and mpId are each stored on their own; no lookup ties them to one
     * product.
     */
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
     * currentStockNum is not compared with discountNum, so a discountNum of 12 against a
     * currentStockNum of 10 is stored as given.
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

    /**
     * Accepts zero, negative values and null alike, and keeps the BigDecimal scale as passed, so
     * 5.0 and 5.00 are held as different objects that equals() treats as unequal.
     */
    public void setDiscountNum(BigDecimal discountNum) {
        this.discountNum = discountNum;
    }

    public BigDecimal getCostWithoutTaxUnitAmt() {
        return costWithoutTaxUnitAmt;
    }

    public void setCostWithoutTaxUnitAmt(BigDecimal costWithoutTaxUnitAmt) {
        this.costWithoutTaxUnitAmt = costWithoutTaxUnitAmt;
    }

    /**
     * The with-tax, without-tax and tax unit amounts are independent, so a set of 113, 100 and 13
     * is kept exactly as given, and so would be 113, 100 and 20.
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

    public BigDecimal getPurchaseTaxRate() {
        return purchaseTaxRate;
    }

    /**
     * The rate is kept exactly as passed; this class does not fix whether a rate is written as a
     * fraction or as a percentage.
     */
    public void setPurchaseTaxRate(BigDecimal purchaseTaxRate) {
        this.purchaseTaxRate = purchaseTaxRate;
    }

    /**
     * The line total is not recomputed from a unit price times a quantity, so after changing
     * discountNum or a unit price the stored line total stays as it was.
     */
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
     * discountRate is not linked to any discount amount field; changing it leaves every discount
     * amount unchanged.
     */
    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }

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

    /**
     * discountWithTaxAmt, discountWithoutTaxAmt and discountTaxAmt are set separately, like the
     * purchase unit amounts, with no sum enforced between them.
     */
    public BigDecimal getDiscountWithTaxAmt() {
        return discountWithTaxAmt;
    }

    public void setDiscountWithTaxAmt(BigDecimal discountWithTaxAmt) {
        this.discountWithTaxAmt = discountWithTaxAmt;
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

    /**
     * srcBillCode is held as a plain string reference with no format check.
     */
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
     * isDeleted is a Long rather than a Boolean, and this class attaches no meaning to its values;
     * it returns null until set.
     */
    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    /**
     * versionNo is never incremented here; whatever value the caller passes is what a later get
     * returns.
     */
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
     * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
     * this object's createTimeDb.
     */
    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    /**
     * Keeps the caller's Date reference, so a later change to that Date by the caller shows
     * through this object.
     */
    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    /**
     * createTime and createTimeDb are distinct fields; setting one leaves the other untouched, and
     * they may hold different instants.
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

    /**
     * Like the create-time getters, this hands back the same mutable Date instance that is stored.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    /**
     * updateTimeDb is set independently of updateTime; neither setter touches the other field.
     */
    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }

    /**
     * discountTaxRate is separate from purchaseTaxRate and may differ from it; nothing here
     * compares the two.
     */
    public BigDecimal getDiscountTaxRate() {
        return discountTaxRate;
    }

    public void setDiscountTaxRate(BigDecimal discountTaxRate) {
        this.discountTaxRate = discountTaxRate;
    }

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

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    /**
     * exchangeRate is only stored; no base-currency amount here is computed from it, so with
     * discountWithTaxUnitAmt 100 and discountWithTaxUnitBcAmt 700 set at rate 7, changing the rate
     * to 6.5 leaves both amounts at 100 and 700.
     */
    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * The base-currency discount amounts mirror the purchase-currency ones field by field, but
     * each is read back exactly as set, never converted.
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
     * currencyCode and bcCurrencyCode are independent strings; nothing checks whether they match
     * or whether exchangeRate fits them.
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
     * contractType is a boxed Integer, null until set, so unboxing it at a call site needs a null
     * check.
     */
    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    /**
     * The base-currency cost unit price is held apart from costWithoutTaxUnitAmt; changing either
     * leaves the other as it was.
     */
    public BigDecimal getCostWithoutTaxUnitBcAmt() {
        return costWithoutTaxUnitBcAmt;
    }

    public void setCostWithoutTaxUnitBcAmt(BigDecimal costWithoutTaxUnitBcAmt) {
        this.costWithoutTaxUnitBcAmt = costWithoutTaxUnitBcAmt;
    }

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

    /**
     * purchaseTaxBcAmt is not derived from purchaseWithTaxBcAmt minus purchaseWithoutTaxBcAmt; all
     * three are stored as given.
     */
    public BigDecimal getPurchaseTaxBcAmt() {
        return purchaseTaxBcAmt;
    }

    public void setPurchaseTaxBcAmt(BigDecimal purchaseTaxBcAmt) {
        this.purchaseTaxBcAmt = purchaseTaxBcAmt;
    }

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
     * The base-currency discount line totals, like the purchase-currency ones, are not recomputed
     * from a quantity or from the exchange rate.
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

    /**
     * Last setter of the bean; as with every other setter, null is accepted and replaces any
     * earlier value.
     */
    public void setDiscountWithoutTaxUnitBcAmt(BigDecimal discountWithoutTaxUnitBcAmt) {
        this.discountWithoutTaxUnitBcAmt = discountWithoutTaxUnitBcAmt;
    }
}
