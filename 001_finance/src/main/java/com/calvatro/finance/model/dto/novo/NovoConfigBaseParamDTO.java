/*
 * Request body for saving the base settings of an existing configuration record: its id, the
 * channel and store it belongs to, an ERP order flag and a monthly technical service fee. Every
 * field carries a not-null or not-blank constraint with the same message, so a validator reports
 * each missing value separately under its own field. id is a public field read and written
 * directly, while the other fields go through getters and setters.
 */
package com.calvatro.finance.model.dto.novo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class NovoConfigBaseParamDTO {

    @ApiModelProperty(value = "配置id",required = true)
    @NotNull(message = "不能为空")
    public  Long id;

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


    @ApiModelProperty(value = "erp订单标识",required = true)
    @NotBlank(message = "不能为空")
    private String orderFlag;



    /**
     * The annotation labels this amount as yuan per month. Only its presence is checked, so zero
     * or negative values pass validation.
     */
    @ApiModelProperty(value = "技术服务费(元/月)",required = true)
    @NotNull(message = "不能为空")
    private BigDecimal technicalServiceFee;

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

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public BigDecimal getTechnicalServiceFee() {
        return technicalServiceFee;
    }

    public void setTechnicalServiceFee(BigDecimal technicalServiceFee) {
        this.technicalServiceFee = technicalServiceFee;
    }
}
