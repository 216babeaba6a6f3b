/*
 * Holds the integer status codes 0 to 4, draft through rejected, grouped under the DIC key string.
 */
package com.calvatro.finance.model.constant.adjust;

public class StockAmountAdjustStatusConst {
    public static final String DIC = "ADJUST_APPROVAL_STATUS";

    public static final int DRAFT = 0;

    public static final int SUBMITTED = 1;

    public static final int APPROVING = 2;

    public static final int APPROVED = 3;

    public static final int REJECTED = 4;
}
