/*
 * Looks up merchants through the merchant SOA service: one merchant by id, the default merchant of
 * the current company, a page of merchants, and a batch of ids turned into a map. The
 * default-merchant query takes its company from SystemContext, so a company has to be present
 * there when it is called.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import ody.soa.SoaSdk;
import ody.soa.merchant.request.MerchantGetMerchantInfoByIdRequest;
import ody.soa.merchant.request.MerchantGetMerchantPageRequest;
import ody.soa.merchant.request.MerchantQueryDefaultMerchantRequest;
import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;
import ody.soa.merchant.response.MerchantGetMerchantPageResponse;
import ody.soa.merchant.response.MerchantQueryDefaultMerchantResponse;
import ody.soa.util.PageResponse;

import org.springframework.stereotype.Service;

@Service
public class MerchantServiceFacadeImpl implements MerchantServiceFacade {

    /**
     * 商家 查询ById
     *
     * @param merchantId
     * @return
     */
    @Override
    public MerchantGetMerchantInfoByIdResponse queryMerchantById(Long merchantId) throws Exception {
        return SoaSdk.invoke(new MerchantGetMerchantInfoByIdRequest().setValue(merchantId));
    }

    /**
     * 商家 默认商家
     *
     * @return
     * @throws Exception
     */
    @Override
    public MerchantQueryDefaultMerchantResponse queryDefaultMerchant() throws Exception {
        MerchantQueryDefaultMerchantRequest request = new MerchantQueryDefaultMerchantRequest();
        request.setCompanyId(SystemContext.getCompanyId());
        return SoaSdk.invoke(request);
    }

    /**
     * 商家id和商家信息映射
     *
     * @param merchantIds
     * @return
     * @throws Exception
     */
    @Override
    public Map<Long, MerchantGetMerchantPageResponse> queryMerchantByIds(List<Long> merchantIds) throws Exception {
        MerchantGetMerchantPageRequest request = new MerchantGetMerchantPageRequest();
        request.setMerchantIds(merchantIds);
        // Asks for page 1 with a page size equal to the number of ids, so all requested merchants
        // fit on one page; for example, three ids give itemsPerPage 3.
        request.setCurrentPage(1);
        request.setItemsPerPage(merchantIds.size());
        PageResponse<MerchantGetMerchantPageResponse> response = SoaSdk.invoke(request);
        // The map is keyed by merchant id, and ids with no matching merchant are simply absent.
        // Collectors.toMap throws IllegalStateException if the response holds the same merchant id
        // twice.
        return response.getList().stream().collect(Collectors.toMap(MerchantGetMerchantPageResponse::getMerchantId, Function.identity()));
    }


    @Override
    public PageResponse<MerchantGetMerchantPageResponse> queryMerchantPage(MerchantGetMerchantPageRequest requestDTO) throws Exception {
        return SoaSdk.invoke(requestDTO);
    }
}
