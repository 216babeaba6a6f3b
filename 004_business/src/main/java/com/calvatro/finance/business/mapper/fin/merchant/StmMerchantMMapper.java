/*
 * Declares the MyBatis mapper for StmMerchantMPO: a paged list with a matching Long count, an
 * export query fed by a parameter map, and two updates taking a whole StmMerchantMPO.
 */
package com.calvatro.finance.business.mapper.fin.merchant;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.StmMerchantMPO;
import com.calvatro.finance.model.vo.StmMerchantMVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface StmMerchantMMapper extends BaseJdbcMapper<StmMerchantMPO,Long> {
    List<StmMerchantMVO> getStmMerchantMPO(@Param("obj") StmMerchantMVO merchantMVO, @Param("page") int page, @Param("limit") int limit);

    Long getStmMerchantMPOCount(StmMerchantMVO merchantMVO);

    List<StmMerchantMVO> getExportMerchantPaymentSettlementReportData(Map<String, Object> params);

    /**
     * Returns void, so the caller cannot tell whether any row matched.
     */
    void updateByMerchantID(StmMerchantMPO stmMerchantMPO);

    void updateByMerchantID2(StmMerchantMPO stmMerchantMPO);
}
