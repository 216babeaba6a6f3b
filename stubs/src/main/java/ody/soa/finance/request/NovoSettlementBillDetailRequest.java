// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class NovoSettlementBillDetailRequest extends SoaDTO {

    private String settlementCode;

    public String getSettlementCode() {
        return settlementCode;
    }

    public NovoSettlementBillDetailRequest setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
        return this;
    }
}
