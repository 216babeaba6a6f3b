package com.calvatro.finance.model.constant.stm.so;

/**
 * 品牌运营业务常量
 */
public class StmBrandSoConst {

    /**
     * 商家对账无数据
     */
    public static final int MERCHANT_RECON_NO_DATA = 0;

    /**
     * ● 品牌未对账
     */
    public static final int BRAND_BUSINESS_UNRECONCILIATE = 1;

    /**
     * ● 品牌已对账
     */
    public static final int BRAND_BUSINESS_RECONCILIATE = 2;

    /**
     * 订单状态
     *  ● 待核对对账
     */
    public static final int RECONCILIATE_ORDER_UNPAY = 1;

    /**
     * ● 待申请出款
     */
    public static final int RECONCILIATE_ORDER_APPLY = 2;

    /**
     * ● 待SAP付款推送
     */
    public static final int RECONCILIATE_ORDER_PAIDING = 3;

    /**
     * ● 已付款
     */
    public static final int RECONCILIATE_ORDER_PAID = 4;

    /**
     * 实体方对账状态
     * ● 未完成
     */
    public static final int ENTITY_RECONCILIATE_STATUS_INIT = 1;

    /**
     * ● 已完成
     */
    public static final int ENTITY_RECONCILIATE_STATUS_COMPLETE = 2;

    /**
     * 品牌方互对状态
     * ● 等待调账
     */
    public static final int MUTUAL_RECONCILIATE_STATUS_INIT = 1;

    /**
     * ● 调账完成
     */
    public static final int MUTUAL_RECONCILIATE_STATUS_COMPLETE = 2;

    /**
     * 品牌业务结算明细类型
     */
    public interface BUSINESS_SETTLEMENT_TYPE {
        /**
         * ● 结算调整
         */
        int SETTLEMENT_ADJUSTMENT = 1;

        /**
         * ● 货款
         */
        int GOODS_AMOUNT = 2;

        /**
         * ● 配送费
         */
        int ORDER_DELIVERY_FEE = 3;
    }

    /**
     * 品牌业务结算订单
     */
    public interface BRAND_BUSINESS_ORDER {
        /**
         * ● 待核对
         */
        int ORDER_STATUS_RECEIPT = 1;

        /**
         * ● 审核通过
         */
        int ORDER_STATUS_DELIVERY = 2;

        /**
         * ● 驳回
         */
        int ORDER_STATUS_COMPLETE = 3;

        /**
         * ● 已取消
         */
        int ORDER_STATUS_CANCEL = 4;

        /**
         * ● 订单
         */
        int ORDER_TYPE_ORDER = 1;

        /**
         * ● 售后单
         */
        int ORDER_TYPE_AFTER_SALE_ORDER = 2;

        /**
         * ● 调整扣款
         */
        int SETTLEMENT_TYPE = 3;

        /**
         * ● 手续费
         */
        int ADJUST_POUNDAGE = 1;

        /**
         * ● 配送费
         */
        int ADJUST_CARRIAGE = 2;

        /**
         * ● 其他
         */
        int ADJUST_OTHER = 3;

        /**
         * 品牌结算类型字典
         */
        String BRAND_SETTLETYPE_DIC = "brandSettleType";

    }

}
