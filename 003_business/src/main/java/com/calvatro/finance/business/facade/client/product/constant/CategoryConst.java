/*
 * Integer codes 1 to 4 for category node types: platform back, platform front, merchant back and
 * merchant front.
 */
package com.calvatro.finance.business.facade.client.product.constant;

public class CategoryConst {

    public interface CategoryNodeType {
        int PLATFORM_BACK = 1;

        int PLATFORM_FRONT = 2;

        int MERCHANT_BACK = 3;

        int MERCHANT_FRONT = 4;
    }
}
