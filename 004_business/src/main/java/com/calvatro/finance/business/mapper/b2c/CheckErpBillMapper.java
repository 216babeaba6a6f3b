/*
 * Maps ERP bills and reads ERP organisations, goods, order waybills and sale-out rows, plus the
 * shared delete-by-map call.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2c.ErpBillDTO;
import com.calvatro.finance.model.dto.channel.ErpOrderQueryDTO;
import com.calvatro.finance.model.dto.channel.ErpOrgDTO;
import com.calvatro.finance.model.po.b2c.CheckErpBillPO;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper接口
 * </p>
 */
@ReplaceTable(tableNames = {"check_erp_bill", "erp_k_orderdt", "erp_k_ordermt","erp_saleoutmt","erp_saleoutdt","erp_k_order_waybill"}, type = "check", replaceArg = "platformCode")
public interface CheckErpBillMapper extends BaseJdbcMapper<CheckErpBillPO, Long> ,BaseCheckDelDataMapper {

    List<ErpOrgDTO> queryAllErpOrg();

    // The SQL sees the code list as ids.
    List<ErpBillDTO> queryErpGoodsInfo(@Param("ids") List<String> erpClassCodes);
    // The SQL sees the set as orderNumbers, beside platformCode.
    List<ErpBillDTO> queryErpOrderWaybill(@Param("orderNumbers")Set<String> erpClassCodes, @Param("platformCode") String platformCode);
    // The boxed Long can be null; the map is read by bare key.
    Long queryErpSaleOutMinDtId(Map<String,Object> param);
    List<ErpBillDTO> queryErpSaleOut(Map<String, Object> param);

    // Bound as dto; the result is a Set, so duplicate order numbers collapse into one.
    Set<String> listPlatformOrderNumberByOrders(@Param("dto") ErpOrderQueryDTO orders);
}
