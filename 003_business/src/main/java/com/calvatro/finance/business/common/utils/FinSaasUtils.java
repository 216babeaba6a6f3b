/*
 * Answers tenant questions from SystemContext's company id. getMerchantSettleType gives "3" for
 * company 30 and "1" otherwise, and isLaiYiFen and isOuPu test for ids 30 and 51. The three
 * platform checks return false unconditionally.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.architecture.caddy.SystemContext;

public class FinSaasUtils {

        public static boolean isOperationPlatform() {
            return false;
        }

        public static boolean isMerchantPlatform() {
            return false;
        }

        public static boolean isMerchantStorePlatform() {
            return false;
        }

    public static String getMerchantSettleType() {
        String defaultType = "1";

        // A null company id makes longValue() throw NullPointerException, and the same holds in
        // both checks below.
        Long orgId = SystemContext.getCompanyId();
        if (orgId.longValue() == 30L) {
            return "3";
        }

        return defaultType;
    }

    /**
     * 特殊saas判断
     * @return
     */
    public static boolean isLaiYiFen() {
        Long orgId =  SystemContext.getCompanyId();
         if (orgId.longValue() == 30L) {
             return true;
         }
         return false;
    }

    /**
     * 临时saas判断
     * @return
     */
    public static boolean isOuPu() {
        Long orgId =  SystemContext.getCompanyId();
         if (orgId.longValue() == 51L) {
             return true;
         }
         return false;
    }

}
