/*
 * Collects code tables for sales order reporting. Each nested interface pairs a DIC dictionary key
 * with the int codes that the key's entries use. There are no methods or state, and the int fields
 * are compile-time constants, so they can serve as switch labels. Several tables reuse the same
 * numbers: 9000 is CLOSED in ITEM_STATUS, ORDER_STATUS and RETURN_STATUS. The values 1999, 9000
 * and 4099 are the ones OrderSynConst lists as finished, closed and return-finished.
 */
package com.calvatro.finance.model.constant.report.so;

public class FinSoRepConst {



    /**
     * Carries only a dictionary key; no item type codes are declared alongside it.
     */
    public interface ITEM_TYPE{
        String DIC = "fin.so.itemType";
    }
    public interface CONTRACT_TYPE{
        String DIC = "fin.so.contractType";
        int SELL = 1;
        int PROXY_SALE = 2;
        int POOL = 3;
        int RENT = 4;

    }


    /**
     * Shares 1050, 1060, 1070, 1999 and 9000 with ORDER_STATUS and adds 1051, which falls
     * numerically between PENDING_SHIPPMENT and SHIPPED even though it is declared last.
     */
    public interface ITEM_STATUS{
        String DIC = "fin.so.itemStatus";
        int PENDING_SHIPPMENT = 1050; // 		等待配送
        int SHIPPED = 1060; // 		已发货
        int SIGNED_FOR_RECEIPT = 1070; // 		已签收
        int COMPLETED = 1999; // 		已完成
        int CLOSED = 9000; //已关闭

        int INVOICE_GENERATED=1051;//过帐开发票

    }

    /**
     * Codes 0 to 12 are consecutive. FREE_GIFT here is 10, while BUY_TYPE.FULL_GIFT is 4 for the
     * same label, so a code must be read together with its DIC.
     */
    public interface ORDER_SOURCE{
        String DIC = "fin.so.orderSource";
        int REGULAR = 0;//普通订单
        int GROUP_PURCHASE = 1; //团购

        int ENQUIRY = 2; // 询价

        int LEASE = 3; // 租赁

        int GROUP_ORDER = 4; //团购订单

        int PRODUCT_TRIAL = 5; //商品试用

        int MEMBER_POINTS = 6; //会员积分

        int QR_CODE_SCANNING = 7; //扫码

        int ASSEMBLE = 8; //凑团

        int PRESALE = 9; //预售

        int FREE_GIFT = 10; //满赠

        int BARGAIN = 11; //砍价

        int LUCK_DRAW_OF_GROUP_ORDER = 12; //团购抽奖订单
    }

    public interface SYS_CHANNEL {
        String  DIC="fin.so.sysChannel";
        int ODY_SELF_BUILD_BBC = 110001; //自建BBC
        int ODY_SELF_BUILD_B2B = 110002; //自建B2B
        int ODY_SELF_BUILD_O2O = 110003; //自建O2O

        int DISTRIBUTION_CHANNEL= 110004; //分销

        int ODY_SELF_BUILD_POS = 120001; //自建POS


        int TAOBAO_CLOUD = 210001; //淘宝云
        int ELE_ME = 210002; //饿了么
        int MEITUAN_TAKEOUT = 210003; //美团外卖
        int JD_DAOJIA = 210004; //京东到家

    }

    /**
     * Values jump from 5 to 8, so 6 and 7 have no name in this table.
     */
    public interface ORDER_CHANNEL{
        String  DIC="fin.so.orderChannel";
        int PC = 1; //	PC端
        int ANDROID = 2; //	Android
        int WEINXIN = 3; //	微信商城
        int ISO = 4; //	iOS
        int H5 = 5; //	H5
        int POS = 8; //	POS
        int MANUAL_ORDER = 9; //	手动下单

    }
    public interface RETURN_TYPE{
        String  DIC="fin.so.returnType";
        int REFUND_BEFORE_SHIPPMENT = 1; //仅退款
        int REFUND_AFTER_SHIPPMENT = 2; //发货后退款
        int REFUNG_AND_RETURN = 3; //退款退货
    }

