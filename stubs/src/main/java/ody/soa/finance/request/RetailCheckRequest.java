// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.util.List;
import ody.soa.util.SoaDTO;

public class RetailCheckRequest extends SoaDTO {

    private List<String> batchNos;
    private String thirdOperator;
    private Long companyId;
    private String platformCode;

    public List<String> getBatchNos() {
        return batchNos;
    }

    public RetailCheckRequest setBatchNos(List<String> batchNos) {
        this.batchNos = batchNos;
        return this;
    }

    public String getThirdOperator() {
        return thirdOperator;
    }

    public RetailCheckRequest setThirdOperator(String thirdOperator) {
        this.thirdOperator = thirdOperator;
        return this;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public RetailCheckRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public RetailCheckRequest setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }
}
