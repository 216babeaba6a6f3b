/*
 * Declares reads and writes for supplier sales-order bill rows. It has the same shape as the
 * supplier bill mapper, built on SoBill types. It adds a selective id-based update and a
 * settlement status update driven by one DTO.
 */
package com.calvatro.finance.business.mapper.chk.supplier.sale;

import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierSoBillDTO;
import com.calvatro.finance.model.po.chk.supplier.sale.ChkSupplierSoBillPO;

import java.util.List;

/**
 * @description 供应商完结单
 */
public interface ChkSupplierSoBillPOMapper {

    /**
     * Shares its name with the supplier bill mapper's query but takes and returns
     * ChkSupplierSoBillDTO.
     */
    List<ChkSupplierSoBillDTO> selectChkSupplierBillList(ChkSupplierSoBillDTO chkSupplierBillDTO);

    /**
     * 新增供应商账单
     *
     * @param chkSupplierBillPO
     * @return
     */
    int insert(ChkSupplierSoBillPO chkSupplierBillPO);

    /**
     * 批量新增供应商账单
     *
     * @param insertBill
     * @return
     */
    int batchInsert(List<ChkSupplierSoBillPO> insertBill);

    /**
     * 根据billcode 更新billPO
     *
     * @param chkSupplierBillPO
     * @return
     */
    int updateChkSupplierBillByCode(ChkSupplierSoBillPO chkSupplierBillPO);

    /**
     * Batch form of updateChkSupplierBillByCode, returning a single int for the list.
     */
    int batchUpdateChkSupplierBillByCode(List<ChkSupplierSoBillPO> chkSupplierBillPOS);

     /**
      * The only write here that goes by primary key; the others use the bill code or the DTO.
      */
     int updateByPrimaryKeySelective(ChkSupplierSoBillPO record);

    /**
     * 账单批量更新
     * @param billDTO
     */
    int batchUpdateSettleStatus(ChkSupplierSoBillDTO billDTO);
}
