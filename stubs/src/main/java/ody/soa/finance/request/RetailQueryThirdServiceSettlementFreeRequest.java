// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.util.List;
import ody.soa.util.SoaDTO;

public class RetailQueryThirdServiceSettlementFreeRequest extends SoaDTO {

    private List<String> outOrderCodes;
    private String platformCode;

    public List<String> getOutOrderCodes() {
        return outOrderCodes;
    }

    public RetailQueryThirdServiceSettlementFreeRequest setOutOrderCodes(List<String> outOrderCodes) {
        this.outOrderCodes = outOrderCodes;
        return this;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public RetailQueryThirdServiceSettlementFreeRequest setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }
}
