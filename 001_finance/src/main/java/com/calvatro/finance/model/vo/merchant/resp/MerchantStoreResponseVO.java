/*
 * Describes one merchant store, its type and classification, plus root merchant and unit fields,
 * as independent mutable fields. Every getter and setter reads or writes only its own field, with
 * no validation or derived values. Nothing ties a code to its description.
 */
package com.calvatro.finance.model.vo.merchant.resp;

public class MerchantStoreResponseVO {

    /**
     * merchantStoreId is a boxed Long, so an unset id is null rather than 0.
     */
    private Long merchantStoreId;
    private String merchantStoreCode;
    private String merchantStotrName;
    private String merchantStoreAddress;
    /**
     * A numeric type code is paired with a text description, and nothing here keeps the two in
     * step. Whoever fills the object must set both.
     */
    private Integer merchantStoreType;
    private String  merchantStoreTypeDesc;
    /**
     * classifcation is a Long while subClassifcation is a String. Mapping code must convert types
     * when moving values between the two.
     */
    private Long classifcation;
    private String classifcationDesc;
    private String subClassifcation;
    /**
     * The root merchant id, code and name are set one by one. Setting the id does not fill the
     * code or name.
     */
    private Long rootMerchantId;
    private String rootMerchantCode;
    private String rootMerchantName;

    public Long getClassifcation() {
        return classifcation;
    }

    public void setClassifcation(Long classifcation) {
        this.classifcation = classifcation;
    }

    public Long getMerchantStoreId() {
        return merchantStoreId;
    }

    public void setMerchantStoreId(Long merchantStoreId) {
        this.merchantStoreId = merchantStoreId;
    }

    public String getMerchantStoreCode() {
        return merchantStoreCode;
    }

    public void setMerchantStoreCode(String merchantStoreCode) {
        this.merchantStoreCode = merchantStoreCode;
    }

    /**
     * Bean-based mappers name this property after the accessor spelling, merchantStotrName.
     * Renaming the method changes the property name they read and write.
     */
    public String getMerchantStotrName() {
        return merchantStotrName;
    }

    public void setMerchantStotrName(String merchantStotrName) {
        this.merchantStotrName = merchantStotrName;
    }

    public String getClassifcationDesc() {
        return classifcationDesc;
    }

    public void setClassifcationDesc(String classifcationDesc) {
        this.classifcationDesc = classifcationDesc;
    }

    public String getMerchantStoreAddress() {
        return merchantStoreAddress;
    }

    public void setMerchantStoreAddress(String merchantStoreAddress) {
        this.merchantStoreAddress = merchantStoreAddress;
    }

    public String getSubClassifcation() {
        return subClassifcation;
    }

    public void setSubClassifcation(String subClassifcation) {
        this.subClassifcation = subClassifcation;
    }

    public String getMerchantStoreTypeDesc() {
        return merchantStoreTypeDesc;
    }

    public void setMerchantStoreTypeDesc(String merchantStoreTypeDesc) {
        this.merchantStoreTypeDesc = merchantStoreTypeDesc;
    }

    public Integer getMerchantStoreType() {
        return merchantStoreType;
    }

    public void setMerchantStoreType(Integer merchantStoreType) {
        this.merchantStoreType = merchantStoreType;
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
     * These accessors come before merchantUnitCode and merchantUnitName are declared, which Java
     * allows for instance fields.
     */
    public String getMerchantUnitCode() {
        return merchantUnitCode;
    }

    public void setMerchantUnitCode(String merchantUnitCode) {
        this.merchantUnitCode = merchantUnitCode;
    }

    public String getMerchantUnitName() {
        return merchantUnitName;
    }

    public void setMerchantUnitName(String merchantUnitName) {
        this.merchantUnitName = merchantUnitName;
    }

    /**
     * Declared last, yet these fields start as null along with every other field when the object
     * is created.
     */
    private String merchantUnitCode;
    private String merchantUnitName;

}
