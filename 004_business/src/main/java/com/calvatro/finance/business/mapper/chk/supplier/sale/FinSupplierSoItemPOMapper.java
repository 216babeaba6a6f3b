/*
 * Declares access to supplier sales item rows. Inserts and id-based updates take POs. The list
 * query and two aggregate queries take a FinSupplierSoItemDTO, and each aggregate returns one DTO
 * rather than a list. A final update writes a bill id onto items matched by a DTO.
 */
package com.calvatro.finance.business.mapper.chk.supplier.sale;

import com.calvatro.finance.model.dto.chk.supplier.sale.FinSupplierSoItemDTO;
import com.calvatro.finance.model.po.chk.supplier.sale.FinSupplierSoItemPO;

import java.util.List;

/**
 * @description  供应商销售商品明细表
 */
public interface FinSupplierSoItemPOMapper  {

    /**
     * Filter and result rows share the DTO type.
     */
    List<FinSupplierSoItemDTO> queryFinSupplierSoItemList(FinSupplierSoItemDTO finSupplierSoItem);

    /**
     * Every insert and update here returns void except updateBillIdToSoItem, which returns int.
     */
    void insert(FinSupplierSoItemPO chkSupplierSoItemPO);

    void batchInsert(List<FinSupplierSoItemPO> finSupplierSoItemPOS);

    void updateFinSupplierSoItemById(FinSupplierSoItemPO finSupplierSoItem);

    /**
     * List form of updateFinSupplierSoItemById; each PO must carry its own id.
     */
    void batchUpdateFinSupplierSoItemById(List<FinSupplierSoItemPO> soItemPOS);

    /**
     * @param finSupplierSoItem
     * @return
     */
    FinSupplierSoItemDTO querySumFinSupplierSoItemAmount(FinSupplierSoItemDTO finSupplierSoItem);

    /**
     * sumAmount
     *
     * @return
     */
    FinSupplierSoItemDTO querySumAmount(FinSupplierSoItemDTO finSupplierSoItem);

    /**
     * 更新账单id
     * @param finSupplierSoItem
     * @return
     */
    int updateBillIdToSoItem(FinSupplierSoItemDTO finSupplierSoItem);

}
