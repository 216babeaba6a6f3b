// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class RetailQuerySettlementStatisticsRequest extends SoaDTO {

    private String code;
    private Integer isAgent;
    private String platformCode;

    public String getCode() {
        return code;
    }

    public RetailQuerySettlementStatisticsRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public Integer getIsAgent() {
        return isAgent;
    }

    public RetailQuerySettlementStatisticsRequest setIsAgent(Integer isAgent) {
        this.isAgent = isAgent;
        return this;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public RetailQuerySettlementStatisticsRequest setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }
}
