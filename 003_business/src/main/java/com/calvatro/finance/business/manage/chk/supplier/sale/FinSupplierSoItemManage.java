/*
 * Contract for reading supplier sale order items: a paged list, an unpaged list with the same
 * filter type, and a sum of item amounts for a filter.
 */
package com.calvatro.finance.business.manage.chk.supplier.sale;

import com.calvatro.finance.model.dto.chk.supplier.sale.FinSupplierSoItemDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * 供应商订单明细
 *
 */
public interface FinSupplierSoItemManage {

    PageResult<FinSupplierSoItemDTO> queryFinSupplierSoItemList(PagerRequestVO<FinSupplierSoItemDTO> query) throws Exception;

    List<FinSupplierSoItemDTO> queryFinSupplierSoItemList(FinSupplierSoItemDTO queryDTO) throws Exception;

    /**
     * Returns one DTO rather than a list, to carry the summed amounts.
     */
    FinSupplierSoItemDTO sumFinSupplierSoItemAmount(FinSupplierSoItemDTO queryDTO) throws Exception;

}
