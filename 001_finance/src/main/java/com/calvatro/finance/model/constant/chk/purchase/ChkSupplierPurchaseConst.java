/*
 * Collects the supplier purchase reconciliation constants, mostly int codes paired with a DIC
 * string. SETTLEMENT_PARTY_TYPE holds Integer objects rather than ints. That makes it the only
 * group here whose fields are not compile-time constants, so they cannot be used as switch case
 * labels.
 */
package com.calvatro.finance.model.constant.chk.purchase;

public class ChkSupplierPurchaseConst {

    public interface SETTLEMENT_PARTY_TYPE {
        //结算方类型(1.平台自营 2.平台门店3.商家)
        Integer PLATFORM = 1;
        Integer STORE = 2;
        Integer MERCHANT = 3;

    }

    /**
     * Unlike most groups in this class, this one has no DIC string, so only these three ints
     * define it.
     */
    public interface INVOICE_STATUS {
        int INVOICE_STATUS_1 = 1;// 未开票
        int INVOICE_STATUS_2 = 2;// 部分开票
        int INVOICE_STATUS_3 = 3;// 已开票
    }

    public interface RETURN_STATUS {
        String DIC = "returnStatus";
        int TO_BE_SUBMITTED = 1;//待提交
        int PROCESSING = 2;//处理中
        int OUT_OF_STOCK = 3;//出库
    }

    public interface RECEIVE_STATUS {
        String DIC = "receiveOrderReceiveStatus";//收货状态
        int NOT_RECEIVE = 1;//未收货
        int RECEIVED_NOT_MATCH = 2;//已收货未配仓
        int RECEIVED_NOT_CHECK = 3;//已收货未校验
        int MATCHED_NOT_IN_STOCK = 4;//已配仓未上架
        int PART_IN_STOCK = 5;//部分上架
        int ALL_IN_STOCK = 6;//全部上架
    }

    /**
     * Codes 7 and 8 fall outside the six states listed beside DIC, so a range check of 1 to 6
     * would reject EXPIRED and CANCEL.
     */
    public interface RECEIVE_ORDER_STATUS {
        String DIC = "receiveOrderStatus";//入库单状态(1.初始化 2.待确认 3.已确认 4.审核不通过 5.处理中 6.已完成)
        int INIT = 1;
        int WAIT_CONFIRM = 2;
        int CONFIRMED = 3;
        int AUDIT_UNPASS = 4;
        int IN_PROCESSING = 5;
        int COMPLETED = 6;
        int EXPIRED = 7; //已过期
        int CANCEL = 8;//已取消
}

    public interface MP_TYPE {
        String DIC = "mpType";//供应商mptype
        int SELL = 1;//销售
        int PROXY_SALE = 2;//代销
    }


    /**
     * Codes 1 and 2 keep the same meanings as in MP_TYPE, and 3 and 4 are added; the two groups
     * still use separate DIC strings.
     */
    public interface CONTRACT_TYPE {
        String DIC = "contractType";//合同类型
        int SELL = 1;//销售
        int PROXY_SALE = 2;//代销
        int POOL = 3;//联营商合作
        int RENT = 4;//租赁
    }

    public interface PAY_STATUS {
        String DIC = "payStatus";//供应商付款状态
        int NOT_JOIN = 1;//供应商付款状态
        int JOIN = 2;//供应商付款状态
        int FINISH = 3;//供应商付款状态
    }

    public interface CHK_STATUS {
        String DIC = "chkStatus";//对账状态
        int WAIT = 1;//对账状态
        int FINISH = 2;//对账状态
        int FAILED = 3;//对账状态
    }

    public interface CHK_SUPPLIER_STATUS {
        String DIC = "chkSupplierStatus";//供应商对账状态
        int WAIT = 1;
        int FINISH = 2;
    }

    public interface CHK_MERCHANT_STATUS {
        String DIC = "chkMerchantStatus";//商家对账状态
        int WAIT = 1;
        int FINISH = 2;
    }

    /**
     * Numbering matches SETTLE_STATUS in ChkCustomerSoConst, 1 through 4, but the DIC string
     * differs, so the two cannot share a dictionary entry.
     */
    public interface SETTLE_STATUS {
        String DIC = "settleStatus";//商家是否结算
        int NOT_JOIN = 1;//未参与
        int JOIN = 2;//已参与
        int FINISH = 3;//已结算
        int PART_FINISH = 4;//已部份结算(退货存在)
    }

    /**
     * Values run 1 to 5 with no gaps. The DIC string differs from the customer-side
     * chk.customer.so.chkOrderType, which has only two types.
     */
    public interface ORDER_TYPE {
        String DIC = "chkOrderType";//对账单类型
        int PURCHASE_ORDER = 1;
        int RETURN_ORDER = 2;
        int DISCOUNT_ORDER = 3;
        int CHANGE_ORDER = 4;//索赔单
        int CHANGE_RETURN_ORDER=5;//索赔退货单
    }



}
