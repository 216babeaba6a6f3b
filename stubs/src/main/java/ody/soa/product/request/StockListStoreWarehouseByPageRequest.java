// Stand-in for the vendor's product request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PageResponse<StockListStoreWarehouseByPageResponse> from the product stand-in.
package ody.soa.product.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.product.response.StockListStoreWarehouseByPageResponse;
import ody.soa.util.PageResponse;

public class StockListStoreWarehouseByPageRequest extends SoaSdkRequest<PageResponse<StockListStoreWarehouseByPageResponse>> {

    private Integer currentPage;
    private List<Long> ids;
    private Integer itemsPerPage;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public StockListStoreWarehouseByPageRequest setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public List<Long> getIds() {
        return ids;
    }

    public StockListStoreWarehouseByPageRequest setIds(List<Long> ids) {
        this.ids = ids;
        return this;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public StockListStoreWarehouseByPageRequest setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        return this;
    }
}
