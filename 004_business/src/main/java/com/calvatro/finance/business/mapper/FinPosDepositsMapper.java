/*
 * Declares storage calls for FinPosDepositsPO rows. They cover single and batch inserts, key-based
 * read, update and delete, and condition queries. Further updates link deposits to sale day
 * reports, and summaries are split by subject.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.finance.model.dto.stm.store.FinPosDepositsDTO;
import com.calvatro.finance.model.dto.stm.store.StmStoreReceiptSubjectDTO;
import com.calvatro.finance.model.po.sale.FinPosDepositsPO;
import com.calvatro.finance.model.po.stm.store.StmStoreReceiptSubjectPO;

import java.util.List;

public interface FinPosDepositsMapper {
    int deleteByPrimaryKey(Long id);

    int insert(FinPosDepositsPO record);

    int insertSelective(FinPosDepositsPO record);

    FinPosDepositsPO selectByPrimaryKey(Long id);


    int updateByPrimaryKeySelective(FinPosDepositsPO record);

    int updateByPrimaryKey(FinPosDepositsPO record);


    List<FinPosDepositsPO> selectByCondition(FinPosDepositsPO finPosDepositsVO);

    /**
     * Sends the whole list in one call and returns no row count.
     */
    void batchInsert(List<FinPosDepositsPO> list);

    /**
     * Takes the same FinPosDepositsDTO as the three relation updates below.
     */
    List<FinPosDepositsPO> selectUnRelationSaleDayReport(FinPosDepositsDTO dto);

    /**
     * Three relation updates share one DTO; the two variants below carry the sale detail order or
     * pay time in their names.
     */
    void updateRelationSaleDayReport(FinPosDepositsDTO dto);

    void updateRelationSaleDayReportBySaleDetailOrder(FinPosDepositsDTO dto);

    /**
     * FinSalesOrderPayMapper declares a method with this name and argument type.
     */
    void updateRelationSaleDayReportByPayTime(FinPosDepositsDTO dto);



    /**
     * 更新  payment_days
     */
    void updateSaleDetailPaymentDaysByContractId();


    /**
     * 返回主体汇总数据
     * @param param 查询参数
     * @return 主体汇总数据
     */
    List<StmStoreReceiptSubjectPO> selectSubjectSummaryBySalePayType(StmStoreReceiptSubjectDTO param);    //根据销售付款类型元数据,按主体拆分计算数据

    /**
     * 抹分差额数据按主体进行汇总（正负数据区分）
     * @param param
     * @return
     */
    List<StmStoreReceiptSubjectPO> selectSubjectGiveUpCentSummaryBySaleDetail(StmStoreReceiptSubjectDTO param);    //根据sale_detail_order汇总





    /**
     * Takes no arguments. FinSalesOrderPayMapper declares the same no-argument method, also
     * returning List<Long>.
     */
    List<Long> getRelationSaleDayReportByPayTime();    //收银机交易流水id集合


}
