/*
 * Defines merchant settlement constants in nested interfaces; every group after the first pairs
 * its int codes with a DIC string key. The first group alone uses String codes, "1" and "3", so it
 * is matched with String.equals. Names repeat with different numbers: WAIT is 1 in five groups,
 * but FINISH is 2, 3 or 4 depending on the group, so a code has meaning only with its own
 * interface and DIC. ORDER_TYPE adds ALL as -1, a value outside its real codes 1 and 2.
 */
package com.calvatro.finance.model.constant.stm.so;

/**
 * 商家常量类
 */
public class StmMerchantSoConst {

    // 结算拆货拆单类型
    public interface MERCHANT_SETTLE_TYPE {
        /**
         * 商家商品
         */
        String GOODS = "1";
        /**
         * 商家配送，类目
         */
        String GOODS_DELIVERY_CATEGORY = "3";
    }

    // 单据类型
    public interface ORDER_TYPE {
        // 字典ID  orderType
        String DIC = "orderType";
        /**
         * 所有
         */
        int ALL = -1;
        /**
         * 销售单
         */
        int SALE_ORDER = 1;
        /**
         * 售后单
         */
        int AFTER_SALE_ORDER = 2;

    }

    /**
     * 订单结算状态
     */
    public interface SETTLE_STATUS {
        /**
         * 未交货
         */
        int READY = 0;
        /**
         * 已交货
         */
        int WAIT = 1;
        /**
         * 已回款
         */
        int FINISH = 2;
        /**
         * 回款失败
         */
        int CANCEL = 3;
        /**
         * 参数dic
         */
        String DIC = "stmSalesOrderSettleStatus";
    }

    /**
     * 订单状态
     */
    public interface ORDER_STATUS {
        /**
         * 待付款
         */
        int PAY = 1;
        /**
         * 已支付
         */
        int DELIVERY = 2;
        /**
         * 已收货
         */
        int RECEIVE = 3;
        /**
         * 已完成
         */
        int FINISH = 4;
        /**
         * 已取消
         */
        int CANCEL = 5;

        /**
         * 参数dic
         */
        String DIC = "stmSalesOrderStatus";

    }

    /**
     * WAIT 1 is the only pending code; FINISH 2 and REFUSE 3 are both outcomes, so a check such as
     * status > WAIT matches either result.
     */
    public interface AUDTI_STATUS {
        /**
         * 待审核
         */
        int WAIT = 1;
        /**
         * 审核通过
         */
        int FINISH = 2;
        /**
         * 审核驳回
         */
        int REFUSE = 3;

        /**
         * 参数dic
         */
        String DIC = "statementAuditStatus";

    }

    /**
     * PART_FINISH sits at 2 between WAIT 1 and FINISH 3, so FINISH here is 3, unlike the FINISH of
     * 2 in the audit and confirm groups.
     */
    public interface PAY_STATUS {
        /**
         * 待回款
         */
        int WAIT = 1;
        /**
         * 部分回款
         */
        int PART_FINISH = 2;
        /**
         * 已回款
         */
        int FINISH = 3;
        /**
         * 参数dic
         */
        String DIC = "statementPayStatus";
    }

    /**
     * Same numbers as CONFIRM_STATUS, 1 and 2, but read against a different DIC key.
     */
    public interface VOUCHER_SYNC_STATUS {
        /**
         * 未生成结算凭证
         */
        int WAIT = 1;
        /**
         * 已生成结算凭证
         */
        int FINISH = 2;

        /**
         * 参数dic
         */
        String DIC = "statementVoucherSyncStatus";
    }

    public interface OWNER_TYPE {
        //平台
        int PLATFORM = 1;
        //商家
        int MERCHANT = 2;
        //分销
        int DISTRIBUTOR = 3;
        /**
         * 参数dic
         */
        String DIC = "statementOrderItemOwnerType";
    }

    public interface SALE_TYPE {
        /**
         * 常规购买
         */
        int COMMEN_PURCHASE = 1;
        /**
         * 团购
         */
        int GROUP_PURCHASE = 2;
        /**
         * 秒杀
         */
        int INSTANT_PURCHASE = 3;

        /**
         * 参数dic
         */
        String DIC = "saleType";
    }

    /**
     * PTCP starts at 0 rather than 1, so an int value of 0 matches it; 6 is not assigned, so the
     * codes run 0 to 5 and then 7.
     */
    public interface PRODUCT_TYPE {
        /**
         * 普通产品
         */
        int PTCP = 0;
        /**
         * 主向零产品
         */
        int ZHUXLCP = 1;
        /**
         * 卡半成品
         */
        int ZIXLCP = 2;
        /**
         * 卡板产品
         */
        int KBCP = 3;
        /**
         * 商务礼品卡
         */
        int SWLPK = 4;
        /**
         * 虚拟商品
         */
        int XNSP = 5;
        /**
         * 电子礼品卡
         */
        int DZLPK = 7;

        /**
         * 参数dic
         */
        String DIC = "productType";

    }

    public interface CONFIRM_STATUS {
        /**
         * 待确认
         */
        int WAIT = 1;
        /**
         * 已确认
         */
        int FINISH = 2;

        /**
         * 参数dic
         */
        String DIC = "comfirmStatus";
    }

    public interface ORDER_SETTLE_TYPE {

        int PAY_RECON = 1; // 付款对账
        int DELIVERY_RECON = 2; // 交货对账
        int FINISH_RECON = 3; // 回款对账

        // dic
        String DIC = "orderSettleType";
    }

}
