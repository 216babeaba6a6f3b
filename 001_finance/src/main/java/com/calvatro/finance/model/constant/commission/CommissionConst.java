/*
 * Holds the commission and reward codes as compile-time constants, grouped into nested interfaces:
 * one each for rule setup, per-order rewards, per-order commission, promoter status and commission
 * kind. Each String ending in _DIC, or a bare key such as BILL_TYPE, is a dictionary key, and the
 * int codes after it are that dictionary's entries, so a label lookup needs the key and the code
 * together. Java inlines static final primitives and Strings into the classes that use them, so a
 * changed value only reaches other classes after they are recompiled.
 */
package com.calvatro.finance.model.constant.commission;

/**
 * 推广人员提成/奖励管理业务
 *
 *
 */
public class CommissionConst {

	/**
	 * 提成推广人员近期提成统计查询
	 */
	public  interface COMMISSION_QUERY {

		public static final String RECENT_COMMISSION = "recentcommissionInfo";
		
		/**
		 * A boxed Integer of 5, which is unboxed wherever an int is expected.
		 */
		public static final Integer GET_RECENT_COUNT= 5;
	}
	
	/**
	 * 提成配置方案业务 模块
	 */
	public interface REWARD_RULE {
		/**
		 * Party type codes run from 1 to 3, and SELF_SALE_REWARD to ENTERPRISE_SALE_REWARD below
		 * use the same numbers 1 to 3.
		 */
		public static final String RULE_PARTY_TYPE_DIC="rewardRulePartyType";
		public static final int RULE_PARTY_TYPE_DISTRIBUTER=1;//推广人员
		public static final int RULE_PARTY_TYPE_SUPER_DISTRIBUTER=2;//上级推广人员
		public static final int RULE_PARTY_TYPE_ENTERPRISE=3;//企业规则
		
		public static final String REBATE_RULE_TYPE_DIC="rebateRuleType";
		public static final int SELF_SALE_REWARD=1;//自销奖励提成
		public static final int GROUP_SALE_REWARD=2;//团队销售奖励提成
		public static final int ENTERPRISE_SALE_REWARD=3;//企业销售奖励提成
		
		public static final String EFFECTIVE_TYPE_DIC="effctiveType";
		public static final int EFFECTIVE_IMMEDIATE=1;//立即生效
		public static final int EFFECTIVE=2;//指定时间生效
	}
	
	/**
	 * 单笔订单提成/奖励 模块
	 */
	public interface ORDER_REWARD{
		public static final String SETTLE_STATUS_DIC="orderRewardSettleStatus";				
		public static final int SETTLE_STATUS_INIT=0;//待处理		
		public static final int SETTLE_STATUS_FINISH=1;//已处理
		public static final int SETTLE_STATUS_NO_NEED=2;//无需处理
		public static final int SETTLE_STATUS_WAIT=3;//待处理
		
		public static final String SETTLE_TYPE_DIC="orderRewardSettleType";
		public static final int SETTLETYPE_INIT=0;//未结算
		public static final int SETTLETYPE_IMMEDIATE=1;//立即结算
		public static final int SETTLETYPE_BILL=2;//账单结算
		
		public static final String FROZEN_STATUS_DIC="orderRewardFrozenStatus";
		public static final int FROZEN_STATUS_WAIT=0;//待冻结
		public static final int FROZEN_STATUS_FINISH=1;//已冻结
		
		/**
		 * Capital-operation codes skip 3 here, while ORDER_COMMISSION uses 3 for
		 * CAP_OPR_STATUS_BALANCE_INIT and matches these in number for 1, 2, 4 and 5.
		 */
		public static final String CAP_OPR_STATUS_DIC="orderRewardCapOprStatus";
		public static final int CAP_OPR_STATUS_NO_NEED=0;//无需操作
		public static final int CAP_OPR_STATUS_FROZEN_WAIT_PAY=1;//待冻结支付
		public static final int CAP_OPR_STATUS_FROZEN_PAID=2;//冻结已支付	
		public static final int CAP_OPR_STATUS_BALANCE_WATI_PAY=4;//待结算支付
		public static final int CAP_OPR_STATUS_BALANCE_PAID=5;//结算已支付		
		
		public static final String BILL_TYPE= "stmRewardSaleBillType";
		public static final int TEAM_REWARD = 1;
		/**
		 * This is 2 here, but REWARD_RULE.ENTERPRISE_SALE_REWARD is 3, so always qualify this name
		 * with its interface.
		 */
		public static final int ENTERPRISE_SALE_REWARD = 2;
		
