/*
 * Groups the integer and string codes for personal commission accounts into nested interfaces, one
 * per coded field, so each code is read as INTERFACE.NAME.
 */
package com.calvatro.finance.model.constant.cap;

public class PersonAccountConst {


    public static interface SYS_SOURCE {
        public static final String DIC = "common.order.sysSource";
    }

    public static interface SOURCE_ORDER_TYPE{
        int DISTRIBUTION_COMMISSION_CLEAR = 1;
        int DISTRIBUTION_COMMISSION_RETURN_CLEAR = 2;
        int CASH_OUT = 3;
    }

    public static interface LIST_TYPE{
        int FREEZE_AND_UNFREEZE = 1;
        int IN_AND_OUT = 2;
    }

    public static interface PERSON_TYPE{
        int STAFF=  1;
        int USER =  2;
    }

    public static interface ACCOUNT_TYPE{
        int SALES_COMMISSION = 1;
        int BROKERAGE_COMMISSION = 2;
    }

    public static interface CURRECY_CODE{
        String CNY = "CNY";
        String USD = "USD";
        String ERU = "EUR";
    }

    public static interface OPERATION_TYPE{
        int PAYOUT = 1;
        int INCOME = 2;
        int FREEZE = 3;
        int UNFREEZE = 4;
    }

    /**
     * FREEZE is 2 both here and in STATUS, but one marks a frozen balance and the other a frozen
     * account, so check which interface a stored value belongs to.
     */
    public static interface BALANCE_TYPE{
        String STATUS_DIC = " capPersonAccountBalanceType";
        int AVAILABLE = 1;
        int FREEZE = 2;
    }

    public static interface STATUS{
        String STATUS_DIC = " capPersonAccountStatus";
        int NORMAL = 1;
        int FREEZE = 2;
        int CANCEL = 3;
    }


}
