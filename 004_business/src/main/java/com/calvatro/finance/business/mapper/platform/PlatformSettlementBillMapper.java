/*
 * MyBatis mapper for PlatformSettlementBillPO rows. It pages bills as VOs with a matching count
 * and finds the highest voucher number between two day strings. It also reads a merchant account's
 * previous balance and latest bill, and runs an update on a bill.
 */
package com.calvatro.finance.business.mapper.platform;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.dto.platform.PlatformSettlementBillListQueryDTO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;
import com.calvatro.finance.model.vo.platform.PlatformSettlementBillVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PlatformSettlementBillMapper extends BaseJdbcMapper<PlatformSettlementBillPO, Long>,
        BaseMapper<PlatformSettlementBillPO, Long> {

    /**
     * selectPage and selectPageCount take the same DTO bound as param, so the count follows the
     * same filters as the list it pairs with.
     */
    List<PlatformSettlementBillVO> selectPage(@Param("param") PlatformSettlementBillListQueryDTO queryDTO);

    Integer selectPageCount(@Param("param") PlatformSettlementBillListQueryDTO queryDTO);

    /**
     * The month bounds arrive as strings, so their format has to match whatever the SQL compares
     * them against.
     */
    String getMaxVoucherNo(@Param("firstDayOfMonthString") String firstDayOfMonthString, @Param("lastDayOfMonthString") String lastDayOfMonthString);

    /**
     * MyBatis returns null here when the query yields no row, so a caller must handle a missing
     * balance.
     */
    BigDecimal getPreviousPeriodBalance(@Param("merchantAccountNo") String merchantAccountNo, @Param("date") Date date);

    /**
     * The PO is bound as po, so the SQL reads its fields as po.xxx.
     */
    void updateMaxMonth(@Param("po") PlatformSettlementBillPO pbp);

    /**
     * Returns null when the merchant account has no matching row.
     */
    PlatformSettlementBillVO selectLastOne(@Param("merchantAccountNo") String merchantAccountNo);
}
