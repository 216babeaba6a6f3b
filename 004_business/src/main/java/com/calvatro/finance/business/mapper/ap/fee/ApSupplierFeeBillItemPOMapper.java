package com.calvatro.finance.business.mapper.ap.fee;

import com.calvatro.finance.model.dto.ap.fee.ApSupplierFeeBillItemDTO;
import com.calvatro.finance.model.po.ap.fee.ApSupplierFeeBillItemPO;

import java.util.List;

/**
 * 供应商费用单明细 Mapper
 */
public interface ApSupplierFeeBillItemPOMapper {
    List<ApSupplierFeeBillItemDTO> selectApSupplierFeeBillItemList(ApSupplierFeeBillItemDTO query);

    // One summary row; the amount fields are null when nothing matched.
    ApSupplierFeeBillItemPO sumApSupplierFeeBillItems(ApSupplierFeeBillItemDTO query);

    int batchInsert(List<ApSupplierFeeBillItemPO> list);

    int batchUpdate(List<ApSupplierFeeBillItemPO> list);

    int batchDelete(List<Long> ids);
}
