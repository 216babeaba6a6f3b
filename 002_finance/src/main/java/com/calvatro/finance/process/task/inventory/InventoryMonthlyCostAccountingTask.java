/*
 * Closes one month of inventory cost for each merchant whose cost accounting method is 3,
 * recomputing the monthly weighted-average cost per merchant, warehouse and product for the newest
 * ended account cycle that is still open. doExecute walks the merchants found in the MWA cost
 * records and marks a monthly log row as running. It sends each product's records for the period
 * through handleMonthlyCost, then carries last month's rows forward for products and warehouses
 * that had no records, using carryOverCostByProduct and carryOverCostByWarehouse. Only then does
 * it mark the log done and the cycle closed. If any product was costed in the run, a second phase
 * calls rebuildRepInvoicingInfo for every method-3 merchant with a closed cycle whose reports are
 * not yet rebuilt. The previous period's monthly rows supply opening balances, and its log status
 * can block the close.
 */
package com.calvatro.finance.process.task.inventory;

import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.FinInventoryMonthlyLogService;
import com.calvatro.finance.business.manage.FinInventoryMonthlyWaCostService;
import com.calvatro.finance.business.manage.FinInventoryMwaCostService;
import com.calvatro.finance.business.manage.FinInventoryMwaCurrentService;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.business.manage.cycle.AccountCycleDetailService;
import com.calvatro.finance.business.manage.fin.FinMerchantCostAccountingConfigService;
import com.calvatro.finance.business.manage.inventory.FinBatchInventorySummaryLogManage;
import com.calvatro.finance.business.manage.report.invoicing.RepCategoryInvoicingManage;
import com.calvatro.finance.business.manage.report.invoicing.RepMerchantInvoicingManage;
import com.calvatro.finance.business.manage.report.invoicing.RepMpInvoicingManage;
import com.calvatro.finance.business.mapper.FinInventoryMonthlyWaCostMapper;
import com.calvatro.finance.business.mapper.FinInventoryMwaCostMapper;
import com.calvatro.finance.business.mapper.fin.cost.FinMerchantCostAccountingConfigMapper;
import com.calvatro.finance.model.constant.FinanceConst;
import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.dto.inventory.FinBatchInventorySummaryLogDTO;
import com.calvatro.finance.model.dto.report.invoicing.RepInvoicingDTO;
import com.calvatro.finance.model.po.FinInventoryMonthlyLogPO;
import com.calvatro.finance.model.po.FinInventoryMonthlyWaCostPO;
import com.calvatro.finance.model.po.FinInventoryMwaCostPO;
import com.calvatro.finance.model.po.FinInventoryMwaCurrentPO;
import com.calvatro.finance.model.po.account.cycle.AccountCycleDetailPO;
import com.calvatro.finance.model.po.fin.cost.FinMerchantCostAccountingConfigPO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 库存成本月底结计算
 *
 */
@JobHandler("inventoryMonthlyCostAccountingTask")
@Service
public class InventoryMonthlyCostAccountingTask extends FinanceBaseJob {
	private static final transient Logger log = LogUtils.getLogger(InventoryMonthlyCostAccountingTask.class);


    /**
     * Cost records of the period, one per document line; batchUpdateWithTx writes back the
     * opening, outbound and ending values that handleMonthlyCost fills in.
     */
    @Resource
	private FinInventoryMwaCostService finInventoryMwaCostService;
	/**
	 * Query side of the same cost records: distinct merchant, warehouse and product ids, and the
	 * ordered record list for one product.
	 */
	@Resource
	private FinInventoryMwaCostMapper finInventoryMwaCostMapper;
	/**
	 * Current balance snapshot per product and warehouse; handleMonthlyCost creates or overwrites
	 * it, and both carry-over methods stamp it with the new period.
	 */
	@Resource
	private FinInventoryMwaCurrentService finInventoryMwaCurrentService;
	/**
	 * Looked up per merchant; only a config whose costAccountingMethod is 3 lets that merchant be
	 * closed.
	 */
	@Resource
	private FinMerchantCostAccountingConfigMapper finMerchantCostAccountingConfigMapper;
	/**
	 * Account cycles drive both phases: isClosed selects the cycles to close, and isExecute
	 * selects closed cycles whose reports still need rebuilding.
	 */
	@Resource
	private AccountCycleDetailService accountCycleDetailService;
	/**
	 * Monthly log keyed by month string and merchant: a missing row or status 0 lets a close
	 * start, 1 marks a close in progress, 2 a finished close and 3 a failed one.
	 */
	@Resource
	private FinInventoryMonthlyLogService finInventoryMonthlyLogService;
	/**
	 * Monthly weighted-average rows, one per merchant, warehouse, product and month; the mapper
	 * below is used by the carry-over methods to find ids in the previous month.
	 */
	@Resource
	private FinInventoryMonthlyWaCostService finInventoryMonthlyWaCostService;
	@Resource
	private FinInventoryMonthlyWaCostMapper finInventoryMonthlyWaCostMapper;
	@Resource
	private FinMerchantCostAccountingConfigService finMerchantCostAccountingConfigService;
	@Resource
	private FinBatchInventorySummaryLogManage finBatchInventorySummaryLogManage;
	/**
	 * The three report managers and the summary log manager above are used only by
	 * rebuildRepInvoicingInfo.
	 */
	@Resource
	private RepMpInvoicingManage repMpInvoicingManage;
	@Resource
	private RepMerchantInvoicingManage repMerchantInvoicingManage;
	@Resource
	private RepCategoryInvoicingManage repCategoryInvoicingManage;
	@Resource(name = "currencyTypeManage")
	private CurrencyTypeManage currencyTypeManage;


