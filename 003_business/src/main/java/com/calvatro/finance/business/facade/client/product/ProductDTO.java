package com.calvatro.finance.business.facade.client.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A product (merchant product) as the product facade queries and returns it: the query fields
 * (paging, merchants, stores, codes) and the product, cost and stock fields of a result.
 */
public class ProductDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer itemsPerPage;

    private int currentPage;

    private Integer dataType;

    private List<Long> merchantIds;

    private Long merchantId;

    private List<Long> storeIds;

    private String barcode;

    private List<Long> mpIds;

    private String code;

    private String mpCode;

    private List<String> mpCodeList;

    private String chineseName;

    private String mpStandard;

    private Long mpId;

    private String mpName;

    private String mpUnit;

    private Integer mpType;

    private String mpTypeText;

    private String categoryNodeName;

    private String categoryName;

    private String brandName;

    private Integer turnoverChannel;

    private String turnoverChannelText;

    private BigDecimal costWithTaxUnitAmt;

    private BigDecimal costWithoutTaxUnitAmt;

    private BigDecimal purchaseTaxRate;

    private Integer type;

    private String mpBarcode;

    private Long storeId;

    private String merchantCode;

    private String merchantName;

    private BigDecimal realStockNum;

    private BigDecimal availableStockNum;

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public String getMpStandard() {
        return mpStandard;
    }

    public void setMpStandard(String mpStandard) {
        this.mpStandard = mpStandard;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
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

    public String getCategoryNodeName() {
        return categoryNodeName;
    }

    public void setCategoryNodeName(String categoryNodeName) {
        this.categoryNodeName = categoryNodeName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public BigDecimal getPurchaseTaxRate() {
        return purchaseTaxRate;
    }

    public void setPurchaseTaxRate(BigDecimal purchaseTaxRate) {
        this.purchaseTaxRate = purchaseTaxRate;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getMpBarcode() {
        return mpBarcode;
    }

    public void setMpBarcode(String mpBarcode) {
        this.mpBarcode = mpBarcode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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

    public BigDecimal getRealStockNum() {
        return realStockNum;
    }

    public void setRealStockNum(BigDecimal realStockNum) {
        this.realStockNum = realStockNum;
    }

    public BigDecimal getAvailableStockNum() {
        return availableStockNum;
    }

    public void setAvailableStockNum(BigDecimal availableStockNum) {
        this.availableStockNum = availableStockNum;
    }
}
