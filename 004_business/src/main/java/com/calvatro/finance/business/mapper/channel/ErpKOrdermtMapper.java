package com.calvatro.finance.business.mapper.channel;

import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.channel.ErpOrderQueryDTO;

import java.util.Set;

/**
 * ERP 销售单 Mapper
 */
@ReplaceTable(tableNames = "erp_k_ordermt")
public interface ErpKOrdermtMapper {
    // The out order codes among the DTO's orders that ERP already holds.
    Set<String> listErpKOrdermtByOrders(ErpOrderQueryDTO query);
}