	/**
	 * Phase one closes each eligible merchant's period, and phase two, gated by needRecalc,
	 * rebuilds reports. An exception rethrown from the product loop leaves doExecute, so merchants
	 * after the failing one are not processed in that run and phase two does not run.
	 */
	@Override
	protected void doExecute(String param) throws Exception {

		// Both calendars are reset from the chosen cycle's dates for each merchant below.
		Calendar endTime = Calendar.getInstance();//结束时间
		endTime.set(Calendar.HOUR, 0);
		endTime.set(Calendar.MINUTE, 0);
		endTime.set(Calendar.SECOND, 0);
		endTime.set(Calendar.MILLISECOND, 0);
		Calendar startTime = Calendar.getInstance();//开始时间
		startTime.set(Calendar.HOUR, 0);
		startTime.set(Calendar.MINUTE, 0);
		startTime.set(Calendar.SECOND, 0);
		startTime.set(Calendar.MILLISECOND, 0);
		startTime.add(Calendar.MONTH, -2); //往前推两个月
		// Becomes true once any warehouse of any merchant yields at least one product to cost; it
		// alone decides whether phase two runs.
		boolean needRecalc = false;


		//获取商户的本位币信息
		CurrencyTypeDTO currencyTypeDTO = new CurrencyTypeDTO();
		currencyTypeDTO.setCompanyId(SystemContext.getCompanyId());
		currencyTypeManage.getBaseCurrencyType(currencyTypeDTO);

		//获取所有MWA的商户
		List<Long> merchants = finInventoryMwaCostMapper.listForLong(new Q("merchantId").distinct()
																							.eq("companyId", SystemContext.getCompanyId()));
		// Merchants come from the cost records themselves, so a merchant configured for method 3
		// that has no cost records is not closed by this loop.
		if(CollectionUtils.isNotEmpty(merchants)) {
			for (Long merchantId : merchants) {
				//1.加载成本且时按照移动加权平均计价的商户
				FinMerchantCostAccountingConfigPO config = finMerchantCostAccountingConfigMapper.get(new Q().eq("merchantId", merchantId));
				// A missing config is treated the same as a config with any other method.
				if (config == null || config.getCostAccountingMethod().intValue() != 3) {
					log.info("Merchant[{}] is not monthly-weighted-average!", merchantId);
					continue;
				}
				//2.判断是否允许关账
				List<AccountCycleDetailPO> cycleList = accountCycleDetailService.listPO(new Q()
								.eq("merchantId", merchantId)
								.neq("isClosed", 1)
								.lt("endDate", FinDateUtils.formatDate(new Date()))
								.desc("endDate"));

				// Only cycles that are not closed and ended before today qualify, sorted by end
				// date descending, so when several are open the one that ended most recently is
				// taken.
				if (CollectionUtils.isEmpty(cycleList)) {
					log.info("Merchant[{}] No Account Cycle Info. Please contact administrator!", merchantId);
				} else {
					//3.获取期间信息
					AccountCycleDetailPO accountCycleDetail = cycleList.get(0);
					Date startDate = accountCycleDetail.getStartDate();
					startTime.setTime(startDate);
					startTime.set(Calendar.HOUR, 0);
					startTime.set(Calendar.MINUTE, 0);
					startTime.set(Calendar.SECOND, 0);
					startTime.set(Calendar.MILLISECOND, 0);
					Date endDate = accountCycleDetail.getEndDate();
					endTime.setTime(endDate);
					endTime.set(Calendar.HOUR, 0);
					endTime.set(Calendar.MINUTE, 0);
					endTime.set(Calendar.SECOND, 0);
					endTime.set(Calendar.MILLISECOND, 0);
					endTime.add(Calendar.DATE, 1);
					Integer year = accountCycleDetail.getYear();
					Integer period = accountCycleDetail.getPeriod();
					// The period is zero-padded to two digits: year Y with period 3 gives Y-03,
					// and period 11 gives Y-11.
					String accountPeriod = year + "-" + (period.intValue() < 10 ? "0" : "") + period;
					// The previous period wraps across the year: period 1 gives (Y-1)-12, period 3
					// gives Y-02 and period 11 gives Y-10, while period 10 takes the padded branch
					// and gives Y-09.
					String historyPeriod = (period.intValue() == 1 ? year - 1 : year) + "-" + (period.intValue() == 1 ? "12" : (period > 10 ? (period - 1) : "0" + (period.intValue() - 1)));

					//4.加载前序期间的状态
					FinInventoryMonthlyLogPO history = finInventoryMonthlyLogService.getPO(new Q().eq("month", historyPeriod).eq("merchantId", merchantId));
					// A failed close of the previous month stops this one, since that month's rows
					// supply the opening balances used below.
					if (history != null && history.getStatus().intValue() == 3) {
						log.info("Merchant[{}] has previous error on accounting [month={}], please fix it firstly!!", merchantId, historyPeriod);
						continue;
					}
					//5.加载关账的状态
					FinInventoryMonthlyLogPO logPo = finInventoryMonthlyLogService.getPO(new Q().eq("month", accountPeriod).eq("merchantId", merchantId));
					// Any other status (1, 2, 3 or other values) skips the merchant, so a month
					// already marked running, done or failed is not closed again until its status
					// returns to 0.
					if (logPo == null || logPo.getStatus().intValue() == 0) {//新增关账状态
						if (logPo == null) {
							logPo = new FinInventoryMonthlyLogPO();
							logPo.setMonth(accountPeriod);
							logPo.setMerchantId(merchantId);
							logPo.setMerchantName(config.getMerchantName());
							logPo.setStatus(1);//关账中
							finInventoryMonthlyLogService.addWithTx(logPo);
						} else {
							logPo.setStatus(1);//关账中
							finInventoryMonthlyLogService.updateFieldsByIdWithTx(logPo, "status");
						}
					} else {
						log.info("Merchant[{}] has running one on accounting [month={}], please just wait!!", merchantId, accountPeriod);
						continue;
					}

					//6.第一步: 按照商户+仓库+商品进行成本计算(WA)  merchantId,warehouseId,mpId
					List<Long> warehouses = finInventoryMwaCostMapper.listForLong(new Q("warehouseId").distinct()
									.eq("merchantId", merchantId).eq("accountingPeriod", accountPeriod));
					// Only warehouses with cost records in this period are costed here; warehouses
					// without any are copied forward afterwards by carryOverCostByWarehouse.
					if (CollectionUtils.isNotEmpty(warehouses)) {
						for (Long warehouseId : warehouses) {
							Integer page = 1;
							Integer limit = 5000;
							// Gathers every product costed in this warehouse across all pages, so
							// that carryOverCostByProduct can exclude them.
							List<Long> handledProducts = Lists.newArrayList();
							while (true) {
								// PageHelper pages only the next query, the distinct product list,
								// at 5000 ids per page.
								PageHelper.startPage(page.intValue(), limit.intValue());
								List<Long> products = finInventoryMwaCostMapper.listForLong(new Q("mpId").distinct()
												.eq("warehouseId", warehouseId)
												.eq("merchantId", merchantId)
												.eq("accountingPeriod", accountPeriod));

								// An empty page, which is also reached when the page before held
								// exactly 5000 ids, falls through to the carry-over and ends the
								// loop.
								if (CollectionUtils.isNotEmpty(products)) {
									needRecalc = true;
									for (Long productId : products) {
										handledProducts.add(productId);
										// Ascending createTime matters because handleMonthlyCost
										// rolls balances forward record by record and takes the
										// last record as the latest.
										List<FinInventoryMwaCostPO> inventoryMwaCostList = finInventoryMwaCostMapper.list(new Q()
															.eq("mpId", productId)
															.eq("warehouseId", warehouseId)
															.eq("merchantId", merchantId)
															.eq("accountingPeriod", accountPeriod)
															.asc("createTime"));

										FinInventoryMwaCurrentPO current = finInventoryMwaCurrentService.getPO(new Q()
												.eq("mpId", productId)
												.eq("warehouseId", warehouseId)
												.eq("merchantId", merchantId));

										FinInventoryMonthlyWaCostPO currentMonthly = finInventoryMonthlyWaCostService.getPO(new Q()
										.eq("mpId", productId)
												.eq("warehouseId", warehouseId)
										.eq("merchantId", merchantId)
										.eq("month", accountPeriod));

										// The previous month's row may be null; handleMonthlyCost
										// then opens the month at zero.
										FinInventoryMonthlyWaCostPO currentHistory = finInventoryMonthlyWaCostService.getPO(new Q()
										.eq("mpId", productId)
												.eq("warehouseId", warehouseId)
										.eq("merchantId", merchantId)
										.eq("month", historyPeriod));

										try {
											handleMonthlyCost(current, currentMonthly, currentHistory, inventoryMwaCostList);
										} catch (Exception e) {
											OdyExceptionFactory.log(e);
											log.info("有异常发生", e);
											// A failure marks this month's log as 3 with a message
											// and aborts the whole job, leaving the cycle open;
											// status 3 then makes later runs skip both this month
											// and the next period until it is reset.
											logPo.setStatus(3);
											String msg = e.getMessage();
											// When the exception has no message, the first 500
											// characters of its stack trace are stored instead.
											if (StringUtils.isBlank(msg)) {
												StringWriter sw = new StringWriter();

												PrintWriter pw = new PrintWriter(sw, true);

												e.printStackTrace(pw);

												pw.flush();
												sw.flush();
												msg = sw.toString().substring(0, 500);
											}
											logPo.setErrorMsg(msg);
											finInventoryMonthlyLogService.updateFieldsByIdWithTx(logPo, "status", "errorMsg");
											throw OdyExceptionFactory.businessException(e, "060543");
										}

									}
									// A full page means more ids may follow, while a shorter page
									// is the last.
									if (products.size() >= limit) {
										page++;
										continue;
									}
								}

								// Runs once per warehouse after all pages, with the product ids
								// accumulated across them.
								carryOverCostByProduct(merchantId, warehouseId, handledProducts, accountPeriod, historyPeriod);
								break;
							}
						}
					}else {
						log.info("No warehouse found for company[{}]-merchant[{}]", SystemContext.getCompanyId(), merchantId);
					}

				// Receives the warehouses costed above; when that list is empty the method adds a
				// 0 id to it.
				carryOverCostByWarehouse(merchantId, warehouses, accountPeriod, historyPeriod);

				//7.更新期间执行状态
				logPo.setStatus(2);
				finInventoryMonthlyLogService.updateFieldsByIdWithTx(logPo, "status");
				accountCycleDetail.setIsClosed(1);
				accountCycleDetailService.updateFieldsByIdWithTx(accountCycleDetail, "isClosed");
				}
			}
		}else {
			log.info("No merchant found for company[{}]", SystemContext.getCompanyId());
		}

		// Phase two covers every method-3 merchant of the company, not only the merchants costed
		// in this run.
		if(needRecalc){
			List<FinMerchantCostAccountingConfigPO> merchantCostAccountingConfigList = finMerchantCostAccountingConfigService.listPO(new Q("merchantId", "companyId").eq("companyId", SystemContext.getCompanyId())
					.eq("costAccountingMethod", FinanceConst.COST_ACCOUNTING_METHOD_3));

			if (CollectionUtils.isEmpty(merchantCostAccountingConfigList)) {
				return;
			}
			for(FinMerchantCostAccountingConfigPO finMerchantCostAccountingConfig : merchantCostAccountingConfigList){
				Long merchantId = finMerchantCostAccountingConfig.getMerchantId();
				// Closed cycles whose reports are not yet rebuilt (isExecute 0), newest first;
				// only the latest such cycle is rebuilt per merchant per run.
				List<AccountCycleDetailPO> cycleList = accountCycleDetailService.listPO(new Q()
						.eq("isClosed", 1)
						.eq("merchantId", merchantId).eq("isExecute",0)
						.lt("endDate", FinDateUtils.formatDate(new Date()))
						.desc("endDate"));

				if (CollectionUtils.isEmpty(cycleList)) {
					continue;
				}
				//期间信息
				AccountCycleDetailPO accountCycleDetail = cycleList.get(0);
				Date startDate = accountCycleDetail.getStartDate();
				Date endDate = accountCycleDetail.getEndDate();
				List<Date> dateList = FinDateUtils.getDatesBetweenTwoDate(startDate, endDate);
				//需要去掉最后一天
				dateList.remove(dateList.size()-1);

				// A report failure is logged and not rethrown; isExecute stays 0, so a later run
				// that reaches phase two picks the same cycle again.
				try{
					rebuildRepInvoicingInfo(dateList,startDate,endDate,merchantId,SystemContext.getCompanyId());
					accountCycleDetail.setIsExecute(1);
					accountCycleDetailService.updateFieldsByIdWithTx(accountCycleDetail, "isExecute");
				}catch (Exception e){
					OdyExceptionFactory.log(e);
					log.info("generate repinvoicing error" , e);
				}
			}
		}
	}


