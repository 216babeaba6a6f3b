/*
 * Holds fee-related constants as plain fields: six String keys naming fee lookups, three int
 * audit-status codes, and nested interfaces of receipt status, detail link status and customer
 * type codes. There are no methods, so callers compare stored values against these fields
 * directly.
 */
package com.calvatro.finance.model.constant.ar;

public class ArMerchantFeeConst {


    public static final String AR_MERCHANT_FEE_CREATE_TYPE = "arMerchantFeeCreateType";
    public static final String AR_MERCHANT_FEE_RECEIPT_STATUS = "arMerchantFeeReceiptStatus";
    public static final String AR_MERCHANT_FEE_BILL_TYPE = "arMerchantFeeBillType";
    public static final String AR_MERCHANT_FEE_RECEIPT_METHOD = "arMerchantFeeReceiptMethod";
    public static final String AR_MERCHANT_FEE_REF_AR_BILL_STATUS = "arMerchantFeeRefArBillStatus";
    public static final String AR_MERCHANT_FEE_PARTY_TYPE = "arMerchantFeePartyType";

    public static final int STATUS_AUDITWAIT = 1;//待审核
    public static final int STATUS_AUDITPASS = 2;//已审核待付款
    public static final int STATUS_AUDITUNPASS = 3;//审核不通过

    public static interface ArmerchantFeeReceiptStatus{
        /**
         * These are boxed Integer fields, so compare them with equals. Codes 1 to 4 match
         * ArMerchantBillConst.ArMerchantBillReceiptStatus.
         */
        Integer WAIT = 1;//待收款
        Integer PART = 2;//部分收款
        Integer FINISH = 3;//已收款
        Integer FAIL = 4;//收款失败

    }
    /**
     * 账单明细状态
     */
    public static interface ArmerchantFeeDetailRefArBillStatus{
        Integer UNRELATION = 1;//未关联
        Integer RELATION = 2;//已关联
    }

    public static  interface feeDetailReceiptStatus{
        Integer WAIT = 1;//待收款
        Integer PART = 2;//部分收款
        Integer FINISH = 3;//已收款
    }

    public static interface CUSTOMER_TYPE{
        /**
         * Customer type codes 4 to 6, not the 1 to 3 used by the PartyType enums, so the two sets
         * cannot be mixed.
         */
        String DIC = "customerType";

        //加盟商
        int RETAILERS=4;
        //批发商
        int DISTRIBUTOR=5;
        //特许加盟商
        int FRANCHISER= 6;
    }
}
