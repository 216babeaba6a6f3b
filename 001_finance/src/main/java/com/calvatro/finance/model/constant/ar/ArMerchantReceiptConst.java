/*
 * Maps numeric codes for merchant receipts to Chinese display labels through four enums, each
 * pairing an explicit int code with a label. Each getLableByValue scans values() and returns the
 * label of the first constant whose code equals the argument. It returns null when the argument is
 * null or no code matches. The enums share no state, and none depends on another.
 */
package com.calvatro.finance.model.constant.ar;

public class ArMerchantReceiptConst {


    public static enum ArMerchantReceiptStatus {
        /**
         * Codes 1 to 3 carry the same labels as ArMerchantFeeConst.STATUS_AUDITWAIT,
         * STATUS_AUDITPASS and STATUS_AUDITUNPASS. Code 4 adds the received state.
         */
        WAIT_AUDIT(1,"待审核"),
        WAIT_RECEIPT(2,"已审核待付款"),
        AUDIT_NOTPASS(3,"审核不通过"),
        RECEIPT(4,"已收款");
        private int value;
        private String lable;
        ArMerchantReceiptStatus(int value,String lable){
            this.value = value;
            this.lable = lable;
        }

        public int getValue() {
            return value;
        }
        public String getLable() {
            return lable;
        }
        /**
         * For example, getLableByValue(3) passes the null check, skips codes 1 and 2, and returns
         * the label of AUDIT_NOTPASS.
         */
        public static String getLableByValue(Integer value) {
            if(value == null) {
                return null;
            }
            for (ArMerchantReceiptStatus element : ArMerchantReceiptStatus.values()) {
                if (value.equals(element.getValue())) {
                    return element.getLable();
                }
            }
            return null;
        }
    }

    public static enum PartyType {
        /**
         * Has the same codes and labels as ArMerchantBillConst.PartyType, yet it is a distinct
         * enum type.
         */
        CUSTOMER_JX(1,"经销商"),
        CUSTOMER_FX(2,"分销商"),
        CUSTOMER_JM(3,"加盟商");
        private int value;
        private String lable;
        PartyType(int value,String lable){
            this.value = value;
            this.lable = lable;
        }

        public int getValue() {
            return value;
        }
        public String getLable() {
            return lable;
        }
        public static String getLableByValue(Integer value) {
            if(value == null) {
                return null;
            }
            for (PartyType element : PartyType.values()) {
                if (value.equals(element.getValue())) {
                    return element.getLable();
                }
            }
            return null;
        }

    }

    public static enum ArMerchantReceiptOrderType {
        /**
         * Receipt document kinds coded 1 to 3, in the same order as PartyType, one for each party
         * type.
         */
        JX_RECEIPT(1,"经销商收款单"),
        FX_RECEIPT(2,"分销商收款单"),
        JM_RECEIPT(3,"加盟商收款单");
        private int value;
        private String lable;
        ArMerchantReceiptOrderType(int value,String lable){
            this.value = value;
            this.lable = lable;
        }

        public int getValue() {
            return value;
        }
        public String getLable() {
            return lable;
        }
        public static String getLableByValue(Integer value) {
            if(value == null) {
                return null;
            }
            for (ArMerchantReceiptOrderType element : ArMerchantReceiptOrderType.values()) {
                if (value.equals(element.getValue())) {
                    return element.getLable();
                }
            }
            return null;
        }

    }





    //付款对象
    public static enum ArReceiptPayeeType {
        /**
         * The constant names differ from the labels they carry. The codes 1 to 3 and their labels
         * line up with PartyType, so a lookup by code returns party-type labels.
         */
        SUPPLIER(1,"经销商"),
        CUSTOMER(2,"分销商"),
        MERCHANT(3,"加盟商");
        private int value;
        private String lable;
        ArReceiptPayeeType(int value,String lable){
            this.value = value;
            this.lable = lable;
        }

        public int getValue() {
            return value;
        }
        public String getLable() {
            return lable;
        }
        public static String getLableByValue(Integer value) {
            if(value == null) {
                return null;
            }
            for (ArReceiptPayeeType element : ArReceiptPayeeType.values()) {
                if (value.equals(element.getValue())) {
                    return element.getLable();
                }
            }
            return null;
        }
    }
}
