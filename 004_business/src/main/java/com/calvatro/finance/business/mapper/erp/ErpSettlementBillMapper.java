/*
 * Declares settlement bill paging, a month update, a voucher-number lookup within month bounds and
 * a latest-bill lookup by status.
 */
package com.calvatro.finance.business.mapper.erp;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.erp.ErpCommonQueryDTO;
import com.calvatro.finance.model.po.erp.ErpSettlementBillPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ErpSettlementBillMapper extends BaseJdbcMapper<ErpSettlementBillPO, Long> {
    List<ErpSettlementBillPO> selectPage(ErpCommonQueryDTO queryDTO);

    void updateMaxMonth(ErpSettlementBillPO bill);

    String getMaxVoucherNo(@Param("firstDayOfMonth") String firstDayOfMonth, @Param("lastDayOfMonth") String lastDayOfMonth);

    /**
     * Returns one PO; MyBatis throws if more than one row matches and gives null for none.
     */
    ErpSettlementBillPO selectLastOne(Integer status);
}
