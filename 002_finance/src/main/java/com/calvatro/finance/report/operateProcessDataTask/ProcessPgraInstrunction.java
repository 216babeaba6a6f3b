/*
 * Recomputes the platform goods reduced amount on financial statement rows. handler pages through
 * the query 10000 rows at a time by offset and adjusts each row in place with dataHandel. It
 * writes only platformGoodsReducedAmount back, in batches of 500, and stops when a page comes back
 * empty. The result is the number of rows handed to the batch updates.
 */
package com.calvatro.finance.report.operateProcessDataTask;

import com.calvatro.finance.business.manage.report.SoFinancialStatementsManage;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * @description 定时处理 平台商品立减金额
 */
public class ProcessPgraInstrunction extends Instruction {

	private SoFinancialStatementsManage soFinancialStatementsManage;

	public ProcessPgraInstrunction() {
	}

	public ProcessPgraInstrunction(String name) {
		super(name);
	}

	@Override
	protected ExecuteResult handler(JobBaseParam taskParam) {

		SoBaseParam baseParam = this.getSoBaseParam(taskParam);
		String[] fields = new String[] {"platformGoodsReducedAmount"};
		int resultCount = 0;
		// Row offset of the next page, advanced by the page size after each pass.
		int currentPage = 0;
		List<SoFinancialStatementsPO> resultList;
		do {
			long startTime = System.currentTimeMillis();
			baseParam.setCurrentPage(currentPage);
			resultList = getSoFinancialStatementsManage().getSoFinPgra(baseParam);
			long seconds = (System.currentTimeMillis() - startTime) / 1000;
			XxlJobLogger.log("ProcessPgraInstrunction getSoFinPgra 查询耗时：{} 秒  size:{}",seconds,resultList.size());
			logger.info("ProcessPgraInstrunction getSoFinPgra 查询耗时：{} 秒  size:{}",seconds,resultList.size());
			List<SoFinancialStatementsPO> updateList = new ArrayList<>();
			for (SoFinancialStatementsPO statementsPO : resultList) {
				this.dataHandel(statementsPO,taskParam);
				updateList.add(statementsPO);
				int count = updateList.size();
				// Flushes every 500 rows; the remainder below 500 is written after the loop.
				if (count == 500) {
					this.getSoFinancialStatementsManage().batchUpdatePOFieldsWithTx(updateList, fields);
					resultCount += count;
					updateList.clear();
				}
			}
			if (CollectionUtils.isNotEmpty(updateList)) {
				int count = updateList.size();
				this.getSoFinancialStatementsManage().batchUpdatePOFieldsWithTx(updateList, fields);
				resultCount += count;
				updateList.clear();
			}
			// Moves the offset past the 10000 rows just requested, giving offsets 0, 10000, 20000
			// and so on.
			currentPage += 10000;
			baseParam.setCurrentPage(currentPage);
		} while (CollectionUtils.isNotEmpty(resultList));
		return ExecuteResult.success(resultCount);
	}

	// 如果是蚂蚁互联网业务数据，平台商品立减金额为
	// (货款金额*平台商品立减金额)/订单金额(平台商品立减金额符号变为负数)
	// 如果订单金额为0，则立减金额为0
	private void dataHandel(SoFinancialStatementsPO statementsPO,JobBaseParam taskParam) {
		// Null amounts become zero so the compareTo and multiply calls below never meet a null.
		if(statementsPO.getSumProductAmount() == null) {
			statementsPO.setSumProductAmount(BigDecimal.ZERO);
		}
		if(statementsPO.getPlatformGoodsReducedAmount() == null) {
			statementsPO.setPlatformGoodsReducedAmount(BigDecimal.ZERO);
		}
		if(statementsPO.getProductAmount() == null) {
			statementsPO.setProductAmount(BigDecimal.ZERO);
		}
		if(statementsPO.getSumOrderAmount() == null) {
			statementsPO.setSumOrderAmount(BigDecimal.ZERO);
		}
		// Only rows whose source is in the mayi list get the prorated, negated amount; other rows
		// keep the stored value unless their order total is zero.
		if (taskParam.getMayiSourceList().contains(statementsPO.getSysSource())) {
			if (statementsPO.getSumOrderAmount().compareTo(BigDecimal.ZERO) == 0) {
				statementsPO.setPlatformGoodsReducedAmount(BigDecimal.ZERO);
				return;
			} else {
				// Example: sum product 30, reduced 10, sum order 60 gives 30 × 10.00000000 = 300,
				// divided by 60 to 5.00 at two places, then negated to -5.00.
				BigDecimal amount = statementsPO.getSumProductAmount()
						.multiply(statementsPO.getPlatformGoodsReducedAmount().setScale(8, RoundingMode.HALF_UP));
				BigDecimal platformGoodsReducedAmount = amount.divide(statementsPO.getSumOrderAmount(), 2,
						RoundingMode.HALF_UP).negate();
				statementsPO.setPlatformGoodsReducedAmount(platformGoodsReducedAmount);
			}
		}
		// Applies to every row, so a zero order total always ends with a zero reduced amount.
		if (statementsPO.getSumOrderAmount().compareTo(BigDecimal.ZERO) == 0) {
			statementsPO.setPlatformGoodsReducedAmount(BigDecimal.ZERO);
		}
	}

	private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
		SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
		List<String> sysSourList = taskParam.getMayiSourceList();
		// The query is limited to the mayi source list.
		baseParam.setSysSourceList(sysSourList);
		// Page size for the offset paging, matching the step added to currentPage in handler.
		baseParam.setItemsPerPage(10000);
		return baseParam;
	}

	/**
	 * Looks the bean up by name on the first call and caches it in the field for later calls.
	 */
	private SoFinancialStatementsManage getSoFinancialStatementsManage() {
		if (null == soFinancialStatementsManage) {
			soFinancialStatementsManage = (SoFinancialStatementsManage) SpringApplicationContext
					.getBean("soFinancialStatementsManage");
		}
		return soFinancialStatementsManage;
	}
}
