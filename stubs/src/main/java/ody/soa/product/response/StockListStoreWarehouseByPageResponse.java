// Stand-in for the vendor's product response class: a plain bean with the fields this program uses.
package ody.soa.product.response;

import ody.soa.util.SoaDTO;

public class StockListStoreWarehouseByPageResponse extends SoaDTO {
}
