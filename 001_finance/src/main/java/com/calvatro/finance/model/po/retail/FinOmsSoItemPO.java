/*
 * Holds the data of one order line item as a mutable record with no behavior of its own: every
 * member outside the field declarations is a getter that returns a field or a setter that
 * overwrites it. Values arrive only through the setters, which check nothing, so any field may be
 * null, negative or inconsistent with another until a caller fills it. Money and quantity fields
 * use BigDecimal, codes and free text use String, and identifiers and flags use boxed Long,
 * Integer, Byte or Boolean. The identifier accessors override those of BasePO, so code written
 * against the base class reads and writes the id kept here.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * No constructor is declared, so only the default no-argument one exists and every field starts as
 * null; a new instance is filled field by field through the setters.
 */
public class FinOmsSoItemPO  extends BasePO {
    /**
     * Backing field for the overridden getId and setId, so it is the identifier any BasePO-typed
     * reference sees for this object.
     */
    private Long id;

    private String orderCode;

    private String returnCode;

    private Long merchantId;

    private Long productId;

    private Long mpId;

    private Long storeMpId;

    /**
     * Held as a boxed Integer, so compare status values with equals: == on two Integer objects
     * only matches reliably between -128 and 127, for example two values of 200 boxed separately
     * compare false.
     */
    private Integer itemStatus;

    /**
     * Boxed Byte that stays null until set; assigning it to a primitive byte or comparing it with
     * a primitive unboxes it and throws NullPointerException when null.
     */
    private Byte warehouseType;

    private Long storeId;

    private String settleMethod;

    /**
     * BigDecimal equals also compares scale, so 2.50 and 2.5 are unequal under equals while
     * compareTo returns 0; use compareTo when checking amounts.
     */
    private BigDecimal productItemAmount;

    /**
     * Quantity is a BigDecimal rather than an integer, so fractional counts such as 0.5 can be
     * stored, and nothing in this class rounds them.
     */
    private BigDecimal productItemNum;

    private String productCname;

    private Integer productSaleType;

    private BigDecimal productPriceOriginal;

    private BigDecimal productPriceMarket;

    private BigDecimal productPriceSale;

    /**
     * The only price field held as Integer, so it carries whole numbers only, unlike the
     * BigDecimal prices around it.
     */
    private Integer productPricePoint;

    private BigDecimal productTaxAmount;

    private BigDecimal purchasePrice;

    private Integer buyType;

    private BigDecimal frozenVirtalStockNum;

    private String parentOrderCode;

    private BigDecimal productItemBeforeAmount;

    private String code;

    private String thirdMerchantProductCode;

    private String unit;

    private String extInfo;

    private BigDecimal productPriceBeforeFinal;

    private Long seriesParentId;

    private Long brandId;

    private Long categoryId;

    private Long relationMpId;

    private Integer type;

    /**
     * Nothing in this class ties this count or unDeliveryNum to productItemNum; whoever sets them
     * must keep them consistent.
     */
    private BigDecimal unDoNum;

    private BigDecimal unDeliveryNum;

    private Integer lineNum;

    private Long virtalWarehouseId;

    private BigDecimal productPriceFinal;

    private String setmealCode;

    private String setmealName;

    private Byte supportInvoice;

    private Integer setmealNum;

    private BigDecimal taxRate;

    private String taxGroupCode;

    /**
     * isAvailable and isDeleted are Integer while isDistributed is Byte, so flag values cannot be
     * moved between these setters without conversion.
     */
    private Integer isAvailable;

    private Integer isDeleted;

    private Byte isDistributed;

    /**
     * 外部系统订单号(接口中orderExternalId,线上订单号)
     *
     */
    private String outOrderCode;
    private String medicalStandard;
    private String shopExtInfo;
    private String custDrugCode;
    private String medicalGeneralName;
    /**
     * Boolean object, so three states are possible: true, false, and null when never set.
     */
    private Boolean prescriptionCategory;
    private String outStoreSku;
    private String medicineType;

    private String skuId;
    /**服务商品类型**/
    private Byte serviceType;

    /**第三方商家商品id**/
    private Long thirdStoreMpId;

    /**第三方标准库编码**/
    private String thirdNewCode;

    /**渠道价**/
    private BigDecimal promotionPrice;

    /**赠送优惠券**/
    private String giftCoupons;

    /**是否包邮**/
    private Integer freeShipping;

    /**商品推广码**/
    private String outSkuCode;

    /** spupid*/
    private String outSpuCode;




    /**
     * Overrides the BasePO accessor, so any call through a BasePO reference returns this class's
     * own id field by dynamic dispatch.
     */
    @Override
    public Long getId() {
        return this.id;
    }

