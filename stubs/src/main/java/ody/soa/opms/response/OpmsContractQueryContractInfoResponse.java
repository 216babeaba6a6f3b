// Stand-in for the vendor's opms response class: a plain bean with the fields this program uses.
package ody.soa.opms.response;

import ody.soa.util.SoaDTO;

public class OpmsContractQueryContractInfoResponse extends SoaDTO {

    private String contractProperty;
    private String contractCode;

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }
}
