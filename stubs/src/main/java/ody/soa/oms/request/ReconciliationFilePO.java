// Stand-in for the vendor's oms request class: a plain bean with the fields this program uses.
package ody.soa.oms.request;

import ody.soa.util.SoaDTO;

public class ReconciliationFilePO extends SoaDTO {

    private String orderCode;
    private String extField2;
    private String outsideNo;

    public String getOrderCode() {
        return orderCode;
    }

    public ReconciliationFilePO setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public String getExtField2() {
        return extField2;
    }

    public ReconciliationFilePO setExtField2(String extField2) {
        this.extField2 = extField2;
        return this;
    }

    public String getOutsideNo() {
        return outsideNo;
    }

    public ReconciliationFilePO setOutsideNo(String outsideNo) {
        this.outsideNo = outsideNo;
        return this;
    }
}
