/*
 * Contract for store queries. It offers a paged store search, the same search limited to stores
 * under a given merchant, and a single store by id. None of its methods declares a checked
 * exception.
 */
package com.calvatro.finance.business.facade.facade;

import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgInfoByIdResponse;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.util.PageResponse;

public interface MerchantStoreServiceFacade {

    /**
     * 查询商户权限下的门店
     *
     * @param request
     * @return
     */
    PageResponse<StoreQueryStoreOrgPageByParamsResponse> queryAuthStorePage(StoreQueryStoreOrgPageByParamsRequest request, Long merchantId);

    /**
     * 查询门店信息
     *
     * @param request
     * @return
     */
    PageResponse<StoreQueryStoreOrgPageByParamsResponse> queryStorePage(StoreQueryStoreOrgPageByParamsRequest request);

    /**
     * 门店id查询门店信息
     *
     * @param storeId
     * @return
     */
    StoreQueryStoreOrgInfoByIdResponse queryStoreById(Long storeId);
}
