/*
 * Lists the constants for supplier sales order items, where each group pairs int codes with a DIC
 * string prefixed fin.supplierSoItem. CONTRACT_TYPE repeats the numbering of CONTRACT_TYPE in
 * ChkSupplierPurchaseConst under its own key. The pay, settle and check groups share the 1-based
 * numbering of the purchase-side groups.
 */
package com.calvatro.finance.model.constant.chk.sale;

public class FinSupplierSoItemConst {
    public interface PAY_STATUS {
        String DIC = "fin.supplierSoItem.payStatus";

        int NOT_JOIN = 1;//商家付款状态
        int JOIN = 2;//商家付款状态
        int FINISH = 3;//商家付款状态

    }

    public interface SETTLE_STATUS {
        String DIC = "fin.supplierSoItem.settleStatus";
        int NOT_JOIN = 1;//商家结算状态
        int JOIN = 2;//商家结算状态
        int FINISH = 3;//商家结算状态
    }

    public interface CHK_STATUS {
        String DIC = "fin.supplierSoItem.chkStatus";
        int WAIT = 1;//商家对账状态
        int FINISH = 2;//商家对账状态
        int FAILED = 3;//商家对账状态
    }
    public interface CONTRACT_TYPE{
        String DIC = "fin.supplierSoItem.contractType";//合同类型
        int SELL = 1;//销售
        int PROXY_SALE = 2;//代销
        int POOL = 3;//联营商合作
        int RENT = 4;//租赁
    }
    /**
     * Seven product kinds, numbered 1 to 7 without gaps, with physical and electronic gift cards
     * kept as separate codes.
     */
    public interface PRODUCT_TYPE{
        String DIC = "fin.supplierSoItem.productType";//商品类型
        int COMMON_PRODUCT = 1;//普通商品
        int MAIN_PRODUCT = 2;//主商品
        int STEELE_SON_PRODUCT = 3;//裂变子商品
        int BINDING_PRODUCT = 4;//搭售商品
        int ENTITY_GIFT_CARD = 5;//实体礼品卡
        int VIRTUAL_COMMODITY = 6;//虚拟商品
        int ELECTRON_GIFT_CARD = 7;//电子礼品卡
    }
    /**
     * Item orders use 3 for wholesale, a code that the customer-side ORDER_TYPE does not define.
     */
    public interface ORDER_TYPE{
        String DIC = "fin.supplierSoItem.orderType";//订单类型
        int SALE_ORDER = 1;//销售单
        int SALE_RETURN_ORDER =2;//销售退货单
        int WHOLE_SALE__ORDER = 3;//批发单
    }

}
