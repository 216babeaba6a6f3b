/*
 * Holds the finance module's shared constants: Chinese messages and export file names as top-level
 * Strings, dictionary keys, and numeric or String codes grouped by domain into nested interfaces
 * such as order status, audit type, pay type, merchant type, scheduled jobs and task status. There
 * are no methods; callers read the fields directly. Fields declared in the nested interfaces are
 * implicitly public static final, while the top-level export and audit-name Strings carry no final
 * modifier, so they are static fields that every user of the class shares and that can be
 * reassigned.
 */
package com.calvatro.finance.model.constant;

/**
 * Only static members are declared, so the class is used by name and never needs an instance.
 */
public class BusinessConst{
    /**
     * 通用系统错误信息
     */
	public static final String COMMON_SYSTEM_ERROR_MSG = "系统异常";

	/**
	 * 查询参数为空
	 */
	public static final String EMPTY_QUERY_PARAM = "查询参数缺失";

    /**
     * 提现记录导出文件名称
     */
    public static String WITHDRAW_EXPORT_NAME = "佣金提现记录";

    /**
     * 退款申请记录导出文件名称
     */
    public static String REFUND_EXPORT_NAME = "退款申请记录";

    /**
     * 订单对账单导出文件名称
     */
    public static String ORDER_RECEIPT_CHECK_EXPORT_NAME = "订单对账单";
    /**
     * 订单对账单导入模版文件名称
     */
    public static String ORDER_RECEIPT_CHECK_IMPORT_TEMPALTE_NAME = "订单对账导入模板";
    /**
     * 订单对账单导入结果文件名称
     */
    public static String ORDER_RECEIPT_CHECK_IMPORT_RESULT_NAME = "订单对账结果";

    /**
     * 账户资金流水导出文件名称
     */
    public static String ACCOUNT_OPR_LOG_EXPORT_NAME = "客户资金流水";
    /**
     * 账户管理导出文件名称
     */
    public static String ACCOUNT__EXPORT_NAME = "账户管理";
    
    /**
     * 供应商应付月报汇总导出文件名称
     */
    public static String DISTRIBUTOR_PAY_MONTH_TAOTAL_EXPORT_NAME = "供应商应付月报汇总导出";
    
    /**
     * 供应商应付月报明细导出文件名称
     */
    public static String DISTRIBUTOR_PAY_MONTH_DETAIL_EXPORT_NAME = "供应商应付月报明细导出";

    /**
     * 提现超级审核
     */
    public static String WITHDRAW_SUPER_AUDIT_ROLE_NAME = "超级审核员";
    /**
     * 提现审核通过
     */
    public static String WITHDRAW_AUDIT_SUC_NAME = "审核通过";
    /**
     * 提现审核驳回
     */
    public static String WITHDRAW_AUDIT_FAIL_NAME = "审核驳回";
    /**
     * 提现确认付款
     */
    public static String WITHDRAW_AUDIT_PAY_NAME = "确认付款";
    /**
     * 提现线下付款
     */
    public static String WITHDRAW_AUDIT_PAY_OFFLINE_NAME = "线下付款";
    /**
     * 退款打回
     */
    public static String WITHDRAW_REFUND_BACK_NAME = "退款打回";
    /**
     * 退款自动失败名称
     */
    public static String REFUBD_ATUO_FAILE_NAME = "自动退款失败";
    /**
     * 导入数据格式错误
     */
    public static final String SETTLEMENT_IMPORTVO_ERROR = "数据格式异常";
    /**
     * 导入数据为空
     */
    public static final String SETTLEMENT_IMPORT_TYPE_ERROR = "导入数据为空";
    /**
     * 导入类型不存在
     */
    public static final String SETTLEMENT_IMPORT_TYPE_NOTEXIST_ERROR = "导入类型不存在";
    /**
     * 导入数据类型异常
     */
    public static final String SETTLEMENT_IMPORT_TYPE_DATA_ERROR = "导入数据类型异常";


    /**
     * 请导入Excel类型
     */
    public static final String IMPORT_EXCEL_ERROR_TYPE = "请导入Excel文件";
    /**
     * 导入内容过大
     */
    public static final String IMPORT_EXCEL_ERROR_TOOBIG = "导入文件内容太大";
    /**
     * 导入内容为空
     */
    public static final String IMPORT_EXCEL_CONTENT_EMPTY = "导入文件内容为空";
    /**
     * 导入内容过多
     */
    public static final String IMPORT_EXCEL_CONTENT_MORE_THOUSAND = "导入内容不得大于1000条";

    /**
     * 对账成功
     */
    public static final String RECEIPT_RESULT_SUCESS = "对账成功";
    /**
     * 对账失败
     */
    public static final String RECEIPT_RESULT_FAIL = "对账失败";

