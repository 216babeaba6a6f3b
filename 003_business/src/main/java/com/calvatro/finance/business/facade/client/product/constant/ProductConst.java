/*
 * Integer data-type codes for products: 2 for merchant products and 3 for store products.
 */
package com.calvatro.finance.business.facade.client.product.constant;

public interface ProductConst {
    public static class ProductDataType {
        public static final Integer MERCHANT_PRODUCT = 2;// 商品
        public static final Integer STORE_PRODUCT = 3;// 店铺商品
    }
}
