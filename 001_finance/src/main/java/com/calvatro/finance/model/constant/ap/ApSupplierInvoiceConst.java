/*
 * Groups supplier invoice codes into nested interfaces, each pairing a DIC key string with its
 * values. Fields are implicitly public static final, and a number means something only inside its
 * own interface: 1 is NOT_OPENED in INVOICE_STATUS but UNAUDITED in STATUS. SETTLEMENT_STATUS and
 * PAYMENT_STATUS also exist in ApSupplierFeeConst, in the same package, with other keys and
 * values, so references need the outer class name.
 */
package com.calvatro.finance.model.constant.ap;

public class ApSupplierInvoiceConst {
    /**
     * 供应商发票 蓝字发票 类型
     */
    public interface INVOICE_BILLING_TYPE {
        String DIC = "INVOICE_BILLING_TYPE";
        /**
         * These first four interfaces hold boxed Integer values rather than int, so comparing two
         * Integer references with == tests identity; use equals or unbox them to compare.
         */
        Integer BLUE = 0;//蓝字
        Integer RED = 1;//红字
    }

    /**
     * ap供应商应付单 开票状态
     */
    public interface INVOICE_STATUS {
        String DIC = "INVOICE_STATUS";
        Integer NOT_OPENED = 1;//未开票
        Integer OPENED = 2;//已开票
        /**
         * The codes do not follow the invoicing progression: partial (3) is numbered above fully
         * invoiced (2), so status order cannot rely on numeric comparison.
         */
        Integer PART_OPENED = 3;//部分开票
    }

    /**
     * 发票对象类型
     */
    public interface SETTLE_OBJ_TYPE {
        String DIC = "SETTLE_OBJ_TYPE";
        Integer HQ = 1;//总部
        Integer SUPPLIER_DB = 2;//对内供应商
        Integer SUPPLIER_NEW = 3;//对外商家
    }

    /**
     * 发票红冲类型
     */
    public interface RED_FLUSH {
        String DIC = "invoice.invoiceManage.redFlush";
        Integer NOT_RED_FLUSH = 0;//正向发票
        Integer ALREADY_RED_FLUSH = 1;//红冲发票
    }
    
    /**
     * 发票界面 征收方式（税额处理）
     */
    public interface TAX_TREATMENT {
        /**
         * Only the dictionary key is declared here; no values are defined alongside it.
         */
        String DIC = "TAX_TREATMENT";
    }
    
    /**
     * 发票界面 是否实名
     */
    public interface RED_FLAG {
        String DIC = "RED_FLAG";
        int PAGE = 0;
        int DIGIT = 1;
    }
    
    /**
     * 发票界面 发票样式
     */
    public interface INVOICE_STYLE {
        String DIC = "INVOICE_STYLE";
        int PAGE = 0;
        int DIGIT = 1;
    }

    /**
     * 发票类型
     */
    public interface INVOICE_TYPE {
        String DIC = "ap.invoice.supplier.supInvoiceList.invoiceType";
        int COMMON = 1;//普通
        int INCREASE = 2;//增值税
    }

    /**
     * 创建来源
     */
    public interface CREATE_SRC_TYPE {
        String DIC = "ap.invoice.supplier.supInvoiceList.createSrcType";
        int SALE = 1;//销售
        int PURCHASE = 2;//采购
    }

    /**
     * 开票状态
     */
    public interface OPEN_STATUS {
        String DIC = "ap.invoice.supplier.supInvoiceList.openStatus";
        int NONEED = 0;//无需开票
        int WAIT = 1;//待开票
        int INVOICED = 2;//已开票
        /**
         * INVOICING (3) is numbered after INVOICED (2), so a numeric comparison does not give the
         * order of the steps.
         */
        int INVOICING = 3;//开票中
        int FAIL = 4;//开票失败
    }

    /**
     * 结算状态
     */
    public interface SETTLEMENT_STATUS {
        String DIC = "ap.invoice.supplier.supInvoiceList.settlementStatus";
        int UNSETTLED = 1;//未结算
        int SETTLED = 2;//已结算
    }

    /**
     * 付款状态
     */
    public interface PAYMENT_STATUS {
        String DIC = "ap.invoice.supplier.supInvoiceList.paymentStatus";
        int UNPAYED = 1;//未付款
        int PAYED = 2;//已付款
    }

    /**
     * 发票状态
     */
    public interface STATUS {
        String DIC = "ap.invoice.supplier.supInvoiceList.status";
        int UNAUDITED = 1;//未审核
        int AUDITED = 2;//审核通过
        int AUDITRE_JECTED = 3;//审核驳回
        int REVOKED = 4;//撤销
    }

    /**
     * 发票抬头类型
     */
    public interface INVOICE_TITLE_TYPE {
        String DIC = "ap.invoice.supplier.supInvoiceList.invoiceTitleType";
        int PERSON = 1;//个人
        int COMPANY = 2;//公司
    }


}
