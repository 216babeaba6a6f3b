/*
 * Defines the status codes of a contract price adjustment, from 0 for initialised through 4 for
 * cancelled, with a DIC string key, as constants in a nested interface.
 */
package com.calvatro.finance.model.constant.customer;

public class ContractPriceAdjustConst {

    public interface ContractPriceAdjustStatus{
        String DIC="contractPriceAdjustStatus";
        /**
         * 初始化
         */
        int INIT = 0;
        /**
         * 待审核
         */
        int WAIT_AUDIT = 1;
        /**
         * 审核通过
         */
        int AUDITE_PASS = 2;
        /**
         * 审核驳回
         */
        int AUDIT_REFUSE = 3;
        /**
         * 已作废
         */
        int CANCEL = 4;
    }

}