	/**
	 * Copies the previous month's rows of warehouses with no records in this period into the new
	 * month, with opening equal to ending and no movement, then stamps their snapshots with the
	 * new period. noCarried holds the warehouses that were costed. Example: a row that ended at 5
	 * units and 50 amount becomes a new row opening and ending at 5 and 50, with in and out at 0.
	 */
	private void carryOverCostByWarehouse(Long merchantId, List<Long> noCarried, String accountPeriod, String historyPeriod) throws Exception {
		// A 0 id keeps the NOT IN conditions non-empty, so every warehouse of the previous month
		// is carried when none was costed; this also adds 0 to the caller's list.
		if(noCarried.size() == 0){
			noCarried.add(0L);
		}
		// Serves as the check that any warehouse needs carrying, and as the warehouse set whose
		// snapshots are updated at the end.
		List<Long> warehouses = finInventoryMonthlyWaCostMapper.listForLong(new Q("warehouseId").distinct()
										.eq("merchantId", merchantId)
										.eq("month", historyPeriod)
										.notIn("warehouseId", noCarried));
		if (CollectionUtils.isNotEmpty(warehouses)) {
			Integer page = 1;
			Integer limit = 5000;
			List<FinInventoryMonthlyWaCostPO> noInOutWarehouseCostList;
			// The new rows carry month accountPeriod, so inserting them does not change the
			// historyPeriod query being paged, and id order keeps the pages stable.
			do {
				PageHelper.startPage(page, limit);
				noInOutWarehouseCostList = finInventoryMonthlyWaCostService.listPO(new Q()
												.eq("merchantId", merchantId)
								        			.eq("month", historyPeriod)
								        			.notIn("warehouseId", noCarried)
													.asc("id"));

				if (CollectionUtils.isNotEmpty(noInOutWarehouseCostList)) {
					for(FinInventoryMonthlyWaCostPO po : noInOutWarehouseCostList){
						// With the id cleared, the copy is added as a new row for the new month
						// while the previous month's row stays.
						po.setId(null);
						po.setMonth(accountPeriod);
						// End fields stay as copied, so opening equals ending; the in and out unit
						// costs take the ending unit cost, while all in and out quantities and
						// amounts are zero.
						po.setOpenNum(po.getEndNum());
						po.setOpenTaxBcAmt(po.getEndTaxBcAmt());
						po.setOpenWithoutTaxBcAmt(po.getEndWithoutTaxBcAmt());
						po.setOpenWithTaxBcAmt(po.getEndWithTaxBcAmt());
						po.setOpenCostWithoutTaxUnitBcAmt(po.getEndCostWithoutTaxUnitBcAmt());
						po.setOpenCostWithTaxUnitBcAmt(po.getEndCostWithTaxUnitBcAmt());
						po.setInNum(BigDecimal.ZERO);
						po.setInCostWithoutTaxUnitBcAmt(po.getEndCostWithoutTaxUnitBcAmt());
						po.setInCostWithTaxUnitBcAmt(po.getEndCostWithTaxUnitBcAmt());
						 po.setInTaxBcAmt(BigDecimal.ZERO);
						 po.setInWithoutTaxBcAmt(BigDecimal.ZERO);
						 po.setInWithTaxBcAmt(BigDecimal.ZERO);
						 po.setInTaxBcAmt(BigDecimal.ZERO);
						po.setOutNum(BigDecimal.ZERO);
						po.setOutCostWithoutTaxUnitBcAmt(po.getEndCostWithoutTaxUnitBcAmt());
						po.setOutCostWithTaxUnitBcAmt(po.getEndCostWithTaxUnitBcAmt());
						po.setOutTaxBcAmt(BigDecimal.ZERO);
						po.setOutWithoutTaxBcAmt(BigDecimal.ZERO);
						po.setOutWithTaxBcAmt(BigDecimal.ZERO);
					    po.setOutTaxBcAmt(BigDecimal.ZERO);
					}

					finInventoryMonthlyWaCostService.batchAddWithTx(noInOutWarehouseCostList);
					// A short page is the last one.
					if(noInOutWarehouseCostList.size() < limit){
						break;
					}
					page++;
				}else{
					break;
				}
			}while(true);
			// Moves the snapshots of all carried warehouses of this merchant to the new period.
			finInventoryMwaCurrentService.updateFieldsByParamWithTx(new UF("accountingPeriod", accountPeriod).eq("merchantId", merchantId)
					.in("warehouseId", warehouses));
		}
	}

