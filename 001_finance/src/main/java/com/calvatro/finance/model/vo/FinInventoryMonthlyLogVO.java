/*
 * Carries one log entry of a monthly run for a merchant. Swagger annotations describe each field
 * for the API documentation. The fields themselves are plain values with plain accessors over
 * BaseVO, and none of them is checked.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * One run of the month-end weighted average costing of a merchant (table fin_inventory_monthly_log).
 */
@ApiModel("月加权运行日志表VO")
public class FinInventoryMonthlyLogVO extends BaseVO {

    /**
     * month is a String, so the year-month shape named in its annotation is not enforced. A month
     * part without its leading zero would be stored as is.
     */
    @ApiModelProperty("月份 会计期间 yyyy-MM")
    private String month;

    @ApiModelProperty("商家id")
    private Long merchantId;

    @ApiModelProperty("商家名称")
    private String merchantName;

    /**
     * The annotation lists four codes, but the field is a plain Integer, so any other number or
     * null is accepted. The annotation is the only place in this class where the codes appear.
     */
    @ApiModelProperty("0 待运行 1运行中 2运行成功 3运行失败")
    private Integer status;

    @ApiModelProperty("错误信息")
    private String errorMsg;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
