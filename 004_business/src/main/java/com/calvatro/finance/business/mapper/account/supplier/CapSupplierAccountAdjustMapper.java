/*
 * Declares supplier account adjustment order operations: insert, lookup and update by id, a
 * condition-based list, and a print-times update. Lookups return CapSupplierAccountAdjustDTO, and
 * unlike the sibling mappers no method declares SQLException.
 */
package com.calvatro.finance.business.mapper.account.supplier;

import com.calvatro.finance.model.dto.account.supplier.CapSupplierAccountAdjustDTO;
import com.calvatro.finance.model.po.account.supplier.CapSupplierAccountAdjustPO;

import java.util.List;

public interface CapSupplierAccountAdjustMapper {

    /**
     * 新增capSupplierAccountAdjust
     * @param record
     * @return
     */
    int insert(CapSupplierAccountAdjustPO record);

    CapSupplierAccountAdjustDTO selectAdjustOrderById(Long id);

    int updateAdjustOrderById(CapSupplierAccountAdjustPO record);

    /**
     * 商户调账单查询
     * @param condition 查询参数
     * @return
     */
    List<CapSupplierAccountAdjustDTO> querySupplierAccountAdjustList(CapSupplierAccountAdjustDTO condition);

    /**
     * Takes the DTO, unlike insert and the update by id, which take the PO.
     */
    void updatePrintTimes(CapSupplierAccountAdjustDTO dto);
}