	/**
	 * Same carry-forward as carryOverCostByWarehouse, limited to one warehouse and to products not
	 * costed in this period; noCarried holds the costed product ids.
	 */
	private void carryOverCostByProduct(Long merchantId, Long warehouseId, List<Long> noCarried, String accountPeriod, String historyPeriod) throws Exception {
		// A 0 id keeps NOT IN non-empty, so every product of the warehouse in the previous month
		// is carried when none was costed.
		if(noCarried.size() == 0){
			noCarried.add(0L);
		}
		// Used only to check whether any product needs carrying; the rows themselves are read page
		// by page below.
		List<Long> products = finInventoryMonthlyWaCostMapper.listForLong(new Q("mpId")
						.eq("merchantId", merchantId)
						.eq("warehouseId", warehouseId)
									.eq("month", historyPeriod)
									.notIn("mpId", noCarried));

		if (CollectionUtils.isNotEmpty(products)) {
			Integer page = 1;
			Integer limit = 5000;
			List<FinInventoryMonthlyWaCostPO> noInOutWarehouseCostList;
			// The loop repeats while a page comes back full at 5000 rows.
			do {
				PageHelper.startPage(page, limit);
				noInOutWarehouseCostList = finInventoryMonthlyWaCostService.listPO(new Q()
																	.eq("merchantId", merchantId)
																	.eq("warehouseId", warehouseId)
																	.eq("month", historyPeriod)
																	.notIn("mpId", noCarried));

				if (CollectionUtils.isNotEmpty(noInOutWarehouseCostList)) {
					for(FinInventoryMonthlyWaCostPO po : noInOutWarehouseCostList){
						po.setId(null);
						products.add(po.getWarehouseId());
						po.setMonth(accountPeriod);
						// As in the warehouse carry-over, ending values become opening values and
						// all in and out quantities and amounts are zero.
						po.setOpenNum(po.getEndNum());
						po.setOpenTaxBcAmt(po.getEndTaxBcAmt());
						po.setOpenWithoutTaxBcAmt(po.getEndWithoutTaxBcAmt());
						po.setOpenWithTaxBcAmt(po.getEndWithTaxBcAmt());
						po.setOpenCostWithoutTaxUnitBcAmt(po.getEndCostWithoutTaxUnitBcAmt());
						po.setOpenCostWithTaxUnitBcAmt(po.getEndCostWithTaxUnitBcAmt());
						po.setInNum(BigDecimal.ZERO);
						po.setInCostWithoutTaxUnitBcAmt(po.getEndCostWithoutTaxUnitBcAmt());
						po.setInCostWithTaxUnitBcAmt(po.getEndCostWithTaxUnitBcAmt());
						po.setInTaxBcAmt(BigDecimal.ZERO);
						po.setInWithoutTaxBcAmt(BigDecimal.ZERO);
						po.setInWithTaxBcAmt(BigDecimal.ZERO);
						po.setOutNum(BigDecimal.ZERO);
						po.setOutCostWithoutTaxUnitBcAmt(po.getEndCostWithoutTaxUnitBcAmt());
						po.setOutCostWithTaxUnitBcAmt(po.getEndCostWithTaxUnitBcAmt());
						po.setOutTaxBcAmt(BigDecimal.ZERO);
						po.setOutWithoutTaxBcAmt(BigDecimal.ZERO);
						po.setOutWithTaxBcAmt(BigDecimal.ZERO);
					}
					finInventoryMonthlyWaCostService.batchAddWithTx(noInOutWarehouseCostList);

					page++;
				}else {
					break;
				}

			}while(noInOutWarehouseCostList.size() >= limit);
			// Stamps the new period on this warehouse's snapshots of the carried products; with
			// only 0 in noCarried, this covers every product of the warehouse.
			finInventoryMwaCurrentService.updateFieldsByParamWithTx(new UF("accountingPeriod", accountPeriod).eq("merchantId", merchantId)
							.eq("warehouseId", warehouseId).notIn("mpId", noCarried));
		}
	}

