/*
 * Groups payment voucher and offline sale constants into interfaces, each carrying its own String
 * DIC key next to its int codes. There are no methods or state. Several interfaces reuse the same
 * constant names with different numbers, so a code is only meaningful together with the interface
 * it came from.
 */
package com.calvatro.finance.model.constant.ar;

public class ArOffineSoVoucherConst {



    /**
     * 客户类型
     */
    public interface OMS_CUSTOMER_TYPE {
        String DIC = "ar.payment.voucher.omsCustomerType";
        /**
         * These codes differ from CUSTOMER_TYPE below for the same names. For example, DISTRIBUYOR
         * is 5 here and 1 there, so converting between the two needs a mapping by name.
         */
        int DISTRIBUYOR = 5;//批发商
        int FRANCHISEE = 6;//特许加盟商
        int DISTRIBUTOR = 4;//加盟商
        int MERCHANT = 1;//商家(公司自营)
    }

    /**
     * 客户类型
     */
    public interface CUSTOMER_TYPE {
        String DIC = "ar.payment.voucher.customerType";
        int DISTRIBUYOR = 1;
        int FRANCHISEE = 2;
        int DISTRIBUTOR = 3;
        int MERCHANT = 4;
    }

    /**
     * 业务类型
     */
    public interface BUSINESS_TYPE {
        String DIC = "ar.payment.voucher.status.businessType";
        int SALE_ORDER = 1;//销售订单
    }

    public interface STATUS {
        String DIC = "ar.payment.voucher.status";
        int TO_BE_SUBMIT = 1;//待提交
        int TO_AUDIT = 2;//待审核
        int AUDIT_PASS = 3;//审核通过
        int AUDIT_REJECT = 4;//驳回
    }
    public interface ACCOUNT_TYPE {
        String DIC = "ar.payment.voucher.receiverAccountType";
        int ALIPAY = 1;//支付宝
        int WEIXIN = 2;//微信
        int BANK = 3;//银行账号
    }
    public interface PAY_STATUS {
        String DIC = "ar.offine.so.payStatus";
        int NO_PAY = 1;//未支付
        int PART_PAY = 2;//部分支付
        int HAVE_PAID = 3;//已支付
    }
    public interface ORDER_TYPE {
        String DIC= "ar.offine.so.orderType";
        /**
         * The codes are not contiguous (0, 2, 3, 6), so test against the listed values rather than
         * a numeric range.
         */
        int COMMON = 0;//普通商品
        int SERVICE = 2;//服务商品
        int VIRTUAL= 3;//虚拟商品
        int NO_STOREHOUSE = 6;//无仓库商品
    }
}
