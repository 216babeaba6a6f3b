/*
 * Holds the payment-side constants: top-level payment progress codes and nested interfaces for
 * statement payment status, collection orders, reconciliation types and states, payment orders,
 * bill and refer types, logs and invoice options. All fields are implicitly public static final,
 * and a number means something only within its interface: invoice is 0 in BillType but 1 in
 * ReferType and MERCHANT_PAYMENT_REFER_TYPE. The top-level PAYMENT_PART and PAYMENT_ALL are 3 and
 * 2, whereas PAYMENT_STATUS gives those names 2 and 3, so references must be qualified
 * deliberately. FIN_PAYMENT_ORDER edit types are Strings "1" to "3" and compare with equals.
 */
package com.calvatro.finance.model.constant.ap;

/**
 * 基础数据模型 模型常量
 */
public interface SupplierPaymentConst {

    //未打款
    int PAYMENT_NO = 1;
    //全部打款
    int PAYMENT_ALL = 2;
    //部分打款
    int PAYMENT_PART = 3;

    /**
     * 对账单打款状态
     */
    public interface PAYMENT_STATUS {
        //未打款状态
        public final static int PAYMENT_NO = 1;
        //部分打款状态
        public final static int PAYMENT_PART = 2;
        //全部打款状态
        public final static int PAYMENT_ALL = 3;
    }

    /**
     * 收款支付单状态
     */
    public interface MERCHANT_PAYMENT_STATUS {
        //未提交
        public final static int NO_CONFIRE = 1;
        //审核中
        public final static int AUDITING = 2;
        //已审核
        public final static int AUDITED = 3;
        //收款成功
        public final static int COMPLETE_PAY = 4;
    }

    /**
     * 收款支付单关联业务类型
     */
    public interface MERCHANT_PAYMENT_REFER_TYPE {
        //发票
        public final static int INVOICE = 1;
        //费用单
        public final static int FEE = 2;
    }

    /**
     * 采购拒收单对账类型
     */
    public interface PURCHASE_RECONCILIATE_TYPE {
        //采购单
        public final static int RECEIVE_ORDER = 1;
        //退货单
        public final static int RETURN_ORDER = 2;
        //调价单
        public final static int DISCOUNT_ORDER = 3;
        //对内销售单
        public final static int INNER_SALE_ORDER =4;
        //对内销售退货单
        public final static int INNER_SALE_RETURN_ORDER =5;
        //对内销售换货单
        public final static int INNER_SALE_EXCHANGE_ORDER =6;
    }

    /**
     * 采购拒收单对账状态
     */
    public interface PURCHASE_REJECT_STATUS {
        //待对账
        public final static int WAIT_RECONCILIATION = 1;
        //已对账
        public final static int HAS_RECONCILIATION = 2;
        //已复核
        public final static int HAS_RECHECK = 3;
        //已结算
        public final static int HAS_SETTLEMENT = 4;
    }


    /**
     * 付款单
     */
    public static interface FIN_PAYMENT_ORDER {
        /**
         * 品牌Id
         */
        public static final int ORDER_TYPE_BRAND = 1;
        /**
         * 应收账款关联类型
         */
        public static final int ORDER_TYPE_YSDSK = 1001;
        /**
         * 应付账款关联类型
         */
        public static final int ORDER_TYPE_YFKSK = 1002;
        /**
         * 应付抵扣应收
         */
        public static final int ORDER_TYPE_YFKDKYSDSK = 1003;

        /**
         * 账户类型/入款账户类型:供应商收款
         */
        public static final int ACCOUNT_TYPE_GFB = 1101;

        /**
         * 付款单状态数据字典
         */
        public static final String STATUS_DIC = "paymentOrderStatus";
        /**
         * 付款单状态 待审核
         */
        public static final int AUDIT_WAIT = 1;
        /**
         * 付款单状态 待付款
         */
        public static final int PAY_WAIT = 2;
        /**
         * 付款单状态 付款中
         */
        public static final int PAYING = 3;
        /**
         * 付款单状态 已付款
         */
        public static final int PAY_SUC = 4;
        /**
         * 付款单状态 付款失败
         */
        public static final int PAY_FAIL = 5;
        /**
         * 付款单状态 已取消
         */
        public static final int CANCEL = 6;

