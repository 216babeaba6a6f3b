/*
 * Contract for merchant lookups. It reads one merchant by id, the default merchant, several
 * merchants at once returned as a map with Long keys, and a page of merchants built from a
 * request.
 */
package com.calvatro.finance.business.facade.facade;

import java.util.List;
import java.util.Map;

import ody.soa.merchant.request.MerchantGetMerchantPageRequest;
import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;
import ody.soa.merchant.response.MerchantGetMerchantPageResponse;
import ody.soa.merchant.response.MerchantQueryDefaultMerchantResponse;
import ody.soa.util.PageResponse;

/**
 * All four methods declare a checked Exception, so every caller must handle or rethrow it.
 */
public interface MerchantServiceFacade {

    /**
     * merchantId 查询商户名称
     */
    MerchantGetMerchantInfoByIdResponse queryMerchantById(Long merchantId) throws Exception;

    /**
     * 查询默认商户名称
     *
     * @return
     */
    MerchantQueryDefaultMerchantResponse queryDefaultMerchant() throws Exception;

    /**
     * merchantId 查询商户名称
     *
     * @return
     */
    Map<Long, MerchantGetMerchantPageResponse> queryMerchantByIds(List<Long> merchantIds) throws Exception;

    /**
     * 查询商户信息（已授权的商户）
     *
     * @return
     */
    PageResponse<MerchantGetMerchantPageResponse> queryMerchantPage(MerchantGetMerchantPageRequest merchantRequest) throws Exception;
}