	/**
	 * Computes the monthly weighted-average cost of one product in one warehouse in two passes
	 * over its period records. Pass one totals quantities and amounts to get the unit cost, and
	 * pass two prices the outbound records at that cost while rolling running balances onto each
	 * record. The method then saves the records, the month row and the current snapshot. current,
	 * currentMonth and previousMonth may each be null.
	 */
	public void handleMonthlyCost(FinInventoryMwaCurrentPO current, FinInventoryMonthlyWaCostPO currentMonth, FinInventoryMonthlyWaCostPO previousMonth, List<FinInventoryMwaCostPO> monthRecords) throws Exception {
		boolean newCurrent = false;
		boolean newCurrentMonth = false;
		// With no records nothing is written, and neither the month row nor the snapshot is
		// created.
		if(CollectionUtils.isEmpty(monthRecords)){
			log.info("No [mp={}, name={}] record found in {} period!", previousMonth);
			return;
		}
		// The last record, which has the latest createTime, supplies the period and last trade
		// time, and is the template when no earlier row exists.
		FinInventoryMwaCostPO sample = monthRecords.get(monthRecords.size()-1);
		//current
		if(current == null) {//没有加载期初记录
			newCurrent = true;
			current = new FinInventoryMwaCurrentPO();
			if (previousMonth != null) {//没有当前，但有上一次的月度库存
				BeanUtils.copyProperties(previousMonth, current);
			} else {
				BeanUtils.copyProperties(sample, current);
			}
			current.setCreateTime(null);
			log.info("First caculating for Product[mpId={},mpCode={}, mpName={}]...",  current.getMpId(), current.getMpCode(), current.getMpName());
		}
		//currentMonth
		if(currentMonth == null){
			newCurrentMonth = true;
			currentMonth = new FinInventoryMonthlyWaCostPO();
			if (previousMonth != null) {
				BeanUtils.copyProperties(previousMonth, currentMonth);
				currentMonth.setId(null);
				currentMonth.setMonth(sample.getAccountingPeriod());
			}else{
				BeanUtils.copyProperties(sample, currentMonth);
				currentMonth.setId(null);
				currentMonth.setMonth(sample.getAccountingPeriod());
				currentMonth.setCreateTime(null);
				log.info("First month-caculating for Product[mpId={},mpCode={}, mpName={}]...",  current.getMpId(), current.getMpCode(), current.getMpName());
			}
		}
		log.info("[MONTHLY-COST-CACULATION]Current handling merchant[id={}] warehouse[id={}] product [mpId={},mpCode={}, mpName={}]...", current.getMerchantId(), current.getWarehouseId(), current.getMpId(), current.getMpCode(), current.getMpName());
		//期初
		BigDecimal openNum = previousMonth == null ? BigDecimal.ZERO : previousMonth.getEndNum();
		BigDecimal openWithoutTaxBcAmt = previousMonth == null ? BigDecimal.ZERO : previousMonth.getEndWithoutTaxBcAmt();
		BigDecimal openCostWithoutTaxUnitBcAmt = previousMonth == null ? BigDecimal.ZERO : previousMonth.getEndCostWithoutTaxUnitBcAmt();
		currentMonth.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
		currentMonth.setOpenNum(openNum);
		currentMonth.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
		//期末
		BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal endWithoutTaxBcAmt = openWithoutTaxBcAmt;
		BigDecimal endNum = openNum;

		//Monthly records
		BigDecimal inNum = BigDecimal.ZERO;
		BigDecimal outNum = BigDecimal.ZERO;
		BigDecimal inWithoutTaxBcAmt  = BigDecimal.ZERO;
		BigDecimal outWithoutTaxBcAmt  = BigDecimal.ZERO;

		// In pass one, inbound codes add quantity and then fall through, having no break, to also
		// add amount; PODO and SAA add amount only. Outbound codes reduce quantity but leave the
		// amount, so endWithoutTaxBcAmt ends as the opening amount plus all inbound amounts.
		// Unlisted codes are ignored.
		for(FinInventoryMwaCostPO cost : monthRecords) {
			log.info("caculating bill[type={}, code={}]", cost.getBillType(), cost.getBillCode());
			switch (cost.getBusinessCode()) {
				case "QCI":
				case "POI":
				case "POCI":
				case "POROCI":
				case "TI":
				case "MI":
				case "CAOI":
				case "SKOI":
				case "TIRO":
				case "POCO":
				case "PORO":
				case "POROCO":
					endNum = endNum.add(cost.getInNum());
					inNum = inNum.add(cost.getInNum());
				case "PODO":
				case "SAA":
					endWithoutTaxBcAmt = endWithoutTaxBcAmt.add(cost.getInWithoutTaxBcAmt());
					inWithoutTaxBcAmt = inWithoutTaxBcAmt.add(cost.getInWithoutTaxBcAmt());
					// A zero quantity gives a zero unit cost instead of a division by zero.
					if(endNum.compareTo(BigDecimal.ZERO) == 0) {
						endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
					}else{
						endCostWithoutTaxUnitBcAmt = endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP);
					}
					break;
				//各种出库，导致期末数量减少
				case "SDO": //直销出库
				case "SIO":
				case "TO":
				case "MO":
				case "CAOO":
				case "SKOO":
				case "ROO":
				case "TORO":
				case "RI":
				case "RRO":
					// RI is counted among the outbound codes here.
					endNum = endNum.subtract(cost.getOutNum());
					outNum = outNum.add(cost.getOutNum());
					break;
				default:
					break;
			}
		}

