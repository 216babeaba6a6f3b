/*
 * Maps the numeric codes of merchant receivable bills to Chinese display labels. Each nested enum
 * pairs an explicit int code with a label. Its static getLableByValue turns a stored Integer code
 * back into that label by scanning values() in declaration order, and returns null for a null or
 * unmatched code. The nested AR interface holds bare int constants for receipt payer types, linked
 * document types, receipt document types and receipt statuses. Nothing here holds mutable state,
 * so no call order matters.
 */
package com.calvatro.finance.model.constant.ar;

public class ArMerchantBillConst {

    //账单类型
    public static enum ArMerchantBillType {
        /**
         * Codes come from the constructor arguments, not from ordinal(), so reordering constants
         * leaves every stored code unchanged. A new constant needs a code not already used in its
         * enum, because the lookup returns the first match.
         */
        RECEIVABLE_INVOICE(1,"应收发票"),
        CREDIT_NOTE(2,"贷项通知单");
        private int value;
        private String lable;
        ArMerchantBillType(int value,String lable){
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
         * Renders a stored code as text. For example, getLableByValue(2) compares 2 with each
         * getValue() in turn, matches CREDIT_NOTE and returns its label. getLableByValue(9) finds
         * no match and returns null, so callers must handle null.
         */
        public static String getLableByValue(Integer value) {
            // Guards the equals call below, which would throw NullPointerException on a null
            // value.
            if(value == null) {
                return null;
            }
            for (ArMerchantBillType element : ArMerchantBillType.values()) {
                // The int from getValue() is autoboxed, and Integer.equals compares numeric values
                // rather than object identity.
                if (value.equals(element.getValue())) {
                    return element.getLable();
                }
            }
            return null;
        }

    }

    //客户类型
    public static enum PartyType {
        /**
         * Has the same codes and labels as ArMerchantReceiptConst.PartyType, but the two are
         * separate types, so a constant of one cannot be used where the other is declared.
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
    
    //账单状态
    public static enum ArMerchantBillStatus {
        /**
         * Codes run from 0 to 5 in declaration order. This is the only enum in the file that
         * starts at 0, so 0 is a real status rather than an unset default, and getLableByValue(0)
         * returns the first label.
         */
        WAIT_CONFIRM(0,"待确认"),
        WAIT_AUDIT(1,"待审核"),
        AUDIT_NOTPASS(2,"审核不通过"),
        WATI_RECEPIT(3,"待收款"),
        RECEPIT_PARTS(4,"部分收款"),
        RECEIPT(5,"已收款");
        private int value;
        private String lable;
        ArMerchantBillStatus(int value,String lable){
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
            for (ArMerchantBillStatus element : ArMerchantBillStatus.values()) {
                if (value.equals(element.getValue())) {
                    return element.getLable();
                }
            }
            return null;
        }

    }
    //账单收款状态
    public static enum ArMerchantBillReceiptStatus {
        /**
         * Receipt progress on a bill, coded 1 to 4. These codes and meanings match the boxed
         * Integer fields of ArMerchantFeeConst.ArmerchantFeeReceiptStatus.
         */
        WAIT(1,"未收款"),
        PART_RECEIPT(2,"部分收款"),
        FINISH(3,"已收款"),
        FAIL(4,"收款失败");
        private int value;
        private String lable;
        ArMerchantBillReceiptStatus(int value,String lable){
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
            for (ArMerchantBillReceiptStatus element : ArMerchantBillReceiptStatus.values()) {
                if (value.equals(element.getValue())) {
                    return element.getLable();
                }
            }
            return null;
        }
    }

    //创建类型
    public static enum ArMerchantBillCreateType {
        /**
         * Only one creation type exists, so getLableByValue returns a label for 1 and null for
         * every other code.
         */
        HANDLE(1,"手工创建");
        private int value;
        private String lable;
        ArMerchantBillCreateType(int value,String lable){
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
            for (ArMerchantBillCreateType element : ArMerchantBillCreateType.values()) {
                if (value.equals(element.getValue())) {
                    return element.getLable();
                }
            }
            return null;
        }
    }
    //加入账单状态
    public static enum RefArBillStatus {
        /**
         * Codes 1 and 2 both mean unsettled and differ only in whether the item has joined a
         * settlement document. Code 3 is settled and 4 is partly settled, so the numbers do not
         * follow settlement progress.
         */
        WATI(1,"未结算-未加入结算单"),
        RELATION(2,"未结算-已加入结算单"),
        FINISH(3,"已结算"),
        PART_FINISH(4,"部分结算");
        private int value;
        private String lable;
        RefArBillStatus(int value,String lable){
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
            for (RefArBillStatus element : RefArBillStatus.values()) {
                if (value.equals(element.getValue())) {
                    return element.getLable();
                }
            }
            return null;
        }
    }

    //折扣类型
    public static enum DiscountType {
        REBATE_DISCOUNT(1,"返利折扣");
        private int value;
        private String lable;
        DiscountType(int value,String lable){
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
            for (DiscountType element : DiscountType.values()) {
                if (value.equals(element.getValue())) {
                    return element.getLable();
                }
            }
            return null;
        }
    }

    /**
     * Unlike the enums, these are bare int constants with no label lookup. As compile-time
     * constants they are copied into calling code, so changing a value requires recompiling the
     * callers.
     */
    public interface AR{
        /**
         * 付款方类型
         */
        public interface ReceiptPayerType{
            public static final int SUPPLIER = 1;//供应商
            public static final int CUSTMER = 2; //客户
            public static final int DIRECE_STORE = 3;//直营店

        }

        /**
         * 关联单据类型
         */
        public interface RefOrderType{
            public static final int RECEIVABLE_BILL = 1;//应收账单
            public static final int CUSTOMER_PRE_RECEIPT = 2; //客户预收款


        }
        //收款单据类型
        public interface ReceiptOrderType{
            /**
             * 客户收款
             */
            public static final int CUSTOMER_RECEIPT = 1003;
            /**
             * 客户预收款
             */
            public static final int CUSTOMER_PRE_RECEIPT = 1004;
        }

        /**
         * 收款状态
         */
        public interface ReceiptStatus{
            /**
             * Receipt status codes 0 to 7. The stage names shared with ArMerchantBillStatus sit
             * one higher here: 待确认 is 1 here and 0 there. A bill status and a receipt status
             * therefore cannot be compared as raw numbers.
             */
            public static final int NO_SAVE = 0; //未保存
            public static final int NO_CONFIRM = 1; //待确认
            public static final int NO_AUDIT = 2; //待审核
            public static final int NO_RECEIP = 3; //待收款
            public static final int PART_RECEIP = 4; //部分收款
            public static final int ALL_RECEIO = 5; //已收款
            public static final int FALL_RECORD = 6; //收款失败
            public static final int CANCEL = 7;  //作废
        }
    }
}