    /**
     * Same two values as orderReportConst.REFUND_STATUS: 1 for unrefunded, 2 for refunded.
     */
    public interface REFUND_STATUS{
        String  DIC="fin.so.refundStatus";
        int UNREFUND = 1; // 未退款

        int REFUNDED = 2; // 	已退款


    }

    /**
     * Codes are grouped by thousands. The 3000s series repeats reasons 2004 to 2012 in the same
     * order, so LOW_QUALITY 2004 pairs with LOW_QUALITY_THREE 3001, and
     * WRONG_GOODS_SENT_BY_MERCHANT 2012 pairs with 3009. Each pair differs by 997, not 1000.
     */
    public interface RETURN_REASON{
        String  DIC="fin.so.returnReason";

        int WRONG_ITEM_CHOSEN_HAVE_BOUGHT_SAME_ITEM_DO_NOT_WANT_IT = 1000; //拍错/拍多/不想要
        int PRICE_REDUCED = 1001; //降价
        int OUT_OF_STOCK = 1002; //无货
        int INVALID_ADDRESS_NUMBER = 1003; //地址/电话无效
        int INVALID_PROMOTION_DISCOUNT = 1004; //恶意营销优惠

        int EMPTY_PACKAGE = 2000; //包装/配件破损
        int PACKAGE_MISSING = 2001; //包裹遗失
        int PACKAGE_SIGNED_ACCORDING_TO_TRACKING_PAGE_BUT_GOODS_NOT_RECEIVED = 2002; //货物显示已签收但未收到货
        int DO_NOT_LIKE_DO_NOT_WANT = 2003; //不喜欢/不想要
        int LOW_QUALITY = 2004; //质量问题
        int ONLY_PARTS_DELIVERED = 2005; //少件/漏发/多发
        int COMMODITY_INCONSISTENT_WITH_DESCRIPTION = 2006; //商品描述不符
        int CAUSING_ALLERGY = 2007; //引起过敏
        int EXPIRED_CLOSE_TO_EXPIRATION = 2008; //商品已过期或临近保质期
        int SPOILED_MOLDY_FOREIGN_BODY_CONTAINED = 2009; //变质/发霉/有异物
        int PACKAGE_OR_COMMODITY_DAMAGED_SPLOTCHY = 2010; //包装/商品破损/污渍
        int DISPATCH_TIMEOUT = 2011; //发货超时
        int WRONG_GOODS_SENT_BY_MERCHANT = 2012; //商品错发，商家发错货

        int LOW_QUALITY_THREE= 3001; //质量问题 三级退货原因
        int ONLY_PARTS_DELIVERED_THREE = 3002; //少件/漏发/多发
        int COMMODITY_INCONSISTENT_WITH_DESCRIPTION_THREE = 3003; //商品描述不符
        int CAUSING_ALLERGY_THREE = 3004; //引起过敏
        int EXPIRED_CLOSE_TO_EXPIRATION_THREE = 3005; //商品已过期或临近保质期
        int SPOILED_MOLDY_FOREIGN_BODY_CONTAINED_THREE = 3006; //变质/发霉/有异物
        int PACKAGE_OR_COMMODITY_DAMAGED_SPLOTCHY_THREE = 3007; //包装/商品破损/污渍
        int DISPATCH_TIMEOUT_THREE = 3008; //发货超时
        int WRONG_GOODS_SENT_BY_MERCHANT_THREE = 3009; //商品错发，商家发错货
    }

    /**
     * Return workflow codes sit in the 4000s, with the check results 4040 and 4041 adjacent,
     * COMPLETED at 4099 and CLOSED reusing 9000 from ORDER_STATUS.
     */
    public interface RETURN_STATUS{
        String  DIC="fin.so.returnStatus";
        int WAITTING_AUDIT = 4000; //待审核
        int AUDIT_PASS = 4010; //审核通过
        int AUDIT_UNPASS = 4020; //审核不通过
        int WAITTING_CHECK = 4030; //验货中
        int CHECK_PASS = 4040; //验货通过
        int CHECK_UNPASS = 4041; //验货未通过
        int COMPLETED = 4099; // 已完成
        int CLOSED = 9000; //已关闭

    }

