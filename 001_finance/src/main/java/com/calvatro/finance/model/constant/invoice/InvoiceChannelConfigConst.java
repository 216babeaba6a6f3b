/*
 * Status and parameter-type codes for invoice channel configuration, each group holding a DIC key
 * string beside its integer values.
 */
package com.calvatro.finance.model.constant.invoice;

public class InvoiceChannelConfigConst {
    /**
     * 通道配置的状态
     */
    public interface STATUS{
        String DIC = "invoice.invoiceChannelConfig.status";
        int UNUSED = 0;//未使用
        int USING = 1;//使用中
    }
    /**
     * 通道的参数类型
     */
    public interface PARAM_TYPE{
        String DIC = "invoice.invoiceChannelConfig.paramType";
        int STRING= 1;//文本
        int FILE= 2;//文件
    }
}
