/*
 * Holds fixed id-to-text dictionaries that fill page select boxes and turn stored codes into
 * display labels. A static initializer fills the shared DIC_MAP once, at class load, with list
 * literals stored under keys of the form name plus "_default", or name plus "_" plus a company id.
 * getDic parses a whole list, getDicValue returns one label, and getPageInfoDicValue tries the
 * page configuration first and then falls back to getDicValue. When the context locale starts with
 * "en_", getDic and getDicValue hand off to DictionaryEnUtil and do not read DIC_MAP at all.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.project.support.config.page.PageInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 此类是用来定义页面上的固定字典信息
 */
public class DictionaryUtil {
	/**
	 * Field name that holds the code in each parsed entry; getDicValue compares the caller's key
	 * against the value stored under this name.
	 */
	public final static String KEY = "id";
	/**
	 * Field name that holds the label in each parsed entry; getDicValue returns the value under
	 * this name from the first entry whose id matches.
	 */
	public final static String VALUE = "text";
	/**
	 * Every reader shares this map, and only the static initializer writes to it. Keys take the
	 * form "<dictionary name>_default" for the base list or "<dictionary name>_<companyId>" for a
	 * company override, for example "offlineRechargeType_68". Values are kept as text and parsed
	 * on every call, so each lookup parses the whole list again.
	 */
	public static final Map<String,String> DIC_MAP = new HashMap<String,String>();
	/**
	 * Locale.US.getLanguage() yields "en", so this constant is "en_". A locale string such as
	 * "en_US" selects the English dictionaries. A bare "en" does not, because it lacks the
	 * underscore.
	 */
	public static final String ENGLIST_PREFIX = Locale.US.getLanguage() + "_";
	static{
		// Runs once during class initialization, so DIC_MAP is fully populated before getDic,
		// getDicValue or getPageInfoDicValue can first read it.
		loadConfigFile();
	}
	/**
	 * Each value is a list literal written with single quotes rather than double-quoted JSON, and
	 * it is parsed only when read. A syntax slip in one string therefore shows up when that
	 * dictionary is looked up, not at class load. Each put replaces any earlier value under the
	 * same key, so a key given twice keeps its last list.
	 */
	private static void loadConfigFile() {
		// The list opens with id -1, the entry a filter select box uses to mean no restriction;
		// getDicValue("payType", -1) returns its label like any other id. When an id occurs more
		// than once in a list, getDicValue returns the text of the earliest entry, because its
		// loop stops at the first match.
		DIC_MAP.put("payType_default", "[{'id':-1,'text':'所有'},{ 'id':0,'text':'现金'},{ 'id':1,'text':'支付宝'},{'id':9,'text':'微信支付'},{'id':3,'text':'易极付'},{ 'id':4,'text':'钱海支付'},{'id':5,'text':'银联支付'},{'id':6,'text':'银联支付'},{ 'id':18,'text':'易极付'},{'id':7,'text':'易极付'},{'id':41,'text':'钱海支付'},{ 'id':42,'text':'钱海支付'},{'id':8,'text':'微信支付'},{'id':10,'text':'微信支付'},{ 'id':13,'text':'微信支付'},{'id':11,'text':'支付宝'},{'id':12,'text':'支付宝'},{ 'id':14,'text':'翼支付'},{'id':15,'text':'百付宝'},{'id':17,'text':'Apple Pay'},{ 'id':18,'text':'支付宝'},{ 'id':19,'text':'微付通'},{ 'id':20,'text':'威福通'},{'id':22,'text':'微信支付'},{'id':51,'text':'工行支付'},{'id':52,'text':'交行支付'},{'id':54,'text':'光大银行支付'},{ 'id':1204,'text':'支付宝'},{'id':56,'text':'银联支付'},{'id':57,'text':'银联支付'},{'id':58,'text':'建行支付'},{ 'id':59,'text':'农行支付'},{'id':61,'text':'招行支付'},{'id':100,'text':'现金支付'}]");
		// Lookup with no company override: for company 12, getDicValue builds
		// "settlementStatus_12", finds no such key, and falls back to this entry.
		// getDicValue("settlementStatus", 2) then returns the text of the id 2 entry.
		DIC_MAP.put("settlementStatus_default", "[{'id':-1,'text':'所有'},{ 'id':1,'text':'待结算'},{'id':2,'text':'已结算'}]");
		DIC_MAP.put("showStatus_default", "[{'id':-1,'text':'所有'},{ 'id':1,'text':'显示'},{'id':2,'text':'隐藏'}]");
		// Ids here start at 0, so 0 is a real payment state and not the filter option; a key of
		// Integer 0 compares as "0" and matches it.
		DIC_MAP.put("payStatus_default", "[{'id':-1,'text':'所有'},{ 'id':0,'text':'待支付'},{'id':1,'text':'已支付'},{'id':2,'text':'支付失败'}]");
		DIC_MAP.put("withdrawStatus_default", "[{'id':-1,'text':'所有'},{ 'id':0,'text':'待审核'},{'id':1,'text':'已审核'},{'id':2,'text':'已完成'},{'id':3,'text':'审核驳回'},{'id':5,'text':'付款中'},{'id':8,'text':'付款失败'},{'id':9,'text':'已取消'}]");
		DIC_MAP.put("withdrawTranferStatus_default", "[{'id':-1,'text':'所有'},{'id':1,'text':'待申请'},{'id':4,'text':'转账申请失败'},{'id':5,'text':'转账申请成功'},{'id':6,'text':'转账成功'},{'id':7,'text':'转账失败'}]");
		DIC_MAP.put("refundStatus_default", "[{'id':-1,'text':'所有'},{'id':0,'text':'待审核'},{ 'id':1,'text':'待退款'},{'id':2,'text':'已退款'},{'id':3,'text':'退款失败'},{'id':4,'text':'退款取消'},{'id':5,'text':'退款中'}]");
		// This list has no -1 entry, so asking it for -1 runs through the loop without a match and
		// yields the empty string, the same result as any unknown id.
		DIC_MAP.put("accountType_default", "[{ 'id':1,'text':'余额账户'},{'id':4,'text':'佣金账户'},{'id':6,'text':'信用账户'},{'id':7,'text':'保证金账户'},{'id':8,'text':'预付款账户'},{'id':9,'text':'应付款账户'}]");// 账户种类
		DIC_MAP.put("refundType_default", "[{'id':-1,'text':'所有'},{ 'id':1,'text':'取消订单退款'},{'id':2,'text':'商家操作取消订单退款'},{'id':3,'text':'商家超时未接单取消订单退款'},{'id':4,'text':'处方开具失败取消订单退款'},{'id':5,'text':'售后仅退款'},{'id':6,'text':'疫情登记不通过取消订单退款'},{'id':7,'text':'拼团失败取消订单退款'},{'id':8,'text':'客服审核驳回取消订单退款'},{'id':9,'text':'额外补偿'},{'id':10,'text':'用户主动取消订单退款'},{'id':11,'text':'退货退款'},{'id':12,'text':'运力不足取消订单退款'},{'id':13,'text':'客服工单退款'},{'id':14,'text':'瑞泰售后退款'}]");// 退款类型
		DIC_MAP.put("reconciliateRuleType_default", "[{'id':-1,'text':'所有'},{ 'id':1,'text':'供应商对账'},{'id':2,'text':'品牌商对账'},{'id':3,'text':'佣金对账'}]");// 对账规则类型
		DIC_MAP.put("reconciliateRulePeriod_default", "[{'id':-1,'text':'所有'},{ 'id':1,'text':'每日'},{'id':2,'text':'每周'},{'id':3,'text':'每月'}]");// 对账周期类型
		DIC_MAP.put("orderType_default", "[{'id':-1,'text':'所有'},{ 'id':1,'text':'订单'},{'id':2,'text':'售后单'}]");// 单据类型
		// Ids run 0 through 7 without gaps. A key of 8 or above, or a negative key, finds no entry
		// and returns "".
		DIC_MAP.put("refundAccountType_default", "[{'id':0,'text':'线下支付'},{'id':1,'text':'积分'},{'id':2,'text':'佣金'},{ 'id':3,'text':'线上支付'},{ 'id':4,'text':'礼金卡'},{ 'id':5,'text':'伊点卡'},{ 'id':6,'text':'悠点卡'},{ 'id':7,'text':'现金'}]");// 退款渠道（第三方支付）
		DIC_MAP.put("accountOprType_default", "[{'id':1,'text':'佣金转入'},{ 'id':4,'text':'佣金提现'},{ 'id':6,'text':'佣金解冻'},{'id':7,'text':'佣金撤回'},{ 'id':8,'text':'佣金撤回'},{'id':10,'text':'佣金提现退还'},{ 'id':13,'text':'佣金支付'},{ 'id':14,'text':'佣金支付退还(退款单)'},{ 'id':15,'text':'佣金支付退还(撤单)'},{ 'id':16,'text':'佣金撤回'},{'id':17,'text':'自销奖励'},{ 'id':18,'text':'额外奖励'},{ 'id':201,'text':'企业销售返利'},{ 'id':202,'text':'企业销售返利撤回'},{ 'id':190,'text':'首单奖励'},{ 'id':191,'text':'实名认证奖励'},{ 'id':192,'text':'营销免单'},{ 'id':1101,'text':'录入预付款'},{ 'id':1102,'text':'付款单扣款'},{'id':260,'text':'佣金收入(推荐码)'},{ 'id':261,'text':'佣金撤回(推荐码)'},{ 'id':262,'text':'佣金收入解冻(推荐码)'},{ 'id':270,'text':'分红转入'},{ 'id':271,'text':'分红撤回'}]");// 佣金流水操作类型
		// Ids 190, 191 and 192 carry empty text, so getDicValue returns "" for them. A caller
		// cannot tell that result apart from the one for an id that is missing.
		DIC_MAP.put("outerTransOrderType_default", "[{'id':1,'text':'订单'},{ 'id':4,'text':'提现单'},{ 'id':6,'text':'订单'},{'id':7,'text':'订单'},{ 'id':8,'text':'订单'},{'id':10,'text':'提现单'},{ 'id':13,'text':'订单'},{ 'id':14,'text':'订单'},{ 'id':15,'text':'订单'},{ 'id':16,'text':'订单'},{'id':17,'text':'自销奖励账单'},{ 'id':18,'text':'团队销售奖励账单'},{ 'id':201,'text':'企业销售返利'},{ 'id':202,'text':'企业销售返利'},{ 'id':190,'text':''},{ 'id':191,'text':''},{ 'id':192,'text':''},{'id':260,'text':'订单'},{ 'id':261,'text':'订单'},{ 'id':262,'text':'订单'},{ 'id':270,'text':'订单'},{ 'id':271,'text':'订单'}]");// 外部交易类型
		// Uses the same ids 1 and 2 as directText_default on the next line, so a page can fetch
		// both the sign and the word for one direction code from the two dictionaries.
		DIC_MAP.put("directSymbol_default", "[{'id':1,'text':'-'},{ 'id':2,'text':'+'}]");//、佣金资金流水的正负标识
		DIC_MAP.put("directText_default", "[{ 'id':1,'text':'支出'},{'id':2,'text':'收入'}]");// 佣金资金流水的正负标识的中文
		DIC_MAP.put("balanceType_default", "[{ 'id':1,'text':'可用余额'},{'id':2,'text':'冻结余额'}]");// 切换余额类型
		DIC_MAP.put("acctStatus_default", "[{'id':1,'text':'正常'},{ 'id':2,'text':'冻结'},{ 'id':3,'text':'注销'},{ 'id':4,'text':'停用'}]");// 账户状态
		// Id 0 is a real reconciliation state here, so a stored 0 resolves to a label instead of
		// falling through to "".
		DIC_MAP.put("orderCommissionReconStatus_default", "[{'id':0,'text':'无需对账'},{'id':1,'text':'未对账'},{ 'id':2,'text':'已对账'}]");// 订单佣金对账状态
		DIC_MAP.put("brandReconciliateStatus_default", "[{'id':1,'text':'未对账'},{ 'id':2,'text':'已对账'}]");// 品牌/供应商对账状态(返利总额明细类型)
		DIC_MAP.put("mutualReconciliateStatus_default", "[{'id':1,'text':'待复核'},{ 'id':2,'text':'已复核'}]");// 相互对账状态
		DIC_MAP.put("entityReconciliateStatus_default", "[{'id':1,'text':'未确认'},{ 'id':2,'text':'已确认'}]");// 实体店对账状态
		DIC_MAP.put("rewardStatus_default", "[{'id':0,'text':'冻结中'},{ 'id':1,'text':'已解冻待审核'},{ 'id':2,'text':'已审核'}]");// 返利状态
		DIC_MAP.put("rewardType_default", "[{'id':1,'text':'返利'},{ 'id':2,'text':'奖品'}]");// 奖励类型(团队返利总额明细)
		DIC_MAP.put("effctiveType_default", "[{'id':1,'text':'实时返利'},{ 'id':2,'text':'账单返利'}]");// 生效类型
		DIC_MAP.put("royaltyType_default", "[{'id':0,'text':'无需返利'},{'id':1,'text':'固定金额'},{ 'id':2,'text':'提成比率'}]");// 返利类型
		DIC_MAP.put("rewardOrderStatus_default", "[{'id':2,'text':'待解冻'},{ 'id':3,'text':'已解冻'}]");// 返利订单状态
		DIC_MAP.put("brandSettleType_default", "[{'id':1,'text':'付款后结算'},{ 'id':2,'text':'发货后结算'},{ 'id':3,'text':'完成后结算'}]");// 品牌返利结算方式
		// Here the "all" option is id 0 rather than -1, so a filter built from this list sends 0
		// to mean no restriction; transferStatus_default on the next line follows the same
		// pattern.
		DIC_MAP.put("paymentOrderStatus_default", "[{'id':0,'text':'所有'},{'id':1,'text':'待复核'},{'id':2,'text':'待提现'},{'id':3,'text':'提现中'},{'id':4,'text':'已提现'},{'id':5,'text':'提现失败'},{'id':6,'text':'已取消'}]");// 付款单状态
		DIC_MAP.put("transferStatus_default", "[{'id':0,'text':'所有'},{'id':1,'text':'未申请'},{'id':4,'text':'转账申请失败'},{'id':5,'text':'转账申请成功'},{'id':6,'text':'转账成功'},{'id':7,'text':'转账失败'}]");// 转账状态
		DIC_MAP.put("paymentGatewayType_default", "[{'id':1,'text':'支付宝'},{ 'id':6,'text':'银联'},{ 'id':9,'text':'微信'}]");// 支付网关类型
		DIC_MAP.put("paymentCheckStatusType_default", "[{'id':1,'text':'已对账'},{ 'id':2,'text':'对账异常'},{ 'id':3,'text':'已对账未对上'},{ 'id':4,'text':'手动完成对账'}]");// 对账状态
		DIC_MAP.put("receiveStatus_default", "[{'id':0,'text':'未选择'},{ 'id':1,'text':'已选择'},{ 'id':2,'text':'已发放'}]");// 领取状态-团队返利奖品明细
		DIC_MAP.put("orderStatus_default", "[{'id':1,'text':'支付'},{ 'id':2,'text':'完成'},{ 'id':3,'text':'退款取消'}]");// 单据状态
		DIC_MAP.put("transactionType_default", "[{'id':1,'text':'支付'},{ 'id':2,'text':'退款'}]");// 交易类型
		// The inline block comment sits between the two arguments and is not part of the key,
		// which is exactly "saleType_default".
		DIC_MAP.put("saleType_default",/* 销售方式 */"[{'id':1,'text':'平销'},{ 'id':2,'text':'拼团'},{'id':3,'text':'秒杀'}]");
		DIC_MAP.put("claimStatus_default", "[{'id':1,'text':'待审核'},{ 'id':2,'text':'审核中'},{'id':3,'text':'已审核'},{'id':4,'text':'审核驳回'},{ 'id':5,'text':'审核中'},{'id':6,'text':'已取消'}]");// 索赔状态
		DIC_MAP.put("stmSalesOrderStatus_default", "[{'id':1,'text':'已支付'},{ 'id':2,'text':'已发货'},{ 'id':3,'text':'已收货'},{ 'id':4,'text':'完成'},{ 'id':5,'text':'取消'}]");
		DIC_MAP.put("stmSalesOrderSettleStatus_default", "[{'id':0,'text':'准备结算'},{ 'id':1,'text':'未结算'},{ 'id':2,'text':'已结算'},{ 'id':3,'text':'无需结算'}]");
		DIC_MAP.put("statementAuditStatus_default", "[{ 'id':1,'text':'未审核'},{ 'id':2,'text':'已审核'},{ 'id':3,'text':'审核驳回'}]");
		DIC_MAP.put("statementPayStatus_default", "[{ 'id':1,'text':'未付款'},{ 'id':2,'text':'部分付款'},{ 'id':3,'text':'已付款'}]");
		DIC_MAP.put("statementVoucherSyncStatus_default", "[{ 'id':1,'text':'未传输'},{ 'id':2,'text':'已传输'}]");
		DIC_MAP.put("statementOrderItemOwnerType_default", "[{ 'id':1,'text':'平台'},{ 'id':2,'text':'商家'},{ 'id':3,'text':'分销商'}]");
		DIC_MAP.put("orderSettleType_default", "[{ 'id':1,'text':'订单支付对账'},{ 'id':2,'text':'订单发货对账'},{ 'id':3,'text':'订单完成对账'}]");
		DIC_MAP.put("productType_default", "[{ 'id':0,'text':'普通产品'},{ 'id':1,'text':'主系列产品'},{ 'id':2,'text':'子系列产品'},{ 'id':3,'text':'捆绑产品'},{ 'id':4,'text':'实物礼品卡'},{ 'id':5,'text':'虚拟商品'},{ 'id':7,'text':'电子礼品卡'}]");
		DIC_MAP.put("comfirmStatus_default", "[{ 'id':1,'text':'未确认'},{ 'id':2,'text':'已确认'}]");
		DIC_MAP.put("oldOrderType_default", "[{'id':1,'text':'订单'},{ 'id':2,'text':'售后单'},{'id':3,'text':'账单调差'},{'id':4,'text':'订单(取消)'}]");
		DIC_MAP.put("distributorTaxBusinessType_default", "[{'id':1,'text':'消费'},{ 'id':2,'text':'提现'}]");
		DIC_MAP.put("receiverAccountType_default", "[{'id':0,'text':'银行卡'},{ 'id':1,'text':'支付宝'},{ 'id':9,'text':'微信'}]");
		// 佣金类型
		DIC_MAP.put("commissionType_default", "[{'id':1,'text':'商品佣金'},{ 'id':2,'text':'商品分红'},{ 'id':3,'text':'自销奖励'},{ 'id':4,'text':'团队奖励'}]");
		DIC_MAP.put("adjustReasonType_default", "[{'id':1,'text':'商户缴纳保证金'},{'id':2,'text':'商户补交保证金'},{'id':3,'text':'商户被罚款'},{'id':4,'text':'嘉禾扣保证金'},{'id':5,'text':'扣商户货款转到商户保证金'}]");// 商户保证金调整原因
		// Ids jump from 6 to 21 and then on to 35. Lookup matches each id by its text, so gaps
		// have no effect on getDicValue.
		DIC_MAP.put("soOrderStatus_default"/* 出库状态 */, "[{'id':3,'text':'处理中'},{'id':4,'text':'系统处理中'},{'id':5,'text':'待出库'},{'id':6,'text':'订单已经转'},{'id':21,'text':'订单已经出库'},{'id':22,'text':'订单已经开始派送'},{'id':25,'text':'用户已经收货'},{'id':31,'text':'送货失败'},{'id':34,'text':'订单已经取消'},{'id':35,'text':'订单已经完成'}]");
		DIC_MAP.put("soReturnStatus_default"/* 退货状态 */, "[{'id':1,'text':'退货待审核 '},{'id':2,'text':'退货待寄件'},{'id':3,'text':'退货审核失败'},{'id':4,'text':'已转退货单待收件'},{'id':5,'text':'已收件待转退款单'},{'id':6,'text':'退货验货不通过'},{'id':8,'text':'退货已退款'}]");
		DIC_MAP.put("soReturnType_default"/* 单据类型 */, "[{'id':1,'text':'订单取消退款'},{ 'id':2,'text':'退货退款'}]");
		DIC_MAP.put("merchantProductType_default"/* 商品类型 */, "[{'id':1,'text':'普通商品'},{ 'id':2,'text':'卡券'},{ 'id':5,'text':'生鲜产品'},{ 'id':6,'text':'增值服务'},{ 'id':7,'text':'其他'}]");
		DIC_MAP.put("rebateRuleType_default"/* 规则类型 */, "[{'id':1,'text':'自销奖励'},{ 'id':2,'text':'团队奖励'},{ 'id':3,'text':'企业销售奖励'}]");
		DIC_MAP.put("tradeType_default"/* 交易类型 */, "[{'id':1,'text':'收款'},{ 'id':2,'text':'退款'}]");
		// 佣金管理-返利明细-订单
		DIC_MAP.put("stmRewardSoSettleStatus_default"/* 返利状态 */, "[{'id':0,'text':'初始化'},{ 'id':1,'text':'已返利'},{ 'id':2,'text':'无需返利'},{ 'id':3,'text':'待返利'}]");
		// Id 0 has the placeholder text "---". Because that label is not empty, getDicValue
		// returns it rather than "".
		DIC_MAP.put("stmRewardSoSettleType_default"/* 返利类型 */, "[{'id':0,'text':'---'},{ 'id':1,'text':'实时返利'},{ 'id':2,'text':'账单返利'}]");
		DIC_MAP.put("stmRewardSoFrozenStatus_default"/* 冻结状态 */, "[{'id':0,'text':'未解冻'},{ 'id':1,'text':'已解冻'}]");
		DIC_MAP.put("capOprStatus_default"/* 同步资金状态 */, "[{'id':0,'text':'无需资金操作'},{'id':1,'text':'冻结待发放'},{ 'id':2,'text':'冻结已发放'},{ 'id':4,'text':'余额待发放'},{ 'id':5,'text':'余额已发放'}]");
		DIC_MAP.put("stmRewardOrderType_default"/* 单据类型 */, "[{'id':1,'text':'订单'},{ 'id':2,'text':'售后单'}]");
		DIC_MAP.put("stmRewardOrderStatus_default"/* 订单状态 */, "[{'id':1,'text':'已支付'},{ 'id':2,'text':'已完成'},{ 'id':3,'text':'已取消'}]");
		// 返利管理-组织利益-返利单
		DIC_MAP.put("stmRewardTeamBillRewardStatus_default"/* 返利状态 */, "[{'id':0,'text':'未解冻'},{ 'id':1,'text':'已解冻待审核'},{ 'id':2,'text':'已审核'},{ 'id':3,'text':'已领奖'}]");
		DIC_MAP.put("stmRewardTeamBillRewardType_default"/* 返利类型 */, "[{ 'id':1,'text':'返利'},{ 'id':2,'text':'奖品'}]");
		DIC_MAP.put("stmRewardTeamBillRewardTaxStatus_default"/* 计税状态 */, "[{ 'id':1,'text':'未更新'},{ 'id':2,'text':'已更新'}]");
		DIC_MAP.put("stmRewardTeamBillRewardReceiveStatus_default"/* 领取状态 */, "[{ 'id':0,'text':'未选择'},{ 'id':1,'text':'已选择'},{ 'id':2,'text':'已发放'}]");
		DIC_MAP.put("stmRewardTeamBillRewardRoyaltyType_default"/* 领取方式 */, "[{ 'id':1,'text':'固定金额'},{ 'id':2,'text':'提成比率'}]");
		// Four ids share two labels: 0 and 2 give the same text, and 1 and 3 give the same text.
		// Different stored codes therefore display alike.
		DIC_MAP.put("isReward_default"/* 是否有返利 */, "[{ 'id':0,'text':'否'},{ 'id':1,'text':'是'},{ 'id':2,'text':'否'},{ 'id':3,'text':'是'}]");
		// The dot is plain text inside the key, not a nesting level. Callers must pass
		// "so.orderChannel" in full, since the readers only append "_default" or "_" plus a
		// company id.
		DIC_MAP.put("so.orderChannel_default"/* 订单来源 */, "[{ 'id':1,'text':'PC'},{ 'id':2,'text':'ANDROID'},{ 'id':3,'text':'微信'},{ 'id':4,'text':'IOS'},{ 'id':5,'text':'H5'}]");
		DIC_MAP.put("so.orderBusinessType_default"/* 业务类型 */, "[{ 'id':0,'text':'普通'},{ 'id':1,'text':'海购'},{ 'id':2,'text':'礼金卡'}]");
		DIC_MAP.put("so.orderFreeFlag_default"/* 是否免单 */, "[{ 'id':0,'text':'正常'},{ 'id':1,'text':'免单'}]");
		DIC_MAP.put("so.aftersalesFlag_default"/* 售后标记 */, "[{ 'id':0,'text':'正常'},{ 'id':1,'text':'退换'},{ 'id':2,'text':'换货'},{ 'id':3,'text':'退换货'}]");
		DIC_MAP.put("so.orderPaymentChannel_default"/* 支付方式 */, "[{ 'id':0,'text':'账户支付'},{ 'id':1,'text':'网上支付'},{ 'id':2,'text':'货到付款(货到付)'},{ 'id':3,'text':'pos机(货到付)'},{ 'id':4,'text':'货到转账(货到付)'},{ 'id':5,'text':'货到付支票 (货到付)'},{ 'id':6,'text':'货到刷支付宝(货到付)'},{ 'id':21,'text':'邮局汇款'},{ 'id':22,'text':'银行转账'},{ 'id':31,'text':'分期付款'},{ 'id':32,'text':'合同账期'}]");
		// Includes the negative id -99. String.valueOf of Integer -99 is "-99", which equals the
		// parsed id once it is printed the same way.
		DIC_MAP.put("so.orderPaymentGateWay_default"/* 支付方式 */, "[{'id':1,'text':'支付宝网页支付'},{ 'id':3,'text':'易极付'},{ 'id':4,'text':'钱海支付，支付宝'},{ 'id':5,'text':'银联支付 B2B'},{ 'id':6,'text':'银联支付'},{ 'id':7,'text':'易极付跨境支付'},{ 'id':8,'text':'微信支付APP 财付通'},{ 'id':9,'text':'微信网页 公众号支付'},{ 'id':10,'text':'微信扫码支付'},{ 'id':11,'text':'支付宝钱包支付'},{ 'id':12,'text':'支付宝跨境支付'},{ 'id':13,'text':'手机微信扫码支付'},{ 'id':14,'text':'翼支付'},{ 'id':15,'text':'百付宝'},{ 'id':17,'text':'APPLE PAY'},{ 'id':18,'text':'支付宝'},{ 'id':19,'text':'微信网页'},{ 'id':20,'text':'威富通'},{ 'id':41,'text':'钱海支付，微信'},{ 'id':42,'text':'钱海返回结果，但支付由第三处理'},{ 'id':51,'text':'工行支付'},{ 'id':52,'text':'交行支付'},{ 'id':53,'text':'招行手机支付'},{ 'id':54,'text':'光大银行支付'},{ 'id':55,'text':'工行E购'},{ 'id':56,'text':'银联APP支付'},{ 'id':57,'text':'银联支付'},{ 'id':58,'text':'建行支付'},{ 'id':59,'text':'农行支付'},{ 'id':60,'text':'招行支付'},{ 'id':61,'text':'招商银行'},{ 'id':1000,'text':'佣金'},{ 'id':1001,'text':'礼金卡'},{ 'id':1002,'text':'积分'},{ 'id':-99,'text':'银行转账'},{ 'id':1100,'text':'悠点卡'},{ 'id':1003,'text':'伊豆支付'}]");
		DIC_MAP.put("so.orderThirdChannel_default"/* 第三方商城名称 */, "[{ 'id':0,'text':'明光官方商城'},{ 'id':1,'text':'亿起发'}]");
		DIC_MAP.put("so.orderStatementRefundStatus_default"/* 虚拟账款退款状态 */, "[{ 'id':1,'text':'未退款'},{ 'id':2,'text':'已退款'}]");
		DIC_MAP.put("feeTransactionType_default"/* 收付标识 */, "[{'id':1,'text':'收款'},{ 'id':2,'text':'付款'}]");
		DIC_MAP.put("confirmStatus_default"/* 确认状态 */, "[{'id':1,'text':'未确认'},{ 'id':2,'text':'已确认'}]");
		DIC_MAP.put("supplierConfim_default"/* 供应商对账状态 */, "[{'id':1,'text':'供应商未确认'},{ 'id':2,'text':'供应商已确认'}]");
		DIC_MAP.put("isPaytermEffective_default"/* 账期是否生效 */, "[{'id':1,'text':'未确认'},{ 'id':2,'text':'已确认'}]");
		DIC_MAP.put("innerSaleCheckType_default"/* 对账方式 */, "[{'id':1,'text':'对账单'},{ 'id':2,'text':'调整单'}]");
		DIC_MAP.put("innerSaleCheckOrderType_default"/* 单据类型 */, "[{'id':4,'text':'内部销售出库单'},{ 'id':5,'text':'内部销售退货单'}]");
		// Entries are not in id order, since 5 comes before 4. Order decides how a select box
		// lists them and which entry wins when an id repeats, but it does not affect matching.
		DIC_MAP.put("countPeriod_default"/* 计算周期 */, "[{'id':1,'text':'按月'},{'id':2,'text':'按季度'},{'id':3,'text':'按年'},{'id':5,'text':'手动创建'},{ 'id':4,'text':'一次性费用'}]");
		DIC_MAP.put("countStandard_default"/* 计算标准 */, "[{'id':1,'text':'销售额'},{'id':2,'text':'销售成本'},{'id':4,'text':'其它'},{ 'id':3,'text':'进退货金额'}]");
		DIC_MAP.put("countType_default"/* 费用类型 */, "[{'id':1,'text':'固定比例'},{ 'id':2,'text':'固定金额'},{ 'id':3,'text':'阶梯费用'}]");
		DIC_MAP.put("isGuarantee_default"/* 是否保障金警戒金额 */, "[{'id':1,'text':'是'},{ 'id':0,'text':'否'}]");
		DIC_MAP.put("feeStatus_default"/* 收费状态 */, "[{'id':1,'text':'待生成费用单'},{ 'id':2,'text':'已生成费用单'},{ 'id':3,'text':'已作废'}]");
		DIC_MAP.put("contractType_default"/* 合同类型 */, "[{'id':1,'text':'经销合同'},{ 'id':2,'text':'代销合同'},{ 'id':3,'text':'联营合同'},{ 'id':4,'text':'租赁合同'},{ 'id':5,'text':'销售合同'}]");
		DIC_MAP.put("settlementType_default"/* 结算方式 */, "[{'id':1,'text':'经销'},{ 'id':2,'text':'联营'},{ 'id':3,'text':'代销'},{ 'id':4,'text':'租赁'}]");
		DIC_MAP.put("supplierAdvanceStatus_default"/* 预付款账户状态 */, "[{'id':1,'text':'开启'},{ 'id':4,'text':'关闭'}]");
		DIC_MAP.put("supplierPaymentType_default"/* 付款类型 */, "[{'id':1,'text':'银行转账'},{ 'id':2,'text':'支付宝转账'},{ 'id':3,'text':'微信转账'},{ 'id':4,'text':'现金支付'},{ 'id':5,'text':'其它'}]");
		DIC_MAP.put("merchantPaymentStatus_default", "[{'id':0,'text':'未保存'},{'id':1,'text':'未确认'},{ 'id':2,'text':'审核中'},{ 'id':3,'text':'已审核'},{ 'id':4,'text':'已付款'}]");//付款状态
		DIC_MAP.put("settlementStatusOrder_default"/* 结算单状态 */, "[{ 'id':1,'text':'未确认'},{'id':2,'text':'已确认'},{'id':3,'text':'审核通过'},{'id':4,'text':'部分付款'},{'id':5,'text':'已完成付款'}]");
		DIC_MAP.put("invoicePaymentStatus_default"/* 付款状态 */, "[{ 'id':1,'text':'未付款'},{'id':2,'text':'已付款'}]");
		DIC_MAP.put("invoiceSettlementStatus_default"/* 结算状态 */, "[{ 'id':1,'text':'未结算'},{'id':2,'text':'已结算'}]");
		DIC_MAP.put("invoiceCreateType_default"/* 单据类型 */, "[{ 'id':1,'text':'总部'},{'id':2,'text':'供应商'}]");
		DIC_MAP.put("invoicePayType_default"/* 开票方 */, "[{ 'id':1,'text':'总部开票'},{'id':2,'text':'供应商开票'}]");
		DIC_MAP.put("invoiceType_default"/* 发票类型 */, "[{ 'id':1,'text':'增值税普通发票'},{'id':2,'text':'增值税专用发票'}]");
		DIC_MAP.put("payChannel_default"/* 付款方式 */, "[{ 'id':1,'text':'线下付款'},{'id':2,'text':'银企直连'},{'id':4,'text':'银行转账'},{'id':5,'text':'支付宝转账'},{'id':6,'text':'微信转账'},{'id':7,'text':'现金支付'},{'id':8,'text':'其它'}]");
		// Ids here are quoted strings. getDicValue still matches an Integer key, because both
		// sides go through String.valueOf: key 1 becomes "1" and equals the stored "1".
		DIC_MAP.put("reconcStatus_default"/* 对账状态 */, "[{'id':'0','text':'未对账'},{'id':'1','text':'已对账'},{'id':'2','text':'对账失败'}]");
		// The pieces are joined with + into one constant string, and the line comments between
		// them are not part of it, so the map holds a single list under this key. The ids are
		// quoted strings in several numeric blocks: 1 to 53 with gaps, 8001 to 8024, 4201 to 4210,
		// 5701 to 5716, 4101 to 4107 and 5501 to 5511. Several labels recur under different ids.
		DIC_MAP.put("voucherType_default"/* 凭证类型 */, "[{'id':'1','text':'直营店主营收入'}," +
				"{'id':'2','text':'门店收入成本结转（含税）'}," +
				"{'id':'3','text':'门店收入成本结转（不含税）'}," +
				"{'id':'4','text':'门店进销存（门店）'}," +
				"{'id':'5','text':'物流入库（物流）'}," +
				// 各门店直送入库物流代付（含税）
				"{'id':'6','text':'门店直送入库物流代付（含税）'}," +
				"{'id':'7','text':'物流发货（含税）'}," +
				"{'id':'8','text':'物流损耗（含税）'}," +
				"{'id':'9','text':'财务往来结算（含税）'}," +
				"{'id':'10','text':'门店间调拨（含税）'}," +
				"{'id':'11','text':'物流租赁.联营相关往来'}," +
				"{'id':'13','text':'物流-验收'}," +
				"{'id':'14','text':'物流-进货调整'}," +
				"{'id':'15','text':'物流-退货'}," +
				"{'id':'16','text':'物流-盘盈盘亏'}," +
				"{'id':'17','text':'物流-报损'}," +
				"{'id':'18','text':'县区-验收'}," +
				"{'id':'19','text':'县区-配入'}," +
				"{'id':'20','text':'县区-退货'}," +
				"{'id':'21','text':'县区-配出'}," +
				"{'id':'22','text':'县区-进货调整'}," +
				"{'id':'23','text':'县区-盘盈盘亏'}," +
				"{'id':'24','text':'县区-报益报损'}," +
				"{'id':'25','text':'县区-销售收入'}," +
				"{'id':'26','text':'县区-销项税'}," +
				"{'id':'27','text':'县区-销售成本'}," +
				"{'id':'28','text':'县区-联营成本'}," +
				"{'id':'29','text':'县区-租赁收入'}," +
				"{'id':'30','text':'市区-验收'}," +
				"{'id':'31','text':'市区-配入'}," +
				"{'id':'32','text':'市区-退货'}," +
				"{'id':'33','text':'市区-配出'}," +
				"{'id':'34','text':'市区-进货调整'}," +
				"{'id':'35','text':'市区-盘盈盘亏'}," +
				"{'id':'36','text':'市区-报益报损'}," +
				"{'id':'37','text':'市区-销售收入'}," +
				"{'id':'38','text':'市区-销项税'}," +
				"{'id':'39','text':'市区-销售成本'}," +
				"{'id':'40','text':'市区-联营成本'}," +
				"{'id':'41','text':'市区-租赁收入'}," +
				"{'id':'42','text':'市区-店间调拨'}," +
				"{'id':'44','text':'物流-租赁收入县区'}," +
				"{'id':'45','text':'物流-县区联营入库'}," +
				"{'id':'46','text':'物流-县区联营收入'}," +
				"{'id':'47','text':'物流-计提销项税'}," +
				"{'id':'48','text':'物流-结转自营.联营成本'}," +
				// 物流加盟店收入
				"{'id':'49','text':'物流-加盟店收入'}," +
				"{'id':'50','text':'结算付款单'}," +
				"{'id':'51','text':'物流-直通'}," +
				"{'id':'52','text':'县区-直通'}," +
				"{'id':'53','text':'市区-直通'}," +
				"{'id':'8001','text':'销售收入'}," +
				"{'id':'8002','text':'结转销售成本'}," +
				"{'id':'8003','text':'门店从供应商进货'}," +
				"{'id':'8004','text':'门店从供应商退货'}," +
				"{'id':'8005','text':'门店从物流进货'}," +
				"{'id':'8006','text':'门店从物流退货'}," +
				"{'id':'8007','text':'同账套各店之间的商品调拨'}," +
				"{'id':'8008','text':'商品盘点盘盈'}," +
				"{'id':'8009','text':'商品盘点盘亏'}," +
				"{'id':'8010','text':'酷铺门店从供应商进货'}," +
				"{'id':'8011','text':'酷铺门店从供应商退货'}," +
				"{'id':'8012','text':'物流配送中心从供应商进货'}," +
				"{'id':'8013','text':'物流配送中心从供应商退货'}," +
				"{'id':'8014','text':'物流配送中心拨出酷铺门店-进货'}," +
				"{'id':'8015','text':'物流配送中心拨出酷铺门店-退货'}," +
				"{'id':'8016','text':'门店库存折让'}," +
				"{'id':'8017','text':'酷铺门店库存折让'}," +
				"{'id':'8018','text':'物流配送中心折让'}," +
				"{'id':'8019','text':'支付货款'}," +
				"{'id':'8020','text':'门店从供应商进货-直通'}," +
				"{'id':'8021','text':'酷铺门店从供应商进货-直通'}," +
				"{'id':'8022','text':'物流配送中心从供应商进货-直通'}," +
				"{'id':'8023','text':'酷铺门店联营供应商进货'}," +
				"{'id':'8024','text':'酷铺门店联营确认库存'}," +
				"{'id':'4201','text':'销售收入'}," +
				"{'id':'4202','text':'结转销售成本'}," +
				"{'id':'4203','text':'商品盘点盘盈'}," +
				"{'id':'4204','text':'商品盘点盘亏'}," +
				"{'id':'4205','text':'物流配送中心从供应商进货'}," +
				"{'id':'4206','text':'物流配送中心向供应商退货（金额为负数'}," +
				"{'id':'4207','text':'物流配送中心折让（金额为负数）'}," +
				"{'id':'4208','text':'销售回款'}," +
				"{'id':'4209','text':'支付货款'}," +
				"{'id':'4210','text':'内部门店冲账'}," +
				"{'id':'5701','text':'物流-验收'}," +
				"{'id':'5702','text':'物流-进货调整'}," +
				"{'id':'5703','text':'物流-退货'}," +
				"{'id':'5704','text':'物流-盘盈盘亏'}," +
				"{'id':'5705','text':'物流-报损'}," +
				"{'id':'5706','text':'物流-租赁收入县区'}," +
				"{'id':'5707','text':'物流-县区联营入库'}," +
				"{'id':'5708','text':'物流-县区联营收入'}," +
				"{'id':'5709','text':'物流-计提销项税'}," +
				"{'id':'5710','text':'物流-结转自营.联营成本'}," +
				"{'id':'5711','text':'结算付款单'}," +
				"{'id':'5712','text':'物流-县区自营收入'}," +
				"{'id':'5713','text':'物流加盟店销售收入'}," +
				"{'id':'5714','text':'物流加盟-结转自营.联营成本'}," +
				"{'id':'5715','text':'物流加盟-计提销项税'}," +
				"{'id':'5716','text':'物流加盟对内门店冲账'}," +
				"{'id':'4101','text':'进退货'}, " +
				"{'id':'4102','text':'销售'}," +
				"{'id':'4103','text':'销售成本结转'}," +
				"{'id':'4104','text':'结算凭证（收票）'}," +
				"{'id':'4105','text':'结算凭证（付款）'}, " +
				"{'id':'4106','text':'日常损耗'}," +
				"{'id':'4107','text':'盘点损耗'}," +
				"{'id':'5501','text':'直营店主营收入'}," +
				"{'id':'5502','text':'门店收入成本结转（含税）'}," +
				"{'id':'5503','text':'门店收入成本结转（不含税）'}," +
				"{'id':'5504','text':'门店进销存（门店）'}," +
				"{'id':'5505','text':'进退货'}," +
				"{'id':'5506','text':'门店直送入库物流代付（含税）'}," +
				"{'id':'5507','text':'物流发货（含税）'}," +
				"{'id':'5508','text':'物流损耗（含税）'}," +
				"{'id':'5509','text':'财务往来结算（含税）'}," +
				"{'id':'5510','text':'门店间调拨（含税）'}," +
				"{'id':'5511','text':'物流租赁.联营相关往来'}]");
		// Id 0 is an in-progress state rather than a filter option, so a stored 0 resolves to a
		// real label.
		DIC_MAP.put("checkOutStatus_default", "[{'id':0,'text':'生成结账数据中'},{'id':1,'text':'未结账'},{'id':2,'text':'结账中'},{'id':3,'text':'已结账'}]");
		DIC_MAP.put("brandPayStatus_default"/* 返利付款状态 */, "[{'id':'1','text':'未申请'},{'id':'2','text':'已申请'},{'id':'3','text':'付款中'},{'id':'4','text':'已付款'}]");
		// One entry writes its id as the quoted '8' while the others are numbers. Matching by
		// String.valueOf treats both forms the same, so key 8 still finds it.
		DIC_MAP.put("merchantReceiveOrderType_default", "[{'id':1,'text':'配送单'},{'id':2,'text':'配送差异单'},{'id':3,'text':'配送退货单'},{'id':4,'text':'配送退货差异单'},{'id':5,'text':'调拨单'},{'id':6,'text':'调拨差异单'},{'id':7,'text':'调拨退货单'},{'id':'8','text':'调拨退货差异单'},{'id':9,'text':'批发销售单'},{'id':10,'text':'批发销售退货单'}]");
		DIC_MAP.put("merchantReceiveOrderPayStatus_default", "[{'id':1,'text':'未收款'},{'id':2,'text':'部分收款'},{'id':3,'text':'已收款'},{'id':4,'text':'已取消'}]");
		DIC_MAP.put("merchantReceivePayType_default", "[{'id':1,'text':'预付款抵扣'},{'id':2,'text':'线下付款'}]");
		DIC_MAP.put("merchantReceiveOrderSaleType_default", "[{'id':1,'text':'加盟店'},{'id':2,'text':'大客户'}]");
		// The ids are four-digit codes. A key of Integer 1001 or Long 1001L prints as "1001"
		// either way, so both match the first entry.
		DIC_MAP.put("paymentOrderType_default", "[{'id':1001,'text':'应收单收款'},{'id':1002,'text':'预付款收款'}]");
		DIC_MAP.put("payStandard_default", "[{'id':1,'text':'发货后'}]");
		DIC_MAP.put("ARorderType_default", "[{'id':1003,'text':'大客户收款单'},{'id':1004,'text':'大客户预收款单'}]");
		// The 999 and 666 entries come after 9, so ids within a list need not be contiguous or
		// sorted for lookup to work.
		DIC_MAP.put("receivedChannel_default", "[{'id':1,'text':'支付宝'},{'id':6,'text':'银联'},{'id':9,'text':'微信'},{'id':999,'text':'现金'},{'id':666,'text':'平台券'}]");
		DIC_MAP.put("receiptStatus_default"/* 收款状态 */, "[{'id':0,'text':'未保存'},{'id':1,'text':'待审核'},{'id':2,'text':'已审核待付款'},{'id':3,'text':'审核不通过'},{'id':4,'text':'已收款'},{'id':5,'text':'已审核'},{'id':6,'text':'收款失败'},{'id':7,'text':'已删除'}]");
		DIC_MAP.put("receiptMethod_default"/* 收款方式 */, "[{'id':1,'text':'线下支付'},{'id':2,'text':'线上支付'}]");
		DIC_MAP.put("contractIsValid_default"/* 是否有效 */, "[{'id':0,'text':'无效'},{'id':1,'text':'有效'}]");
		DIC_MAP.put("contractPurchaseType_default"/* 合同采购类型 */, "[{'id':1,'text':'统采直供外部合同'},{'id':2,'text':'自采合同'}]");
		DIC_MAP.put("contractMoveWay_default", "[{'id':1,'text':'配送'},{'id':2,'text':'直通'},{'id':3,'text':'直送'},{'id':4,'text':'直采'}]");
		DIC_MAP.put("contractChangeType_default", "[{'id':1,'text':'正常合同'},{'id':2,'text':'变更合同'},{'id':3,'text':'续签合同'},{'id':4,'text':'已变更的合同'}]");
		DIC_MAP.put("contractPerformStatus_default", "[{'id':0,'text':'未履行'},{'id':1,'text':'履行中'},{'id':2,'text':'已终止'},{'id':3,'text':'将到期'},{'id':4,'text':'已到期'}]");
		DIC_MAP.put("contractState_default", "[{'id':0,'text':'待确认'},{'id':1,'text':'待审核'},{'id':2,'text':'已审核'}]");
		DIC_MAP.put("feebillRelationOrder_default"/* 关联单据 */, "[{'id':1,'text':'结算单'},{'id':2,'text':'付款单'}]");
		DIC_MAP.put("jdx_order_type_default", "[{'id':1,'text':'进货单'},{'id':2,'text':'退货单'},{'id':3,'text':'折让单'},{'id':10,'text':'付款结算单'}]");
		DIC_MAP.put("jdx_pay_status_default", "[{'id':1,'text':'未付款'},{'id':2,'text':'已加入付款单'},{id:'3','text':'已付款'}]");
		DIC_MAP.put("feebillAuditStatus_default", "[{'id':1,'text':'待审核'},{'id':2,'text':'审核通过'},{'id':3,'text':'审核不通过'}]");
		DIC_MAP.put("sttlementState_default", "[{'id':1,'text':'未确认'},{'id':2,'text':'已确认'},{'id':3,'text':'审核通过'},{'id':4,'text':'部分付款'},{'id':5,'text':'已完成付款'}]");
		DIC_MAP.put("feebillSettlementStatus_default", "[{'id':1,'text':'未结算'},{'id':2,'text':'部分结算'},{'id':3,'text':'已结算'}]");
		DIC_MAP.put("feebillPayStatus_default", "[{'id':1,'text':'未付款'},{'id':2,'text':'部分付款'},{'id':3,'text':'已付款'}]");
		DIC_MAP.put("feebillSourceType_default", "[{'id':1,'text':'临时费用'},{'id':2,'text':'固定费用'},{'id':3,'text':'返利生成'}]");
		DIC_MAP.put("supplierSettleType_default"/* 结算方式 */, "[{'id':1,'text':'经销'},{'id':2,'text':'代销'},{'id':3,'text':'联营'},{'id':4,'text':'租赁'}]");
		DIC_MAP.put("supplierAdvanceAccountPayStatus_default"/* 付款单状态 */, "[{'id':1,'text':'未付款'},{'id':2,'text':'已付款'}]");
		DIC_MAP.put("supplierAdvanceAccountAuditStatus_default"/* 审核状态 */, "[{'id':1,'text':'待审核'},{'id':2,'text':'审核通过'},{'id':3,'text':'审核不通过'}]");
		DIC_MAP.put("supplierAdvanceAccountConfirmStatus_default"/* 供应商状态 */, "[{'id':1,'text':'未确认'},{'id':2,'text':'已确认'}]");
		DIC_MAP.put("arMerchantFeeCreateType_default", "[{'id':1,'text':'人工创建'},{'id':2,'text':'系统预生成'}]");
		DIC_MAP.put("arMerchantFeeReceiptMethod_default", "[{'id':1,'text':'票扣'},{'id':2,'text':'账扣'},{'id':3,'text':'缴现'}]");
		DIC_MAP.put("arMerchantFeeRefArBillStatus_default", "[{'id':1,'text':'未关联'},{'id':2,'text':'部分关联'},{'id':3,'text':'已关联'}]");
		DIC_MAP.put("arMerchantFeeReceiptStatus_default", "[{'id':1,'text':'未收款'},{'id':2,'text':'已部分收款'},{'id':3,'text':'已收款'},{'id':4,'text':'收款失败'}]");
		DIC_MAP.put("arMerchantFeePartyType_default", "[{'id':1,'text':'经销商'},{'id':2,'text':'分销商'},{'id':3,'text':'加盟商'},{'id':4,'text':'商家'}]");
		DIC_MAP.put("customerType_default", "[{'id':4,'text':'经销商'},{'id':5,'text':'分销商'},{'id':6,'text':'加盟商'}]");
		DIC_MAP.put("paymentType_default", "[{'id':1,'text':'录入预付款扣款'},{'id':2,'text':'线下付款'},{'id':3,'text':'线下付款+录入预付款扣款'}]");
		DIC_MAP.put("contractBusinessType_default", "[{'id':1,'text':'大宗协议'}]");
		DIC_MAP.put("purchaseRejectStatus_default", "[{'id':1,'text':'未对账'},{'id':2,'text':'总部已对账'},{'id':3,'text':'总部已复核'}]");
		DIC_MAP.put("supplierConfirmStatus_default", "[{'id':1,'text':'供应商未对账'},{'id':2,'text':'供应商已对账'}]");
		DIC_MAP.put("reconciliateCodeType_default", "[{'id':1,'text':'进货单'},{'id':2,'text':'退货单'},{'id':3,'text':'折让单'}]");
		DIC_MAP.put("receiveType_default", "[{'id':1,'text':'入库单'},{'id':2,'text':'更正单'},{'id':3,'text':'无采购收货单'}]");
		DIC_MAP.put("returnType_default", "[{'id':1,'text':'原采购单退货'},{'id':2,'text':'无采购单退货'},{'id':3,'text':'仓库折让'}]");
		DIC_MAP.put("paymentPeriodType_default", "[{'id':1,'text':'货到付款'},{'id':2,'text':'周结'},{'id':3,'text':'半月结'},{'id':4,'text':'月结'},{'id':5,'text':'定期'},{'id':6,'text':'票到'},{'id':7,'text':'售后结账'},{'id':8,'text':'门店结账'}]");
		// Ids jump from 5 to 11 and 21; a settlement period stored as 6 through 10 finds no entry
		// and displays as "".
		DIC_MAP.put("settlePeriodType_default", "[{'id':1,'text':'按周'},{'id':2,'text':'按月'},{'id':3,'text':'按季度'},{'id':4,'text':'按年'},{'id':5,'text':'半月结'},{'id':11,'text':'自定义周期'},{'id':21,'text':'收货后'}]");
		DIC_MAP.put("settlePeriodBusinessType_default", "[{'id':1,'text':'付款账期'},{'id':2,'text':'收款账期'}]");
		DIC_MAP.put("settlePeriodIsValid_default"/*账期有效状态*/, "[{'id':0,'text':'待生效'},{'id':1,'text':'生效中'},{'id':2,'text':'失效'}]");
		DIC_MAP.put("settleBaseDateType_default"/*账单参考日期*/, "[{'id':1,'text':'收货日期'}]");
		DIC_MAP.put("purchaseInfoStatus_default"/*采购单状态*/, "[{'id':1,'text':'待提交'},{'id':2,'text':'待审核'},{'id':3,'text':'已审核'},{'id':4,'text':'审核拒绝'},{'id':5,'text':'已结案'},{'id':6,'text':'已过期'},{'id':7,'text':'已作废'},{'id':10,'text':'已删除'}]");
		DIC_MAP.put("purchaseReturnStatus_default"/*退货单状态*/, "[{'id':0,'text':'待提交'},{'id':1,'text':'待审核'},{'id':2,'text':'审核通过'},{'id':3,'text':'审核拒绝'},{'id':4,'text':'已库存异动'},{'id':10,'text':'已删除'}]");
		DIC_MAP.put("wholesaleStatus_default"/*批发单状态*/, "[{'id':0,'text':'待提交'},{'id':1,'text':'待卖方审核'},{'id':2,'text':'卖方审核通过'},{'id':3,'text':'卖方审核拒绝'},{'id':4,'text':'买方审核通过'},{'id':5,'text':'买方审核不通过'},{'id':6,'text':'已出库'},{'id':7,'text':'已入库'},{'id':10,'text':'已删除'}]");
		DIC_MAP.put("accountOperationType_default"/*操作类型*/, "[{'id':1,'text':'支出'},{'id':2,'text':'收入'}]");
		DIC_MAP.put("depositAdjustOrderAuditStatus_default"/*审核状态*/, "[{ 'id':1,'text':'未审核'},{ 'id':2,'text':'已审核'},{ 'id':3,'text':'审核驳回'}]");
		DIC_MAP.put("orderPaymentStatus_default", "[{ 'id':0,'text':'未支付'},{ 'id':1,'text':'已支付'},{ 'id':2,'text':'部分支付'},{ 'id':3,'text':'已支付'}]");
		DIC_MAP.put("offlineRechargeType_default", "[{ 'id':1,'text':'线下充值单'},{ 'id':2,'text':'线下转账单'}]");//单据类型
		// Company override: when SystemContext.getCompanyId() returns 68, the readers build
		// "offlineRechargeType_68", find it, and use this three-entry list instead of the
		// two-entry default on the line above. Any other company gets the default.
		DIC_MAP.put("offlineRechargeType_68", "[{ 'id':1,'text':'线下充值单'},{ 'id':2,'text':'直购转账单'},{ 'id':3,'text':'受让转账单'}]");//单据类型
		// Only the company 68 key exists for this name. For other companies, and when there is no
		// company id, the fallback key "offlineRechargeSourceOrderType_default" is not in DIC_MAP,
		// so no stored list is found.
		DIC_MAP.put("offlineRechargeSourceOrderType_68", "[{ 'id':1,'text':'H5'},{ 'id':2,'text':'PC'}]");
		DIC_MAP.put("stmSupplerSoDiscountSettleStatus_default", "[{ 'id':1,'text':'未生成费用单'},{ 'id':2,'text':'已生成费用单'}]");
		DIC_MAP.put("settleStatus_default", "[{ 'id':1,'text':'未结算-未加入结算单'},{ 'id':2,'text':'未结算-已加入结算单'},{ 'id':3,'text':'已结算'},{ 'id':4,'text':'部分结算'}]");
		DIC_MAP.put("chkOrderType_default", "[{'id':1,'text':'采购收货'},{'id':2,'text':'采购退货'},{'id':3,'text':'采购折让'},{'id':4,'text':'采购收货'},{'id':5,'text':'采购退货'}]");
		DIC_MAP.put("chkStatus_default", "[{ 'id':1,'text':'待对账'},{ 'id':2,'text':'对账成功'},{ 'id':3,'text':'对账失败'}]");//对账状态
		DIC_MAP.put("mpType_default", "[{ 'id':1,'text':'普通商品'},{ 'id':2,'text':'赠品'}]");
		DIC_MAP.put("chkSupplierStatus_default", "[{ 'id':1,'text':'未对账'},{ 'id':2,'text':'已对账'}]");
		DIC_MAP.put("chkMerchantStatus_default", "[{ 'id':1,'text':'未对账'},{ 'id':2,'text':'已对账'}]");
		DIC_MAP.put("chk.chkSupplierBill.billType_default", "[{ 'id':1,'text':'销售对账单'},{ 'id':1,'text':'销售返利对账单'}]");
		DIC_MAP.put("chk.chkSupplierBill.chkMerchantStatus_default", "[{ 'id':1,'text':'未对账'},{ 'id':2,'text':'已对账'}]");
		DIC_MAP.put("chk.chkSupplierBill.chkSupplierStatus_default", "[{ 'id':1,'text':'未对账'},{ 'id':2,'text':'已对账'}]");
		DIC_MAP.put("chk.chkSupplierBill.chkStatus_default", "[{ 'id':1,'text':'未对账'},{ 'id':2,'text':'已对账'},{ 'id':3,'text':'对账失败'}]");
		DIC_MAP.put("chk.chkSupplierBill.settleStatus_default", "[{ 'id':1,'text':'未结算-未加入结算单'},{ 'id':2,'text':'未结算-已加入结算单'},{ 'id':3,'text':'已结算'},{ 'id':4,'text':'部分结算'}]");
		DIC_MAP.put("chk.chkSupplierBill.payStatus_default", "[{ 'id':1,'text':'未付款-未加入付款单'},{ 'id':2,'text':'未付款-已加入付款单'},{ 'id':3,'text':'已付款'}]");
		// Multi-segment names such as "fin.supplierSoItem.orderType" are single flat keys. Each
		// screen's dictionary is looked up by its full dotted name plus suffix.
		DIC_MAP.put("fin.supplierSoItem.orderType_default", "[{ 'id':1,'text':'销售单'},{ 'id':2,'text':'销售退货单'},{ 'id':3,'text':'批发销售单'}]");
		DIC_MAP.put("fin.supplierSoItem.contractType_default", "[{'id':1,'text':'经销合同'}, { 'id':2,'text':'代销合同'},{ 'id':3,'text':'联营合同'},{ 'id':4,'text':'租赁合同'}]");
		DIC_MAP.put("fin.supplierSoItem.chkStatus_default", "[{ 'id':1,'text':'未对账'},{ 'id':2,'text':'对账成功'},{ 'id':3,'text':'对账失败'}]");
		DIC_MAP.put("fin.supplierSoItem.settleStatus_default", "[{ 'id':1,'text':'未结算-未加入结算单'},{ 'id':2,'text':'未结算-已加入结算单'},{ 'id':3,'text':'已结算'},{ 'id':4,'text':'部分结算'}]");
		DIC_MAP.put("fin.supplierSoItem.payStatus_default", "[{ 'id':1,'text':'未结算-未加入结算单'},{ 'id':2,'text':'未结算-已加入结算单'},{ 'id':3,'text':'已结算'}]");
		DIC_MAP.put("fin.so.PayMethod_default", "[{'id':1,'text':'网上支付'}, { 'id':2,'text':'线下支付'}]");
		DIC_MAP.put("fin.so.orderPaymentStatus_default", "[{'id':0,'text':'待支付'}, { 'id':1,'text':'已支付(部分或全部)待审核'},{ 'id':2,'text':'部分支付'},{ 'id':3,'text':'已支付'}]");
		// Order statuses are four-digit codes with 9000 for closed, and 1020 is listed last, out
		// of numeric order. A select box built from getDic shows the entries in this written
		// order.
		DIC_MAP.put("fin.so.orderStatus_default", "[{'id':1010,'text':'待支付'}, { 'id':1030,'text':'待确认'},{ 'id':1040,'text':'待审核'},{ 'id':1050,'text':'待发货'},{ 'id':1060,'text':'已发货'},{ 'id':1070,'text':'已签收'},{ 'id':1999,'text':'已完成'},{ 'id':9000,'text':'已关闭'},{ 'id':1020,'text':'已支付'}]");
		DIC_MAP.put("fin.so.orderSaleType_default", "[{'id':0,'text':'普通'}, { 'id':1,'text':'团购'},{ 'id':2,'text':'询价'},{ 'id':3,'text':'租赁'},{ 'id':4,'text':'拼单'}]");
		DIC_MAP.put("fin.so.isLeaf_default", "[{'id':1,'text':'子单'}, { 'id':2,'text':'父单'}]");
		DIC_MAP.put("fin.so.productType_default", "[{'id':0,'text':'普通产品'}, { 'id':1,'text':'主系列产品'},{ 'id':2,'text':'子系列产品'},{ 'id':3,'text':'捆绑产品'},{ 'id':4,'text':'实物礼品卡'},{ 'id':5,'text':'虚拟商品'},{ 'id':7,'text':'电子礼品卡'}]");
		DIC_MAP.put("fin.so.buyType_default", "[{'id':0,'text':'普通'}, { 'id':3,'text':'积分兑换'},{ 'id':3,'text':'抽奖'},{ 'id':4,'text':'满赠'}]");
		DIC_MAP.put("in.so.orderBusinessType_default", "[{'id':0,'text':'普通'}, { 'id':1,'text':'海购'},{ 'id':2,'text':'礼金卡'}]");
		DIC_MAP.put("fin.so.productSaleType_default", "[{'id':1,'text':'普通'}, { 'id':2,'text':'海购'},{ 'id':3,'text':'精品'},{ 'id':4,'text':'赠品'}]");
		DIC_MAP.put("fin.so.itemStatus_default", "[{'id':1050,'text':'待发货'}, { 'id':1060,'text':'已发货'},{ 'id':1070,'text':'已签收'},{ 'id':1999,'text':'已完成'},{ 'id':9000,'text':'关闭'},{ 'id':1051,'text':'已生成交货单'}]");
		DIC_MAP.put("fin.so.returnStatus_default", "[{'id':4000,'text':'待审核'},{ 'id':4010,'text':'审核通过'},{ 'id':4020,'text':'审核不通过'},{ 'id':4030,'text':'待验货'},{ 'id':4040,'text':'验货通过'},{ 'id':4041,'text':'验货不通过'},{ 'id':4099,'text':'已完成'},{ 'id':9000,'text':'已关闭'}]");
		// Return reasons fall into 1000, 2000 and 3000 blocks, and some texts occur in both the
		// 2000 and 3000 blocks. The stored id, not the label, tells which block a reason came
		// from.
		DIC_MAP.put("fin.so.returnReason_default", "[{'id':1000,'text':'拍错/多拍/不想要'},{ 'id':1001,'text':'商品降价了'},{ 'id':1002,'text':'缺货'},{ 'id':1003,'text':'地址/电话等信息填写错误'},{ 'id':1004,'text':'活动/优惠未生效'},{ 'id':2000,'text':'空包裹'},{ 'id':2001,'text':'包裹丢失'},{ 'id':2002,'text':'物流显示签收但实际未收到货'},{ 'id':2003,'text':'不喜欢/不想要'},{ 'id':2004,'text':'质量问题'},{ 'id':2005,'text':'少件/漏发'},{ 'id':2006,'text':'已完成'},{'id':2007,'text':'使用后过敏'},{ 'id':2008,'text':'已过/临近保质期'},{ 'id':2009,'text':'商品变质/发霉/有异物'},{ 'id':2010,'text':'包装/商品破损/污渍'},{ 'id':2011,'text':'配送超时'},{ 'id':2012,'text':'卖家发错货'},{ 'id':3001,'text':'质量问题'},{'id':3002,'text':'少件/漏发'},{ 'id':3003,'text':'商品信息描述不符'},{ 'id':3004,'text':'使用后过敏'},{'id':3005,'text':'已过/临近保质期'},{ 'id':3006,'text':'已过/商品变质/发霉/有异物'},{ 'id':3007,'text':'包装/商品破损/污渍'},{'id':3008,'text':'配送超时'},{ 'id':3009,'text':'卖家发错货'}]");
		DIC_MAP.put("fin.so.orderSource_default", "[{'id':0,'text':'普通'},{ 'id':1,'text':'团购'},{'id':2,'text':'询价'},{ 'id':3,'text':'预售'},{'id':4,'text':'拼单'},{ 'id':5,'text':'试用'},{'id':6,'text':'积分'},{ 'id':7,'text':'扫码购'},{ 'id':8,'text':'拼团'},{'id':9,'text':'预售'},{ 'id':10,'text':'赠品'},{'id':11,'text':'砍价'},{ 'id':12,'text':'拼团抽奖'}]");
		DIC_MAP.put("fin.so.refundStatus_default", "[{'id':1,'text':'未退款'}, { 'id':2,'text':'已退款'}]");
		DIC_MAP.put("fin.so.returnType_default", "[{'id':1,'text':'仅退款未发货'}, { 'id':2,'text':'仅退款已发货'}, { 'id':3,'text':'退货退款'}]");
		
		DIC_MAP.put("fin.so.contractType_default", "[{'id':1,'text':'经销合同'}, { 'id':2,'text':'代销合同'},{ 'id':3,'text':'联营合同'},{ 'id':4,'text':'租赁合同'}]");
		DIC_MAP.put("fin.so.orderChannel_default", "[{'id':1,'text':'pc'}, { 'id':2,'text':'android '},{ 'id':3,'text':'微信'},{ 'id':4,'text':'ios'},{ 'id':5,'text':'h5'},{ 'id':8,'text':'POS'},{ 'id':9,'text':'人工下单'}]");
		// Channel codes are six-digit numbers and fit in an Integer key, so their string forms
		// compare directly with the parsed ids.
		DIC_MAP.put("fin.so.sysChannel_default", "[{'id':110001,'text':'星云自建BBC'}, { 'id':110002,'text':'星云自建B2B '},{ 'id':110003,'text':'星云自建O2O'},{ 'id':110004,'text':'分销渠道'},{ 'id':120001,'text':'星云自建POS'},{ 'id':210001,'text':'淘宝聚石塔'},{ 'id':210002,'text':'饿了么'},{ 'id':210003,'text':'美团外卖'},{ 'id':210004,'text':'京东到家'}]");
		
		DIC_MAP.put("ap.supplier.fee.bill.billType_default", "[{'id':1,'text':'供应商费用单'},{'id':2,'text':'供应商其他收入单'}]");
		DIC_MAP.put("ap.supplier.fee.bill.billStatus_default", "[{'id':0,'text':'未确认'},{'id':1,'text':'未审核'},{ 'id':2,'text':'审核通过 '},{ 'id':3,'text':'审核不通过'}]");
		DIC_MAP.put("ap.supplier.fee.bill.payStatus_default", "[{'id':1,'text':'未付款'}, { 'id':2,'text':'部分付款 '},{ 'id':3,'text':'已付款'},{ 'id':4,'text':'付款失败'}]");
		DIC_MAP.put("ap.supplier.fee.bill.payMethod_default", "[{'id':1,'text':'票扣'}, { 'id':2,'text':'帐扣 '},{ 'id':3,'text':'缴现'}]");
		DIC_MAP.put("ap.supplier.fee.bill.createType_default", "[{'id':1,'text':'人工创建'}, { 'id':2,'text':'系统预生成 '}]");
		DIC_MAP.put("ap.supplier.fee.bill.settlementStatus_default", "[{'id':1,'text':'待结算'}, { 'id':2,'text':'未结算-已加入结算单 '},{ 'id':3,'text':'已结算 '}]");
		DIC_MAP.put("ap.supplier.fee.bill.item.paymentStatus_default", "[{'id':1,'text':'未收款'}, { 'id':2,'text':'部分收款 '},{ 'id':3,'text':'已收款'}]");
		DIC_MAP.put("ap.supplier.fee.bill.item.feeTransactionType_default", "[{'id':1,'text':'收'}, { 'id':2,'text':'付 '}]");
		DIC_MAP.put("ap.supplier.payment.orderType_default", "[{'id':1,'text':'供应商付款单'}]");
		DIC_MAP.put("ap.supplier.payment.payerAccountType_default", "[{'id':0,'text':'线下'}, { 'id':1,'text':'支付宝 '},{ 'id':6,'text':'银联'},{ 'id':9,'text':'微信'}]");
		DIC_MAP.put("ap.supplier.payment.payeeAccountType_default", "[{'id':0,'text':'线下'}, { 'id':1,'text':'支付宝 '},{ 'id':6,'text':'银联'},{ 'id':9,'text':'微信'}]");
		DIC_MAP.put("ap.supplier.payment.paymentMethod_default", "[{ 'id':1,'text':'线下打款 '},{ 'id':2,'text':'预付款账户核销'}]");
		DIC_MAP.put("ap.supplier.payment.paymentChennel_default", "[{ 'id':1,'text':'支付宝 '},{ 'id':6,'text':'银联'},{ 'id':9,'text':'微信'}]");
		// Some labels here end with a space. getDicValue returns the text unchanged, trailing
		// space included, so callers that compare labels see it.
		DIC_MAP.put("ap.supplier.payment.status_default", "[{ 'id':0,'text':'未保存 '},{ 'id':1,'text':'未确认 '},{ 'id':2,'text':'待审核'},{ 'id':3,'text':'已审核待付款'},{ 'id':4,'text':'部分付款'},{ 'id':5,'text':'已付款'},{ 'id':6,'text':'付款失败'},{ 'id':7,'text':'已取消'},{ 'id':8,'text':'审核不通过'}]");
		DIC_MAP.put("ap.supplier.payment.detail.refOrderType_default", "[{'id':1,'text':'结算单'}, { 'id':2,'text':'费用单 '},{ 'id':3,'text':'发票'}]");
		DIC_MAP.put("stmSupplierSettlementType_default", "[{'id':1,'text':'经销结算'}, { 'id':3,'text':'代销结算'},{ 'id':2,'text':'联营结算'},{ 'id':4,'text':'租赁结算'}]");
		DIC_MAP.put("stmSupplierSettlementStatus_default", "[{'id':1,'text':'待确认'}, { 'id':2,'text':'待审核'},{ 'id':3,'text':'已审核待付款'},{ 'id':4,'text':'审核不通过'},{ 'id':5,'text':'已付款'}]");
		DIC_MAP.put("stmSupplierSettlementSupplierConfirmStatus_default", "[{'id':1,'text':'待确认'}, { 'id':2,'text':'已确认'}]");
		DIC_MAP.put("stmSupplierSettlementPaymentStatus_default", "[{'id':1,'text':'待付款'}, { 'id':2,'text':'部分付款'},{ 'id':3,'text':'完成付款'}]");
		DIC_MAP.put("stmSupplierSettlementObjType_default", "[{'id':1,'text':'总部'}, { 'id':3,'text':'供应商'}]");
		DIC_MAP.put("stmSupplierSettlementInvoiceStatus_default", "[{'id':1,'text':'未开票'}, { 'id':2,'text':'已开票'}, { 'id':3,'text':'部分开票'}]");
		
		DIC_MAP.put("contractStatus_default"/*合同状态*/, "[{'id':0,'text':'待确认'},{ 'id':1,'text':'待审核'},{ 'id':2,'text':'已审核'}]");
		DIC_MAP.put("contractSettleType_default"/*结算类型*/, "[{'id':1,'text':'先款后货'},{ 'id':2,'text':'货到结算'},{ 'id':3,'text':'账期结算'}]");
		// Ids are quoted strings '0' to '4'. Lookup by Integer key works as it does for
		// reconcStatus_default, through String.valueOf on both sides.
		DIC_MAP.put("contractPriceAdjustStatus_default"/*调价单状态*/, "[{'id':'0','text':'待提交'},{'id':'1','text':'待审核'},{'id':'2','text':'审核通过'},{'id':'3','text':'审核驳回'},{'id':'4','text':'已取消'}]");
		
		DIC_MAP.put("arMerchantFeeBillType_default", "[{'id':1,'text':'客户费用单'},{ 'id':2,'text':'客户其他收入单'}]");
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.invoiceTitleType_default", "[{'id':1,'text':'个人'}, { 'id':2,'text':'公司'}]");
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.status_default", "[{'id':1,'text':'未审核'}, { 'id':2,'text':'已审核'},{ 'id':3,'text':'审核拒绝'}]");
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.paymentStatus_default", "[{'id':1,'text':'未付款'}, { 'id':2,'text':'已付款'}]");
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.openStatus_default", "[{ 'id':1,'text':'待开票'}, { 'id':2,'text':'已开票'}, { 'id':3,'text':'开票中'}, { 'id':4,'text':'开票失败'}]");
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.createSrcType_default", "[{'id':1,'text':'销售发票'}, { 'id':2,'text':'采购发票'}]");
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.invoiceType_default", "[{'id':1,'text':'增值税普通发票'}, { 'id':2,'text':'增值税专用发票'}]");
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.settlementStatus_default", "[{'id':1,'text':'未结算'}, { 'id':2,'text':'已结算'}]");
		
		// Invoice dictionaries use the "invoice.invoiceManage." prefix, and ids start at 0 here,
		// so 0 names blue invoices rather than a filter option.
		DIC_MAP.put("invoice.invoiceManage.invoiceBillingType_default", "[{'id':0,'text':'蓝票'}, { 'id':1,'text':'红票'}]");//开票方式
		DIC_MAP.put("invoice.invoiceManage.invoiceStatus_default", "[{'id':0,'text':'待开票'}, { 'id':1,'text':'开票中'},{'id':2,'text':'开票完成'}, { 'id':3,'text':'开票失败'},{'id':4,'text':'发票冲红'}]");//发票状态
		DIC_MAP.put("invoice.invoiceManage.invoiceType_default", "[{'id':1,'text':'增值税普通发票'}, { 'id':2,'text':'增值税专用发票'}]");//发票类型
		DIC_MAP.put("invoice.invoiceManage.invoiceFileType_default", "[{'id':1,'text':'电子发票'}, { 'id':2,'text':'纸质发票'}]");//开票类型
		DIC_MAP.put("invoice.invoiceManage.auditType_default", "[{'id':0,'text':'自动审核'}, { 'id':1,'text':'人工审核'}]");//审核方式
		DIC_MAP.put("invoice.invoiceManage.auditStatus_default", "[{'id':0,'text':'未审核'}, { 'id':1,'text':'审核通过'},{'id':2,'text':'审核不通过'}]");//审核状态
		DIC_MAP.put("invoice.invoiceManage.buyerType_default", "[{'id':1,'text':'企业'}, { 'id':2,'text':'个人'}]");//购买方类型
		DIC_MAP.put("invoice.invoiceManage.invoiceTaxType_default", "[{'id':0,'text':'普通征税'}, { 'id':2,'text':'差额征税'}]");//征税方式
		DIC_MAP.put("invoice.invoiceManage.itemType_default", "[{'id':0,'text':'正常行'},{ 'id':1,'text':'折扣行'},{ 'id':2,'text':'被折扣行'}]");//商品行折扣标记
		DIC_MAP.put("invoice.invoiceMerchantChannel.status_default", "[{'id':0,'text':'禁用'},{ 'id':1,'text':'启用'}]");//状态
		DIC_MAP.put("invoice.invoiceMerchantChannel.mpType_default", "[{'id':1,'text':'依订单明细开票'},{ 'id':2,'text':'汇总开票'}]");//开票要素
		DIC_MAP.put("invoice.invoiceMerchantChannel.paramType_default", "[{'id':1,'text':'字符串'},{ 'id':2,'text':'文件'}]");//秘钥类型
		DIC_MAP.put("invoice.invoiceChannelConfig.paramType_default", "[{'id':1,'text':'字符串'},{ 'id':2,'text':'文件'}]");//秘钥类型
		DIC_MAP.put("invoice.invoiceChannelConfig.status_default", "[{'id':0,'text':'禁用'},{ 'id':1,'text':'启用'}]");//状态
		
		DIC_MAP.put("cap.supplier.account.accountType_default"/*账户类型*/, "[{'id':1,'text':'现金'},{ 'id':2,'text':'预付款账户'},{'id':3,'text':'佣金'},{ 'id':4,'text':'积分'},{'id':5,'text':'信用账户'},{ 'id':6,'text':'保证金账户'}]");
		DIC_MAP.put("cap.supplier.account.status_default"/*账户状态*/, "[{'id':1,'text':'正常'},{ 'id':2,'text':'冻结'},{'id':3,'text':'注销'},{ 'id':4,'text':'停用'}]");
		
		DIC_MAP.put("purchase.discountOrder.status_default"/*采购折让单状态*/, "[{'id':1,'text':'待提交'},{ 'id':2,'text':'待审核'},{ 'id':3,'text':'审核通过'},{ 'id':4,'text':'审核不通过'},{ 'id':5,'text':'已对账'},{ 'id':6,'text':'已结算'}]");
		
		DIC_MAP.put("sale.commission.rule.commissionType_default"/*提成对象*/, "[{'id':1,'text':'所有人员'},{ 'id':2,'text':'指定人员'},{'id':3,'text':'指定岗位'}]");
		DIC_MAP.put("sale.commission.rule.triggerConditionIn_default"/*提成触发条件(增加)*/, "[{'id':1,'text':'销售订单审核通过'},{ 'id':2,'text':'销售订单完成支付'},{'id':3,'text':'销售订单完成支付x天'}]");
		DIC_MAP.put("sale.commission.rule.triggerConditionOut_default"/*提成触发条件(扣回)*/, "[{'id':1,'text':'售后单审核通过'},{ 'id':2,'text':'售后退款'}]");
		DIC_MAP.put("sale.commission.rule.commissionAmtType_default"/*提成基准*/, "[{'id':1,'text':'实付金额'}]");
		DIC_MAP.put("sale.commission.rule.mpScopeType_default"/*商品范围*/, "[{'id':1,'text':'所有商品'},{ 'id':2,'text':'指定商品'}]");
		DIC_MAP.put("sale.commission.rule.saleCommissionType_default"/*提成方式*/, "[{'id':1,'text':'固定金额'},{ 'id':2,'text':'固定比率'},{'id':3,'text':'变动金额'},{ 'id':4,'text':'变动比率'}]");
		DIC_MAP.put("sale.commission.rule.status_default"/*规则状态*/, "[{'id':1,'text':'待审核'},{ 'id':2,'text':'审核不通过'},{'id':3,'text':'生效中'},{ 'id':4,'text':'自动失效'},{ 'id':5,'text':'手动失效'},{ 'id':6,'text':'待生效'}]");

		// Ids 101 to 107 are listed out of numeric order; getDic returns them in this written
		// order for display.
		DIC_MAP.put("ar.offine.so.orderType_default","[{'id':101,'text':'实物-仓库自发-需物流'},{ 'id':103,'text':'实物-直接发货-无需物流'},{'id':102,'text':'实物-无仓自发-需物流'},{'id':105,'text':'服务订单'},{'id':104,'text':'虚拟订单'},{'id':106,'text':'(三方)实物-仓库自发-需物流'},{'id':107,'text':'(三方)实物-无仓自发-需物流'}]");
		DIC_MAP.put("ar.offine.so.payStatus_default","[{'id':1,'text':'未支付'},{ 'id':2,'text':'部分支付'},{'id':3,'text':'已支付'}]");

		DIC_MAP.put("ar.payment.voucher.receiverAccountType_default","[{'id':1,'text':'支付宝'},{ 'id':2,'text':'微信'},{'id':3,'text':'银行卡'}]");
		DIC_MAP.put("ar.payment.voucher.status_default","[{'id':1,'text':'待提交'},{ 'id':2,'text':'待审核'},{'id':3,'text':'已审核'},{'id':4,'text':'审核不通过'}]");
		DIC_MAP.put("ar.payment.voucher.status.businessType_default","[{'id':1,'text':'销售订单'}]");
		DIC_MAP.put("ar.payment.voucher.customerType_default","[{'id':1,'text':'经销商'},{ 'id':2,'text':'加盟商'},{'id':3,'text':'分销商'},{'id':4,'text':'商家'}]");
		// Uses the same labels as the list on the line above but different ids, so the dictionary
		// name decides the label for a number: id 4 reads differently under omsCustomerType than
		// under customerType.
		DIC_MAP.put("ar.payment.voucher.omsCustomerType_default","[{'id':4,'text':'经销商'},{ 'id':6,'text':'加盟商'},{'id':5,'text':'分销商'},{'id':1,'text':'商家'}]");

		// 充值抵价
		DIC_MAP.put("cap.account.recharge.offer.auditStatus_default","[{'id':0,'text':'未审核'},{ 'id':1,'text':'审核通过'},{'id':2,'text':'审核不通过'}]");
		DIC_MAP.put("cap.account.recharge.offer.effectStatus_default","[{'id':0,'text':'上架'},{ 'id':1,'text':'下架'}]");

		// 客户订单对账
		DIC_MAP.put("chk.customer.so.chkOrderType_default","[{'id':1,'text':'销售订单'},{ 'id':2,'text':'售后单'}]");
		DIC_MAP.put("chk.customer.so.settleStatus_default","[{ 'id':1,'text':'未结算-未加入结算单'},{ 'id':2,'text':'未结算-已加入结算单'},{ 'id':3,'text':'已结算'},{ 'id':4,'text':'部分结算'}]");//结算状态
		DIC_MAP.put("chk.customer.so.chkStatus_default","[{'id':1,'text':'待对账'},{ 'id':2,'text':'对账成功'},{ 'id':3,'text':'对账失败'}]");

		// Ids 0, 1, 6 and 9 are sparse; a stored 2 finds no entry and returns "".
		DIC_MAP.put("arAccountType_default","[{'id':0,'text':'现金支付'},{ 'id':1,'text':'支付宝转账'},{ 'id':6,'text':'银行转账'},{ 'id':9,'text':'微信转账'}]");

		// 发票资质维护
		DIC_MAP.put("invoice.invoiceQualification.auditStatus_default","[{'id':1,'text':'未审核'},{ 'id':2,'text':'审核通过'},{ 'id':3,'text':'审核不通过'}]");
		DIC_MAP.put("invoice.invoiceQualification.invoiceType_default","[{'id':1,'text':'个人'},{ 'id':2,'text':'企业'}]");
		
		// A few labels begin with a space. The text is returned as written, leading space
		// included.
		DIC_MAP.put("common.order.sysSource_default","[{'id':110001,'text':' 星云自建B2C'},{ 'id':110002,'text':'星云自建B2B'},{ 'id':110003,'text':' 星云自建O2O'},{ 'id':120001,'text':'星云自建POS'},{ 'id':210001,'text':'淘宝聚石塔'},{ 'id':210002,'text':'饿了吗'},{ 'id':210003,'text':'美团外卖'},{ 'id':210004,'text':'京东到家'},{ 'id':210005,'text':'饿百'},{ 'id':210006,'text':'蜂鸟配送'},{ 'id':210007,'text':'美团配送'}]");
		//采购付款条件
		DIC_MAP.put("paymentMethod_default", "[{'id':1,'text':'先款后货'},{ 'id':2,'text':'货到付款'},{ 'id':3,'text':'账期结算'}]");
		//合同变更类型
		DIC_MAP.put("isChange_default", "[{'id':1,'text':'变更合同'},{ 'id':0,'text':'正常合同'}]");
		//供应商品普通/赠品类型
		DIC_MAP.put("commonMpType_default", "[{'id':1,'text':'普通商品'},{ 'id':2,'text':'赠品'}]");
		//供应商品周转金渠道
		DIC_MAP.put("commonMpTurnoverChannel_default", "[{'id':'1','text':'配送DC'},{'id':'2','text':'直送DTS'},{'id':'3','text':'直通X-D'}]");
		//单据类型
		DIC_MAP.put("billType_default", "[{'id':'PO','text':'采购收货单'},{'id':'PR','text':'采购退货单'},{'id':'PC','text':'采购收货更正单'},{'id':'PRC','text':'采购退货更正单'},{'id':'TO','text':'调拨单'},{'id':'TR','text':'调拨退货单'},{'id':'SO','text':'销售单'},{'id':'RO','text':'销售退款单'},{'id':'MI','text':'其他出入库单'},{'id':'MO','text':'其他出入库单'},{'id':'SIO','text':'销售交货单'},{'id':'CAI','text':'盘盈单'},{'id':'CAO','text':'盘亏单'},{'id':'SKI','text':'库存调整单'},{'id':'PD','text':'采购折让单'},{'id':'QCI','text':'库存初始化'},{'id':'JHLYO','text':'计划领用'},{'id':'LXLYO','text':'零星领用'}]");
		//业务类型
		DIC_MAP.put("businessCode_default", "[{'id':'POI','text':'采购收货入库'},{'id':'PORO','text':'采购退货出库'},{'id':'POCI','text':'采购收货更正单入库'},{'id':'POCO','text':'采购收货更正单出库'},{'id':'POROCI','text':'采购退货更正单入库'},{'id':'POROCO','text':'采购退货更正单出库'},{'id':'TI','text':'调拨入库'},{'id':'TO','text':'调拨出库'},{'id':'TORO','text':'调拨退货出库'},{'id':'TIRO','text':'调拨退货入库'},{'id':'SDO','text':'销售订单'},{'id':'RI','text':'销售退货单'},{'id':'SIO','text':'销售交货单'},{'id':'MOI','text':'杂项出入库单'},{'id':'CAOI','text':'WMS盘点单'},{'id':'SKOI','text':'WMS库存调整单'},{'id':'PODO','text':'采购收货折让单'},{'id':'QCI','text':'库存初始化'},{'id':'ROO','text':'领用单'},{'id':'RRO','text':'领用单红冲'}]");
		// Last put in the initializer; once it runs, class initialization finishes and the readers
		// can use the map.
		DIC_MAP.put("invoice.invoiceManage.redFlush_default", "[{ 'id':0,'text':'未冲红'},{ 'id':1,'text':'已冲红'}]");//冲红状态
	}
	
