/*
 * Declares one paged warehouse query that takes and returns product-service SOA stock types and
 * may throw any checked exception.
 */
package com.calvatro.finance.business.facade.facade;

import ody.soa.product.request.StockListStoreWarehouseByPageRequest;
import ody.soa.product.response.StockListStoreWarehouseByPageResponse;
import ody.soa.util.PageResponse;

public interface WarehouseServiceFacade {

    PageResponse<StockListStoreWarehouseByPageResponse> queryWarehousePage(StockListStoreWarehouseByPageRequest inDto) throws Exception;
}
