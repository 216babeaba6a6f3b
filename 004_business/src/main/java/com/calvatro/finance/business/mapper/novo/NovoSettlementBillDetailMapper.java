/*
 * MyBatis mapper for NovoSettlementBillDetailPO rows that exports, sums and updates detail rows
 * against a NovoSettlementBillPO header. It also has the inherited base and delete-check
 * operations.
 */
package com.calvatro.finance.business.mapper.novo;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillDetailPO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillPO;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface NovoSettlementBillDetailMapper extends BaseJdbcMapper<NovoSettlementBillDetailPO, Long>, BaseMapper<NovoSettlementBillDetailPO, Long>, BaseCheckDelDataMapper {

	List<NovoSettlementBillDetailPO> exportPage(@Param(value = "param") NovoBillCommonQueryDTO queryParam);

	NovoSettlementBillPO sumAmount(NovoBillCommonQueryDTO queryParam);

	void updateSettlementCode(@Param(value = "param") NovoSettlementBillPO novoSettlementBill);

	/**
	 * The SQL sees the set as orderSet, not under its Java name storeCodeSet, and sees the map as
	 * paramMap.
	 */
	void updateSettlementAmount(@Param(value = "orderSet") Set<String> storeCodeSet, @Param(value = "paramMap") Map<String,Object> paramMap);

}
