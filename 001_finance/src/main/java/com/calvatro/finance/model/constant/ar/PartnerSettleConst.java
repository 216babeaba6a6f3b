package com.calvatro.finance.model.constant.ar;

/**
 * Nested interfaces in an interface are implicitly public static, and their fields public static
 * final.
 */
public interface PartnerSettleConst {
    //应收订单付款状态
    interface RECEIVE_ORDER_PAY_STATUS {
        //未付款
        Integer WAIT = 1;
        //部分付款
        Integer PART_FINISH = 2;
        //已付款
        Integer FINISH = 3;

        //取消
        Integer CANCEL =4;
    }

    interface PAY_REASON {
        //预付款抵扣
        Integer YFKDK = 1;
        //线下支付
        Integer PAY_OFFLINE = 2;
    }


    interface MERCHANT_RECEIVE_ORDER_TYPE {
        //销售订单
        Integer SALE_ORDER = 9;
        //销售退货单
        Integer SALE_RETURN_ORDER = 10;
    }

    interface RULE_TYPE_NAME {
        //加盟店账期配置
        String ACCOUNT_PERIOD_RULE = "加盟店账期配置";

    }

    interface RULE_TYPE_CODE {
        String ACCOUNT_PERIOD_RULE = "ACCOUNT_PERIOD_RULE";

    }


    //结算关联状态
    interface SETTLEMENT_RELATION_STATUS {
        //无关联
        int SETTLEMENT_NO = 1;

        //有关联
        int SETTLEMENT_YES = 2;
    }

    //加入采购拒收对账类型
    interface ADD_PURCHASE_REJECT_RECONCILIATE_TYPE {
        //自动勾稽生成
        int AUTO = 1;
        //手动添加
        int SELF = 2;
    }

    //关联单据类型
    interface RELATION_TYPE {

        //采购拒收流水明细
        int PURCHASE_REJECT_RECONCILIATE = 1;

        //发票流水明细
        int INVOICE = 2;

        //销售明细
        int SALE_DETAIL = 3;

        //上游账单
        int COST_BILLS = 4;


    }
    /**
     * 结算类型
     * 1：销售
     * 2：寄售
     * 3：代销
     * 4：租赁
     */
    interface SETTLEMENT_TYPE {
        int SELL = 1;
        int POOL = 2;
        int PROXY_SALE = 3;
        int RENT = 4;
    }

    /**
     * 结算状态
     */
    interface SETTLEMENT_STATE {
        /**
         * Codes rise with settlement progress. According to the comments, 4 and 5 apply only to
         * sales settlement.
         */
        int NOT_INVOICE = 1; // 未开票/待开票
        int AUDIT_INVOICE = 2; //已开票已审核
        int NOTICE_INVOICE = 3; //  已结算未打款/已打款
        int PART_PAY = 4 ; //已结算部分打款 (销售结算 未最终结算)
        int COMPLETE_PAY = 5; // 销售结算独有：已最终结算
    }

}