	/**
	 * Returns a whole dictionary as a list of entry maps, for filling a select box. Under an "en_"
	 * locale it returns DictionaryEnUtil's list. Otherwise it parses the string chosen by
	 * getConfig, which applies the company override and the default fallback. Unlike getDicValue,
	 * there is no null-key or null-list handling here.
	 */
	public static List<Map<Object,String>> getDic(String dicName){
		// The null check must come first, because startsWith on a null locale would throw. The
		// locale is read twice, once for each test.
		if(SystemContext.getLocale()!=null && SystemContext.getLocale().startsWith(ENGLIST_PREFIX)){
			return DictionaryEnUtil.getDic(dicName);
		}
		// Parsed through the raw List.class, so the element type is unchecked. Each element is
		// whatever map the parser builds for one entry, holding its "id" and "text" values.
		List<Map<Object, String>> list = JSonUtils.JsonStringToObject(getConfig(dicName), List.class);
		return list;
	}
	
	/**
	 * Picks the stored string for a dictionary name. Example: with company id 68 and name
	 * "offlineRechargeType", the key "offlineRechargeType_68" exists and its list is returned.
	 * With company id 5, "offlineRechargeType_5" is absent, so "offlineRechargeType_default" is
	 * used.
	 */
	private static String getConfig(String dicName){
		// 获取公司id,如果有就获取相关数据字典，没有默认返回基础数据字典
		Long companyId = SystemContext.getCompanyId();
		// With a null company id this concatenation produces the name plus "_null". No key in
		// loadConfigFile ends that way, so the default branch is taken.
		String typeConfig = dicName + "_" + companyId;
		String defaultTypeConfig = dicName + "_default";
		String value = null;
		// Tests for the key itself, not for a non-null value. Every value put in loadConfigFile is
		// non-null, so this behaves the same as the get-based test in getDicValue.
		if (DIC_MAP.containsKey(typeConfig)) {
			value = DIC_MAP.get(typeConfig);
		} else {
			// Returns null when the name has no default entry either, as with an unknown
			// dictionary name.
			value = DIC_MAP.get(defaultTypeConfig);
		}
		return value;
	}
	/**
	 * 根据字典名 和 类型值得到类型文本值
	 * @param dicName 字典名
	 * @param key 值
	 * @return 类型文本值，找不到时返回空串
	 */
	public static String getDicValue(String dicName,Object key){
		// The English check comes before the null-key check, so DictionaryEnUtil also receives
		// null keys and decides what to return for them.
		if (SystemContext.getLocale()!=null && SystemContext.getLocale().startsWith(ENGLIST_PREFIX)) {
			return DictionaryEnUtil.getDicValue(dicName,key);
		}
		// A null key returns the empty string without touching DIC_MAP, the same result as an id
		// that is not found.
		if(key==null){
			return "";
		}
		List<Map<Object, String>> dic = null;
		// Read once per call; the same lookup then selects between the company key and the default
		// key.
		Long companyId = SystemContext.getCompanyId();
		// 如果配置了对应的公司字典，以公司字典为准
		if(companyId!=null && DIC_MAP.get(dicName+"_"+companyId)!=null){
			// The override is used only when a company id is present and a list is stored under
			// its key. Checking companyId here keeps the lookup away from the "_null" key that
			// getConfig would build.
			dic = JSonUtils.JsonStringToObject(DIC_MAP.get(dicName+"_"+companyId), List.class);
		}else{
			// Fallback to the base list. If the name has no default entry, DIC_MAP.get yields null
			// and that null is passed to the parser.
			dic = JSonUtils.JsonStringToObject(DIC_MAP.get(dicName+"_default"), List.class);
		}
		// Guards the loop, so a missing or unparsed list produces "" instead of an exception from
		// the for-each.
		if(dic!=null){
			for(Map<Object, String> m : dic){
				// Both sides are compared as text, so an Integer 3 key matches an entry whose id
				// prints as "3", whether it was written as 3 or '3'. An entry with no id yields
				// "null" from String.valueOf.
				if(String.valueOf(key).equals(String.valueOf(m.get(KEY)))){
					// Returns on the first match, so with a repeated id the earlier entry's text
					// wins and later entries are never examined.
					return m.get(VALUE);
				}
			}
		}
		// Reached when no entry matches. The empty string is also what a null key or a missing
		// dictionary gives, so callers cannot tell those cases apart.
		return "";
	}
	