    public interface BUY_TYPE{
        String  DIC="fin.so.buyType";
        int COMMON = 0; //普通购买
        int EXCHANGE = 2; //兑换商品
        int LUCK_DRAW = 3; //抽签
        int FULL_GIFT = 4; //满赠


    }

    public interface PRODUCT_SALE_TYPE{
        String  DIC="fin.so.productSaleType";
        int COMMON = 1; //普通商品
        int SEA_FOR_PAY = 2; //海淘
        int BOUTIQUE = 3; //精品
        int GIFT_PRODUCT = 4; //赠送商品
    }

    /**
     * COMMON is 0 here but 1 in PRODUCT_SALE_TYPE, so the same name maps to a different code in
     * each table.
     */
    public interface PRODUCT_TYPE{
        String  DIC="fin.so.productType";
        int COMMON = 0; //普通商品
        int MAIN_SERIES = 1; //主精品商品
        int SUB_SERIES = 2; //子精品商品
        int BUNDLED_PRODUCTS = 3; //套装商品
        int PHYSICAL_PRODUCTS = 4; //实体商品
        int VIRTUAL_PRODUCTS = 5; //虚拟商品
        int ELECTRONIC_GIFT_CARD = 7; //电子礼品卡
    }

    public interface ORDER_SALE_TYPE{
        String  DIC="fin.so.orderSaleType";
        int COMMON = 0 ; //非特殊商品
        int GROUP_PURCHASE = 1 ; //拼团订单
        int ENQUIRY_PRICE = 2 ; //询价订单
        int RENT = 3 ; //租赁商品
        int SHARE_BILL = 4 ; //分摊账单
    }

    /**
     * Not a 0/1 flag: 1 marks a leaf and 2 a non-leaf, so 0 matches neither constant.
     */
    public interface IS_LEAF{
        String  DIC="fin.so.isLeaf";
        int SON = 1 ; //是
        int FATHER = 2 ; //否
    }

    /**
     * Code 1 is unnamed; 0, 2 and 3 cover unpaid, partial and full payment.
     */
    public interface ORDER_PAYMENT_STATUS{
        String  DIC="fin.so.orderPaymentStatus";
        int WAITTING_PAY = 0 ; //待支付
        int PART_PAY = 2 ; //部分支付
        int HAVE_PAID = 3 ; //已支付

    }

    /**
     * PAID 1020 is declared last but falls between WAITING_PAY 1010 and WAITTING_CONFIRM 1030, so
     * ordering by value differs from declaration order.
     */
    public interface ORDER_STATUS{
        String  DIC="fin.so.orderStatus";
       int WAITING_PAY = 1010 ; //		待支付
        int WAITTING_CONFIRM = 1030	 ; //  	待确认
        int CONFIRMED = 1031	 ; //  	已确认
        int WAITTING_AUDIT = 1040	 ; //  	已审核待支付
        int WAITTING_DILIVERY = 1050	 ; //  	等待配送
        int DILIVERYED = 1060	 ; //  	已发货
        int HAVE_SIGNED = 1070	 ; //  	已签收
        int COMPLETED = 1999	 ; //  	已完成
        int CLOSED = 9000	 ; //  	已关闭
        int PAID = 1020	 ; //  	已支付

    }

    public interface ORDER_TYPE{
        String  DIC="ar.offine.so.orderType";
        int COMMON = 0 ; //普通订单
        int SERVICE  = 2 ; //	服务类
        int VIRTUAL  = 3 ; //虚拟商品
        int NO_STOREHOUSE  = 6 ; //	无仓订单
    }

    public interface PAY_METHOD{
        String  DIC="fin.so.PayMethod";
       int ONLINE_PAY = 1 ; //P在线支付
        int OFFLINE_PAY  = 2 ; //	货到付款 O
    }

}
