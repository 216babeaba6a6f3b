/*
 * Groups invoice codes for status, kind, issuing form, tax type, billing type, audit type, audit
 * status and buyer type, each carrying a DIC key string with its integer values. It also lists
 * channel code strings, the key for the push retry count, and a Guava ImmutableMap that converts
 * INVOICE_STATUS codes to other numbers: 0 to 5, 1 to 0, 2 to 1, 3 to 4 and 4 to 3. The map cannot
 * be modified, and a status missing from it yields null from get.
 */
package com.calvatro.finance.model.constant.invoice;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public class InvoiceConst {

    /**
     *  冲红开票状态：0:待开票;1:开票中;2:已开票;3:开票失败;4:已红冲
     */
    public interface INVOICE_STATUS{
        /**
         * Codes 0 to 4 are exactly the keys of OMS_INVOICE_STATUS_MAPPING, so a new status here
         * needs a map entry too.
         */
        String DIC = "invoice.invoiceManage.invoiceStatus";
        int WAIT_INVOICE = 0;
        int INVOICING = 1;
        int INVOICED = 2;
        int FAIL_INVOICED = 3;
        int RED_INVOICE = 4;
    }


    /**
     * 发票种类：1-普票 2-专票
     */
    public interface INVOICE_TYPE{
        String DIC = "invoice.invoiceManage.invoiceType";
        int COMMON = 1;
        int SPECIAL = 2;
    }


    /**
     * 发票开具方式：1-电子发票 2-纸质发票
     */
    public interface INVOICE_FILE_TYPE{
        String DIC = "invoice.invoiceManage.invoiceFileType";
        int ELECTRONIC_INVOICE= 1;//电子发票
        int PAPE_IVOICE=2;//纸质发票
    }


    /**
     * 发票计税类型：0-普通 2-差额
     */
    public interface INVOICE_TAX_TYPE{
        String DIC = "invoice.invoiceManage.invoiceTaxType";
        int COMMON = 0;
        int BALANCE = 2;
    }


    /**
     * Billing type: 0 for a blue invoice, 1 for red, 2 for a reopened one.
     */
    public interface INVOICE_BILLING_TYPE{
        String DIC = "invoice.invoiceManage.invoiceBillingType";
        int BLUE_INVOICE = 0;
        int RED_IVOICE = 1;
        int REOPEN_IVOICE = 2;
    }

    public interface AUDIT_TYPE{
        String DIC = "invoice.invoiceManage.auditType";
        int AUTO_AUDIT = 0;
        int MANUAL_AUDIT = 1;
    }

    /**
     * 审核状态：0-未审核 1-审核通过 2-审核未通过
     */
    public interface AUDIT_STATUS{
        String DIC = "invoice.invoiceManage.auditStatus";
        int UNAUDITED = 0;
        int AUDIT_PASS = 1;
        int AUDIT_UNPASS = 2;
    }


    /**
     * 发票抬头类型：1-个人 2-企业
     */
    public interface BUYER_TYPE{
        String DIC = "invoice.invoiceManage.buyerType";
        int PERSON = 1;
        int ENT = 2;
    }


    /**
     * 发票通道
     */
    public interface ChannelCode{
        //百望
        String BAI_WANG = "baiWang";
        //票易通
        String PIAO_YI_TONG = "piaoYiTong";

        //航信
        String HANG_XIN = "hangXin";
    }


    /**
     * 接口重推次数
     */
    public static final String INVOICE_REPUSH_COUNT = "INVOICE_REPUSH_COUNT";


    /**
     * 将开票中的发票的状态转换为可下载 0：待开票，1：开票中，2：已开票（可下载），3：开票失败，4：作废（不可下载）
     */
    public static final Map<Integer, Integer> OMS_INVOICE_STATUS_MAPPING = ImmutableMap.of(
            InvoiceConst.INVOICE_STATUS.WAIT_INVOICE, 5,
            InvoiceConst.INVOICE_STATUS.INVOICING, 0,
            InvoiceConst.INVOICE_STATUS.INVOICED, 1,
            InvoiceConst.INVOICE_STATUS.FAIL_INVOICED,4,
            InvoiceConst.INVOICE_STATUS.RED_INVOICE, 3

            );
}
