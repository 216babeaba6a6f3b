// Stand-in for the vendor's oms response class: a plain bean with the fields this program uses.
package ody.soa.oms.response;

import ody.soa.util.SoaDTO;

public class OrderReturnQueryReturnItemVOListResponse extends SoaDTO {

    private String productPicPath;
    private Long returnId;

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }
}
