/*
 * Collects the refund codes: two independent status sets, the automatic-refund states, the refund
 * destination account types, operation markers, refund methods and channel result codes, each
 * paired where present with a dictionary key for its labels. Codes are plain constants matched by
 * equality, so the same number can mean different things in different sets.
 */
package com.calvatro.finance.model.constant.cap;

public class RefundConst {

	/**
     * 超级结算 退款记录创建状态 1:初始化，2:退款中,3:退款完成
     */
    public static final int SUPER_INIT_STATUS = 1;//初始化
    /**
     * The super-settlement set runs from 1 to 3, while the overall status below runs from 0 to 5,
     * so 2 means refunding here but complete in STATUS_REFUND_COMPLETE.
     */
    public static final int SUPER_REFUNDING_STATUS = 2;//退款中
    public static final int SUPER_COMPLETE_STATUS = 3;//退款完成


    public static final String STATUS_DIC = "refundStatus";
    //总状态：0:初始化，1:退款待审核,2:退款完成,3:退款失败(异常),4:取消,5:退款中
    public static final int STATUS_INIT = 0;//初始化
    public static final int STATUS_REFUND_WAIT = 1;//退款待审核
    public static final int STATUS_REFUND_COMPLETE = 2;//退款完成
    public static final int STATUS_REFUND_FAIL = 3;//退款失败
    public static final int STATUS_REFUND_CANCEL = 4;//取消
    public static final int STATUS_REFUNDING = 5;//退款中
    
    /**
     * 自动退款状态 0:待自动退款,1:自动退款完成,2:正在自动退款处理,3:自动退款完成，通知订单
     */
    public static final String AUTO_STATUS_DIC = "refundAutoStatus";
    public static final int ATUO_NEED_RETURN = 0;
    /**
     * RETURNED is 1 and RETURNING is 2, and the notify states follow at 3 and 4, so the numbers do
     * not rise in processing order and cannot be compared with < or >.
     */
    public static final int ATUO_RETURNING = 2;
    public static final int ATUO_RETURNED = 1;
    public static final int ATUO_NOTIFY_ORDER = 3;
    public static final int ATUO_NOTIFY_ORDER_PROCESSING = 4;
    
    /**退款类型**/
    public static final String TYPE_DIC = "refundType";
    public static final int REFUND_TYPE_MIANDAN = 99;

    public static final String ACCOUNT_TYPE_DIC = "refundAccountType";
    /**退款类型 account_type 0:线下退款 ,1:返回单据支付的额度,2:返回单据佣金余额(不包括单据返现金额) ,3：返回充值余额（包括充值金额 和单据返现金额）,4：返回礼金卡,5：返回移点卡,6：返回友点卡*/
    public static final int ACCOUNT_TYPE_OFFLINE = 0;
    public static final int ACCOUNT_TYPE_CREDIT = 1;
    public static final int ACCOUNT_TYPE_COMMISSION = 2;
    public static final int ACCOUNT_TYPE_PAY = 3;
    public static final int ACCOUNT_TYPE_LIJINCARD = 4;
    public static final int ACCOUNT_TYPE_YIDIANCARD = 5;
    public static final int ACCOUNT_TYPE_YOUDIANCARD = 6;
    public static final int ACCOUNT_TYPE_USER_CASH_ACCOUNT = 7;
    public static final int ACCOUNT_TYPE_YIDOU = 8;
    
    /**
     * The five-digit account types lie outside the 0 to 8 range above, so a stored value belongs
     * to one group or the other, never both.
     */
    public static final int ACCOUNT_TYPE_10001 = 10001; // 电子卡 退款
    public static final int ACCOUNT_TYPE_10002 = 10002; //银行转账 退款
    
    public static final int ACCOUNT_TYPE_10003 = 10003; // 超级结算
    public static final int ACCOUNT_TYPE_10004 = 10004; // 取消订单自动退款
    public static final int ACCOUNT_TYPE_10005 = 10005; // 下电子卡预存款
    
    public static interface OSC{
    	 public static final String AUTO_REFUND_CONFIG = "autoRefundConfig";//自动退款配置开关
    }
    
    /**
     * Each operation marker's value is the same string as its constant name.
     */
    public static final String AUDIT_TYPE = "AUDIT_TYPE";//审核操作类型标记
    public static final String CONFIRM_REFUND_TYPE= "CONFIRM_REFUND_TYPE";//确认退款操作类型标记
    public static final String CONFIRM_OFFLINE_REFUND_TYPE= "CONFIRM_OFFLINE_REFUND_TYPE";//确认线下退款操作类型标记
    public static final String CONFIRM_CANCEL_REFUND_TYPE= "CONFIRM_CANCEL_REFUND_TYPE";//取消退款操作类型标记
    public static final String REFUND_AUTO_FAIL_TYPE= "REFUND_AUTO_FAIL_TYPE";//自动退款失败置为退款完成操作
    
    /**
     * Refund method 1 is online and 2 is offline, while the OPAY results below reuse 2 and 3 with
     * unrelated meanings.
     */
    public static final int REFUND_METHOD_ONLINE = 1;
    public static final int REFUND_METHOD_OFFLINE = 2;
    
    
    public static final int OPAY_WX_REFUND_SUC = 2;
    public static final int OPAY_WX_REFUND_FAIL = 3;
    
    public static final int CREDIT_BUSI_TYPE_REFUND = 3;//贷款余额业务类型3: 退款
    
    public static final String ERR_CODE_OUSER_NOACCT = "ouser_acc_001";//客户没有礼金卡账户，补充额度礼金卡退款记录状态，人工处理，打回同意退款状态
    
    //礼金卡重复退款时返回此错误码，认为礼金卡已经退过款，把退款记录和单据变成退款完成，不再退款
    public static final String JKL_LIJINCARD_TWICE_RREFUND_CODE = "71";
    
    //超级结算退款方式 1 异步 2 同步,异步走消息
    public static final int SYNC_REFUND = 2;
    public static final int ASYNC_REFUND = 1; 

    public static final int ZFB_RETURN= 31; // 支付宝 退款
    public static final int WX_RETURN = 39; //微信  退款
    
}
