/*
 * Request to place a recharge order, naming the chosen package only by its code; the class
 * performs no validation.
 */
package com.calvatro.finance.model.ajax;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class RechargeOrderReq {

    @ApiModelProperty("套餐编码")
    private String offerCode;

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }
}
