/*
 * Groups the numeric codes for supplier settlement records into nested interfaces, one for each
 * coded attribute: settlement type, payment status, workflow status, supplier confirmation,
 * related-object type, settlement party and invoicing status. Each group pairs its codes with a
 * DIC string that names the code set. Callers reach a code through its group, for example
 * StmSupplierSettlementConst.STATUS.PAID, which is 5.
 */
package com.calvatro.finance.model.constant.stm.supplier;

public class StmSupplierSettlementConst {
    //结算类型，1-自营流水单，2-第三方接入流水单，3-全国代理结算流水单，4-代仓租赁租赁流水单
    public interface SETTLEMENT_TYPE {
        public static final String DIC = "stmSupplierSettlementType";
        /**
         * Codes are boxed Integer, so compare them with equals() rather than ==, which tests
         * identity. SELL is 1, POOL 2, PROXY 3 and RENT 4, whatever order they are declared in.
         */
        public static final Integer SELL = 1;
        public static final Integer PROXY = 3;
        public static final Integer POOL = 2;
        public static final Integer RENT = 4;
    }

    //付款状态，1-待付款，2-部分付款，3-已付款
    public interface PAYMENT_STATUS {
        public static final String DIC = "stmSupplierSettlementPaymentStatus";
        public static final Integer WAIT_PAY = 1;
        public static final Integer PART_PAID = 2;
        public static final Integer FINISH = 3;
    }

    //状态，1-待供应商确认，2-待审核，3-审核通过待付款，4-审核不通过，5-已付款
    public interface STATUS {
        public static final String DIC = "stmSupplierSettlementStatus";
        /**
         * WAIT_CONFIRM is 1 both here and in SUPPLIER_CONFIRM_STATUS, so qualify the name by its
         * group when reading or writing code.
         */
        public static final Integer WAIT_CONFIRM = 1;
        public static final Integer WAIT_AUDIT = 2;
        public static final Integer AUDIT_PASS_WAIT_PAY = 3;
        public static final Integer AUDIT_REFUSE = 4;
        public static final Integer PAID = 5;
    }

    //供应商确认状态，1-待供应商确认，2-已确认
    public interface SUPPLIER_CONFIRM_STATUS {
        public static final String DIC = "stmSupplierSettlementSupplierConfirmStatus";
        public static final Integer WAIT_CONFIRM = 1;
        public static final Integer CONFIRMED = 2;
    }

    //结算关联对象类型，1-对账单-供应商采购，2-对账单-供应商销售，3-对账单
    public interface SETTLEMENT_RELATION_TYPE {
        public static final String DIC = "stmSupplierSettlementRelationType";
        public static final Integer CHK_SUPPLIER_PURCHASE = 1;
        public static final Integer CHK_SUPPLIER_SALE = 2;
        public static final Integer CHK_WHOLE_SALE = 3;
        /**
         * Codes run without a gap from 1 to 5: INVOICE is 4 and FEE_DETAIL is 5.
         */
        public static final Integer INVOICE = 4;
        public static final Integer FEE_DETAIL = 5;
    }

    //结算对象类型，1-总部，3-供应商
    public interface SETTLE_OBJ_TYPE {
        public static final String DIC = "stmSupplierSettlementObjType";
        /**
         * Only 1 and 3 are defined, and no constant in this group holds 2.
         */
        public static final Integer HEADQUARTERS = 1;
        public static final Integer SUPPLIER = 3;
    }

    //开票状态，只在供应商收票时才有值，1-待开票，2-已开票，3-部分开票
    public interface INVOICE_STATUS {
        public static final String DIC = "stmSupplierSettlementInvoiceStatus";
        public static final Integer WAIT_INVOICE = 1;
        public static final Integer INVOICED = 2;
        /**
         * PART_INVOICED is 3, which is above INVOICED at 2, so these codes do not rise with
         * invoicing progress and must not be compared with < or >.
         */
        public static final Integer PART_INVOICED = 3;
    }


}
