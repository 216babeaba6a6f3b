/*
 * Holds the request body for creating a logistics fee rule, which Bean Validation checks before it
 * is used. The rule names a channel and a store. It then has four restrictions: product, delivery
 * date window, logistics company and destination provinces. Each restriction is switched by a
 * required Boolean flag, and its detail fields are left unchecked. The rule ends with a
 * calculation type and a unit price. Jackson fills the private fields through the getter and
 * setter pairs, so the JSON property names follow the accessor names.
 */
package com.calvatro.finance.model.dto.novo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

public class NovoConfigLogisticsFeeRuleAddDTO {

    @ApiModelProperty(value = "渠道编码",required = true)
    @NotBlank(message = "不能为空")
    private String channelCode;

    @ApiModelProperty(value = "渠道名称",required = true)
    @NotBlank(message = "不能为空")
    private String channelName;

    @ApiModelProperty(value = "店铺id",required = true)
    @NotNull(message = "不能为空")
    private Long storeId;

    @ApiModelProperty(value = "店铺名称",required = true)
    @NotBlank(message = "不能为空")
    private String storeName;

    @ApiModelProperty(value = "是否限制商品：true-限制，false-不限",required = true)
    @NotNull(message = "不能为空")
    private Boolean isLimitStoreMp;

    /**
     * No constraint ties this field or the next two to isLimitStoreMp, so they may be null whether
     * the flag is true or false.
     */
    @ApiModelProperty(value = "店铺商品id")
    private Long storeMpId;

    @ApiModelProperty(value = "店铺商品名称")
    private String storeMpName;

    @ApiModelProperty(value = "发货码")
    private String thirdMerchantProductCode;

    @ApiModelProperty(value = "是否限制发货时间段：true-限制，false-不限",required = true)
    @NotNull(message = "不能为空")
    private Boolean isLimitDeliveryTime;

    /**
     * With pattern yyyy-MM-dd and zone GMT+8, a day-only string is read as midnight of that day in
     * GMT+8. When the value is written back, the time of day is dropped.
     */
    @ApiModelProperty(value = "物流发货开始时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date deliveryStartTime;

    /**
     * No annotation here orders this date against deliveryStartTime. None requires either date
     * when isLimitDeliveryTime is true.
     */
    @ApiModelProperty(value = "物流发货结束时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date deliveryEndTime;

    @ApiModelProperty(value = "是否限制物流公司：true-限制，false-不限",required = true)
    @NotNull(message = "不能为空")
    private Boolean isLimitLogisticsCompany;

    @ApiModelProperty(value = "物流公司")
    private String logisticsCompany;

    @ApiModelProperty(value = "是否限制销往省份：true-限制，false-不限",required = true)
    @NotNull(message = "不能为空")
    private Boolean isLimitSoldProvinces;

    @ApiModelProperty(value = "销往省份")
    private String soldProvinces;

    @ApiModelProperty(value = "物流费用计算方式：1-按单计算，2-按商品数量计算",required = true)
    @NotNull(message = "不能为空")
    @Range(min = 1,max = 2,message = "物流费用计算方式：1-按单计算，2-按商品数量计算")
    private Integer calculationType;

    /**
     * Only null is rejected here, so zero, negative amounts and any scale all pass validation.
     */
    @ApiModelProperty(value = "单价",required = true)
    @NotNull(message = "不能为空")
    private BigDecimal price;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * The accessor is named getIsLimitStoreMp rather than isLimitStoreMp, so Jackson derives the
     * property name isLimitStoreMp, which matches the field. The other flag accessors follow the
     * same pattern.
     */
    public Boolean getIsLimitStoreMp() {
        return isLimitStoreMp;
    }

    public void setIsLimitStoreMp(Boolean limitStoreMp) {
        isLimitStoreMp = limitStoreMp;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getStoreMpName() {
        return storeMpName;
    }

    public void setStoreMpName(String storeMpName) {
        this.storeMpName = storeMpName;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public Boolean getIsLimitDeliveryTime() {
        return isLimitDeliveryTime;
    }

    public void setIsLimitDeliveryTime(Boolean limitDeliveryTime) {
        isLimitDeliveryTime = limitDeliveryTime;
    }

    public Date getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public void setDeliveryStartTime(Date deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    public Date getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public void setDeliveryEndTime(Date deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public Boolean getIsLimitLogisticsCompany() {
        return isLimitLogisticsCompany;
    }

    public void setIsLimitLogisticsCompany(Boolean limitLogisticsCompany) {
        isLimitLogisticsCompany = limitLogisticsCompany;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public Boolean getIsLimitSoldProvinces() {
        return isLimitSoldProvinces;
    }

    public void setIsLimitSoldProvinces(Boolean limitSoldProvinces) {
        isLimitSoldProvinces = limitSoldProvinces;
    }

    public String getSoldProvinces() {
        return soldProvinces;
    }

    public void setSoldProvinces(String soldProvinces) {
        this.soldProvinces = soldProvinces;
    }

    public Integer getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(Integer calculationType) {
        this.calculationType = calculationType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
