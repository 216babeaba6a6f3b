/*
 * Parameter types, docking mode and status codes for a merchant's invoice channel, each with its
 * DIC key string.
 */
package com.calvatro.finance.model.constant.invoice;

public class InvoiceMerchantChannelConst {
    /**
     * 参数类型
     */
    public interface PARAM_TYPE {
        String DIC = "invoice.invoiceMerchantChannel.paramType";
        int TEXT = 1;//文本
        int FILE = 2;//文件
    }

    /**
     * 发票对接方式
     */
    public interface MP_TYPE {
        String DIC = "invoice.invoiceMerchantChannel.mpType";
        int DETAIL = 1;    //明细
        int SUM = 2;       //汇总
    }

    /**
     * 通道商家的状态
     */
    public interface STATUS{
        String DIC = "invoice.invoiceMerchantChannel.status";
        /**
         * Boxed Byte values, unlike the int codes elsewhere; equals against an Integer 0 or 1
         * returns false.
         */
        Byte UNUSED = 0;//未使用
        Byte USING = 1;//使用中
    }
}
