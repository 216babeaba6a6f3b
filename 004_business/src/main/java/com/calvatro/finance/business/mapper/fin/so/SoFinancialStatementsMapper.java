/*
 * Mapper on BaseJdbcMapper typed on SoFinancialStatementsPO for order financial statement rows. It
 * covers lookups by order code, finance-detail and doctor-income pages with their counts, and bill
 * queries over ZyyReconciliationDTO. Two different classes named SoFinancialStatementsVO are used
 * as query types.
 */
package com.calvatro.finance.business.mapper.fin.so;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.bill.ZyyReconciliationDTO;
import com.calvatro.finance.model.dto.fin.SoFinancialStatementsDTO;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.vo.bill.ZyyReconciliationVO;
import com.calvatro.finance.model.vo.fin.SoFinancialStatementsVO;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 订单财务报表 Mapper
 */
public interface SoFinancialStatementsMapper extends BaseJdbcMapper<SoFinancialStatementsPO, Long> {
    SoFinancialStatementsPO selectMerchantUpdateFree(@Param("orderCode") String orderCode, @Param("amount") BigDecimal amount);

    List<SoFinancialStatementsPO> selectByOrderCode(String orderCode);

    /**
     * Names the model.vo SoFinancialStatementsVO in full, because the import binds the short name
     * to the model.vo.fin class the other queries use.
     */
    List<com.calvatro.finance.model.vo.SoFinancialStatementsVO> queryBySoMerchantId(com.calvatro.finance.model.vo.SoFinancialStatementsVO query);

    Long queryFinanceDetailCount(SoFinancialStatementsVO query);

    List<SoFinancialStatementsDTO> queryFinanceDetail(SoFinancialStatementsVO query);

    /**
     * Named parameters for the same reason as above; taskId narrows rows under the order code.
     */
    List<SoFinancialStatementsDTO> queryByOrderCode(@Param("orderCode") String orderCode, @Param("taskId") Long taskId);

    List<ZyyReconciliationVO> queryZyyBills(ZyyReconciliationDTO query);

    /**
     * Takes the same DTO as queryZyyBills, so one filter serves both the page and its total.
     */
    Integer queryZyyBillsCount(ZyyReconciliationDTO query);

    List<ZyyReconciliationVO> queryZyyReturnBills(ZyyReconciliationDTO query);

    List<SoFinancialStatementsDTO> queryDoctorIncomeDetail(Map<String, Object> filters);

    /**
     * Counts with the same Map filter type as queryDoctorIncomeDetail.
     */
    Integer queryDoctorIncomeDetailCount(Map<String, Object> filters);
}
