/*
 * Declares sale-out bookkeeping header access with one aggregate query over an ERP query DTO.
 */
package com.calvatro.finance.business.mapper.erp;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.erp.ErpCommonQueryDTO;
import com.calvatro.finance.model.po.erp.ErpSaleOutBookkeepingPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ErpSaleOutBookkeepingMapper extends BaseJdbcMapper<ErpSaleOutBookkeepingPO, Long>, BaseCheckDelDataMapper {
    /**
     * Returns a list, so the sums can come back as several rows.
     */
    List<ErpSaleOutBookkeepingPO> sumSaleOutAmount(ErpCommonQueryDTO queryDTO);
}
