/*
 * Groups the attribute name and value entries of one product under that product's id.
 */
package com.calvatro.finance.model.dto.product;

import java.io.Serializable;
import java.util.List;

public class MerchantProductAttributeOutDTO implements Serializable {

    //商品Id
    private Long merchantProductId;

    //属性名及属性值MerchantProductAttributeNameOutDTO的List
    List<MerchantProductAttributeNameOutDTO> merchantProductAttNameOutDTOS;

    /**
     * The list field has no access modifier, so same-package code can read or replace it directly
     * without these accessors. The setter stores the given list without copying.
     */
    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public List<MerchantProductAttributeNameOutDTO> getMerchantProductAttNameOutDTOS() {
        return merchantProductAttNameOutDTOS;
    }

    public void setMerchantProductAttNameOutDTOS(List<MerchantProductAttributeNameOutDTO> merchantProductAttNameOutDTOS) {
        this.merchantProductAttNameOutDTOS = merchantProductAttNameOutDTOS;
    }
}
