/*
 * Declares the supplier lookups the finance business layer uses: a paged supplier search and a
 * single lookup by code, both declared to throw FinanceException. It also declares
 * related-supplier, parent-supplier and child-by-parent queries, whose results are typed as
 * merchant-service SOA responses. The methods are independent of each other, and the interface
 * implies no call order.
 */
package com.calvatro.finance.business.facade.facade;

import com.calvatro.finance.model.client.supplier.SupplierResponseVO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerResponseVO;

import java.util.List;
import java.util.Map;

import ody.soa.merchant.request.SupplierQuerySupplierListWithTotalRequest;
import ody.soa.merchant.response.SupplierQueryParentSupplierBySupplierCodeResponse;
import ody.soa.merchant.response.SupplierQueryRelatedSupplierListBySupplierCodeResponse;
import ody.soa.merchant.response.SupplierQuerySupplierByParentCodeResponse;

public interface SupplierServiceFacade {

    /**
     * 供应商 查询
     *
     * @param merchantInput
     * @return
     */
    PagerResponseVO<SupplierResponseVO> querySupplierList(SupplierQuerySupplierListWithTotalRequest merchantInput) throws FinanceException;
    /**
     * 获取供应商信息
     * @param sopiaCode
     * @return
     */
    SupplierResponseVO getSupplierInfoByCode(String sopiaCode) throws FinanceException;

    /**
     * 根据供应商编码查询关联供应商
     * @param supplierCode 供应商编码
     * @return 供应商列表
     */
    List<SupplierQueryRelatedSupplierListBySupplierCodeResponse> queryRelatedSupplierList(String supplierCode);

    /**
     * 根据供应商id查询父供应商接口
     * @param supplierIds
     * @return
     */
    Map<String, SupplierQueryParentSupplierBySupplierCodeResponse> queryParentSupplierMap(List<String> supplierIds);


    /**
     * Batch form of the parent relation: takes a list of parent codes and returns the matching
     * supplier responses as one flat list.
     */
    List<SupplierQuerySupplierByParentCodeResponse> querySupplierByParentCode(List<String> parentCodes);

}
