/*
 * Groups notification int codes into nested interfaces for status, notify type and order flag;
 * each group numbers from 1, so a code only has meaning within its own group.
 */
package com.calvatro.finance.model.constant.stm;

public class BaseNotifyConst {

    public interface STATUS {
        int UNNOTICED = 1;
        //通知成功
        int NOTICE_SUCCESS = 2;
        //通知失败
        int NOTICE_FAIL = 3;
    }

    public interface NOTIFY_TYPE {
        //解冻通知
        int UNFREEZE = 1;
        //结算单结算结果通知
        int SETTLEMENT_RESULT =2;
        //结算
        int SETTLE = 3;
    }

    public interface ORDER_FLAG {
        int SALE_ORDER = 1;
        int RETURN_ORDER = 2;
    }
}
