/*
 * Supplier check settings on BaseJdbcMapper, read in two ways: as VOs filtered by a set of
 * bookkeeping company ids, and as export pages driven by the shared Excel search DTO.
 */
package com.calvatro.finance.business.mapper.erp.purchase;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.common.ExcelSearchBaseDTO;
import com.calvatro.finance.model.po.erp.purchase.SupplierCheckInfoConfigPO;
import com.calvatro.finance.model.vo.erp.purchase.SupplierCheckInfoConfigVO;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Set;

/**
 * 供应商核对信息配置 Mapper
 */
public interface SupplierCheckInfoConfigMapper extends BaseJdbcMapper<SupplierCheckInfoConfigPO, Long> {
    // A null set applies no company filter.
    List<SupplierCheckInfoConfigVO> selectList(@Param("bookkeepingCompanyIds") Set<Long> bookkeepingCompanyIds);

    List<SupplierCheckInfoConfigVO> exportPage(ExcelSearchBaseDTO query);
}
