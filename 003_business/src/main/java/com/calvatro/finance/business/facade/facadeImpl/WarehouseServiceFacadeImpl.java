/*
 * Passes a warehouse page query straight to the product service through SoaSdk and returns its
 * page unchanged.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.calvatro.finance.business.facade.facade.WarehouseServiceFacade;

import ody.soa.SoaSdk;
import ody.soa.product.request.StockListStoreWarehouseByPageRequest;
import ody.soa.product.response.StockListStoreWarehouseByPageResponse;
import ody.soa.util.PageResponse;

import org.springframework.stereotype.Service;

@Service
public class WarehouseServiceFacadeImpl implements WarehouseServiceFacade {

    /**
     * 仓库 分页查询. A null request is replaced with an empty one (first page, unfiltered).
     */
    @Override
    public PageResponse<StockListStoreWarehouseByPageResponse> queryWarehousePage(StockListStoreWarehouseByPageRequest inDto) throws Exception {
        // SoaSdk.invoke is always handed a request object, so a caller may pass null to ask
        // without filters.
        if (inDto == null) {
            inDto = new StockListStoreWarehouseByPageRequest();
        }
        return SoaSdk.invoke(inDto);
    }
}
