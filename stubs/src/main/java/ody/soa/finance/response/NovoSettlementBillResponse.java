// Stand-in for the vendor's finance response class: a plain bean with the fields this program uses
// (copied by name from SettlementBillDTO).
package ody.soa.finance.response;

import ody.soa.util.SoaDTO;

public class NovoSettlementBillResponse extends SoaDTO {

    private String code;

    private String billMonth;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }
}
