/*
 * Holds the sales-channel category strings as constants of the nested MODEL interface.
 */
package com.calvatro.finance.model.constant.common;

public class SaleChannel {
    /**
     * 销售渠道大类
     */
    public interface MODEL{
        String BBC = "BBC";
        String B2B = "B2B";
        /**
         * The stored text is "O+O", not "O2O", so string matches must use the constant rather than
         * the field name.
         */
        String O2O = "O+O";
        String POS = "POS";
        String S2B = "S2B";
    }
}
