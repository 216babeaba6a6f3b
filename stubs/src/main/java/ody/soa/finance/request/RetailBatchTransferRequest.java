// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

import java.util.List;

public class RetailBatchTransferRequest extends SoaDTO {

    private List<String> codes;
    private String platformCode;
    private Integer type;

    public List<String> getCodes() {
        return codes;
    }

    public RetailBatchTransferRequest setCodes(List<String> codes) {
        this.codes = codes;
        return this;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public RetailBatchTransferRequest setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public RetailBatchTransferRequest setType(Integer type) {
        this.type = type;
        return this;
    }
}
