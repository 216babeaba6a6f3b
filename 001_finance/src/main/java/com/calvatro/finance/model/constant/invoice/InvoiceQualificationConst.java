/*
 * Codes for invoice qualifications: drawer party type, subject type and audit status, each with a
 * DIC key string.
 */
package com.calvatro.finance.model.constant.invoice;

public class InvoiceQualificationConst {

    /**
     *  开票主体类型：1-会员 2-商家 4-零售商 5-分销商 6-加盟商 7-供应商
     */
    public interface DRAWER_TYPE{
        String DIC = "INVOICE_DRAWER_TYPE";
        int MEMBER = 1;
        int MERCHANT = 2;
        /**
         * No value 3 is defined between MERCHANT and RETAILERS.
         */
        int RETAILERS = 4;
        int DISTRIBUTOR = 5;
        int FRANCHISER = 6;
        int SUPPLIER = 7;
    }

    /**
     * 主体类型：1-个人 2-企业
     */
    public interface INVOICE_TYPE{
        String DIC = "invoice.invoiceQualification.invoiceType";
        int PERSON = 1;
        int ENTERPRISE = 2;
    }


    /**
     * 审核状态： 1-未审核 2-审核通过 3-审核未通过
     */
    public interface AUDIT_STATUS{
        String DIC = "invoice.invoiceQualification.auditStatus";
        /**
         * Audit codes here start at 1, unlike InvoiceConst.AUDIT_STATUS, which starts at 0, so the
         * two sets cannot be swapped.
         */
        int UNAUDITED = 1;
        int AUDIT_PASS = 2;
        int AUDIT_UNPASS = 3;
    }
}
