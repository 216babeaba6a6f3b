package com.calvatro.finance.model.constant.ap;

/**
 * Each nested interface pairs a dictionary key, DIC, with the int codes stored for that field.
 */
public class ApSupplierFeeConst {
    /**
     * Platform codes are Strings, unlike the int codes below, so compare them with equals, not ==.
     */
    public static String PLATFORM_ONE = "1";//1-总部
    public static String PLATFORM_TWO = "2";//2-商家

    //费用基础数据 费用类型 费用类型等级
    public interface FEE_TYPE_LEVEL {
        String DIC = "com.fee.type.feeTypeLevel";
        int ONE = 1;//1级类别
        int TWO = 2;//2级类别
    }

    //费用基础数据 费用类型 是否预清分
    public interface FEE_TYPE_ISPRESET {
        String DIC = "com.fee.type.isPreset";
        int NO = 0;//否
        int YES = 1;//是
    }

    //供应商应付单 应付账单 交易类型
    public interface FEE_TRANSACATION_TYPE {
        String DIC = "ap.supplier.fee.bill.item.feeTransactionType";
        int TRANSACATION_TYPE_IN = 1;//流入
        int TRANSACATION_TYPE_OUT = 2;//流出
    }

    //供应商应付单 应付账单 结算状态 前面包含后面
    public interface SETTLEMENT_STATUS {
        /**
         * Codes run from 1 to 3. No status uses 0, so a zero value matches none of them.
         */
        String DIC = "ap.supplier.fee.bill.settlementStatus";
        int NOT_ASSOCIATED = 1;//未关联
        int ALEADY_ASSOCIATED = 2;//已关联
        int ALEADY_SETTLE = 3;//已结算
    }

    //费用基础数据 费用单据 生单类型
    public interface CREATE_TYPE {
        String DIC = "ap.supplier.fee.bill.createType";
        int ARTIFICIAL_CREATE = 1;//人工创建
        int SYSTEM_PRE_GENERATE = 2;//系统预生成
    }

    //费用基础数据 费用单据 付款方式
    public interface PAY_METHOD {
        String DIC = "ap.supplier.fee.bill.payMethod";
        int MONEY_DEDUCT = 1;//票抵
        int ACOUNT_DEDUCT = 2;//账抵
        int PAY_CASH = 3;//缴现
    }

    //费用基础数据 费用单据 付款状态
    public interface PAYMENT_STATUS {
        String DIC = "ap.supplier.fee.bill.payStatus";
        int NO_PAY = 1;//未付款
        int PART_PAY = 2;//部分付款
        int ALEADY_PAID = 3;//已付款
        int PAY_FAILURE = 4;//付款失败
    }

    //费用基础数据 费用单据 单据状态
    public interface BILL_STATUS {
        String DIC = "ap.supplier.fee.bill.billStatus";
        /**
         * Bill status starts at 0, unlike the other sets here, so a zero default is a real status
         * (awaiting confirmation).
         */
        int UNCOMFIRMED = 0;//待确认
        int TO_AUDIT = 1;//待审核
        int APPROVED = 2;//审核通过
        int AUDIT_REJECT = 3;//审核驳回
        int CANCELLED = 4;//已取消
    }

    //费用基础数据 费用单据 单据类型
    public interface BILL_TYPE {
        String DIC = "ap.supplier.fee.bill.billType";
        /**
         * This is the only bill type defined, so 1 is the only code in this set.
         */
        int SUPPLIER_FEE_BILL = 1;//费用单
    }
}
