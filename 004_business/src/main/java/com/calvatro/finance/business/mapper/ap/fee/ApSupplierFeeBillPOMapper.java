/*
 * Reads and writes supplier fee bill headers. List and single-code lookups return DTOs, while
 * totals, insert, update and delete work on the PO or the row id. Settle status is changed for a
 * batch described by one DTO.
 */
package com.calvatro.finance.business.mapper.ap.fee;

import com.calvatro.finance.model.dto.ap.fee.ApSupplierFeeBillDTO;
import com.calvatro.finance.model.po.ap.fee.ApSupplierFeeBillPO;

import java.util.List;

/**
 * 供应商费用单 Mapper
 */
public interface ApSupplierFeeBillPOMapper {
    List<ApSupplierFeeBillDTO> selectApSupplierFeeBillList(ApSupplierFeeBillDTO query);

    ApSupplierFeeBillDTO selectByCode(String billCode);

    ApSupplierFeeBillPO sumApSupplierFeeBills(ApSupplierFeeBillDTO query);

    int insertApSupplierFeeBill(ApSupplierFeeBillPO record);

    int updateApSupplierFeeBill(ApSupplierFeeBillPO record);

    int deleteApSupplierFeeBill(Long id);

    int batchUpdateSettleStatus(ApSupplierFeeBillDTO param);
}
