/*
 * Holds one job code string and the boxed job states 0 to 4; compare the states with equals, since
 * they are Integer objects.
 */
package com.calvatro.finance.model.constant;

public class JobCenterConst {

    public static abstract interface JOB_CODE {
        public static final String CHK_PAYMENT_ORDER_TASK = "CHK_PAYMENT_ORDER_TASK";
    }

    public static abstract interface JOB_STATUS {
        public static final Integer INIT = Integer.valueOf(0);
        public static final Integer RUNNING = Integer.valueOf(1);
        public static final Integer FAILED = Integer.valueOf(2);
        public static final Integer SUCCEED = Integer.valueOf(3);
        public static final Integer NOT_FOUND_JOB = Integer.valueOf(4);
    }
}