    /**
     * 对账失败:交易流水号不匹配
     */
    public static final String RECEIPT_RESULT_FAIL1 = "对账失败：交易流水号不匹配";
    /**
     * 对账失败:交易金额不匹配
     */
    public static final String RECEIPT_RESULT_FAIL2 = "对账失败：交易金额不匹配";
    /**
     * 之前已对账
     */
    public static final String RECEIPT_RESULT_HAVE_DONE = "之前已对账";
    /**
     * 找不到对账单
     */
    public static final String RECEIPT_RESULT_NOT_FOUND = "找不到对账单";

    /**
     * 该类型对账已存在
     */ 
    public static final String RECONCILIATE_RULE_INSERT_ERROR_MSG = "已存在同种对账类型的配置，请对原配置进行编辑";

    /**
     * 编号后缀
     * */
    public static final String HAO = "号";

    /**
     * 品牌商 该品牌商对账已完成
     * */
    public static final String BRAND_RESULT_HAVE_COMPLETE = "对账单已对账";


    /**
     * 门店查询不到
     * */
    public static final String EMPTY_MERCHNAT_STORE = "门店信息查询失败";

    /**
     * 预付款账户不存在
     * */
    public static final String PREPAID_ACCOUNT_NOT_FOUND = "预付款账户不存在";

    /**
     * 新增预付款账户失败
     * */
    public static final String ADD_PREPAID_ACCOUNT_FAIL = "新增预付款账户失败";

    /**
     * Display labels for the two settlement methods; their order matches codes 1 and 2 in
     * CostAccountingMethod below.
     */
    public static final String FULL_SETTLEMENT_ONE = "全额结算法";

    public static final String FULL_SETTLEMENT_TWO = "净额结算法";

    /**
     * The four combined labels join a method label and a source label with "、", e.g.
     * FULL_SETTLEMENT_ONE + "、" + SETTLEMENT_SOURCE_ONE gives exactly this value; changing a part
     * label without the combined one makes them differ.
     */
    public static final String FULL_SETTLEMENT_ORDER_AMOUNT = "全额结算法、订单金额";

    public static final String FULL_SETTLEMENT_ORIGINAL_PRICE = "全额结算法、商品原价";

    public static final String NETTING_ORDER_AMOUNT = "净额结算法、订单金额";

    public static final String NETTING_ORIGINAL_PRICE = "净额结算法、商品原价";

    /**
     * Source labels: settle on the order amount or on the goods' original price.
     */
    public static final String SETTLEMENT_SOURCE_ONE = "订单金额";

    public static final String SETTLEMENT_SOURCE_TWO = "商品原价";

    /**
     * Labels for a record's kind, order versus after-sale order.
     */
    public static final String TYPE_ONE = "订单";

    public static final String TYPE_TWO = "售后单";

    public static final String EXCEPTION_FLAG = "异常";

    /**
     * Yes/no are Chinese display Strings, not booleans, so they suit text output and compare only
     * with equals.
     */
    public static final String YES = "是";

    public static final String NO = "否";

    /**
     * The keys from here down are lookup names, not display text; callers must use the literal
     * value, e.g. FEEBILLSETTLESTATUS resolves to "feebillSettlementStatus", not to the constant's
     * own name.
     */
    public static final String SUPPLIERCONFIM = "supplierConfim";

    public static final String ISPAYTERMEFFECTIVE = "sttlementState";

    public static final String SETTLEMENTSTATE = "sttlementState";

    public static final String FEEBILLSOURCETYPE = "feebillSourceType";

    public static final String FEEBILLPAYSTATUS = "feebillPayStatus";

    public static final String FEEBILLSETTLESTATUS = "feebillSettlementStatus";

    public static final String FEEBILLAUDITSTATUS = "feebillAuditStatus";

    public static final String FEEBILLREALTAIONORDER = "feebillRelationOrder";

