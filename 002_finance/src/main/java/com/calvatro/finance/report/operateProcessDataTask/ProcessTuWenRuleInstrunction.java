/*
 * Fills in the doctor settlement rule id and commission rate on financial statement rows for one
 * product and bill business type. handler reuses one unchanged query, fetching up to 10000 rows at
 * a time. It maps each row through dataHandel and writes the rows back in batches of 500, looping
 * until a fetch comes back empty. It returns the number of rows handed to the batch updates.
 */
package com.calvatro.finance.report.operateProcessDataTask;

import com.calvatro.finance.business.manage.report.SoFinancialStatementsManage;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * @description 定时处理 图文 规则
 */
public class ProcessTuWenRuleInstrunction extends Instruction {

	/**
	 * Cached manage bean, filled on first use by getSoFinancialStatementsManage rather than held
	 * from construction.
	 */
	private SoFinancialStatementsManage soFinancialStatementsManage;

	public ProcessTuWenRuleInstrunction() {
	}

	public ProcessTuWenRuleInstrunction(String name) {
		super(name);
	}

	@Override
	protected ExecuteResult handler(JobBaseParam taskParam) {
		SoBaseParam baseParam = this.getSoBaseParam(taskParam);
		// Names the two properties passed to the batch update, matching the two setters used in
		// dataHandel besides the id.
		String[] fields = new String[] { "doctorSettlementRulesId", "commissionRateValue" };
		int resultCount = 0;
		List<SoBaseVO> resultList;
		do {
			long startTime = System.currentTimeMillis();
			resultList = getSoFinancialStatementsManage().getSoFinDoctorRule(baseParam);
			// Integer division truncates, so a query under one second logs as 0.
			long seconds = (System.currentTimeMillis() - startTime) / 1000;
			XxlJobLogger.log("ProcessTuWenRuleInstrunction getSoFinDoctorRule 查询耗时：{} 秒  size:{}", seconds,
					resultList.size());
			logger.info("ProcessTuWenRuleInstrunction getSoFinDoctorRule 查询耗时：{} 秒  size:{}", seconds, resultList.size());
			List<SoFinancialStatementsPO> updateList = new ArrayList<>();
			for (SoBaseVO soBaseVO : resultList) {
				SoFinancialStatementsPO statementsPO = this.dataHandel(soBaseVO);
				updateList.add(statementsPO);
				int count = updateList.size();
				// Flushes every 500 mapped rows; for example 1203 rows go out as 500, 500, then
				// the remaining 203 after the loop.
				if (count == 500) {
					this.getSoFinancialStatementsManage().batchUpdatePOFieldsWithTx(updateList, fields);
					resultCount += count;
					updateList.clear();
				}
			}
			// Writes the leftover rows below 500, and is skipped when the fetch size was zero or
			// an exact multiple of 500.
			if (CollectionUtils.isNotEmpty(updateList)) {
				int count = updateList.size();
				this.getSoFinancialStatementsManage().batchUpdatePOFieldsWithTx(updateList, fields);
				resultCount += count;
				updateList.clear();
			}
		} while (CollectionUtils.isNotEmpty(resultList));
		return ExecuteResult.success(resultCount);
	}

	/**
	 * Builds a new row holding only the id and the rule fields. The sdr rule and its ratio win and
	 * the ty rule is the fallback; with neither, the row gets rule id LONG_ZERO and a zero rate.
	 */
	private SoFinancialStatementsPO dataHandel(SoBaseVO soBaseVO) {
		SoFinancialStatementsPO statementsPO = new SoFinancialStatementsPO();
		statementsPO.setId(soBaseVO.getId());
		if (null != soBaseVO.getSdrId()) {
			statementsPO.setDoctorSettlementRulesId(soBaseVO.getSdrId());
			statementsPO.setCommissionRateValue(soBaseVO.getCommissionRatio());
		} else if (null != soBaseVO.getTyId()) {
			statementsPO.setDoctorSettlementRulesId(soBaseVO.getTyId());
			statementsPO.setCommissionRateValue(soBaseVO.getTyCommissionRatio());
		} else {
			statementsPO.setDoctorSettlementRulesId(ReconciliationConstant.LONG_ZERO);
			statementsPO.setCommissionRateValue(BigDecimal.ZERO);
		}
		return statementsPO;
	}

	private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
		SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
		List<String> sysSourList = taskParam.getZyySourceList();
		baseParam.setSysSourceList(sysSourList);
		List<String> productNameList = taskParam.getProductNameList();
		// Keeps only the first product name, so the job parameters must carry at least one name or
		// get throws IndexOutOfBoundsException.
		baseParam.setProductNameList(Arrays.asList(productNameList.get(0)));
		baseParam.setBillBizType(ReconciliationEnum.DOCTOR_BILL_BIZ_TYPE_1.getType());
		// Caps each fetch at 10000 rows.
		baseParam.setLimit(10000);
		return baseParam;
	}

	/**
	 * Looks the bean up by name on the first call and reuses the cached instance afterwards.
	 */
	private SoFinancialStatementsManage getSoFinancialStatementsManage() {
		if (null == soFinancialStatementsManage) {
			soFinancialStatementsManage = (SoFinancialStatementsManage) SpringApplicationContext
					.getBean("soFinancialStatementsManage");
		}
		return soFinancialStatementsManage;
	}
}
