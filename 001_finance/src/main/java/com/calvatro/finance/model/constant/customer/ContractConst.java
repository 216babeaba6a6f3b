/*
 * Collects the customer-contract constants as nested interfaces: status, type, payment method and
 * period, settlement period, flags for pause, return, validity and change, tax-inclusion codes, a
 * nested Contract interface, and contract property. Most groups place a DIC string key beside
 * their int codes; nothing here holds state or runs code. Several groups repeat names from
 * SupplierContractConst or from each other with different numbers or types, so each code must be
 * read through the interface it came from.
 */
package com.calvatro.finance.model.constant.customer;

public class ContractConst {

    /*************************************** 合同状态****************************************/
    public interface CONTRACT_STATUS{
        /**
         * 合同状态
         */
        String DIC="contractStatus";

        /**
         * 已保存
         */
        int UN_SAVE = 0;
        /**
         * 待审核,
         */
        int WAIT_AUDIT = 1;
        /**
         * 已审核
         */
        int AUDITED = 2;
    }

    /*************************************** 合同类型****************************************/
    public interface  CONTRACT_TYPE {
        /**
         * 合同类型
         */
        String DIC="contractType";

        int SELL =1;
        int POOL =2;
        int PROXY_SALE =3;
        int RENT =4;
        /**
         * SALE (5) exists only here; SupplierContractConst.CONTRACT_TYPE has the same codes 1 to 4
         * without it.
         */
        int SALE =5;
    }

    /*************************************** 付款方式****************************************/
    public interface PAYMENT_METHOD_TYPE{
        /**
         * 付款方式字典：paymentMethod
         */
        String DIC="paymentMethod";
        int MONEY_FIRST =1;
        int GOOD_ARRIVAL =2;
        int PAYMENT_PERIOD =3;
    }

    /*************************************** 结算周期****************************************/
    public interface PAYMENT_PERIOD_TYPE {
        /**
         * Codes are grouped by range: 1 to 5 are calendar periods, 11 is regular, 21 is expiry
         * days and 31 to 34 are the methods documented below, so the numbers between these groups
         * have no constant.
         */
        int WEEK =1;
        int MONTH =2;
        int SEASON =3;
        int YEAR =4;
        int HALF_MONTH = 5;
        int REGULAR = 11;
        int EXPIRE_DAYS = 21;

        /**
         * 货到付款
         */
        int CASH_ON_DELIVERY =31;
        /**
         * 投票结算
         */
        int VOTE =32;
        /**
         * 售后结账
         */
        int AFTERSALE_CHECKOUT =33;
        /**
         * 仓储核算
         */
        int STORE_CHECKOUT =34;
    }

    public interface SETTLE_PERIOD_TYPE {
        /**
         * Shares the codes 1 to 21 with PAYMENT_PERIOD_TYPE but defines none of 31 to 34, so a
         * payment period in that range has no settlement-period equivalent.
         */
        int WEEK =1;
        int MONTH =2;
        int SEASON =3;
        int YEAR =4;
        int HALF_MONTH = 5;
        int REGULAR = 11;
        int EXPIRE_DAYS = 21;
    }


    /*************************************** 是否暂停****************************************/
    public interface IS_PAUSE {
        /**
         * 是否暂停（是否暂停是，否）
         */
        String DIC="isPause";

        /**
         * Here TRUE is 1 and FALSE is 0, the reverse of SupplierContractConst.CONTRACT_ISPAUSE.
         */
        int TRUE = 1;
        int FALSE = 0;
    }

    public interface IS_RETURN {
        int TRUE = 1;
        int FALSE = 0;
    }

    /*************************************** 是否有效****************************************/
    public interface IS_VAlID {
        /**
         * 合同是否有效
         */
        String DIC="contractIsValid";

        int TRUE = 1;
        int FALSE = 0;
    }
    /*************************************** 合同是否变更****************************************/
    public interface IS_CHANGE {
        /**
         * 合同是否变更
         */
        String DIC="isChange";

        int TRUE = 1;
        int FALSE = 0;
    }

    /*************************************** 合同变更类别****************************************/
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

    //是否含税常量
    public static class HasIncludeTax {
        public interface HASTAXRATE_OUT {
            /**
             * Boxed Integer with 2 meaning no, while HASINCLUDETAX_IN uses int with 0 meaning no;
             * a value of 0 matches neither HAS nor NOHAS here.
             */
            Integer HAS = 1;
            Integer NOHAS = 2;
        }

        public interface HASINCLUDETAX_IN {
            int YES = 1;
            int NO = 0;
        }
    }

     //对接商家合同字段常量（服务商合同）
    public interface Contract {
        //合同类型
        int SELL =1;
        /**
         * Matches SupplierContractConst.Contract for codes 1 to 4 but has no PURCHASE_AGR (5) or
         * SALE_AGR (6) at this level, although changeType below still lists PURCHASE_AGR as 5.
         */
        int PROXY_SALE =2;
        int POOL =3;
        int RENT =4;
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
            /**
             * Values 1 to 4 appear twice, under change names and contract-type names, so a number
             * alone does not tell which meaning was stored.
             */
            int NORMAL =1;
            int CHANGE =2;
            int RENEW = 3;
            int CHNAGE_END = 4;
            int SELL =1;
            int PROXY_SALE =2;
            int POOL =3;
            int RENT =4;
            int PURCHASE_AGR=5 ;
        }
        //合同状态
        interface contractStatus{
            /**
             * The same three codes are named contraxtStatus in SupplierContractConst.Contract, so
             * code switching between the two must change the interface name.
             */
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
            /**
             * These are boolean constants, so they serve directly as a flag rather than being
             * compared with a number.
             */
            boolean YES =true;
            boolean NO =false;
        }
    }


    /**
     * 合同属性
     */
    public interface CONTRACT_PROPERTY {
        /**
         * The property codes are boxed Integer; equals compares their values, while == on Integer
         * variables tests identity.
         */
        String DIC = "CONTRACT_PROPERTY";


        /**
         * 合同属性-统产统付
         */
        Integer UNIFIED_PRODUCTION_AND_PAYMENT = 1;
        /**
         * 合同属性-子合同打款
         */
        Integer SUB_CONTRACT_PAYMENT = 2;
        /**
         * 合同属性-自采合同
         */
        Integer SELF_MINING_CONTRACT = 3;
    }

}
