/*
 * Nests two tax flags: HASTAXRATE_OUT codes yes/no as Integer 1 and 2, and HASINCLUDETAX_IN as int
 * 1 and 0.
 */
package com.calvatro.finance.model.constant.chk.purchase;

public interface SupplierPurchaseConst {
    class HasIncludeTax {

        public interface HASTAXRATE_OUT {
            Integer HAS = 1;//批次含税税率
            Integer NOHAS = 2;//批次不含税税率
        }
        public interface HASINCLUDETAX_IN { //订单创建时传入的 hasIncludeTax
            int YES = 1;
            int NO = 0;
        }

    }
}