	/**
	 * 获得页面的选择框数据字典文本值，页面配置中找不到时使用本地字典
	 */
	public static String getPageInfoDicValue(String dicName,Object key){
		// The page-configuration manager is fetched from the Spring context on each call. When the
		// fetch yields null, page configuration is skipped and only the local dictionaries are
		// used.
		PageInfoManager bean = FinSpringUtils.getBean(PageInfoManager.class);
		if(bean!=null){
			// Reads the list configured under the "finance" group for the bare dictionary name.
			// This step applies no company suffix and no locale switch; those apply only in the
			// getDicValue fallback.
			List<Map<String, Object>> list = bean.getListMapByKey("finance",dicName);
			if(list!=null){
				for(Map<String, Object> map : list){
					// Matches ids by their String.valueOf text, the same rule getDicValue uses, so
					// numeric and quoted ids compare alike.
					if(String.valueOf(map.get("id")).equals(String.valueOf(key))){
						// String.valueOf turns a missing text into the string "null" rather than
						// returning null or falling back. The first matching page entry wins.
						return String.valueOf(map.get("text"));
					}
				}
			}
		}
		// Reached when the bean, the configured list or a matching entry is absent. The local
		// lookup then applies the English delegation, the company override and the empty-string
		// result for misses.
		return getDicValue(dicName,key);
	}
			
}
