/*
 * Plain holder that pairs a goods code with its stock quantity, kept as BigDecimal so fractional
 * quantities survive without floating-point rounding.
 */
package com.calvatro.finance.model.vo.novo;

import java.math.BigDecimal;

public class BatchQueryStockVO {
    private String goodsCode;
    private BigDecimal stock;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public BigDecimal getStock() {
        return stock;
    }

    public void setStock(BigDecimal stock) {
        this.stock = stock;
    }
}
