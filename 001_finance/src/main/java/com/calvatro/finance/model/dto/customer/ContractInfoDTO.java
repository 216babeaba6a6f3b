/*
 * Carries contract, supplier, store and goods attributes as one mutable, serializable bean, with a
 * getter and setter per field and no logic besides equality. Several criteria come in both single
 * and list forms: storeId and storeIds, goodsId and goodsIds, goodsCode and goodsCodeList,
 * goodsBarcode and goodsBarcodeList. Nothing in the class keeps such a pair in step, so each
 * caller sets whichever form it needs. Identity for equals and hashCode rests on goodsId alone, so
 * collections of these objects behave as sets of goods, not of contracts.
 */
package com.calvatro.finance.model.dto.customer;

import com.calvatro.finance.model.vo.PageInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Inherits from PageInfo and implements Serializable; inherited fields take no part in equals or
 * hashCode, so two instances with the same goodsId compare equal whatever those fields hold.
 */
public class ContractInfoDTO extends PageInfo implements Serializable {
    /**
     * Checked on deserialization; keeping it unchanged when fields are added lets previously
     * serialized instances still load, while changing it rejects them.
     */
    private static final long serialVersionUID = 7274083903748513445L;
    private Long contractId;
    private Integer contractType;
    private String contractCode;
    private String contractSeri;
    private Long supplierId;
    /**
     * supplierCode is a Long while secondPartyCode is a String, so a caller must convert when
     * moving a code between them.
     */
    private Long supplierCode;
    private String supplierName;
    private String counterName;
    private Integer paymentPeriodType;
    private Date contractStartTime;
    private Date contractEndTime;
    private Integer tradingManner;
    private Integer moveWay;
    /**
     * contractState and contractStatus are separate fields with separate accessors; setting one
     * leaves the other unchanged, so a reader must use the one its writer filled.
     */
    private Integer contractState;
    private Long storeId;
    /**
     * Unlike the settle rule list elsewhere, this list and goodsIds, goodsCodeList and
     * goodsBarcodeList start null, not empty, so callers check for null before iterating.
     */
    private List<Long> storeIds;
    private Long goodsId;
    private String goodsCode;
    private String goodsBarcode;
    /**
     * The tax rate and the two purchase prices are stored independently; nothing here derives one
     * from the others, so the caller sets all three and keeps them consistent.
     */
    private BigDecimal purchaseTaxRate;
    private BigDecimal purchasePriceWithTax;
    private BigDecimal purchasePriceWithoutTax;
    private List<Long> goodsIds;
    private List<String> goodsCodeList;
    private List<String> goodsBarcodeList;
    /**
     * Holds a Date; the class gives it no default and returns whatever the setter stored,
     * including null.
     */
    private Date withFuture;

    private Long rootMerchantId;
    private Long companyId;
    private String oldContractCode;
    private String supplierTypeValue;
    private String supplierTypeText;
    /**
     * isValid and allowReturnGoods are Integer, not boolean, so each can also be null when unset.
     */
    private Integer isValid;
    private Integer allowReturnGoods;

    private Long secondPartyId;
    private String secondPartyCode;
    private String secondPartyName;
    private Integer contractStatus;

    public Date getContractEndTime() {
        return contractEndTime;
    }

    public void setContractEndTime(Date contractEndTime) {
        this.contractEndTime = contractEndTime;
    }

    public Integer getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(Integer contractStatus) {
        this.contractStatus = contractStatus;
    }

    public Long getSecondPartyId() {
        return secondPartyId;
    }

    public void setSecondPartyId(Long secondPartyId) {
        this.secondPartyId = secondPartyId;
    }

    public String getSecondPartyCode() {
        return secondPartyCode;
    }

    public void setSecondPartyCode(String secondPartyCode) {
        this.secondPartyCode = secondPartyCode;
    }

    public String getSecondPartyName() {
        return secondPartyName;
    }

