/*
 * Defines the claim codes used by the finance module. Enums pair each stored integer with a
 * display label for claim status, claim direction, party and payment state, and two nested
 * interfaces hold string codes for source system and currency. Lookups go from a stored integer
 * back to a label, and an unknown code gives null rather than an exception, so callers must handle
 * a missing label.
 */
package com.calvatro.finance.model.constant.cap;

public class ClaimConst {
    public enum ClaimStatus {
        WAIT_AUDIT(1, "待审核"),
        AUDIT_PASS(2, "审核通过"),
        AUDIT_REFUSE(3,"审核驳回"),
        CANCEL(4, "已取消");

        private int value;
        private String name;

        /**
         * Maps a stored status integer to its label through a fixed switch, so a new constant also
         * needs a new case here; getNameByValue(3) returns the AUDIT_REFUSE label, and 0 or 5
         * returns null.
         */
        public static String getNameByValue(int value) {
            switch (value) {
                case 1:
                    return WAIT_AUDIT.getName();
                case 2:
                    return AUDIT_PASS.getName();
                case 3:
                    return AUDIT_REFUSE.getName();
                case 4:
                    return CANCEL.getName();
                default:
                    return  null;
            }
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
        ClaimStatus(int value, String name) {
            this.value = value;
            this.name = name;
        }
    }
    /**
     * Unlike the status and payment enums, this one has no lookup from an integer, so a stored
     * value must be matched against values() by getValue().
     */
    public enum ClaimType {
        DISTIBUTOR2MERCHANT(1, "分销商向商家索赔"),
        MERCHANT2WMS(2, "商家向仓库索赔"),
        WMS2PLATFORM(3, "仓库向平台索赔");
        private int value;
        private String name;

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        ClaimType(int value, String name) {
            this.value = value;
            this.name = name;
        }
    }


    public enum ClaimEntityType {
        DISTIBUTOR(1, "分销商"),
        MERCHANT(2, "商家"),
        WMS(3, "仓库"),
        PLATFORM(4, "平台");
        private int value;
        private String name;

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        ClaimEntityType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Returns null for null before the loop, then scans values() one by one, unboxing the
         * argument for the int comparison; any code outside 1 to 4 also gives null, and 4 gives
         * the PLATFORM label.
         */
        public static String getNameByValue(Integer value) {
            if (value == null) {
                return null;
            }
            for (ClaimEntityType element : values()) {
                if (element.getValue() == value) {
                    return element.getName();
                }
            }
            return null;
        }
    }



    public enum ClaimPayStatus {
        WAIT_PAY(1, "待付款"),
        PAY_SUCCESS(2, "付款成功"),
        AUDIT_REFUSE(3,"付款失败");
        private int value;
        private String name;

        /**
         * Uses the same fixed-switch pattern as the claim status lookup: 1 to 3 give labels and
         * every other value gives null.
         */
        public static String getNameByValue(int value) {
            switch (value) {
                case 1:
                    return WAIT_PAY.getName();
                case 2:
                    return PAY_SUCCESS.getName();
                case 3:
                    return AUDIT_REFUSE.getName();
                default:
                    return  null;
            }
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
        ClaimPayStatus(int value, String name) {
            this.value = value;
            this.name = name;
        }
    }


    public interface ClaimSysCode {
        String YZT = "1";
        String WMS = "2";
    }
    /**
     * 币种
     */
    public interface CurrencyType {
        String CNY = "CNY";
        String USD = "USD";
        String EUR = "EUR";
    }
}
