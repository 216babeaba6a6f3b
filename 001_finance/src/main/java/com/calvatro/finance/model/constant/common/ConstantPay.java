/*
 * Collects payment constants in nested holders: terminal names with a membership check, then
 * business, transaction, notify, refund and payment status codes, then dictionary-backed method,
 * gateway and channel codes, plus two deprecated tables. TerminalType holds the only logic;
 * everything else is compile-time constants. Dictionary values are Strings and stored status
 * columns are ints or longs, so compare the String groups with equals and the numeric ones with
 * ==.
 */
package com.calvatro.finance.model.constant.common;

public class ConstantPay {

    public static final int MAX_ITEM_PAGE = 1000;

    public static class TerminalType {
        public static final String PC = "PC";
        public static final String APP = "APP";
        public static final String H5 = "H5";
        public static final String TV = "TV";
        public static final String MINI_PROGRAM = "MINI_PROGRAM";

        /**
         * Returns true only for PC, APP, MINI_PROGRAM and H5. TV is declared but answers false,
         * and so do null and any other text, because each check calls equals on the constant and
         * String.equals(null) is false. Matching is case-sensitive, so "pc" fails.
         */
        public static boolean isTerminal(String terminalType) {
            if (PC.equals(terminalType) || APP.equals(terminalType) || MINI_PROGRAM.equals(terminalType) || H5.equals(terminalType)) {
                return true;
            }
            return false;
        }
    }

    /**
     * 业务类型
     */
    public static class BusinessType {
        public static final int ORDER_PAY = 1;//下单支付
        public static final int USER_CARD_RECHARGE = 2;//用户储值卡充值， 即当前的余额支付
        public static final int USER_ACCT_RECHARGE = 3;//用户点数充值
    }

    /**
     * opay.properties中的KEY
     * 暂时无用，后续整理
     */
    @Deprecated
    public interface opay_key {
        /**
         * Several names map to the same key string: for example, ALIPAY_NOTIFY_URL,
         * WXPAY_NOTIFY_URL and CHINAPAY_NOTIFY_URL are all "notify_url". The constant name alone
         * therefore does not make a lookup distinct.
         */
        String ALIPAY_SELLER_EMAIL = "seller_email";
        String ALIPAY_PRIMARY_KEY = "primary_key";
        String REFUND_MD5_KEY = "refund_md5_key";
        String ALIPAY_PUBLIC_KEY = "public_key";
        String ALIPAY_PARTNER = "partner";
        String ALIPAY_NOTIFY_URL = "notify_url";
        String REFUND_NOTIFY_URL = "refund_notify_url";
        String ALIPAY_RETURN_URL = "return_url";
        String ALIPAY_SUBJECT = "subject";
        String ALIPAY_BODY = "body";
        String ALIPAY_EXPIRE_TIME = "expire_time";
        String WXPAY_OPENID = "openid";
        String WXPAY_APP_ID = "appid";
        String WXPAY_APP_SECRET = "appsecret";
        String WXPAY_MCH_ID = "mch_id";
        String WXPAY_KEY = "appkey";
        String WXPAY_DESC = "desc";
        String WXPAY_NOTIFY_URL = "notify_url";
        String TRANSACTION_ID = "transaction_id";
        String WXPAY_PRIMARY_KEY_FILE = "primary_key_file";
        String CHINAPAY_PRIMARY_KEY = "primary_key_file";
        String CHINAPAY_PUBLIC_KEY = "public_key_file";
        String CHINAPAY_MERID = "merId";
        String CHINAPAY_RETURN_URL = "return_url";
        String CHINAPAY_NOTIFY_URL = "notify_url";
        String CHINAPAY_PASSWORD = "password";
        String OCEANPAY_NOTIFY_URL = "notify_url";
        String OCEANPAY_RETURN_URL = "return_url";
        String OCEANPAY_ACCOUNT = "account";
        String OCEANPAY_TERMINAL = "terminal";
        String OCEANPAY_KEY = "key";
        String OCEANPAY_TERMINAL_APP = "terminal_app";
        String OCEANPAY_KEY_APP = "key_app";
        String EASYPAY_SECURECT_KEY = "securect_key";
        String EASYPAY_CBORDERSECURECT_KEY = "cbordersecurect_key";
        String EASYPAY_PARTNER_ID = "partner_id";
        String EASYPAY_CBORDERPARTNER_ID = "cborderpartner_id";
        String EASYPAY_RETURN_URL = "return_url";
        String EASYPAY_NOTIFY_URL = "notify_url";
        String SWIFTPAY_MCH_ID = "mch_id";
        String SWIFTPAY_PRIMARY_KEY = "primary_key";
        String SWIFTPAY_NOTIFY_URL = "notify_url";
        String SWIFTPAY_NONCE_STR = "nonce_str";
    }

