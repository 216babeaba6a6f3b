/*
 * Holds status codes for recharge offers in two nested interfaces, each pairing its int codes with
 * a DIC string key. Effect status uses the codes 0 and 1; audit status uses 0 to 2.
 */
package com.calvatro.finance.model.constant.account;

public class RechargeOfferConst {

    public static interface EFFECT_STATUS {
        public static final String DIC = "cap.account.recharge.offer.effectStatus";
        public static final int PUT_ON_SALE = 0;//上架
        public static final int PUT_OFF_SALE = 1;//下架
    }

    public static interface AUDIT_STATUS {

        public static final String DIC = "cap.account.recharge.offer.auditStatus";
        public static final int UN_AUDIT = 0;//待审核
        public static final int ADDIT_PASSED = 1;//通过
        public static final int ADDIT_NOT_PASSED = 2;//不通过
    }

}
