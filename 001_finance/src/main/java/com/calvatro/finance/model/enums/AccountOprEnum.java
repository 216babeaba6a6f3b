/*
 * Defines the five account balance operations and two int lookups. convertInnerTransType turns an
 * operation into an inner transaction type, and getOperBalanceType turns that type into a balance
 * update kind, so FROZEN_REDUCE gives 4, which then gives 2.
 */
package com.calvatro.finance.model.enums;

/**
 * AccountOprEnum
 * 账户操作类型
 *
 */
public enum AccountOprEnum {

    BALANCE_INCREASE, // 可用余额增加
    BALANCE_REDUCE, // 可用余额减少
    FROZEN_INCREASE, // 冻结余额增加
    FROZEN_REDUCE, // 冻结余额减少
    BALANCE_ADD_FROZEN_REDUCE; // 可用余额增加、冻结余额减少

    /**
     * Returns 1 to 4 for the first four constants; BALANCE_ADD_FROZEN_REDUCE has no case and gives
     * 0, and a null argument makes the switch throw NullPointerException.
     */
    public static int convertInnerTransType(AccountOprEnum oprCode) {

        int result = 0;

        switch (oprCode) {
            case BALANCE_INCREASE:result = 1;
                                     break;
            case BALANCE_REDUCE:result = 2;
                                     break;
            case FROZEN_INCREASE:result = 3;
                                     break;
            case FROZEN_REDUCE:result = 4;
                                     break;
        }

        return result;
    }


    /**
     * 获取金额更新操作类型
     * @return 金额更新操作类型
     */
    public static int getOperBalanceType(Integer innerTransType) {

        int result = 0;

        // The Integer is unboxed for the switch, so null throws; 1 and 2 give 1, 3 to 6 give 2,
        // and any other value gives 0.
        switch (innerTransType) {
            case 1 : result = 1;break;
            case 2 : result = 1;break;
            case 3 : result = 2;break;
            case 4 : result = 2;break;
            case 5 : result = 2;break;
            case 6 : result = 2;break;
        }

        return result;
    }

}
