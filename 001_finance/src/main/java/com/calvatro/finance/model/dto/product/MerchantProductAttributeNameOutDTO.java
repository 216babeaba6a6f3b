/*
 * Holds one attribute name and one attribute value, each with its id, and
 * MerchantProductAttributeOutDTO carries a list of these per product. Nothing here checks that the
 * value id belongs to the name id, and any field may stay null.
 */
package com.calvatro.finance.model.dto.product;

import java.io.Serializable;

/**
 * 自定义商品属性名及属性值返回对象
 */
public class MerchantProductAttributeNameOutDTO implements Serializable {
    //属性名的id
    private Long attNameId;

    //属性名
    private String attName;

    //属性值的id
    private Long attValueId;

    //属性值
    private String attValue;

    public Long getAttNameId() {
        return attNameId;
    }

    public void setAttNameId(Long attNameId) {
        this.attNameId = attNameId;
    }

    public String getAttName() {
        return attName;
    }

    public void setAttName(String attName) {
        this.attName = attName;
    }

    public Long getAttValueId() {
        return attValueId;
    }

    public void setAttValueId(Long attValueId) {
        this.attValueId = attValueId;
    }

    public String getAttValue() {
        return attValue;
    }

    public void setAttValue(String attValue) {
        this.attValue = attValue;
    }
}
