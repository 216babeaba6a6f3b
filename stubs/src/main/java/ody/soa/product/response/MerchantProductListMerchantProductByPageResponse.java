// Stand-in for the vendor's product response class: a plain bean with the fields this program uses.
package ody.soa.product.response;

import java.math.BigDecimal;
import java.util.List;
import ody.soa.util.SoaDTO;

public class MerchantProductListMerchantProductByPageResponse extends SoaDTO {

    private List<MerchantProductListMerchantProductByPageResponse.MerchantProductListByPageAttributeOutDTO> attributeList;
    private Long id;
    private String chineseName;
    private String code;
    private String barcode;
    private Long categoryId;
    private String categoryName;
    private String mainUnitName;
    private Integer type;
    private String brandName;
    private Integer turnoverChannel;
    private Long merchantId;
    private String merchantCode;
    private String merchantName;
    private BigDecimal purchaseTaxRate;
    private BigDecimal saleTaxRate;

    public List<MerchantProductListMerchantProductByPageResponse.MerchantProductListByPageAttributeOutDTO> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<MerchantProductListMerchantProductByPageResponse.MerchantProductListByPageAttributeOutDTO> attributeList) {
        this.attributeList = attributeList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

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

    public String getMainUnitName() {
        return mainUnitName;
    }

    public void setMainUnitName(String mainUnitName) {
        this.mainUnitName = mainUnitName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    public static class MerchantProductListByPageAttributeOutDTO extends SoaDTO {

        private String attName;
        private String attValue;

        public String getAttName() {
            return attName;
        }

        public void setAttName(String attName) {
            this.attName = attName;
        }

        public String getAttValue() {
            return attValue;
        }

        public void setAttValue(String attValue) {
            this.attValue = attValue;
        }
    }
}
