/*
 * Declares operations on store sale settlement (day report) records: primary-key CRUD on
 * StmStoreSaleSettlementPO, condition-based selects and updates through StmStoreSaleSettlementDTO,
 * summaries by payment type and goods category, and paged list queries. Several methods declare
 * reflection or general exceptions, so callers must handle checked failures from the property
 * conversions used in implementations.
 */
package com.calvatro.finance.business.manage.stm.store;

import com.calvatro.finance.model.dto.stm.store.StmStoreSaleSettlementDTO;
import com.calvatro.finance.model.po.stm.store.StmStoreSaleSettlementPO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.stm.store.StmStoreSaleDayReportCategoryVO;
import com.calvatro.finance.model.vo.stm.store.StmStoreSaleDayReportPayVO;
import com.calvatro.finance.model.vo.stm.store.StmStoreSaleSettlementVO;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface StoreSaleSettlementManage {

    /**
     * The int results of the delete, insert and update methods come straight from the
     * implementation; this interface does not define what they count.
     */
    int deleteByPrimaryKey(Long id);

    int insertSelectiveWithTx(StmStoreSaleSettlementPO record);

    StmStoreSaleSettlementPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelectiveWithTx(StmStoreSaleSettlementPO record);

    int updateByPrimaryKeyWithTx(StmStoreSaleSettlementPO record);

    /**
     * Returns raw POs, unlike the summary and paged methods below, which return VO types.
     */
    List<StmStoreSaleSettlementPO> selectByCondition(StmStoreSaleSettlementDTO stmStoreSaleDayReport);

    void updateExcessiveAmountBySaleDayReportIdWithTx(StmStoreSaleSettlementDTO stmStoreSaleDayReport);

    void updateByConditionWithTx(StmStoreSaleSettlementDTO stmStoreSaleDayReport) throws Exception;

    /**
     * Both summary methods take the same DTO type as the condition queries and return per-payment
     * or per-category VO lists.
     */
    List<StmStoreSaleDayReportPayVO> summaryBySalePay(StmStoreSaleSettlementDTO saleDayReportDTO) throws InvocationTargetException, IllegalAccessException;

    List<StmStoreSaleDayReportCategoryVO> summaryByGoodsCategory(StmStoreSaleSettlementDTO stmStoreSaleDayReport) throws InvocationTargetException, IllegalAccessException;
    /**
     * 根据条件分页查询门店日销量封装列表
     *
     * @param po 查询参数
     * @return 查询结果列表
     */
    PagerResponseVO<StmStoreSaleSettlementVO> querySaleDayReportList(StmStoreSaleSettlementDTO po) throws InvocationTargetException, IllegalAccessException;

    int insertWithTx(StmStoreSaleSettlementPO record);

    /**
     * Returns a paged VO result like querySaleDayReportList, but is selected for payment audit.
     */
    PagerResponseVO<StmStoreSaleSettlementVO> queryPaymentAuditListByDayReport(StmStoreSaleSettlementDTO record) throws InvocationTargetException, IllegalAccessException;

    void updatePaymentAmountByDaReportWithTx(StmStoreSaleSettlementDTO stmStoreSaleSettlementDTO) throws Exception;
}