    /**
     * 统计及对账系统 支付网关， 暂时无用，后续整理
     */
    @Deprecated
    public interface payment_gateway {
        /**
         * The numeric gateway ids are not all distinct: EASYPCPAY and ALIPAYH5 are both 18, so a
         * stored 18 cannot be mapped back to a single name.
         */
        int ALIPAY = 1;
        int WXPAYNET = 9;//微信端
        int EASYPAY = 300;
        int OCEANPAY = 4;
        int CHINAPAY = 5;
        int CHINAPAYB2C = 6;
        int EASYPCPAY = 18;
        int EASYCBORDERPAY = 7;
        int OCEANPAYWX = 41;
        int OCEANPAYTHR = 42;
        int WXPAY = 8;
        int WXPAYSCAN = 10;
        int WXPAYAPPSCAN = 13;
        int ALIPAYAPP = 11;
        int ALIPAYINT = 12;
        int BESTPAY = 14;
        int BAIFUBAO = 15;
        int APPLEPAY = 17;
        int ALIPAYH5 = 18;
        int BANKPAYICBC = 51;//工行
        int BANKPAYBCM = 52;//交行
        int BANKPAYCMBAPP = 53;//招行
        int BANKPAYCEB = 54;//光大银行
        int BANKPAYICBCE = 55;//工行(新)
        int BANKPAYCHINAAPP = 56;//中国银联APP
        int BANKPAYCHINAWAP = 57;//中国银联WAP
        int BANKPAYCCB = 58;//建行
        int BANKPAYABC = 59;//农行
        int BANKPAYCMB = 60;//招行(新)
        int BANKPAYCMBYWT = 61;//招行银企直连
        int ACCOUNT = 1000;//余额
        int MONEYCARD = 1001;//储值卡
        int SWIFTPAYAPP = 19;//海航易卡
        int PINGANFAST = 71;
        int SWIFTPASSPAY_WX = 20; //微信APP支付
        int YICARD= 101; //易卡支付
    }

    /**
     * Soa 调用
     */
    public interface SoaConst {
        long TIME_OUT = 3000;
        long TIME_OUT_READ = 3000;
    }

    public interface ReceivablesMode {
        /**
         * OSC_KEY names the dictionary entry that holds the mode, and the mode values are the
         * Strings "1" and "2", so compare them with equals, not as ints.
         */
        String OSC_KEY = "receivablesMode";
        String PLATFORM_RECEIVE = "1";
        String MERCHANT_RECEIVE = "2";
    }

    /**
     * 来源系统
     */
    public interface SourceSystem {
        /**
         * Source system ids are long values, and 1 and 11 are the only two defined.
         */
        long ODY_ORDER = 1;
        long HH_YICARD = 11;
    }

    /**
     * 交易类型， 1=支付, 2=退款
     */
    public interface TransType {
        /**
         * Uses the same values 1 and 2 as NotifyType, so a transaction type and a notify type are
         * equal by value for pay and for refund.
         */
        int PAY = 1;
        int REFUND = 2;
    }

    /**
     * 通知类型， 1=支付, 2=退款
     */
    public interface NotifyType {
        int PAY = 1;
        int REFUND = 2;
    }

