/*
 * Notify status codes for invoice return handling, running from 0 for the initial state to 4 for
 * notify failure.
 */
package com.calvatro.finance.model.constant.invoice;

public class InvoiceReturnConst {

    public interface NOTIFY_STATUS{
        //初始状态
        int INIT_STATUS = 0;
        //处理完成
        int COMPLETE_STATUS = 1;
        //更新成功
        int UPDATE_SUCCESS_STATUS = 2;
        //更新失败
        int UPDATE_FAILED_STATUS = 3;
        //通知失败
        int NOTIFY_FAILED_STATUS = 4;
    }

}
