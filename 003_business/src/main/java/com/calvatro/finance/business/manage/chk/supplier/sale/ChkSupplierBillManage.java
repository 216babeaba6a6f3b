/*
 * Declares supplier sales bill reconciliation operations on ChkSupplierSoBillDTO: paged and
 * unpaged queries, lookup by bill code, single and batch status updates, a batch settlement-status
 * update, and bill creation.
 */
package com.calvatro.finance.business.manage.chk.supplier.sale;

import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierSoBillDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface ChkSupplierBillManage {
    /**
     * The paged form takes its filter inside the PagerRequestVO; the overload below takes the DTO
     * alone and returns the full list.
     */
    PageResult<ChkSupplierSoBillDTO> queryChkSupplierBillList(PagerRequestVO<ChkSupplierSoBillDTO> pagerRequestVO) throws Exception;

    List<ChkSupplierSoBillDTO> queryChkSupplierBillList(ChkSupplierSoBillDTO queryDTO) throws Exception;

    ChkSupplierSoBillDTO queryChkSupplierBillByCode(String supplierSoBillCode) throws Exception;

    void updateChkSupplierBillStatusWithTx(ChkSupplierSoBillDTO supplierBillDTO) throws Exception;

    void batchUpdateChkSupplierBillStatusWithTx(ChkSupplierSoBillDTO queryDTO) throws Exception;

    void batchUpdateSettleStatusWithTx(ChkSupplierSoBillDTO supplierBillDTO) throws Exception;

    void createChkSupplierBillWithTx(ChkSupplierSoBillDTO supplierBillDTO) throws Exception;
}
