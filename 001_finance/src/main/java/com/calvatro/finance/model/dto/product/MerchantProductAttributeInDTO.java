/*
 * Input bean for an attribute query: product ids, attribute type codes and one data type code. The
 * setters store the lists by reference, so later changes the caller makes to those lists show
 * through the getters.
 */
package com.calvatro.finance.model.dto.product;

import java.io.Serializable;
import java.util.List;

public class MerchantProductAttributeInDTO implements Serializable {
    //商品列表
    private List<Long> mpIds;
    //1标准库商品属性
    private List<Integer> attTypes;
    //商品类型0商品-普通品，1-虚品，2-子品
    private Integer dataType;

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
}
