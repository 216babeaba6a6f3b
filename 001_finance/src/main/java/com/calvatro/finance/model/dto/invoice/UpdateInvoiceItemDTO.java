/*
 * Holds one invoice line: a product Chinese name, an invoiced quantity and a product code. It is
 * serializable, so it can travel inside UpdateInvoiceDTO's item list.
 */
package com.calvatro.finance.model.dto.invoice;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class UpdateInvoiceItemDTO implements Serializable {
    private static final long serialVersionUID = 5271609084896709979L;
    /**
     * 产品中文名
     */
    @ApiModelProperty(value = "产品中文名", notes = "最大长度：1024")
    private String productCname;

    /**
     * 开票数量
     */
    @ApiModelProperty(value = "开票数量", notes = "最大长度：22")
    private BigDecimal itemQuantity;
    /**
     * 商品编码
     */
    @ApiModelProperty(value = "商品编码", notes = "最大长度：50")
    private String code;

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    /**
     * The quantity is a BigDecimal, so fractional amounts pass through, and the length notes above
     * are Swagger documentation, not checks.
     */
    public BigDecimal getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(BigDecimal itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
