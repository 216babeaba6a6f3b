/*
 * Collects supplier settlement constants: a dictionary key, confirm flags, listing and overdue
 * states, then nested interfaces for settle type, payment date flag, statement status, discount
 * settlement and sell detail codes.
 */
package com.calvatro.finance.model.constant.stm;

public class StmSupplierSettleConst {
    public static final String DIC="settlementType";
    /**
     * Unlike the fields around them these are public static but not final, so they are not
     * compile-time constants and any assignment changes the value every reader sees.
     */
    public static Integer NO_CONFIRE=1;
    public static Integer CONFIRE=2;
    // 挂网方式 自动
    public static final int AUTO = 1;

    // 挂网方式 手动
    public static final int SELF = 2;

    // 结算逾期状态：未结算
    public static final int SETTLEMENT_NO = 1;

    // 结算逾期状态：已结算
    public static final int SETTLEMENT_YES = 2;

    // 结算逾期状态：已部分结算
    public static final int SETTLEMENT_PART = 3;


    /**
     * 结算类型 （dic： supplierSettleType）
     */
    public interface SETTLE_TYPE {
        /**
         * Interface fields are implicitly public static final, so the explicit modifiers on the
         * members below add nothing.
         */
        String SETTLE_DIC = "supplierSettleType";
        //销售类
        public static final int SELL_TYPE = 1;
        //代销
        public static final int PROXY_TYPE = 2;
        //寄售
        public static final int POOL_TYPE = 3;
        //租赁
        public static final int RENT_TYPE = 4;
    }

    /**
     * 付款日期是否生效
     */
    public interface PaymentDateEffective {
        /**
         * String flags "1" and "0", compared with String.equals, not booleans or ints.
         */
        String YES = "1";
        String NO = "0";
    }

    /**
     *  货款结算单状态
     */
    public interface Status {
        //待确认
        public static final int UNCONFIRM = 1;
        //已确认
        public static final int CONFIRM = 2;
        //已通知开发票
        public static final int NOTICE_INVOICE = 3;
        //部分付款
        public static final int PART_PAY = 4;
        //完全付款
        public static final int COMPLETE_PAY = 5;
    }

    /**
     * 货款供应商结算单商品退货对账 退货单状态
     */
    public interface SUPPLIER_DISCOUNT_SETTLE_STATUS {
        String SETTLE_STATUS_DIC="stmSupplerSoDiscountSettleStatus";
        //待处理
        int WAIT = 1;
        //已结算
        int FINISHED = 2;
    }

    /**
     * 货款供应商结算单商品优惠明细 优惠单据类型
     */
    public interface SUPPLIER_DISCOUNT_SETTLE_TYPE {
        String SETTLE_TYPE_DIC="stmSupplierSoDiscountSettleType";
        //返利单
        int FEE_ORDER = 1;
    }

    /**
     * Sub-groups here reuse the same numbers: PAY_PRICE and INVOICE are both 2, and PAY_RATE and
     * PURCHASE_REJECT_RECONCILIATE are both 1, so a stored value is read only with the field it
     * belongs to. The SALE_TYPE_ and GOODS_TYPE_ codes 1 to 4 carry the same numbers as
     * SETTLE_TYPE above.
     */
    public interface SellDetail {
        //待采退通知
        Integer PURCHASE_REJECT_RECONCILIATE = 1;

        //待开票
        Integer INVOICE = 2;

        //待核对销售
        Integer SALE_DETAIL = 3;

        //待核对采购成本
        Integer COST_BILLS = 4;

        //返款方式-货款
        Integer PAY_PRICE = 2;

        //返款方式-返佣
        Integer PAY_RATE = 1;


        //销售类-购销
        Integer SALE_TYPE_SALE = 1;

        //销售类-代销
        Integer SALE_TYPE_PROXY_SALE = 2;

        //销售类-寄售
        Integer SALE_TYPE_POOL = 3;

        //销售类-租赁
        Integer SALE_TYPE_RENT = 4;

        //商品类型-购销
        Integer GOODS_TYPE_SELL = 1;

        //商品类型-代销
        Integer GOODS_TYPE_PROXY_SALE = 2;

        //商品类型-寄售
        Integer GOODS_TYPE_POOL = 3;

        //商品类型-租赁
        Integer GOODS_TYPE_RENT = 4;
    }
}
