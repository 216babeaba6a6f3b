/*
 * MyBatis mapper for PlatformBookkeepingOrderTaxDetailPO rows. It reads ERP order info for outside
 * order codes within a date range given as strings and sums amounts grouped by type and tax rate.
 * It deletes rows by a condition map and lists tax detail rows by order code, payment types and a
 * bill month range.
 */
package com.calvatro.finance.business.mapper.platform;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.platform.PlatformBookkeepingProcessDTO;
import com.calvatro.finance.model.dto.platform.PlatformErpOrderInfoDTO;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingOrderTaxDetailPO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface PlatformBookkeepingOrderTaxDetailMapper extends BaseJdbcMapper<PlatformBookkeepingOrderTaxDetailPO, Long>, BaseMapper<PlatformBookkeepingOrderTaxDetailPO, Long> {
    /**
     * 获取商品单据信息
     *
     * @param orderCodes
     * @return
     */
    @MethodLog
    List<PlatformErpOrderInfoDTO> getErpOrderInfoByOutOrderCodes(@Param("orderCodes") List<String> orderCodes, @Param("beginDate") String beginDate, @Param("endDate") String endDate);

    /**
     * Takes a bare map, so the SQL reads its keys unprefixed, and returns the grouped sums as
     * PlatformBookkeepingProcessDTO rows.
     */
    @MethodLog
    List<PlatformBookkeepingProcessDTO> groupSumAmountByTypeAndRate(Map<String, Object> params);

    /**
     * Returns the affected row count.
     */
    @MethodLog
    int delByParams(Map<String, Object> delParams);

    @MethodLog
    List<PlatformBookkeepingOrderTaxDetailPO> listByOrderCodes(@Param("orderCodes") List<String> orderCodes,
                                                               @Param("paymentPlatformType") Integer paymentPlatformType,
                                                               @Param("beginBillMonth") Date beginBillMonth,
                                                               @Param("endBillMonth") Date endBillMonth,
                                                               @Param("platformPaymentType") Integer platformPaymentType);
}
