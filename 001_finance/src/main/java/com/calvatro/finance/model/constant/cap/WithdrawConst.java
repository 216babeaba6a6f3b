/*
 * Defines the withdrawal codes: fee types and applicant kinds for the withdrawal config, applicant
 * types, the overall withdrawal status and a separate transfer status, each status set with a
 * dictionary key.
 */
package com.calvatro.finance.model.constant.cap;

public class WithdrawConst {


    public static interface WITHDRAW_CONFIG {
        int FEE_TYPE_FIXED = 1    ; //手续费类型-- 固定金额
        int FEE_TYPE_LADDER_RATE = 2; //手续费类型-- 阶梯费率
        /**
         * These applicant codes are boxed Integer objects with the same values as WithDrawType, so
         * compare them with equals rather than ==.
         */
        Integer DISTRIBUTOR = 1;
        Integer USER = 2;
    }


    public static interface WithDrawType {
        int DISTRIBUTOR = 1;
        int USER = 2;
    }


    public static interface WITHDRAW_STATUS {
        public static final String STATUS_DIC = "withdrawStatus";
        public static final int INIT_STATUS            = 0; //初始化
        public static final int AUDIT_SUC_STATUS       = 1; //审核通过
        public static final int AUDIT_PAY_STATUS       = 2; //支付中
        public static final int AUDIT_FAIL_STATUS      = 3; //审核不通过
        public static final int TRANSFER_APPLY_SUCCESS = 5; // 转账申请已提交
        public static final int PAY_FAIL               = 8; //支付失败
        public static final int CANCEL                 = 9; //已取消
        /**
         * Statuses are declared out of numeric order. Codes 4 to 7 have the same numbers and
         * meanings as in WITHDRAW_TRANSFER_STATUS, but 1 means audit passed here and awaiting
         * application there.
         */
        public static final int TRANSFER_APPLY_FAIL    = 4; // 转账申请失败
        public static final int TRANSFER_SUCCESS       = 6; //转账成功
        public static final int TRANSFER_FAIL          = 7; //转账失败
    }

    public static interface WITHDRAW_TRANSFER_STATUS {
        public static final String STATUS_DIC          = "withdrawTranferStatus";
        public static final int WAIT_APPLY             = 1; // 待申请
        public static final int TRANSFER_APPLY_FAIL    = 4; // 转账申请失败
        public static final int TRANSFER_APPLY_SUCESS  = 5; //转账申请已提交
        public static final int TRANSFER_SUCCESS       = 6; //转账成功
        public static final int TRANSFER_FAIL          = 7; //转账失败
    }



}
