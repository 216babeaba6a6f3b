/*
 * Item line type codes (normal, discount, discounted) for invoice items, with their DIC key
 * string.
 */
package com.calvatro.finance.model.constant.invoice;

/**
 *  发票项目表的常量类
 */
public class InvoiceItemConst {
    /**
     * 发票项目类型：0普通 1：折扣行；2：被折扣行；
     */
    public interface ITEM_TYPE{
        String DIC = "invoice.invoiceManage.itemType";
        int NORMAL = 0;
        int DISCOUNT = 1;
        int DISCOUNTED = 2;
    }
}