        /**
         * 出款状态数据字典
         */
        public static final String TRANSFER_STATUS_DIC = "transferStatus";
        /**
         * 出款状态：待出款
         */
        public static final int TRANSFER_INIT_STATUS = 1;


        /**
         * 编辑类型：审批通过
         */
        public static final String EDIT_TYPE_AUDIT_PASS = "1";
        /**
         * 编辑类型：线下确认付款
         */
        public static final String EDIT_TYPE_PAY_OFFLINE = "2";
        /**
         * 编辑类型：取消单据
         */
        public static final String EDIT_TYPE_CANCEL = "3";

        /**
         * 付款渠道数据字典
         */
        public static final String PAY_CHANNEL_DIC = "payChannel";
        /**
         * 付款渠道：线下支付
         */
        public static final int PAY_CHANNEL_OFFLINE = 1;
        /**
         * 付款渠道：银行转账
         */
        public static final int PAY_CHANNEL_BANKTRANSFER = 2;
        /**
         * 付款渠道：线上支付
         */
        public static final int PAY_CHANNEL_ONLINE = 3;

        /**
         * 业务类型数据字典
         */
        public static final String PAYMENT_ORDER_TYPE = "paymentOrderType";
    }

    /**
     * 业务类型类型
     */
    public interface BillType {
        //发票
        public final static int INVOICE = 0;
        //采购对账单
        public final static int SETTLEMENT = 1;
        //费用单
        public final static int FEE = 2;
    }

    /**
     * 回款方式
     */
    public interface paymentType {
        //预存
        public final static int ADVANCE_PAY = 1;
        //线下打款
        public final static int OFFLINE_PAY = 2;
        //实时销账
        public final static int ADVANCE_OFFLINE_PAY = 3;
    }

    /**
     * 对外主体打款状态
     */
    public interface Status {
        //未保存状态
        public final static int NO_SAVE = 0;
        //待确认状态
        public final static int NO_CONFIRE = 1;
        //待审核状态
        public final static int AUDITING = 2;
        //审核完成状态
        public final static int AUDITED = 3;
        //收款完成状态
        public final static int COMPLETE_PAY = 4;
    }

    /**
     * 打款申请日志记录
     */
    public interface Log {
        //创建申请单
        public static final String CREATE_LOG = "创建申请单";
        //确认申请单
        public static final String SUBMIT_LOG = "确认申请单";
        //审核通过
        public static final String PASS_LOG = "审核通过";
        //审核驳回
        public static final String REFUSE_LOG = "审核驳回";
        //确认付款
        public static final String CONFIRM_PAY_LOG = "确认付款";
    }

    /**
     * 对外主体打款关联类型
     */
    public interface ReferType {
        //关联发票
        public final static int INVOICE = 1;
        //关联费用单
        public final static int FEE = 2;
        //关联结算单
        public final static int SETTLE = 3;
    }

    /**
     * 对外主体发票状态
     */
    public interface InvoiceStatus {
        /**
         * 开票方式
         */
        interface PAY_TYPE {
            //平台代开发票
            public final static Integer BACK_PLATFORM_INVOICE = 1;
            //商家自行开票
            public final static Integer SUP_PLATFORM_INVOICE = 2;
        }

        /**
         * 生单方式
         */
        interface CREATE_TYPE {
            //按结算单生单
            public final static Integer BACK_PLATFORM_CREATE = 1;
            //按供应商所有结算单生单
            public final static Integer SUP_PLATFORM_CREATE = 2;
        }
    }

    /**
     * Two-state flag whose DIC string is the key for this field, as the comment on DIC says; 0 is
     * the initial not-written-off state and 1 marks the write-off as finished. Unlike most status
     * groups in this interface, numbering starts at 0. A Java int field defaults to 0, so an unset
     * field already equals ERASESTATUS_INTI.
     */
    public interface EraseStatus{
        //消账标记字段作为dic用
        String DIC="eraseStatus";
        //未消账
        int ERASESTATUS_INTI=0;
        //已消账
        int ERASESTATUS_FINISH=1;
    }
}
