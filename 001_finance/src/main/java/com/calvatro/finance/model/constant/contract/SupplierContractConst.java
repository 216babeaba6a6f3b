/*
 * Collects supplier-contract constants: bill and operation types as strings, stock-movement status
 * and order codes, a nested Contract interface with type, sync, settlement, operation, change,
 * status and party codes, and further groups for property, change, pause and audit. Every field is
 * an implicitly public static final constant, read directly with no state involved. Some groups
 * reuse names that carry other numbers elsewhere, so each value has to be read through the
 * interface that defined it.
 */
package com.calvatro.finance.model.constant.contract;

public class SupplierContractConst {

    /**
     * Bill types are strings, not ints, so callers compare them with equals.
     */
    public static final String BILL_TYPE_NORMAL = "1";

    public static final String BILL_TYPE_ADJUST = "2";

    public interface OperType{
        String SALE = "1";
        String RECEIVE = "2";
    }

    //出入库状态;0:已保存，1:待出库，2:已出库
    public interface Status{
        int UNCONFIRM=1;
        /**
         * The comment above also lists 0, but this interface defines no constant for it.
         */
        int CONFIRM=2;
    }

    //单据类型，出库入库;0:已保存，4:待入库，入库，5:待出库，出库
    public interface OrderType{
        int IN=4;
        /**
         * Only 4 and 5 have constants, so the other codes the comment names, such as 0, must be
         * handled without one.
         */
        int OUT=5;
    }



     //对接商家合同字段常量（服务商合同）
    public interface Contract {
        //合同类型
        int SELL =1;
        int PROXY_SALE =2;
        int POOL =3;
        int RENT =4;
        int PURCHASE_AGR=5 ;
        /**
         * PURCHASE_AGR and SALE_AGR extend the contract types to 5 and 6; CONTRACT_TYPE below
         * numbers POOL as 2 and PROXY_SALE as 3, the reverse of this interface, so the two sets
         * cannot be swapped.
         */
        int SALE_AGR=6;
        //同步标识
        interface goodsSyncFlag{
            int NO=0;
            int WAIT=1;
            int DONE=2;
        }
        //采购类型 purchaseType
        interface purchaseType{
            int OUT =1;
            int INNER =2;
        }
        //结算类型 settleType
        interface settleType{
            int BL = 1;
            int DJ = 2;
        }
        //合同操作类型
        interface oprType{
            int DELAY = 1;
            int STOP = 2;
            int RESTART = 3;
            int RENEW = 4;
            int NEW =5;
            int EXCHANGE = 6;
        }
        //结算计算类型 countType
        interface countType{
            int AMOUNT =1;
            int RATE =2;
            int LADDER_FEE = 3;
        }
        //合同变更标识changeType
        interface changeType{
            int NORMAL =1;
            int CHANGE =2;
            int RENEW = 3;
            int CHNAGE_END = 4;
            /**
             * Values 1 to 4 are reused here by the contract-type names, so a stored 2 reads both
             * as CHANGE and as PROXY_SALE.
             */
            int SELL =1;
            int PROXY_SALE =2;
            int POOL =3;
            int RENT =4;
            int PURCHASE_AGR=5 ;
        }
        //合同状态
        interface contraxtStatus{
            int NO_SAVE =0;
            int UNCONFIRM =1;
            int CONFIRM = 2;
        }

        //合同主体
        interface partyType{
            /** 供应商 **/
            int SUPPLIER =1;
            /** 客户 **/
            int CUSTOMER =2;
            /** 服务商 **/
            int MERCHANT =3;
        }

        /**
         * 合同业务类型
         */
        interface contractBusinessType{
            /**
             * 大宗业务
             */
            int BIG_BUSINESS =1;
        }

        //是否忽略合同商品，合同不包括此商品时，用此商品结算规则
        interface ignoreContractGoodsRule{
            boolean YES =true;
            boolean NO =false;
        }


    }
    /**
     * 合同属性
     */
    public interface OPMS_CONTRACT_PROPERTY {
        /**
         * 合同属性（1：统产统付，2：账单对账，3：自采合同）
         */
        String CONTRACT_PROPERTY_1 = "1";
        /**
         * These are strings, whereas ContractConst.CONTRACT_PROPERTY holds Integer codes 1 to 3,
         * so comparing across the two needs a conversion.
         */
        String CONTRACT_PROPERTY_2 = "2";
        String CONTRACT_PROPERTY_3 = "3";
    }

    public interface CONTRACT_TYPE {

        int SELL =1;
        int POOL =2;
        int PROXY_SALE =3;
        int RENT =4;
    }

    public interface CONTRACT_CHANGE_TYPE {

        int NOT_CHANGE = 1;
        int CHANGE = 2;
    }

    public interface CONTRACT_CHANGE_TYPE_EXPORT {

        int COMMEN_CONTRACT = 1;
        int CHANGE_CONTRACT = 2;
        int RENEW_CONTRACT = 3;
        int HAVE_CHNAGED_CONTRACT = 4;
    }

    public interface CONTRACT_ISPAUSE {

        /**
         * TRUE is 0 and FALSE is 1 here, the reverse of ContractConst.IS_PAUSE, so a stored pause
         * flag has to be read with the interface it was written with.
         */
        int TRUE = 0;
        int FALSE = 1;
    }
    public interface CONTRACT_AUDIT {
        int NOT_CONFIRM =0;
        int CONFIRM = 1;
        int AUDIT_SUCC = 2;
    }

}
