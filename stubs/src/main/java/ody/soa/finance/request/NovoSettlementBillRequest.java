// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class NovoSettlementBillRequest extends SoaDTO {

    private String channelCode;
    private String endBillMonth;
    private String startBillMonth;

    public String getChannelCode() {
        return channelCode;
    }

    public NovoSettlementBillRequest setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public String getEndBillMonth() {
        return endBillMonth;
    }

    public NovoSettlementBillRequest setEndBillMonth(String endBillMonth) {
        this.endBillMonth = endBillMonth;
        return this;
    }

    public String getStartBillMonth() {
        return startBillMonth;
    }

    public NovoSettlementBillRequest setStartBillMonth(String startBillMonth) {
        this.startBillMonth = startBillMonth;
        return this;
    }
}
