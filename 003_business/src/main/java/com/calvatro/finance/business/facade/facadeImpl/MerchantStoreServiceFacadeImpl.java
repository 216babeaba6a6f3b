/*
 * Queries store organisations through the merchant SOA service, either one store by id or a page
 * of stores, and fills request defaults before sending. Missing inputs are handled locally rather
 * than forwarded.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.google.common.collect.ImmutableList;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.facade.facade.MerchantStoreServiceFacade;

import ody.soa.SoaSdk;
import ody.soa.merchant.request.StoreQueryStoreOrgInfoByIdRequest;
import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgInfoByIdResponse;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.util.PageResponse;

import org.springframework.stereotype.Service;

@Service
    public class MerchantStoreServiceFacadeImpl implements MerchantStoreServiceFacade {
    /**
     * 商家门店 查询ById
     *
     * @param storeId
     * @return
     */
    @Override
    public StoreQueryStoreOrgInfoByIdResponse queryStoreById(Long storeId) {
        // A null id returns an empty response object without calling the service, so callers get a
        // non-null result whose fields are unset.
        if (storeId == null) {
           return new StoreQueryStoreOrgInfoByIdResponse();
        }
        StoreQueryStoreOrgInfoByIdRequest request = new StoreQueryStoreOrgInfoByIdRequest();
        request.setStoreId(storeId);
       return SoaSdk.invoke(request);
    }

    /**
     * 商家门店 查询  入参MerchantId
     *
     * @param request
     * @param merchantId
     * @return
     */
    @Override
    public PageResponse<StoreQueryStoreOrgPageByParamsResponse> queryAuthStorePage(StoreQueryStoreOrgPageByParamsRequest request, Long merchantId) {
        // A non-null merchant id replaces any merchant id list already on the request with a
        // single-element list. A null id leaves the request's own filter as it is.
        if (merchantId != null) request.setMerchantIds(ImmutableList.of(merchantId));
        return SoaSdk.invoke(request);
    }

    /**
     * 商家门店 分页查询
     *
     * @param storeDTO
     * @return
     */
    @Override
    public PageResponse<StoreQueryStoreOrgPageByParamsResponse> queryStorePage(StoreQueryStoreOrgPageByParamsRequest storeDTO) {
        // A null request becomes a fresh one, and a missing company id is filled from
        // SystemContext, so the page is scoped to the current company unless the caller set one.
        if (storeDTO == null) {
            storeDTO = new StoreQueryStoreOrgPageByParamsRequest();
        }
        if(storeDTO.getCompanyId()==null){
            storeDTO.setCompanyId(SystemContext.getCompanyId());
        }
        return SoaSdk.invoke(storeDTO);
    }
}
