/*
 * Carries store-warehouse input: warehouse identity and flags, administrative area codes, separate
 * delivery and return address blocks, paging fields and ID lists. It is Serializable with a fixed
 * serialVersionUID, and it ignores unknown JSON properties, so extra fields in a request body are
 * skipped instead of failing. Every accessor passes values through without validation, and list
 * and Date setters keep the caller's object rather than a copy. swcList holds nested instances of
 * this same class, so one request can carry several warehouse entries.
 */
package com.calvatro.finance.model.client.warehouse;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.calvatro.soa.annotation.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreWarehouseInDTO implements Serializable {
	
	/**
	 * Fixed so that Java serialization keeps accepting earlier serialized instances as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = 1619441126440625335L;
	
	/**
	 * id, storeWarehouseId and the ids list are separate fields, so setting one never fills the
	 * others.
	 */
	private Long id;
	
	/**
	 * A single code and the warehouseCodes list are independent: a caller filtering by several
	 * codes fills the list, which otherwise stays null.
	 */
	private String warehouseCode;
	
	private List<String> warehouseCodes;

    private String warehouseName;

    /**
     * These flags are Integer rather than Boolean, so besides null any int can be stored; this
     * class puts no limit on their values.
     */
    private Integer isAvailable;

    private Integer isSelfWarehouse;

    private Long merchantId;

    private Long inventoryId;

    /**
     * Area codes are held as Long, which drops leading zeros: a code written 011 reads back as 11,
     * so string forms must be padded again if needed.
     */
    private Long countryCode;

    private Long provinceCode;

    private Long cityCode;

    private Long districtCode;

    /**
     * Paging lives directly in this class, since it extends no pagination base. Both fields are
     * boxed and stay null until set, so a caller computing an offset such as (currentPage - 1) *
     * itemsPerPage must handle null first; with page 3 and 20 items per page that offset is 40.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private List<Long> storeIds;

    /**
     * A Boolean that is null until set, so reading it as a boolean without a null check throws
     * NullPointerException.
     */
    private Boolean checked;

    private Long storeWarehouseId;
    /**
     * Unlike the Long area codes above, this is a String, so no leading zeros are lost.
     */
    private String areaCode;

    /**
     * Jackson reads and writes this Date as a yyyy-MM-dd HH:mm:ss string in GMT+8 rather than as
     * epoch milliseconds, so a client in another zone must send GMT+8 wall-clock time.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

	    /** 仓库IDS */
    @ApiModelProperty(desc = "仓库id列表")
    private List<Long> ids;
    
    /**
     * Each element is itself a StoreWarehouseInDTO and can hold its own swcList; nothing here
     * limits how deep that nesting goes.
     */
    private List<StoreWarehouseInDTO> swcList;
    
    private Integer priorLevel;

    /**
     * 出库仓库编码
     */
    private String outWarehouseCode;

    /**
     * warehouseType, isRealWarehouse and isVirtualWarehouse are stored apart, so nothing here
     * keeps them consistent with one another.
     */
    private Integer warehouseType;

    private Integer isRealWarehouse;

    private String warehouseRemark;

    /**
     * The plain address belongs to the warehouse itself; deliverAddress and returnAddress are
     * separate fields and are not filled from it.
     */
    private String address;

    private String warehouseContacter;

    private String warehouseContacterMobile;

    private Integer isVirtualWarehouse;

    //发货行政地址
    private Long deliverCountryCode;
    /**
     * The delivery fields mirror the main area fields but are kept apart, so setting countryCode
     * does not fill deliverCountryCode.
     */
    private Long deliverProvinceCode;
    private Long deliverCityCode;
    private Long deliverDistrictCode;
    private String deliverContacter;
    private String deliverContacterMobile;
    private String deliverAddress;
    private String deliverRemark;

    //退货行政地址
    private Long returnCountryCode;
    /**
     * The return fields form a third independent address block with the same shape as the delivery
     * block.
     */
    private Long returnProvinceCode;
    private Long returnCityCode;
    private Long returnDistrictCode;
    private String returnContacter;
    private String returnContacterMobile;
    private String returnAddress;
    private String returnRemark;
    
    /**
     * A single storeId sits alongside the storeIds list; the two are not synced.
     */
    private Long storeId;
    
    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this DTO.
     */
    public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Keeps the caller's Date reference; later changes to that Date show through this field.
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Boolean getChecked() {
		return checked;
	}

	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	public Long getStoreWarehouseId() {
		return storeWarehouseId;
	}

	public void setStoreWarehouseId(Long storeWarehouseId) {
		this.storeWarehouseId = storeWarehouseId;
	}
	
    /**
     * Returns the live nested list, so adding elements through it changes this request.
     */
    public List<StoreWarehouseInDTO> getSwcList() {
		return swcList;
	}

	public void setSwcList(List<StoreWarehouseInDTO> swcList) {
		this.swcList = swcList;
	}


	public List<String> getWarehouseCodes() {
		return warehouseCodes;
	}

	public void setWarehouseCodes(List<String> warehouseCodes) {
		this.warehouseCodes = warehouseCodes;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public List<Long> getStoreIds() {
		return storeIds;
	}

	public void setStoreIds(List<Long> storeIds) {
		this.storeIds = storeIds;
	}

	/**
	 * A boxed Integer with no range check; null means it was never set.
	 */
	public Integer getPriorLevel() {
		return priorLevel;
	}

	public void setPriorLevel(Integer priorLevel) {
		this.priorLevel = priorLevel;
	}

	public String getOutWarehouseCode() {
        return outWarehouseCode;
    }

    public void setOutWarehouseCode(String outWarehouseCode) {
        this.outWarehouseCode = outWarehouseCode;
    }

    public Integer getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(Integer warehouseType) {
        this.warehouseType = warehouseType;
    }

    public Integer getIsRealWarehouse() {
        return isRealWarehouse;
    }

    public void setIsRealWarehouse(Integer isRealWarehouse) {
        this.isRealWarehouse = isRealWarehouse;
    }

    public String getWarehouseRemark() {
        return warehouseRemark;
    }

    public void setWarehouseRemark(String warehouseRemark) {
        this.warehouseRemark = warehouseRemark;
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

    public Long getDeliverDistrictCode() {
        return deliverDistrictCode;
    }

    public void setDeliverDistrictCode(Long deliverDistrictCode) {
        this.deliverDistrictCode = deliverDistrictCode;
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
	 * Returns null until set; unboxing that into an int throws NullPointerException.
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

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public Integer getIsSelfWarehouse() {
		return isSelfWarehouse;
	}

	public void setIsSelfWarehouse(Integer isSelfWarehouse) {
		this.isSelfWarehouse = isSelfWarehouse;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getInventoryId() {
		return inventoryId;
	}

	public void setInventoryId(Long inventoryId) {
		this.inventoryId = inventoryId;
	}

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

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	/**
	 * Returns the stored list itself rather than a copy, so edits through it reach this object.
	 */
	public List<Long> getIds() {
		return ids;
	}

	public void setIds(List<Long> ids) {
		this.ids = ids;
	}
    
}
