package com.calvatro.finance.business.facade.client.product.constant;

/**
 * IS_COMMISSION_PRODUCT is a boxed Integer. Compare it with equals; == works for 1 only because
 * small Integers are cached.
 */
public class AgentConst {

    /**
     * 是否佣金商品
     */
    public static final Integer IS_COMMISSION_PRODUCT = 1;

    public interface SC_TYPE{
        int DISTRIBUTION = 1;//分销
        int PROMOTION_CODE = 2; //推广码 (精准推广)
        int SALES = 3;
    }

    public interface SCOPE_SET{
        int SPREADS = 1;        //推广
        int MP = 2;             //商品
        int BRAND = 3;          //品牌
        int SUPPLIER = 4;       //货主
        int CATEGORY = 5;       //类目
        int UNIFY = 6;          //统一设置
        int SALES_PROMOTION = 7;//营销活动
        int REGISTER = 8;       //报名活动
    }

    public interface CAL_TYPE{
        int FIXED_AMT = 1;//固定金额
        int PERCENTAGE = 2;//百分比
        int STAIR = 3;//阶梯
    }

    /**
     * NO is 2, not 0, so a zero or unset field matches neither value.
     */
    public interface FREEZE_TYPE{
        int YES = 1;//是
        int NO = 2;//否
    }

    public interface UNFREEZE_METHOD{
        int NODE = 1;//节点
        int DAYS = 2;//天数
    }

    public interface UNFREEZE_SO_STATUS{
        int DELIVERED = 1;//已发货
        int SIGNED = 2;//已签收
        int COMPLETED = 3;//已完成
    }

    public interface ORDER_STATUS{
        int PAIED = 1;//已付款
    }

    public interface CANCEL_SO_STATU{
        int REFUND_COMPLETED = 1;//退款完成
    }

    /**
     * 类型
     */
    public interface COMMISSION_TYPE{
        int PURCHASE_PRICE= 1;//采购价设置
        int GOODS = 2;//商品
        int BRAND = 3;//品牌
        int MERCHANT = 4;//商户
        int CATEGORY = 5;//类目
        int COMMON = 6;//全局配置
        int PROMOTION_TYPE = 7;//促销活动
        /**
         * No type uses 8. These are stored codes, so do not renumber them to close the gap.
         */
        int PROMOTION = 9;//指定营销活动
    }
}
