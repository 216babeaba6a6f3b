/*
 * Request bean for product attributes: a list of product ids, attribute type codes and a data
 * type, plus one product id and a standard string. It repeats the three fields of
 * MerchantProductAttributeInDTO and adds mpId and mpStandard, and no conversion between the two is
 * defined here.
 */
package com.calvatro.finance.model.dto.product;

import java.io.Serializable;
import java.util.List;

public class MerchantProductAttributeDTO implements Serializable {
    //商品列表
    private List<Long> mpIds;
    //1标准库商品属性
    private List<Integer> attTypes;
    //商品类型0商品-普通品，1-虚品，2-子品
    private Integer dataType;
    //原商品ID
    private Long mpId;
    /**
     * A plain string; nothing checks its form or ties it to mpId.
     */
    private String mpStandard;

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public List<Integer> getAttTypes() {
        return attTypes;
    }

    public void setAttTypes(List<Integer> attTypes) {
        this.attTypes = attTypes;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getMpStandard() {
        return mpStandard;
    }

    public void setMpStandard(String mpStandard) {
        this.mpStandard = mpStandard;
    }
}
