/*
 * Maps ERP sale-out detail data, extending BaseJdbcMapper on B2bErpSaleoutdtPO with one lookup by
 * channel and bill numbers.
 */
package com.calvatro.finance.business.mapper.b2b;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.b2b.ErpSaleoutdtDTO;
import com.calvatro.finance.model.po.b2b.B2bErpSaleoutdtPO;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

@ReplaceTable(tableNames = "b2b_erp_saleoutdt",type = "b2bCheck")
public interface B2bErpSaleoutdtMapper extends BaseJdbcMapper<B2bErpSaleoutdtPO, Long> {

    /**
     * The Long bill numbers are bound under billNos, which lets the SQL iterate them alongside
     * channelCode.
     */
    List<ErpSaleoutdtDTO> erpSaleoutdtList(@Param("channelCode") String channelCode, @Param("billNos") Collection<Long> billNos);

}
