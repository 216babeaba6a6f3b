/*
 * Declares the MyBatis mapper for SoFinancialStatementsPO. It inherits the generic operations of
 * BaseJdbcMapper, typed with that PO and Long, and adds queries and updates grouped by their
 * input: SoFinancialStatementsVO filters, SoBaseParam lookups, ParamsPageData page queries, and
 * one raw Map for export. Results are lists of SoFinancialStatementsPO, SoFinancialStatementsVO,
 * SoBaseVO, ManualCheckTaskDetailPO, StmMerchantMVO or StmDoctorMPO. The interface holds no state
 * of its own.
 */
package com.calvatro.finance.business.mapper.fin.merchant;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.StmDoctorMPO;
import com.calvatro.finance.model.po.fin.ManualCheckTaskDetailPO;
import com.calvatro.finance.model.vo.SoFinancialStatementsVO;
import com.calvatro.finance.model.vo.StmMerchantMVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.model.vo.report.SoBaseVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface FinancialStatementsMapper extends BaseJdbcMapper<SoFinancialStatementsPO, Long> {
    /**
     * Takes the same SoFinancialStatementsVO as getSoFinancialStatementsPOCount, so a list and its
     * total can be read from one filter object.
     */
    List<SoFinancialStatementsPO> getSoFinancialStatementsPO(SoFinancialStatementsVO fsVo);

    /**
     * Returns a boxed Integer, so a caller that unboxes it into an int should allow for null,
     * which MyBatis returns when the statement yields no row.
     */
    Integer getSoFinancialStatementsPOCount(SoFinancialStatementsVO fsVo);

    /**
     * Parameters arrive as map entries that the mapped statement reads by key, so a misspelled or
     * absent key is not caught at compile time.
     */
    List<SoFinancialStatementsVO> getOrderCostDataExportList(Map<String, Object> params);

    List<SoFinancialStatementsVO> getMerchantPaymentSettlementReportDetail(SoFinancialStatementsVO fsVO);

    List<ManualCheckTaskDetailPO> selectTaskDetailInfo(@Param("dto") ManualCheckTaskVO manualCheckTaskVO, @Param("page") Integer page, @Param("size") Integer size);

    Integer getCountBytype(SoFinancialStatementsVO vo);

    List<SoFinancialStatementsPO> getOrderReceivabData(SoBaseParam soBaseParam);

    /**
     * Returns the number of rows the update changed, so zero means no row matched the VO.
     */
    int updateSoFinancialStatements(SoFinancialStatementsVO soFinancialStatementsVO);

    List<SoFinancialStatementsPO> getSoFinId(ParamsPageData pageData);

    List<SoFinancialStatementsPO> queryPaymentChannelFreeByOrderCode(SoBaseParam soBaseParam);

    List<SoFinancialStatementsPO> queryPaymentChannelFreeByReturnOrderCode(SoBaseParam soBaseParam);

    /**
     * Takes SoBaseVO rather than the PO this mapper is typed with, and returns the number of rows
     * affected.
     */
    int savePOList(List<SoBaseVO> soBaseVos);

    /**
     * 获取订单对账标示也是汇款标识
     *
     * @param soBaseParam
     * @return
     */
    List<SoFinancialStatementsPO> getSoFinOrderCheckFlag(SoBaseParam soBaseParam);

    /**
     * 获取退单对账标示也是汇款标识
     *
     * @param soBaseParam
     * @return
     */
    List<SoFinancialStatementsPO> getSoFinReturnCheckFlag(SoBaseParam soBaseParam);

    /**
     * 获取状态异常的订单
     *
     * @param soBaseParam
     * @return
     */
    List<SoFinancialStatementsPO> getStatusExceptionSoFinancial(SoBaseParam soBaseParam);

    /**
     * 获取商户佣金规则数据
     *
     * @param soBaseParam
     * @return
     */
    List<SoFinancialStatementsPO> getSoFinCommissionRateAmount(SoBaseParam soBaseParam);

    /**
     * 获取商户物流规则数据
     *
     * @param soBseParam
     * @return
     */
    List<SoFinancialStatementsPO> getSoFinPgra(SoBaseParam soBseParam);

    /**
     * Unlike the neighbouring lookups, which return SoFinancialStatementsPO, this one returns
     * SoBaseVO rows.
     */
    List<SoBaseVO> getSoFinDoctorRule(SoBaseParam soBaseParam);

    List<SoFinancialStatementsPO> getSoFinDoctorFree(SoBaseParam soBaseParam);

    List<SoFinancialStatementsPO> queryStmMerchantRulesUpdateList(ParamsPageData pageData);

    List<SoFinancialStatementsPO> queryStmMerchantAmountUpdateList(ParamsPageData pageData);

    /**
     * Takes the same ParamsPageData as the two methods above but returns StmMerchantMVO, while the
     * next method returns StmDoctorMPO.
     */
    List<StmMerchantMVO> queryStmMerchantInsterDateList(ParamsPageData pageData);

    List<StmDoctorMPO> queryStmDoctorInsterDateList(ParamsPageData pageData);
}
