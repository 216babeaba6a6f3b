/*
 * MyBatis mapper that reads ERP bill rows, ERP sale-out detail rows, goods and waybill info. It
 * also carries the inherited base operations and the delete-check operations of
 * BaseCheckDelDataMapper. The map-based queries bind their map as param, so SQL reads keys as
 * param.xxx. getMaxId and getErpSaleOutDtMaxId return single Long values taken from the same kind
 * of filter map that their list queries take.
 */
package com.calvatro.finance.business.mapper.novo;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.novo.NovoErpSaleoutDtDTO;
import com.calvatro.finance.model.po.novo.NovoErpBillPO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface NovoErpBillMapper extends BaseJdbcMapper<NovoErpBillPO, Long>, BaseMapper<NovoErpBillPO, Long>, BaseCheckDelDataMapper {

	Long getMaxId(@Param(value = "param") Map<String, Object> paramMap);

	List<NovoErpBillPO> queryErpBill(@Param(value = "param") Map<String, Object> paramMap);

	List<NovoErpBillPO> queryErpOrderNumberGoodsErpBill(@Param(value = "param") List<NovoErpSaleoutDtDTO> dtList, 
			@Param(value = "startDate") Date batchStaticCodeQueryStartDate, 
			@Param(value = "endDate") Date batchStaticCodeQueryEndDate, 
			Integer novoType);
	
	/**
	 * Binds its arguments the same way as queryErpOrderNumberGoodsErpBill, including the unnamed
	 * novoType.
	 */
	List<NovoErpBillPO> queryOrderCodeGoodsErpBill(@Param(value = "param") List<NovoErpSaleoutDtDTO> dtList, 
			@Param(value = "startDate") Date batchStaticCodeQueryStartDate, 
			@Param(value = "endDate") Date batchStaticCodeQueryEndDate, 
			Integer novoType);

	Long getErpSaleOutDtMaxId(@Param(value = "param") Map<String, Object> paramMap);

	List<NovoErpSaleoutDtDTO> queryErpSaleOutDtList(@Param(value = "param") Map<String, Object> paramMap);

	List<NovoErpSaleoutDtDTO> queryGoodsList(Set<String> erpGoodCodes);

	/**
	 * Same binding as queryGoodsList: the bare set is seen in SQL as collection.
	 */
	List<NovoErpSaleoutDtDTO> queryWaybillInfoList(Set<String> codeList);


}
