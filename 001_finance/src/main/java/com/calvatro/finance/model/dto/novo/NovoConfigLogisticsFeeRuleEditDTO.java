/*
 * Holds the request body for editing a logistics fee rule. It carries the same fields, flags and
 * constraints as the create request, plus the id of the rule being changed. Bean Validation
 * applies the same checks: blank text, a missing flag, a missing price or a calculation type
 * outside 1 to 2 all fail. Dates use the same day-only GMT+8 JSON format.
 */
package com.calvatro.finance.model.dto.novo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

/**
 * @Description 物流费用编辑
 */
public class NovoConfigLogisticsFeeRuleEditDTO {

    /**
     * No constraint is placed on id, so a request without it still passes validation. Although the
     * field is public, Jackson maps it together with getId and setId under the single property
     * name id.
     */
    @ApiModelProperty(value = "配置id")
    public Long id;

    /**
     * Null, empty or whitespace-only channel codes fail with the message shown.
     */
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
     * This optional detail field and the two after it have no validation of their own. They pass
     * as null even when isLimitStoreMp is true.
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
     * A value such as a year-month-day string is parsed at midnight GMT+8. Any time part sent in
     * the JSON does not match the pattern.
     */
    @ApiModelProperty(value = "物流发货开始时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date deliveryStartTime;

    /**
     * Nothing here checks that this date is on or after deliveryStartTime.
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
     * Any non-null amount is accepted, including zero and negatives.
     */
    @ApiModelProperty(value = "单价",required = true)
    @NotNull(message = "不能为空")
    private BigDecimal price;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
     * Jackson reads the property name from this getter, which yields isLimitStoreMp.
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