    /**
     * 支付回调表状态
     */
    public interface PayNotifyStatus {
        /**
         * Notify record states: 0 is set when the record is created, and 2 and 3 split on the
         * signature check. Codes 4 to 6 refine a passed check by payment outcome, 7 and 8 report
         * the pay-record update, 9 marks a failed outbound notify, and 1 is the combined success
         * state.
         */
        int INIT = 0; // 记录生成
        int SUCCESS = 1;//'成功',validate_success & pay_success
        int VALIDATE_FAIL = 2;//'验签失败'
        int VALIDATE_SUCCESS = 3;//'验签成功'
        int VALIDATE_SUCCESS_PAY_WAIT = 4;//'验签成功且支付中',
        int VALIDATE_SUCCESS_PAY_SUCCESS = 5;//'验签成功且支付成功',
        int VALIDATE_SUCCESS_PAY_FAIL = 6;//'验签成功且支付失败',
        int UPDATE_PAY_RECORD_FAIL = 7;//'更新支付记录失败',
        int UPDATE_PAY_RECORD_SUCCESS = 8;//'更新支付记录成功',
        int NOTIFY_THIRD_SYSTEM_FAIL = 9;//'通知外部系统失败',
    }

    /**
     * 使用状态 0=未使用 1=使用中
     */
    public interface UseStatus {
        int IN_USE = 1;
        int NO_USE = 0;
    }

    /**
     * 退款状态, 0=申请退款, 1=申请成功, 2=退款成功, 3=退款失败, 4=申请失败
     */
    public interface RefundStatus {
        /**
         * Refund codes start at 0, while PayStatus starts at 1. APPLY_FAIL is 4, placed after the
         * end states 2 and 3.
         */
        int APPLY_REFUND = 0; // 申请退款
        int APPLY_SUCCESS = 1; // 申请成功
        int REFUND_SUCCESS = 2; // 退款成功
        int REFUND_FAIL  = 3; // 退款失败
        int APPLY_FAIL = 4;//申请失败
    }

    /**
     * 付款状态, 1=等待付款, 2=付款成功, 3=付款失败
     */
    public interface PayStatus {
        /**
         * Codes start at 1, so 0 is not a defined pay status here.
         */
        int WAIT = 1;
        int SUCCESS = 2;
        int FAIL  = 3;
    }

    /**
     * 支付方式, from osc dictionary item
     */
    public interface MethodCode {
        /**
         * Method codes are dictionary Strings, and the last two use six-digit codes rather than
         * the short ones above them.
         */
        String ONLINE_PAY = "1";
        String ONLINE_SCAN_PAY = "101";
        String OFFINE_PAY = "2";
        String OFFLINE_PAY_AFTER_RECEIVE = "7";
        String OFFLINE_PAY_CG = "105801";
        String JKL_WALLET = "105201";
    }

    /**
     * 支付渠道, from osc dictionary item
     */
    public interface GatewayCode {
        /**
         * Gateway codes are Strings. Some equal payment_gateway ids as text, such as ALIPAY_APP
         * "11" and WXPAY_APP "8", while others reuse a number with another meaning, such as
         * CCBPAY_APP "71" against PINGANFAST 71. The two tables therefore cannot be converted into
         * each other by value.
         */
        String ALIPAY_PC = "1";
        String ALIPAY_H5 = "18";
        String ALIPAY_APP = "11";
        String ALIPAY_F2F_B2C = "12";
        String WXPAY_H5 = "9";
        String WXPAY_APP = "8";
        String WXPAY_MINIPROGRAM = "21";
        String WXPAY_F2F_B2C = "22";
        String CHINAPAY_B2C = "6";
        String CHINAPAY_APP = "56";
        String CHINAPAY_WAP = "57";
        String CHINAPAY_B2B = "51";
        String CMBPAY_APP = "61";
        String CCBPAY_APP = "71";
        String CASHPAY = "100";
        String HHYICARD = "101";
        String APPLEPAY_APP = "111";
        String BESTPAY_H5 = "121";
        String BESTPAY_APP = "122";
        String SWIFTPASSPAY_H5 = "130";
    }

    /**
     * 支付渠道, from osc dictionary item
     */
    public interface ChannelCode {
        String ALIPAY = "alipay";
        String WXPAY = "wxpay";
        String UNIONPAY = "unionpay";
        String CCBPAY = "ccbpay";
        String CMBPAY = "cmbpay";
        String BESTPAY = "bestpay";
        String APPLEPAY = "applepay";
        String SWIFTPASSPAY = "swiftpasspay";
        String HHYICARDPAY = "hhyicardpay";
    }
}
