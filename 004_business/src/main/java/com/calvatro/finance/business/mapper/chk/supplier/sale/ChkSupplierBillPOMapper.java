/*
 * Declares reads and writes for supplier bill rows. A DTO-filtered list query sits beside single
 * and batch inserts of POs. Updates locate rows by bill code rather than by a numeric id.
 */
package com.calvatro.finance.business.mapper.chk.supplier.sale;

import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierBillDTO;
import com.calvatro.finance.model.po.chk.supplier.sale.ChkSupplierBillPO;

import java.util.List;

/**
 * @description 供应商完结单
 */
public interface ChkSupplierBillPOMapper {

    /**
     * ChkSupplierBillDTO is both the filter and the result row type.
     */
    List<ChkSupplierBillDTO> selectChkSupplierBillList(ChkSupplierBillDTO chkSupplierBillDTO);

    /**
     * 新增供应商账单
     *
     * @param chkSupplierBillPO
     * @return
     */
    int insert(ChkSupplierBillPO chkSupplierBillPO);

    /**
     * 批量新增供应商账单
     *
     * @param insertBill
     * @return
     */
    int batchInsert(List<ChkSupplierBillPO> insertBill);

    /**
     * 根据billcode 更新billPO
     *
     * @param chkSupplierBillPO
     * @return
     */
    int updateChkSupplierBillByCode(ChkSupplierBillPO chkSupplierBillPO);

    /**
     * Batch form of the code-based update; it yields one int for the whole list.
     */
    int batchUpdateChkSupplierBillByCode(List<ChkSupplierBillPO> chkSupplierBillPOS);
}
