// Stand-in for the vendor's product response class: a plain bean with the warehouse fields the
// warehouse list page shows (the program hands the page on as it is).
package ody.soa.product.response;

import ody.soa.util.SoaDTO;

public class StockListStoreWarehouseByPageResponse extends SoaDTO {

    private Long id;
    private String warehouseCode;
    private String warehouseName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
