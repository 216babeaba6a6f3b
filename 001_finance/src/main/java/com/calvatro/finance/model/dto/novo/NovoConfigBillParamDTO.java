/*
 * Parameter shape for one configuration record of any of the six kinds chosen by type. It combines
 * store and store-product identity, the bulk-purchase and stock-sync flags, a logistics delivery
 * window, and pricing fields. type and id are public fields; the remaining fields are private and
 * have no accessors in this class.
 */
package com.calvatro.finance.model.dto.novo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

public class NovoConfigBillParamDTO {

    @ApiModelProperty(value = "配置类型：0-订单标识 1-批采商品/0元商品维护,2-物流费用规则,3-仓储费用规则,4-打包费用规则 5-技术服务费规则",required = true)
    @NotNull(message = "不能为空")
    @Range(min = 0, max = 5, message = "配置类型：0-订单标识 1-批采商品/0元商品维护,2-物流费用规则,3-仓储费用规则,4-打包费用规则 5-技术服务费规则 不合法")
    public  Integer type;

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

    @ApiModelProperty(value = "店铺商品id",required = true)
    @NotNull(message = "不能为空")
    private Long storeMpId;

    @ApiModelProperty(value = "店铺商品名称",required = true)
    @NotBlank(message = "不能为空")
    private String storeMpName;

    @ApiModelProperty("发货码")
    private String thirdMerchantProductCode;

    /**
     * 1 means yes and 2 means no; 0 or 3 fails the inclusive range check.
     */
    @ApiModelProperty(value = "否批采/0元商品：1-是，2-否",required = true)
    @NotNull(message = "不能为空")
    @Range(min = 1,max = 2,message = "否批采/0元商品：1-是，2-否 不合法")
    private Integer isBulkPurchase;

    @ApiModelProperty(value = "是否同步月末库存：1-是，2-否",required = true)
    @NotNull(message = "不能为空")
    @Range(min = 1,max = 2,message = "是否同步月末库存：1-是，2-否 不合法")
    private Integer isSyncStock;

    @ApiModelProperty("物流发货开始时间")
    @NotNull(message = "不能为空")
    private Date deliveryStartTime;

    @ApiModelProperty("物流发货结束时间")
    @NotNull(message = "不能为空")
    private Date deliveryEndTime;

    @ApiModelProperty("物流公司")
    private String logisticsCompany;

    @ApiModelProperty("销往省份")
    private String soldProvinces;

    /**
     * The meaning depends on type. For logistics rules, 1 charges per order and 2 per item count.
     * For warehousing rules, 1 settles monthly, 2 multiplies opening quantity by daily price and
     * days in the month, and 3 multiplies daily price by days in the month.
     */
    @ApiModelProperty(value = "物流费用计算方式：1-按单计算，2-按商品数量计算；仓储费用计算方式：1-按月结算，2-按月初数量*天单价*月天数计算，3-按天单价*月天数计算",required = true)
    @NotNull(message = "不能为空")
    private Integer calculationType;

    @ApiModelProperty(value = "单价",required = true)
    @NotNull(message = "不能为空")
    private BigDecimal price;

}
