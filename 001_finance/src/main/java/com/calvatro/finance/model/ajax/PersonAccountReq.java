/*
 * Query input for looking up a user's account, chosen by account type and optionally narrowed by
 * user, merchant and a cutoff time for frozen amounts.
 */
package com.calvatro.finance.model.ajax;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("账户信息查询入参")
public class PersonAccountReq {

    /**
     * Held as a plain string; this class neither parses the value nor checks its format.
     */
    @ApiModelProperty("冻结金额截止时间")
    private String frozenAmountEndTime;

    /**
     * The required flag only marks the field in Swagger documentation; nothing here rejects a null
     * value.
     */
    @ApiModelProperty(value = "账户类型  1-销售提成，2-佣金", required = true)
    private Integer accountType;

    @ApiModelProperty("用户id")
    private Long userId;

    @ApiModelProperty("商家id")
    private Long merchantId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getFrozenAmountEndTime() {
        return frozenAmountEndTime;
    }

    public void setFrozenAmountEndTime(String frozenAmountEndTime) {
        this.frozenAmountEndTime = frozenAmountEndTime;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