    /**
     * Codes 1 and 2 carry the same method names as the FULL_SETTLEMENT_ONE and FULL_SETTLEMENT_TWO
     * labels; code 3 has no label String in this class.
     */
    public interface CostAccountingMethod {
        /**
         * 法一：全额结算法
         */
        int COST_ACCOUNTING_METHOD_1 = 1;
        /**
         * 法二：净额结算法
         */
        int COST_ACCOUNTING_METHOD_2 = 2;
        /**
         * 法三：渠道-扣商家和商家返供应商
         */
        int COST_ACCOUNTING_METHOD_3 = 3;
    }
    /**
     * Five order states numbered 1 to 5 in the order payment, shipped, received, complete, with
     * cancel last.
     */
    public interface ORDER_STATUS {
        int PAYMENT = 1;
        int SHIPPED = 2;
        int RECEIVED = 3;
        int COMPLETE = 4;
        int CANCEL = 5;
    }
    /**
     * These two status values, 34 and 35, do not coincide with ORDER_STATUS's COMPLETE (4) or
     * CANCEL (5), so a status must be compared against the interface its source uses.
     */
    public interface ORDER {
        // 订单已取消
        int ORDER_STATUS_CANCEL = 34;
        // 订单完成
        int ORDER_STATUS_COMPLETE = 35;
    }
    /**
     * Operation codes start at 0: create 0, update 1, delete 2.
     */
    public interface OPERATION_TYPE {
        /**
         * 新增
         */
        int CREATE = 0;
        /**
         * 修改
         */
        int UPDATE = 1;
        /**
         * 删除
         */
        int DELETE = 2;
    }
    /**
     * Pass is 1 and reject is 0, so an int result left at its Java default of 0 reads as rejected.
     */
    public interface AUDIT_RESULT {
    	/**
    	 *	审核通过
    	 */
    	int SUCESS=1;
    	/**
    	 *	 审核驳回
    	 */
    	int FAIL=0;
    }
    /**
     * Withdrawal (0) and refund (1) audits lead the low codes; brand, rebate and extra-reward
     * audits sit apart at 101 to 103.
     */
    public interface AUDIT_TYPE {
        /**
         * 提现审核
         */
        int WITHDRAW = 0;
        /**
         * 退款审核
         */
        int REFUND = 1;

        /**
         * 用户资质审核
         */
        int USER_QUALIFICATION = 2;
        /**
         * 零售商户资质审核
         */
        int RETAILER_QULIFICATION = 3;
        /**
         * 分销商资质审核
         */
        int DISTRIBUTOR_QULIFICATION = 4;
        /**
         * 加盟商资质审核
         */
        int FRANCISHER_QULIFICATION = 5;
        /**
         * 入驻商家资质审核
         */
        int MERCHANT_QULIFICATION = 6;


        /**
         * 品牌商审核
         */
        int BRAND = 101;
        /**
         * 返利审核
         */
        int REWARD = 102;
        /**
         * 额外奖励审核
         */
        int REWARD_EXTRA = 103;
        /**
         * 品牌商对账审核
         */
        int BRAND_RECONCILIATE = 6;
        /**
         * 合约启用审核
         */
        int CONTRACT_AUDIT = 2;
        /**
         * 合约变更
         */
        int CONTRACT_CHANGE = 3;
        /**
         * 结算信息
         */
        int SETTLE = 4;
        /**
         * 付款信息
         */
        int PAY = 5;

    }
    /**
     * 操作功能开关key
     */
    public interface OPR_FUNCTION {
        /**
         * 拒绝
         */
        String REFUSE = "0";
        /**
         * 同意
         */
        String ALLOW = "1";
        /**
         * 自动退款功能开关
         */
        public static final String OPR_FUNCTION_ROOT_MERCHANT_REFUND = "OPR_FUNCTION_ROOT_MERCHANT_REFUND";

    }

    /**
     * 支付方式
     */
    public interface PAY_TYPE {
        /**
         * Dictionary key for the payment-method codes declared after it.
         */
        String DIC = "payType";
        /**
         * Offline payment takes 0, the default value of an int field.
         */
        int OFFLINE = 0;
        int ALIPAY = 1;
        int WXPAYNET = 9;
        int EASYPAY = 3;
        int OCEANPAY = 4;
        int CHINAPAY = 5;
        int CHINAPAYB2C = 6;
        int EASYPCPAY = 18;
        int WEIFUTONG = 19;
        int EASYCBORDERPAY = 7;
        /**
         * The two OceanPay variants use 41 and 42, next to the base OCEANPAY code 4.
         */
        int OCEANPAYWX = 41;
        int OCEANPAYTHR = 42;
        int WXPAY = 8;
        int WXPAYSCAN = 10;
        int WXPAYAPPSCAN = 13;
        int ALIPAYAPP = 11;
        int ALIPAYINT = 12;
        int APPLEPAY = 17;
        int ALIPAYH5 = 18;
        int SWIFTPAY_WX = 20;
        /**
         * Bank payment codes run from 51 to 61 with 60 unused.
         */
        int BANKPAYICBC = 51;
        int BANKPAYBCM = 52;
        int BANKPAYCMBAPP = 53;
        int BANKPAYCEB = 54;
        int BANKPAYICBCE = 55;
        int BANKPAYCHINAAPP = 56;
        int BANKPAYCHINANET = 57;
        int BANKPAYCCB = 58;
        int BANKPAYABC = 59;
        int BANKPAYCMB = 61;
        /**
         * Account payment is 1000, far above every other pay code in this interface.
         */
        int ACCOUNT = 1000;
        int YICARD = 101;
        int BESTPAY = 14;
    }

