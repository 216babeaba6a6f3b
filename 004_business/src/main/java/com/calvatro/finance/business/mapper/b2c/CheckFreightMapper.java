/*
 * Maps freight checks and reads ERP order info, with two order-list queries, both marked
 * MethodLog.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2c.ErpOrderInfoDTO;
import com.calvatro.finance.model.po.b2c.CheckFreightPO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper接口
 * </p>
 */
@ReplaceTable(tableNames = {"check_freight","erp_k_ordermt"}, type = "check", replaceArg = "platformCode")
public interface CheckFreightMapper extends BaseJdbcMapper<CheckFreightPO, Long>,BaseCheckDelDataMapper {
    // Month bounds arrive as Strings yet are bound as beginDate and endDate, so the SQL sees those
    // names, not startMonth and endMonth.
    @MethodLog
    List<ErpOrderInfoDTO> getErpOrderInfoByOrders(@Param("orders") List<String> orders, @Param("platformCode") String platformCode,
                                                  @Param("beginDate") String startMonth, @Param("endDate") String endMonth);
    // Here the same bounds are Date values bound as beginBillMonth and endBillMonth; orderField is
    // one more named value for the SQL.
    @MethodLog
    List<CheckFreightPO> listByOrders(@Param("orders") List<String> orders,
                                      @Param("beginBillMonth") Date startMonth,
                                      @Param("endBillMonth") Date endMonth, @Param("platformCode") String platformCode, @Param("orderField") String orderField);
}
