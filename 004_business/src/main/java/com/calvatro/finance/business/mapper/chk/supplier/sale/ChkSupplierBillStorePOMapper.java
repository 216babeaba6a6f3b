package com.calvatro.finance.business.mapper.chk.supplier.sale;

import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierBillDTO;
import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierBillStoreDTO;
import com.calvatro.finance.model.po.chk.supplier.sale.ChkSupplierBillStorePO;

import java.util.List;

/**
 * @description 供应商销售对账(所属门店) Mapper
 */
public interface ChkSupplierBillStorePOMapper {


    /**
     * 新增
     *
     * @param chkSupplierBillStorePO
     * @return
     */
    int insert(ChkSupplierBillStorePO chkSupplierBillStorePO);

    /**
     * 批量新增
     *
     * @param insertBillStore
     * @return
     */
    int batchInsert(List<ChkSupplierBillStorePO> insertBillStore);

    /**
     * @param chkSupplierBillStoreDTO
     * @return
     */
    List<ChkSupplierBillStoreDTO> queryChkSupplierBillStoreList(ChkSupplierBillStoreDTO chkSupplierBillStoreDTO);

    /**
     * 更新对账单状态 供货通知，确认，审核
     *
     * @param chkSupplierBillStorePO
     */
    void updateChkSupplierBillStoreById(ChkSupplierBillStorePO chkSupplierBillStorePO);

    /**
     *
     * 账单中保存
     * @param dto
     */
    void insertStoreFromSoItem(ChkSupplierBillDTO dto);


}
