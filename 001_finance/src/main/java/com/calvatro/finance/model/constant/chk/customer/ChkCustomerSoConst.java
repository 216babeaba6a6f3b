/*
 * Holds the customer statement constants, where each interface pairs a DIC string with int codes.
 * Numbering restarts at 1 in each group, so a code only means something with its group; for
 * example, 2 is FINISH in CHKT_STATUS but JOIN in SETTLE_STATUS.
 */
package com.calvatro.finance.model.constant.chk.customer;

/**
 * 客户对账单常量
 *
 */
public class ChkCustomerSoConst {

    public interface CUSTOMER_TYPE{
        String DIC = "CUSTOMER_TYPE";
        int JX = 1;//经销
        int JM = 2;//经贸
        int FX = 3;//分销
        int MR = 4;//买入
    }


    public interface CHKT_STATUS{
        String DIC = "chk.customer.so.chkStatus";
        int WAIT = 1;//待对账
        int FINISH = 2;//对账完成
        int FAIL = 3;//金额调整
    }

    public interface SETTLE_STATUS{
        String DIC = "chk.customer.so.settleStatus";
        int NOT_JOIN = 1;//未参与
        int JOIN = 2;//参与
        int FINISH = 3;//已结算
        int PART_FINISH = 4;//部分结算
    }


    public interface ORDER_TYPE{
        String DIC = "chk.customer.so.chkOrderType";
        int SALE_ORDER = 1;
        int AFTER_SALE_ORDER = 2;
    }

}
