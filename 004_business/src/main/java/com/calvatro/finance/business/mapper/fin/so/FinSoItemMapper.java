package com.calvatro.finance.business.mapper.fin.so;

import com.calvatro.finance.model.dto.report.so.FinSoItemDTO;
import com.calvatro.finance.model.po.fin.so.FinSoItem;

import java.util.List;

/**
 * 销售单明细 Mapper
 */
public interface FinSoItemMapper {
    List<FinSoItemDTO> queryFinSoItemList(FinSoItemDTO query);

    // The entity's non-null fields are the filter.
    List<FinSoItem> select(FinSoItem query);
}
