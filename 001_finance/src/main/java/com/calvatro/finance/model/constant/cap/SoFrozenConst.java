/*
 * Integer codes for commission freezing: commission type, freeze type, and a frozen flag where 1
 * means no and 2 means yes.
 */
package com.calvatro.finance.model.constant.cap;

public class SoFrozenConst {
    public static interface COMMISSION_TYPE{
        int RECOMMENDED_REBATE = 1;
    }

    public static interface FROZNE_STATUS{
        int NO = 1 ;
        int YES = 2;
    }

    public static interface FROZEN_TYPE {
       int RECOMMENDATION = 1;
    }
}
