/*
 * Holds shared retail finance constants: two string keys, a lowercase "true" literal, and boxed
 * Integer codes for flow type and for flow handling status.
 */
package com.calvatro.finance.model.constant.retail;

public class RetailConst {

    public static final String OMS_ORDER_CHARGE_SIZE = "OMS_ORDER_CHARGE_SIZE";

    public static final String OMS_ORDER_CHARGE_CHANNEL = "OMS_ORDER_CHARGE_CHANNEL";

    /**
     * Lowercase literal; String.equals against it is case-sensitive, so "TRUE" does not match.
     */
    public static final String STRING_TRUE = "true";

    /**
     * 流水类型
     *    1：商家货款
     *    2：渠道货款
     */
    public static final Integer FLOW_TYPE_MERCHANT = 1;
    public static final Integer FLOW_TYPE_CHANNEL = 2;

    /**
     * 流水处理状态
     *     处理中：1
     *     处理完成：2
     */
    public static final Integer DEAL_DONE_STATUS = 2;
    public static final Integer UN_DEAL_STATUS = 1;


}