    /**
     * Mixes String config keys with two int audit levels; some key values differ from their
     * constant names, e.g. CANCEL holds "CANCEL_WITHDRAW".
     */
    public interface AUDIT_CFG {
        /**
         * 审核全部通过类型
         */
        String AUDIT_PASS_TYPE = "AUDIT_PASS_TYPE";
        /**
         * 审核不通过类型
         */
        String AUDIT_FAIL_TYPE = "AUDIT_FAIL_TYPE";
        /**
         * 收款打回到线下
         */
        String TRANFER_TYPE = "TRANSFER_TYPE";
        /**
         * 退款打回到专款专用账户
         */
        String REFUND_BACK_TYPE = "REFUND_BACK_TYPE";
        /**
         * 自动撤回退款已审核单据
         */
        String CANCEL = "CANCEL_WITHDRAW";
        /**
         * 审核角色等级 init
         */
        int AUDIT_LEVEL_INIT = 1;
        /**
         * 审核角色等级 最高级审核员
         */
        int AUDIT_LEVEL_SUPER = 0;
    }


    /**
     * Names used for the finance scheduled jobs.
     */
    public interface Job {
        /**
         * One group name shared by both job names below.
         */
        String GROUP_NAME="finance";

        /** 预提供应商月账单 **/
        String GENERATE_PREPARE_FEE = "generatePrepareFee";

        /**
         * 自动生成供应商月账单
         */
        String AUTOMATION_CREATE_FEE_BILL_JOB = "automationCreateFeeBillJob";
    }
    /**
     * 商家类型：
     */
    public interface MerchantType {
    	/**
         * 超级商家
         */
        int ROOT = 0;
        /**
         * 第三方商家
         */
        int THRID_PART = 11;
        /**
         * 控股商家
         */
        int CENTER = 1;
        /**
         * 直营店铺
         */
        int DIRECE_STORE = 2;
        /**
         * 加盟店铺
         */
        int FRANCHISE_STORE = 3;

    }

    /**
     * 子渠道盈亏汇总（大屏）
     */
	public interface MpTurnoverChannel {
		/**
		 * Dictionary key for the channel codes that follow.
		 */
		String DIC = "commonMpTurnoverChannel";
		/**
		 * Channels 1 to 3: delivery, in-store pickup, small-order delivery.
		 */
		int SEND_DC = 1; // 外卖配送
		int SEND_DTS = 2; // 到店自提
		int SEND_XD = 3; // 小单配送
	}
	
	/**
	 * 盈亏汇总类型（大屏）
	 */
	public interface MpType{
		/**
		 * Dictionary key for the summary-type codes below.
		 */
		String DIC = "commonMpType";
		/**
		 * 1 is the ordinary profit-and-loss summary.
		 */
		int ORDINARY = 1; // 普通盈亏汇总
	    /**
	     * 2 is the summary covering the cost of gifted materials.
	     */
	    int COMPLIMENTARY = 2; // 赠送物料成本盈亏汇总
	}

    /**
     * 定时任务状态
     */
    public interface TaskStatus {
        /** 初始化 **/
        Integer INITIAL = 0;
        /** 等待执行 **/
        Integer WAIT_RUNNING = 10;
        /** 运行中 **/
        Integer RUNNING = 20;
        /** 暂停 **/
        Integer PAUSE = 30;
        /** 完成 **/
        Integer FINISH = 40;
        /** 失败 **/
        Integer FAILURE = 50;
        /** 取消 **/
        Integer CANCEL = 60;
    }

    /**
     * String task codes, kept apart from the numeric TaskStatus values above.
     */
    public interface TaskCode {

        /**推送拒采供应商数据**/
        String PULL_PURCHASE_REJECT_TASK = "fin_pur_data_sync";

        /**生成供应商余额数据**/
        String CREATE_SUPPLIER_BALANCES_DATA94 = "create_supplier_balances_data_94";
    }

    /**
     * Generic message text for a rejected argument.
     */
    public static final String ILLEGAL_ARGUMENT = "非法参数";

    /**
     * 审核状态
     */
    public static final int AUDIT_NO =1 ;
    /**
     * Here 1 means not audited and 2 audited, unlike AUDIT_RESULT where 1 means passed, so a
     * stored 1 must be read by which constant set it came from.
     */
    public static final int AUDIT_YES =2 ;
}
