/*
 * Defines supplier sales bill constants, where each group is an int code set whose DIC string
 * starts with chk.chkSupplierBill. PAY_STATUS and SETTLE_STATUS split the unfinished state in two,
 * according to whether a payment or settlement document has been generated yet.
 */
package com.calvatro.finance.model.constant.chk.sale;

public class ChkSupplierBillConst {
    public interface PAY_STATUS {
        String DIC = "chk.chkSupplierBill.payStatus";
        int UNPAID_NOT_IN_PAYMENT = 1;//未付款未生成付款单
        int UNPAID_IN_PAYMENT = 2;//未付款已生成付款单
        int PAID = 3;//已付款
    }

    public interface SETTLE_STATUS {
        String DIC = "chk.chkSupplierBill.settleStatus";
        int UNSETTLED_NOT_IN_SETTLEMENT = 1;//未结算未生成结算单
        int UNSETTLED_IN_SETTLEMENT = 2;//未结算已生成结算单
        int SETTLED = 3;//已结算
    }


    /**
     * Has three outcome codes, whereas the supplier and merchant groups below stop at 2 and have
     * no failed state.
     */
    public interface CHK_STATUS {
        String DIC = "chk.chkSupplierBill.chkStatus";
        int WAIT = 1;//对账状态
        int FINISH = 2;//对账状态
        int FAILED = 3;//对账状态

    }

    public interface CHK_SUPPLIER_STATUS {
        String DIC = "chk.chkSupplierBill.chkSupplierStatus";//供应商对账状态
        int WAIT = 1;
        int FINISH = 2;
    }

    public interface CHK_MERCHANT_STATUS {
        String DIC = "chk.chkSupplierBill.chkMerchantStatus";//商家对账状态
        int WAIT = 1;
        int FINISH = 2;
    }


    public interface BILL_TYPE {
        String DIC = "chk.chkSupplierBill.billType";//账单类型
        int SUPPLIER_SALE_BILL = 1;//销售
        int SUPPLIER_SALE_REWARD_BILL = 2;//销售往来调整
    }

}