		BigDecimal finalCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		// Monthly weighted average: (opening amount + inbound amounts) / (opening quantity +
		// inbound quantity), at 6 decimals, half-up. Example: opening 10 units at 100, an inbound
		// of 30 units at 500 and an outbound of 20 give 600 / 40 = 15.000000; outbounds do not
		// enter the ratio.
		if(openNum.add(inNum).compareTo(BigDecimal.ZERO) != 0){//计算本期的单位成本：本期有入库或者期初有数量
			 finalCostWithoutTaxUnitBcAmt = endWithoutTaxBcAmt.divide(openNum.add(inNum), 6, BigDecimal.ROUND_HALF_UP);
		}
		// A negative total amount or unit cost aborts with 060520, which doExecute records as a
		// failed close.
		if(endWithoutTaxBcAmt.compareTo(BigDecimal.ZERO) < 0 || finalCostWithoutTaxUnitBcAmt.compareTo(BigDecimal.ZERO) < 0){
			throw OdyExceptionFactory.businessException("060520");
		}

		//期初的数量+本期内的调整 = 期末数量
		//期初的资金+本期内的调整 = 期末资金
		endNum = openNum;
		// Pass two starts again from the opening balances; at the top of each iteration endNum
		// equals openNum, so PODO, SAA and ignored codes leave the quantity unchanged.
		endWithoutTaxBcAmt = openWithoutTaxBcAmt;
		for(FinInventoryMwaCostPO po: monthRecords) {
			po.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
			po.setOpenNum(openNum);
			po.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
			switch (po.getBusinessCode()) {
				case "QCI":
				case "POI":
				case "POCI":
				case "POROCI":
				case "TI":
				case "MI":
				case "CAOI":
				case "SKOI":
				case "TIRO":
				case "POCO":
				case "PORO":
				case "POROCO":
					// Inbound codes fall through again, so both quantity and amount move.
					endNum = openNum.add(po.getInNum());
				case "PODO":
				case "SAA":
					endWithoutTaxBcAmt = openWithoutTaxBcAmt.add(po.getInWithoutTaxBcAmt());
					break;
				case "SDO": //直销出库
				case "SIO":
				case "TO":
				case "MO":
				case "CAOO":
				case "SKOO":
				case "ROO":
					// These outbounds are priced at the monthly average, not the running cost.
					// Continuing the example: after the inbound gives 40 units and 600, 20 units
					// out cost 15 × 20 = 300, leaving 20 units and 300.
					po.setOutCostWithoutTaxUnitBcAmt(finalCostWithoutTaxUnitBcAmt);
					po.setOutWithoutTaxBcAmt(finalCostWithoutTaxUnitBcAmt.multiply(po.getOutNum()));
					// 计提月结期末数量，需要 - outNum
					endNum = openNum.subtract(po.getOutNum());
					endWithoutTaxBcAmt = openWithoutTaxBcAmt.subtract(po.getOutWithoutTaxBcAmt());
					outWithoutTaxBcAmt = outWithoutTaxBcAmt.add(po.getOutWithoutTaxBcAmt());
					break;
				case "TORO":
				case "RI":
				case "RRO":
					// For these codes, an outbound unit cost already on the record is kept and
					// only a null one takes the monthly average; the amount subtracted is whatever
					// the record then holds.
					if(po.getOutCostWithoutTaxUnitBcAmt() == null){
						po.setOutCostWithoutTaxUnitBcAmt(finalCostWithoutTaxUnitBcAmt);
						po.setOutWithoutTaxBcAmt(finalCostWithoutTaxUnitBcAmt.multiply(po.getOutNum()));
					}else{
						log.info("单据[{}]，类型[{}]，已经有初始值[{}],不再使用期末数值", po.getBillCode(), po.getBusinessCode(), po.getOutCostWithoutTaxUnitBcAmt());
					}
					// 计提月结期末数量，需要 - outNum
					endNum = openNum.subtract(po.getOutNum());
					endWithoutTaxBcAmt = openWithoutTaxBcAmt.subtract(po.getOutWithoutTaxBcAmt());
					outWithoutTaxBcAmt = outWithoutTaxBcAmt.add(po.getOutWithoutTaxBcAmt());
					break;
				default:
					break;
			}
			// The running unit cost is stored on each record, with zero when quantity is zero.
			if(endNum.compareTo(BigDecimal.ZERO) != 0) {
				endCostWithoutTaxUnitBcAmt = endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP);
			}else{
				endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
			}
			po.setEndCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);
			po.setEndNum(endNum);
			po.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
			// This record's ending balances become the next record's opening balances.
			openNum = endNum;
			openCostWithoutTaxUnitBcAmt = endCostWithoutTaxUnitBcAmt;
			openWithoutTaxBcAmt = endWithoutTaxBcAmt;
		}
		// All records are updated in one batch after the loop.
		finInventoryMwaCostService.batchUpdateWithTx(monthRecords);

		// The month row gets pass one's in quantity, in amount and out quantity, pass two's out
		// amount and ending balances, and the monthly average as ending unit cost rather than the
		// last running cost.
		currentMonth.setInNum(inNum);
		currentMonth.setInWithoutTaxBcAmt(inWithoutTaxBcAmt);
		currentMonth.setOutNum(outNum);
		currentMonth.setOutWithoutTaxBcAmt(outWithoutTaxBcAmt);
		currentMonth.setEndNum(endNum);
		currentMonth.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
		currentMonth.setEndCostWithoutTaxUnitBcAmt(finalCostWithoutTaxUnitBcAmt);
		if(newCurrentMonth){
			finInventoryMonthlyWaCostService.addWithTx(currentMonth);
		}else{
			finInventoryMonthlyWaCostService.updateWithTx(currentMonth);
		}

		// A new snapshot takes the final running balances. An existing one is copied into a fresh
		// object and given openNum and openWithoutTaxBcAmt, which after the loop equal endNum and
		// endWithoutTaxBcAmt, so both branches store the same final balance.
		if(newCurrent){
			current.setId(null);
			current.setAccountingPeriod(sample.getAccountingPeriod());
			current.setCostAccountingMethod(3);
			current.setLastTradeTime(sample.getTradeTime());//lastTradeTime
			current.setCreateSrcType(1);//createSrcType
			current.setInventorySumFlag(1);//inventorySumFlag
			current.setCurrentNum(endNum);
			current.setCurrentWithoutTaxBcAmt(endWithoutTaxBcAmt);
			current.setCurrentCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);
			finInventoryMwaCurrentService.addWithTx(current);
		}else{
			FinInventoryMwaCurrentPO currentPo = new FinInventoryMwaCurrentPO();
			BeanUtils.copyProperties(current, currentPo);
			currentPo.setCostAccountingMethod(3);
			currentPo.setAccountingPeriod(sample.getAccountingPeriod());
			currentPo.setLastTradeTime(sample.getTradeTime());//lastTradeTime
			currentPo.setCreateSrcType(1);//createSrcType
			currentPo.setInventorySumFlag(1);//inventorySumFlag
			currentPo.setCurrentNum(openNum);
			currentPo.setCurrentWithoutTaxBcAmt(openWithoutTaxBcAmt);
			currentPo.setCurrentCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);
			finInventoryMwaCurrentService.updateWithTx(currentPo);
		}
	}

	/**
	 * Regenerates reporting for one merchant over one cycle: first the batch inventory summary
	 * logs, then the SKU, category and merchant invoicing reports, each built for the days in
	 * dateList. Each dimension clears its range before saving again day by day, and within a day
	 * the save precedes the updates that fill its columns.
	 */
	public void rebuildRepInvoicingInfo(List<Date> dateList,Date startDate, Date endDate, Long merchantId, Long companyId) throws Exception {

		// This delete uses the start of the cycle's first day and the end of its last day, while
		// the report deletes below pass the raw cycle dates.
		FinBatchInventorySummaryLogDTO deleteFbsDTO = new FinBatchInventorySummaryLogDTO();
		deleteFbsDTO.setMerchantId(merchantId);
		deleteFbsDTO.setCompanyId(companyId);
		deleteFbsDTO.setStartDate(FinDateUtils.getStartTimeOfDay(startDate));
		deleteFbsDTO.setEndDate(FinDateUtils.getEndTimeOfDay(endDate));
		finBatchInventorySummaryLogManage.deleteBatchInventorySummaryLogWithTx(deleteFbsDTO);
		// For each day, summary rows are saved first, and then their sales-out, direct-out,
		// category and first-level category columns are updated in the order shown.
		for(Date reportDate : dateList){
			FinBatchInventorySummaryLogDTO insertFbsDTO = new FinBatchInventorySummaryLogDTO();
			insertFbsDTO.setMerchantId(merchantId);
			insertFbsDTO.setCompanyId(companyId);
			insertFbsDTO.setStartDate(FinDateUtils.getStartTimeOfDay(reportDate));
			insertFbsDTO.setEndDate(FinDateUtils.getEndTimeOfDay(reportDate));

			//重建商品SKU批次进销存库存汇总记录信息
			finBatchInventorySummaryLogManage.saveBatchInventorySummaryLogWithTx(insertFbsDTO);

			//更新销售出库相关字段
			finBatchInventorySummaryLogManage.updateFinBatchInventorySummaryLogSoInfoWithTx(insertFbsDTO);
			//更新直销出库相关字段
			finBatchInventorySummaryLogManage.updateFinBatchInventorySummaryLogDoInfoWithTx(insertFbsDTO);
			//更新品类
			finBatchInventorySummaryLogManage.updateFinBatchInventorySummaryLogCategoryIdWithTx(insertFbsDTO);
			//更新一级品类ID
			finBatchInventorySummaryLogManage.updateFinBatchInventorySummaryLogFirstCategoryIdWithTx(insertFbsDTO);
			//更新一级品类信息
			finBatchInventorySummaryLogManage.updateFinBatchInventorySummaryLogFirstCategoryInfoWithTx(insertFbsDTO);
		}




		//按SKU维度统计
		RepInvoicingDTO deleteRepInvoicingDTO = new RepInvoicingDTO();
		// One delete DTO with the raw cycle dates is reused for all three report dimensions.
		deleteRepInvoicingDTO.setMerchantId(merchantId);
		deleteRepInvoicingDTO.setCompanyId(companyId);
		deleteRepInvoicingDTO.setStartDate(startDate);
		deleteRepInvoicingDTO.setEndDate(endDate);
		repMpInvoicingManage.deleteRepMpInvoicingByParameterWithTx(deleteRepInvoicingDTO);
		// For each day the SKU report is saved, then given movement, beginning, ending and
		// gross-profit values in that order.
		for(Date reportDate : dateList){

			RepInvoicingDTO repMpInvoicingDTO = new RepInvoicingDTO();
			repMpInvoicingDTO.setMerchantId(merchantId);
			repMpInvoicingDTO.setCompanyId(companyId);
			repMpInvoicingDTO.setStartDate(FinDateUtils.getStartTimeOfDay(reportDate));
			repMpInvoicingDTO.setEndDate(FinDateUtils.getEndTimeOfDay(reportDate));
			repMpInvoicingDTO.setReportDate(reportDate);
			repMpInvoicingManage.saveRepMpInvoicingByParameterWithTx(repMpInvoicingDTO);

			//更新进销存进出相关字段
			repMpInvoicingManage.updateRepMpInvoicingChangeInfoByParameterWithTx(repMpInvoicingDTO);

			//更新期初信息
			repMpInvoicingManage.updateRepMpInvoicingBeginningInfoByParameterWithTx(repMpInvoicingDTO);

			//更新期末信息
			repMpInvoicingManage.updateRepMpInvoicingEndInfoByParameterWithTx(repMpInvoicingDTO);

			//更新毛利
			repMpInvoicingManage.updateRepMpInvoicingGrossInfoByParameterWithTx(repMpInvoicingDTO);
		}

		//按品类维度统计
		repCategoryInvoicingManage.deleteRepCategoryInvoicingByParameterWithTx(deleteRepInvoicingDTO);
		// Category reports follow the same per-day sequence after their range is cleared.
		for(Date reportDate : dateList){
			RepInvoicingDTO repCategoryInvoicingDTO = new RepInvoicingDTO();
			repCategoryInvoicingDTO.setMerchantId(merchantId);
			repCategoryInvoicingDTO.setCompanyId(companyId);
			repCategoryInvoicingDTO.setStartDate(FinDateUtils.getStartTimeOfDay(reportDate));
			repCategoryInvoicingDTO.setEndDate(FinDateUtils.getEndTimeOfDay(reportDate));
			repCategoryInvoicingDTO.setReportDate(reportDate);
			repCategoryInvoicingManage.saveRepCategoryInvoicingByParameterWithTx(repCategoryInvoicingDTO);

			//更新进销存进出相关字段
			repCategoryInvoicingManage.updateRepCategoryInvoicingChangeInfoByParameterWithTx(repCategoryInvoicingDTO);

			//更新期初信息
			repCategoryInvoicingManage.updateRepCategoryInvoicingBeginningInfoByParameterWithTx(repCategoryInvoicingDTO);

			//更新期末信息
			repCategoryInvoicingManage.updateRepCategoryInvoicingEndInfoByParameterWithTx(repCategoryInvoicingDTO);

			//更新毛利
			repCategoryInvoicingManage.updateRepCategoryInvoicingGrossInfoByParameterWithTx(repCategoryInvoicingDTO);
		}

		//按商户维度统计
		repMerchantInvoicingManage.deleteRepMerchantInvoicingByParameterWithTx(deleteRepInvoicingDTO);
		// Merchant reports follow the same per-day sequence after their range is cleared.
		for(Date reportDate : dateList){
			RepInvoicingDTO repMerchantInvoicingDTO = new RepInvoicingDTO();
			repMerchantInvoicingDTO.setMerchantId(merchantId);
			repMerchantInvoicingDTO.setCompanyId(companyId);
			repMerchantInvoicingDTO.setStartDate(FinDateUtils.getStartTimeOfDay(reportDate));
			repMerchantInvoicingDTO.setEndDate(FinDateUtils.getEndTimeOfDay(reportDate));
			repMerchantInvoicingDTO.setReportDate(reportDate);
			repMerchantInvoicingManage.saveRepMerchantInvoicingByParameterWithTx(repMerchantInvoicingDTO);

			//更新进销存进出相关字段
			repMerchantInvoicingManage.updateRepMerchantInvoicingChangeInfoByParameterWithTx(repMerchantInvoicingDTO);

			//更新期初信息
			repMerchantInvoicingManage.updateRepMerchantInvoicingBeginningInfoByParameterWithTx(repMerchantInvoicingDTO);

			//更新期末信息
			repMerchantInvoicingManage.updateRepMerchantInvoicingEndInfoByParameterWithTx(repMerchantInvoicingDTO);

			//更新毛利
			repMerchantInvoicingManage.updateRepMerchantInvoicingGrossInfoByParameterWithTx(repMerchantInvoicingDTO);
		}
	}
}
