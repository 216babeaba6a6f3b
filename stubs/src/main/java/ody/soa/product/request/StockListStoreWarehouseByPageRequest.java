// Stand-in for the vendor's product request class: a plain bean with the fields this program uses.
package ody.soa.product.request;

import java.util.List;
import ody.soa.util.SoaDTO;

public class StockListStoreWarehouseByPageRequest extends SoaDTO {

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
