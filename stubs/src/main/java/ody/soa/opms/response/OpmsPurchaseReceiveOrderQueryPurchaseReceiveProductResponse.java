// Stand-in for the vendor's opms response class: a plain bean with the fields this program uses.
package ody.soa.opms.response;

import ody.soa.util.SoaDTO;

public class OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse extends SoaDTO {

    private Long mpId;
    private String receiveCode;
    private String receiveWarehouseCode;
    private Long receiveWarehouseId;
    private String receiveWarehouseName;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public String getReceiveWarehouseCode() {
        return receiveWarehouseCode;
    }

    public void setReceiveWarehouseCode(String receiveWarehouseCode) {
        this.receiveWarehouseCode = receiveWarehouseCode;
    }

    public Long getReceiveWarehouseId() {
        return receiveWarehouseId;
    }

    public void setReceiveWarehouseId(Long receiveWarehouseId) {
        this.receiveWarehouseId = receiveWarehouseId;
    }

    public String getReceiveWarehouseName() {
        return receiveWarehouseName;
    }

    public void setReceiveWarehouseName(String receiveWarehouseName) {
        this.receiveWarehouseName = receiveWarehouseName;
    }
}
