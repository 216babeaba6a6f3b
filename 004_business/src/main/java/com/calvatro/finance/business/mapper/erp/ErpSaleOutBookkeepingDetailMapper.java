/*
 * Declares queries over sale-out bookkeeping detail rows: an amount sum into a settlement-bill PO,
 * and organization, customer and sale-out info lookups driven by untyped parameter maps.
 */
package com.calvatro.finance.business.mapper.erp;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.erp.ErpCommonQueryDTO;
import com.calvatro.finance.model.dto.erp.ErpSaleOutInfoDTO;
import com.calvatro.finance.model.po.erp.ErpSaleOutBookkeepingDetailPO;
import com.calvatro.finance.model.po.erp.ErpSettlementBillPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ErpSaleOutBookkeepingDetailMapper extends BaseJdbcMapper<ErpSaleOutBookkeepingDetailPO, Long>, BaseCheckDelDataMapper {
    ErpSettlementBillPO sumSaleOutAmount(ErpCommonQueryDTO dto);

    /**
     * Map keys are not checked at compile time; they must match the names the mapped statements
     * read.
     */
    List<ErpSaleOutInfoDTO> listOrgInfos(Map<String, Object> params);

    List<ErpSaleOutInfoDTO> listCustomerInfos(Map<String, Object> map);

    /**
     * Returns a boxed Long, which may be null when no value is found.
     */
    Long getErpSaleOutMinId(Map<String, Object> map);

    List<ErpSaleOutInfoDTO> queryErpSaleOutInfos(Map<String, Object> map);
}
