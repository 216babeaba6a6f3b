// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class RetailSettlementRequest extends SoaDTO {

    private Integer settlementMoth;
    private String thirdOperator;
    private Long companyId;
    private String platformCode;

    public Integer getSettlementMoth() {
        return settlementMoth;
    }

    public RetailSettlementRequest setSettlementMoth(Integer settlementMoth) {
        this.settlementMoth = settlementMoth;
        return this;
    }

    public String getThirdOperator() {
        return thirdOperator;
    }

    public RetailSettlementRequest setThirdOperator(String thirdOperator) {
        this.thirdOperator = thirdOperator;
        return this;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public RetailSettlementRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public RetailSettlementRequest setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }
}
