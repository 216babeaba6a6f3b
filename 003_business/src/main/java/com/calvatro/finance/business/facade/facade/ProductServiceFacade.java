/*
 * Contract for product queries. The same ProductDTO type serves as both query and result, for a
 * full list or a page. It also reads merchant product prices for a list of sku ids.
 */
package com.calvatro.finance.business.facade.facade;

import com.calvatro.finance.business.facade.client.product.ProductDTO;
import com.calvatro.page.PageResult;

import java.util.List;

import ody.soa.product.response.MerchantProductListMerchantProductPriceByChannelCodeResponse;

public interface ProductServiceFacade {

    /**
     * 查询商品列表
     * @param productQueryVO
     * @return
     */
    List<ProductDTO> queryProductList(ProductDTO productQueryVO);

    /**
     * Same query type as queryProductList but returns a PageResult instead of the whole list.
     */
    PageResult<ProductDTO> queryProductPage(ProductDTO productQueryVO);

    List<MerchantProductListMerchantProductPriceByChannelCodeResponse> queryMerchantProductPrice(List<Long> skuIds);
}