    /**
     * Overwrites the id with no check, so null is accepted and a second call replaces the earlier
     * value.
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Like every getter here, returns the stored reference; every field type is immutable, so a
     * caller cannot change this object through a returned value, only through a setter.
     */
    public String getOrderCode() {
        return this.orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getProductId() {
        return this.productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getMpId() {
        return this.mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getStoreMpId() {
        return this.storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Integer getItemStatus() {
        return this.itemStatus;
    }

    public void setItemStatus(Integer itemStatus) {
        this.itemStatus = itemStatus;
    }

    public Byte getWarehouseType() {
        return this.warehouseType;
    }

    public void setWarehouseType(Byte warehouseType) {
        this.warehouseType = warehouseType;
    }

    public Long getStoreId() {
        return this.storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getSettleMethod() {
        return this.settleMethod;
    }

    public void setSettleMethod(String settleMethod) {
        this.settleMethod = settleMethod;
    }

    public BigDecimal getProductItemAmount() {
        return this.productItemAmount;
    }

    /**
     * Stores the value as given with no rounding, so an amount set as 2.50 keeps scale 2, and a
     * later BigDecimal sum takes the larger scale of its terms.
     */
    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getProductItemNum() {
        return this.productItemNum;
    }

    /**
     * Accepts zero, negative or fractional quantities alike; nothing here checks the value against
     * productItemAmount.
     */
    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public String getProductCname() {
        return this.productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public Integer getProductSaleType() {
        return this.productSaleType;
    }

    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    public BigDecimal getProductPriceOriginal() {
        return this.productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    public BigDecimal getProductPriceMarket() {
        return this.productPriceMarket;
    }

    public void setProductPriceMarket(BigDecimal productPriceMarket) {
        this.productPriceMarket = productPriceMarket;
    }

    public BigDecimal getProductPriceSale() {
        return this.productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public Integer getProductPricePoint() {
        return this.productPricePoint;
    }

    /**
     * Takes an Integer, so a fractional value must be converted by the caller before it can be
     * stored.
     */
    public void setProductPricePoint(Integer productPricePoint) {
        this.productPricePoint = productPricePoint;
    }

    public BigDecimal getProductTaxAmount() {
        return this.productTaxAmount;
    }

    public void setProductTaxAmount(BigDecimal productTaxAmount) {
        this.productTaxAmount = productTaxAmount;
    }

    public BigDecimal getPurchasePrice() {
        return this.purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Integer getBuyType() {
        return this.buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public BigDecimal getFrozenVirtalStockNum() {
        return this.frozenVirtalStockNum;
    }

    /**
     * Stored as given; nothing here compares it with the ordered quantity.
     */
    public void setFrozenVirtalStockNum(BigDecimal frozenVirtalStockNum) {
        this.frozenVirtalStockNum = frozenVirtalStockNum;
    }

    public String getParentOrderCode() {
        return this.parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public BigDecimal getProductItemBeforeAmount() {
        return this.productItemBeforeAmount;
    }

    public void setProductItemBeforeAmount(BigDecimal productItemBeforeAmount) {
        this.productItemBeforeAmount = productItemBeforeAmount;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getThirdMerchantProductCode() {
        return this.thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getExtInfo() {
        return this.extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public BigDecimal getProductPriceBeforeFinal() {
        return this.productPriceBeforeFinal;
    }

    public void setProductPriceBeforeFinal(BigDecimal productPriceBeforeFinal) {
        this.productPriceBeforeFinal = productPriceBeforeFinal;
    }

    public Long getSeriesParentId() {
        return this.seriesParentId;
    }

    public void setSeriesParentId(Long seriesParentId) {
        this.seriesParentId = seriesParentId;
    }

    public Long getBrandId() {
        return this.brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getRelationMpId() {
        return this.relationMpId;
    }

    public void setRelationMpId(Long relationMpId) {
        this.relationMpId = relationMpId;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getUnDoNum() {
        return this.unDoNum;
    }

    public void setUnDoNum(BigDecimal unDoNum) {
        this.unDoNum = unDoNum;
    }

    public BigDecimal getUnDeliveryNum() {
        return this.unDeliveryNum;
    }

    /**
     * Independent of setUnDoNum and setProductItemNum; setting one leaves the others unchanged.
     */
    public void setUnDeliveryNum(BigDecimal unDeliveryNum) {
        this.unDeliveryNum = unDeliveryNum;
    }

    public Integer getLineNum() {
        return this.lineNum;
    }

    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    public Long getVirtalWarehouseId() {
        return this.virtalWarehouseId;
    }

    public void setVirtalWarehouseId(Long virtalWarehouseId) {
        this.virtalWarehouseId = virtalWarehouseId;
    }

    public BigDecimal getProductPriceFinal() {
        return this.productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public String getSetmealCode() {
        return this.setmealCode;
    }

    public void setSetmealCode(String setmealCode) {
        this.setmealCode = setmealCode;
    }

    public String getSetmealName() {
        return this.setmealName;
    }

    public void setSetmealName(String setmealName) {
        this.setmealName = setmealName;
    }

    public Byte getSupportInvoice() {
        return this.supportInvoice;
    }

    public void setSupportInvoice(Byte supportInvoice) {
        this.supportInvoice = supportInvoice;
    }

    public Integer getSetmealNum() {
        return this.setmealNum;
    }

    public void setSetmealNum(Integer setmealNum) {
        this.setmealNum = setmealNum;
    }

    public BigDecimal getTaxRate() {
        return this.taxRate;
    }

    /**
     * No range check, so a rate passed as 13 and one passed as 0.13 are both kept exactly as
     * given; callers must agree on one representation.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxGroupCode() {
        return this.taxGroupCode;
    }

    public void setTaxGroupCode(String taxGroupCode) {
        this.taxGroupCode = taxGroupCode;
    }

    public Integer getIsAvailable() {
        return this.isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsDeleted() {
        return this.isDeleted;
    }

    /**
     * Sets the Integer flag without validation, so any int value can be stored, not only two
     * states.
     */
    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Byte getIsDistributed() {
        return this.isDistributed;
    }

    public void setIsDistributed(Byte isDistributed) {
        this.isDistributed = isDistributed;
    }

	public String getOutOrderCode() {
		return outOrderCode;
	}

	/**
	 * Overwrites the value without a check; passing null clears it.
	 */
	public void setOutOrderCode(String outOrderCode) {
		this.outOrderCode = outOrderCode;
	}

	public String getMedicalStandard() {
		return medicalStandard;
	}

	public void setMedicalStandard(String medicalStandard) {
		this.medicalStandard = medicalStandard;
	}

	public String getShopExtInfo() {
		return shopExtInfo;
	}

	public void setShopExtInfo(String shopExtInfo) {
		this.shopExtInfo = shopExtInfo;
	}

	public String getCustDrugCode() {
		return custDrugCode;
	}

	public void setCustDrugCode(String custDrugCode) {
		this.custDrugCode = custDrugCode;
	}

	public String getMedicalGeneralName() {
		return medicalGeneralName;
	}

	public void setMedicalGeneralName(String medicalGeneralName) {
		this.medicalGeneralName = medicalGeneralName;
	}

	public Boolean getPrescriptionCategory() {
		return prescriptionCategory;
	}

	/**
	 * Passing null is allowed and leaves the flag in its third, unset state.
	 */
	public void setPrescriptionCategory(Boolean prescriptionCategory) {
		this.prescriptionCategory = prescriptionCategory;
	}

	public String getOutStoreSku() {
		return outStoreSku;
	}

	public void setOutStoreSku(String outStoreSku) {
		this.outStoreSku = outStoreSku;
	}

	public String getMedicineType() {
		return medicineType;
	}

	public void setMedicineType(String medicineType) {
		this.medicineType = medicineType;
	}

    public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public Byte getServiceType() {
		return serviceType;
	}

	public void setServiceType(Byte serviceType) {
		this.serviceType = serviceType;
	}

	public Long getThirdStoreMpId() {
		return thirdStoreMpId;
	}

	public void setThirdStoreMpId(Long thirdStoreMpId) {
		this.thirdStoreMpId = thirdStoreMpId;
	}

	public String getThirdNewCode() {
		return thirdNewCode;
	}

	public void setThirdNewCode(String thirdNewCode) {
		this.thirdNewCode = thirdNewCode;
	}

	public BigDecimal getPromotionPrice() {
		return promotionPrice;
	}

	/**
	 * Kept separately from the other price fields; nothing here derives it from them or checks it
	 * against them.
	 */
	public void setPromotionPrice(BigDecimal promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public String getGiftCoupons() {
		return giftCoupons;
	}

	public void setGiftCoupons(String giftCoupons) {
		this.giftCoupons = giftCoupons;
	}

	public Integer getFreeShipping() {
		return freeShipping;
	}

	/**
	 * Integer like isAvailable, while supportInvoice and isDistributed are Byte; match the type
	 * when copying values between them.
	 */
	public void setFreeShipping(Integer freeShipping) {
		this.freeShipping = freeShipping;
	}

    public String getOutSkuCode() {
        return outSkuCode;
    }

    public void setOutSkuCode(String outSkuCode) {
        this.outSkuCode = outSkuCode;
    }

    public String getOutSpuCode() {
        return outSpuCode;
    }

    /**
     * As with every setter in this class, the value is stored as given and null is accepted.
     */
    public void setOutSpuCode(String outSpuCode) {
        this.outSpuCode = outSpuCode;
    }

}
