/*
 * Request body for adding a stock quantity for one store product in a billing month. Bean
 * Validation annotations reject a missing store, month, store product, delivery code or remark,
 * and an out-of-range quantity, once a validator runs on the object (for example through @Valid).
 * The id, name and channel fields carry no constraints, so they may arrive as null.
 */
package com.calvatro.finance.model.dto.novo;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class NovoAddStockParamDTO {

    private Long id;

    @NotNull(message = "店铺不能为空")
    private Long storeId;

    private String storeName;
    private String channelCode;
    private String channelName;

    @NotBlank(message = "该商品 ID 没有绑定发货码，请先绑定发货码")
    private String thirdMerchantProductCode;

    @NotNull(message = "月份不能为空")
    private Date billDate;

    @NotNull(message = "店铺商品不能为空")
    private Long storeMpId;

    private String storeMpName;

    @Max( value = 99999999  ,message = "只能输入正整数，最大 99999999")
    @Min(value = 0, message = "库存数量不能小于0")
    private BigDecimal num;

    @Size(max = 200, message = "最多输入 200 个汉字")
    @NotBlank(message = "备注不能为空")
    private String remark;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }


    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getStoreMpName() {
        return storeMpName;
    }

    public void setStoreMpName(String storeMpName) {
        this.storeMpName = storeMpName;
    }

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }
}