		public static final String STM_REWARD_TEAM_BILL_RECEIVE_STATUS_DIC = "stmRewardTeamBill"; // 回款状态
		public static final int RECEIVE_STATUS_INIT = 0; // 未回款
		public static final int RECEIVE_STATUS_SELECTED = 1; // 待回款
		public static final int RECEIVE_STATUS_FINISHED = 2; // 已回款
	}

	
	public interface ORDER_COMMISSION {//单笔订单提成  Pop
		public static final int ORDER_CONFIRM_PUSH_TYPE = 1; //订单确认 推送
		public static final int SALES_ORDER_PUSH_TYPE = 2;//销售单确认 推送
		public static final int ORDER_COMPLETE_PUSH_TYPE = 3;//订单完成 推送
		public static final int ORDER_PAY_PUSH_TYPE = 4;//订单支付 推送
		public static final int ORDER_CANCEL_PUSH_TYPE = 5;//订单取消 推送

		public static final int MONTH_COUNT_TYPE = 1;//本月总提成

		public static final int ORDER_STATUS_UNPAY = 0;//未付款:订单支付记录数为0或部分支付
		public static final int ORDER_STATUS_INIT = 1;//待接单(全额支付)
		public static final int ORDER_STATUS_COMPLETE = 2;//已接单(交易成功)
		public static final int ORDER_STATUS_CANCEL =3;// 取消单(交易取消)
		
		public static final int RECON_STATUS_NO = 0; //不需要对账
		public static final int RECON_STATUS_INIT = 1; //待对账
		public static final int RECON_STATUS_COMPLETE = 2;//已对账 
		
		public static final int COMMISSION_TYPE_GOOD = 1; //商品提成
		public static final int COMMISSION_TYPE_REPRESENT = 2; //代表提成
		
		public static final int CAP_OPR_STATUS_FROZEN_WAIT = 1; //单笔订单冻结
		public static final int CAP_OPR_STATUS_FROZEN_COMPLETE = 2; //单笔订单  冻结已支付
		public static final int CAP_OPR_STATUS_BALANCE_INIT = 3;// 待结算支付
		public static final int CAP_OPR_STATUS_BALANCE_WAIT = 4; // 账单结算
		public static final int CAP_OPR_STATUS_BALANCE_COMPLETE = 5; //账单已支付
		
		/**
		 * Settlement codes run from 0 to 2, yet REWARD_STATUS_NO below is also 2, the same value
		 * as REWARD_STATUS_COMPLETE, so the field a value came from decides its meaning.
		 */
		public static final String REWARD_STATUS_DIC ="rewardStatus";
		public static final int REWARD_STATUS_INIT = 0; //未结算
		public static final int REWARD_STATUS_FROZENED = 1; //处理中
		public static final int REWARD_STATUS_COMPLETE = 2;//已结算	
		
		public static final String ORDER_TYPE_DIC="orderType";
		public static final int ORDER_TYPE = 1;//订单
		public static final int SALESORDER_TYPE = 2;//销售单
		
		public static final String REWARD_TYPE_DIC = "rewardType";//提成类型   1：业绩提成    2：奖励提成
		public static final int REWARD_TYPE_COMMISSION = 1;
		public static final int REWARD_TYPE_AWARD = 2;
		
		public static final String ROYALTY_TYPE_DIC = "royaltyType";//提成模式  1、固定提成   2、比例提成
		public static final int ROYALTY_TYPE_FIXED = 1;
		public static final int ROYALTY_TYPE_RATE = 2;
		
		public static final int REWARD_STATUS_NO = 2; //不需要计算订单提成
		public static final int REWARD_STATUS_YES = 3; //需要计算订单提成
		
		/**
		 * These take the same values 1 and 2 as REWARD_TYPE_COMMISSION and REWARD_TYPE_AWARD
		 * above, and as COMMISSION_TYPE at the end of the file.
		 */
		public static final int REWARD_TYPE_SELF = 1; //个人提成
		public static final int REWARD_TYPE_EXTRA = 2; //绩效奖金
		
		public static final int TODAY = 1; //今日
		public static final int YESTERDAY = 2; //昨日
		public static final int WEEK = 3; //本周
		public static final int MONTH = 4; //本月
		public static final int LAST_MONTH = 5; //上月
		
		/**
		 * The period selectors are not in calendar order: last week is 6, after last month at 5,
		 * so a range such as 1..5 leaves it out.
		 */
		public static final int LAST_WEEK =6; //上周
	}
	
	public interface DISTRIBUTOR_STATUS {
		public static final int AVALIABLE = 1; //可用
		/**
		 * Frozen is 0 and available is 1, so an int field left at its default of zero reads as
		 * frozen.
		 */
		public static final int FROZEN = 0; //冻结
	}
	
	
	public interface COMMISSION_TYPE {
		public static final int COMMISSION = 1; //提成
		public static final int PROXY_BONUS = 2; //奖励
	}
}
