// Stand-in for the vendor's oms request class: a plain bean with the fields this program uses.
package ody.soa.oms.request;

import ody.soa.util.SoaDTO;

public class OrderReturnQueryReturnItemVOListRequest extends SoaDTO {

    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }

    public OrderReturnQueryReturnItemVOListRequest setReturnCode(String returnCode) {
        this.returnCode = returnCode;
        return this;
    }
}
