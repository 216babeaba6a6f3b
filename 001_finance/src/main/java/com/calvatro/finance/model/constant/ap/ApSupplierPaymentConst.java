package com.calvatro.finance.model.constant.ap;

/**
 * 供应商 打款单
 */
public class ApSupplierPaymentConst {
    /**
     * 供应商 打款申请单明细 业务类型（单据类型）
     */
    public interface REF_ORDER_TYPE {
        String DIC = "ap.supplier.payment.detail.refOrderType";
        int SETTLEMENT = 1;//结算单
        int FEE = 2;//费用单
        int INVOICE = 3;//发票
    }

    /**
     * 供应商申请打款单状态
     */
    public interface STATUS {
        String DIC = "ap.supplier.payment.status";
        /**
         * Unsaved is 0. Audit rejection is 8, after cancel at 7, so the codes are not in workflow
         * order.
         */
        int NO_SAVE = 0;//未保存
        int NO_CONFIRE = 1;//未确认
        int WAIT_AUDITING = 2;//待审核
        int AUDITED_NO_GATHER = 3;//已审核 待收款
        int PART_GARTHER = 4;//部分收款
        int ALREADY_PAYMENT = 5;//已收款
        int GARTHER_FAILURE = 6;//收款失败
        int CANCEL = 7;//取消
        int AUDIT_NO_PASS = 8;//审核不通过
    }

    /**
     * 收款渠道(收款银行）
     */
    public interface PAYMENT_CHANNEL {
        String DIC = "ap.supplier.payment.paymentChennel";
        /**
         * Channel codes are sparse: 1, 6 and 9. They match the payee and payer account type codes
         * below, which add 0 for offline.
         */
        int ALIPAY = 1;//支付宝
        int UNIONPAY = 6;//银联
        int WECHAT = 9;//微信
    }

    /**
     * 收（付）款方式
     */
    public interface PAYMENT_METHOD {
        String DIC = "ap.supplier.payment.paymentMethod";
        int OFFLINE_MONEY = 1;//线下款
        /**
         * There is no payment method 2 in this set.
         */
        int ADVANCE_CANCEL = 3;//预付款抵扣
    }

    /**
     * 收款账号类型
     */
    public interface PAYEE_ACCOUNT_TYPE {
        String DIC = "ap.supplier.payment.payeeAccountType";
        int OFF_LINE = 0;//线下
        int ALIPAY = 1;//支付宝
        int UNIONPAY = 6;//银联
        int WECHAT = 9;//平台微信支付
    }

    /**
     * 付款账号类型
     */
    public interface PAYER_ACCOUNT_TYPE {
        String DIC = "ap.supplier.payment.payerAccountType";
        int OFF_LINE = 0;//线下
        int ALIPAY = 1;//支付宝
        int UNIONPAY = 6;//银联
        int WECHAT = 9;//平台微信支付
    }
    /**
     * 供应商 付款单 付款类型
     */
    public interface ORDER_TYPE {
        String DIC = "ap.supplier.payment.orderType";
        int SUPPLIER_PAYMENT = 1;//供应商 付款单
    }
}
