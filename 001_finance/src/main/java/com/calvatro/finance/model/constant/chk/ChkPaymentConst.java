/*
 * Declares reconciliation constants for payments and refunds as interface fields, which are
 * implicitly public static final. ORDER_RECEIPT mixes int claim states and their STATUS_DIC name
 * with an amount-exception flag held as a String and two resource paths, one for the import
 * template and one for temporary files.
 */
package com.calvatro.finance.model.constant.chk;

public class ChkPaymentConst {
    public interface TRADE_TYPE{
        int PAYMENT = 1;//支付单
        int REFUND = 2;//退款单
    }

    public interface ORDER_RECEIPT{
        String STATUS_DIC = "receiptStatus";

        int INIT_STATUS = 0;//未确认
        int CONFIRM_STATUS = 1;//认领状态,已认领
        int FAIL_STATUS = 2;//认领状态,认领失败
        int UNCHECK_STATUS = 3;//认领状态,未确认
        int HAND_CONFIRM_STATUS = 4;//认领状态,手动认领

        String EXCEPTION_AMOUNT = "1";//订单金额异常
        String IMPORT_TEMPALTE_PATH = "/template/orderReceiptCheckImportTemplate.xlsx";//订单认领导入模板路径
        String IMPORT_TEMP_PATH = "/temp/";//订单导入存放目录
    }

    public interface RECONCILIATION_TYPE{
        int ORDER = 1;//按订单收款单对账
        int REFUND = 2;//按订单退款单对账
    }

    public interface PAYMENT_CHECK_FAILREASON{
        String AMOUNT = "金额不一致";//金额不一致
        String ACTUAL_ORDER_NOT = "有实收无应收";
        String ACTUAL_REFUND_NOT = "有实退无应退";
    }

    /**交易类型*/
    public interface TRANSACTION_TYPE{
        int ORDER = 1;//收款
        int REFUND = 2;//退款
    }

}
