/*
 * Declares the operations on sales financial statement detail rows. Reads take a SoBaseParam or
 * ParamsPageData filter and return rows, mostly SoFinancialStatementsPO. Writes take lists of
 * those POs back. Lookups and batch writers sit side by side for the same concerns, such as the
 * order and return check-flag queries next to batchUpdateCheckFlagWithTx, and the merchant rules
 * and amounts lists next to their batch updates.
 */
package com.calvatro.finance.business.manage.report;

import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.StmDoctorMPO;
import com.calvatro.finance.model.vo.SoFinancialStatementsVO;
import com.calvatro.finance.model.vo.StmMerchantMVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.model.vo.report.SoBaseVO;

import java.util.List;

/**
 * @Description：销售财务明细表
 */
public interface SoFinancialStatementsManage {
	/**
	 * Returns the number of rows the batch insert reports, as an Integer.
	 */
	Integer saveSoFinancialStatementsPOListWithTx(List<SoFinancialStatementsPO> saveList);


	List<SoFinancialStatementsPO> getStatusExceptionSoFinancial(SoBaseParam baseParam);


	Integer updatePOListWithTx(List<SoFinancialStatementsPO> updateList);

	List<SoFinancialStatementsPO> getReceivabData(SoBaseParam soBaseParam);

	int updateSoFinancialStatementsWithTx(SoFinancialStatementsVO so);

    List<SoFinancialStatementsPO> queryUpdatePaymentChannelFreeByOrderCode(SoBaseParam baseParam);

    List<SoFinancialStatementsPO> queryUpdatePaymentChannelFreeByReturnOrderCode(SoBaseParam baseParam);

    void batchUpdatePaymentChannelFreeWithTx(List<SoFinancialStatementsPO> soFinList);

	List<SoFinancialStatementsPO> getSoFinOrderCheckFlag(SoBaseParam baseParam);

	List<SoFinancialStatementsPO> getSoFinReturnCheckFlag(SoBaseParam baseParam);

	void batchUpdateCheckFlagWithTx(List<SoFinancialStatementsPO> soFinList);

	List<SoFinancialStatementsPO> getSoFinCommissionRateAmount(SoBaseParam baseParam);
	List<SoFinancialStatementsPO> getSoFinPgra(SoBaseParam baseParam);
	/**
	 * Unlike the other SoBaseParam queries, this returns SoBaseVO rows instead of statement POs.
	 */
	List<SoBaseVO> getSoFinDoctorRule(SoBaseParam baseParam);
	/**
	 * 获取开方费也后结算单明细
	 * @param baseParam
	 * @return
	 */
	List<SoFinancialStatementsPO> getSoFinDoctorFree(SoBaseParam baseParam);

    /**
     * The fields array names which PO properties are written. One method therefore covers updates
     * that the fixed-field methods do not.
     */
    void batchUpdatePOFieldsWithTx(List<SoFinancialStatementsPO> updateList, String[] fields);
	List<SoFinancialStatementsPO> getStmMerchantRulesUpdateList(ParamsPageData paramsPageData);
	void batchUpdateStatementsMerchantRulesWithTx(List<SoFinancialStatementsPO> soList);
    void batchUpdateSoStatementsReturnWithTx(List<SoFinancialStatementsPO> soList);

	List<SoFinancialStatementsPO> getStmMerchantAmountUpdateList(ParamsPageData paramsPageData);
	void batchUpdateSoStatementsAmountWithTx(List<SoFinancialStatementsPO> soList);
	/**
	 * These two queries return merchant and doctor typed rows instead of statement POs, still
	 * filtered by ParamsPageData.
	 */
	List<StmMerchantMVO> getStmMerchantInsterDateList(ParamsPageData paramsPageData);
	List<StmDoctorMPO> getStmDoctorInsterDateList(ParamsPageData paramsPageData);
	List<SoFinancialStatementsPO> getSoFinId(ParamsPageData paramsPageData);
	/**
	 * Applies one fileStatus value to every id in soIds together and returns the count the update
	 * reports.
	 */
	Integer batchUpdateSoFinStatusWithTx(List<Long> soIds,Integer fileStatus);
}
