/*
 * MyBatis mapper over retail third-party business bills. It finds bills by outer order info in a
 * given match and check status, and it sets the match status and the settlement status of many
 * ids.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import org.apache.ibatis.annotations.Param;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 零售三方业务账单 Mapper
 */
public interface RetailThirdBusinessBillMapper extends BaseJdbcMapper<RetailThirdBusinessBillPO, Long> {
    /**
     * Each map in orderInfos describes one order. Both status values are supplied by the caller
     * instead of being fixed in the SQL.
     */
    List<RetailThirdBusinessBillPO> listNotCheckByOutOrderInfos(@Param("orderInfos") List<Map<String, Object>> orderInfos, @Param("matchStatus") Integer matchStatus, @Param("checkStatus") Integer checkStatus);

    int updateMatchStatus(@Param("ids") List<Long> ids, @Param("matchStatus") Integer matchStatus, @Param("updateTime") Date updateTime);

    int batchUpdateSettlementStatus(@Param("ids") Set<Long> ids, @Param("settlementStatus") Integer settlementStatus, @Param("settlementTime") Date settlementTime);
}
