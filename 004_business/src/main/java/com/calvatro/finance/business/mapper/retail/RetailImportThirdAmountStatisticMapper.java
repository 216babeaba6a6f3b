/*
 * MyBatis mapper, picked up by the application's scan of the mapper package, over
 * RetailImportThirdAmountStatisticPO rows keyed by Long. It adds one batch settlement update to
 * the inherited base methods.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailImportThirdAmountStatisticPO;
import org.apache.ibatis.annotations.Param;

import java.util.Date;
import java.util.Set;

/**
 * 零售三方费用汇总 Mapper
 */
public interface RetailImportThirdAmountStatisticMapper extends BaseJdbcMapper<RetailImportThirdAmountStatisticPO, Long> {
    int batchUpdateSettlementStatus(@Param("ids") Set<Long> ids, @Param("settlementStatus") Integer settlementStatus, @Param("settlementTime") Date settlementTime);
}
