/*
 * Holds product query fields and result fields side by side in one serializable bean with no
 * logic. Nothing is defaulted, checked or derived, so an unset field is null. Several fields are
 * near-twins, such as code and mpCode, and only the inline notes tell which side each belongs to.
 * List fields are stored and returned by reference.
 */
package com.calvatro.finance.business.facade.client.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品：both the query sent to the product service (ids, codes, merchants, stores, paging) and the
 * product it returns.
 */
public class ProductDTO implements Serializable {
    /**
     * A fixed value, so a serialized DTO keeps matching this class while its fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Paging pair for a query; both are Integer, so leaving them unset gives null rather than
     * zero.
     */
    private Integer currentPage; // 当前页
    private Integer itemsPerPage; // 每页条数
    private Integer dataType; // 数据类型，空时按商家商品查询
    private Long merchantId; // 商家id
    /**
     * Several ids have a singular and a list form; nothing here keeps the two consistent, so a
     * query may carry either or both.
     */
    private List<Long> merchantIds; // 商家id列表
    private String merchantCode; // 商家编码
    private String merchantName; // 商家名称
    private Long storeId; // 店铺id
    private List<Long> storeIds; // 店铺id列表
    private Long mpId; // 商品id
    private List<Long> mpIds; // 商品id列表
    /**
     * code is the query condition and mpCode the returned value; chineseName and mpName split the
     * same way.
     */
    private String code; // 商品编码（查询条件）
    private String mpCode; // 商品编码
    private List<String> mpCodeList; // 商品编码列表
    private String chineseName; // 商品名称（查询条件）
    private String mpName; // 商品名称
    private String barcode; // 条码
    private String mpBarcode; // 商品条码
    private String mpStandard; // 规格，每行一个 属性名:属性值
    private String mpUnit; // 计量单位
    /**
     * Numeric type paired with its display text; the two are set separately, and neither is
     * derived from the other.
     */
    private Integer mpType; // 商品类型
    private String mpTypeText; // 商品类型名称
    private Integer type; // 类型
    private Long categoryId; // 类目id
    private String categoryName; // 类目名称
    private String categoryNodeName; // 类目节点名称
    private String brandName; // 品牌名称
    /**
     * Same code-and-text pairing as mpType, again set independently.
     */
    private Integer turnoverChannel; // 周转渠道
    private String turnoverChannelText; // 周转渠道名称
    /**
     * Rates are kept as BigDecimal so no binary rounding enters tax sums; the scale is whatever
     * the sender used.
     */
    private BigDecimal purchaseTaxRate; // 进项税率
    private BigDecimal saleTaxRate; // 销项税率
    /**
     * Both unit costs are stored as given; neither is computed here from the other with a tax
     * rate.
     */
    private BigDecimal costWithTaxUnitAmt; // 含税成本单价
    private BigDecimal costWithoutTaxUnitAmt; // 不含税成本单价
    /**
     * Stock counts are BigDecimal, so they can hold fractional quantities.
     */
    private BigDecimal realStockNum; // 实际库存
    private BigDecimal availableStockNum; // 可用库存

    /**
     * Returns null when the page was never set; a caller that unboxes it must check first.
     */
    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this DTO.
     */
    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list change this DTO.
     */
    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    /**
     * Handled by reference, like the other list fields.
     */
    public List<String> getMpCodeList() {
        return mpCodeList;
    }

    public void setMpCodeList(List<String> mpCodeList) {
        this.mpCodeList = mpCodeList;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getMpBarcode() {
        return mpBarcode;
    }

    public void setMpBarcode(String mpBarcode) {
        this.mpBarcode = mpBarcode;
    }

    /**
     * Multi-line text: a product with two attributes holds two name:value lines joined by a line
     * break.
     */
    public String getMpStandard() {
        return mpStandard;
    }

    public void setMpStandard(String mpStandard) {
        this.mpStandard = mpStandard;
    }

    public String getMpUnit() {
        return mpUnit;
    }

    public void setMpUnit(String mpUnit) {
        this.mpUnit = mpUnit;
    }

    public Integer getMpType() {
        return mpType;
    }

    public void setMpType(Integer mpType) {
        this.mpType = mpType;
    }

    public String getMpTypeText() {
        return mpTypeText;
    }

    public void setMpTypeText(String mpTypeText) {
        this.mpTypeText = mpTypeText;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * categoryId is the only category key here; both category names are plain text set separately.
     */
    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryNodeName() {
        return categoryNodeName;
    }

    public void setCategoryNodeName(String categoryNodeName) {
        this.categoryNodeName = categoryNodeName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Integer getTurnoverChannel() {
        return turnoverChannel;
    }

    public void setTurnoverChannel(Integer turnoverChannel) {
        this.turnoverChannel = turnoverChannel;
    }

    public String getTurnoverChannelText() {
        return turnoverChannelText;
    }

    public void setTurnoverChannelText(String turnoverChannelText) {
        this.turnoverChannelText = turnoverChannelText;
    }

    /**
     * Null unless set; arithmetic on it needs a null check first.
     */
    public BigDecimal getPurchaseTaxRate() {
        return purchaseTaxRate;
    }

    public void setPurchaseTaxRate(BigDecimal purchaseTaxRate) {
        this.purchaseTaxRate = purchaseTaxRate;
    }

    public BigDecimal getSaleTaxRate() {
        return saleTaxRate;
    }

    public void setSaleTaxRate(BigDecimal saleTaxRate) {
        this.saleTaxRate = saleTaxRate;
    }

    public BigDecimal getCostWithTaxUnitAmt() {
        return costWithTaxUnitAmt;
    }

    public void setCostWithTaxUnitAmt(BigDecimal costWithTaxUnitAmt) {
        this.costWithTaxUnitAmt = costWithTaxUnitAmt;
    }

    public BigDecimal getCostWithoutTaxUnitAmt() {
        return costWithoutTaxUnitAmt;
    }

    public void setCostWithoutTaxUnitAmt(BigDecimal costWithoutTaxUnitAmt) {
        this.costWithoutTaxUnitAmt = costWithoutTaxUnitAmt;
    }

    public BigDecimal getRealStockNum() {
        return realStockNum;
    }

    public void setRealStockNum(BigDecimal realStockNum) {
        this.realStockNum = realStockNum;
    }

    /**
     * Available and real stock are set independently; no relation between them is enforced here.
     */
    public BigDecimal getAvailableStockNum() {
        return availableStockNum;
    }

    public void setAvailableStockNum(BigDecimal availableStockNum) {
        this.availableStockNum = availableStockNum;
    }
}
