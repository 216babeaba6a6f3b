/*
 * Holds the payment-order codes: integer statuses from 1 (awaiting audit) to 6 (cancelled), the
 * dictionary keys used to label them, and string codes for edit operations.
 */
package com.calvatro.finance.model.constant.cap;

public class PaymentOrderConst {

    /**
     * 付款单
     */
    public static interface FIN_PAYMENT_ORDER{

        public static final int ORDER_TYPE_BRAND = 1;//订单类型-国际品牌

        public static final String STATUS_DIC = "paymentOrderStatus";//付款状态字典
        public static final int AUDIT_WAIT = 1;//待审核
        public static final int PAY_WAIT = 2;//待付款
        public static final int PAYING = 3;//已通知报盘支付
        public static final int PAY_SUC = 4;//支付成功
        public static final int PAY_FAIL = 5;//支付失败
        public static final int CANCEL = 6;//已取消

        public static final String TRANSFER_STATUS_DIC = "transferStatus";//转账状态
        public static final int TRANSFER_INIT_STATUS = 1;//初始化

        /**
         * Edit types are strings, so "1" here must not be compared with the int status code 1.
         */
        public static final String EDIT_TYPE_AUDIT_PASS = "1";//审核通过
        public static final String EDIT_TYPE_PAY_OFFLINE = "2";//线下付款
        public static final String EDIT_TYPE_CANCEL = "3";//取消
    }
}
