/*
 * Identifies one product for a channel price request by id, unit code and data type. It shares the
 * id and unit fields of MerchantProductPirceChannelInputDataVO but has dataType in place of the
 * customer, currency and contract codes, and no mapping between the two is defined here.
 */
package com.calvatro.finance.model.dto.product;

import java.io.Serializable;

public class MerchantProductPirceChannelInputDataDTO implements Serializable{


    private Long merchantProductId;

    private String unitCode;

    /**商品类型0商品-普通品，1-虚品，2-子品**/
    private Integer dataType;

    public Long getMerchantProductId() {
        return this.merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public String getUnitCode() {
        return this.unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public Integer getDataType() {
        return this.dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }
}
