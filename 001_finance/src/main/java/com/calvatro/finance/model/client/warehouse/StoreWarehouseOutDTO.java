/*
 * Carries one warehouse record as plain data: identity and type flags, the warehouse's own address
 * and contact, a separate delivery address block and a return address block, plus validity and an
 * update time. Jackson fills it from JSON through the setters and reads it back through the
 * getters. No method holds logic or checks a value, so any field may be null when the source omits
 * it. Implementing Serializable lets instances also travel through Java serialization.
 */
package com.calvatro.finance.model.client.warehouse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Properties in incoming JSON that have no matching setter are dropped instead of failing
 * deserialization, so the sender can add fields without breaking this reader.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreWarehouseOutDTO implements Serializable {
    /**
     * Fixed serial id: changing it makes instances serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -2078131268938660366L;

    /**
     * java.util.Date is mutable and the getter returns the stored instance itself, so a caller
     * that changes the returned Date changes this object too.
     */
    private Date updateTime;


    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Jackson derives the JSON property name from the getter and setter names, which follow this
     * field as spelled, so renaming the field and its accessors changes the name on the wire.
     */
    private Long invnetoryId;

    public Long getInvnetoryId() {
        return invnetoryId;
    }

    public void setInvnetoryId(Long invnetoryId) {
        this.invnetoryId = invnetoryId;
    }

    /**
     * Nullable Integer with no range or ordering enforced here; an absent value stays null, not 0.
     */
    private Integer priorLevel;
    public Integer getPriorLevel() {
        return priorLevel;
    }

    public void setPriorLevel(Integer priorLevel) {
        this.priorLevel = priorLevel;
    }
    /**
     * 仓库标识
     */
    private String warehouseCode;

    /**
     * 仓外码
     */
    private String outWarehouseCode;

    /**
     * 仓库名称
     */
    private String warehouseName;

    /**
     * 仓库类型
     */
    private Integer warehouseType;

    /**
     *
     * 1表示是实体仓；
     * 0表示虚拟仓；
     *
     */
    private Integer isRealWarehouse;

    /**
     * 商户标识
     */
    private Long merchantId;

    /**
     * 仓库描述
     */
    private String warehouseRemark;

    /**
     * 自营仓库(0:第三方仓库,1:自建仓库)
     */
    private Integer isSelfWarehouse;

  /**
     * 国家编码
     */
    private Long countryCode;

    /**
     * 省编码
     */
    private Long provinceCode;

    /**
     * 市编码
     */
    private Long cityCode;

    /**
     * 区编码
     */
    private Long districtCode;

    /**
     * 详细地址
     */
    private String address;

    /**
     * 联系人
     */
    private String warehouseContacter;

    /**
     * 联系电话
     */
    private String warehouseContacterMobile;

    /**
     * Stored independently of isRealWarehouse; nothing in this class keeps the two flags
     * consistent, so readers should not assume one is the complement of the other.
     */
    private Integer isVirtualWarehouse;


    /**
     * 配送回设地址，国家区码
     */
    private Long deliverCountryCode;

    /**
     * 配送回设地址，省区码
     */
    private Long deliverProvinceCode;
    /**
     * 配送回设地址，市区码
     */
    private Long deliverCityCode;
    /**
     * 配送回设地址，县区码
     */
    private Long deliverDistrictCode;

    /**
     * 配送回设联系人
     */
    private String deliverContacter;
    /**
     * 配送回设联系人电话
     */
    private String deliverContacterMobile;
    /**
     * 配送回设详细地址
     */
    private String deliverAddress;
    /**
     * 配送回设关注信息
     */
    private String deliverRemark;

    /**
     * 退货地址
     */
    private Long returnCountryCode;
    /**
     * The remaining return fields mirror the deliver block field for field: province, city and
     * district codes, contact, contact phone, detailed address and remark.
     */
    private Long returnProvinceCode;
    private Long returnCityCode;
    private Long returnDistrictCode;
    private String returnContacter;
    private String returnContacterMobile;
    private String returnAddress;
    private String returnRemark;



    /**
     * 逻辑仓ID
     */
    private Long id;
    /**
     * 是否有效(0: 无效, 1:有效)
     */
    private Integer isAvailable;

    /**
     * All accessors below are plain pass-throughs with no validation; the Integer flags are
     * wrappers, so comparing an unset one with == against an int unboxes null and throws
     * NullPointerException.
     */
    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getOutWarehouseCode() {
        return outWarehouseCode;
    }

    public void setOutWarehouseCode(String outWarehouseCode) {
        this.outWarehouseCode = outWarehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public Integer getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(Integer warehouseType) {
        this.warehouseType = warehouseType;
    }

    /**
     * Per the field comment 1 means a physical warehouse and 0 a virtual one, but any other
     * Integer or null is returned unchanged.
     */
    public Integer getIsRealWarehouse() {
        return isRealWarehouse;
    }

    public void setIsRealWarehouse(Integer isRealWarehouse) {
        this.isRealWarehouse = isRealWarehouse;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getWarehouseRemark() {
        return warehouseRemark;
    }

    public void setWarehouseRemark(String warehouseRemark) {
        this.warehouseRemark = warehouseRemark;
    }

    /**
     * Per the field comment 0 is third-party and 1 self-built; other values and null pass through
     * as given.
     */
    public Integer getIsSelfWarehouse() {
        return isSelfWarehouse;
    }

    public void setIsSelfWarehouse(Integer isSelfWarehouse) {
        this.isSelfWarehouse = isSelfWarehouse;
    }

    /**
     * Region codes are Long ids, not names; this class does no lookup or check that country,
     * province, city and district codes belong together.
     */
    public Long getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Long countryCode) {
        this.countryCode = countryCode;
    }

    public Long getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public Long getCityCode() {
        return cityCode;
    }

    public void setCityCode(Long cityCode) {
        this.cityCode = cityCode;
    }

    public Long getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(Long districtCode) {
        this.districtCode = districtCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWarehouseContacter() {
        return warehouseContacter;
    }

    public void setWarehouseContacter(String warehouseContacter) {
        this.warehouseContacter = warehouseContacter;
    }

    public String getWarehouseContacterMobile() {
        return warehouseContacterMobile;
    }

    public void setWarehouseContacterMobile(String warehouseContacterMobile) {
        this.warehouseContacterMobile = warehouseContacterMobile;
    }

    public Integer getIsVirtualWarehouse() {
        return isVirtualWarehouse;
    }

    public void setIsVirtualWarehouse(Integer isVirtualWarehouse) {
        this.isVirtualWarehouse = isVirtualWarehouse;
    }

    /**
     * Delivery codes are kept apart from the warehouse's own address codes, so setting one block
     * never changes the other.
     */
    public Long getDeliverCountryCode() {
        return deliverCountryCode;
    }

    public void setDeliverCountryCode(Long deliverCountryCode) {
        this.deliverCountryCode = deliverCountryCode;
    }

    public Long getDeliverProvinceCode() {
        return deliverProvinceCode;
    }

    public void setDeliverProvinceCode(Long deliverProvinceCode) {
        this.deliverProvinceCode = deliverProvinceCode;
    }

    public Long getDeliverCityCode() {
        return deliverCityCode;
    }

    public void setDeliverCityCode(Long deliverCityCode) {
        this.deliverCityCode = deliverCityCode;
    }

    public Long getDeliverDistrictCode(){
        return deliverDistrictCode;
    }

    public void setDeliverDistrictCode(Long deliverDistrictCode){
        this.deliverDistrictCode= deliverDistrictCode;
    }

    public String getDeliverContacter() {
        return deliverContacter;
    }

    public void setDeliverContacter(String deliverContacter) {
        this.deliverContacter = deliverContacter;
    }

    public String getDeliverContacterMobile() {
        return deliverContacterMobile;
    }

    public void setDeliverContacterMobile(String deliverContacterMobile) {
        this.deliverContacterMobile = deliverContacterMobile;
    }

    public String getDeliverAddress() {
        return deliverAddress;
    }

    public void setDeliverAddress(String deliverAddress) {
        this.deliverAddress = deliverAddress;
    }

    public String getDeliverRemark() {
        return deliverRemark;
    }

    public void setDeliverRemark(String deliverRemark) {
        this.deliverRemark = deliverRemark;
    }

    /**
     * Return address fields are likewise independent of both the warehouse address and the
     * delivery address.
     */
    public Long getReturnCountryCode() {
        return returnCountryCode;
    }

    public void setReturnCountryCode(Long returnCountryCode) {
        this.returnCountryCode = returnCountryCode;
    }

    public Long getReturnProvinceCode() {
        return returnProvinceCode;
    }

    public void setReturnProvinceCode(Long returnProvinceCode) {
        this.returnProvinceCode = returnProvinceCode;
    }

    public Long getReturnCityCode() {
        return returnCityCode;
    }

    public void setReturnCityCode(Long returnCityCode) {
        this.returnCityCode = returnCityCode;
    }

    public Long getReturnDistrictCode() {
        return returnDistrictCode;
    }

    public void setReturnDistrictCode(Long returnDistrictCode) {
        this.returnDistrictCode = returnDistrictCode;
    }

    public String getReturnContacter() {
        return returnContacter;
    }

    public void setReturnContacter(String returnContacter) {
        this.returnContacter = returnContacter;
    }

    public String getReturnContacterMobile() {
        return returnContacterMobile;
    }

    public void setReturnContacterMobile(String returnContacterMobile) {
        this.returnContacterMobile = returnContacterMobile;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    public void setReturnRemark(String returnRemark) {
        this.returnRemark = returnRemark;
    }

    /**
     * Per the field comment this is the logical warehouse id, separate from warehouseCode and
     * outWarehouseCode; nothing here ties the three together.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Per the field comment 0 is invalid and 1 valid; null when the source did not send it.
     */
    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }
}
