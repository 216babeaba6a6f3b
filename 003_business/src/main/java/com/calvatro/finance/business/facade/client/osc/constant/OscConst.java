/*
 * String constants shared by the finance business layer. MODEL holds the codes that name business
 * modules, and OPPConfigKey holds the two field names used to read a config entry.
 */
package com.calvatro.finance.business.facade.client.osc.constant;

public class OscConst {
    /**
     * Each value is a module code string matched as written, mostly camelCase.
     */
    public interface MODEL {
        String WITHDRAW = "withdraw";//资金提现
        String REFUND = "refund";
        String STM_MERCHANT_SO = "stmMerchantSo";//商家客单结算
        String STM_BRAND_SO = "stmBrandSo";//品牌客单结算
        String SUPPLIER_ADVANCE_ACCOUNT = "supplierAdvanceAccount";
        String AR_MERCHANT_BILL = "arMerchantBill";//商家对账管理
        String AR_MERCHANT_FEE = "arMerchantFee";//商家账单管理
        String AR_MERCHANT_RECEIPT = "arMerchantReceipt";//商家收款账单管理
        String AGREEMENT = "agreement";//资金结算-合同管理
        String CHK_SUPPLIER_PURCHASE_ORDER = "chkSupplierPurchaseOrder";//第三方采购订单对账
        String CHK_SUPPLIER_BILL = "chkSupplierBill";//第三方采购订单对账 第三方账单
        String CHK_CUSTOMER_SO = "chkCustomerSo";//商家客单管理 客单管理
        /**
         * Unlike its neighbours this code is upper case, so any exact string match must use it as
         * written.
         */
        String INVOICE_QUALIFICATION = "INVOICE_QUALIFICATION";//发票资质
        String AP_SUPPLIER_PAYMENT_ORDER = "apSupplierPaymentOrder";//第三方已付款对账单
        String STM_SUPPLIER_SETTLEMENT = "stmSupplierSettlement";//第三方 （供应商）结算单
        //资金结算-线上充值优惠控制- app充值活动
        String ACCOUNT_RECHARGE_OFFER = "capAccountRechargeOffer";
        String INVOOICE_MERCHANT_CONFIG = "invoiceMerchantConfig";//商户财务配置 发票配置
        String CONTRACT = "contract";//第三方结算管理  合同管理
        String STOCK_AMOUNT_ADJUST = "stockAmountAdjust";//成本调整单
    }

    /**
     * KEY and VALUE give the field names read from a config entry.
     */
    public interface OPPConfigKey {
        String KEY = "id";
        String VALUE = "text";
    }
}
