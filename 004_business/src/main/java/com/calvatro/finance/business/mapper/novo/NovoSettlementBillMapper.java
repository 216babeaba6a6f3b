/*
 * MyBatis mapper for NovoSettlementBillPO headers that adds one export query to the inherited base
 * operations.
 */
package com.calvatro.finance.business.mapper.novo;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface NovoSettlementBillMapper extends BaseJdbcMapper<NovoSettlementBillPO, Long>, BaseMapper<NovoSettlementBillPO, Long> {


	/**
	 * Uses NovoBillCommonQueryDTO bound as param, the same query type the detail mapper's export
	 * takes.
	 */
	List<NovoSettlementBillPO> exportPage(@Param(value = "param") NovoBillCommonQueryDTO queryParam);

}
