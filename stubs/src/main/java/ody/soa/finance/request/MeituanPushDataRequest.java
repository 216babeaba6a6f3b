// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class MeituanPushDataRequest extends SoaDTO {

    private String billJson;

    public String getBillJson() {
        return billJson;
    }

    public MeituanPushDataRequest setBillJson(String billJson) {
        this.billJson = billJson;
        return this;
    }
}
