package com.calvatro.finance.business.common.utils;

import com.calvatro.architecture.caddy.SystemContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds fixed code-to-label lists, stored as JSON-like strings under names of the form
 * "<dicName>_<suffix>". It offers lookups that choose a company-specific list before the shared
 * one. Every list is an array of objects with an "id" and a "text". Filter lists also carry an
 * extra -1 or 0 entry labelled 'All'.
 */
public class DictionaryEnUtil{
	/**
	 * Field name read from each entry when matching a code. getDicValue compares the caller's key
	 * against this field only, so every entry that should be findable must carry it.
	 */
	public static final String KEY="id";
	/**
	 * Field name returned for a matched entry. It is the label a caller gets back from
	 * getDicValue.
	 */
	public static final String VALUE="text";
	/**
	 * Lookup table filled once by the static block below. Keys are "<dicName>_default" for the
	 * shared list, or "<dicName>_<companyId>" for a per-company list that wins over the shared
	 * one. For example, "offlineRechargeType_68" is chosen over "offlineRechargeType_default" when
	 * the company id is 68. The map is public and mutable, so a later put under an existing key
	 * replaces that list for every caller. Class initialization guarantees only the puts made in
	 * the static block are seen by all threads.
	 */
	public static final Map<String,String> DIC_MAP=new HashMap<>();
	static{
		// This must stay below the DIC_MAP declaration. Static initializers run in text order, and
		// loadConfigFile writes into DIC_MAP. If this block ran first, DIC_MAP would still be null
		// and the first put would throw, failing the class load.
		loadConfigFile();
	}
	/**
	 * Fills DIC_MAP from the string literals below. Nothing is read from outside the class,
	 * despite the method name. Each put needs a key ending in "_default" or "_<companyId>", or
	 * neither lookup method will ever reach it. A second put with the same key replaces the first,
	 * because HashMap keeps one value per key. The order of entries inside a list is the order
	 * getDic returns. It is also the search order getDicValue uses, so for an id listed twice the
	 * earlier entry's text is the one returned. Ids may be written as numbers ('id':1) or quoted
	 * ('id':'1'). getDicValue compares the string form of both sides, so either works there.
	 * Callers of getDic, however, see whatever type the parser produced for each id. Keys and
	 * strings use single quotes throughout, which standard JSON does not accept, so these values
	 * are only usable through JSonUtils.JsonStringToObject.
	 */
	private static void loadConfigFile(){
		// Payment method labels. The -1 'All' entry is a list option, not a stored method. Several
		// ids share one label; for instance, 8, 9, 10, 13 and 22 all read 'Wechat Payment'. So a
		// label cannot be mapped back to a single id. Id 18 appears twice, and getDicValue returns
		// the earlier text, 'Yiji Payment', for it.
		DIC_MAP.put("payType_default","[{'id':-1,'text':'All'},{ 'id':0,'text':'Cash'},{ 'id':1,'text':'Alipay'},{'id':9,'text':'Wechat Payment'},{'id':3,'text':'Yiji Payment'},{ 'id':4,'text':'Ocean Payment'},{'id':5,'text':'CUP Payment'},{'id':6,'text':'CUP Payment'},{ 'id':18,'text':'Yiji Payment'},{'id':7,'text':'Yiji Payment'},{'id':41,'text':'Ocean Payment'},{ 'id':42,'text':'Ocean Payment'},{'id':8,'text':'Wechat Payment'},{'id':10,'text':'Wechat Payment'},{ 'id':13,'text':'Wechat Payment'},{'id':11,'text':'Alipay'},{'id':12,'text':'Alipay'},{ 'id':14,'text':'Wing Payment'},{'id':15,'text':'BaiduPay'},{'id':17,'text':'Apple Pay'},{ 'id':18,'text':'Alipay'},{ 'id':19,'text':'Micropayment'},{ 'id':20,'text':'Weifutong'},{'id':22,'text':'Wechat Payment'},{'id':51,'text':'ICBC Payment'},{'id':52,'text':'COMM Payment'},{'id':54,'text':'CEB Payment'},{'id':56,'text':'CUP Payment'},{'id':57,'text':'CUP Payment'},{'id':58,'text':'CCB Payment'},{ 'id':59,'text':'ABC Payment'},{'id':61,'text':'CMB Payment'},{'id':100,'text':'Cash payment'}]");
		//   Settlement status (1-To be settled 2-Settled )
		DIC_MAP.put("settlementStatus_default","[{'id':-1,'text':'All'},{ 'id':1,'text':'To be settled'},{'id':2,'text':'Settled'}]");;
		//   Show Status(1-Show2-Hide)"
		DIC_MAP.put("showStatus_default","[{'id':-1,'text':'All'},{ 'id':1,'text':'Show'},{'id':2,'text':'Hide'}]");;
		//   payment status (0-To be paid            1-Paid            2-Paid Failed )";
		DIC_MAP.put("payStatus_default","[{'id':-1,'text':'All'},{ 'id':0,'text':'To be paid'},{'id':1,'text':'Paid'},{'id':2,'text':'Paid Failed'}]");;
		//   Withdraw status (0-Pending Audit 1-Audited 2-Completed 3-Audited Reject 5-In Payment 8-Paid Failed 9-Canceled )";
		DIC_MAP.put("withdrawStatus_default","[{'id':-1,'text':'All'},{ 'id':0,'text':'Pending Audit'},{'id':1,'text':'Audited'},{'id':2,'text':'Completed'},{'id':3,'text':'Audited Reject'},{'id':5,'text':'In Payment'},{'id':8,'text':'Paid Failed'},{'id':9,'text':'Canceled'}]");;
		//   Withdraw Transfer status (1-To be applied                   4-Transfer application failed        5-Transfer application success           6-Transfer Success                  7-Transfer Failed )";
		DIC_MAP.put("withdrawTranferStatus_default","[{'id':-1,'text':'All'},{'id':1,'text':'To be applied'},{'id':4,'text':'Transfer application failed'},{'id':5,'text':'Transfer application success'},{'id':6,'text':'Transfer Success'},{'id':7,'text':'Transfer Failed'}]");;
		//   Refund Status(0-Pending Audit 1-To be refunded 2-Refunded 3-Refunded Failed 4-Refund Canceled 5-Refunding)";
		DIC_MAP.put("refundStatus_default","[{'id':-1,'text':'All'},{'id':0,'text':'Pending Audit'},{ 'id':1,'text':'To be refunded'},{'id':2,'text':'Refunded'},{'id':3,'text':'Refunded Failed'},{'id':4,'text':'Refund Canceled'},{'id':5,'text':'Refunding'}]");
		//   Account Type (1-Balance Account 4-Commission Account 6-Credit Account 7-Margin Account 8-Advance account 9-Accounts payable )";
		DIC_MAP.put("accountType_default","[{ 'id':1,'text':'Balance Account'},{'id':4,'text':'Commission Account'},{'id':6,'text':'Credit Account'},{'id':7,'text':'Margin Account'},{'id':8,'text':'Advance account'},{'id':9,'text':'Accounts payable '}]");;
		//   Refund Type(1-Cancellation order refund 2-Refund&Return 3-Delete commodity refund4-Change Goods5-Aftersale Refund Only 6-Backend Cancellation order refund 7-Reimbursement of Marketing Form Free 8-Canceled Unpaid Order Refund 9-Additional compensation 10-Cancellation of invoice refund)";
		DIC_MAP.put("refundType_default","[{'id':-1,'text':'All'},{ 'id':1,'text':'Cancellation order refund '},{'id':2,'text':'Refund&Return'},{'id':3,'text':'Delete commodity refund'},{'id':4,'text':'Change Goods'},{'id':5,'text':'Aftersale Refund Only'},{'id':6,'text':'Backend Cancellation order refund '},{'id':7,'text':'Reimbursement of Marketing Form Free'},{'id':8,'text':'Canceled Unpaid Order Refund'},{'id':9,'text':'Additional compensation '},{'id':10,'text':'Cancellation of invoice refund'},{'id':12,'text':'Differential refund'}]");;
		//   Reconciliate Rule Type (1-Supplier Reconciliation 2-Brand merchant Reconciliation 3-Commission Reconciliation)";
		DIC_MAP.put("reconciliateRuleType_default","[{'id':-1,'text':'All'},{ 'id':1,'text':'Supplier reconciliation'},{'id':2,'text':'Brand merchant reconciliation'},{'id':3,'text':'Commission reconciliation'}]");
		//   Reconciliate Rule Period(1-Per Day2-Per Week3-Per Month)";
		DIC_MAP.put("reconciliateRulePeriod_default","[{'id':-1,'text':'All'},{ 'id':1,'text':'Per Day'},{'id':2,'text':'Per Week'},{'id':3,'text':'Per Month'}]");;
		//   order type (1-order            2-aftersale )";
		DIC_MAP.put("orderType_default","[{'id':-1,'text':'All'},{ 'id':1,'text':'Order'},{'id':2,'text':'Aftersale'}]");;
		//   Refund account type(0-Offline Payment 1-Integral 2-Commission 3-Online payment 4-Gift Card 5/6-Yidian Card 7-Cash)
		DIC_MAP.put("refundAccountType_default","[{'id':0,'text':'Offline Payment'},{'id':1,'text':'Integral'},{'id':2,'text':'Commission'},{ 'id':3,'text':'Online payment'},{ 'id':4,'text':'Gift Card'},{ 'id':5,'text':'Yidian Card'},{ 'id':6,'text':'Yidian Card'},{ 'id':7,'text':'Cash'}]");;
		//   Account operation type
		DIC_MAP.put("accountOprType_default","[{'id':1,'text':'Commission Transfer In'},{ 'id':4,'text':'Commission Withdraw'},{ 'id':6,'text':'Commission Unfreeze'},{'id':7,'text':'Commission Recall'},{ 'id':8,'text':'Commission Recall'},{'id':10,'text':'Commission Withdraw Return'},{ 'id':13,'text':'Commission Payment'},{ 'id':14,'text':'Commission Pay Return'},{ 'id':15,'text':'Commission Pay Return'},{ 'id':16,'text':'Commission Recall'},{'id':17,'text':'Self-Selling Award'},{ 'id':18,'text':'Extra Award'},{ 'id':201,'text':'Enterprise Sale Rebate'},{ 'id':202,'text':'Enterprise Sale Rebate Withdraw'},{ 'id':190,'text':'First Order Award'},{ 'id':191,'text':'Real-name certification Award'},{ 'id':192,'text':'Marketing Free'},{ 'id':1101,'text':'Advance Payment'},{ 'id':1102,'text':'Payment Bill Deduction'},{'id':260,'text':'Commission Income(Recommendation)'},{ 'id':261,'text':'Commission Recall(Recommendation)'},{ 'id':262,'text':'Commission Income Unfreeze(Recommendation)'},{ 'id':270,'text':'Bonus Transfer In'},{ 'id':271,'text':'Bonus Recall'}]");;
		//   Outer transaction order type, by account operation type
		DIC_MAP.put("outerTransOrderType_default","[{'id':1,'text':'Order'},{ 'id':4,'text':'Cash Slip'},{ 'id':6,'text':'Order'},{'id':7,'text':'Order'},{ 'id':8,'text':'Order'},{'id':10,'text':'Cash Slip'},{ 'id':13,'text':'Order'},{ 'id':14,'text':'Order'},{ 'id':15,'text':'Order'},{ 'id':16,'text':'Order'},{'id':17,'text':'Self-Selling Award Sheet'},{ 'id':18,'text':'Team Sell Award Sheet'},{ 'id':201,'text':'Enterprise Sale Rebate'},{ 'id':202,'text':'Enterprise Sale Rebate'},{ 'id':190,'text':''},{ 'id':191,'text':''},{ 'id':192,'text':''},{'id':260,'text':'Order'},{ 'id':261,'text':'Order'},{ 'id':262,'text':'Order'},{ 'id':270,'text':'Order'},{ 'id':271,'text':'Order'}]");;
		//   Direct symbol (1 - 2 +)
		DIC_MAP.put("directSymbol_default","[{'id':1,'text':'-'},{ 'id':2,'text':'+'}]");
		//   Direct Text 1-Expenditure            2-Income)";
		DIC_MAP.put("directText_default","[{ 'id':1,'text':'Expenditure'},{'id':2,'text':'Income'}]");
		//   Balance type (1-Available Balance            2-Frozen Balance )";
		DIC_MAP.put("balanceType_default","[{ 'id':1,'text':'Available Balance'},{'id':2,'text':'Frozen Balance'}]");;
		//   Account status (            1-Normal                     2-Frozen                        3-Cancellation                4-Pause)";
		DIC_MAP.put("acctStatus_default","[{'id':1,'text':'Normal'},{ 'id':2,'text':'Frozen'},{ 'id':3,'text':'Cancellation'},{ 'id':4,'text':'Pause'}]");;
		//   Commission Commission Reconciliation Status(0-No reconciliation         1-Non-reconciliation          2-Reconciled)";
		DIC_MAP.put("orderCommissionReconStatus_default","[{'id':0,'text':'No reconciliation'},{'id':1,'text':'Non-reconciliation'},{ 'id':2,'text':'Reconciled'}]");;
		//   Brand Reconciliation status(1-Non-reconciliation          2-Reconciled)";
		DIC_MAP.put("brandReconciliateStatus_default","[{'id':1,'text':'Non-reconciliation'},{ 'id':2,'text':'Reconciled'}]");;
		//   Mutual reconciliation status(1-To be checked           2-Checked)";
		DIC_MAP.put("mutualReconciliateStatus_default","[{'id':1,'text':'To be checked'},{ 'id':2,'text':'Checked'}]");;
		//   Entity  Reconciliation Status(1-Unconfirmed            2-Confirmed)";
		DIC_MAP.put("entityReconciliateStatus_default","[{'id':1,'text':'Unconfirmed'},{ 'id':2,'text':'Confirmed'}]");;
		//   Order Reward Status(0-Freezing           1-Frozen & To be audited           2-Audited)";
		DIC_MAP.put("rewardStatus_default","[{'id':0,'text':'Freezing'},{ 'id':1,'text':'Frozen & To be audited'},{ 'id':2,'text':'Audited'}]");;
		//   Order Reward Type(1-Rebate           2-Prize)";
		DIC_MAP.put("rewardType_default","[{'id':1,'text':'Rebate'},{ 'id':2,'text':'Prize'}]");;
		//   Order Reward Effective Time Type(1-Real-time Rebate            2-Billing Rebate)";
		DIC_MAP.put("effctiveType_default","[{'id':1,'text':'Real-time Rebate'},{ 'id':2,'text':'Billing Rebate'}]");;
		//   Order Reward Royalty Type(0-No Rebate       1-Fixed Amount              2-Proportion)";
		DIC_MAP.put("royaltyType_default","[{'id':0,'text':'No Rebate'},{'id':1,'text':'Fixed Amount'},{ 'id':2,'text':'Proportion'}]");;
		//   Order Reward Status(2-To be frozen     3-Frozen )";
		DIC_MAP.put("rewardOrderStatus_default","[{'id':2,'text':'To be frozen'},{ 'id':3,'text':'Frozen'}]");;
		//   Brand Settlement Type(1-Post-payment settlement     2-Post-shipment settlement       3-Settlement after completion)";
		DIC_MAP.put("brandSettleType_default","[{'id':1,'text':'Post-payment settlement'},{ 'id':2,'text':'Post-shipment settlement'},{ 'id':3,'text':'Settlement after completion'}]");;
		//   Paymetn Order status(0-All                    1-To be checked                      2-To be withdrawn                         3-withdrawing                          4-withdrawn                           5-withdrawn failed                       6-Canceled)";
		DIC_MAP.put("paymentOrderStatus_default","[{'id':0,'text':'All'},{'id':1,'text':'To be checked'},{'id':2,'text':'To be withdrawn'},{'id':3,'text':'withdrawing'},{'id':4,'text':'withdrawn'},{'id':5,'text':'withdrawn failed'},{'id':6,'text':'Canceled'}]");;
		//   Pyament Order Transfer status(0-All                        1-No application                       4-Transfer application failed               5-Transfer application success              6-Transfer success                     7-Transfer failed )";
		DIC_MAP.put("transferStatus_default","[{'id':0,'text':'All'},{'id':1,'text':'No application'},{'id':4,'text':'Transfer application failed'},{'id':5,'text':'Transfer application success'},{'id':6,'text':'Transfer success'},{'id':7,'text':'Transfer failed'}]");;
		//   Platform Gateway type(1-Alipay                  6-CUP                         9-Wechat)";
		DIC_MAP.put("paymentGatewayType_default","[{'id':1,'text':'Alipay'},{ 'id':6,'text':'CUP'},{ 'id':9,'text':'Wechat'}]");;
		//   Payment Check Status Type(1-Reconciled                 2-Abnormal reconciliation                         3-Reconciled but unmatched                         4-Manual Complete Reconciliation)";
		DIC_MAP.put("paymentCheckStatusType_default","[{'id':1,'text':'Reconciled'},{ 'id':2,'text':'Abnormal reconciliation'},{ 'id':3,'text':'Reconciled but unmatched '},{ 'id':4,'text':'Manual Complete Reconciliation'}]");;
		//   Receive Status(0-No Selection                      1-Selected               2-Issued)";
		DIC_MAP.put("receiveStatus_default","[{'id':0,'text':'No Selection'},{ 'id':1,'text':'Selected'},{ 'id':2,'text':'Issued'}]");;
		//   Order Status(1-Paid                     2-Complete                   3-Return Canceled)";
		DIC_MAP.put("orderStatus_default","[{'id':1,'text':'Paid'},{ 'id':2,'text':'Complete'},{ 'id':3,'text':'Return Canceled'}]");;
		//   Transaction Type(1-Pay                 2-Return)";
		DIC_MAP.put("transactionType_default","[{'id':1,'text':'Pay'},{ 'id':2,'text':'Return'}]");;
		//   Sale Type(1-no-profit-sell    2-Groupon     3-Sec-Kill)";
		DIC_MAP.put("saleType_default","[{'id':1,'text':'no-profit-sell'},{ 'id':2,'text':'Groupon'},{'id':3,'text':'Sec-Kill'}]");;
		//   Claim status(1-Pending Audit 2-Auditing 3-Audited 4-Audit Reject 5-Auditing 6-Canceled)"
		DIC_MAP.put("claimStatus_default","[{'id':1,'text':'Pending Audit'},{ 'id':2,'text':'Auditing'},{'id':3,'text':'Audited'},{'id':4,'text':'Audit Reject'},{ 'id':5,'text':'Auditing'},{'id':6,'text':'Canceled'}]");;
		//   Statement Sales Order Status(1-Paid 2-Shipped  3-Received  4-Complete  5-Cancel)"
		DIC_MAP.put("stmSalesOrderStatus_default","[{'id':1,'text':'Paid'},{ 'id':2,'text':'Shipped'},{ 'id':3,'text':'Received'},{ 'id':4,'text':'Complete'},{ 'id':5,'text':'Cancel'}]");;
		//   Statement Sales Order Settle Status(0-To be settled  1-Unsettled  2-Settled  3-No Settlement)"
		DIC_MAP.put("stmSalesOrderSettleStatus_default","[{'id':0,'text':'To be settled'},{ 'id':1,'text':'Unsettled'},{ 'id':2,'text':'Settled'},{ 'id':3,'text':'No Settlement'}]");;
		//   Statement Audit Status(1-Not Audited 2-Audited 3-Audit Reject )"
		DIC_MAP.put("statementAuditStatus_default","[{ 'id':1,'text':'Not Audited'},{ 'id':2,'text':'Audited'},{ 'id':3,'text':'Audit Reject'}]");;
		//   Statement Pay Status(1-Unpaid 2-Partial Paid  3-Paid )"
		DIC_MAP.put("statementPayStatus_default","[{ 'id':1,'text':'Unpaid'},{ 'id':2,'text':'Partial Paid'},{ 'id':3,'text':'Paid'}]");;
		//   Statement Voucher Sync Status(1-Untransmitted 2-Transmitted  )"
		DIC_MAP.put("statementVoucherSyncStatus_default","[{ 'id':1,'text':'Untransmitted'},{ 'id':2,'text':'Transmitted'}]");;
		//   Statement Order Item Owner Type(1-Platform 2-Merchant 3-Distributor)"
		DIC_MAP.put("statementOrderItemOwnerType_default","[{ 'id':1,'text':'Platform'},{ 'id':2,'text':'Merchant'},{ 'id':3,'text':'Distributor'}]");;
		//   Order Settle Type(1-Order Paid Reconciliation 2-Order Delivered Reconciliation 3-Order Complete Reconciliation)"
		DIC_MAP.put("orderSettleType_default","[{ 'id':1,'text':'Order Paid Reconciliation'},{ 'id':2,'text':'Order Delivered Reconciliation'},{ 'id':3,'text':'Order Complete Reconciliation'}]");;
		//   Product Type
		DIC_MAP.put("productType_default","[{ 'id':0,'text':'Normal Goods'},{ 'id':1,'text':'Main Series Goods'},{ 'id':2,'text':'Branch Series Goods'},{ 'id':3,'text':'Binding Goods'},{ 'id':4,'text':'Physical Gift Card'},{ 'id':5,'text':'虚拟商品'},{ 'id':7,'text':'电子礼品卡'}]");;
		//   Confirm Status(1-Unconfirmed 2-Confirmed  )"
		DIC_MAP.put("comfirmStatus_default","[{ 'id':1,'text':'Unconfirmed'},{ 'id':2,'text':'Confirmed'}]");;
		//   Old Order Type(1-Order 2-Aftersale  3-Bill adjustment           4-Order(Canceled)               )"
		DIC_MAP.put("oldOrderType_default","[{'id':1,'text':'Order'},{ 'id':2,'text':'Aftersale'},{'id':3,'text':'Bill adjustment'},{'id':4,'text':'Order(Canceled)'}]");;
		//   Distributor Tax Business Type(1-Consume  2-Withdraw  )"
		DIC_MAP.put("distributorTaxBusinessType_default","[{'id':1,'text':'Consume'},{ 'id':2,'text':'Withdraw'}]");;
		//   Receiver Account Type(0-Bank Card 1-Alipay  9-Wechat  )"
		DIC_MAP.put("receiverAccountType_default","[{'id':0,'text':'Bank Card'},{ 'id':1,'text':'Alipay'},{ 'id':9,'text':'Wechat'}]");;
		//   Commission Type(1-Goods Commission  2-Goods Bonus                    3-Self-Selling Award                   4-Team reward  )"
		DIC_MAP.put("commissionType_default","[{'id':1,'text':'Goods Commission'},{ 'id':2,'text':'Goods Bonus'},{ 'id':3,'text':'Self-Selling Award'},{ 'id':4,'text':'Team reward'}]");;
		//   Reward Roalty Adjust Reason Type(1-商户缴纳保证金 2-商户补交保证金 3-商户被罚款 4-扣保证金 5-扣商户货款转到商户保证金 )"
		DIC_MAP.put("adjustReasonType_default","[{'id':1,'text':'商户缴纳保证金'},{'id':2,'text':'商户补交保证金'},{'id':3,'text':'商户被罚款'},{'id':4,'text':'示例公司扣保证金'},{'id':5,'text':'扣商户货款转到商户保证金'}]");;
		//   SO Order Status(3 - Processing                    4  -System Processing  5  - To be released                      6  - Order Transfered                 21 - Order Out Stock                  22 - Order Delivering            25 - Customer Received               31 - Delivery Failed                   34  - Order Canceled               35 - Order Complete)"
		DIC_MAP.put("soOrderStatus_default","[{'id':3,'text':'Processing'},{'id':4,'text':'System Processing'},{'id':5,'text':'To be released'},{'id':6,'text':'Order Transfered'},{'id':21,'text':'Order Out Stock'},{'id':22,'text':'Order Delivering'},{'id':25,'text':'Customer Received'},{'id':31,'text':'Delivery Failed'},{'id':34,'text':'Order Canceled'},{'id':35,'text':'Order Complete'}]");;
		//   Return active status(1-Return To be audited                           2-Return to be sent back              3-Return Audit Failed             4-Return To Goods receivable         5-Received & To refund                    6-Received But Checking Failed                 8-Returned & Refunded)"
		DIC_MAP.put("soReturnStatus_default","[{'id':1,'text':'Return To be audited '},{'id':2,'text':'Return to be sent back'},{'id':3,'text':'Return Audit Failed'},{'id':4,'text':'Return To Goods receivable'},{'id':5,'text':'Received & To refund'},{'id':6,'text':'Received But Checking Failed'},{'id':8,'text':'Returned & Refunded'}]");;
		//   Return active type (1-Order Canceled Refund                    2-Return Refund)]"
		DIC_MAP.put("soReturnType_default","[{'id':1,'text':'Order Canceled Refund'},{ 'id':2,'text':'Return Refund'}]");;
		//   Merchant Product type (1-普通商品 2-卡卷 5-生鲜产品 6-增值服务 7-其他)
		DIC_MAP.put("merchantProductType_default","[{'id':1,'text':'Normal Goods'},{ 'id':2,'text':'卡卷'},{ 'id':5,'text':'生鲜产品'},{ 'id':6,'text':'增值服务'},{ 'id':7,'text':'其他'}]");;
		//   Rebate Rule Type(1-Self-Selling Award 2-Team reward 3-Enterprise销售奖励)"
		DIC_MAP.put("rebateRuleType_default","[{'id':1,'text':'Self-Selling Award'},{ 'id':2,'text':'Team reward'},{ 'id':3,'text':'Enterprise销售奖励'}]");;
		//   Trade Type (1-Receivables                   2-退款)"
		DIC_MAP.put("tradeType_default","[{'id':1,'text':'Receivables'},{ 'id':2,'text':'退款'}]");;
		//   Statement  Reward Settle Status(0 - Init 1-Rebated           2-No Rebate                   3-To be Rebated                                            )"
		DIC_MAP.put("stmRewardSoSettleStatus_default","[{'id':0,'text':'Init'},{ 'id':1,'text':'Rebated'},{ 'id':2,'text':'No Rebate'},{ 'id':3,'text':'To be Rebated'}]");;
		//   Statement  Reward Settle Type(0 - --- 1-Real-time Rebate           2-Billing Rebate )"
		DIC_MAP.put("stmRewardSoSettleType_default","[{'id':0,'text':'---'},{ 'id':1,'text':'Real-time Rebate'},{ 'id':2,'text':'Billing Rebate'}]");;
		//   Statement  Reward So  Frozen(0 - Unfrozen  1-Frozen )"
		DIC_MAP.put("stmRewardSoFrozenStatus_default","[{'id':0,'text':'Unfrozen'},{ 'id':1,'text':'Frozen'}]");;
		//   Statement Captical Operation Status(0 - No capital operation  1  - 冻结待发放   2 -  冻结已发放 4- 余额待发放  5- 余额已发放  )"
		DIC_MAP.put("capOprStatus_default","[{'id':0,'text':'No capital operation'},{'id':1,'text':'冻结待发放'},{ 'id':2,'text':'冻结已发放'},{ 'id':4,'text':'余额待发放'},{ 'id':5,'text':'余额已发放'}]");;
		//   Statement  Reward Order Type(1-Order            2-Aftersale)"
		DIC_MAP.put("stmRewardOrderType_default","[{'id':1,'text':'Order'},{ 'id':2,'text':'Aftersale'}]");;
		//   Statement  Reward Order Status(1-Paid            2-Completed(End)                 3-Canceled)"
		DIC_MAP.put("stmRewardOrderStatus_default","[{'id':1,'text':'Paid'},{ 'id':2,'text':'Completed'},{ 'id':3,'text':'Canceled'}]");;
		//   Statement Reward Team Bill Reward Status(0-Unfrozen  1-Frozen & To be audited 2-Audited 3-已领奖)"
		DIC_MAP.put("stmRewardTeamBillRewardStatus_default","[{'id':0,'text':'Unfrozen'},{ 'id':1,'text':'Frozen & To be audited'},{ 'id':2,'text':'Audited'},{ 'id':3,'text':'已领奖'}]");;
		//   Statement Reward Team Bill Reward Type Rebate  Prize)"
		DIC_MAP.put("stmRewardTeamBillRewardType_default","[{ 'id':1,'text':'Rebate'},{ 'id':2,'text':'Prize'}]");;
		//   Statement Reward Team Bill Reward Tax Status (1-Unupdated    2-Updated)"
		DIC_MAP.put("stmRewardTeamBillRewardTaxStatus_default","[{ 'id':1,'text':'Unupdated'},{ 'id':2,'text':'Updated'}]");;
		//   Statement  Reward Team Bill Reward Receive Status(0 Unselected 1-Selected 2-Issued)"
		DIC_MAP.put("stmRewardTeamBillRewardReceiveStatus_default","[{ 'id':0,'text':'Unselected'},{ 'id':1,'text':'Selected'},{ 'id':2,'text':'Issued'}]");;
		//   Statement  Reward Team Bill Reward Type Fixed Amount  Royalty ratio)"
		DIC_MAP.put("stmRewardTeamBillRewardRoyaltyType_default","[{ 'id':1,'text':'Fixed Amount'},{ 'id':2,'text':'Royalty ratio'}]");;
		//   Statement  Rebate Rule Is Reward(0-No                 1-Yes                2-No                       3-Yes)"
		DIC_MAP.put("isReward_default","[{ 'id':0,'text':'No'},{ 'id':1,'text':'Yes'},{ 'id':2,'text':'No'},{ 'id':3,'text':'Yes'}]");;
		//   so Order Chanel(1-PC     2-ANDROID               3-Wechat               4-IOS                 5-H5)"
		DIC_MAP.put("so.orderChannel_default","[{ 'id':1,'text':'PC'},{ 'id':2,'text':'ANDROID'},{ 'id':3,'text':'Wechat'},{ 'id':4,'text':'IOS'},{ 'id':5,'text':'H5'}]");;
		//   so Order Business Type(0-Normal                    1-Oversea               2-Gift Card)"
		DIC_MAP.put("so.orderBusinessType_default","[{ 'id':0,'text':'Normal'},{ 'id':1,'text':'Oversea'},{ 'id':2,'text':'Gift Card'}]");;
		//   so Order Free Flag(0-Normal                    1-Free Order)"
		DIC_MAP.put("so.orderFreeFlag_default","[{ 'id':0,'text':'Normal'},{ 'id':1,'text':'Free Order'}]");;
		//   so Aftersales Flag(0-Normal 1-Return           2-Change               3-Return&Change)"
		DIC_MAP.put("so.aftersalesFlag_default","[{ 'id':0,'text':'Normal'},{ 'id':1,'text':'Return'},{ 'id':2,'text':'Change'},{ 'id':3,'text':'Return&Change'}]");;
		//   so Order Payment Channel(0-Account 1-Online 2-Cash on Delivery 3-POS on Delivery 4-Transition on Delivery 5-Check on Delivery 6-Alipay on Delivery 21-Post office remittances 22-Bank transfer 31-分期付款 32-合同账期)"
		DIC_MAP.put("so.orderPaymentChannel_default","[{ 'id':0,'text':'Account Payment'},{ 'id':1,'text':'Online Payment'},{ 'id':2,'text':'Cash on Delivery'},{ 'id':3,'text':'POS on Delivery'},{ 'id':4,'text':'Transition on Delivery'},{ 'id':5,'text':'Check on Delivery'},{ 'id':6,'text':'Alipay on Delivery'},{ 'id':21,'text':'Post office remittances'},{ 'id':22,'text':'Bank transfer'},{ 'id':31,'text':'分期付款'},{ 'id':32,'text':'合同账期'}]");;
		//   so Order Payment Gate Way
		DIC_MAP.put("so.orderPaymentGateWay_default","[{'id':1,'text':'Alipay Web Payment'},{ 'id':3,'text':'Yiji Payment'},{ 'id':4,'text':'Ocean Payment，Alipay'},{ 'id':5,'text':'CUP Payment B2B'},{ 'id':6,'text':'CUP Payment'},{ 'id':7,'text':'Yiji Payment Cross-border payment'},{ 'id':8,'text':'Wechat Payment APP Tenpay'},{ 'id':9,'text':'Wechat Web Subscription Payment'},{ 'id':10,'text':'Wechat Scan'},{ 'id':11,'text':'Alipay Wallet Payment'},{ 'id':12,'text':'Alipay Cross-border payment'},{ 'id':13,'text':'Mobile Wechat Scan Payment'},{ 'id':14,'text':'Wing Payment'},{ 'id':15,'text':'BaiduPay'},{ 'id':17,'text':'APPLE PAY'},{ 'id':18,'text':'Alipay'},{ 'id':19,'text':'Wechat Webpage'},{ 'id':20,'text':'Weifutong'},{ 'id':41,'text':'Ocean Payment，Wechat'},{ 'id':42,'text':'钱海返回结果，但支付由第三处理'},{ 'id':51,'text':'ICBC Payment'},{ 'id':52,'text':'COMM Payment'},{ 'id':53,'text':'CMB Mobile Payment'},{ 'id':54,'text':'CEB Payment'},{ 'id':55,'text':'ICBC E'},{ 'id':56,'text':'CUP APP Payment'},{ 'id':57,'text':'CUP Payment'},{ 'id':58,'text':'CCB Payment'},{ 'id':59,'text':'ABC Payment'},{ 'id':60,'text':'CMB Payment'},{ 'id':61,'text':'CMB'},{ 'id':1000,'text':'Commission'},{ 'id':1001,'text':'Gift Card'},{ 'id':1002,'text':'Integral'},{ 'id':-99,'text':'Bank transfer'},{ 'id':1100,'text':'悠点卡'},{ 'id':1003,'text':'伊豆支付'}]");;
		//   so Order Third Channel(0-Oppo               1-YQF)"
		DIC_MAP.put("so.orderThirdChannel_default","[{ 'id':0,'text':'Oppo'},{ 'id':1,'text':'YQF'}]");;
		//   so Order StatementRefundStatus(1-No refund               2-Refunded)"
		DIC_MAP.put("so.orderStatementRefundStatus_default","[{ 'id':1,'text':'No refund'},{ 'id':2,'text':'Refunded'}]");;
		//   fin Fee Transaction Type (1-Receivables 2-Payment)"
		DIC_MAP.put("feeTransactionType_default","[{'id':1,'text':'Receivables'},{ 'id':2,'text':'Payment'}]");;
		//   fin_statements Confirm Status(1-Unconfirmed 2-Confirmed)"
		DIC_MAP.put("confirmStatus_default","[{'id':1,'text':'Unconfirmed'},{ 'id':2,'text':'Confirmed'}]");;
		//   fin_statements  Supplier Confim(1-Supplier Unconfirmed  2-Supplier Confirmed)"
		DIC_MAP.put("supplierConfim_default","[{'id':1,'text':'Supplier Unconfirmed'},{ 'id':2,'text':'Supplier Confirmed'}]");;
		//   fin_contract_payterm Is Payterm Effective (1-Unconfirmed 2-Confirmed)"
		DIC_MAP.put("isPaytermEffective_default","[{'id':1,'text':'Unconfirmed'},{ 'id':2,'text':'Confirmed'}]");;
		//   inner_sale_checkorder check Type(1-Account Statement   2-Adjustment order)"
		DIC_MAP.put("innerSaleCheckType_default","[{'id':1,'text':'Account Statement'},{ 'id':2,'text':'Adjustment order'}]");;
		//   inner_sale_checkorder check Order Type(4-Internal sales warehouse receipt   5-Internal Sales Return Bill)"
		DIC_MAP.put("innerSaleCheckOrderType_default","[{'id':4,'text':'Internal sales warehouse receipt'},{ 'id':5,'text':'Internal Sales Return Bill'}]");;
		//   cost_contract Count period(1-Per Month   2-Per Season   3-Per Year  5-Manual Created  4-One-time expenses)"
		DIC_MAP.put("countPeriod_default","[{'id':1,'text':'Per Month'},{'id':2,'text':'Per Season'},{'id':3,'text':'Per Year'},{'id':5,'text':'Manual Created'},{ 'id':4,'text':'One-time expenses'}]");;
		//   cost_contract Count Standard(1-Sale Amount                2-Sale Cost                   4-Other            3-Amount of incoming and returning goods)"
		DIC_MAP.put("countStandard_default","[{'id':1,'text':'Sale Amount'},{'id':2,'text':'Sale Cost'},{'id':4,'text':'Other'},{ 'id':3,'text':'Amount of incoming and returning goods'}]");;
		//   cost_contract Count Type(1-Fixed Ratio             2-Fixed Ammount                 3-Step Cost)"
		DIC_MAP.put("countType_default","[{'id':1,'text':'Fixed Ratio'},{ 'id':2,'text':'Fixed Ammount'},{ 'id':3,'text':'Step Cost'}]");;
		//   cost_contract Is Guarantee (1-Yes        0-No)"
		DIC_MAP.put("isGuarantee_default","[{'id':1,'text':'Yes'},{ 'id':0,'text':'No'}]");;
		//   cost_contract Fee Status(1-Ungenerated expense sheet          2-Generated expense sheet             3-Abandoned)"
		DIC_MAP.put("feeStatus_default","[{'id':1,'text':'Ungenerated expense sheet'},{ 'id':2,'text':'Generated expense sheet'},{ 'id':3,'text':'Abandoned'}]");;
		//   cost_contract Contract Type(1-Distribution contract       2-Consignment contract 3- Joint Venture Contract   4-Lease Contract)"
		DIC_MAP.put("contractType_default","[{'id':1,'text':'Distribution contract'},{ 'id':2,'text':'Consignment contract'},{ 'id':3,'text':' Joint Venture Contract'},{ 'id':4,'text':'Lease Contract'},{ 'id':5,'text':'Sale Contract'}]");;
		//   fin_contract Settlement Type(1-Deal  2-Consign  3-Distributor  4-Lease )"
		DIC_MAP.put("settlementType_default","[{'id':1,'text':'Deal'},{ 'id':2,'text':'Consign'},{ 'id':3,'text':'Distributor'},{ 'id':4,'text':'Lease'}]");;
		//   fin_supplier_advance_account Advance Status (1- 开启 4-关闭)"
		DIC_MAP.put("supplierAdvanceStatus_default","[{'id':1,'text':'Open'},{ 'id':4,'text':'Close'}]");;
		//   fin supplier payment Type (1-Bank Transfer 2-Alipay Transfer 3-Wechat Transfer 4-Cash Payment 5-Other)"
		DIC_MAP.put("supplierPaymentType_default","[{'id':1,'text':'Bank Transfer'},{ 'id':2,'text':'Alipay Transfer'},{ 'id':3,'text':'Wechat Transfer'},{ 'id':4,'text':'Cash Payment'},{ 'id':5,'text':'Other'}]");;
		//   fin_merchant_payment_order Status (0-Unsaved 1-Unconfirmed 2-Auditing 3-Audited 4-Paid)"
		DIC_MAP.put("merchantPaymentStatus_default","[{'id':0,'text':'Unsaved'},{'id':1,'text':'Unconfirmed'},{ 'id':2,'text':'Auditing'},{ 'id':3,'text':'Audited'},{ 'id':4,'text':'Paid'}]");;
		//   fin statements Settlement Status Order(1-Unconfirmed  2-Confirmed  3-Audited Pass        4-Partial Paid     5-Paid)"
		DIC_MAP.put("settlementStatusOrder_default","[{ 'id':1,'text':'Unconfirmed'},{'id':2,'text':'Confirmed'},{'id':3,'text':'Audited Pass'},{'id':4,'text':'Partial Paid'},{'id':5,'text':'Paid'}]");;
		//   fin invoice_order Payment Status Order(1-Unpaid   2-Paid          )"
		DIC_MAP.put("invoicePaymentStatus_default","[{ 'id':1,'text':'Unpaid'},{'id':2,'text':'Paid'}]");;
		//   fin invoice_order Settlement Status Order(1-Unsettled   2-Settled  )"
		DIC_MAP.put("invoiceSettlementStatus_default","[{ 'id':1,'text':'Unsettled'},{'id':2,'text':'Settled'}]");;
		//   fin invoice_order CreateType Order(1-Headquarters   2-Supplier  )"
		DIC_MAP.put("invoiceCreateType_default","[{ 'id':1,'text':'Headquarters'},{'id':2,'text':'Supplier'}]");;
		//   fin invoice_order PayType Order(1-Headquarters Invoice   2-Supplier Invoice   )"
		DIC_MAP.put("invoicePayType_default","[{ 'id':1,'text':'Headquarters Invoice'},{'id':2,'text':'Supplier Invoice'}]");;
		//   fin invoice_order InvoiceType Order(1-增值税普通发票   2-VAT Special Invoice)"
		DIC_MAP.put("invoiceType_default","[{ 'id':1,'text':'Value Added Tax Ordinary Invoice'},{'id':2,'text':'VAT Special Invoice'}]");;
		//   fin supplier_so payChannel (1-线下 2-银企直连 4-银行转账 5-支付宝转账 6-微信转账 7-现金支付 8-Other)"
		DIC_MAP.put("payChannel_default","[{ 'id':1,'text':'Offline Payment'},{'id':2,'text':'银企直连'},{'id':4,'text':'Bank Transfer'},{'id':5,'text':'Alipay Transfer'},{'id':6,'text':'Wechat Transfer'},{'id':7,'text':'Cash Payment'},{'id':8,'text':'Other'}]");;
		//   fin supplier_so reconc status (0 -Non-reconciliation  1 - Reconciled 2 -Reconciliation Failed )"
		DIC_MAP.put("reconcStatus_default","[{'id':'0','text':'Non-reconciliation'},{'id':'1','text':'Reconciled'},{'id':'2','text':'Reconciliation Failed'}]");;
		//   fin supplier_so voucherType
		DIC_MAP.put("voucherType_default","[{'id':'1','text':'直营店主营收入'},{'id':'2','text':'门店收入成本结转（含税）'},{'id':'3','text':'门店收入成本结转（不含税）'},{'id':'4','text':'门店进销存（门店）'},{'id':'5','text':'物流入库（物流）'},{'id':'6','text':'门店直送入库物流代付（含税）'},{'id':'7','text':'物流发货（含税）'},{'id':'8','text':'物流损耗（含税）'},{'id':'9','text':'财务往来结算（含税）'},{'id':'10','text':'门店间调拨（含税）'},{'id':'11','text':'物流Lease.联营相关往来'},{'id':'13','text':'物流-验收'},{'id':'14','text':'物流-进货调整'},{'id':'15','text':'物流-退货'},{'id':'16','text':'物流-盘盈盘亏'},{'id':'17','text':'物流-报损'},{'id':'18','text':'县区-验收'},{'id':'19','text':'县区-配入'},{'id':'20','text':'县区-退货'},{'id':'21','text':'县区-配出'},{'id':'22','text':'县区-进货调整'},{'id':'23','text':'县区-盘盈盘亏'},{'id':'24','text':'县区-报益报损'},{'id':'25','text':'县区-销售收入'},{'id':'26','text':'县区-销项税'},{'id':'27','text':'县区-Sale Cost'},{'id':'28','text':'县区-联营成本'},{'id':'29','text':'县区-Lease收入'},{'id':'30','text':'市区-验收'},{'id':'31','text':'市区-配入'},{'id':'32','text':'市区-退货'},{'id':'33','text':'市区-配出'},{'id':'34','text':'市区-进货调整'},{'id':'35','text':'市区-盘盈盘亏'},{'id':'36','text':'市区-报益报损'},{'id':'37','text':'市区-销售收入'},{'id':'38','text':'市区-销项税'},{'id':'39','text':'市区-Sale Cost'},{'id':'40','text':'市区-联营成本'},{'id':'41','text':'市区-Lease收入'},{'id':'42','text':'市区-店间调拨'},{'id':'44','text':'物流-Lease收入县区'},{'id':'45','text':'物流-县区联营入库'},{'id':'46','text':'物流-县区联营收入'},{'id':'47','text':'物流-计提销项税'},{'id':'48','text':'物流-结转自营.联营成本'},{'id':'49','text':'物流-Franchise store收入'},{'id':'50','text':'结算付款单'},{'id':'51','text':'物流-直通'},{'id':'52','text':'县区-直通'},{'id':'53','text':'市区-直通'},{'id':'8001','text':'销售收入'},{'id':'8002','text':'结转Sale Cost'},{'id':'8003','text':'门店从供应商进货'},{'id':'8004','text':'门店从供应商退货'},{'id':'8005','text':'门店从物流进货'},{'id':'8006','text':'门店从物流退货'},{'id':'8007','text':'同账套各店之间的商品调拨'},{'id':'8008','text':'商品盘点盘盈'},{'id':'8009','text':'商品盘点盘亏'},{'id':'8010','text':'酷铺门店从供应商进货'},{'id':'8011','text':'酷铺门店从供应商退货'},{'id':'8012','text':'物流配送中心从供应商进货'},{'id':'8013','text':'物流配送中心从供应商退货'},{'id':'8014','text':'物流配送中心拨出酷铺门店-进货'},{'id':'8015','text':'物流配送中心拨出酷铺门店-退货'},{'id':'8016','text':'门店库存折让'},{'id':'8017','text':'酷铺门店库存折让'},{'id':'8018','text':'物流配送中心折让'},{'id':'8019','text':'支付货款'},{'id':'8020','text':'门店从供应商进货-直通'},{'id':'8021','text':'酷铺门店从供应商进货-直通'},{'id':'8022','text':'物流配送中心从供应商进货-直通'},{'id':'8023','text':'酷铺门店联营供应商进货'},{'id':'8024','text':'酷铺门店联营确认库存'},{'id':'4201','text':'销售收入'},{'id':'4202','text':'结转Sale Cost'},{'id':'4203','text':'商品盘点盘盈'},{'id':'4204','text':'商品盘点盘亏'},{'id':'4205','text':'物流配送中心从供应商进货'},{'id':'4206','text':'物流配送中心向供应商退货（金额为负数'},{'id':'4207','text':'物流配送中心折让（金额为负数）'},{'id':'4208','text':'销售回款'},{'id':'4209','text':'支付货款'},{'id':'4210','text':'内部门店冲账'},{'id':'5701','text':'物流-验收'},{'id':'5702','text':'物流-进货调整'},{'id':'5703','text':'物流-退货'},{'id':'5704','text':'物流-盘盈盘亏'},{'id':'5705','text':'物流-报损'},{'id':'5706','text':'物流-Lease收入县区'},{'id':'5707','text':'物流-县区联营入库'},{'id':'5708','text':'物流-县区联营收入'},{'id':'5709','text':'物流-计提销项税'},{'id':'5710','text':'物流-结转自营.联营成本'},{'id':'5711','text':'结算付款单'},{'id':'5712','text':'物流-县区自营收入'},{'id':'5713','text':'物流Franchise store销售收入'},{'id':'5714','text':'物流加盟-结转自营.联营成本'},{'id':'5715','text':'物流加盟-计提销项税'},{'id':'5716','text':'物流加盟对内门店冲账'},{'id':'4101','text':'进退货'}, {'id':'4102','text':'销售'},{'id':'4103','text':'Sale Cost结转'},{'id':'4104','text':'结算凭证（收票）'},{'id':'4105','text':'结算凭证（付款）'}, {'id':'4106','text':'日常损耗'},{'id':'4107','text':'盘点损耗'},{'id':'5501','text':'直营店主营收入'},{'id':'5502','text':'门店收入成本结转（含税）'},{'id':'5503','text':'门店收入成本结转（不含税）'},{'id':'5504','text':'门店进销存（门店）'},{'id':'5505','text':'进退货'},{'id':'5506','text':'门店直送入库物流代付（含税）'},{'id':'5507','text':'物流发货（含税）'},{'id':'5508','text':'物流损耗（含税）'},{'id':'5509','text':'财务往来结算（含税）'},{'id':'5510','text':'门店间调拨（含税）'},{'id':'5511','text':'物流Lease.联营相关往来'}]");;
		//   fin chk_checkout_order checkout Status (0-Generate checkout data 1 -Unsettled 2-Settling 3 -Settled)"
		DIC_MAP.put("checkOutStatus_default","[{'id':0,'text':'Generate checkout data'},{'id':1,'text':'Unsettled'},{'id':2,'text':'Settling'},{'id':3,'text':'Settled'}]");;
		//   fin brand_pay payStatus  (1-No application    2-Applied  3-In Payment            4-Paid           )"
		DIC_MAP.put("brandPayStatus_default","[{'id':'1','text':'No application'},{'id':'2','text':'Applied'},{'id':'3','text':'In Payment'},{'id':'4','text':'Paid'}]");;
		//   fin merchant_receive_order order type  (1-配送单   2-配送差异单  3-配送退货单    4-配送退货差异单    5-调拨单   6-调拨差异单  7-调拨退货单  8-调拨退货差异单   9-批发销售单   10-批发销售退货单)"
		DIC_MAP.put("merchantReceiveOrderType_default","[{'id':1,'text':'Distribution slip'},{'id':2,'text':'配送差异单'},{'id':3,'text':'配送退货单'},{'id':4,'text':'配送退货差异单'},{'id':5,'text':'调拨单'},{'id':6,'text':'调拨差异单'},{'id':7,'text':'调拨退货单'},{'id':'8','text':'调拨退货差异单'},{'id':9,'text':'批发销售单'},{'id':10,'text':'批发销售退货单'}]");;
		//   fin merchant_receive_order pay status( 1-未Receivables 2-部分Receivables       3-已Receivables      4-Canceled)"
		DIC_MAP.put("merchantReceiveOrderPayStatus_default","[{'id':1,'text':'未Receivables'},{'id':2,'text':'部分Receivables'},{'id':3,'text':'已Receivables'},{'id':4,'text':'Canceled'}]");;
		//   fin merchant_receive_pay pay Type (1-预收核销      2-线下Payment)"
		DIC_MAP.put("merchantReceivePayType_default","[{'id':1,'text':'Write-off of advance account'},{'id':2,'text':'Offline Payment'}]");;
		//   fin merchant_receive 销售类型(1-加盟店 2-Key Account)"
		DIC_MAP.put("merchantReceiveOrderSaleType_default","[{'id':1,'text':'Franchise store'},{'id':2,'text':'Key Account'}]");;
		//   fin 单据类型 1001: Receivables应收单 1002: 预收单)"
		DIC_MAP.put("paymentOrderType_default","[{'id':1001,'text':'Receivables receivable'},{'id':1002,'text':'Advance receipts'}]");;
		//   fin Payment standard  1.配送后付)"
		DIC_MAP.put("payStandard_default","[{'id':1,'text':'After Delivered'}]");;
		//   fin 单据类型 1003: Key Account应收单 1004: Key Account预收单)"
		DIC_MAP.put("ARorderType_default","[{'id':1003,'text':'Key Account Receivables Slip'},{'id':1004,'text':'Key Account Advance Receivables Slip'}]");;
		//   fin merchant_advance_account payChannel  1-支付宝           6-CUP               9-微信        999-现金      666-平台券)"
		DIC_MAP.put("receivedChannel_default","[{'id':1,'text':'Alipay'},{'id':6,'text':'CUP'},{'id':9,'text':'Wechat'},{'id':999,'text':'Cash'},{'id':666,'text':'Platform Coupon'}]");;
		//   fin merchant_receipt 凭证Status(0-Unsaved     1-Pending Audit     2-Audited & To be paid    3-Audited Failed          4-Received     5-Audited      6-Failure of collection 7-Deleted   )"
		DIC_MAP.put("receiptStatus_default","[{'id':0,'text':'Unsaved'},{'id':1,'text':'Pending Audit'},{'id':2,'text':'Audited & To be paid'},{'id':3,'text':'Audited Failed'},{'id':4,'text':'Received'},{'id':5,'text':'Audited'},{'id':6,'text':'Failure of collection'},{'id':7,'text':'Deleted'}]");;
		//   fin merchant_receipt 凭证Method(1-Offline payment                     2-Online payment)"
		DIC_MAP.put("receiptMethod_default","[{'id':1,'text':'Offline payment'},{'id':2,'text':'Online payment'}]");;
		//   cont 合同Is Valid  0-无效 1-有效)"
		DIC_MAP.put("contractIsValid_default","[{'id':0,'text':'Invalid'},{'id':1,'text':'Valid'}]");;
		//   cont Purchase Type)1-统采直供外部合同 2-自采合同)"
		DIC_MAP.put("contractPurchaseType_default","[{'id':1,'text':'统采直供外部合同'},{'id':2,'text':'自采合同'}]");;
		//   cont Move Way 1-配送 2-直通 3-直送 4-直采)"
		DIC_MAP.put("contractMoveWay_default","[{'id':1,'text':'配送'},{'id':2,'text':'直通'},{'id':3,'text':'直送'},{'id':4,'text':'直采'}]");;
		//   cont Change Type 1:Normal Contract;2:Changed Contract;3:续签合同;4:已变更的合同;)"
		DIC_MAP.put("contractChangeType_default","[{'id':1,'text':'Normal Contract'},{'id':2,'text':'Changed Contract'},{'id':3,'text':'续签合同'},{'id':4,'text':'已变更的合同'}]");;
		//   cont Perform Status (0-未履行 1-履行中 2-Terminated 3-To be overdue 4-Overdue)"
		DIC_MAP.put("contractPerformStatus_default","[{'id':0,'text':'No Perform'},{'id':1,'text':'Performing'},{'id':2,'text':'Terminated'},{'id':3,'text':'To be overdue'},{'id':4,'text':'Overdue'}]");;
		//   cont State (0-To be confirmed 1-Pending Audit 2-Audited)
		DIC_MAP.put("contractState_default","[{'id':0,'text':'To be confirmed'},{'id':1,'text':'Pending Audit'},{'id':2,'text':'Audited'}]");
		//   fin invoice_order 账单Relation Order 1-Statement of settlement 2-Payment slip)"
		DIC_MAP.put("feebillRelationOrder_default","[{'id':1,'text':'Statement of settlement'},{'id':2,'text':'Payment slip'}]");;
		//   fin JDXorder Type 1= 采购单  2= Return order  3= 折让单)"
		DIC_MAP.put("jdx_order_type_default","[{'id':1,'text':'Purchase order'},{'id':2,'text':'Return order'},{'id':3,'text':'Discount Slip'},{'id':10,'text':'付款结算单'}]");;
		//   fin JDXpay Status 1= 未Payment 2= 已出Payment单  3= 已Payment)"
		DIC_MAP.put("jdx_pay_status_default","[{'id':1,'text':'Unpaid'},{'id':2,'text':'In Payment slip'},{id:'3','text':'Paid'}]");;
		//   fin Fee Bill Audit Status (1-Pending Audit 2-Audited Pass 3-Audited Failed)"
		DIC_MAP.put("feebillAuditStatus_default","[{'id':1,'text':'Pending Audit'},{'id':2,'text':'Audited Pass'},{'id':3,'text':'Audited Failed'}]");;
		//   fin 供应商Expense结算Order-结算状态 1：未Confirmed   2:已Confirmed  3：已核准 4：部分Payment 5：已Payment)"
		DIC_MAP.put("sttlementState_default","[{'id':1,'text':'Unconfirmed'},{'id':2,'text':'Confirmed'},{'id':3,'text':'Audited Pass'},{'id':4,'text':'Partial Paid'},{'id':5,'text':'Paid'}]");;
		//   fin Fee Settlement Status(1-Unsettled  2-Partial Settled  3-Settled)"
		DIC_MAP.put("feebillSettlementStatus_default","[{'id':1,'text':'Unsettled'},{'id':2,'text':'Partial Settled'},{'id':3,'text':'Settled'}]");;
		//   fin Fee Payment Status Order(1-Unpaid  2-Partial Paid  3-Paid)"
		DIC_MAP.put("feebillPayStatus_default","[{'id':1,'text':'Unpaid'},{'id':2,'text':'Partial Paid'},{'id':3,'text':'Paid'}]");;
		//   fin Fee-Sheet SourceType(1-Temporary Expenses  2-Fixed Expenses)"
		DIC_MAP.put("feebillSourceType_default","[{'id':1,'text':'Temporary Expenses'},{'id':2,'text':'Fixed Expenses'},{'id':3,'text':'Rebate Generation'}]");;
		//   fin  fin_statement_so 费用Contract Type)1-Dealer 2-Consign 3-Joint-Venture)"
		DIC_MAP.put("supplierSettleType_default","[{'id':1,'text':'Dealer'},{'id':2,'text':'Consign'},{'id':3,'text':'Joint-Venture'},{'id':4,'text':'Lease'}]");;
		//   fin 'supplier_advance_account'   'payStatus'   (1-Unpaid  2-Paid )"
		DIC_MAP.put("supplierAdvanceAccountPayStatus_default","[{'id':1,'text':'Unpaid'},{'id':2,'text':'Paid'}]");;
		//   fin 'supplier_advance_account'   'auditStatus'   （1-Pending Audit 2-Audited Pass 3-Audited Failed)"
		DIC_MAP.put("supplierAdvanceAccountAuditStatus_default","[{'id':1,'text':'Pending Audit'},{'id':2,'text':'Audited Pass'},{'id':3,'text':'Audited Failed'}]");;
		//   fin 'su'   'confirmStatus'   （1-Unconfirmed 2-Confirmed）"
		DIC_MAP.put("supplierAdvanceAccountConfirmStatus_default","[{'id':1,'text':'Unconfirmed'},{'id':2,'text':'Confirmed'}]");;
		//   fin arMerchantFee createType(1-人工创建 2-System Pre-Created)"
		DIC_MAP.put("arMerchantFeeCreateType_default","[{'id':1,'text':'Manual Created'},{'id':2,'text':'System Pre-Created'}]");;
		//   fin arMerchantFee 本发票Receivables支付方式(1-票抵 2-抵扣 3-现金支付)"
		DIC_MAP.put("arMerchantFeeReceiptMethod_default","[{'id':1,'text':'Ticket deduction'},{'id':2,'text':'Account deduction'},{'id':3,'text':'Cash payment'}]");;
		//   fin arMerchantFee 本发票Correlated Status (1-Uncorrelated 2-Partial Correlated 3-Correlated)"
		DIC_MAP.put("arMerchantFeeRefArBillStatus_default","[{'id':1,'text':'Uncorrelated'},{'id':2,'text':'Partial Correlated'},{'id':3,'text':'Correlated'}]");;
		//   fin arMerchantFee  receiptStatus (1-未Receivables 2-部分Receivables 3-Receivables 4-Receivables failed)"
		DIC_MAP.put("arMerchantFeeReceiptStatus_default","[{'id':1,'text':'Unreceivables'},{'id':2,'text':'Partial Receivables'},{'id':3,'text':'Receivables'},{'id':4,'text':'Receivables failed'}]");;
		//   fin arMerchantFee  partyType 1-经销商 2-分销商 3-加盟商 4-联营商户)"
		DIC_MAP.put("arMerchantFeePartyType_default","[{'id':1,'text':'Dealer'},{'id':2,'text':'Distributor'},{'id':3,'text':'Franchisee'},{'id':4,'text':'Merchant'}]");;
		//   cap customer_type (4 经销商 5 分销商 6 加盟商 )"
		DIC_MAP.put("customerType_default","[{'id':4,'text':'Dealer'},{'id':5,'text':'Distributor'},{'id':6,'text':'Franchisee'}]");;
		//   fin  fin_customer_so 支付方式(1 预收款抵扣 2 线下付款3.线下付款/预收款抵扣)"
		DIC_MAP.put("paymentType_default","[{'id':1,'text':'Advance Account Deduction'},{'id':2,'text':'Offline payment'},{'id':3,'text':'Offline Payment/Advance Account Deduction'}]");;
		//   fin_contract businessType(1-大宗合同)"
		DIC_MAP.put("contractBusinessType_default","[{'id':1,'text':'Bulk agreement'}]");;
		//   fin_purchase_reject reconciliateStatus1-未对账 2-总部已对账 3-总部Checked) "
		DIC_MAP.put("purchaseRejectStatus_default","[{'id':1,'text':'Non-reconciliation'},{'id':2,'text':'Headquarters Reconciled'},{'id':3,'text':'Headquarters Checked'}]");;
		//   fin supplier_confirm supplierConfirmStatus1-供应商未Checked 2-供应商Checked) "
		DIC_MAP.put("supplierConfirmStatus_default","[{'id':1,'text':'Supplier Non-reconciliation'},{'id':2,'text':'Supplier Reconciled'}]");;
		//   fin supplier_so_item reconciliateRule   1采购单    2 Return order  3折让单) "
		DIC_MAP.put("reconciliateCodeType_default","[{'id':1,'text':'Purchase order'},{'id':2,'text':'Return order'},{'id':3,'text':'Discount Slip'}]");;
		//   fin supplier_so_item  receiveType 1-入库单 2-采购更正单 3-无采购入库单) "
		DIC_MAP.put("receiveType_default","[{'id':1,'text':'Warehouse receipt'},{'id':2,'text':'Correction List'},{'id':3,'text':'No purchase receipt'}]");;
		//   fin supplier_so_item  returnType 1-Return of original purchase order，2-Return without purchase order，3-Warehouse Discount ) "
		DIC_MAP.put("returnType_default","[{'id':1,'text':'Return of original purchase order'},{'id':2,'text':'Return without purchase order'},{'id':3,'text':'Warehouse Discount'}]");;
		//   cont contract_payment_period payment_period_type1：Cash on Delivery 2 Per Week 3 Per Half-Month 4 Per Month 5 Regular 6： Note Arrival 7 售后Settlement 8 门店Settlement) "
		DIC_MAP.put("paymentPeriodType_default","[{'id':1,'text':'Cash on Delivery'},{'id':2,'text':'Per Week'},{'id':3,'text':'Per Half-Month'},{'id':4,'text':'Per Month'},{'id':5,'text':'Regular'},{'id':6,'text':'Note Arrival'},{'id':7,'text':'Aftersale Settlement'},{'id':8,'text':'Store Settlement'}]");;
		//   cont contract_settle_period settle_period_type 结算期间类型(1-每周 2-每月 3-每季度 4-每年 5-每半月 11-自定周期 21-Received)"
		DIC_MAP.put("settlePeriodType_default","[{'id':1,'text':'Per Week'},{'id':2,'text':'Per Month'},{'id':3,'text':'Per Season'},{'id':4,'text':'Per Year'},{'id':5,'text':'Per Half-Month'},{'id':11,'text':'Self Defined Circle'},{'id':21,'text':'After Received'}]");;
		//   fin contract_settle_period business_type备注：所属业务Type(1-Payment period 2-AR periode )"
		DIC_MAP.put("settlePeriodBusinessType_default","[{'id':1,'text':'Payment period'},{'id':2,'text':'Account receipt period'}]");;
		//   cont contract_settle_period is_valid(0 待生效 1-正常生效 2-Userinvalid )"
		DIC_MAP.put("settlePeriodIsValid_default","[{'id':0,'text':'To be effective'},{'id':1,'text':'Effective'},{'id':2,'text':'Invalid'}]");;
		//   cont contract_settle_period 基于单据日期 1-Received"
		DIC_MAP.put("settleBaseDateType_default","[{'id':1,'text':'Received Date'}]");;
		//   cont Purchase Order 单据Status(1-To be Submitted2-Pending Audit3-Audited4-Audited Reject5-Closed6-已过期7-Abandoned10-Deleted )"
		DIC_MAP.put("purchaseInfoStatus_default","[{'id':1,'text':'To be submitted'},{'id':2,'text':'Pending Audit'},{'id':3,'text':'Audited'},{'id':4,'text':'Audited Reject'},{'id':5,'text':'Closed'},{'id':6,'text':'Overdue'},{'id':7,'text':'Abandoned'},{'id':10,'text':'Deleted'}]");;
		//   cont Purchase Return 单据Status(0-To be Submitted1-Pending Audit2-Audited Pass3-Audit Failed4-Inventory Changed10-Deleted )"
		DIC_MAP.put("purchaseReturnStatus_default","[{'id':0,'text':'To be submitted'},{'id':1,'text':'Pending Audit'},{'id':2,'text':'Audited Pass'},{'id':3,'text':'Audit Failed'},{'id':4,'text':'Inventory Changed'},{'id':10,'text':'Deleted'}]");;
		//   cont Wholesale 单据Status(0-To be Submitted1-To be audited By Seller2-Seller Audited Pass3-Seller Audit Failed4-Buyer Audited Pass5-Buyer Audited Failed6-Out Stock7-In stock10-Deleted )"
		DIC_MAP.put("wholesaleStatus_default","[{'id':0,'text':'To be submitted'},{'id':1,'text':'To be audited By Seller'},{'id':2,'text':'Seller Audited Pass'},{'id':3,'text':'Seller Audit Failed'},{'id':4,'text':'Buyer Audited Pass'},{'id':5,'text':'Buyer Audited Failed'},{'id':6,'text':'Out Stock'},{'id':7,'text':'In stock'},{'id':10,'text':'Deleted'}]");;
		//   fin statements accountOperationType (1-Expenditure 2-Income)"
		DIC_MAP.put("accountOperationType_default","[{'id':1,'text':'Expenditure'},{'id':2,'text':'Income'}]");;
		//   fin_deposit_adjust_order 调整单auditStatus(1-Not Audited 2-Audited 3-Audit Reject)"
		DIC_MAP.put("depositAdjustOrderAuditStatus_default","[{ 'id':1,'text':'Not Audited'},{ 'id':2,'text':'Audited'},{ 'id':3,'text':'Audit Reject'}]");;
		//   merchant_so_order orderPaymentStatus Order(0-Unpaid  1-Paid 2-Partial Paid  3-Paid)"
		DIC_MAP.put("orderPaymentStatus_default","[{ 'id':0,'text':'Unpaid'},{ 'id':1,'text':'Paid'},{ 'id':2,'text':'Partial Paid'},{ 'id':3,'text':'Paid'}]");;
		//   recharge.offlineRecharge 单据Type 1 Offline Recharge 2 Offline Transfer)"
		DIC_MAP.put("offlineRechargeType_default","[{ 'id':1,'text':'Offline Recharge'},{ 'id':2,'text':'Offline Transfer'}]");;
		//   recharge.offlineRecharge 单据Type 1 Offline充值单 2 直购转账单3 受让转账单)"
		DIC_MAP.put("offlineRechargeType_68","[{ 'id':1,'text':'Offline充值单'},{ 'id':2,'text':'直购转账单'},{ 'id':3,'text':'受让转账单'}]");;
		//   recharge.offlineRecharge 源单据Type 1H5 2PC)"
		DIC_MAP.put("offlineRechargeSourceOrderType_68","[{ 'id':1,'text':'H5'},{ 'id':2,'text':'PC'}]");;
		//   fin stm_supplier_so_discount_settle_status (1-Ungenerated expense sheet 2-Generated expense sheet)"
		DIC_MAP.put("stmSupplerSoDiscountSettleStatus_default","[{ 'id':1,'text':'Ungenerated expense sheet'},{ 'id':2,'text':'Generated expense sheet'}]");;
		//   cont merchant_supplier_so_item settleStatus 1:Unsettled-Not in settlement list 2:Unsettled-In settlement list 3：Settled)"
		DIC_MAP.put("settleStatus_default","[{ 'id':1,'text':'Unsettled-Not in settlement list'},{ 'id':2,'text':'Unsettled-In settlement list'},{ 'id':3,'text':'Settled'},{ 'id':4,'text':'Partial Settled'}]");;
		//   cont chkSupplierBill chkOrderType 1:Purchase Receipt 2:Purchase Return 3：Purchase Discount 4:Purchase Receipt 5：Purchase Return)"
		DIC_MAP.put("chkOrderType_default","[{'id':1,'text':'Purchase Receipt'},{'id':2,'text':'Purchase Return'},{'id':3,'text':'Purchase Discount'},{'id':4,'text':'Purchase Receipt'},{'id':5,'text':'Purchase Return'}]");;
		//   cont chkSupplierBill chkStatus: 1:To be reconciled 2:Reconciliation Success 3：Reconciliation Failed)"
		DIC_MAP.put("chkStatus_default","[{ 'id':1,'text':'To be reconciled'},{ 'id':2,'text':'Reconciliation Success'},{ 'id':3,'text':'Reconciliation Failed'}]");;
		//   cont chkSupplierBill mpType: 1:Normal Goods 2:Gift Goods)"
		DIC_MAP.put("mpType_default","[{ 'id':1,'text':'Normal Goods'},{ 'id':2,'text':'Gift Goods'}]");;
		//   cont chkSupplierBill chkSupplierStatus: 1:Non-reconciliation 2:Reconciled)"
		DIC_MAP.put("chkSupplierStatus_default","[{ 'id':1,'text':'Non-reconciliation'},{ 'id':2,'text':'Reconciled'}]");;
		//   cont chkSupplierBill chkMerchantStatus 1:Non-reconciliation 2:Reconciled)"
		DIC_MAP.put("chkMerchantStatus_default","[{ 'id':1,'text':'Non-reconciliation'},{ 'id':2,'text':'Reconciled'}]");;
		//   cont chkSupplierBill billType 1:Sales statement 1：Sales rebate statement)"
		DIC_MAP.put("chk.chkSupplierBill.billType_default","[{ 'id':1,'text':'Sales statement'},{ 'id':1,'text':'Sales rebate statement'}]");;
		//   cont chkSupplierBill chkMerchantStatus 1:Non-reconciliation 2:Reconciled)"
		DIC_MAP.put("chk.chkSupplierBill.chkMerchantStatus_default","[{ 'id':1,'text':'Non-reconciliation'},{ 'id':2,'text':'Reconciled'},{'id':3,'text':'Reconciliation Failed'}]");;
		//   cont chkSupplierBill chkSupplierStatus 1:Non-reconciliation 2:Reconciled)"
		DIC_MAP.put("chk.chkSupplierBill.chkSupplierStatus_default","[{ 'id':1,'text':'Non-reconciliation'},{ 'id':2,'text':'Reconciled'},{'id':3,'text':'Reconciliation Failed'}]");;
		//   cont chkSupplierBill chkStatus 1:Non-reconciliation 2:Reconciled 3:Reconciliation Failed)"
		DIC_MAP.put("chk.chkSupplierBill.chkStatus_default","[{ 'id':1,'text':'Non-reconciliation'},{ 'id':2,'text':'Reconciled'},{ 'id':3,'text':'Reconciliation Failed'}]");;
		//   cont settleStatus 1-Unsettled-Not in settlement list 2-Unsettled-In settlement list 3-Settled 4-Partial Settled)"
		DIC_MAP.put("chk.chkSupplierBill.settleStatus_default","[{ 'id':1,'text':'Unsettled-Not in settlement list'},{ 'id':2,'text':'Unsettled-In settlement list'},{ 'id':3,'text':'Settled'},{ 'id':4,'text':'Partial Settled'}]");;
		//   cont payStatus 1-Unpaid-Out of Payment slip 2-Unpaid-In Payment slip 3-Paid)"
		DIC_MAP.put("chk.chkSupplierBill.payStatus_default","[{ 'id':1,'text':'Unpaid-Out of Payment slip'},{ 'id':2,'text':'Unpaid-In Payment slip'},{ 'id':3,'text':'Paid'}]");;
		//   cont orderType 1-Sale Order 2-Return order 3-Wholesale Order)"
		DIC_MAP.put("fin.supplierSoItem.orderType_default","[{ 'id':1,'text':'Sale Order'},{ 'id':2,'text':'Sale Return order'},{ 'id':3,'text':'Wholesale Order'}]");;
		//   cont contractType 1-Distribution contract 2-Consignment contract 3-Joint Venture Contract 4-Lease Contract)"
		DIC_MAP.put("fin.supplierSoItem.contractType_default","[{'id':1,'text':'Distribution contract'}, { 'id':2,'text':'Consignment contract'},{ 'id':3,'text':' Joint Venture Contract'},{ 'id':4,'text':'Lease Contract'}]");;
		//   cont chkStatus 1-Non-reconciliation 2-Reconciliation Success 3-Reconciliation Failed)"
		DIC_MAP.put("fin.supplierSoItem.chkStatus_default","[{ 'id':1,'text':'Non-reconciliation'},{ 'id':2,'text':'Reconciliation Success'},{ 'id':3,'text':'Reconciliation Failed'}]");;
		//   cont settleStatus 1-Unsettled-Not in settlement list 2-Unsettled-In settlement list 3-Settled 4-Partial Settled)"
		DIC_MAP.put("fin.supplierSoItem.settleStatus_default","[{ 'id':1,'text':'Unsettled-Not in settlement list'},{ 'id':2,'text':'Unsettled-In settlement list'},{ 'id':3,'text':'Settled'},{ 'id':4,'text':'Partial Settled'}]");;
		//   cont payStatus 1-Unsettled-Not in settlement list 2-Unsettled-In settlement list 3-Settled)"
		DIC_MAP.put("fin.supplierSoItem.payStatus_default","[{ 'id':1,'text':'Unsettled-Not in settlement list'},{ 'id':2,'text':'Unsettled-In settlement list'},{ 'id':3,'text':'Settled'}]");;
		//   cont paymethod 1-Online Payment 2-Offline Payment)"
		DIC_MAP.put("fin.so.PayMethod_default","[{'id':1,'text':'Online Payment'}, { 'id':2,'text':'Offline Payment'}]");;
		//   cont pay_status 0-To be paid 1-Paid To be audited 2-Partial paid 3-Paid)"
		DIC_MAP.put("fin.so.orderPaymentStatus_default","[{'id':0,'text':'To be paid'}, { 'id':1,'text':'Paid To be audited'},{ 'id':2,'text':'Partial paid'},{ 'id':3,'text':'Paid'}]");;
		//   orderStatus status 1010	To be paid 1030	To be confirmed 1040	Pending Audit 1050	To be delivered 1060	Shipped 1070	Signed 1999	Completed 9000	已关闭 1020	Paid)"
		DIC_MAP.put("fin.so.orderStatus_default","[{'id':1010,'text':'To be paid'}, { 'id':1030,'text':'To be confirmed'},{ 'id':1040,'text':'Pending Audit'},{ 'id':1050,'text':'To be delivered'},{ 'id':1060,'text':'Shipped'},{ 'id':1070,'text':'Signed'},{ 'id':1999,'text':'Completed'},{ 'id':9000,'text':'已关闭'},{ 'id':1020,'text':'Paid'}]");;
		//   orderSaleType 0：普通 1：团购 2：询价  3：Lease 4：拼单)"
		DIC_MAP.put("fin.so.orderSaleType_default","[{'id':0,'text':'Normal'}, { 'id':1,'text':'Groupon'},{ 'id':2,'text':'询价'},{ 'id':3,'text':'Lease'},{ 'id':4,'text':'拼单'}]");;
		//   cont portalParent 1：Child Order 2：Parent Order)"
		DIC_MAP.put("fin.so.isLeaf_default","[{'id':1,'text':'Child Order'}, { 'id':2,'text':'Parent Order'}]");;
		//   item Type 0：普通商品 1：Main Series Goods 2：Branch Series Goods 3：Binding Goods 4 实体礼品卡 5 虚拟商品 7  电子礼品卡)"
		DIC_MAP.put("fin.so.productType_default","[{'id':0,'text':'Normal Goods'}, { 'id':1,'text':'Main Series Goods'},{ 'id':2,'text':'Branch Series Goods'},{ 'id':3,'text':'Binding Goods'},{ 'id':4,'text':'Physical Gift Card'},{ 'id':5,'text':'Virtual goods'},{ 'id':7,'text':'Electronic gift card'}]");;
		//   buyType
		DIC_MAP.put("fin.so.buyType_default","[{'id':0,'text':'Normal'}, { 'id':3,'text':'Integral'},{ 'id':3,'text':'Lottory'},{ 'id':4,'text':'满赠'}]");;
		//   orderType    1 oversea 2 giftCard)"
		DIC_MAP.put("in.so.orderBusinessType_default","[{'id':0,'text':'Normal'}, { 'id':1,'text':'Oversea'},{ 'id':2,'text':'Gift Card'}]");;
		//   productSaleType    1 Normal售卖 2 oversea 3 精品 4 Gift Goods)"
		DIC_MAP.put("fin.so.productSaleType_default","[{'id':1,'text':'Normal'}, { 'id':2,'text':'Oversea'},{ 'id':3,'text':'Boutique'},{ 'id':4,'text':'Gift Goods'}]");;
		//   item Status    1050	To be delivered 1060	Shipped 1070	Signed 1999	Completed 9000	Closed 1051 Delivery Order Generated)"
		DIC_MAP.put("fin.so.itemStatus_default","[{'id':1050,'text':'To be delivered'}, { 'id':1060,'text':'Shipped'},{ 'id':1070,'text':'Signed'},{ 'id':1999,'text':'Completed'},{ 'id':9000,'text':'Closed'},{ 'id':1051,'text':'Delivery Order Generated'}]");;
		//   return so status
		DIC_MAP.put("fin.so.returnStatus_default","[{'id':4000,'text':'Pending Audit'},{ 'id':4010,'text':'Audited Pass'},{ 'id':4020,'text':'Audited Failed'},{ 'id':4030,'text':'To be checked'},{ 'id':4040,'text':'Check Pass'},{ 'id':4041,'text':'Check Failure'},{ 'id':4099,'text':'Completed'},{ 'id':9000,'text':'已关闭'}]");;
		//   return so reason
		DIC_MAP.put("fin.so.returnReason_default","[{'id':1000,'text':'拍错/多拍/不想要'},{ 'id':1001,'text':'商品降价了'},{ 'id':1002,'text':'缺货'},{ 'id':1003,'text':'地址/电话等信息填写错误'},{ 'id':1004,'text':'活动/优惠未生效'},{ 'id':2000,'text':'空包裹'},{ 'id':2001,'text':'包裹丢失'},{ 'id':2002,'text':'物流显示签收但实际未收到货'},{ 'id':2003,'text':'不喜欢/不想要'},{ 'id':2004,'text':'质量问题'},{ 'id':2005,'text':'少件/漏发'},{ 'id':2006,'text':'Completed'},{'id':2007,'text':'使用后过敏'},{ 'id':2008,'text':'已过/临近保质期'},{ 'id':2009,'text':'商品变质/发霉/有异物'},{ 'id':2010,'text':'包装/商品破损/污渍'},{ 'id':2011,'text':'Delivery timeout'},{ 'id':2012,'text':'卖家发错货'},{ 'id':3001,'text':'质量问题'},{'id':3002,'text':'少件/漏发'},{ 'id':3003,'text':'商品信息描述不符'},{ 'id':3004,'text':'使用后过敏'},{'id':3005,'text':'已过/临近保质期'},{ 'id':3006,'text':'已过/商品变质/发霉/有异物'},{ 'id':3007,'text':'包装/商品破损/污渍'},{'id':3008,'text':'Delivery timeout'},{ 'id':3009,'text':'卖家发错货'}]");;
		//   so Order Source     0:Normal 1:Groupon 2:询价 3:预售 4:拼单 5:试用 6:Integral 7:Scan Code 8:Groupon 9:预售 10:Gift Goods 11:砍价 12:Groupon Lottory)"
		DIC_MAP.put("fin.so.orderSource_default","[{'id':0,'text':'Normal'},{ 'id':1,'text':'Groupon'},{'id':2,'text':'询价'},{ 'id':3,'text':'预售'},{'id':4,'text':'拼单'},{ 'id':5,'text':'试用'},{'id':6,'text':'Integral'},{ 'id':7,'text':'Scan Code'},{ 'id':8,'text':'Groupon'},{'id':9,'text':'预售'},{ 'id':10,'text':'Gift Goods'},{'id':11,'text':'砍价'},{ 'id':12,'text':'Groupon Lottory'}]");;
		//   refund so refund_status is 1	Unrefunded 2	Refunded)"
		DIC_MAP.put("fin.so.refundStatus_default","[{'id':1,'text':'Unrefunded'}, { 'id':2,'text':'Refunded'}]");;
		//   refund so ordertype is 1	Refund Only No Delivery 2	Refund Only With Shipped 3	退货退款)"
		DIC_MAP.put("fin.so.returnType_default","[{'id':1,'text':'Refund Only No Delivery'}, { 'id':2,'text':'Refund Only With Shipped'}, { 'id':3,'text':'Refund&Return'}]");;
		//   cont contractType 1-Distribution contract 2-Consignment contract 3-Joint Venture Contract 4-Lease Contract)"
		DIC_MAP.put("fin.so.contractType_default","[{'id':1,'text':'Distribution contract'}, { 'id':2,'text':'Consignment contract'},{ 'id':3,'text':' Joint Venture Contract'},{ 'id':4,'text':'Lease Contract'}]");;
		//   orderChannel 1:pc 2:android    wechat 4:ios 5:h5 8:pos 9:manual)"
		DIC_MAP.put("fin.so.orderChannel_default","[{'id':1,'text':'pc'}, { 'id':2,'text':'android '},{ 'id':3,'text':'wechat'},{ 'id':4,'text':'ios'},{ 'id':5,'text':'h5'},{ 'id':8,'text':'POS'},{ 'id':9,'text':'manual'}]");;
		//   sysChannel 110001:BBC 110002:B2B  110003 O2O 110004 Distribution 120001:POS 210001:TMALL 210002:ELEME  210003:Meituan  210004:JD)"
		DIC_MAP.put("fin.so.sysChannel_default","[{'id':110001,'text':'Acme BBC'}, { 'id':110002,'text':'Acme B2B '},{ 'id':110003,'text':'Acme O2O'},{ 'id':110004,'text':'Distribution'},{ 'id':120001,'text':'Acme POS'},{ 'id':210001,'text':'TMALL'},{ 'id':210002,'text':'ELEME'},{ 'id':210003,'text':'Meituan'},{ 'id':210004,'text':'JD'}]");;
		//   ap_supplier_fee_bill billType 1:Supplier Fee Bill   2:供应商其他收入单)"
		DIC_MAP.put("ap.supplier.fee.bill.billType_default","[{'id':1,'text':'Supplier Fee Bill'},{'id':2,'text':'Supplier Other Income Sheet'}]");;
		//   ap_supplier_fee_bill billStatus 0:Unconfirmed 1:Not Audited  2:Audited Pass   3:Audited Failed)"
		DIC_MAP.put("ap.supplier.fee.bill.billStatus_default","[{'id':0,'text':'Unconfirmed'},{'id':1,'text':'Not Audited'},{ 'id':2,'text':'Audited Pass '},{ 'id':3,'text':'Audited Failed'}]");;
		//   ap_supplier_fee_bill payStatus 1:Unpaid  2:Partial Paid   3:Paid)"
		DIC_MAP.put("ap.supplier.fee.bill.payStatus_default","[{'id':1,'text':'Unpaid'}, { 'id':2,'text':'Partial Paid '},{ 'id':3,'text':'Paid'},{ 'id':4,'text':'Paid failed'}]");;
		//   ap_supplier_fee_bill payMethod 1:Ticket deduction 2:Account deduction  3:Cash payment)"
		DIC_MAP.put("ap.supplier.fee.bill.payMethod_default","[{'id':1,'text':'Ticket deduction'}, { 'id':2,'text':'Account deduction '},{ 'id':3,'text':'Cash payment'}]");;
		//   ap_supplier_fee_bill createType 1:Manual Created 2:System Pre-Created)"
		DIC_MAP.put("ap.supplier.fee.bill.createType_default","[{'id':1,'text':'Manual Created'}, { 'id':2,'text':'System Pre-Created '}]");;
		//   ap_supplier_fee_bill settlementStatus 1:To be settled  2:Unsettled-In settlement list 3:Settled)"
		DIC_MAP.put("ap.supplier.fee.bill.settlementStatus_default","[{'id':1,'text':'To be settled'}, { 'id':2,'text':'Unsettled-In settlement list '},{ 'id':3,'text':'Settled '}]");;
		//   ap_supplier_receipt_item paymentStatus 1:Unreceived+  2:Partial Received   3:Received)"
		DIC_MAP.put("ap.supplier.fee.bill.item.paymentStatus_default","[{'id':1,'text':'Unreceived'}, { 'id':2,'text':'Partial Received'},{ 'id':3,'text':'Received'}]");;
		//   ap_supplier_receipt_item supplierFeeTransactionType 1:Receive  2:Pay )"
		DIC_MAP.put("ap.supplier.fee.bill.item.feeTransactionType_default","[{'id':1,'text':'Receive'}, { 'id':2,'text':'Pay '}]");;
		//   ap_supplier_payment_order orderType 1:Supplier Payment slip)"
		DIC_MAP.put("ap.supplier.payment.orderType_default","[{'id':1,'text':'Supplier Payment slip'}]");;
		//   ap_supplier_payment_order payerAccountType 0:Offline 1:Alipay   6:CUP   9:Wechat)"
		DIC_MAP.put("ap.supplier.payment.payerAccountType_default","[{'id':0,'text':'Offline'}, { 'id':1,'text':'Alipay '},{ 'id':6,'text':'CUP'},{ 'id':9,'text':'Wechat'}]");;
		//   ap_supplier_payment_order payeeAccountType 0:Offline 1:Alipay   6:CUP   9:Wechat)"
		DIC_MAP.put("ap.supplier.payment.payeeAccountType_default","[{'id':0,'text':'Offline'}, { 'id':1,'text':'Alipay '},{ 'id':6,'text':'CUP'},{ 'id':9,'text':'Wechat'}]");;
		//   ap_supplier_payment_order paymentMethod 1:Offline Transfer  2:Write-off of advance account)"
		DIC_MAP.put("ap.supplier.payment.paymentMethod_default","[{ 'id':1,'text':'Offline Transfer '},{ 'id':2,'text':'Write-off of advance account'}]");;
		//   ap_supplier_payment_order paymentChennel 1:Alipay   6:CUP   9:Wechat)"
		DIC_MAP.put("ap.supplier.payment.paymentChennel_default","[{ 'id':1,'text':'Alipay '},{ 'id':6,'text':'CUP'},{ 'id':9,'text':'Wechat'}]");;
		//   ap_supplier_payment_order status 0:Unsaved  1:Unconfirmed  2:Pending Audit 3:Audited&To be paid 4:Partial Paid 5:Paid 6:Paid failed 7:Canceled 8:Audited Failed)"
		DIC_MAP.put("ap.supplier.payment.status_default","[{ 'id':0,'text':'Unsaved '},{ 'id':1,'text':'Unconfirmed '},{ 'id':2,'text':'Pending Audit'},{ 'id':3,'text':'Audited&To be paid'},{ 'id':4,'text':'Partial Paid'},{ 'id':5,'text':'Paid'},{ 'id':6,'text':'Paid failed'},{ 'id':7,'text':'Canceled'},{ 'id':8,'text':'Audited Failed'}]");;
		//   ap_supplier_payment_order payDetail refOrderType 1:Settlement 2:Fee Sheet 3:Invoice)"
		DIC_MAP.put("ap.supplier.payment.detail.refOrderType_default","[{'id':1,'text':'Settlement'}, { 'id':2,'text':'Fee Sheet'},{ 'id':3,'text':'Invoice'}]");;
		//   stm_supplier_settlement payType 1:Dealer Settlement 2:Joint Venture Settlement 3:Consignment Settlement 4:Lease Settlement)"
		DIC_MAP.put("stmSupplierSettlementType_default","[{'id':1,'text':'Dealer Settlement'}, { 'id':3,'text':'Consignment Settlement'},{ 'id':2,'text':'Joint Venture Settlement'},{ 'id':4,'text':'Lease Settlement'}]");;
		//   stm_supplier_settlement settlementStatus 1:Unconfirmed 2:Pending Audit   3:Audited & To be paid  4:Audited Failed 5:Paid)"
		DIC_MAP.put("stmSupplierSettlementStatus_default","[{'id':1,'text':'Unconfirmed'}, { 'id':2,'text':'Pending Audit'},{ 'id':3,'text':'Audited & To be paid'},{ 'id':4,'text':'Audited Failed'},{ 'id':5,'text':'Paid'}]");;
		//   stm_supplier_settlement supplierConfirmStatus 1:Unconfirmed   2:Confirmed)"
		DIC_MAP.put("stmSupplierSettlementSupplierConfirmStatus_default","[{'id':1,'text':'Unconfirmed'}, { 'id':2,'text':'Confirmed'}]");;
		//   stm_supplier_settlement paymentStatus 1:To be paid   2:Partial Paid   3:Paid)"
		DIC_MAP.put("stmSupplierSettlementPaymentStatus_default","[{'id':1,'text':'To be paid'}, { 'id':2,'text':'Partial Paid'},{ 'id':3,'text':'Paid'}]");;
		//   stm_supplier_settlement objType 1:Headquarters 3:Supplier)"
		DIC_MAP.put("stmSupplierSettlementObjType_default","[{'id':1,'text':'Headquarters'}, { 'id':3,'text':'Supplier'}]");;
		//   stm_supplier_settlement invoiceStatus 1:Uninvoiced  2:Invoiced  3：Paryial Invoiced)"
		DIC_MAP.put("stmSupplierSettlementInvoiceStatus_default","[{'id':1,'text':'Uninvoiced'}, { 'id':2,'text':'Invoiced'}, { 'id':3,'text':'Paryial Invoiced'}]");;
		//   cont_contract status 0:Unconfirmed; 1:Pending Audit;  2:Audited;)"
		DIC_MAP.put("contractStatus_default","[{'id':0,'text':'Unconfirmed'},{ 'id':1,'text':'Pending Audit'},{ 'id':2,'text':'Audited'}]");;
		//   cont_contract settleType 1：Payment before delivery 2：Arrival settlement 3：Account settlement)"
		DIC_MAP.put("contractSettleType_default","[{'id':1,'text':'Payment before delivery'},{ 'id':2,'text':'Arrival settlement'},{ 'id':3,'text':'Account settlement'}]");;
		//   cont_contract_price_adjust_order adjustStatus 0    To be submitted 1    Pending Audit 2    Audited Passed 3    Audit Failed 4    已Canceled)"
		DIC_MAP.put("contractPriceAdjustStatus_default","[{'id':'0','text':'To be submitted'},{'id':'1','text':'Pending Audit'},{'id':'2','text':'Audited Pass'},{'id':'3','text':'Audit Reject'},{'id':'4','text':'Canceled'}]");;
		//   ar merchant fee billType 1-Customer Expense list 2-Customer Other Income List)"
		DIC_MAP.put("arMerchantFeeBillType_default","[{'id':1,'text':'Customer Expense list'},{ 'id':2,'text':'Customer Other Income List'}]");;
		//   关联invoice类型 ap Supplier 'supplier_invoice'~v'invoiceTitleType':(1-个人, 2-企业))"
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.invoiceTitleType_default","[{'id':1,'text':'Personal'}, { 'id':2,'text':'Enterprise'}]");;
		//   关联invoice类型 ap Supplier 'supplier_invoice'~v'status':(1-未Audited, 2-已Audited,3-Audited Reject))"
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.status_default","[{'id':1,'text':'Not Audited'}, { 'id':2,'text':'Audited'},{ 'id':3,'text':'Audited Reject'}]");;
		//   关联invoice类型 ap Supplier 'supplier_invoice'~v'paymentStatus':(1-未Payment, 2-已Payment))"
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.paymentStatus_default","[{'id':1,'text':'Unpaid'}, { 'id':2,'text':'Paid'}]");;
		//   关联invoice类型 ap Supplier 'supplier_invoice'~v'openStatus':(1-未开票, 2-已开票,3-开票中))"
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.openStatus_default","[{ 'id':1,'text':'To be invoiced'}, { 'id':2,'text':'Invoiced'}, { 'id':3,'text':'Invoicing'}, { 'id':4,'text':'Invoiced Failed'}]");;
		//   关联invoice类型 ap Supplier 'supplier_invoice'~v'createSrcType':(1-销售方开票, 2-采购方开票))"
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.createSrcType_default","[{'id':1,'text':'Sale Invoice'}, { 'id':2,'text':'Purchase Invoice'}]");;
		//   关联invoice类型 ap Supplier 'supplier_invoice'~v'invoiceType':(1-增值税普通发票, 2-VAT Special Invoice))"
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.invoiceType_default","[{'id':1,'text':'Value Added Tax Ordinary Invoice'}, { 'id':2,'text':'VAT Special Invoice'}]");;
		//   关联invoice类型 ap Supplier 'supplier_invoice'~v'settlementStatus':(1-未settled, 2-已settled))"
		DIC_MAP.put("ap.invoice.supplier.supInvoiceList.settlementStatus_default","[{'id':1,'text':'Unsettled'}, { 'id':2,'text':'Settled'}]");;
		//   关联invoice类型 'invoice_main'~v'billingType':0=蓝票, 1=红票))"
		DIC_MAP.put("invoice.invoiceManage.invoiceBillingType_default","[{'id':0,'text':'Blue Note'}, { 'id':1,'text':'Red Note'}]");;
		//   关联invoice类型 'invoice_main'~v'invoiceStatus':(0:未开票 1:开票中 2:已开票 3:Invoiced Failed 4:Invoice Red flush))"
		DIC_MAP.put("invoice.invoiceManage.invoiceStatus_default","[{'id':0,'text':'To be invoiced'}, { 'id':1,'text':'Invoicing'},{'id':2,'text':'Invoiced'}, { 'id':3,'text':'Invoiced Failed'},{'id':4,'text':'Invoice Red flush'}]");;
		//   关联invoice类型 'invoice_main'~v'invoiceType':(1-普通Receivables, 2-VAT Special Invoice))"
		DIC_MAP.put("invoice.invoiceManage.invoiceType_default","[{'id':1,'text':'Value Added Tax Ordinary Invoice'}, { 'id':2,'text':'VAT Special Invoice'}]");;
		//   关联invoice类型 'invoice_main'~v'invoiceFileType':(1-电子专用发票, 2-纸质发票))"
		DIC_MAP.put("invoice.invoiceManage.invoiceFileType_default","[{'id':1,'text':'Electronic Invoice'}, { 'id':2,'text':'Paper Invoice'}]");;
		//   关联invoice类型 'invoice_main'~v'auditType':(0-自动Audited, 1-人工Audited))"
		DIC_MAP.put("invoice.invoiceManage.auditType_default","[{'id':0,'text':'Auto Audit'}, { 'id':1,'text':'Manual Audit'}]");;
		//   关联invoice类型 'invoice_main'~v'auditStatus':(0-未Audited, 1-Audited Pass, 2-Audited Failed))"
		DIC_MAP.put("invoice.invoiceManage.auditStatus_default","[{'id':0,'text':'Not Audited'}, { 'id':1,'text':'Audited Pass'},{'id':2,'text':'Audited Failed'}]");;
		//   关联invoice类型 'invoice_main'~v'buyerType':(1-Enterprise, 2-Personal))"
		DIC_MAP.put("invoice.invoiceManage.buyerType_default","[{'id':1,'text':'Enterprise'}, { 'id':2,'text':'Personal'}]");;
		//   关联invoice类型 'invoice_main'~v'invoiceTaxType':(0-一般Taxation, 2-差率Taxation))"
		DIC_MAP.put("invoice.invoiceManage.invoiceTaxType_default","[{'id':0,'text':'General Taxation'}, { 'id':2,'text':'Differential Taxation'}]");;
		//   关联invoice类型 't_invoice_details'~v'itemType':(0-单行普通行,1-折扣行,2-被折扣行))"
		DIC_MAP.put("invoice.invoiceManage.itemType_default","[{'id':0,'text':'Normal Line'},{ 'id':1,'text':'Discount Line'},{ 'id':2,'text':'Discounted Line'}]");;
		//   关联invoice类型 't_invoice_merchant_channel'~v'status':(0-禁用,1-启用))"
		DIC_MAP.put("invoice.invoiceMerchantChannel.status_default","[{'id':0,'text':'Prohibit'},{ 'id':1,'text':'Enable'}]");;
		//   关联invoice类型 't_invoice_merchant_channel'~v'mpType':(1-按订单详情开票,2-按汇总开票))"
		DIC_MAP.put("invoice.invoiceMerchantChannel.mpType_default","[{'id':1,'text':'Invoice By Order Details'},{ 'id':2,'text':'Invoice By Summary'}]");;
		//   关联invoice类型 't_invoice_merchant_channel_detail'~v'paramType':(1-String,2-文档))"
		DIC_MAP.put("invoice.invoiceMerchantChannel.paramType_default","[{'id':1,'text':'String'},{ 'id':2,'text':'Document'}]");;
		//   关联invoice类型 't_invoice_channel_config'~v'paramType':(1-String,2-文档))"
		DIC_MAP.put("invoice.invoiceChannelConfig.paramType_default","[{'id':1,'text':'String'},{ 'id':2,'text':'Document'}]");;
		//   关联invoice类型 't_invoice_channel_config'~v'status':(0-禁用,1-启用))"
		DIC_MAP.put("invoice.invoiceChannelConfig.status_default","[{'id':0,'text':'Prohibit'},{ 'id':1,'text':'Enable'}]");;
		//   ap cap_supplier_account　accountType 客户Account Type(1-现金　2-预收款)"
		DIC_MAP.put("cap.supplier.account.accountType_default","[{'id':1,'text':'Cash'},{ 'id':2,'text':'Advance account'},{'id':3,'text':'Commission'},{ 'id':4,'text':'Integral'},{'id':5,'text':'Credit Account'},{ 'id':6,'text':'Margin Account'}]");;
		//   ap cap_supplier_account　status 客户Account Status(1Normal 2Frozen 3Cancellation 4Pause)"
		DIC_MAP.put("cap.supplier.account.status_default","[{'id':1,'text':'Normal'},{ 'id':2,'text':'Frozen'},{'id':3,'text':'Cancellation'},{ 'id':4,'text':'Pause'}]");;
		//   ap purchase_discount_order　status Status(1-To be submitted,2-Pending Audit,3-Audited Pass,4-Audited Failed,5-Reconciled,6-Settled)"
		DIC_MAP.put("purchase.discountOrder.status_default","[{'id':1,'text':'To be submitted'},{ 'id':2,'text':'Pending Audit'},{ 'id':3,'text':'Audited Pass'},{ 'id':4,'text':'Audited Failed'},{ 'id':5,'text':'Reconciled'},{ 'id':6,'text':'Settled'}]");;
		//   ap sale_commission　reward rule commissionType commissionType (1-所有人员，2-指定人员,3-指定岗位)"
		DIC_MAP.put("sale.commission.rule.commissionType_default","[{'id':1,'text':'All Staff'},{ 'id':2,'text':'Specified Staff'},{'id':3,'text':'Specified Post'}]");;
		//   ap sale_commission　reward rule triggerCondition triggerCondition  (1-销售Audited Pass2,销售Payment3,销售Payment-X天后)"
		DIC_MAP.put("sale.commission.rule.triggerConditionIn_default","[{'id':1,'text':'Sale Order Audited Pass'},{ 'id':2,'text':'Sale Order Paid'},{'id':3,'text':'X days after Sale Order Paid'}]");;
		//   ap sale_commission　reward rule triggerCondition triggerCondition  ( 1-销售退货Audited Pass 2-销售退货退款)"
		DIC_MAP.put("sale.commission.rule.triggerConditionOut_default","[{'id':1,'text':'Aftersale Audited Pass'},{ 'id':2,'text':'Aftersale Withdraw'}]");;
		//   ap sale_commission_reward  commissionAmtType Commission金额口径(1-实付amount)"
		DIC_MAP.put("sale.commission.rule.commissionAmtType_default","[{'id':1,'text':'Actual payment'}]");;
		//   ap sale_commission_reward_rule  mpScopeType 商品范围(1-所有商品，2- 指定商品)"
		DIC_MAP.put("sale.commission.rule.mpScopeType_default","[{'id':1,'text':'All Goods'},{ 'id':2,'text':'Specified Goods'}]");;
		//   ap sale_commission_reward_rule  saleCommissionType Commission规则Rebate金额Type(1-固定金额, 2-固定比率, 3-变动金额, 4-变动比率)"
		DIC_MAP.put("sale.commission.rule.saleCommissionType_default","[{'id':1,'text':'Fixed Amount'},{ 'id':2,'text':'Fixed Rate'},{'id':3,'text':'Variable Amount'},{ 'id':4,'text':'Variable Rate'}]");;
		//   ap sale_commission_reward_rule  status o_join_status(1-Pending Audit, 2-Audited Failed, 3-Effective, 4-自动Invalid, 5-人工Invalid,6-to be efeective)"
		DIC_MAP.put("sale.commission.rule.status_default","[{'id':1,'text':'Pending Audit'},{ 'id':2,'text':'Audited Failed'},{'id':3,'text':'Effective'},{ 'id':4,'text':'Auto Invalid'},{ 'id':5,'text':'Manual Invalid'},{ 'id':6,'text':'To be effective'}]");;
		//   ar offline_so order_type	订单Type(0-Normal 2-Service 3-Virtual 6-W/O Warehouse 4-Physical card)"
		DIC_MAP.put("ar.offine.so.orderType_default","[{'id':0,'text':'Normal'},{ 'id':2,'text':'Service'},{'id':3,'text':'Virtual'},{'id':6,'text':'W/O Warehouse'},{'id':4,'text':'Physical card'}]");;
		//   ar offline_so payStatus(1-Unpaid 2-Partial Paid 3-Paid)"
		DIC_MAP.put("ar.offine.so.payStatus_default","[{'id':1,'text':'Unpaid'},{ 'id':2,'text':'Partial Paid'},{'id':3,'text':'Paid'}]");;
		//   ar payment_voucher receiverAccountType	收票人Account Type(1-支付宝　2-微信 3-银行卡)"
		DIC_MAP.put("ar.payment.voucher.receiverAccountType_default","[{'id':1,'text':'Alipay'},{ 'id':2,'text':'Wechat'},{'id':3,'text':'Bank Card'}]");;
		//   ar payment_voucher status	凭证Status(1-待提交 2-Pending Audit 3-Audited 4-Audited Failed)"
		DIC_MAP.put("ar.payment.voucher.status_default","[{'id':1,'text':'To be submitted'},{ 'id':2,'text':'Pending Audit'},{'id':3,'text':'Audited'},{'id':4,'text':'Audited Failed'}]");;
		//   ar payment_voucher_status businessType	关联单据Type(1-销售单)"
		DIC_MAP.put("ar.payment.voucher.status.businessType_default","[{'id':1,'text':'Sale Order'}]");;
		//   ar payment_voucher customerType(1-Dealer 2-Franchisee 3-Distributor 4-Merchant)"
		DIC_MAP.put("ar.payment.voucher.customerType_default","[{'id':1,'text':'Dealer'},{ 'id':2,'text':'Franchisee'},{'id':3,'text':'Distributor'},{'id':4,'text':'Merchant'}]");;
		//   cap account_recharge_offer  auditStatus 审核Status(0-未Audited, 1-Audited Pass, 2-Audited Failed))"
		DIC_MAP.put("cap.account.recharge.offer.auditStatus_default","[{'id':0,'text':'Not Audited'},{ 'id':1,'text':'Audited Pass'},{ 'id':2,'text':'Audited Failed'}]");;
		//   cap account_recharge_offer  effectStatus (0:On Shelf    1:Off Shelf)"
		DIC_MAP.put("cap.account.recharge.offer.effectStatus_default","[{'id':0,'text':'On Shelf'},{ 'id':1,'text':'Off Shelf'}]");;
		//   chk customer_so chkOrderType 1:Sale Order 2:Aftersale)"
		DIC_MAP.put("chk.customer.so.chkOrderType_default","[{'id':1,'text':'Sale Order'},{ 'id':2,'text':'Aftersale'}]");;
		//   chk customer_so 客户结算Status(1-未出Statement 2-已出Statement  3-已Settlement 4-部分Settlement)"
		DIC_MAP.put("chk.customer.so.settleStatus_default","[{ 'id':1,'text':'Unsettled-Out of Statement list'},{ 'id':2,'text':'Unsettled-In Statement List'},{ 'id':3,'text':'Settled'},{ 'id':4,'text':'Partial Settled'}]");;
		//   chk customer_so 销售单Reconciliation Status(1-待Reconciliation 2-Reconciliation Success  3-Reconciliation Failed)"
		DIC_MAP.put("chk.customer.so.chkStatus_default","[{'id':1,'text':'To be reconciled'},{ 'id':2,'text':'Reconciliation Success'},{ 'id':3,'text':'Reconciliation Failed'}]");;
		//   chk ar_merchant_receipt 客户receiptAccount Type(0-现金 1-支付宝 6-银行 9-微信)"
		DIC_MAP.put("arAccountType_default","[{'id':0,'text':'Cash Payment'},{ 'id':1,'text':'Alipay Transfer'},{ 'id':6,'text':'Bank Transfer'},{ 'id':9,'text':'Wechat Transfer'}]");;
		//   开票相关开票资质 invoice invoice_qualification 审核Status auditStatus(1-未Audited 2-Audited Pass 3-Audited Failed))"
		DIC_MAP.put("invoice.invoiceQualification.auditStatus_default","[{'id':1,'text':'Not Audited'},{ 'id':2,'text':'Audited Pass'},{ 'id':3,'text':'Audited Failed'}]");;
		//   开票相关开票Type invoice_qualification invoiceType(1-个人 2-企业))"
		DIC_MAP.put("invoice.invoiceQualification.invoiceType_default","[{'id':1,'text':'Personal'},{ 'id':2,'text':'Enterprise'}]");;
		//   公用类型 订单来源 110001:B2C,110002:B2B,110003:O2O,120001:POS,210001:TMALL,210002:ELEME,210003:Meituan Takeout,210004:JD Daojia,210005:EBAI,210006:Fengniao,210007:Meituan Delivery)"
		DIC_MAP.put("common.order.sysSource_default","[{'id':110001,'text':' Acme B2C'},{ 'id':110002,'text':'Acme B2B'},{ 'id':110003,'text':' Acme O2O'},{ 'id':120001,'text':'Acme POS'},{ 'id':210001,'text':'TMALL'},{ 'id':210002,'text':'ELEME'},{ 'id':210003,'text':'Meituan Takeout'},{ 'id':210004,'text':'JD Daojia'},{ 'id':210005,'text':'EBAI'},{ 'id':210006,'text':'Fengniao'},{ 'id':210007,'text':'Meituan Delivery'}]");;
		//   cap_contract paymentMethod (1-先款后货，2-到货结算，3-Account settlement)"
		DIC_MAP.put("paymentMethod_default","[{'id':1,'text':'Payment before delivery'},{ 'id':2,'text':'Arrival settlement'},{ 'id':3,'text':'Account settlement'}]");;
		//   cap_contract isChange (0:Normal Contract 1:Changed Contract)"
		DIC_MAP.put("isChange_default","[{'id':1,'text':'Changed Contract'},{ 'id':0,'text':'Normal Contract'}]");;
		//   cap_contract commonMpType goods_type (1:Normal Goods 2:Gift Goods)"
		DIC_MAP.put("commonMpType_default","[{'id':1,'text':'Normal Goods'},{ 'id':2,'text':'Gift Goods'}]");;
		//   cap_contract commonMpTurnoverChannel (1-配送DC 2-直通DTS 3-直送X-D)"
		DIC_MAP.put("commonMpTurnoverChannel_default","[{'id':'1','text':'Delivery DC'},{'id':'2','text':'Direct Delivery DTS'},{'id':'3','text':'Direct Connection X-D'}]");;
		//   fin bill
		DIC_MAP.put("billType_default","[{'id':'PO','text':'Purchase Receipt Form'},{'id':'PR','text':'Purchase Return Form'},{'id':'PC','text':'Purchase Receipt Correction Form'},{'id':'PRC','text':'Purchase Return Correction Form'},{'id':'TO','text':'Transfer Form'},{'id':'TR','text':'Transfer Return Form'},{'id':'SO','text':'Sale Order'},{'id':'RO','text':'Return Order'},{'id':'MI','text':'Miscellaneous Form(in)'},{'id':'MO','text':'Miscellaneous Form(out)'},{'id':'SIO','text':'Sale Order'},{'id':'CAI','text':'Inventory Profit Form'},{'id':'CAO','text':'Inventory Loss Form'},{'id':'SKI','text':'Stock Adjust Form'},{'id':'PD','text':'Purchase Order Discount Form'}]");;
		//   fin      businessCode
		DIC_MAP.put("businessCode_default","[{'id':'POI','text':'Purchase Receipt (in)'},{'id':'PORO','text':'Purchase Return (out)'},{'id':'POCI','text':'Purchase Receipt Correction (in)'},{'id':'POCO','text':'Purchase Receipt Correction (out)'},{'id':'POROCI','text':'Purchase Return Correction (in)'},{'id':'POROCO','text':'Purchase Return Correction (out)'},{'id':'TI','text':'Transfer (in)'},{'id':'TO','text':'Transfer (out)'},{'id':'TORO','text':'Transfer Return (out)'},{'id':'TIRO','text':'Transfer Return (in)'},{'id':'SDO','text':'Sale Order'},{'id':'RI','text':'Return Order'},{'id':'SIO','text':'Sale Order'},{'id':'MOI','text':'Miscellaneous Form(in&out)'},{'id':'CAOI','text':'WMS Inventory Form'},{'id':'SKOI','text':'WMS Stock Adjust Form'},{'id':'PODO','text':'Purchase Order Discount Form'}]");;
		//   invoice_main redflush (0:Not red dashed 1:Red Dashed)"
		DIC_MAP.put("invoice.invoiceManage.redFlush_default","[{'id':0,'text':'Not red dashed'},{ 'id':1,'text':'Red Dashed'}]");;

		
	}
	/**
	 * Returns the whole list for dicName as parsed maps, each with "id" and "text". The
	 * company-specific list is used when one exists, otherwise the "_default" list. The string is
	 * parsed again on every call; nothing is cached. The list is typed from a raw List.class, so
	 * the element type is not checked. The id values may be numbers or strings, depending on how
	 * each entry is written.
	 */
	public static List<Map<Object,String>> getDic(String dicName){
		// An unknown dicName leaves getConfig returning null, and this call receives that null
		// unchanged.
		List<Map<Object,String>> list=JSonUtils.JsonStringToObject(getConfig(dicName),List.class);
		return list;
	}
	/**
	 * Picks the raw string for dicName under the current company. It returns the
	 * "<dicName>_<companyId>" entry if the map contains that key, else the "<dicName>_default"
	 * entry. It returns null when neither exists.
	 */
	private static String getConfig(String dicName){
		// Read on every call, so the same dicName can resolve to different lists under different
		// company contexts.
		Long companyId=SystemContext.getCompanyId();
		// When companyId is null, string concatenation yields "<dicName>_null". No entry uses that
		// key, so the lookup falls through to the default list.
		String typeConfig=dicName+"_"+companyId;
		String defaultTypeConfig=dicName+"_default";
		String value=null;
		// This tests key presence rather than a non-null value. So a company key that is present
		// always takes precedence here, even over a default.
		if(DIC_MAP.containsKey(typeConfig)){
			value=DIC_MAP.get(typeConfig);
		}else{
			value=DIC_MAP.get(defaultTypeConfig);
		}
		return value;
	}
	/**
	 * Turns a code into its label for the current company. It returns "" for a null key, for an
	 * unknown dictionary, and for a code not in the list. An entry whose text is '' (for example,
	 * outerTransOrderType ids 190 to 192) also gives "". So an empty result does not by itself
	 * mean the code is missing. Example: getDicValue("billType", "SO") returns "Sale Order".
	 * getDicValue("reconcStatus", 1) returns "Reconciled", because the key 1 becomes "1" and
	 * matches the quoted id '1'.
	 */
	public static String getDicValue(String dicName,Object key){
		// Returns before reading the company or parsing any list, so a null code costs no lookup.
		if(key==null){
			return "";
		}

		// Checked explicitly below, unlike getConfig. A null company goes straight to the default
		// list instead of building a "_null" key.
		Long companyId=SystemContext.getCompanyId();

		List<Map<Object,String>> dic;
		// A company list is used only when its key maps to a non-null value. Otherwise the
		// "_default" list is parsed.
		if(companyId!=null&&DIC_MAP.get(dicName+"_"+companyId)!=null){
			dic = JSonUtils.JsonStringToObject(DIC_MAP.get(dicName+"_"+companyId), List.class);
		}else{
			// For a dicName with no default entry, the parser receives null. Whatever it returns
			// is then guarded by the null check below.
			dic = JSonUtils.JsonStringToObject(DIC_MAP.get(dicName+"_default"), List.class);
		}

		// Guards against a parse result of null, so a missing or unparsable dictionary ends in ""
		// instead of a loop over null.
		if(dic!=null){
			for(Map<Object,String> m:dic){
				// Both sides are compared as strings, so Integer 1, Long 1 and String "1" all
				// match an id stored as either 1 or '1'. The first matching entry in list order
				// wins, and later entries with the same id are never reached.
				if(String.valueOf(key).equals(String.valueOf(m.get(KEY)))){
					return m.get(VALUE);
				}
			}
		}
		// Reached when no entry's id matches the key, or when no list was available.
		return "";
	}
}
