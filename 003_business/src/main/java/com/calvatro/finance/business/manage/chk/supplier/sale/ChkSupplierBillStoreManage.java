/*
 * Contract for links between supplier sales bills and their stores: a paged list and an unpaged
 * list that take the same filter type, and a batch insert of link rows.
 */
package com.calvatro.finance.business.manage.chk.supplier.sale;

import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierBillStoreDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * 供应商销售对账单门店对应关系
 *
 */
public interface ChkSupplierBillStoreManage {

    PageResult<ChkSupplierBillStoreDTO> queryChkSupplierBillStoreList(PagerRequestVO<ChkSupplierBillStoreDTO> query) throws Exception;

    List<ChkSupplierBillStoreDTO> queryChkSupplierBillStoreList(ChkSupplierBillStoreDTO queryDTO) throws Exception;

    void batchInsertChkSupplierBillStoreWithTx(List<ChkSupplierBillStoreDTO> insertList) throws Exception;
}
