/*
 * Declares the service contract for SoFinancialStatementsPO records keyed by Long, on top of the
 * generic IBaseService operations. Callers either page through records with a PagerRequestVO or
 * fetch lists of records with a SoBaseParam or ParamsPageData argument. Methods whose names end in
 * WithTx take lists, single items or ids, and most return an Integer or int count.
 */
package com.calvatro.finance.merchant;

import com.calvatro.finance.model.dto.fin.ManualCheckTaskCreateDTO;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.StmDoctorMPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.SoFinancialStatementsVO;
import com.calvatro.finance.model.vo.StmMerchantMVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface SoFinancialStatementsService extends IBaseService<Long, SoFinancialStatementsPO, IEntity, SoFinancialStatementsVO, PageQueryArgs, QueryArgs> {
    /**
     * Takes the same request type as the count method below, so the two can be called together to
     * get one page of rows and the total.
     */
    List<SoFinancialStatementsPO> getSoFinancialStatementsPO(PagerRequestVO<SoFinancialStatementsVO> pagerRequestVO);

    Integer getSoFinancialStatementsPOCount(PagerRequestVO<SoFinancialStatementsVO> pagerRequestVO);

    List<SoFinancialStatementsVO> getMerchantPaymentSettlementReportDetail(PagerRequestVO<SoFinancialStatementsVO> pagerRequestVO);

    List<SoFinancialStatementsVO> getMerchantPaymentSettlementReport(PagerRequestVO<SoFinancialStatementsVO> pagerRequestVO);

    /**
     * Returns nothing; the only input is the ManualCheckTaskCreateDTO.
     */
    void insertTaskDetailByQuery(ManualCheckTaskCreateDTO merchantPeriod);

    Integer getCountBytype(PagerRequestVO<SoFinancialStatementsVO> pagerRequestVO);

    /**
     * Takes SoBaseVO items, not SoFinancialStatementsPO, and returns an Integer.
     */
    Integer saveSoFinancialStatementsPOListWithTx(List<SoBaseVO> list);

    List<SoFinancialStatementsPO> getStatusExceptionSoFinancial(SoBaseParam inputDTO);

    Integer updatePOListWithTx(List<SoFinancialStatementsPO> params);

    List<SoFinancialStatementsPO> getReceivabData(SoBaseParam input);

    int updateSoFinancialStatementsWithTx(SoFinancialStatementsVO item);

    /**
     * The order-code lookup and the return-order-code lookup below take the same SoBaseParam, and
     * each returns PO lists in the form that batchUpdatePaymentChannelFreeWithTx accepts.
     */
    List<SoFinancialStatementsPO> queryUpdatePaymentChannelFreeByOrderCode(SoBaseParam inputDTO);

    List<SoFinancialStatementsPO> queryUpdatePaymentChannelFreeByReturnOrderCode(SoBaseParam inputDTO);

    void batchUpdatePaymentChannelFreeWithTx(List<SoFinancialStatementsPO> updateList);

    /**
     * 获取订单校验标记数据
     * @param inputDTO
     * @return
     */
    List<SoFinancialStatementsPO> getSoFinOrderCheckFlag(SoBaseParam inputDTO);
    /**
     * 获取售后校验标记数据
     * @param inputDTO
     * @return
     */
    List<SoFinancialStatementsPO> getSoFinReturnCheckFlag(SoBaseParam inputDTO);

    void batchUpdateCheckFlagWithTx(List<SoFinancialStatementsPO> pos);

    List<SoFinancialStatementsPO> getSoFinCommissionRateAmount(SoBaseParam inputDTO);

    List<SoFinancialStatementsPO> getSoFinPgra(SoBaseParam inputDTO);

    /**
     * Returns SoBaseVO, unlike the neighbouring SoBaseParam lookups, which return PO lists.
     */
    List<SoBaseVO> getSoFinDoctorRule(SoBaseParam input);

    List<SoFinancialStatementsPO> getSoFinDoctorFree(SoBaseParam input);

    /**
     * Unlike the other batch methods, this one takes a String array together with the record list.
     */
    void batchUpdatePOFieldsWithTx(List<SoFinancialStatementsPO> updateList, String[] updateFields);

    List<SoFinancialStatementsPO> getStmMerchantRulesUpdateList(ParamsPageData paramsPageData);

    void batchUpdateStatementsMerchantRulesWithTx(List<SoFinancialStatementsPO> list);

    void batchUpdateSoStatementsReturnWithTx(List<SoFinancialStatementsPO> list);

    List<SoFinancialStatementsPO> getStmMerchantAmountUpdateList(ParamsPageData paramsPageData);

    void batchUpdateSoStatementsAmountWithTx(List<SoFinancialStatementsPO> list);

    /**
     * The two ParamsPageData lookups return different types: StmMerchantMVO here and StmDoctorMPO
     * below.
     */
    List<StmMerchantMVO> getStmMerchantInsterDateList(ParamsPageData paramsPageData);

    List<StmDoctorMPO> getStmDoctorInsterDateList(ParamsPageData paramsPageData);

    List<SoFinancialStatementsPO> getSoFinId(ParamsPageData paramsPageData);

    /**
     * Takes a list of ids with a single Integer status for the whole list and returns an Integer.
     */
    Integer batchUpdateSoFinStatusWithTx(List<Long> ids, Integer status);
}
