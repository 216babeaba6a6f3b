/*
 * Names the purchase discount order module and its six status codes, along with their dictionary
 * key.
 */
package com.calvatro.finance.model.constant.purchase;

public class DiscountOrderConst {

    public static final String MODELNAME = "purchaseDiscountOrder";

    /**
     * Statuses are boxed Byte values 1 to 6, so compare them with equals rather than ==.
     */
    public interface STATUS{
        String DIC = "purchase.discountOrder.status";

        /**待提交*/
        Byte WAIT_COMMIT = 1;

        /**待审核*/
        Byte WAIT_AUDIT = 2;

        /**审核通过*/
        Byte AUDIT_PASSED = 3;

        /**审核未通过*/
        Byte AUDIT_UNPASSED = 4;

        /**已对账*/
        Byte CHECKED = 5;

        /**已结算*/
        Byte SETTLED =6;
    }
}