    public void setSecondPartyName(String secondPartyName) {
        this.secondPartyName = secondPartyName;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public Integer getAllowReturnGoods() {
        return allowReturnGoods;
    }

    public void setAllowReturnGoods(Integer allowReturnGoods) {
        this.allowReturnGoods = allowReturnGoods;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getStoreIds; the other list setters behave the same way.
     */
    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }

    public Date getWithFuture() {
        return withFuture;
    }

    public void setWithFuture(Date withFuture) {
        this.withFuture = withFuture;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    /**
     * Changing goodsId changes equals and hashCode, so don't call this while the instance sits in
     * a HashSet or is a HashMap key, or lookups will miss it.
     */
    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public List<Long> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<Long> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractSeri() {
        return contractSeri;
    }

    public void setContractSeri(String contractSeri) {
        this.contractSeri = contractSeri;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCounterName() {
        return counterName;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public Integer getPaymentPeriodType() {
        return paymentPeriodType;
    }

    public void setPaymentPeriodType(Integer paymentPeriodType) {
        this.paymentPeriodType = paymentPeriodType;
    }

    public Date getContractStartTime() {
        return contractStartTime;
    }

    public void setContractStartTime(Date contractStartTime) {
        this.contractStartTime = contractStartTime;
    }

    public Integer getTradingManner() {
        return tradingManner;
    }

    public void setTradingManner(Integer tradingManner) {
        this.tradingManner = tradingManner;
    }

    public Integer getMoveWay() {
        return moveWay;
    }

    public void setMoveWay(Integer moveWay) {
        this.moveWay = moveWay;
    }

    public Integer getContractState() {
        return contractState;
    }

    public void setContractState(Integer contractState) {
        this.contractState = contractState;
    }

    public List<String> getGoodsCodeList() {
        return goodsCodeList;
    }

    public void setGoodsCodeList(List<String> goodsCodeList) {
        this.goodsCodeList = goodsCodeList;
    }

    public List<String> getGoodsBarcodeList() {
        return goodsBarcodeList;
    }

    public void setGoodsBarcodeList(List<String> goodsBarcodeList) {
        this.goodsBarcodeList = goodsBarcodeList;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsBarcode() {
        return goodsBarcode;
    }

    public void setGoodsBarcode(String goodsBarcode) {
        this.goodsBarcode = goodsBarcode;
    }

    public BigDecimal getPurchaseTaxRate() {
        return purchaseTaxRate;
    }

    public void setPurchaseTaxRate(BigDecimal purchaseTaxRate) {
        this.purchaseTaxRate = purchaseTaxRate;
    }

    public BigDecimal getPurchasePriceWithTax() {
        return purchasePriceWithTax;
    }

    public void setPurchasePriceWithTax(BigDecimal purchasePriceWithTax) {
        this.purchasePriceWithTax = purchasePriceWithTax;
    }

    public BigDecimal getPurchasePriceWithoutTax() {
        return purchasePriceWithoutTax;
    }

    public void setPurchasePriceWithoutTax(BigDecimal purchasePriceWithoutTax) {
        this.purchasePriceWithoutTax = purchasePriceWithoutTax;
    }

    public Long getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Long rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }

    public Long getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(Long supplierCode) {
        this.supplierCode = supplierCode;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public String getOldContractCode() {
        return oldContractCode;
    }

    public void setOldContractCode(String oldContractCode) {
        this.oldContractCode = oldContractCode;
    }

    public String getSupplierTypeValue() {
        return supplierTypeValue;
    }

    public void setSupplierTypeValue(String supplierTypeValue) {
        this.supplierTypeValue = supplierTypeValue;
    }

    public String getSupplierTypeText() {
        return supplierTypeText;
    }

    public void setSupplierTypeText(String supplierTypeText) {
        this.supplierTypeText = supplierTypeText;
    }

    /*根据id判断是否是同一个对象*/
    @Override
    public boolean equals(Object obj) {
        // Equality depends on goodsId alone. An instance with a null goodsId equals only itself,
        // and equal instances may differ in every other field, including contractId.
        // Collection calls that rely on equals, such as List.contains, indexOf and remove,
        // therefore match elements by goodsId.
        if(this == obj){
            // The identity check comes first so that an instance whose goodsId is null still
            // equals itself, which the null test below would otherwise deny.
            return true;
        }
        // instanceof is false for a null argument, so equals(null) returns false without a
        // NullPointerException; subclasses pass this test and are compared by goodsId too.
        if(!(obj instanceof ContractInfoDTO) || goodsId == null){
            return false;
        }else{
            // obj is a ContractInfoDTO here; any other type has already returned false.
            return goodsId.equals(((ContractInfoDTO)obj).getGoodsId());
        }
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null goodsId and otherwise the Long's hash, so instances that equals
        // treats as equal share a hash code; two instances with goodsId 42 from different
        // contracts collide in a HashSet, which keeps only the first.
        return goodsId == null ? 0 : goodsId.hashCode();
    }
}
