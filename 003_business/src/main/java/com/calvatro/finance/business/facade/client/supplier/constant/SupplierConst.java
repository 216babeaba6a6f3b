/*
 * Page config codes 1 to 4, with the same names and values as the category node types.
 */
package com.calvatro.finance.business.facade.client.supplier.constant;

public class SupplierConst {

    public interface pageConfig {
        int PLATFORM_BACK = 1;

        int PLATFORM_FRONT = 2;

        int MERCHANT_BACK = 3;

        int MERCHANT_FRONT = 4;
    }
}
